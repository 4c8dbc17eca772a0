/*
 * Writes an EventEntity to the ObjectBox store as a chain of four native collect calls on one
 * cursor, since its thirteen strings need more slots than one call offers. Three collect400000
 * calls send four strings each, and the first of them is flagged 1 to open the put. A final
 * collect313311 call sends the last string and the three ints, uses flag 2 with the entity's id to
 * finish the put, and returns the stored id, which is written back onto the entity.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class EventEntityCursor extends Cursor<EventEntity> {

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<EventEntity> {
        @Override
        public Cursor<EventEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final EventEntityColumns.IdGetter ID_GETTER = EventEntityColumns.__ID_GETTER;

    /**
     * Property ids are fetched from the column metadata once, at class load. group_id,
     * member_count and event_user_status are ints; the rest are strings.
     */
    private final static int __ID_eventId = EventEntityColumns.event_id.id;

    private final static int __ID_groupId = EventEntityColumns.group_id.id;

    private final static int __ID_eventType = EventEntityColumns.event_type.id;

    private final static int __ID_name = EventEntityColumns.name.id;

    private final static int __ID_bannerImageUrl = EventEntityColumns.banner_image_url.id;

    private final static int __ID_locationTitle = EventEntityColumns.location_title.id;

    private final static int __ID_startDatetime = EventEntityColumns.start_datetime.id;

    private final static int __ID_endDatetime = EventEntityColumns.end_datetime.id;

    private final static int __ID_rsvpDatetime = EventEntityColumns.rsvp_datetime.id;

    private final static int __ID_memberCount = EventEntityColumns.member_count.id;

    private final static int __ID_eventUserStatus = EventEntityColumns.event_user_status.id;

    private final static int __ID_deletedBy = EventEntityColumns.deleted_by.id;

    private final static int __ID_squareImageUrl = EventEntityColumns.square_image_url.id;

    private final static int __ID_locationAddress = EventEntityColumns.location_address.id;

    private final static int __ID_detailAddress = EventEntityColumns.detail_address.id;

    private final static int __ID_posterUrl = EventEntityColumns.poster_url.id;

    public EventEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventEntityColumns.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EventEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(EventEntity entity) {
        final String eventId = entity.getEventId();
        // A null string gets property id 0, so the collector skips that slot and the column
        // receives no value.
        final int __id_eventId = eventId != null ? __ID_eventId : 0;
        final String eventType = entity.getEventType();
        final int __id_eventType = eventType != null ? __ID_eventType : 0;
        final String name = entity.getName();
        final int __id_name = name != null ? __ID_name : 0;
        final String bannerImageUrl = entity.getBannerImageUrl();
        final int __id_bannerImageUrl = bannerImageUrl != null ? __ID_bannerImageUrl : 0;

        // Flag 1 starts the put. The key is 0 here because the id is only supplied on the
        // finishing call.
        collect400000(cursor, 0L, 1,
                __id_eventId, eventId,
                __id_eventType, eventType,
                __id_name, name,
                __id_bannerImageUrl, bannerImageUrl);

        // Second batch: the location title and the three datetime strings, read with the same null
        // check.
        final String locationTitle = entity.getLocationTitle();
        final int __id_locationTitle = locationTitle != null ? __ID_locationTitle : 0;
        final String startDatetime = entity.getStartDatetime();
        final int __id_startDatetime = startDatetime != null ? __ID_startDatetime : 0;
        final String endDatetime = entity.getEndDatetime();
        final int __id_endDatetime = endDatetime != null ? __ID_endDatetime : 0;
        final String rsvpDatetime = entity.getRsvpDatetime();
        final int __id_rsvpDatetime = rsvpDatetime != null ? __ID_rsvpDatetime : 0;

        // Flag 0 marks a middle call. It only adds four more strings to the put already open on
        // this cursor, so it must come after the first call and before the last.
        collect400000(cursor, 0L, 0,
                __id_locationTitle, locationTitle,
                __id_startDatetime, startDatetime,
                __id_endDatetime, endDatetime,
                __id_rsvpDatetime, rsvpDatetime);

        final String deletedBy = entity.getDeletedBy();
        final int __id_deletedBy = deletedBy != null ? __ID_deletedBy : 0;
        final String squareImageUrl = entity.getSquareImageUrl();
        final int __id_squareImageUrl = squareImageUrl != null ? __ID_squareImageUrl : 0;
        final String locationAddress = entity.getLocationAddress();
        final int __id_locationAddress = locationAddress != null ? __ID_locationAddress : 0;
        final String detailAddress = entity.getDetailAddress();
        final int __id_detailAddress = detailAddress != null ? __ID_detailAddress : 0;

        // Third batch of four strings. Like the previous call, it neither opens nor closes the
        // put.
        collect400000(cursor, 0L, 0,
                __id_deletedBy, deletedBy,
                __id_squareImageUrl, squareImageUrl,
                __id_locationAddress, locationAddress,
                __id_detailAddress, detailAddress);

        // Only poster_url is left among the strings, so it shares the final call with the three
        // ints, leaving that call's other three string slots empty.
        final String posterUrl = entity.getPosterUrl();
        final int __id_posterUrl = posterUrl != null ? __ID_posterUrl : 0;

        // Collect the remaining properties and finish the put
        long id = collect313311(cursor, entity.getId(), 2,
                __id_posterUrl, posterUrl,
                0, null,
                0, null,
                0, null,
                __ID_groupId, entity.getGroupId(),
                __ID_memberCount, entity.getMemberCount(),
                __ID_eventUserStatus, entity.getEventUserStatus(),
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The three ints travel in the long slots of collect313311, widened from int. On a new
        // entity, the returned id replaces 0, so later puts update the same row.
        entity.setId(id);

        return id;
    }
}
