/*
 * Persists a GroupMemberEntity through ObjectBox in a single native call. The three strings use
 * all three string slots of collect313311, and sequence goes in the first long slot. The returned
 * id is copied back onto the entity.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GroupMemberEntityCursor extends Cursor<GroupMemberEntity> {

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<GroupMemberEntity> {
        @Override
        public Cursor<GroupMemberEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupMemberEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final GroupMemberEntityColumns.IdGetter ID_GETTER = GroupMemberEntityColumns.__ID_GETTER;

    private final static int __ID_groupId = GroupMemberEntityColumns.group_id.id;

    private final static int __ID_sequence = GroupMemberEntityColumns.sequence.id;

    private final static int __ID_nickname = GroupMemberEntityColumns.nickname.id;

    /**
     * Property ids are read once from the column metadata, at class load.
     */
    private final static int __ID_displayName = GroupMemberEntityColumns.display_name.id;

    public GroupMemberEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupMemberEntityColumns.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupMemberEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GroupMemberEntity entity) {
        final String groupId = entity.getGroupId();
        final int __id_groupId = groupId != null ? __ID_groupId : 0;
        final String nickname = entity.getNickname();
        final int __id_nickname = nickname != null ? __ID_nickname : 0;
        final String displayName = entity.getDisplayName();
        // Each null string is sent with property id 0, which the collector reads as an unused
        // slot.
        final int __id_displayName = displayName != null ? __ID_displayName : 0;

        // Collect all properties in a single call
        long id = collect313311(cursor, entity.getId(), 3,
                __id_groupId, groupId,
                __id_nickname, nickname,
                __id_displayName, displayName,
                0, null,
                __ID_sequence, entity.getSequence(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Flag 3 opens and completes the put in one step. The byte array, int, float and double
        // slots and the remaining long slots all carry id 0 and are ignored. Storing the returned
        // id keeps later puts on the same row.
        entity.setId(id);

        return id;
    }
}
