/*
 * Writes InAccessibleGroupEntity objects into an ObjectBox store with one collect call. The call
 * sends the user id and group id and returns the stored id, which is then set on the entity. a and
 * b cast and forward to putAndSetId and put. CursorFactory builds the cursor for each transaction
 * and handle.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class InAccessibleGroupEntityCursor extends Cursor {
    private final static InAccessibleGroupEntityInfo.Factory factory = InAccessibleGroupEntityInfo.FACTORY;
    private final static int userIdId = InAccessibleGroupEntityInfo.USER_ID.b;
    private final static int groupIdId = InAccessibleGroupEntityInfo.GROUP_ID.b;
  
    public InAccessibleGroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, InAccessibleGroupEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((InAccessibleGroupEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((InAccessibleGroupEntity) entity));
    }

    // Returns the entity's current id
    public final long put(InAccessibleGroupEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(InAccessibleGroupEntity entity) {
        String userId = entity.getUserId();
        // A null id string is sent with property id 0 and so is skipped.
        int __id1 = userId != null ? userIdId : 0;
        String groupId = entity.getGroupId();
        int __id2 = groupId != null ? groupIdId : 0;
    
        // Flag 3 makes this a single complete put. With no numeric property to write, every long,
        // int, float and double slot is zero.
        long __id = collect313311(d, entity.getId(), 3,
        __id1, userId, __id2, groupId,
        0, null, 0, null,
        0, 0,
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // The returned id goes back on the entity, so the next put of it sends that id as the key.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<InAccessibleGroupEntity> {
        @Override
        public Cursor<InAccessibleGroupEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new InAccessibleGroupEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
