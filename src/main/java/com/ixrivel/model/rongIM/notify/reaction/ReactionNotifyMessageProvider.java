/*
 * Turns a received reaction message into one line of text, shown centered with no portrait,
 * progress indicator or sender name, as the provider tag sets. getContent chooses the event or
 * comment format string by operation and fills in who reacted and the event name.
 */
package com.ixrivel.model.rongIM.notify.reaction;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(messageContent = ReactionNotifyMessage.class, showProgress = false, showPortrait = false, showSummaryWithName = false, centerInHorizontal = true)
public class ReactionNotifyMessageProvider extends BaseNotifyMessageProvider {
    @Override
    public String getContent(MessageContent messageContent) {

        // Uses the application context, so the text can be built without a view or activity.
        Context context = BaseApplication.getContext();
        // Stays empty when operation matches neither constant.
        String msgStr = "";
        ReactionNotifyMessage message = (ReactionNotifyMessage) messageContent;
        if (message.getOperation().equals(ReactionNotifyMessage.REACTION_REACT_EVENT)) {
            // The format string takes two arguments in this order: the reacting user's nickname,
            // then the event name.
            msgStr = String.format(Locale.getDefault(), context.getString(R.string.system_msg_reaction_activity), message.getOperatorNickname(), message.getEvent_name());
        } else if (message.getOperation().equals(ReactionNotifyMessage.REACTION_REACT_COMMENT)) {
            // The comment case uses the same two arguments, the nickname then the event name, with
            // a different string resource.
            msgStr = String.format(Locale.getDefault(), context.getString(R.string.system_msg_reaction_comment), message.getOperatorNickname(), message.getEvent_name());
        }

        return msgStr;
    }
}
