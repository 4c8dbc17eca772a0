package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class ToDoListEntityCursor extends Cursor {
   private static final ToDoListEntityProperties.ToDoListEntityIdGetter idGetter = ToDoListEntityProperties.ID_GETTER;
   /**
    * Column keys for put, one per stored field; the static block fills them.
    */
   private static final int todoListIdIndex;
   private static final int nameIndex;
   private static final int contentIndex;
   private static final int statusIndex;
   private static final int todoListUserStatusIndex;
   private static final int expiryAtIndex;
   private static final int alarmIndex;
   private static final int completedByIndex;
   private static final int memberNameListIndex;
   private static final int memberIdListIndex;
   private static final int deletedByIndex;

   @Override
   public long getId(Object entity) {
      return this.getId((ToDoListEntity)entity);
   }

   public ToDoListEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, ToDoListEntityProperties.ENTITY_INFO, boxStore);
   }

   public final long getId(ToDoListEntity entity) {
      return idGetter.getId(entity);
   }

   @Override
   public long put(Object entity) {
      return this.put((ToDoListEntity)entity);
   }

   /**
    * A null string gets property id 0 for its slot, so that field is skipped in the record rather
    * than stored.
    */
   public final long put(ToDoListEntity entity) {
      String todoListId = entity.getTodoListId();
      int col1 = todoListId != null?todoListIdIndex:0;
      String name = entity.getName();
      int col2 = name != null?nameIndex:0;
      String content = entity.getContent();
      int col3 = content != null?contentIndex:0;
      String expiryAt = entity.getExpiryAt();
      int col4 = expiryAt != null?expiryAtIndex:0;
      // Flag 1 opens the record; the id stays 0 until the closing call.
      collect400000(cursor, 0L, 1, col1, todoListId, col2, name, col3, content, col4, expiryAt);
      String alarm = entity.getAlarm();
      int col5 = alarm != null?alarmIndex:0;
      String completedBy = entity.getCompletedBy();
      int col6 = completedBy != null?completedByIndex:0;
      String memberNameList = entity.getMemberNameList();
      int col7 = memberNameList != null?memberNameListIndex:0;
      String memberIdList = entity.getMemberIdList();
      int col8 = memberIdList != null?memberIdListIndex:0;
      // Flag 0 marks a middle part of the same record and carries four more strings.
      collect400000(cursor, 0L, 0, col5, alarm, col6, completedBy, col7, memberNameList, col8, memberIdList);
      String deletedBy = entity.getDeletedBy();
      int col9 = deletedBy != null?deletedByIndex:0;
      // Flag 2 closes the record with the entity's id, where 0 asks the store for a new id. status
      // and the user status travel in long slots, and every remaining slot is unused with property
      // id 0.
      long __assignedId = collect313311(cursor, entity.getId(), 2, col9, deletedBy, 0, null, 0, null, 0, null, statusIndex, entity.getStatus(), todoListUserStatusIndex, entity.getTodoListUserStatus(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // Storing the assigned id back makes a repeated put update the same row.
      entity.setId(__assignedId);
      return __assignedId;
   }

   static {
      // Runs once when the class loads; put depends on these ids already being set.
      todoListIdIndex = ToDoListEntityProperties.todo_list_id.id;
      nameIndex = ToDoListEntityProperties.name.id;
      contentIndex = ToDoListEntityProperties.content.id;
      statusIndex = ToDoListEntityProperties.status.id;
      todoListUserStatusIndex = ToDoListEntityProperties.todo_list_user_status.id;
      expiryAtIndex = ToDoListEntityProperties.expiry_at.id;
      alarmIndex = ToDoListEntityProperties.alarm.id;
      completedByIndex = ToDoListEntityProperties.completed_by.id;
      memberNameListIndex = ToDoListEntityProperties.member_name_list.id;
      memberIdListIndex = ToDoListEntityProperties.member_id_list.id;
      deletedByIndex = ToDoListEntityProperties.deleted_by.id;
   }

   static final class Factory implements io.objectbox.internal.CursorFactory<ToDoListEntity> {
      @Override
      public Cursor<ToDoListEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new ToDoListEntityCursor(tx, cursor, boxStore);
      }
   }
}
