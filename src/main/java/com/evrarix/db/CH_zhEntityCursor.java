/*
 * Writes CH_zhEntity objects into an ObjectBox store. a and b are the untyped entry points: they
 * cast and forward to putAndSetId and put. CursorFactory builds one cursor for each transaction
 * and cursor handle. The static property ids are read once when the class loads and are reused on
 * every write.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class CH_zhEntityCursor extends Cursor {
    private final static CH_zhEntityInfo.Factory factory = CH_zhEntityInfo.FACTORY;
    private final static int dateStrId = CH_zhEntityInfo.DATE_STR.b;
    private final static int holidayId = CH_zhEntityInfo.HOLIDAY.b;
    private final static int countId = CH_zhEntityInfo.COUNT.b;
  
    public CH_zhEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CH_zhEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((CH_zhEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((CH_zhEntity) entity));
    }

    // Returns the entity's current id
    public final long put(CH_zhEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(CH_zhEntity entity) {
        String dateStr = entity.getDateStr();
        // A null string is paired with property id 0, the same id the unused slots below carry, so
        // that value is left out of the write.
        int __id1 = dateStr != null ? dateStrId : 0;
        String holiday = entity.getHoliday();
        int __id2 = holiday != null ? holidayId : 0;
    
        // Flag 3 does the whole put in this one call. The slots follow the method name: three
        // strings, one byte array, three longs, three ints, a float and a double. So the int count
        // goes in the first long slot, and the third string and the byte array stay empty.
        long __id = collect313311(d, entity.getId(), 3,
        __id1, dateStr, __id2, holiday,
        0, null, 0, null,
        countId, entity.getCount(),
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // The key passed in is entity.getId(), so writing the returned id back makes the next put
        // of this object send the stored id.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<CH_zhEntity> {
        @Override
        public Cursor<CH_zhEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CH_zhEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
