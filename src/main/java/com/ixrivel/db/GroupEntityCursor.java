/*
 * Writes a GroupEntity into ObjectBox in one collect313311 call. group_id and event_id fill two
 * string slots and group_type takes a long slot. The id returned by the store is set back on the
 * entity.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GroupEntityCursor extends Cursor<GroupEntity> {

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<GroupEntity> {
        @Override
        public Cursor<GroupEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final GroupEntityColumns.IdGetter ID_GETTER = GroupEntityColumns.__ID_GETTER;

    private final static int __ID_groupId = GroupEntityColumns.group_id.id;

    private final static int __ID_eventId = GroupEntityColumns.event_id.id;

    private final static int __ID_groupType = GroupEntityColumns.group_type.id;

    public GroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupEntityColumns.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GroupEntity entity) {
        final String groupId = entity.getGroupId();
        // Pairing a null string with property id 0 makes the collector skip it instead of writing
        // a value.
        final int __id_groupId = groupId != null ? __ID_groupId : 0;
        final String eventId = entity.getEventId();
        final int __id_eventId = eventId != null ? __ID_eventId : 0;

        // Collect all properties in a single call
        long id = collect313311(cursor, entity.getId(), 3,
                __id_groupId, groupId,
                __id_eventId, eventId,
                0, null,
                0, null,
                __ID_groupType, entity.getGroupType(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Flag 3 means this single call both opens and completes the put. A new entity passes id 0
        // and receives the assigned id here, so a second put updates the row instead of inserting
        // another.
        entity.setId(id);

        return id;
    }
}
