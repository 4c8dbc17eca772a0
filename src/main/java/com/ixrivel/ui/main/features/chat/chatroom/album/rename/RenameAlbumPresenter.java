/*
 * Sends a new album name to the server. On success, it posts UpdateAlbumListEvent so the album tab
 * reloads, then hands the returned album to the view while the fragment is attached.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.rename;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Album;
import com.ixrivel.model.event.UpdateAlbumListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import org.greenrobot.eventbus.EventBus;

/** Renames the album unless the name is unchanged. */
public class RenameAlbumPresenter implements RenameAlbumContract.RenameAlbumPresenterContract {
    private final RenameAlbumContract.RenameAlbumViewContract view;
    private final Fragment fragment;

    public RenameAlbumPresenter(RenameAlbumContract.RenameAlbumViewContract view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void renameAlbum(String oldName, String newName, String albumId) {
        // newName must not be null; an unchanged name makes no call, and the view hears nothing.
        if (newName.equals(oldName)) {
            return;
        }
        APIManager.getInstance().renameAlbum(new BaseCallback<Album>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Album album) {
                EventBus.getDefault().post(new UpdateAlbumListEvent());
                if (fragment.isAdded()) {
                    view.onRenameSuccess(album);
                }
            }
        }, albumId, newName);
    }
}
