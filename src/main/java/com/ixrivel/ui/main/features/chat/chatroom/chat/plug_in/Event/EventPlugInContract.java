package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

import com.ixrivel.model.EventPlugInItem;
import com.ixrivel.model.api.response.ShareableEvent;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** The event plug-in: pick one of the user's events and send its invitation into the chat. */
public interface EventPlugInContract {

    interface View {
        void showEvents(ArrayList<EventPlugInItem> events);

        void goBack();
    }

    interface Presenter {
        /** With a friend's id: the events both go to are listed first. */
        void loadEvents(String friendId);

        void searchEvents(String query);

        void sendEvent(String targetId, Conversation.ConversationType type, ShareableEvent event);
    }
}
