/*
 * Writes PollingEntity objects into the ObjectBox store. The static block reads each property id
 * once from PollingEntityProperties. put spreads the entity's fields over two native collect calls
 * and writes the id returned by the second call back into the entity. Factory lets the store
 * create this cursor for a transaction.
 */
package com.ixrivel.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PollingEntityCursor extends Cursor {
   private static final PollingEntityProperties.PollingEntityIdGetter idGetter = PollingEntityProperties.ID_GETTER;
   /**
    * Property ids used as column keys in put; the static block below fills them.
    */
   private static final int pollingIdIndex;
   private static final int nameIndex;
   private static final int timeNameIndex;
   private static final int startTimeIndex;
   private static final int endTimeIndex;
   private static final int optionsCountIndex;
   private static final int optionsDateListIndex;
   private static final int pollingStatusIndex;
   private static final int myPollingStatusIndex;

   @Override
   public long getId(Object entity) {
      return this.getId((PollingEntity)entity);
   }

   public PollingEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, PollingEntityProperties.ENTITY_INFO, boxStore);
   }

   public final long getId(PollingEntity entity) {
      return idGetter.getId(entity);
   }

   @Override
   public long put(Object entity) {
      return this.put((PollingEntity)entity);
   }

   /**
    * Each string goes into a slot paired with its property id, or with id 0 when it is null, so a
    * null field is left out of the record.
    */
   public final long put(PollingEntity entity) {
      String pollingId = entity.getPollingId();
      int col1 = pollingId != null?pollingIdIndex:0;
      String name = entity.getName();
      int col2 = name != null?nameIndex:0;
      String timeName = entity.getTimeName();
      int col3 = timeName != null?timeNameIndex:0;
      String startTime = entity.getStartTime();
      int col4 = startTime != null?startTimeIndex:0;
      // Opens the record with flag 1; the id is passed as 0 here because the real id is given only
      // with the closing call.
      collect400000(cursor, 0L, 1, col1, pollingId, col2, name, col3, timeName, col4, startTime);
      String endTime = entity.getEndTime();
      int col5 = endTime != null?endTimeIndex:0;
      String optionsDateList = entity.getOptionsDateList();
      int col6 = optionsDateList != null?optionsDateListIndex:0;
      // Closes the record with flag 2 and the entity's id, and an id of 0 makes the store assign a
      // new one. The three int fields travel in the long slots, and every other slot is unused,
      // marked by property id 0.
      long __assignedId = collect313311(cursor, entity.getId(), 2, col5, endTime, col6, optionsDateList, 0, null, 0, null, optionsCountIndex, entity.getOptionsCount(), pollingStatusIndex, entity.getPollingStatus(), myPollingStatusIndex, entity.getMyPollingStatus(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // Writes the assigned id back so that a later put of the same object updates its row instead
      // of adding another.
      entity.setId(__assignedId);
      return __assignedId;
   }

   static {
      pollingIdIndex = PollingEntityProperties.polling_id.id;
      nameIndex = PollingEntityProperties.name.id;
      timeNameIndex = PollingEntityProperties.time_name.id;
      startTimeIndex = PollingEntityProperties.start_time.id;
      endTimeIndex = PollingEntityProperties.end_time.id;
      optionsCountIndex = PollingEntityProperties.options_count.id;
      optionsDateListIndex = PollingEntityProperties.options_date_list.id;
      pollingStatusIndex = PollingEntityProperties.polling_status.id;
      myPollingStatusIndex = PollingEntityProperties.my_polling_status.id;
   }

   /**
    * Gives ObjectBox a new cursor bound to the given transaction and native cursor handle.
    */
   static final class Factory implements io.objectbox.internal.CursorFactory<PollingEntity> {
      @Override
      public Cursor<PollingEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new PollingEntityCursor(tx, cursor, boxStore);
      }
   }
}
