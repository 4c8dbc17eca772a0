/*
 * Carries one chat search hit: the matched message text, the sender's id and name, when it was
 * sent, and which conversation it is in, by type and target id. It is a plain serializable holder
 * with no logic.
 */
package com.ixrivel.model;

import io.rong.imlib.model.Conversation;
import java.io.Serializable;
import java.util.ArrayList;

public class ChatSearchMessage implements Serializable {

    /**
     * Together with targetId, this identifies the conversation a hit belongs to.
     */
    private Conversation.ConversationType conversationType;
    private String message;
    private String name;
    private String senderUserId;
    /**
     * Held as a long number, unlike the string date-times of the device calendar model.
     */
    private long sentTime;
    private String targetId;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

}
