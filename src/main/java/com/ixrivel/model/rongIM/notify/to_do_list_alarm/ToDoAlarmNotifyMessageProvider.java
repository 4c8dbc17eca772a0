package com.ixrivel.model.rongIM.notify.to_do_list_alarm;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(messageContent = ToDoAlarmNotifyMessage.class,
        showProgress = false,
        showSummaryWithName = false,
        showPortrait = false,
        centerInHorizontal = true)
public class ToDoAlarmNotifyMessageProvider extends BaseNotifyMessageProvider {

    @Override
    public String getContent(MessageContent messageContent) {
        Context context = BaseApplication.getContext();
        ToDoAlarmNotifyMessage message = (ToDoAlarmNotifyMessage) messageContent;
        // The operation, nickname, timestamp and alarm value are not checked or used; a null list
        // name goes into the template unchanged.
        return String.format(Locale.getDefault(), context.getString(R.string.system_msg_to_do_alarm), message.getTodo_list_name());
    }
}
