/* RongCloud IM stand-in (imkit, the app's fork): a video message still uploading, by conversation and message id. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class PendingTempVideoMessage {
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final int pendingTempVideoMsgId;

    public PendingTempVideoMessage(String targetId, Conversation.ConversationType conversationType, int pendingTempVideoMsgId) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.pendingTempVideoMsgId = pendingTempVideoMsgId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public int getPendingTempVideoMsgId() {
        return pendingTempVideoMsgId;
    }
}
