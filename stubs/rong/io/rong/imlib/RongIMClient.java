/*
 * RongCloud IM stand-in (imlib): the device side of the in-memory IM (see IMServer). It connects
 * with a token the backend stand-in issued, registers message types by their @MessageTag, sends
 * and receives messages, and answers conversation lists, histories and unread counts for the
 * signed-in user. Callbacks run on the main thread, as the real library's do.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"), NOT_IN_GROUP(22406, "not in group"),
        RC_MSG_RESP_TIMEOUT(30003, "not connected"), PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT,
            SERVER_INVALID
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** Told of each message that reaches the signed-in user, and of each change of a conversation. */
    public interface OnReceiveMessageListener {
        void onReceived(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConnectionStatusListener statusListener;

    static {
        registerMessageType(TextMessage.class);
    }

    private final List<OnReceiveMessageListener> receivers = new CopyOnWriteArrayList<>();
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String quietStart;
    private int quietSpan;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (TYPES) {
            TYPES.put(tag.value(), type);
        }
    }

    public static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    static int flagOf(String objectName) {
        Class<? extends MessageContent> type;
        synchronized (TYPES) {
            type = TYPES.get(objectName);
        }
        return type == null ? MessageTag.ISPERSISTED : type.getAnnotation(MessageTag.class).flag();
    }

    /** Builds the content of a registered type from its encoded bytes; null for an unknown type. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (TYPES) {
            type = TYPES.get(objectName);
        }
        if (type == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> c = type.getDeclaredConstructor(byte[].class);
            c.setAccessible(true);
            return c.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    public static void connect(final String token, final ConnectCallback callback) {
        final String userId = IMServer.get().userOf(token);
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                INSTANCE.currentUserId = userId;
                INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                INSTANCE.changed(null);
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Signs the user out of the IM; the user's conversations stay on the server. */
    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        changed(null);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receivers.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receivers.remove(listener);
    }

    /** A message reached a user's mailbox on the server: tell the listeners if that user is signed in here. */
    void onDelivered(final Message message) {
        if (message.getTargetId() != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (currentUserId != null && isOwn(message)) {
                        changed(message);
                    }
                }
            });
        }
    }

    private boolean isOwn(Message message) {
        IMServer.Box box = IMServer.get().box(currentUserId, message.getConversationType(), message.getTargetId(), false);
        return box != null && box.messages.contains(message);
    }

    private void changed(Message message) {
        for (OnReceiveMessageListener l : receivers) {
            l.onReceived(message);
        }
    }

    public void sendMessage(final Message message, final ResultCallback<Message> callback) {
        if (currentUserId == null || message.getContent() == null || message.getTargetId() == null) {
            error(callback, currentUserId == null ? ErrorCode.RC_MSG_RESP_TIMEOUT : ErrorCode.PARAMETER_ERROR);
            return;
        }
        String objectName = objectNameOf(message.getContent().getClass());
        Message own = IMServer.get().send(currentUserId, message.getConversationType(), message.getTargetId(), objectName,
                message.getContent().encode(), UUID.randomUUID().toString());
        if (own == null) {
            error(callback, ErrorCode.NOT_IN_GROUP);
            return;
        }
        changed(own);
        if (callback != null) {
            callback.onSuccess(own);
        }
    }

    private static void error(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            callback.onError(code);
        }
    }

    /** The signed-in user's conversations of the given types, latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        if (currentUserId == null) {
            return out;
        }
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        for (IMServer.Box box : IMServer.get().boxes(currentUserId)) {
            if (types.length == 0 || wanted.contains(box.conversation.getConversationType())) {
                out.add(box.conversation);
            }
        }
        Collections.sort(out, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return out;
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        IMServer.Box box = currentUserId == null ? null : IMServer.get().box(currentUserId, type, targetId, false);
        return box == null ? null : box.conversation;
    }

    /** Opens (or finds) a conversation of the signed-in user, e.g. before its first message. */
    public Conversation openConversation(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? null : IMServer.get().box(currentUserId, type, targetId, true).conversation;
    }

    /** The conversation's messages, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        IMServer.Box box = currentUserId == null ? null : IMServer.get().box(currentUserId, type, targetId, false);
        if (box == null) {
            return new ArrayList<>();
        }
        synchronized (IMServer.get()) {
            return new ArrayList<>(box.messages);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        IMServer.Box box = currentUserId == null ? null : IMServer.get().box(currentUserId, type, targetId, false);
        if (box != null && box.conversation.getUnreadMessageCount() > 0) {
            synchronized (IMServer.get()) {
                for (Message m : box.messages) {
                    m.setRead(true);
                }
                box.conversation.setUnreadMessageCount(0);
            }
            changed(null);
        }
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation c : getConversationList(types)) {
            if (c.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                count += c.getUnreadMessageCount();
            }
        }
        return count;
    }

    /** Deletes the signed-in user's copies of the messages with these ids. */
    public boolean deleteMessages(int[] messageIds) {
        if (currentUserId == null) {
            return false;
        }
        synchronized (IMServer.get()) {
            for (IMServer.Box box : IMServer.get().boxes(currentUserId)) {
                for (Iterator<Message> it = box.messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int wanted : messageIds) {
                        if (id == wanted) {
                            it.remove();
                        }
                    }
                }
                if (!box.messages.isEmpty()) {
                    box.conversation.setLatest(box.messages.get(box.messages.size() - 1));
                }
            }
        }
        changed(null);
        return true;
    }

    public void clearMessages(Conversation.ConversationType type, String targetId) {
        IMServer.Box box = currentUserId == null ? null : IMServer.get().box(currentUserId, type, targetId, false);
        if (box != null) {
            synchronized (IMServer.get()) {
                box.messages.clear();
                box.conversation.setUnreadMessageCount(0);
            }
            changed(null);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        if (currentUserId != null) {
            IMServer.get().remove(currentUserId, type, targetId);
            changed(null);
        }
    }

    /** Who has read a message the signed-in user sent (read receipts). */
    public List<String> getMessageReaders(Message message) {
        return IMServer.get().readers(message.getUId());
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        quietStart = startTime;
        quietSpan = spanMinutes;
    }

    public void getNotificationQuietHours(GetNotificationQuietHoursCallback callback) {
        callback.onSuccess(quietStart, quietSpan);
    }

    public void removeNotificationQuietHours() {
        quietStart = null;
        quietSpan = 0;
    }
}
