/*
 * Uploads the picked photos once, then adds the same URL list to each chosen album through the
 * recursive addTo, one server call after another. When the album list runs out, it posts
 * UpdateAlbumListEvent so the album tab reloads, then closes the screen through finishSending if
 * the fragment is still attached.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.add;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Album;
import com.ixrivel.model.event.UpdateAlbumListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumUploader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** Uploads the photos once, then adds them to each chosen album in turn. */
public class AddToAlbumPresenterImpl implements AddToAlbumContract.Presenter {
    private final AddToAlbumContract.View view;
    private final Fragment fragment;

    public AddToAlbumPresenterImpl(AddToAlbumContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void addPhotosToAlbums(final ArrayList<Album> albums, ArrayList<Uri> photos) {
        AlbumUploader.uploadUris(fragment.getActivity(), photos, new AlbumUploader.Done() {
            @Override
            public void onUploaded(ArrayList<String> urls) {
                // Copying keeps the caller's album list, such as a selection held by an adapter,
                // intact while addTo removes heads from it.
                addTo(new ArrayList<>(albums), urls);
            }
        });
    }

    private void addTo(final ArrayList<Album> albums, final ArrayList<String> urls) {
        // With no albums chosen, the photos are still uploaded and this branch then runs at once.
        if (albums.isEmpty()) {
            EventBus.getDefault().post(new UpdateAlbumListEvent());
            if (fragment.isAdded()) {
                view.finishSending();
            }
            return;
        }
        Album album = albums.remove(0);
        APIManager.getInstance().addAlbumFiles(new BaseCallback<Album>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Album data) {
                // Only a success moves on to the next album; the same URLs are sent to each.
                addTo(albums, urls);
            }
        }, album.getAlbum_id(), urls);
    }
}
