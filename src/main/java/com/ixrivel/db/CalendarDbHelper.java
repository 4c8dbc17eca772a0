package com.ixrivel.db;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.util.Log;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.PollingInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;

/**
 * The app's local store (ObjectBox) of events, device-calendar events, users and festivals. The
 * store opens on first use, not at start: where ObjectBox's native library does not load (no Arm
 * build is served), every lookup answers empty and nothing is saved.
 */
public class CalendarDbHelper {

    private static final String TAG = "CalendarDbHelper";

    private static final EntityInfo<?>[] ENTITIES = {CH_zhEntityColumns.__INSTANCE,
            DeviceCalendarEventEntityColumns.__INSTANCE, EventEntityColumns.__INSTANCE,
            GroupEntityColumns.__INSTANCE, GroupMemberEntityColumns.__INSTANCE,
            HK_enEntityColumns.__INSTANCE, HK_zhEntityColumns.__INSTANCE,
            InAccessibleGroupEntityColumns.__INSTANCE, PollingEntityProperties.ENTITY_INFO,
            ToDoListEntityProperties.ENTITY_INFO, UserEntityColumns.ENTITY_INFO};

    private static BoxStore boxStore;
    private static boolean unavailable;

    private static synchronized BoxStore store(Context context) {
        if (boxStore == null && !unavailable && context != null) {
            try {
                BoxStoreBuilder builder = new BoxStoreBuilder(model());
                builder.androidContext(context != null ? context.getApplicationContext() : null);
                for (EntityInfo<?> info : ENTITIES) {
                    builder.entity(info);
                }
                boxStore = builder.build();
            } catch (Throwable e) {
                // UnsatisfiedLinkError where no native library is served for this machine.
                Log.e(TAG, "local store unavailable", e);
                unavailable = true;
            }
        }
        return boxStore;
    }

    private static byte[] model() {
        ModelBuilder modelBuilder = new ModelBuilder();
        int lastEntity = 0;
        for (EntityInfo<?> info : ENTITIES) {
            ModelBuilder.EntityBuilder entity = modelBuilder.entity(info.getDbName());
            entity.id(info.getEntityId(), info.getEntityId() * 1000L);
            int lastProperty = 0;
            for (Property<?> property : info.getAllProperties()) {
                entity.property(property.name, propertyType(property.type))
                        .flags(property.isId ? 1 : 0).id(property.id, info.getEntityId() * 1000L + property.id);
                lastProperty = property.id;
            }
            entity.lastPropertyId(lastProperty, info.getEntityId() * 1000L + lastProperty);
            entity.entityDone();
            lastEntity = info.getEntityId();
        }
        modelBuilder.lastEntityId(lastEntity, lastEntity * 1000L);
        return modelBuilder.build();
    }

    private static int propertyType(Class<?> type) {
        if (type == long.class) return 6;
        if (type == int.class) return 5;
        if (type == boolean.class) return 1;
        return 9;
    }

    public static <T> Box<T> box(Context context, Class<T> type) {
        BoxStore store = store(context);
        return store == null ? null : store.boxFor(type);
    }

