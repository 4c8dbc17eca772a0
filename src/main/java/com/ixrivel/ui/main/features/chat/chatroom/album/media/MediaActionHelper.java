/*
 * Picks the URL of what the media screen shows and offers it as plain text through the system
 * chooser.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.content.Intent;

import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;

import io.rong.imlib.model.Message;

/** Shares the shown photo or video's link through the system share sheet. */
final class MediaActionHelper {
    private MediaActionHelper() {
    }

    static void share(AlbumMediaActivity activity) {
        String url = null;
        // The current message takes priority over the current album file; a message whose content
        // is neither image nor video falls through to the file.
        Message message = activity.getCurrentMessage();
        if (message != null && message.getContent() instanceof CustomImageMessage) {
            url = ((CustomImageMessage) message.getContent()).getImgUrl();
        } else if (message != null && message.getContent() instanceof CustomVideoMessage) {
            url = ((CustomVideoMessage) message.getContent()).getVideoUrl();
        } else if (activity.getCurrentAlbumFile() != null) {
            url = activity.getCurrentAlbumFile().getUrl();
        }
        // With no URL found, nothing is started.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            // A null chooser title lets the system use its default one.
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    /** Sharing a link needs no permission, so there is nothing to resume. */
    static void handlePermissionsResult(AlbumMediaActivity activity, int requestCode, int[] grantResults) {
    }
}
