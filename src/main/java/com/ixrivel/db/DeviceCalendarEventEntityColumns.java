/*
 * Describes DeviceCalendarEventEntity to ObjectBox through the EntityInfo interface. It holds one
 * shared instance, eight Property descriptors, an id reader and a cursor factory. The store learns
 * the entity's name, id and columns from the getters below, and it reads and writes rows through
 * cursors made by that factory. Static fields initialize from top to bottom, so the instance
 * exists before the Property fields that refer back to it.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of DeviceCalendarEventEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class DeviceCalendarEventEntityColumns implements EntityInfo<DeviceCalendarEventEntity> {

    /**
     * Entity id in the store model; it must be unique among the entities of that model, and
     * getEntityId reports it.
     */
    public static final int ENTITY_ID = 2;

    /**
     * Must stay above the Property fields. Each Property passes this instance to its constructor,
     * and if it were declared later they would get null during static initialization.
     */
    public static final DeviceCalendarEventEntityColumns __INSTANCE = new DeviceCalendarEventEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * The arguments are the owning entity, the ordinal, the property id, the Java type, the name
     * and, for the key only, the id flag. The ordinal is the position in __ALL_PROPERTIES, and the
     * property id is the ordinal plus one, so id is ordinal 0 with property id 1.
     */
    public static final Property<DeviceCalendarEventEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<DeviceCalendarEventEntity> calendarId = new Property<>(__INSTANCE, 1, 2, String.class, "calendarId");
    public static final Property<DeviceCalendarEventEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<DeviceCalendarEventEntity> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");
    public static final Property<DeviceCalendarEventEntity> startDateTime = new Property<>(__INSTANCE, 4, 5, String.class, "startDateTime");
    public static final Property<DeviceCalendarEventEntity> endDateTime = new Property<>(__INSTANCE, 5, 6, String.class, "endDateTime");
    public static final Property<DeviceCalendarEventEntity> location = new Property<>(__INSTANCE, 6, 7, String.class, "location");
    /**
     * The only boolean column, at ordinal 7 with property id 8; every column between id and this
     * one is a String.
     */
    public static final Property<DeviceCalendarEventEntity> cachedEvent = new Property<>(__INSTANCE, 7, 8, boolean.class, "cachedEvent");

    /**
     * Array order must match the ordinals 0 through 7, since each ordinal names a slot in this
     * array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DeviceCalendarEventEntity>[] __ALL_PROPERTIES = new Property[]{id, calendarId, title, content, startDateTime, endDateTime, location, cachedEvent};

    /**
     * Reads an object's id through its getId(); getIdGetter hands out the single shared instance.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<DeviceCalendarEventEntity> {
        @Override
        public long getId(DeviceCalendarEventEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "DeviceCalendarEventEntity";
    }

    @Override
    public String getDbName() {
        // Name under which the store keeps this entity; here it is the same string as
        // getEntityName.
        return "DeviceCalendarEventEntity";
    }

    @Override
    public Class<DeviceCalendarEventEntity> getEntityClass() {
        return DeviceCalendarEventEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<DeviceCalendarEventEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeviceCalendarEventEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<DeviceCalendarEventEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceCalendarEventEntity> getCursorFactory() {
        // Builds a new factory on each call instead of sharing one.
        return new DeviceCalendarEventEntityCursor.CursorFactory();
    }
}
