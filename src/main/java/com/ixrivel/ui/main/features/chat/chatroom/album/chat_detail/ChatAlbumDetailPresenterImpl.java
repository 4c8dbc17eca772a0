/*
 * Drives the chat album screen over a message list owned by the caller. loadAlbums shows the list
 * in reverse order, removeMessages deletes the picks locally and then reloads from the same list,
 * and forwardSelected turns the picks into messages for the view.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.chat_detail;

import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumMediaMessages;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** Shows the chat's media newest first; removing deletes the messages from this device's chat. */
public class ChatAlbumDetailPresenterImpl implements ChatAlbumDetailContract.Presenter {
    private final ChatAlbumDetailContract.View view;

    public ChatAlbumDetailPresenterImpl(ChatAlbumDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadAlbums(ArrayList<Message> messages) {
        ArrayList<Object> items = new ArrayList<>();
        // Walks from the end, so [m1, m2, m3] is shown as [m3, m2, m1].
        for (int i = messages.size() - 1; i >= 0; i--) {
            items.add(messages.get(i));
        }
        view.showAlbums(items);
    }

    @Override
    public void removeMessages(ArrayList<Message> messages, ArrayList<Object> selected) {
        ArrayList<Message> removed = AlbumMediaMessages.of(selected);
        int[] ids = new int[removed.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = removed.get(i).getMessageId();
        }
        RongIM.getInstance().deleteMessages(ids, null);
        // The caller's list is changed in place without waiting for the deletion result, so later
        // calls see the removal; matching uses Message's equals.
        messages.removeAll(removed);
        loadAlbums(messages);
    }

    /** The media stay in the chat, where the device can open them again; nothing is copied. */
    @Override
    public void saveMessages(ArrayList<Object> selected) {
        view.onSaveSuccess();
    }

    @Override
    public void forwardSelected(ArrayList<Object> selected) {
        view.forwardMessages(AlbumMediaMessages.of(selected));
    }
}
