/*
 * Converts a mixed list of picked album items into the forms that forwarding and server calls
 * take: of keeps existing chat messages and wraps each album file in a new message, while urls
 * collects only the album files' URLs. Both methods drop items of any other type.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** Album items as chat messages (to forward them): a chat message stays, an album file becomes one. */
public final class AlbumMediaMessages {
    private AlbumMediaMessages() {
    }

    public static ArrayList<Message> of(ArrayList<Object> items) {
        ArrayList<Message> messages = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Message) {
                messages.add((Message) item);
            } else if (item instanceof AlbumFile) {
                AlbumFile file = (AlbumFile) item;
                // The new message carries only its content, built from the file URL; no id or
                // conversation is set here.
                Message message = new Message();
                // A file type equal to "2" gets video content, and any other type gets image
                // content.
                message.setContent("2".equals(file.getFile_type()) ? CustomVideoMessage.obtain(file.getUrl(), null, null)
                        : CustomImageMessage.obtain(file.getUrl(), null));
                messages.add(message);
            }
        }
        return messages;
    }

    /** The URLs of the album files among the items. */
    public static ArrayList<String> urls(ArrayList<Object> items) {
        ArrayList<String> urls = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof AlbumFile) {
                urls.add(((AlbumFile) item).getUrl());
            }
        }
        return urls;
    }
}
