package com.ixrivel.model.rongIM.notify.to_do_list;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(messageContent = ToDoNotifyMessage.class,
        showProgress = false,
        showSummaryWithName = false,
        showPortrait = false,
        centerInHorizontal = true)
public class ToDoNotifyMessageProvider extends BaseNotifyMessageProvider {

    @Override
    public String getContent(MessageContent messageContent) {
        String notice = "";
        Context context = BaseApplication.getContext();
        // The cast depends on the ProviderTag binding above; any other content type passed in
        // would throw ClassCastException here.
        ToDoNotifyMessage message = (ToDoNotifyMessage) messageContent;
        // A null operation returns an empty notice, because switching on a null String throws
        // NullPointerException. A value matching none of the five constants falls through and an
        // empty notice is returned.
        if (message.getOperation() == null) {
            return notice;
        }
        // Example: an operation of "complete" selects system_msg_to_do_list_completed, with the
        // nickname as the first format argument and the list name as the second. Every case passes
        // the same two arguments in that order.
        switch (message.getOperation()) {
            case ToDoNotifyMessage.TO_DO_LIST_ACCEPT:
                notice = String.format(Locale.getDefault(), context.getString(R.string.system_msg_to_do_list_accepted), message.getOperatorNickname(), message.getTodo_list_name());
                break;
            case ToDoNotifyMessage.TO_DO_LIST_REJECT:
                notice = String.format(Locale.getDefault(), context.getString(R.string.system_msg_to_do_list_rejected), message.getOperatorNickname(), message.getTodo_list_name());
                break;
            case ToDoNotifyMessage.TO_DO_LIST_EDIT:
                notice = String.format(Locale.getDefault(), context.getString(R.string.system_msg_to_do_list_edited), message.getOperatorNickname(), message.getTodo_list_name());
                break;
            case ToDoNotifyMessage.TO_DO_LIST_DELETE:
                notice = String.format(Locale.getDefault(), context.getString(R.string.system_msg_to_do_list_deleted), message.getOperatorNickname(), message.getTodo_list_name());
                break;
            case ToDoNotifyMessage.TO_DO_LIST_COMPLETE:
                notice = String.format(Locale.getDefault(), context.getString(R.string.system_msg_to_do_list_completed), message.getOperatorNickname(), message.getTodo_list_name());
                break;
        }
        return notice;
    }
}
