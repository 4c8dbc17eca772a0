package com.evrarix.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "ToDoListEntity".
 */
public final class ToDoListEntityCursor extends Cursor {
    private static final ToDoListEntity_.KeyGetter FACTORY = ToDoListEntity_.__CURSOR_FACTORY;
    private static final int PROPERTY_STRING_1 = ToDoListEntity_.TODO_LIST_ID.b;
    private static final int PROPERTY_STRING_2 = ToDoListEntity_.NAME.b;
    private static final int PROPERTY_STRING_3 = ToDoListEntity_.CONTENT.b;
    private static final int PROPERTY_INT_1 = ToDoListEntity_.STATUS.b;
    private static final int PROPERTY_INT_2 = ToDoListEntity_.TODO_LIST_USER_STATUS.b;
    private static final int PROPERTY_STRING_4 = ToDoListEntity_.EXPIRY_AT.b;
    private static final int PROPERTY_STRING_5 = ToDoListEntity_.ALARM.b;
    private static final int PROPERTY_STRING_6 = ToDoListEntity_.COMPLETED_BY.b;
    private static final int PROPERTY_STRING_7 = ToDoListEntity_.MEMBER_NAME_LIST.b;
    private static final int PROPERTY_STRING_8 = ToDoListEntity_.MEMBER_ID_LIST.b;
    private static final int PROPERTY_STRING_9 = ToDoListEntity_.DELETED_BY.b;

    // Cursor entry points: a stores the entity, b reads its key
    @Override
    public long a(Object entity) {
        return putEntity((ToDoListEntity) entity);
    }

    @Override
    public long b(Object entity) {
        return getKey((ToDoListEntity) entity);
    }

    public ToDoListEntityCursor(Transaction transaction, long entityHandle, BoxStore boxStore) {
        super(transaction, entityHandle, ToDoListEntity_.__INSTANCE, boxStore);
    }

    public final long getKey(ToDoListEntity entity) {
        return FACTORY.getKey(entity);
    }

    public final long putEntity(ToDoListEntity entity) {
        String todo_list_id = entity.getTodoListId();
        // A null value is paired with id 0, so its slot is left empty instead of being written.
        int id1 = todo_list_id != null ? PROPERTY_STRING_1 : 0;
        String name = entity.getName();
        int id2 = name != null ? PROPERTY_STRING_2 : 0;
        String content = entity.getContent();
        int id3 = content != null ? PROPERTY_STRING_3 : 0;
        String expiry_at = entity.getExpiryAt();
        int id4 = expiry_at != null ? PROPERTY_STRING_4 : 0;
        // Flag 1 starts the put, and only the closing call passes the entity's id.
        collect400000(d, 0L, 1, id1, todo_list_id, id2, name, id3, content, id4, expiry_at);
        String alarm = entity.getAlarm();
        int alarm_id = alarm != null ? PROPERTY_STRING_5 : 0;
        String completed_by = entity.getCompletedBy();
        int completed_by_id = completed_by != null ? PROPERTY_STRING_6 : 0;
        String member_name_list = entity.getMemberNameList();
        int member_name_list_id = member_name_list != null ? PROPERTY_STRING_7 : 0;
        String member_id_list = entity.getMemberIdList();
        int member_id_list_id = member_id_list != null ? PROPERTY_STRING_8 : 0;
        // Flag 0 marks a middle step that is neither the first nor the final part of the put, so
        // the three calls must keep this order.
        collect400000(d, 0L, 0, alarm_id, alarm, completed_by_id, completed_by, member_name_list_id, member_name_list, member_id_list_id, member_id_list);
        String deleted_by = entity.getDeletedBy();
        int deleted_by_id = deleted_by != null ? PROPERTY_STRING_9 : 0;
        long key = collect313311(d, entity.getId(), 2, deleted_by_id, deleted_by, 0, null, 0, null, 0, null, PROPERTY_INT_1, entity.getStatus(), PROPERTY_INT_2, entity.getTodoListUserStatus(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(key);
        return key;
    }

    static final class ToDoListEntityCursorFactory implements io.objectbox.internal.CursorFactory<ToDoListEntity> {
        @Override
        public Cursor<ToDoListEntity> createCursor(Transaction tx, long cursorHandle,
                                         BoxStore boxStoreForEntities) {
            return new ToDoListEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
