/*
 * Turns a received poll alarm message into one line of text, shown centered with no portrait,
 * progress indicator or sender name, as the provider tag sets. getContent picks a format string by
 * the message's operation and fills in the poll name.
 */
package com.ixrivel.model.rongIM.notify.polling_alarm;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(messageContent = PollingAlarmNotifyMessage.class, showProgress = false, showPortrait = false, showSummaryWithName = false, centerInHorizontal = true)
public class PollingAlarmNotifyMessageProvider extends BaseNotifyMessageProvider {
    @Override
    public String getContent(MessageContent messageContent) {

        // Uses the application context, so the text can be built without a view or activity.
        Context context = BaseApplication.getContext();
        // Stays empty when operation matches neither constant.
        String msgStr = "";
        PollingAlarmNotifyMessage message = (PollingAlarmNotifyMessage) messageContent;
        if (message.getOperation().equals(PollingAlarmNotifyMessage.POLLING_ALARM_START_DATE)) {
            // The format string takes one argument, the poll name; Locale.getDefault governs any
            // locale-sensitive formatting.
            msgStr = String.format(Locale.getDefault(), context.getString(R.string.system_msg_polling_alarm), message.getPolling_name());
        } else if (message.getOperation().equals(PollingAlarmNotifyMessage.POLLING_ALARM_RSVP)) {
            msgStr = String.format(Locale.getDefault(), context.getString(R.string.system_msg_polling_alarm_rsvp), message.getPolling_name());
        }

        return msgStr;
    }
}
