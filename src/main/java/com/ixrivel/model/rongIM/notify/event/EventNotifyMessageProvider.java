/*
 * Turns an EventNotifyMessage into the one-line text shown for it. It picks a localized string
 * resource by the operation value and fills it with the operator's nickname, the target user's
 * nickname, or both. Resources come from the application context that BaseApplication returns.
 */
package com.ixrivel.model.rongIM.notify.event;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

/**
 * Registers this provider for EventNotifyMessage, shown centered without portrait, sender-name
 * summary or progress.
 */
@ProviderTag(messageContent = EventNotifyMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false, showProgress = false)
public class EventNotifyMessageProvider extends BaseNotifyMessageProvider {

    @Override
    public String getContent(MessageContent data) {
        Context context = BaseApplication.getContext();
        // The cast holds because ProviderTag ties this provider to EventNotifyMessage only.
        EventNotifyMessage evnetMessage = (EventNotifyMessage) data;
        String result = "";

        // A JSON without "operation" returns "", because a switch on a null String throws
        // NullPointerException. Any other unknown value returns "".
        if (evnetMessage.getOperation() == null) {
            return result;
        }
        // The edit, delete, join and quit cases format their string with the operator nickname
        // alone. A target nickname that is set for these operations is ignored.
        switch (evnetMessage.getOperation()) {
            case EventNotifyMessage.EVENT_EDIT:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_edited), evnetMessage.getOperatorNickname());
                break;
            case EventNotifyMessage.EVENT_DELETED:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_deleted), evnetMessage.getOperatorNickname());
                break;
            case EventNotifyMessage.EVENT_JOIN:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_joined), evnetMessage.getOperatorNickname());
                break;
            case EventNotifyMessage.EVENT_QUIT:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_quited), evnetMessage.getOperatorNickname());
                break;
            // Passes the operator nickname first and the target nickname second. For example,
            // operator "Ann" removing "Bob" formats the resource with ("Ann", "Bob").
            case EventNotifyMessage.EVENT_DELETE_MEMBER:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_deleted_member), evnetMessage.getOperatorNickname(), evnetMessage.getTarget_user_nickname());
                break;
            // The role-change cases use only the target nickname, so the operator's name does not
            // appear in the text. There is no default branch, so any unmatched operation keeps "".
            case EventNotifyMessage.EVENT_TO_ADMIN:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_to_admin), evnetMessage.getTarget_user_nickname());
                break;
            case EventNotifyMessage.EVENT_TO_MEMBER:
                result = String.format(Locale.getDefault(), context.getString(R.string.system_msg_event_to_member), evnetMessage.getTarget_user_nickname());
                break;

        }

        return result;
    }
}
