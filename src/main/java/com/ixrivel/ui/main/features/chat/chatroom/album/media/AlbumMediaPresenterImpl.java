/*
 * Each list-based delete changes the caller's list in place, then hands a copy to show. show
 * leaves the screen once the copy is empty and otherwise redraws it with a flag that tells
 * messages from files. The overload taking a file and a message deletes only the message and
 * always leaves.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import com.ixrivel.model.api.AlbumFile;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * Deletes the shown item: a chat message from this device's chat, an album file from the list
 * shown; the screen closes when nothing is left.
 */
public class AlbumMediaPresenterImpl implements AlbumMediaContract.AlbumMediaPresenter {
    private final AlbumMediaContract.AlbumMediaView view;

    public AlbumMediaPresenterImpl(AlbumMediaContract.AlbumMediaView view) {
        this.view = view;
    }

    @Override
    public void deleteMedia(Message message, ArrayList<Message> messages) {
        // A null item changes nothing and keeps the screen as it is.
        if (message == null) {
            return;
        }
        // With no result callback, the list is updated without waiting for the deletion.
        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        messages.remove(message);
        show(new ArrayList<Object>(messages), true);
    }

    @Override
    public void deleteMedia(AlbumFile file, ArrayList<AlbumFile> files) {
        if (file == null) {
            return;
        }
        files.remove(file);
        show(new ArrayList<Object>(files), false);
    }

    @Override
    public void deleteMedia(AlbumFile file, Message message) {
        if (message != null) {
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        }
        view.goBack();
    }

    private void show(ArrayList<Object> data, boolean isMessage) {
        if (data.isEmpty()) {
            view.goBack();
        } else {
            view.showMediaList(data, isMessage);
        }
    }
}
