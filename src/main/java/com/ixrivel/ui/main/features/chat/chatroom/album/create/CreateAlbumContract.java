package com.ixrivel.ui.main.features.chat.chatroom.album.create;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** A new album in a chat, with its first photos. */
public interface CreateAlbumContract {

    interface View {
        void onCreateFinished();
    }

    interface Presenter {
        void createAlbum(String name, String targetId, Conversation.ConversationType type, ArrayList<Uri> photos);
    }
}
