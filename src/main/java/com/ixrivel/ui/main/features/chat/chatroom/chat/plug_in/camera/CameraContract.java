package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera;

import android.app.Activity;

import io.rong.imlib.model.Conversation;

/** The camera plug-in: send the photo or video just taken, with its caption. */
public interface CameraContract {

    interface CameraPlugInView {
        void close();

        void clearCaption();

        boolean canShowPreview();
    }

    interface CameraPresenter {
        void sendImage(String targetId, Conversation.ConversationType type, String filePath, String caption);

        void sendVideo(Activity activity, String targetId, Conversation.ConversationType type, String filePath, String caption);
    }
}
