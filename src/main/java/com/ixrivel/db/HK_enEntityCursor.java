/*
 * Stores HK_enEntity objects through ObjectBox. The nested factory creates this cursor around a
 * native handle. put writes both strings and the count in a single collect call and copies the
 * resulting id back onto the entity.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class HK_enEntityCursor extends Cursor<HK_enEntity> {

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<HK_enEntity> {
        @Override
        public Cursor<HK_enEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HK_enEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final HK_enEntityColumns.IdGetter ID_GETTER = HK_enEntityColumns.__ID_GETTER;

    private final static int __ID_dateStr = HK_enEntityColumns.dateStr.id;

    private final static int __ID_holiday = HK_enEntityColumns.holiday.id;

    private final static int __ID_count = HK_enEntityColumns.count.id;

    public HK_enEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HK_enEntityColumns.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HK_enEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HK_enEntity entity) {
        final String dateStr = entity.getDateStr();
        // A null string is given property id 0, so the collector ignores that slot and writes no
        // value for it.
        final int __id_dateStr = dateStr != null ? __ID_dateStr : 0;
        final String holiday = entity.getHoliday();
        final int __id_holiday = holiday != null ? __ID_holiday : 0;

        // Collect all properties in a single call
        long id = collect313311(cursor, entity.getId(), 3,
                __id_dateStr, dateStr,
                __id_holiday, holiday,
                0, null,
                0, null,
                __ID_count, entity.getCount(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Flag 3 marks the call as both first and complete. count rides in the first long slot.
        // Writing the returned id back turns a new entity's 0 into its row id, so the next put
        // updates that row.
        entity.setId(id);

        return id;
    }
}
