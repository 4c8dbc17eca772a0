/*
 * Writes UserEntity objects into an ObjectBox store and returns their keys. putEntity pairs each
 * non-null string with its cached property id and sends the first four strings in a call flagged
 * 1. It then sends the profile picture URL and the entity's id in a final call flagged 2, and
 * writes the returned key back through setId. The nested factory creates a cursor for each
 * transaction and handle.
 */
package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "UserEntity".
 */
public final class UserEntityCursor extends Cursor {
    private static final UserEntity_.KeyGetter FACTORY = UserEntity_.__CURSOR_FACTORY;
    private static final int PROPERTY_STRING_1 = UserEntity_.USER_ID.b;
    private static final int PROPERTY_STRING_2 = UserEntity_.USERNAME.b;
    private static final int PROPERTY_STRING_3 = UserEntity_.NICKNAME.b;
    private static final int PROPERTY_STRING_4 = UserEntity_.DISPLAY_NAME.b;
    private static final int PROPERTY_STRING_5 = UserEntity_.PROFILE_PIC_URL.b;

    // Cursor entry points: a stores the entity, b reads its key
    @Override
    public long a(Object entity) {
        return putEntity((UserEntity) entity);
    }

    @Override
    public long b(Object entity) {
        return getKey((UserEntity) entity);
    }

    public UserEntityCursor(Transaction transaction, long entityHandle, BoxStore boxStore) {
        super(transaction, entityHandle, UserEntity_.__INSTANCE, boxStore);
    }

    public final long getKey(UserEntity entity) {
        return FACTORY.getKey(entity);
    }

    public final long putEntity(UserEntity entity) {
        String user_id = entity.getUserId();
        // Id 0 for a null string leaves that slot empty, so the property is not written.
        int id1 = user_id != null ? PROPERTY_STRING_1 : 0;
        String username = entity.getUsername();
        int id2 = username != null ? UserEntityCursor.PROPERTY_STRING_2 : 0;
        String nickname = entity.getNickname();
        int id3 = nickname != null ? UserEntityCursor.PROPERTY_STRING_3 : 0;
        String display_name = entity.getDisplayName();
        int id4 = display_name != null ? UserEntityCursor.PROPERTY_STRING_4 : 0;
        // This opening call carries key 0, and only the final call passes the entity's real id.
        collect400000(d, 0L, 1, id1, user_id, id2, username, id3, nickname, id4, display_name);
        String profile_pic_url = entity.getProfilePicUrl();
        int id5 = profile_pic_url != null ? UserEntityCursor.PROPERTY_STRING_5 : 0;
        // A current id of 0 makes the store assign a new key. The other string slots and all
        // numeric slots are sent with id 0 because UserEntity has only five string properties.
        long key = collect313311(d, entity.getId(), 2, id5, profile_pic_url, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(key);
        return key;
    }

    static final class UserEntityCursorFactory implements io.objectbox.internal.CursorFactory<UserEntity> {
        @Override
        public Cursor<UserEntity> createCursor(Transaction tx, long cursorHandle,
                                     BoxStore boxStoreForEntities) {
            return new UserEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
