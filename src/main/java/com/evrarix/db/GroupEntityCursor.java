/*
 * Writes GroupEntity objects into an ObjectBox store in one collect call. That call sends both id
 * strings and the group type and returns the stored id, which putAndSetId then sets on the entity.
 * a and b are untyped entry points that cast and forward to putAndSetId and put. CursorFactory
 * builds the cursor for each transaction.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GroupEntityCursor extends Cursor {
    private final static GroupEntityInfo.EventDetailPresenter factory = GroupEntityInfo.FACTORY;
    private final static int groupIdId = GroupEntityInfo.GROUP_ID.b;
    private final static int eventIdId = GroupEntityInfo.EVENT_ID.b;
    private final static int groupTypeId = GroupEntityInfo.GROUP_TYPE.b;
  
    public GroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((GroupEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((GroupEntity) entity));
    }

    // Returns the entity's current id
    public final long put(GroupEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(GroupEntity entity) {
        String groupId = entity.getGroupId();
        // A null id is sent with property id 0, so it is left unset rather than written.
        int __id1 = groupId != null ? groupIdId : 0;
        String eventId = entity.getEventId();
        int __id2 = eventId != null ? eventIdId : 0;

        // Flag 3 opens and completes the put in a single call. The int group type travels in the
        // first long slot, e.g. type 2 is sent as 2L.
        long __id = collect313311(d, entity.getId(), 3,
        __id1, groupId, __id2, eventId,
        0, null, 0, null,
        groupTypeId, entity.getGroupType(),
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<GroupEntity> {
        @Override
        public Cursor<GroupEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GroupEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
