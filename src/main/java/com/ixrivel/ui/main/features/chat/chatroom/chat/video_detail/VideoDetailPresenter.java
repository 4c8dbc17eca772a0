/*
 * Serves the video viewer from the IM's local history by message id.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.video_detail;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** Finds the message in its chat; deleting removes it from this device's chat and closes. */
public class VideoDetailPresenter implements VideoDetailContract.Presenter {
    private final VideoDetailContract.View view;

    public VideoDetailPresenter(VideoDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadMessage(Conversation.ConversationType type, String targetId, int messageId) {
        // Scans the history in order; the first match is bound, and an id not found there leaves
        // the page.
        for (Message message : RongIMClient.getInstance().getHistoryMessages(type, targetId)) {
            if (message.getMessageId() == messageId) {
                view.bindMessage(message);
                return;
            }
        }
        view.exitPage();
    }

    @Override
    public void deleteMessage(int messageId) {
        // The page is left right after asking for deletion, without a result callback.
        RongIM.getInstance().deleteMessages(new int[]{messageId}, null);
        view.exitPage();
    }
}
