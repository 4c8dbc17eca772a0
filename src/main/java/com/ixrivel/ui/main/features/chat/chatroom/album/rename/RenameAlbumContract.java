/*
 * Declares the rename call and the view's answer, which carries the album returned by the server.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.rename;

import com.ixrivel.model.api.Album;

/** Renaming an album. */
public interface RenameAlbumContract {

    interface RenameAlbumViewContract {
        void onRenameSuccess(Album album);
    }

    interface RenameAlbumPresenterContract {
        void renameAlbum(String oldName, String newName, String albumId);
    }
}
