/*
 * Builds the rows of a chat's album tab: loadAlbums fetches the chat's albums from the server, and
 * presentAlbums puts a made-up first row ahead of them that holds the image and video messages
 * from the local chat history. The server album count is kept in albumCount, which onAddClicked
 * reads to choose between the two view prompts, so the choice reflects the last presented list and
 * treats the count as 0 before any load.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import android.support.v4.app.Fragment;

import com.ixrivel.R;
import com.ixrivel.model.api.Album;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * Loads the chat's albums; row 0 is the chat album, the photos and videos sent in the chat. Adding
 * makes a new album while there is none, else adds to the existing ones.
 */
public class AlbumPresenter implements AlbumContract.Presenter {
    private final AlbumContract.View view;
    private final Fragment fragment;
    /**
     * Counts only server albums, not the chat-media row.
     */
    private int albumCount;

    public AlbumPresenter(AlbumContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadAlbums(final String targetId, final Conversation.ConversationType type, boolean refresh) {
        APIManager.getInstance().getAlbumList(new BaseCallback<ArrayList<Album>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<Album> albums) {
                // The reply can arrive after the fragment is detached, when getString in
                // presentAlbums would fail, so the result is dropped in that case.
                if (fragment.isAdded()) {
                    // A null list is shown as no albums rather than failing.
                    presentAlbums(targetId, type, albums == null ? new ArrayList<Album>() : albums);
                }
            }
        }, targetId, type.getName(), !refresh);
    }

    @Override
    public void presentAlbums(String targetId, Conversation.ConversationType type, ArrayList<Album> albums) {
        ArrayList<Message> media = new ArrayList<>();
        for (Message message : RongIMClient.getInstance().getHistoryMessages(type, targetId)) {
            if (message.getContent() instanceof CustomImageMessage || message.getContent() instanceof CustomVideoMessage) {
                media.add(message);
            }
        }
        Album chatAlbum = new Album();
        chatAlbum.setName(fragment.getString(R.string.chat_album_chat_media));
        chatAlbum.setMessages(media);
        ArrayList<Album> shown = new ArrayList<>();
        shown.add(chatAlbum);
        shown.addAll(albums);
        // Example: 3 server albums give 4 rows and a count of 3.
        albumCount = albums.size();
        view.showAlbumCount(albums.size());
        view.showAlbums(shown);
    }

    @Override
    public void onAddClicked() {
        if (albumCount == 0) {
            view.showPermissionRationale();
        } else {
            view.showPermissionDenied();
        }
    }
}
