/*
 * Turns a CommentNotifyMessage into the one-line text shown for it. It picks a localized string
 * resource by the operation value and fills it with the operator's nickname and the event name.
 * Resources come from the application context that BaseApplication returns.
 */
package com.ixrivel.model.rongIM.notify.comment;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

/**
 * Registers this provider for CommentNotifyMessage, shown centered without portrait, sender-name
 * summary or progress.
 */
@ProviderTag(messageContent = CommentNotifyMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false, showProgress = false)
public class CommentNotifyMessageProvider extends BaseNotifyMessageProvider {

    @Override
    public String getContent(MessageContent data) {
        Context context = BaseApplication.getContext();
        // The cast holds because ProviderTag ties this provider to CommentNotifyMessage only.
        CommentNotifyMessage commentMessage = (CommentNotifyMessage) data;
        String result = "";

        // A JSON without "operation" returns "", because a switch on a null String throws
        // NullPointerException. Any other unknown value returns "".
        if (commentMessage.getOperation() == null) {
            return result;
        }
        // Both cases pass the nickname and then the event name, so operation "comment" with
        // nickname "Ann" and event "Run" formats the resource with ("Ann", "Run"). There is no
        // default branch, so an unmatched value keeps "".
        switch (commentMessage.getOperation()) {
            case CommentNotifyMessage.COMMENT:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_comment_on_event), commentMessage.getOperatorNickname(), commentMessage.getEvent_name());
                break;
            case CommentNotifyMessage.COMMENT_ON_COMMENT:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_comment_on_comment), commentMessage.getOperatorNickname(), commentMessage.getEvent_name());
                break;
        }

        return result;
    }
}
