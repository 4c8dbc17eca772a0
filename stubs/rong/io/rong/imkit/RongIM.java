/*
 * RongCloud IM stand-in (imkit): the kit's entry point over RongIMClient. It keeps the registered
 * message providers, the user and group names the kit shows, the behaviour listeners the app sets,
 * and opens conversations the way the kit does: a rong://<package>/conversation/<type> view intent
 * that the app's MainActivity handles.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> PROVIDERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConversationListBehaviorListener listBehaviorListener;
    private static ConversationBehaviorListener behaviorListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the provider that draws the content class named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        PROVIDERS.put(tag.messageContent(), provider);
    }

    /** The provider registered for the content's class, or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentType) {
        return PROVIDERS.get(contentType);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        listBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return listBehaviorListener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    /** Calls the observer with the unread count of these types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                    final Conversation.ConversationType... types) {
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            private int last = -1;

            @Override
            public void onReceived(Message message) {
                int count = RongIMClient.getInstance().getUnreadCount(types);
                if (count != last) {
                    last = count;
                    observer.onCountChanged(count);
                }
            }
        });
        observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
    }

    /** The kit titles a conversation with the name it holds for the user or group. */
    private static Conversation titled(Conversation conversation) {
        if (conversation != null && conversation.getConversationTitle() == null) {
            Conversation.ConversationType type = conversation.getConversationType();
            String targetId = conversation.getTargetId();
            UserInfo user = type == Conversation.ConversationType.GROUP ? null : RongUserInfoManager.getInstance().getUserInfo(targetId);
            Group group = type == Conversation.ConversationType.GROUP ? RongUserInfoManager.getInstance().getGroupInfo(targetId) : null;
            conversation.setConversationTitle(user != null ? user.getName() : group != null ? group.getName() : null);
        }
        return conversation;
    }

    public void getConversation(final Conversation.ConversationType type, final String targetId,
                                final RongIMClient.ResultCallback<Conversation> callback) {
        final Conversation conversation = titled(RongIMClient.getInstance().getConversation(type, targetId));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversation);
            }
        });
    }

    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback,
                                    final Conversation.ConversationType... types) {
        final List<Conversation> list = RongIMClient.getInstance().getConversationList(types);
        for (Conversation conversation : list) {
            titled(conversation);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().sendMessage(message, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().deleteMessages(messageIds);
        if (callback != null) {
            callback.onSuccess(done);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId) {
        RongIMClient.getInstance().clearMessages(type, targetId);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        RongIMClient.getInstance().removeConversation(type, targetId);
    }

    public void getNotificationQuietHours(RongIMClient.GetNotificationQuietHoursCallback callback) {
        RongIMClient.getInstance().getNotificationQuietHours(callback);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes);
    }

    public void removeNotificationQuietHours() {
        RongIMClient.getInstance().removeNotificationQuietHours();
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = RongIMClient.getInstance().getConversation(type, targetId);
        if (callback != null) {
            callback.onSuccess(c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation c = RongIMClient.getInstance().openConversation(type, targetId);
        if (c != null) {
            c.setNotificationStatus(status);
        }
        if (callback != null && c == null) {
            callback.onError(RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT);
        } else if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title, 0);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title, 0);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, 0);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  long sentTime) {
        RongIMClient.getInstance().openConversation(type, targetId);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (sentTime > 0) {
            intent.putExtra("indexMessageTime", sentTime);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startCustomerServiceChat(Context context, String targetId, String title, CSCustomServiceInfo info) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, targetId, title, 0);
    }

}
