/*
 * Builds the one-line text shown for a friendship notice, choosing a localized string resource by
 * the operation value. The annotation ties it to FriendShipNotifyMessage and centers the item,
 * without portrait, progress or sender name.
 */
package com.ixrivel.model.rongIM.notify.friendship;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

/**
 * “好友关系”通知的Item provider
 */
@ProviderTag(
        messageContent = FriendShipNotifyMessage.class,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showPortrait = false,
        showProgress = false )
public class FriendShipNotifyMessageProvider extends BaseNotifyMessageProvider {

    /**
     * 实时显示提醒相关的通知
     *
     * @param messageContent 收到的消息实体。
     * @return 返回消息在会话列表中显示的内容。
     */
    @Override
    public String getContent(MessageContent messageContent) {

        Context context = BaseApplication.getContext();

        String notifyContent = "";
        FriendShipNotifyMessage friendShipNotifyMessage = (FriendShipNotifyMessage) messageContent;

        // receive fills the request template with the operator's nickname, so a nickname of Ana
        // gives that template with Ana put in.
        if (friendShipNotifyMessage.getOperation().equals(FriendShipNotifyMessage.FRIENDSHIP_OPERATION_RECEIVE)) {
            String nickname = friendShipNotifyMessage.getOperatorNickname();
            String friendRequest = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.system_msg_friendship_receive), nickname);

            notifyContent = friendRequest;
        } else if (friendShipNotifyMessage.getOperation().equals(FriendShipNotifyMessage.FRIENDSHIP_ACCEPT)) {
            // accept uses a fixed string that names no one.
            notifyContent = context.getString(R.string.system_msg_friendship_accept);
        }

        // Any other operation returns the empty string set above.
        return notifyContent;
    }

}
