package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.common;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** Sending picked photos and videos into a chat. */
public interface ChatPlugInContract {

    interface ChatPresenter {
        void sendMedia(String targetId, Conversation.ConversationType type, ArrayList<String> paths);
    }
}
