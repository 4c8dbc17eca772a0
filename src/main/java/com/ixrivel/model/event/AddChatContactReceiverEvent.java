/*
 * Event carrying one ChatContact, given at construction and replaceable through the setter. The
 * reference is stored as passed, null included.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.ChatContact;

public class AddChatContactReceiverEvent {

    private ChatContact receiver;

    public AddChatContactReceiverEvent(ChatContact receiver) {
        this.receiver = receiver;
    }

    public ChatContact getReceiver() {
        return receiver;
    }

    public void setReceiver(ChatContact receiver) {
        this.receiver = receiver;
    }
}
