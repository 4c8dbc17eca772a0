/*
 * Writes DeviceCalendarEventEntity objects into an ObjectBox store. Its six strings and one
 * boolean are split across two collect calls: the first opens the put, and the second finishes it
 * and returns the id. The untyped a and b forward to putAndSetId and put, and CursorFactory makes
 * a cursor for a given transaction and handle. Property ids come from
 * DeviceCalendarEventEntityInfo once, when the class loads.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DeviceCalendarEventEntityCursor extends Cursor {
    private final static DeviceCalendarEventEntityInfo.Factory factory = DeviceCalendarEventEntityInfo.FACTORY;
    private final static int calendarIdId = DeviceCalendarEventEntityInfo.CALENDAR_ID.b;
    private final static int titleId = DeviceCalendarEventEntityInfo.TITLE.b;
    private final static int contentId = DeviceCalendarEventEntityInfo.CONTENT.b;
    private final static int startDateTimeId = DeviceCalendarEventEntityInfo.START_DATE_TIME.b;
    private final static int endDateTimeId = DeviceCalendarEventEntityInfo.END_DATE_TIME.b;
    private final static int locationId = DeviceCalendarEventEntityInfo.LOCATION.b;
    private final static int cachedEventId = DeviceCalendarEventEntityInfo.CACHED_EVENT.b;
  
    public DeviceCalendarEventEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceCalendarEventEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((DeviceCalendarEventEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((DeviceCalendarEventEntity) entity));
    }

    // Returns the entity's current id
    public final long put(DeviceCalendarEventEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(DeviceCalendarEventEntity entity) {
        String calendarId = entity.getCalendarId();
        // Each null string goes out with id 0, so that slot is left out of the write.
        int __id1 = calendarId != null ? calendarIdId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? titleId : 0;
        String content = entity.getContent();
        int __id3 = content != null ? contentId : 0;
        String startDateTime = entity.getStartDateTime();
        int __id4 = startDateTime != null ? startDateTimeId : 0;
        // Flag 1 opens the put, and the key here is 0 because only the final call passes the
        // entity id and returns a result. collect400000 takes exactly four strings, so the other
        // two go in the next call.
        collect400000(d, 0, 1,
                __id1, calendarId, __id2, title, __id3, content, __id4, startDateTime);
        String endDateTime = entity.getEndDateTime();
        int __id5 = endDateTime != null ? endDateTimeId : 0;
        String location = entity.getLocation();
        int __id6 = location != null ? locationId : 0;

        // Flag 2 completes the put started above. End time and location fill the first two string
        // slots. The boolean goes in the first long slot as 1 or 0, e.g. a cached event sends 1.
        long __id = collect313311(d, entity.getId(), 2,
        __id5, endDateTime, __id6, location,
        0, null, 0, null,
        cachedEventId, entity.isCachedEvent() ? 1 : 0,
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // Storing the returned id means a repeat put of this object passes it as the key instead
        // of the earlier value.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<DeviceCalendarEventEntity> {
        @Override
        public Cursor<DeviceCalendarEventEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DeviceCalendarEventEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
