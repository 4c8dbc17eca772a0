/*
 * Describes the CH_zhEntity table to ObjectBox: its name, numeric id, four properties and how to
 * read an object's id. CalendarDbHelper's model() turns these values into store ids, and
 * getFestivals queries on dateStr.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of CH_zhEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class CH_zhEntityColumns implements EntityInfo<CH_zhEntity> {

    /**
     * model() derives this entity's uid as 1 * 1000 = 1000, so the id must differ from the other
     * entities listed in CalendarDbHelper.
     */
    public static final int ENTITY_ID = 1;

    public static final CH_zhEntityColumns __INSTANCE = new CH_zhEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * The arguments are ordinal, property id, type, name and id flag; only id passes true, and
     * model() gives each property uid 1000 + its id, e.g. 1001 here.
     */
    public static final Property<CH_zhEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<CH_zhEntity> dateStr = new Property<>(__INSTANCE, 1, 2, String.class, "dateStr");
    public static final Property<CH_zhEntity> holiday = new Property<>(__INSTANCE, 2, 3, String.class, "holiday");
    public static final Property<CH_zhEntity> count = new Property<>(__INSTANCE, 3, 4, int.class, "count");

    /**
     * model() takes the last entry's id, count's 4, as lastPropertyId (uid 1004), so new
     * properties belong at the end.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CH_zhEntity>[] __ALL_PROPERTIES = new Property[]{id, dateStr, holiday, count};

    static final class IdGetter implements io.objectbox.internal.IdGetter<CH_zhEntity> {
        @Override
        public long getId(CH_zhEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "CH_zhEntity";
    }

    @Override
    public String getDbName() {
        return "CH_zhEntity";
    }

    @Override
    public Class<CH_zhEntity> getEntityClass() {
        return CH_zhEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<CH_zhEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CH_zhEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<CH_zhEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CH_zhEntity> getCursorFactory() {
        return new CH_zhEntityCursor.CursorFactory();
    }
}
