/*
 * Event carrying a ChatContact to remove, together with a flag telling whether the removal came
 * from the horizontal list. The constructor sets both values, and each can later be replaced
 * through its own setter. Neither value is checked, so a null contact is stored as given.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.ChatContact;

public class RemoveChatContactReceiverEvent {

    private ChatContact receiver;
    private boolean fromHorizontalList;

    public RemoveChatContactReceiverEvent(ChatContact receiver, boolean fromHorizontalList) {
        this.receiver = receiver;
        this.fromHorizontalList = fromHorizontalList;
    }

    public ChatContact getReceiver() {
        return receiver;
    }

    public void setReceiver(ChatContact receiver) {
        this.receiver = receiver;
    }

    public boolean isFromHorizontalList() {
        return fromHorizontalList;
    }

    public void setFromHorizontalList(boolean fromHorizontalList) {
        this.fromHorizontalList = fromHorizontalList;
    }
}
