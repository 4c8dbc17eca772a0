/*
 * Event pairing a ChatContact with a boolean admin flag, both given to the constructor and each
 * replaceable by its own setter. The setter's parameter is named admin, so it can assign the field
 * without using this.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.ChatContact;

public class ChatContactChangeAdminEvent {

    private ChatContact chatContact;

    private boolean isAdmin;

    public ChatContactChangeAdminEvent(ChatContact chatContact, boolean isAdmin) {
        this.chatContact = chatContact;
        this.isAdmin = isAdmin;
    }

    public ChatContact getChatContact() {
        return chatContact;
    }

    public void setChatContact(ChatContact chatContact) {
        this.chatContact = chatContact;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

}
