package com.ixrivel.ui.main.features.chat.chatroom.album.add;

import android.net.Uri;

import com.ixrivel.model.api.Album;

import java.util.ArrayList;

/** Adding picked photos to one or more albums. */
public interface AddToAlbumContract {

    interface View {
        void finishSending();
    }

    interface Presenter {
        void addPhotosToAlbums(ArrayList<Album> albums, ArrayList<Uri> photos);
    }
}
