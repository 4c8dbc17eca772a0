/*
 * Defines how the full-screen video viewer and its presenter talk: the presenter finds a message
 * by id in a chat or deletes it, and the view binds it or leaves.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.video_detail;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** One video message, full screen; deleting it. */
public interface VideoDetailContract {

    interface View {
        void bindMessage(Message message);

        void exitPage();
    }

    interface Presenter {
        void loadMessage(Conversation.ConversationType type, String targetId, int messageId);

        void deleteMessage(int messageId);
    }
}