    /**
     * The festival or public holiday of a day, from the table of the current language; month and
     * day unpadded ("2019-3-8"). Null when there is none.
     */
    public static String getFestivals(String year, String month, String day) {
        String dateStr = year + "-" + month + "-" + day;
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            boolean china = "CN".equals(locale.getCountry());
            if (china) {
                Box<CH_zhEntity> box = box(null, CH_zhEntity.class);
                CH_zhEntity entity = box == null ? null : box.query().equal(CH_zhEntityColumns.dateStr, dateStr).build().findFirst();
                return entity == null ? null : entity.getHoliday();
            }
            Box<HK_zhEntity> box = box(null, HK_zhEntity.class);
            HK_zhEntity entity = box == null ? null : box.query().equal(HK_zhEntityColumns.dateStr, dateStr).build().findFirst();
            return entity == null ? null : entity.getHoliday();
        }
        Box<HK_enEntity> box = box(null, HK_enEntity.class);
        HK_enEntity entity = box == null ? null : box.query().equal(HK_enEntityColumns.dateStr, dateStr).build().findFirst();
        return entity == null ? null : entity.getHoliday();
    }

    /**
     * Device-calendar events that start between start and end (inclusive), of one calendar or,
     * with calendarId null, of all.
     */
    public static ArrayList<DeviceCalendarEventEntity> queryDeviceEvents(Context context, Date start, Date end, String calendarId) {
        ArrayList<DeviceCalendarEventEntity> result = new ArrayList<>();
        Box<DeviceCalendarEventEntity> box = box(context, DeviceCalendarEventEntity.class);
        if (box == null) {
            return result;
        }
        for (DeviceCalendarEventEntity entity : box.getAll()) {
            long time;
            try {
                time = Long.parseLong(entity.getStartDateTime());
            } catch (NumberFormatException e) {
                continue;
            }
            if (time >= start.getTime() && time <= end.getTime()
                    && (calendarId == null || calendarId.equals(entity.getCalendarId()))) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * The device-calendar event with this event id, read from the device calendar that the rows
     * are drawn from (times as API date-times, as the detail formats them), or null.
     */
    public static DeviceCalendarEventEntity getDeviceCalendarEvent(Context context, String id) {
        String[] projection = {CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.EVENT_LOCATION};
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events._ID + " = ?", new String[]{id}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new DeviceCalendarEventEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    DateUtil.toApiDateTime(new Date(cursor.getLong(3))), DateUtil.toApiDateTime(new Date(cursor.getLong(4))),
                    cursor.getString(5));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Removes the stored copies of this event. */
    public static void deleteEvent(Context context, EventInfo info) {
        Box<EventEntity> box = box(context, EventEntity.class);
        if (box == null || info == null) {
            return;
        }
        List<EventEntity> rows = box.query().equal(EventEntityColumns.event_id, String.valueOf(info.getEvent_id())).build().find();
        box.remove(rows);
    }

    /** The stored user with this user id, or null. */
    public static UserEntity getUser(Context context, String userId) {
        Box<UserEntity> box = box(context, UserEntity.class);
        if (box == null || userId == null) {
            return null;
        }
        return box.query().equal(UserEntityColumns.user_id, userId).build().findFirst();
    }
    /** The stored event with this id (and of this type, where one is given), or null. */
    public static EventEntity getEvent(Context context, String eventType, String eventId) {
        Box<EventEntity> box = box(context, EventEntity.class);
        if (box == null || eventId == null) {
            return null;
        }
        for (EventEntity entity : box.query().equal(EventEntityColumns.event_id, eventId).build().find()) {
            if (eventType == null || eventType.equals(entity.getEventType())) {
                return entity;
            }
        }
        return null;
    }

    /** The stored group with this id, or null. */
    public static GroupEntity getGroup(Context context, String groupId) {
        Box<GroupEntity> box = box(context, GroupEntity.class);
        if (box == null || groupId == null) {
            return null;
        }
        return box.query().equal(GroupEntityColumns.group_id, groupId).build().findFirst();
    }

    public static boolean hasGroup(Context context, String groupId) {
        return getGroup(context, groupId) != null;
    }

    /** The ids of all stored groups. */
    public static ArrayList<String> getGroupIds(Context context) {
        ArrayList<String> ids = new ArrayList<>();
        Box<GroupEntity> box = box(context, GroupEntity.class);
        if (box != null) {
            for (GroupEntity entity : box.getAll()) {
                ids.add(entity.getGroupId());
            }
        }
        return ids;
    }

    /** True when the group is marked as no longer open to this device's user (left, removed or deleted). */
    public static boolean isGroupRemoved(Context context, String groupId) {
        Box<InAccessibleGroupEntity> box = box(context, InAccessibleGroupEntity.class);
        if (box == null || groupId == null) {
            return false;
        }
        return box.query().equal(InAccessibleGroupEntityColumns.groupId, groupId).build().count() > 0;
    }

    /** Replaces the stored members of a group, in the order given. */
    public static void saveGroupMembers(Context context, String groupId, ArrayList<GroupMember> members) {
        Box<GroupMemberEntity> box = box(context, GroupMemberEntity.class);
        if (box == null || groupId == null) {
            return;
        }
        box.remove(box.query().equal(GroupMemberEntityColumns.group_id, groupId).build().find());
        for (int i = 0; i < members.size(); i++) {
            User user = members.get(i).getUser_info();
            if (user != null) {
                box.put(new GroupMemberEntity(groupId, i, user.getNickname(), user.getDisplay_name()));
            }
        }
    }

    /** The stored members' names of a group, joined by commas ("" when none are stored). */
    public static String getGroupDesc(Context context, String groupId) {
        Box<GroupMemberEntity> box = box(context, GroupMemberEntity.class);
        if (box == null || groupId == null) {
            return "";
        }
        StringBuilder desc = new StringBuilder();
        for (GroupMemberEntity member : box.query().equal(GroupMemberEntityColumns.group_id, groupId)
                .order(GroupMemberEntityColumns.sequence).build().find()) {
            String name = member.getDisplayName() != null ? member.getDisplayName() : member.getNickname();
            if (name != null) {
                desc.append(desc.length() == 0 ? "" : ", ").append(name);
            }
        }
        return desc.toString();
    }

    /** The stored to-do list with this id, or null. */
    public static ToDoListEntity getToDoList(Context context, String toDoListId) {
        Box<ToDoListEntity> box = box(context, ToDoListEntity.class);
        if (box == null || toDoListId == null) {
            return null;
        }
        return box.query().equal(ToDoListEntityProperties.todo_list_id, toDoListId).build().findFirst();
    }

    /** Stores a to-do list, replacing the stored copy with the same id. */
    public static void saveToDoList(Context context, ToDoItem item) {
        Box<ToDoListEntity> box = box(context, ToDoListEntity.class);
        if (box == null || item == null) {
            return;
        }
        ToDoListEntity entity = new ToDoListEntity(context, item);
        ToDoListEntity stored = getToDoList(context, entity.getTodoListId());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        box.put(entity);
    }

    /** The stored polling with this id, or null. */
    public static PollingEntity getPollingEntity(Context context, String pollingId) {
        Box<PollingEntity> box = box(context, PollingEntity.class);
        if (box == null || pollingId == null) {
            return null;
        }
        return box.query().equal(PollingEntityProperties.polling_id, pollingId).build().findFirst();
    }

    /** Stores a polling, replacing the stored copy with the same id. */
    public static void savePollingInfo(Context context, PollingInfo info) {
        Box<PollingEntity> box = box(context, PollingEntity.class);
        if (box == null || info == null) {
            return;
        }
        PollingEntity entity = new PollingEntity(info);
        PollingEntity stored = getPollingEntity(context, info.getPolling_id());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        box.put(entity);
    }
}
