/*
 * Tells RongIM's conversation UI how to show UserNotifyMessage: centered, with no portrait, sender
 * name or progress, and always with one fixed welcome string resource, whatever the message fields
 * hold.
 */
package com.ixrivel.model.rongIM.notify.user;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = UserNotifyMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false, showProgress = false)
public class UserNotifyMessageProvider extends BaseNotifyMessageProvider {

    @Override
    public String getContent(MessageContent content) {
        return BaseApplication.getInstance().getString(R.string.system_msg_user_welcome);
    }
}
