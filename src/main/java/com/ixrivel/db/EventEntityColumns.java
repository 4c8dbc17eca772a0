/*
 * Describes EventEntity to ObjectBox through EntityInfo: which class it maps, which entity id it
 * has and which seventeen columns it stores. __INSTANCE is created first, then each Property is
 * tied to it with an ordinal and a property id, and __ALL_PROPERTIES collects them in ordinal
 * order. The store uses the getters to find the id column, to read ids from objects through
 * IdGetter, and to open cursors through EventEntityCursor's factory. Declaration order matters
 * because static fields initialize in textual order.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of EventEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class EventEntityColumns implements EntityInfo<EventEntity> {

    /**
     * Entity id in the store model; it must not match the id of any other entity in the same
     * model.
     */
    public static final int ENTITY_ID = 3;

    /**
     * Declared before every Property field. Each Property receives this reference when it is
     * built, and a later declaration would hand them null.
     */
    public static final EventEntityColumns __INSTANCE = new EventEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * Key column: ordinal 0, property id 1, long type, with the trailing true flag marking it as
     * the id. Every other column in this class uses property id = ordinal + 1.
     */
    public static final Property<EventEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<EventEntity> event_id = new Property<>(__INSTANCE, 1, 2, String.class, "event_id");
    /**
     * group_id, member_count and event_user_status are the int columns (ordinals 2, 9 and 10); the
     * other non-key columns are String.
     */
    public static final Property<EventEntity> group_id = new Property<>(__INSTANCE, 2, 3, int.class, "group_id");
    public static final Property<EventEntity> event_type = new Property<>(__INSTANCE, 3, 4, String.class, "event_type");
    public static final Property<EventEntity> name = new Property<>(__INSTANCE, 4, 5, String.class, "name");
    public static final Property<EventEntity> banner_image_url = new Property<>(__INSTANCE, 5, 6, String.class, "banner_image_url");
    public static final Property<EventEntity> location_title = new Property<>(__INSTANCE, 6, 7, String.class, "location_title");
    public static final Property<EventEntity> start_datetime = new Property<>(__INSTANCE, 7, 8, String.class, "start_datetime");
    public static final Property<EventEntity> end_datetime = new Property<>(__INSTANCE, 8, 9, String.class, "end_datetime");
    public static final Property<EventEntity> member_count = new Property<>(__INSTANCE, 9, 10, int.class, "member_count");
    public static final Property<EventEntity> event_user_status = new Property<>(__INSTANCE, 10, 11, int.class, "event_user_status");
    public static final Property<EventEntity> rsvp_datetime = new Property<>(__INSTANCE, 11, 12, String.class, "rsvp_datetime");
    public static final Property<EventEntity> deleted_by = new Property<>(__INSTANCE, 12, 13, String.class, "deleted_by");
    public static final Property<EventEntity> square_image_url = new Property<>(__INSTANCE, 13, 14, String.class, "square_image_url");
    public static final Property<EventEntity> location_address = new Property<>(__INSTANCE, 14, 15, String.class, "location_address");
    public static final Property<EventEntity> detail_address = new Property<>(__INSTANCE, 15, 16, String.class, "detail_address");
    /**
     * Last column: ordinal 16, property id 17. A new column would take ordinal 17 and property id
     * 18 and would also have to be added to the end of __ALL_PROPERTIES.
     */
    public static final Property<EventEntity> poster_url = new Property<>(__INSTANCE, 16, 17, String.class, "poster_url");

    /**
     * Seventeen entries, one per ordinal from 0 to 16, in that order, so that
     * getAllProperties()[k] has ordinal k.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventEntity>[] __ALL_PROPERTIES = new Property[]{id, event_id, group_id, event_type, name, banner_image_url, location_title, start_datetime, end_datetime, member_count, event_user_status, rsvp_datetime, deleted_by, square_image_url, location_address, detail_address, poster_url};

    /**
     * Gives the store an object's id by calling getId(); getIdGetter always returns the same
     * shared instance.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<EventEntity> {
        @Override
        public long getId(EventEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "EventEntity";
    }

    @Override
    public String getDbName() {
        // Name under which the store keeps this entity, here identical to the entity name.
        return "EventEntity";
    }

    @Override
    public Class<EventEntity> getEntityClass() {
        return EventEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<EventEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<EventEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventEntity> getCursorFactory() {
        // A new EventEntityCursor.CursorFactory is created on each call.
        return new EventEntityCursor.CursorFactory();
    }
}
