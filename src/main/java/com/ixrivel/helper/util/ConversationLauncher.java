package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Opens chats and keeps the chat kit's view of users and groups current. A chat is the chat
 * room screen for a conversation Uri, "rong://<package>/conversation/<type>?targetId=..&title=..
 * &tabPosition=..", as Rong's notifications carry it.
 */
public class ConversationLauncher {

    private static final String EVENTS_MAIN = "com.ixrivel.ui.main.MainActivity";
    private static final String CHAT_ROOM = "com.ixrivel.ui.main.features.chat.chatroom.ChatRoomFragment";

    public interface UserInfoCallback {
        void onUserInfo(UserInfo userInfo);
    }

    public interface ConversationCallback {
        void onFetched();
    }

    // --- opening

    /** From the splash: the events main screen, carrying a notification's conversation Uri if any. */
    public static void launch(Activity splash, String userId, Intent pushIntent) {
        Intent intent = new Intent().setClassName(splash, EVENTS_MAIN);
        if (pushIntent != null && pushIntent.getData() != null) {
            intent.setData(pushIntent.getData());
            if (pushIntent.getExtras() != null) {
                intent.putExtras(pushIntent.getExtras());
            }
        }
        splash.startActivity(intent);
        splash.finish();
    }

    /** Opens the chat room of a rong:// intent over the activity's screens. */
    public static void launch(Activity activity, Intent intent, Bundle extras) {
        if (intent == null || intent.getData() == null || !"rong".equals(intent.getData().getScheme())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("conversationUri", intent.getData().toString());
        arguments.putBundle("conversationBundle", extras != null ? extras : new Bundle());
        FragmentNavigator.addFragment(activity, Fragment.instantiate(activity, CHAT_ROOM, arguments));
    }

    public static void handle(Activity activity, Intent intent, Bundle extras) {
        launch(activity, intent, extras);
    }

    /** Opens the chat with this target on the given tab of the chat room. */
    public static void launch(String targetId, Conversation.ConversationType type, Activity activity, int tabPosition, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(activity.getPackageName())
                .appendPath("conversation").appendPath(type.name().toLowerCase(java.util.Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .appendQueryParameter("tabPosition", String.valueOf(tabPosition))
                .build();
        launch(activity, new Intent(Intent.ACTION_VIEW, uri), new Bundle());
    }

    public static void openConversationPage(String targetId, Conversation.ConversationType type, Activity activity,
                                            int tabPosition, String title) {
        launch(targetId, type, activity, tabPosition, title);
    }

    /** Readies the chat kit for this user (its name and picture), as the contact lists do for each friend they load. */
    public static void launch(User user) {
        saveUser(user);
    }

    // --- messages and conversations

    public static void sendMessage(Message message) {
        RongIM.getInstance().sendMessage(message, null, null, null);
    }

    public static void clearMessages(Conversation.ConversationType type, String targetId) {
        RongIM.getInstance().clearMessages(type, targetId);
    }

    public static void removeConversation(Conversation.ConversationType type, String targetId) {
        RongIM.getInstance().removeConversation(type, targetId);
    }

    public static void setNotificationStatus(Conversation.ConversationType type,
                                             Conversation.ConversationNotificationStatus status, String targetId) {
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, status, null);
    }

    /** Notifications on: no quiet hours. */
    public static void enableNotification() {
        RongIM.getInstance().removeNotificationQuietHours();
    }

    /** Notifications off: quiet all day long. */
    public static void disableNotification() {
        RongIM.getInstance().setNotificationQuietHours("00:00:00", 1439);
    }

    /** A photo or video message (the album's media). */
    public static boolean isMediaMessage(Object item) {
        if (!(item instanceof Message)) {
            return false;
        }
        String name = ((Message) item).getObjectName();
        return "EVRARIX:ImageMsg".equals(name) || "EVRARIX:VideoMsg".equals(name) || "EVRARIX:TempVideoMsg".equals(name);
    }

    public static boolean isMediaItem(Object item) {
        return isMediaMessage(item);
    }

    // --- users and groups as the chat kit shows them

    public static UserInfo toUserInfo(User user) {
        String picture = user.getProfile_pic_url();
        return new UserInfo(user.getUser_id(), user.getDisplayNameOrNickName(),
                TextUtils.isEmpty(picture) ? null : Uri.parse(picture));
    }

    public static void saveUser(User user) {
        if (user != null) {
            RongIM.getInstance().refreshUserInfoCache(toUserInfo(user));
        }
    }

    /** Loads the user's profile, refreshes the chat kit's copy and hands it on. */
    public static void fetchUserInfo(Context context, String userId, final UserInfoCallback callback) {
        APIManager.getInstance().getProfile(new BaseCallback<User>(context) {
            @Override
            public void onAPISuccess(User user) {
                saveUser(user);
                if (callback != null && user != null) {
                    callback.onUserInfo(toUserInfo(user));
                }
            }
        }, userId, false);
    }

    public static void fetchInfo(Context context, String userId, UserInfoCallback callback) {
        fetchUserInfo(context, userId, callback);
    }

    /** Loads a group chat's details (and its sender's profile), then tells the caller. */
    public static void fetchInfo(Context context, String groupId, String senderId, final ConversationCallback callback) {
        if (!TextUtils.isEmpty(senderId)) {
            fetchUserInfo(context, senderId, null);
        }
        APIManager.getInstance().getGroupDetail(new BaseCallback<GroupDetail>(context) {
            @Override
            public void onAPISuccess(GroupDetail group) {
                if (group != null) {
                    String icon = group.getGroup_icon_url();
                    RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGroup_id(), group.getName(),
                            TextUtils.isEmpty(icon) ? null : Uri.parse(icon)));
                }
                if (callback != null) {
                    callback.onFetched();
                }
            }
        }, groupId, false);
    }
}
