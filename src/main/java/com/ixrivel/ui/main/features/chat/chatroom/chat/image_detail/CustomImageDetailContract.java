/*
 * Defines how the full-screen photo viewer and its presenter talk: the presenter loads a chat's
 * photo messages or removes one, and the view shows a list starting at a given message id or
 * closes.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.image_detail;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** A chat's photos, full screen, starting at the one tapped; deleting one. */
public interface CustomImageDetailContract {

    interface ImageDetailView {
        void showMessages(ArrayList<Message> messages, int messageId);

        void close();
    }

    interface ImageDetailPresenter {
        void loadMessages(Conversation.ConversationType type, String targetId, int messageId);

        void deleteMessage(Conversation.ConversationType type, String targetId, int messageId, ArrayList<Message> shown);
    }
}
