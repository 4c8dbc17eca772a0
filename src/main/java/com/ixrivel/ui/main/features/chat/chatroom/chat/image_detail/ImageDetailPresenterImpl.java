/*
 * Feeds the photo viewer from the IM's local history, and handles deletion by rebuilding the shown
 * list without the deleted message.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.image_detail;

import com.ixrivel.model.rongIM.message.image.CustomImageMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** The chat's photo messages in order; deleting removes the message from this device's chat. */
public class ImageDetailPresenterImpl implements CustomImageDetailContract.ImageDetailPresenter {
    private final CustomImageDetailContract.ImageDetailView view;

    public ImageDetailPresenterImpl(CustomImageDetailContract.ImageDetailView view) {
        this.view = view;
    }

    @Override
    public void loadMessages(Conversation.ConversationType type, String targetId, int messageId) {
        ArrayList<Message> photos = new ArrayList<>();
        // Keeps only custom image messages, in the order the history returns them; messageId is
        // passed through unchanged so the view can open at the tapped photo.
        for (Message message : RongIMClient.getInstance().getHistoryMessages(type, targetId)) {
            if (message.getContent() instanceof CustomImageMessage) {
                photos.add(message);
            }
        }
        view.showMessages(photos, messageId);
    }

    @Override
    public void deleteMessage(Conversation.ConversationType type, String targetId, int messageId, ArrayList<Message> shown) {
        RongIM.getInstance().deleteMessages(new int[]{messageId}, null);
        // Rebuilt from the list the view was showing, not reloaded from history. Example: shown
        // ids 5, 7, 9 with 7 deleted leave 5, 9, opened at 5; deleting the only photo closes the
        // viewer.
        ArrayList<Message> left = new ArrayList<>();
        for (Message message : shown) {
            if (message.getMessageId() != messageId) {
                left.add(message);
            }
        }
        if (left.isEmpty()) {
            view.close();
        } else {
            view.showMessages(left, left.get(0).getMessageId());
        }
    }
}
