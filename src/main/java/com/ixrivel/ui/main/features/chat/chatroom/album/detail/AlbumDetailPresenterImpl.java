/*
 * Sends each change to one album to the server. Loading, adding and removing share the callback
 * built by updated, which posts UpdateAlbumListEvent so the album tab reloads and pushes the
 * returned album to the view. Adding uploads the photos first through AlbumUploader, and deleting
 * ends the screen through onExit. Saving and forwarding make no server call.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.detail;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Album;
import com.ixrivel.model.event.UpdateAlbumListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumMediaMessages;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumUploader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** Changes one album through the server; the album tab reloads after each change. */
public class AlbumDetailPresenterImpl implements AlbumDetailContract.Presenter {
    private final AlbumDetailContract.View view;
    private final Fragment fragment;

    public AlbumDetailPresenterImpl(AlbumDetailContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    /**
     * Builds a new callback for each call, since each request needs its own; the event is posted
     * even when the fragment is gone, the album is null, or the call was a plain load.
     */
    private BaseCallback<Album> updated() {
        return new BaseCallback<Album>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Album album) {
                EventBus.getDefault().post(new UpdateAlbumListEvent());
                // A null album leaves the view as it is.
                if (fragment.isAdded() && album != null) {
                    view.updateAlbum(album);
                }
            }
        };
    }

    @Override
    public void loadAlbum(String albumId) {
        APIManager.getInstance().getAlbumDetail(updated(), albumId);
    }

    @Override
    public void addPhotos(final String albumId, ArrayList<String> paths) {
        AlbumUploader.uploadPaths(fragment.getActivity(), paths, new AlbumUploader.Done() {
            @Override
            public void onUploaded(ArrayList<String> urls) {
                // Runs only after all uploads have succeeded, with the URLs in path order.
                APIManager.getInstance().addAlbumFiles(updated(), albumId, urls);
            }
        });
    }

    @Override
    public void deleteAlbum(String albumId) {
        APIManager.getInstance().deleteAlbum(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                EventBus.getDefault().post(new UpdateAlbumListEvent());
                if (fragment.isAdded()) {
                    view.onExit();
                }
            }
        }, albumId);
    }

    @Override
    public void removeFiles(Album album, ArrayList<Object> selected) {
        // Only album files among the picks give URLs, so picked chat messages are left out of the
        // request.
        APIManager.getInstance().removeAlbumFiles(updated(), album.getAlbum_id(), AlbumMediaMessages.urls(selected));
    }

    /** The files stay on the server, where the device can open them again; nothing is copied. */
    @Override
    public void saveFiles(ArrayList<Object> selected) {
        view.onActionCompleted();
    }

    @Override
    public void forwardFiles(ArrayList<Object> selected) {
        view.forwardMessages(AlbumMediaMessages.of(selected));
    }
}
