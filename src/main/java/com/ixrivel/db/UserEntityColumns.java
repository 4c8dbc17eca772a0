/*
 * Describes UserEntity to ObjectBox: its entity name, numeric id, six stored properties with id as
 * the key, how to read an object's id, and which cursor factory reads and writes rows. Every
 * Property points back to the one shared ENTITY_INFO. __ALL_PROPERTIES lists them in the order of
 * their first number, so getAllProperties and getIdProperty give the model the same objects.
 */
package com.ixrivel.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

/**
 * Hand-written stand-in for the ObjectBox-generated properties class of UserEntity (no annotation
 * processor runs in this build); CalendarDbHelper builds the store model from it.
 */
public final class UserEntityColumns implements EntityInfo<UserEntity> {

    public static final int ENTITY_ID = 11;

    /**
     * Must stay above the Property fields: static fields initialize in source order, so a Property
     * declared before it would capture a null ENTITY_INFO.
     */
    public static final UserEntityColumns ENTITY_INFO = new UserEntityColumns();

    public static final UserEntityIdGetter ID_GETTER = new UserEntityIdGetter();

    /**
     * The first number is the property's index in __ALL_PROPERTIES and the second its id in the
     * store model; the trailing true marks this long as the entity's id property.
     */
    public static final Property<UserEntity> id = new Property<>(ENTITY_INFO, 0, 1, long.class, "id", true);
    public static final Property<UserEntity> user_id = new Property<>(ENTITY_INFO, 1, 2, String.class, "user_id");
    public static final Property<UserEntity> username = new Property<>(ENTITY_INFO, 2, 3, String.class, "username");
    public static final Property<UserEntity> nickname = new Property<>(ENTITY_INFO, 3, 4, String.class, "nickname");
    public static final Property<UserEntity> display_name = new Property<>(ENTITY_INFO, 4, 5, String.class, "display_name");
    public static final Property<UserEntity> profile_pic_url = new Property<>(ENTITY_INFO, 5, 6, String.class, "profile_pic_url");

    @SuppressWarnings("unchecked")
    public static final Property<UserEntity>[] __ALL_PROPERTIES = new Property[]{id, user_id, username, nickname, display_name, profile_pic_url};

    static final class UserEntityIdGetter implements io.objectbox.internal.IdGetter<UserEntity> {
        @Override
        public long getId(UserEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "UserEntity";
    }

    @Override
    public String getDbName() {
        return "UserEntity";
    }

    @Override
    public Class<UserEntity> getEntityClass() {
        return UserEntity.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<UserEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserEntity> getIdProperty() {
        return id;
    }

    @Override
    public io.objectbox.internal.IdGetter<UserEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<UserEntity> getCursorFactory() {
        // Builds a new factory on each call rather than keeping one.
        return new UserEntityCursor.Factory();
    }
}
