/*
 * Writes HK_zhEntity objects into an ObjectBox store. a and b are untyped entry points that cast
 * and call putAndSetId and put. CursorFactory returns a new cursor for a transaction and cursor
 * handle. The property ids are looked up once, when the class loads, and reused for every put.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class HK_zhEntityCursor extends Cursor {
    private final static HK_zhEntityInfo.Factory factory = HK_zhEntityInfo.FACTORY;
    private final static int dateStrId = HK_zhEntityInfo.DATE_STR.b;
    private final static int holidayId = HK_zhEntityInfo.HOLIDAY.b;
    private final static int countId = HK_zhEntityInfo.COUNT.b;
  
    public HK_zhEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HK_zhEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((HK_zhEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((HK_zhEntity) entity));
    }

    // Returns the entity's current id
    public final long put(HK_zhEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(HK_zhEntity entity) {
        String dateStr = entity.getDateStr();
        // When a string is null its property id becomes 0, matching the unused slots, so nothing
        // is written for it.
        int __id1 = dateStr != null ? dateStrId : 0;
        String holiday = entity.getHoliday();
        int __id2 = holiday != null ? holidayId : 0;
    
        // Flag 3 performs the put in one call. The two strings take the first string slots, the
        // third string and the byte array are empty, and the count is widened into the first long
        // slot.
        long __id = collect313311(d, entity.getId(), 3,
        __id1, dateStr, __id2, holiday,
        0, null, 0, null,
        countId, entity.getCount(),
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // Because the key passed above comes from getId, storing the returned id makes the next
        // put of this object use it.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<HK_zhEntity> {
        @Override
        public Cursor<HK_zhEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HK_zhEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
