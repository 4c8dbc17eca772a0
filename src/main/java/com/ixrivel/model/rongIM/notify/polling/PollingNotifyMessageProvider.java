package com.ixrivel.model.rongIM.notify.polling;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(
        messageContent = PollingNotifyMessage.class,
        showProgress = false,
        showPortrait = false,
        showSummaryWithName = false,
        centerInHorizontal = true)

public class PollingNotifyMessageProvider extends BaseNotifyMessageProvider {

    @Override
    public String getContent(MessageContent messageContent) {

        Context context = BaseApplication.getInstance();
        PollingNotifyMessage notifyMessage = (PollingNotifyMessage)messageContent;
        String msg = "";

        // A null operation leaves the summary empty, because a switch on a null String throws. Each
        // resource is formatted with the operator nickname first and the poll name second.
        // Translations must keep that order or use positional arguments such as %2$s. Unknown
        // operations leave the summary empty.
        if (notifyMessage.getOperation() == null) {
            return msg;
        }
        switch (notifyMessage.getOperation()) {
            case PollingNotifyMessage.POLLING_NOTIFY_OPERATION_EDIT:
                msg = String.format(Locale.getDefault(), context.getString(R.string.system_msg_polling_edit), notifyMessage.getOperatorNickname(), notifyMessage.getPolling_name());
                break;
            case PollingNotifyMessage.POLLING_NOTIFY_OPERATION_DELETE:
                msg = String.format(Locale.getDefault(), context.getString(R.string.system_msg_polling_delete), notifyMessage.getOperatorNickname(), notifyMessage.getPolling_name());
                break;
            case PollingNotifyMessage.POLLING_NOTIFY_OPERATION_END:
                msg = String.format(Locale.getDefault(), context.getString(R.string.system_msg_polling_end), notifyMessage.getOperatorNickname(), notifyMessage.getPolling_name());
                break;
            case PollingNotifyMessage.POLLING_NOTIFY_OPERATION_POLL:
                msg = String.format(Locale.getDefault(), context.getString(R.string.system_msg_polling_poll), notifyMessage.getOperatorNickname(), notifyMessage.getPolling_name());
                break;
            default:
                break;
        }

        return msg;
    }
}
