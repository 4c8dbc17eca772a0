package com.ixrivel.ui.main.features.chat.chatroom.album;

import com.ixrivel.model.api.Album;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** A chat's album tab: the chat's own media first, then the albums made in it. */
public interface AlbumContract {

    interface View {
        void loadAlbums();

        void showAlbumCount(int count);

        void showAlbums(ArrayList<Album> albums);

        /** Adding starts a new album (pick photos for it). */
        void showPermissionRationale();

        /** Adding puts photos into existing albums. */
        void showPermissionDenied();
    }

    interface Presenter {
        void loadAlbums(String targetId, Conversation.ConversationType type, boolean refresh);

        void presentAlbums(String targetId, Conversation.ConversationType type, ArrayList<Album> albums);

        void onAddClicked();
    }
}
