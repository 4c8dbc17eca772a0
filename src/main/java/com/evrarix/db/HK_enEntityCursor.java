/*
 * Writes HK_enEntity objects into an ObjectBox store. a and b cast and forward to putAndSetId and
 * put, and CursorFactory creates a cursor for each transaction and handle. The property ids are
 * fixed when the class loads and are shared by every write this cursor makes.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class HK_enEntityCursor extends Cursor {
    private final static HK_enEntityInfo.Factory factory = HK_enEntityInfo.FACTORY;
    private final static int dateStrId = HK_enEntityInfo.DATE_STR.b;
    private final static int holidayId = HK_enEntityInfo.HOLIDAY.b;
    private final static int countId = HK_enEntityInfo.COUNT.b;
  
    public HK_enEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HK_enEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((HK_enEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((HK_enEntity) entity));
    }

    // Returns the entity's current id
    public final long put(HK_enEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(HK_enEntity entity) {
        String dateStr = entity.getDateStr();
        // A null string carries id 0, like the empty padding slots, so it is skipped instead of
        // stored.
        int __id1 = dateStr != null ? dateStrId : 0;
        String holiday = entity.getHoliday();
        int __id2 = holiday != null ? holidayId : 0;
    
        // Flag 3 makes this single call a complete put. After the date and holiday strings, the
        // third string and the byte array are empty, and the int count fills the first of the
        // three long slots.
        long __id = collect313311(d, entity.getId(), 3,
        __id1, dateStr, __id2, holiday,
        0, null, 0, null,
        countId, entity.getCount(),
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // The key sent above is entity.getId(), so after setId a later put of this object reuses
        // the stored id.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<HK_enEntity> {
        @Override
        public Cursor<HK_enEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HK_enEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
