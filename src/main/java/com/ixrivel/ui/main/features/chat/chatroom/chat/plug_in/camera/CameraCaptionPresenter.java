/*
 * Hands photo and video sends to a shared ChatPlugInPresenter, together with a step that clears
 * the caption and closes the camera once the message is sent.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera;

import android.app.Activity;

import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.common.ChatPlugInPresenter;

import io.rong.imlib.model.Conversation;

/** Sends the captured photo or video with its caption, then closes the camera. */
public class CameraCaptionPresenter implements CameraContract.CameraPresenter {
    private final CameraContract.CameraPlugInView view;
    private final ChatPlugInPresenter sender;

    public CameraCaptionPresenter(CameraContract.CameraPlugInView view) {
        this.view = view;
        // The view must be an Activity; the cast throws otherwise.
        this.sender = new ChatPlugInPresenter((Activity) view);
    }

    @Override
    public void sendImage(String targetId, Conversation.ConversationType type, String filePath, String caption) {
        sender.send(targetId, type, filePath, caption, closer());
    }

    @Override
    public void sendVideo(Activity activity, String targetId, Conversation.ConversationType type, String filePath, String caption) {
        sender.send(targetId, type, filePath, caption, closer());
    }

    /**
     * Runs only from the upload's success path, after sending; a null upload response sends
     * nothing and leaves the camera open.
     */
    private Runnable closer() {
        return new Runnable() {
            @Override
            public void run() {
                view.clearCaption();
                view.close();
            }
        };
    }
}
