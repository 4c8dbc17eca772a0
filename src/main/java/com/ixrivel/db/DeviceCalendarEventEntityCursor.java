/*
 * Turns a DeviceCalendarEventEntity into one ObjectBox record using two native calls, because its
 * six strings exceed the three string slots of a single collect313311 call. The first call, with
 * flag 1 and key 0, sends four strings. The second call sends the last two strings and the
 * cachedEvent flag, supplies the entity's id and ends the put. The two calls must run in that
 * order on the same cursor within one put.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DeviceCalendarEventEntityCursor extends Cursor<DeviceCalendarEventEntity> {

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<DeviceCalendarEventEntity> {
        @Override
        public Cursor<DeviceCalendarEventEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceCalendarEventEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final DeviceCalendarEventEntityColumns.IdGetter ID_GETTER = DeviceCalendarEventEntityColumns.__ID_GETTER;

    /**
     * Each property id is copied from the column metadata once, at class load, so every put reuses
     * plain ints.
     */
    private final static int __ID_calendarId = DeviceCalendarEventEntityColumns.calendarId.id;

    private final static int __ID_title = DeviceCalendarEventEntityColumns.title.id;

    private final static int __ID_content = DeviceCalendarEventEntityColumns.content.id;

    private final static int __ID_startDateTime = DeviceCalendarEventEntityColumns.startDateTime.id;

    private final static int __ID_endDateTime = DeviceCalendarEventEntityColumns.endDateTime.id;

    private final static int __ID_location = DeviceCalendarEventEntityColumns.location.id;

    private final static int __ID_cachedEvent = DeviceCalendarEventEntityColumns.cachedEvent.id;

    public DeviceCalendarEventEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceCalendarEventEntityColumns.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceCalendarEventEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DeviceCalendarEventEntity entity) {
        final String calendarId = entity.getCalendarId();
        // Each null string is sent with property id 0, which the collector reads as an empty slot,
        // so nothing is written for that property.
        final int __id_calendarId = calendarId != null ? __ID_calendarId : 0;
        final String title = entity.getTitle();
        final int __id_title = title != null ? __ID_title : 0;
        final String content = entity.getContent();
        final int __id_content = content != null ? __ID_content : 0;
        final String startDateTime = entity.getStartDateTime();
        final int __id_startDateTime = startDateTime != null ? __ID_startDateTime : 0;

        // Flag 1 opens the put, and key 0 leaves the id to the finishing call. calendarId, title,
        // content and startDateTime fill all four string slots of this call.
        collect400000(cursor, 0L, 1,
                __id_calendarId, calendarId,
                __id_title, title,
                __id_content, content,
                __id_startDateTime, startDateTime);

        // These two strings go into the finishing call below, alongside cachedEvent, because the
        // first call has no string slot left.
        final String endDateTime = entity.getEndDateTime();
        final int __id_endDateTime = endDateTime != null ? __ID_endDateTime : 0;
        final String location = entity.getLocation();
        final int __id_location = location != null ? __ID_location : 0;

        // Collect the remaining properties and finish the put
        long id = collect313311(cursor, entity.getId(), 2,
                __id_endDateTime, endDateTime,
                __id_location, location,
                0, null,
                0, null,
                __ID_cachedEvent, entity.isCachedEvent() ? 1L : 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Flag 2 completes the put, with cachedEvent sent as 1 or 0 in a long slot. The returned id is
        // set back so a new row (id 0) is updated, not duplicated, on the next put.
        entity.setId(id);

        return id;
    }
}
