/*
 * Writes PollingEntity objects into an ObjectBox store and hands back their keys. putEntity reads
 * each getter and pairs every non-null string with its cached property id. It then passes the
 * values to native collect calls in two steps: first a call flagged 1 with four strings, then a
 * call flagged 2 with the rest, which returns the stored key. That key is written back into the
 * entity with setId. The nested factory builds a cursor for a given transaction and handle.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "PollingEntity".
 */
public final class PollingEntityCursor extends Cursor {
    private static final PollingEntity_.KeyGetter FACTORY = PollingEntity_.__CURSOR_FACTORY;
    /**
     * These property ids are read once per class load, and putEntity passes them as slot ids to
     * the collect calls.
     */
    private static final int PROPERTY_STRING_1 = PollingEntity_.POLLING_ID.b;
    private static final int PROPERTY_STRING_2 = PollingEntity_.NAME.b;
    private static final int PROPERTY_STRING_3 = PollingEntity_.TIME_NAME.b;
    private static final int PROPERTY_STRING_4 = PollingEntity_.START_TIME.b;
    private static final int PROPERTY_STRING_5 = PollingEntity_.END_TIME.b;
    private static final int PROPERTY_STRING_6 = PollingEntity_.OPTIONS_COUNT.b;
    private static final int PROPERTY_STRING_7 = PollingEntity_.OPTIONS_DATE_LIST.b;
    private static final int PROPERTY_LONG_1 = PollingEntity_.POLLING_STATUS.b;
    private static final int PROPERTY_LONG_2 = PollingEntity_.MY_POLLING_STATUS.b;

    // Cursor entry points: a stores the entity, b reads its key
    @Override
    public long a(Object entity) {
        return putEntity((PollingEntity) entity);
    }

    @Override
    public long b(Object entity) {
        return getKey((PollingEntity) entity);
    }

    public PollingEntityCursor(Transaction transaction, long entityHandle, BoxStore boxStore) {
        super(transaction, entityHandle, PollingEntity_.__INSTANCE, boxStore);
    }

    public final long getKey(PollingEntity entity) {
        return FACTORY.getKey(entity);
    }

    public final long putEntity(PollingEntity entity) {
        String polling_id = entity.getPollingId();
        // A null string is paired with id 0 instead of its property id, which leaves that slot
        // unused so no value is written for it.
        int id1 = polling_id != null ? PROPERTY_STRING_1 : 0;
        String name = entity.getName();
        int id2 = name != null ? PROPERTY_STRING_2 : 0;
        String time_name = entity.getTimeName();
        int id3 = time_name != null ? PROPERTY_STRING_3 : 0;
        String start_time = entity.getStartTime();
        int id4 = start_time != null ? PROPERTY_STRING_4 : 0;
        // Flag 1 opens the put, and key 0 is passed here because only the closing call carries the
        // entity's id.
        collect400000(d, 0L, 1, id1, polling_id, id2, name, id3, time_name, id4, start_time);
        String end_time = entity.getEndTime();
        int id5 = end_time != null ? PROPERTY_STRING_5 : 0;
        String options_date_list = entity.getOptionsDateList();
        int id7 = options_date_list != null ? PROPERTY_STRING_7 : 0;
        // Flag 2 completes the put with the entity's current id, and an id of 0 makes the store
        // assign a new one. The options count and the two polling statuses fill the three long
        // slots. The unused string, byte-array, int, float and double slots are passed with id 0.
        long key = collect313311(d, entity.getId(), 2, id5, end_time, id7, options_date_list, 0, null, 0, null, PROPERTY_STRING_6, entity.getOptionsCount(), PROPERTY_LONG_1, entity.getPollingStatus(), PROPERTY_LONG_2, entity.getMyPollingStatus(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(key);
        return key;
    }

    static final class PollingEntityCursorFactory implements io.objectbox.internal.CursorFactory<PollingEntity> {
        @Override
        public Cursor<PollingEntity> createCursor(Transaction tx, long cursorHandle,
                                        BoxStore boxStoreForEntities) {
            return new PollingEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
