/*
 * Renders a NoteNotifyMessage as one localized line of system text. getContent picks a format
 * string resource by operation code and fills it with the operator's nickname and the note's name,
 * using the default locale. The ProviderTag annotation ties this provider to NoteNotifyMessage and
 * sets how the notice is laid out.
 */
package com.ixrivel.model.rongIM.notify.note;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

/**
 * Centered notice with no portrait, no progress indicator and no sender name in the summary.
 */
@ProviderTag(
        messageContent = NoteNotifyMessage.class,
        showSummaryWithName = false,
        showPortrait = false,
        centerInHorizontal = true,
        showProgress = false)

public class NoteNotifyMessageProvider extends BaseNotifyMessageProvider{

    @Override
    public String getContent(MessageContent messageContent) {

        Context context = BaseApplication.getContext();
        NoteNotifyMessage message = (NoteNotifyMessage) messageContent;
        String operatorNickName = message.getOperatorNickname();
        String noteName = message.getNote_name();
        String operation = message.getOperation();
        // Stays empty for an operation code other than the three constants, since the switch has
        // no default branch.
        String messageContentString = "";

        // All three cases pass the same two arguments in the same order: operator nickname, then
        // note name. For operation "edit" by "Ann" on note "Plan", system_msg_note_edited is
        // filled with ("Ann", "Plan"). The group fields and ids carried by the message are not
        // used here.
        switch (operation) {
            case NoteNotifyMessage.NOTE_NOTIFY_CREATE:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_note_created), operatorNickName, noteName);
                break;
            case NoteNotifyMessage.NOTE_NOTIFY_EDIT:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_note_edited), operatorNickName, noteName);
                break;
            case NoteNotifyMessage.NOTE_NOTIFY_DELETE:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_note_deleted), operatorNickName, noteName);
                break;
        }


        return messageContentString;
    }
}
