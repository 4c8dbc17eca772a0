package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of ToDoListEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class ToDoListEntityProperties implements EntityInfo<ToDoListEntity> {

    /**
     * Entity id in the store model; no other entity in that model may share it.
     */
    public static final int ENTITY_ID = 10;

    /**
     * Declared ahead of the Property fields because each Property stores this reference when it is
     * built; a later declaration would leave them with null.
     */
    public static final ToDoListEntityProperties ENTITY_INFO = new ToDoListEntityProperties();

    public static final ToDoListEntityIdGetter ID_GETTER = new ToDoListEntityIdGetter();

    /**
     * Key column: ordinal 0, property id 1, long type, flagged as the id. Each other column
     * follows property id = ordinal + 1, up to deleted_by at 11/12.
     */
    public static final Property<ToDoListEntity> id = new Property<>(ENTITY_INFO, 0, 1, long.class, "id", true);
    public static final Property<ToDoListEntity> todo_list_id = new Property<>(ENTITY_INFO, 1, 2, String.class, "todo_list_id");
    public static final Property<ToDoListEntity> name = new Property<>(ENTITY_INFO, 2, 3, String.class, "name");
    public static final Property<ToDoListEntity> content = new Property<>(ENTITY_INFO, 3, 4, String.class, "content");
    public static final Property<ToDoListEntity> status = new Property<>(ENTITY_INFO, 4, 5, int.class, "status");
    public static final Property<ToDoListEntity> todo_list_user_status = new Property<>(ENTITY_INFO, 5, 6, int.class, "todo_list_user_status");
    public static final Property<ToDoListEntity> expiry_at = new Property<>(ENTITY_INFO, 6, 7, String.class, "expiry_at");
    public static final Property<ToDoListEntity> alarm = new Property<>(ENTITY_INFO, 7, 8, String.class, "alarm");
    public static final Property<ToDoListEntity> completed_by = new Property<>(ENTITY_INFO, 8, 9, String.class, "completed_by");
    /**
     * member_name_list and member_id_list are each a single String column, so list contents must
     * be held in one String per row.
     */
    public static final Property<ToDoListEntity> member_name_list = new Property<>(ENTITY_INFO, 9, 10, String.class, "member_name_list");
    public static final Property<ToDoListEntity> member_id_list = new Property<>(ENTITY_INFO, 10, 11, String.class, "member_id_list");
    public static final Property<ToDoListEntity> deleted_by = new Property<>(ENTITY_INFO, 11, 12, String.class, "deleted_by");

    /**
     * Twelve entries ordered by ordinal, 0 to 11; each ordinal is the index of its Property in
     * this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ToDoListEntity>[] __ALL_PROPERTIES = new Property[]{id, todo_list_id, name, content, status, todo_list_user_status, expiry_at, alarm, completed_by, member_name_list, member_id_list, deleted_by};

    /**
     * Gives the store an object's id by calling its getId().
     */
    static final class ToDoListEntityIdGetter implements io.objectbox.internal.IdGetter<ToDoListEntity> {
        @Override
        public long getId(ToDoListEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "ToDoListEntity";
    }

    @Override
    public String getDbName() {
        // The entity's name inside the store, equal to getEntityName.
        return "ToDoListEntity";
    }

    @Override
    public Class<ToDoListEntity> getEntityClass() {
        return ToDoListEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<ToDoListEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ToDoListEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<ToDoListEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<ToDoListEntity> getCursorFactory() {
        return new ToDoListEntityCursor.Factory();
    }
}
