/*
 * Writes an InAccessibleGroupEntity to ObjectBox with one collect313311 call. userId and groupId
 * fill two string slots, and every numeric slot is sent with id 0 because the entity has no
 * numeric properties apart from its id. The id returned by the store is then set on the entity.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class InAccessibleGroupEntityCursor extends Cursor<InAccessibleGroupEntity> {

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<InAccessibleGroupEntity> {
        @Override
        public Cursor<InAccessibleGroupEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new InAccessibleGroupEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final InAccessibleGroupEntityColumns.IdGetter ID_GETTER = InAccessibleGroupEntityColumns.__ID_GETTER;

    private final static int __ID_userId = InAccessibleGroupEntityColumns.userId.id;

    private final static int __ID_groupId = InAccessibleGroupEntityColumns.groupId.id;

    public InAccessibleGroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, InAccessibleGroupEntityColumns.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(InAccessibleGroupEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(InAccessibleGroupEntity entity) {
        final String userId = entity.getUserId();
        // Null strings are sent with property id 0, which the collector skips, so no value is
        // written for them.
        final int __id_userId = userId != null ? __ID_userId : 0;
        final String groupId = entity.getGroupId();
        final int __id_groupId = groupId != null ? __ID_groupId : 0;

        // Collect all properties in a single call
        long id = collect313311(cursor, entity.getId(), 3,
                __id_userId, userId,
                __id_groupId, groupId,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Flag 3 both opens and completes the put in this call. On a new entity, the returned id
        // replaces 0, so a later put of the same object updates its row.
        entity.setId(id);

        return id;
    }
}
