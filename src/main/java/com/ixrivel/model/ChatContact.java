/*
 * One entry of a contact picker: a conversation type and target id, with the icon, title and
 * description shown for it, built either field by field or from a user.
 */
package com.ixrivel.model;

import io.rong.imlib.model.Conversation;
import java.io.Serializable;
import java.util.ArrayList;

public class ChatContact implements Serializable {

    // chat: the contact pickers build contacts from a chat or from a friend
    public ChatContact() {
    }

    /**
     * Fills every field at once; the string arguments are stored as given, null included.
     */
    public ChatContact(String targetId, Conversation.ConversationType conversationType, String icon, String title, String desc) {
        this.target_id = targetId;
        this.conversationType = conversationType;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    /**
     * A user becomes a private-chat contact: its id is the target, its profile picture the icon,
     * its display or nick name the title, and its username the description.
     */
    public ChatContact(com.ixrivel.model.api.User user) {
        this(user.getUser_id(), Conversation.ConversationType.PRIVATE, user.getProfile_pic_url(), user.getDisplayNameOrNickName(),
                user.getUsername());
    }

    private Conversation.ConversationType conversationType;
    private String desc;
    private String icon;
    /**
     * Paired with conversationType to name the chat the entry points at.
     */
    private String target_id;
    private String title;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
