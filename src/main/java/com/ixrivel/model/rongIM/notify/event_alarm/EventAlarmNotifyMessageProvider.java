/*
 * Builds the one-line text shown for an event notice by reading its operation and event name and
 * filling a localized string resource with the name. The class annotation ties it to
 * EventAlarmNotifyMessage and centers the item, without portrait, progress or sender name.
 */
package com.ixrivel.model.rongIM.notify.event_alarm;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

/**
 * “活动类”通知的Item provider
 */
@ProviderTag(
        messageContent = EventAlarmNotifyMessage.class,
        centerInHorizontal = true,
        showSummaryWithName = false,
        showPortrait = false,
        showProgress = false)
public class EventAlarmNotifyMessageProvider extends BaseNotifyMessageProvider {

    /**
     * 实时显示提醒相关的通知
     *
     * @param messageContent 收到的消息实体。
     * @return 返回消息在会话列表中显示的内容。
     */
    @Override
    public String getContent(MessageContent messageContent) {

        Context context = BaseApplication.getContext();

        String content = "";
        EventAlarmNotifyMessage eventAlarmNotifyMessage = (EventAlarmNotifyMessage) messageContent;

        String eventName = eventAlarmNotifyMessage.getEvent_name();

        // Only the two RSVP operations take the RSVP template; the three start-datetime operations
        // and any other value fall through to the start template. For example, operation
        // PublicEventStartDatetimeAlarm with event name Picnic gives the start template formatted
        // with Picnic.
        if (eventAlarmNotifyMessage.getOperation().equals(EventAlarmNotifyMessage.EVENT_ALARM_ACTIVITY_RSVP) ||
                eventAlarmNotifyMessage.getOperation().equals(EventAlarmNotifyMessage.EVENT_ALARM_PRIVATE_RSVP)) {
            content = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.system_msg_event_alarm_event_rsvp), eventName);

        } else {
            content = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.system_msg_event_alarm_event_start), eventName);
        }

        // Both branches assign a formatted string, so the empty initial value is never what gets
        // returned.
        return content;
    }

}
