/*
 * Writes EventEntity objects into an ObjectBox store. Its ten strings go in groups of four, four
 * and two, and its three ints go in the final call, which returns the id. The three calls form one
 * put: the first is flagged 1, the middle one 0 and the last 2, and only the last passes the
 * entity id as the key. a and b cast and forward to putAndSetId and put. CursorFactory creates a
 * cursor for a transaction and handle.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class EventEntityCursor extends Cursor {
    private final static EventEntityInfo.TransactionPresenter factory = EventEntityInfo.FACTORY;
    private final static int eventIdId = EventEntityInfo.EVENT_ID.b;
    private final static int groupIdId = EventEntityInfo.GROUP_ID.b;
    private final static int eventTypeId = EventEntityInfo.EVENT_TYPE.b;
    private final static int nameId = EventEntityInfo.NAME.b;
    private final static int bannerImageUrlId = EventEntityInfo.BANNER_IMAGE_URL.b;
    private final static int locationTitleId = EventEntityInfo.LOCATION_TITLE.b;
    private final static int startDatetimeId = EventEntityInfo.START_DATETIME.b;
    private final static int endDatetimeId = EventEntityInfo.END_DATETIME.b;
    private final static int rsvpDatetimeId = EventEntityInfo.RSVP_DATETIME.b;
    private final static int memberCountId = EventEntityInfo.MEMBER_COUNT.b;
    private final static int eventUserStatusId = EventEntityInfo.EVENT_USER_STATUS.b;
    private final static int deletedById = EventEntityInfo.DELETED_BY.b;
    private final static int squareImageUrlId = EventEntityInfo.SQUARE_IMAGE_URL.b;
  
    public EventEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventEntityInfo.ENTITY, boxStore);
    }

    @Override
    public long a(Object entity) {
        return putAndSetId(((EventEntity) entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public long b(Object entity) {
    	
        return put(((EventEntity) entity));
    }

    // Returns the entity's current id
    public final long put(EventEntity entity) {
		return factory.getId(entity);
	}

	// Writes all properties and stores the assigned id back on the entity
	public final long putAndSetId(EventEntity entity) {
        String eventId = entity.getEventId();
        // A null value is paired with id 0 so its slot is skipped, the same as the padding slots.
        int __id1 = eventId != null ? eventIdId : 0;
        String eventType = entity.getEventType();
        int __id2 = eventType != null ? eventTypeId : 0;
        String name = entity.getName();
        int __id3 = name != null ? nameId : 0;
        String bannerImageUrl = entity.getBannerImageUrl();
        int __id4 = bannerImageUrl != null ? bannerImageUrlId : 0;
        // Flag 1 starts the multi-call put. The key is 0 here because only the completing call
        // uses the entity id.
        collect400000(d, 0, 1,
                __id1, eventId, __id2, eventType, __id3, name, __id4, bannerImageUrl);
        String locationTitle = entity.getLocationTitle();
        int __id5 = locationTitle != null ? locationTitleId : 0;
        String startDatetime = entity.getStartDatetime();
        int __id6 = startDatetime != null ? startDatetimeId : 0;
        String endDatetime = entity.getEndDatetime();
        int __id7 = endDatetime != null ? endDatetimeId : 0;
        String rsvpDatetime = entity.getRsvpDatetime();
        int __id8 = rsvpDatetime != null ? rsvpDatetimeId : 0;
        // Flag 0 continues the put opened above, carrying location and the three datetime strings
        // without opening or closing it.
        collect400000(d, 0, 0,
                __id5, locationTitle, __id6, startDatetime, __id7, endDatetime, __id8, rsvpDatetime);
        String deletedBy = entity.getDeletedBy();
        int __id9 = deletedBy != null ? deletedById : 0;
        String squareImageUrl = entity.getSquareImageUrl();
        int __id10 = squareImageUrl != null ? squareImageUrlId : 0;

        // Flag 2 finishes the put. Deleted-by and square image fill the first two string slots.
        // Group id, member count and user status fill the three long slots, widened from int, e.g.
        // a member count of 12 is sent as 12L.
        long __id = collect313311(d, entity.getId(), 2,
        __id9, deletedBy, __id10, squareImageUrl,
        0, null, 0, null,
        groupIdId, entity.getGroupId(),
        memberCountId, entity.getMemberCount(),
        eventUserStatusId, entity.getEventUserStatus(),
        0, 0, 0, 0, 0, 0, 0, 0.0f,
        0, 0);

        // Writing the returned id back makes the next put of this object carry that id as its key.
        entity.setId(__id);
        return __id;
    }

    static final class CursorFactory implements io.objectbox.internal.a_2<EventEntity> {
        @Override
        public Cursor<EventEntity> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EventEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
