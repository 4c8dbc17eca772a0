/* RongCloud IM stand-in (imkit): a conversation as a conversation-list row shows it. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final CharSequence summary;

    public UIConversation(Conversation conversation, String title, CharSequence summary) {
        this.conversation = conversation;
        this.title = title;
        this.summary = summary;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public CharSequence getConversationContent() {
        return summary;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public String getConversationSenderId() {
        return conversation.getSenderUserId();
    }
}
