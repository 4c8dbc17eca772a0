/*
 * Writes UserEntity objects into the ObjectBox store using property ids that the static block
 * loads once from UserEntityColumns. put sends four strings in an opening call and the profile
 * picture URL with the id in a closing call. It then stores the returned id in the entity, and
 * Factory lets the store create this cursor for a transaction.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserEntityCursor extends Cursor {
   private static final UserEntityColumns.UserEntityIdGetter idGetter = UserEntityColumns.ID_GETTER;
   private static final int userIdIndex;
   private static final int usernameIndex;
   private static final int nicknameIndex;
   private static final int displayNameIndex;
   private static final int profilePicUrlIndex;

   @Override
   public long getId(Object entity) {
      return this.getId((UserEntity)entity);
   }

   public UserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, UserEntityColumns.ENTITY_INFO, boxStore);
   }

   public final long getId(UserEntity entity) {
      return idGetter.getId(entity);
   }

   @Override
   public long put(Object entity) {
      return this.put((UserEntity)entity);
   }

   /**
    * A null string gets property id 0, so its slot is skipped and the field is not written.
    */
   public final long put(UserEntity entity) {
      String userId = entity.getUserId();
      int col1 = userId != null?userIdIndex:0;
      String username = entity.getUsername();
      int col2 = username != null?usernameIndex:0;
      String nickname = entity.getNickname();
      int col3 = nickname != null?nicknameIndex:0;
      String displayName = entity.getDisplayName();
      int col4 = displayName != null?displayNameIndex:0;
      // Flag 1 opens the record; the id is passed only in the closing call.
      collect400000(cursor, 0L, 1, col1, userId, col2, username, col3, nickname, col4, displayName);
      String profilePicUrl = entity.getProfilePicUrl();
      int col5 = profilePicUrl != null?profilePicUrlIndex:0;
      // Flag 2 closes the record, and an entity id of 0 makes the store assign a new one. Only one
      // string slot is used here, and all numeric slots carry property id 0 because the entity has
      // no numeric fields besides the id.
      long __assignedId = collect313311(cursor, entity.getId(), 2, col5, profilePicUrl, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // Keeping the assigned id in the entity makes a later put update this row.
      entity.setId(__assignedId);
      return __assignedId;
   }

   static {
      userIdIndex = UserEntityColumns.user_id.id;
      usernameIndex = UserEntityColumns.username.id;
      nicknameIndex = UserEntityColumns.nickname.id;
      displayNameIndex = UserEntityColumns.display_name.id;
      profilePicUrlIndex = UserEntityColumns.profile_pic_url.id;
   }

   /**
    * Gives ObjectBox a new UserEntityCursor for the given transaction and native cursor handle.
    */
   static final class Factory implements io.objectbox.internal.CursorFactory<UserEntity> {
      @Override
      public Cursor<UserEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new UserEntityCursor(tx, cursor, boxStore);
      }
   }
}
