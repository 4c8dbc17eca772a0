/*
 * Handles long presses on chat room messages for the Rong kit. Each long press records the message
 * and builds a list of (id, label) options. It shows them in a bottom sheet whose row clicks go to
 * the listener from setOptionListener. The chat room's presenter maps the chosen id to an action
 * in handleOption. The other callbacks return false, leaving taps, links and avatars to the kit.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;

/**
 * A chat room's message behaviour: a long press offers the message's options (copy for text, reply,
 * forward, delete, select, info) in a bottom sheet and remembers the message they are for.
 */
public class ConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
    /**
     * These ids fill the first slot of each option pair. handleOption switches on them, so the two
     * must stay in step.
     */
    public static final int OPTION_COPY = 0;
    public static final int OPTION_REPLY = 1;
    public static final int OPTION_FORWARD = 2;
    public static final int OPTION_DELETE = 3;
    public static final int OPTION_SELECT = 4;
    public static final int OPTION_INFO = 5;

    private final Context context;
    private BottomSheetItemListener optionListener;
    /**
     * The message from the latest long press, replaced on each one. It is null before any long
     * press.
     */
    private Message selectedMessage;

    public ConversationBehaviorListener(Context context) {
        this.context = context;
    }

    /**
     * Each new sheet takes the listener that is current when it is built. Setting a listener after
     * a long press does not reach a sheet already shown.
     */
    public void setOptionListener(BottomSheetItemListener listener) {
        optionListener = listener;
    }

    public Message getSelectedMessage() {
        return selectedMessage;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        selectedMessage = message;
        ArrayList<Pair<Integer, String>> options = new ArrayList<>();
        // Rows are added conditionally, so positions vary. A sent text message gets all six rows.
        // A received non-text message gets only reply, forward, delete and select.
        if (message.getContent() instanceof TextMessage) {
            options.add(new Pair<>(OPTION_COPY, this.context.getString(R.string.chat_room_option_copy)));
        }
        options.add(new Pair<>(OPTION_REPLY, this.context.getString(R.string.chat_room_option_reply)));
        options.add(new Pair<>(OPTION_FORWARD, this.context.getString(R.string.chat_room_option_forward)));
        options.add(new Pair<>(OPTION_DELETE, this.context.getString(R.string.chat_room_option_delete)));
        options.add(new Pair<>(OPTION_SELECT, this.context.getString(R.string.chat_room_option_select)));
        // Info is offered only for messages in the send direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            options.add(new Pair<>(OPTION_INFO, this.context.getString(R.string.chat_room_option_info)));
        }
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(this.context);
        dialog.setPairOptions(options);
        dialog.setListener(optionListener);
        dialog.show();
        // Returning true reports the long press as handled by this sheet.
        return true;
    }
}
