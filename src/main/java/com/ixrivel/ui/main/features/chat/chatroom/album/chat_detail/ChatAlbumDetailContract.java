/*
 * Declares how the chat album screen and its presenter talk: the presenter gets the chat's
 * messages and the user's picks, and it answers through the view's callbacks.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.chat_detail;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** The chat album: the photos and videos sent in the chat. */
public interface ChatAlbumDetailContract {

    interface View {
        void showAlbums(ArrayList<Object> dataList);

        void onSaveSuccess();

        void forwardMessages(ArrayList<Message> messages);
    }

    interface Presenter {
        void loadAlbums(ArrayList<Message> messages);

        /**
         * Takes the full message list, which the presenter changes, along with the picks.
         */
        void removeMessages(ArrayList<Message> messages, ArrayList<Object> selected);

        void saveMessages(ArrayList<Object> selected);

        void forwardSelected(ArrayList<Object> selected);
    }
}
