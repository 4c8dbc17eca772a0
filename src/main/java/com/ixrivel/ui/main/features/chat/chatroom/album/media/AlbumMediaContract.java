/*
 * Declares the media screen's delete calls, one for each shape of list, and the view's two
 * answers: a new list to show, or leaving.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import com.ixrivel.model.api.AlbumFile;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** Full-screen album media: deleting the shown photo or video. */
public interface AlbumMediaContract {

    interface AlbumMediaView {
        void goBack();

        /**
         * isMessage tells whether data holds messages rather than album files.
         */
        void showMediaList(ArrayList<Object> data, boolean isMessage);
    }

    interface AlbumMediaPresenter {
        void deleteMedia(Message message, ArrayList<Message> messages);

        void deleteMedia(AlbumFile file, ArrayList<AlbumFile> files);

        void deleteMedia(AlbumFile file, Message message);
    }
}
