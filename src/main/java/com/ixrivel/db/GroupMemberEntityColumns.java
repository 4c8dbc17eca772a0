/*
 * Describes GroupMemberEntity to ObjectBox with five columns: a long key, group_id as a String,
 * sequence as an int, and nickname and display_name as Strings. One shared instance is built
 * first, and every Property is bound to it. The getters give the store the entity id, the column
 * list, the key column, an id reader and a cursor factory, and the store uses them to map objects
 * to stored rows.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of GroupMemberEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class GroupMemberEntityColumns implements EntityInfo<GroupMemberEntity> {

    /**
     * Entity id in the store model; no other entity in the same model may use it.
     */
    public static final int ENTITY_ID = 5;

    /**
     * Needed before the Property fields below, each of which passes it to its constructor;
     * declaring it after them would leave their owner null.
     */
    public static final GroupMemberEntityColumns __INSTANCE = new GroupMemberEntityColumns();

    public static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * Key column at ordinal 0 with property id 1. Each column's property id is its ordinal plus
     * one, so display_name has ordinal 4 and property id 5.
     */
    public static final Property<GroupMemberEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true);
    public static final Property<GroupMemberEntity> group_id = new Property<>(__INSTANCE, 1, 2, String.class, "group_id");
    public static final Property<GroupMemberEntity> sequence = new Property<>(__INSTANCE, 2, 3, int.class, "sequence");
    public static final Property<GroupMemberEntity> nickname = new Property<>(__INSTANCE, 3, 4, String.class, "nickname");
    public static final Property<GroupMemberEntity> display_name = new Property<>(__INSTANCE, 4, 5, String.class, "display_name");

    /**
     * Entries follow ordinals 0 to 4, so slot k holds the Property built with ordinal k.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GroupMemberEntity>[] __ALL_PROPERTIES = new Property[]{id, group_id, sequence, nickname, display_name};

    /**
     * Gives the store an object's id by calling getId(); getIdGetter returns this one shared
     * instance.
     */
    static final class IdGetter implements io.objectbox.internal.IdGetter<GroupMemberEntity> {
        @Override
        public long getId(GroupMemberEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "GroupMemberEntity";
    }

    @Override
    public String getDbName() {
        // Name the store uses for this entity, the same as getEntityName here.
        return "GroupMemberEntity";
    }

    @Override
    public Class<GroupMemberEntity> getEntityClass() {
        return GroupMemberEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<GroupMemberEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupMemberEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<GroupMemberEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupMemberEntity> getCursorFactory() {
        // Creates a new GroupMemberEntityCursor factory each time it is called.
        return new GroupMemberEntityCursor.CursorFactory();
    }
}
