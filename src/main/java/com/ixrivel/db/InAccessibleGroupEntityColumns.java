/*
 * Describes InAccessibleGroupEntity to ObjectBox as three columns: a long key and the Strings
 * userId and groupId. The single __INSTANCE is built first so each Property can reference it.
 * Through the getters the store learns the entity id, the column list, the key column, how to read
 * an object's id and how to get a cursor factory for reading and writing rows.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of InAccessibleGroupEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class InAccessibleGroupEntityColumns implements EntityInfo<InAccessibleGroupEntity> {

    /**
     * Entity id in the store model; it must be unique among the entities registered in that model.
     */
    public static final int ENTITY_ID = 8;

    /**
     * Has to be initialized before the Property fields, which pass it to their constructors; if it
     * were declared after them, they would hold null as their owner.
     */
    public static final InAccessibleGroupEntityColumns __INSTANCE = new InAccessibleGroupEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * Ordinal 0 and property id 1, with the id flag. userId and groupId follow at ordinals 1 and 2
     * with property ids 2 and 3.
     */
    public static final Property<InAccessibleGroupEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<InAccessibleGroupEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<InAccessibleGroupEntity> groupId = new Property<>(__INSTANCE, 2, 3, String.class, "groupId");

    /**
     * Ordered by ordinal, 0 to 2, so getAllProperties()[k] is the column with ordinal k.
     */
    @SuppressWarnings("unchecked")
    public static final Property<InAccessibleGroupEntity>[] __ALL_PROPERTIES = new Property[]{id, userId, groupId};

    /**
     * Supplies an object's id to the store by calling getId(); one shared instance is returned by
     * getIdGetter.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<InAccessibleGroupEntity> {
        @Override
        public long getId(InAccessibleGroupEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "InAccessibleGroupEntity";
    }

    @Override
    public String getDbName() {
        // Name the store keeps for this entity; it matches getEntityName.
        return "InAccessibleGroupEntity";
    }

    @Override
    public Class<InAccessibleGroupEntity> getEntityClass() {
        return InAccessibleGroupEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<InAccessibleGroupEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<InAccessibleGroupEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<InAccessibleGroupEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<InAccessibleGroupEntity> getCursorFactory() {
        // A new InAccessibleGroupEntityCursor factory is created per call.
        return new InAccessibleGroupEntityCursor.CursorFactory();
    }
}
