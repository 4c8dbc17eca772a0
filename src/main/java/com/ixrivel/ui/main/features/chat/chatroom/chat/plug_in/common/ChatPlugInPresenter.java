/*
 * Turns local media files into chat messages in two steps: the API upload returns a URL, and that
 * URL becomes a custom photo or video message in the chosen chat. sendMedia is the caption-less
 * batch form. The camera plug-in also calls send directly, with a caption and an after step.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.common;

import android.app.Activity;

import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Uploads each file and sends it as a photo or (by its .mp4/.3gp/.mov name) a video message; the
 * caption goes with it.
 */
public class ChatPlugInPresenter implements ChatPlugInContract.ChatPresenter {
    private final Activity activity;

    public ChatPlugInPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void sendMedia(String targetId, Conversation.ConversationType type, ArrayList<String> paths) {
        for (String path : paths) {
            // Each path gets its own upload and send, with no caption and no after step.
            send(targetId, type, path, null, null);
        }
    }

    /** Uploads the file and sends it; then runs the step after, if any. */
    public void send(final String targetId, final Conversation.ConversationType type, final String path, final String caption,
                     final Runnable after) {
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(activity) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                // Without a response there is no URL, so nothing is sent and after is not run.
                if (data == null) {
                    return;
                }
                MessageContent content = isVideo(path) ? CustomVideoMessage.obtain(data.getUrl(), null, caption)
                        : CustomImageMessage.obtain(data.getUrl(), caption);
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
                if (after != null) {
                    after.run();
                }
            }
        }, path);
    }

    static boolean isVideo(String path) {
        // Lower-cased in Locale.US so the check ignores case the same way on every device locale;
        // for example, "CLIP.MOV" is a video and "a.jpg" a photo.
        String p = path.toLowerCase(Locale.US);
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov");
    }
}
