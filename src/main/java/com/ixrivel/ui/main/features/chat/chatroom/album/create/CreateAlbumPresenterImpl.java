/*
 * Creates an album in two steps: AlbumUploader uploads the photos one by one, and their URLs then
 * go to the server's create call with the name and the chat's id and type. On success,
 * UpdateAlbumListEvent is posted even if the screen is gone, and the view is told only while the
 * fragment is attached.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.create;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ixrivel.model.api.Album;
import com.ixrivel.model.event.UpdateAlbumListEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumUploader;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** Uploads the photos, then makes the album with them; the album tab then reloads. */
public class CreateAlbumPresenterImpl implements CreateAlbumContract.Presenter {
    private final CreateAlbumContract.View view;
    private final Fragment fragment;

    public CreateAlbumPresenterImpl(CreateAlbumContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void createAlbum(final String name, final String targetId, final Conversation.ConversationType type, ArrayList<Uri> photos) {
        AlbumUploader.uploadUris(fragment.getActivity(), photos, new AlbumUploader.Done() {
            @Override
            public void onUploaded(ArrayList<String> urls) {
                // Runs only after every upload has succeeded; an empty photo list reaches this
                // point at once with no URLs.
                APIManager.getInstance().createAlbum(new BaseCallback<Album>(fragment.getActivity()) {
                    @Override
                    public void onAPISuccess(Album album) {
                        EventBus.getDefault().post(new UpdateAlbumListEvent());
                        if (fragment.isAdded()) {
                            view.onCreateFinished();
                        }
                    }
                }, name, targetId, type.getName(), urls);
            }
        });
    }
}
