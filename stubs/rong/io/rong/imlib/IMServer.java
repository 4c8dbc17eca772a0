/*
 * RongCloud IM stand-in: the server side, kept in memory in this process. It checks chat tokens
 * with the backend stand-in that issued them, knows the members of each group, and holds every user's conversations
 * (messages, last message, unread count), so that messages sent by one signed-in user wait for the
 * other user until that user signs in on this device. RongIMClient is the device side.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IMServer {
    private static final IMServer INSTANCE = new IMServer();

    /** One conversation as one user holds it. */
    static final class Box {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();

        Box(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    private final Map<String, List<String>> groups = new HashMap<>();
    private final Map<String, Map<String, Box>> boxes = new HashMap<>();
    private int nextMessageId;
    private long lastTime;

    /** The sender id of notices that the backend sends; it keeps no copy and is in no group. */
    public static final String SYSTEM_USER = "__system__";

    static boolean isUser(String id) {
        return !SYSTEM_USER.equals(id);
    }

    public static IMServer get() {
        return INSTANCE;
    }

    /** How the server checks a chat token: the backend that issued it at sign-in answers. */
    public interface TokenChecker {
        /** The user id the token was issued to, or null. */
        String userOf(String token);
    }

    private TokenChecker checker;

    /** Lets the backend stand-in vouch for the chat tokens it hands out at sign-in. */
    public synchronized void setTokenChecker(TokenChecker checker) {
        this.checker = checker;
    }

    synchronized String userOf(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return checker == null ? null : checker.userOf(token);
    }

    /** Sets who is in a group chat (the backend stand-in calls this when a group or event chat changes). */
    public synchronized void setGroupMembers(String groupId, Collection<String> members) {
        groups.put(groupId, new ArrayList<>(members));
    }

    public synchronized List<String> getGroupMembers(String groupId) {
        List<String> members = groups.get(groupId);
        return members == null ? new ArrayList<String>() : new ArrayList<>(members);
    }

    /**
     * Stores a message in the sender's conversation and delivers it to each receiver's; returns
     * the sender's copy. A system sender (the backend) keeps no copy.
     */
    public Message send(String senderId, Conversation.ConversationType type, String targetId, String objectName,
                        byte[] data, String uId) {
        List<Message> delivered = new ArrayList<>();
        Message own = null;
        synchronized (this) {
            long time = Math.max(System.currentTimeMillis(), lastTime + 1);
            lastTime = time;
            List<String> receivers = new ArrayList<>();
            if (type == Conversation.ConversationType.GROUP) {
                List<String> members = groups.get(targetId);
                if (members == null || !members.contains(senderId) && isUser(senderId)) {
                    return null;
                }
                receivers.addAll(members);
                receivers.remove(senderId);
            } else {
                receivers.add(targetId);
            }
            if (isUser(senderId)) {
                own = store(senderId, type, targetId, senderId, objectName, data, uId, time, Message.MessageDirection.SEND);
            }
            String receiverTarget = type == Conversation.ConversationType.GROUP ? targetId : senderId;
            for (String receiver : receivers) {
                delivered.add(store(receiver, type, receiverTarget, senderId, objectName, data, uId, time,
                        Message.MessageDirection.RECEIVE));
            }
        }
        for (Message m : delivered) {
            RongIMClient.getInstance().onDelivered(m);
        }
        return own;
    }

    /** As send, sent by the server on the sender's behalf: the sender's own devices get their copy too. */
    public Message sendIncludingSender(String senderId, Conversation.ConversationType type, String targetId,
                                       String objectName, byte[] data) {
        Message own = send(senderId, type, targetId, objectName, data, null);
        if (own != null) {
            RongIMClient.getInstance().onDelivered(own);
        }
        return own;
    }

    private Message store(String owner, Conversation.ConversationType type, String targetId, String senderId,
                          String objectName, byte[] data, String uId, long time, Message.MessageDirection direction) {
        Box box = box(owner, type, targetId, true);
        Message m = new Message();
        m.setConversationType(type);
        m.setTargetId(targetId);
        m.setMessageId(++nextMessageId);
        m.setMessageDirection(direction);
        m.setSenderUserId(senderId);
        m.setSentTime(time);
        m.setReceivedTime(time);
        m.setObjectName(objectName);
        m.setContent(RongIMClient.decode(objectName, data));
        m.setObjectName(objectName);
        m.setUId(uId);
        m.setRead(direction == Message.MessageDirection.SEND);
        box.messages.add(m);
        box.conversation.setLatest(m);
        if (direction == Message.MessageDirection.RECEIVE && (RongIMClient.flagOf(objectName) & MessageTag.ISCOUNTED) != 0) {
            box.conversation.setUnreadMessageCount(box.conversation.getUnreadMessageCount() + 1);
        }
        return m;
    }

    synchronized Box box(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Box> own = boxes.get(owner);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<>();
            boxes.put(owner, own);
        }
        String key = type.getName() + "/" + targetId;
        Box box = own.get(key);
        if (box == null && create) {
            box = new Box(Conversation.obtain(type, targetId, null));
            own.put(key, box);
        }
        return box;
    }

    synchronized List<Box> boxes(String owner) {
        Map<String, Box> own = boxes.get(owner);
        return own == null ? new ArrayList<Box>() : new ArrayList<>(own.values());
    }

    /** The users (other than the sender) whose copy of the message with this uId is read. */
    public synchronized List<String> readers(String uId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Box>> own : boxes.entrySet()) {
            for (Box box : own.getValue().values()) {
                for (Message m : box.messages) {
                    if (uId != null && uId.equals(m.getUId()) && m.getMessageDirection() == Message.MessageDirection.RECEIVE
                            && m.isRead()) {
                        out.add(own.getKey());
                    }
                }
            }
        }
        return out;
    }

    synchronized void remove(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, Box> own = boxes.get(owner);
        if (own != null) {
            own.remove(type.getName() + "/" + targetId);
        }
    }
}
