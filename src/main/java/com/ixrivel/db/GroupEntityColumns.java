/*
 * Describes GroupEntity to ObjectBox as four columns: a long key, two String columns (group_id,
 * event_id) and an int group_type. The shared __INSTANCE is built first so the Property fields can
 * point to it. The getters then expose the entity id, the columns, the key column, an id reader
 * and a cursor factory that the store uses to read and write objects.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of GroupEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class GroupEntityColumns implements EntityInfo<GroupEntity> {

    /**
     * Entity id in the store model; it must be unique among that model's entities.
     */
    public static final int ENTITY_ID = 4;

    /**
     * Must precede the Property fields, which take this reference while the class initializes; a
     * later declaration would give them null.
     */
    public static final GroupEntityColumns __INSTANCE = new GroupEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * Ordinal 0 and property id 1, flagged as the id. Each later column's property id is its
     * ordinal plus one, for example group_type at 3 and 4.
     */
    public static final Property<GroupEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<GroupEntity> group_id = new Property<>(__INSTANCE, 1, 2, String.class, "group_id");
    public static final Property<GroupEntity> event_id = new Property<>(__INSTANCE, 2, 3, String.class, "event_id");
    public static final Property<GroupEntity> group_type = new Property<>(__INSTANCE, 3, 4, int.class, "group_type");

    /**
     * Lists the columns in ordinal order, 0 through 3, matching the ordinal each Property was
     * given.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GroupEntity>[] __ALL_PROPERTIES = new Property[]{id, group_id, event_id, group_type};

    /**
     * Returns an object's id through its getId() for the store.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<GroupEntity> {
        @Override
        public long getId(GroupEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "GroupEntity";
    }

    @Override
    public String getDbName() {
        // Store name of the entity, equal to getEntityName here.
        return "GroupEntity";
    }

    @Override
    public Class<GroupEntity> getEntityClass() {
        return GroupEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<GroupEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<GroupEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupEntity> getCursorFactory() {
        // A fresh GroupEntityCursor factory is built on each call.
        return new GroupEntityCursor.CursorFactory();
    }
}
