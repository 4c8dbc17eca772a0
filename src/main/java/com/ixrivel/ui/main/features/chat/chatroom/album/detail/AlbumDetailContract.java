/*
 * Declares how the single-album screen and its presenter talk: the presenter works from an album
 * id, or an album plus the user's picks, and answers through the view.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.detail;

import com.ixrivel.model.api.Album;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** One album: add photos, remove, save or forward the picked ones, delete the album. */
public interface AlbumDetailContract {

    interface View {
        /**
         * Receives the album as the server returned it after a change.
         */
        void updateAlbum(Album newAlbum);

        void onActionCompleted();

        void forwardMessages(ArrayList<Message> list);

        void onExit();
    }

    interface Presenter {
        void loadAlbum(String albumId);

        void addPhotos(String albumId, ArrayList<String> paths);

        void deleteAlbum(String albumId);

        void removeFiles(Album album, ArrayList<Object> selected);

        void saveFiles(ArrayList<Object> selected);

        void forwardFiles(ArrayList<Object> selected);
    }
}
