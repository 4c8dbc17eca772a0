/*
 * Describes HK_enEntity to ObjectBox as four columns: a long key, two Strings (dateStr, holiday)
 * and an int count. The shared instance is created before the Property fields that reference it.
 * Its getters then report the entity id, the columns, the key column, the id reader and the cursor
 * factory used to read and write stored objects. HK_zhEntityColumns has the same column layout
 * under a different entity id, name and class.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of HK_enEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class HK_enEntityColumns implements EntityInfo<HK_enEntity> {

    /**
     * Entity id in the store model; it has to differ from every other entity id in that model,
     * including HK_zhEntity's.
     */
    public static final int ENTITY_ID = 6;

    /**
     * Must come before the Property fields, since each takes this reference during static
     * initialization and would otherwise get null.
     */
    public static final HK_enEntityColumns __INSTANCE = new HK_enEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * Ordinal 0, property id 1, id flag set. The remaining columns keep property id = ordinal + 1.
     */
    public static final Property<HK_enEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<HK_enEntity> dateStr = new Property<>(__INSTANCE, 1, 2, String.class, "dateStr");
    public static final Property<HK_enEntity> holiday = new Property<>(__INSTANCE, 2, 3, String.class, "holiday");
    public static final Property<HK_enEntity> count = new Property<>(__INSTANCE, 3, 4, int.class, "count");

    /**
     * Ordinals 0 to 3 in order, so each Property sits at the index equal to its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HK_enEntity>[] __ALL_PROPERTIES = new Property[]{id, dateStr, holiday, count};

    /**
     * Reads an object's id through its getId() on behalf of the store.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<HK_enEntity> {
        @Override
        public long getId(HK_enEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "HK_enEntity";
    }

    @Override
    public String getDbName() {
        // Store-level name of this entity, identical to getEntityName.
        return "HK_enEntity";
    }

    @Override
    public Class<HK_enEntity> getEntityClass() {
        return HK_enEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<HK_enEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HK_enEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<HK_enEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HK_enEntity> getCursorFactory() {
        // Returns a new HK_enEntityCursor factory on each call.
        return new HK_enEntityCursor.CursorFactory();
    }
}
