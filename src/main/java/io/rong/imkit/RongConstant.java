/*
 * Declares the string identifiers for the custom message types and gathers the fifteen
 * notification identifiers into one list, so a caller can test a type string against all of them
 * at once.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.Arrays;

public class RongConstant {

    /**
     * This identifier is not in RONG_IM_NOTIFY_MESSAGE_LIST below, so a membership test on that
     * list treats the video message type as not a notification.
     */
    public static final String RONG_IM_CUSTOM_TEMP_VIDEO_MESSAGE = "EVRARIX:TempVideoMsg";

    /**
     * All identifiers share one prefix and differ by suffix. A new notification type needs both a
     * constant here and an entry in the list below before the list includes it.
     */
    public static final String RONG_IM_USER_NOTIFY_MESSAGE = "EVRARIX:UserNtf";
    public static final String RONG_IM_FRIENDSHIP_NOTIFY_MESSAGE = "EVRARIX:FriendshipNtf";
    public static final String RONG_IM_ALBUM_NOTIFY_MESSAGE = "EVRARIX:AlbumNtf";
    public static final String RONG_IM_NOTE_NOTIFY_MESSAGE = "EVRARIX:NoteNtf";
    public static final String RONG_IM_REACTION_NOTIFY_MESSAGE = "EVRARIX:ReactionNtf";
    public static final String RONG_IM_COMMENT_NOTIFY_MESSAGE = "EVRARIX:CommentNtf";
    public static final String RONG_IM_APPROVAL_NOTIFY_MESSAGE = "EVRARIX:ApprovalNtf";
    public static final String RONG_IM_PAYMENT_NOTIFY_MESSAGE = "EVRARIX:PaymentNtf";
    public static final String RONG_IM_EVENT_NOTIFY_MESSAGE = "EVRARIX:EventNtf";
    public static final String RONG_IM_EVENT_ALARM_NOTIFY_MESSAGE = "EVRARIX:EventAlarmNtf";
    public static final String RONG_IM_TO_DO_LIST_NOTIFY_MESSAGE = "EVRARIX:TodoListNtf";
    public static final String RONG_IM_TO_DO_LIST_ALARM_NOTIFY_MESSAGE = "EVRARIX:TodoListAlarm";
    public static final String RONG_IM_POLLING_ALARM_NOTIFY_MESSAGE = "EVRARIX:PollingAlarmNtf";
    public static final String RONG_IM_GROUP_NOTIFY_MESSAGE = "EVRARIX:GroupNtf";
    public static final String RONG_IM_POLLING_NOTIFY_MESSAGE = "EVRARIX:PollingNtf";

    /**
     * The fixed-size Arrays.asList view is copied into an ArrayList, so the list can still be
     * changed at runtime; final only pins the reference. Entries keep declaration order, from the
     * user notification to the polling notification.
     */
    public static final ArrayList<String> RONG_IM_NOTIFY_MESSAGE_LIST = new ArrayList<>(Arrays.asList(
            RONG_IM_USER_NOTIFY_MESSAGE,
            RONG_IM_FRIENDSHIP_NOTIFY_MESSAGE,
            RONG_IM_ALBUM_NOTIFY_MESSAGE,
            RONG_IM_NOTE_NOTIFY_MESSAGE,
            RONG_IM_REACTION_NOTIFY_MESSAGE,
            RONG_IM_COMMENT_NOTIFY_MESSAGE,
            RONG_IM_APPROVAL_NOTIFY_MESSAGE,
            RONG_IM_PAYMENT_NOTIFY_MESSAGE,
            RONG_IM_EVENT_NOTIFY_MESSAGE,
            RONG_IM_EVENT_ALARM_NOTIFY_MESSAGE,
            RONG_IM_TO_DO_LIST_NOTIFY_MESSAGE,
            RONG_IM_TO_DO_LIST_ALARM_NOTIFY_MESSAGE,
            RONG_IM_POLLING_ALARM_NOTIFY_MESSAGE,
            RONG_IM_GROUP_NOTIFY_MESSAGE,
            RONG_IM_POLLING_NOTIFY_MESSAGE
    ));
}
