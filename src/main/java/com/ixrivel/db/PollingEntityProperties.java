/*
 * Describes PollingEntity to ObjectBox with ten columns: a long key, the Strings for id, names,
 * times and the date-option list, and int columns for options_count, polling_status and
 * my_polling_status. ENTITY_INFO is the shared descriptor instance and ID_GETTER is the shared id
 * reader; both are created before the Property fields that depend on the descriptor. The store
 * reads the entity id, columns and key column through the getters, and it opens cursors through
 * PollingEntityCursor.Factory.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of PollingEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class PollingEntityProperties implements EntityInfo<PollingEntity> {

    /**
     * Entity id in the store model; it must differ from the id of every other entity in the model.
     */
    public static final int ENTITY_ID = 9;

    /**
     * Must be declared before the Property fields, since each passes ENTITY_INFO as its owner and
     * would receive null if this came later in initialization order.
     */
    public static final PollingEntityProperties ENTITY_INFO = new PollingEntityProperties();

    public static final PollingEntityIdGetter ID_GETTER = new PollingEntityIdGetter();

    /**
     * The arguments are owner, ordinal, property id, Java type, name and the id flag. Every column
     * has property id = ordinal + 1, from id at 0/1 to my_polling_status at 9/10.
     */
    public static final Property<PollingEntity> id = new Property<>(ENTITY_INFO, 0, 1, long.class, "id", true);
    public static final Property<PollingEntity> polling_id = new Property<>(ENTITY_INFO, 1, 2, String.class, "polling_id");
    public static final Property<PollingEntity> name = new Property<>(ENTITY_INFO, 2, 3, String.class, "name");
    public static final Property<PollingEntity> time_name = new Property<>(ENTITY_INFO, 3, 4, String.class, "time_name");
    public static final Property<PollingEntity> start_time = new Property<>(ENTITY_INFO, 4, 5, String.class, "start_time");
    public static final Property<PollingEntity> end_time = new Property<>(ENTITY_INFO, 5, 6, String.class, "end_time");
    public static final Property<PollingEntity> options_count = new Property<>(ENTITY_INFO, 6, 7, int.class, "options_count");
    /**
     * Stored as a single String column, so any list content has to be encoded into a String by the
     * entity before it is saved.
     */
    public static final Property<PollingEntity> options_date_list = new Property<>(ENTITY_INFO, 7, 8, String.class, "options_date_list");
    public static final Property<PollingEntity> polling_status = new Property<>(ENTITY_INFO, 8, 9, int.class, "polling_status");
    public static final Property<PollingEntity> my_polling_status = new Property<>(ENTITY_INFO, 9, 10, int.class, "my_polling_status");

    /**
     * Ten entries in ordinal order, 0 to 9; a new column goes at the end with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PollingEntity>[] __ALL_PROPERTIES = new Property[]{id, polling_id, name, time_name, start_time, end_time, options_count, options_date_list, polling_status, my_polling_status};

    /**
     * Reads the object's id through getId(); getIdGetter returns ID_GETTER, not a new instance.
     */
    static final class PollingEntityIdGetter implements io.objectbox.internal.IdGetter<PollingEntity> {
        @Override
        public long getId(PollingEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "PollingEntity";
    }

    @Override
    public String getDbName() {
        // Store name of the entity, identical to the entity name.
        return "PollingEntity";
    }

    @Override
    public Class<PollingEntity> getEntityClass() {
        return PollingEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<PollingEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PollingEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<PollingEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<PollingEntity> getCursorFactory() {
        // Builds a new PollingEntityCursor.Factory on each call.
        return new PollingEntityCursor.Factory();
    }
}
