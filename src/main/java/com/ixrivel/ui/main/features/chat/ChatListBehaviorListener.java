/*
 * Handles taps and long presses in the chat list for the Rong kit. A long press records the
 * conversation and shows its options in a bottom sheet. When a row is chosen, the listener records
 * that row's position and then passes the click to the listener given to
 * setOnMenuItemClickListener. The presenter then reads getSelectedConversation to act. Returning
 * false from the click callbacks leaves ordinary taps to the kit.
 */
package com.ixrivel.ui.main.features.chat;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.ixrivel.R;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * The chat list's behaviour: a tap opens the chat (the kit does it), a long press offers the
 * conversation's options in a bottom sheet and remembers which conversation they are for.
 */
public class ChatListBehaviorListener implements RongIM.ConversationListBehaviorListener {
    /**
     * These option ids fill the first slot of each pair in the sheet. The presenter acts on
     * OPTION_DELETE and treats any other value as "view profile".
     */
    public static final int OPTION_VIEW_PROFILE = 0;
    public static final int OPTION_DELETE = 1;

    private final Context context;
    private BottomSheetItemListener menuItemClickListener;
    private UIConversation selectedConversation;
    /**
     * Stays -1 until a row is picked. It then holds the row's position in the sheet, not the
     * option id.
     */
    private int selectedItem = -1;

    public ChatListBehaviorListener(Context context) {
        this.context = context;
    }

    public void setOnMenuItemClickListener(BottomSheetItemListener listener) {
        menuItemClickListener = listener;
    }

    public UIConversation getSelectedConversation() {
        return selectedConversation;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        // Returning true reports the avatar long press as handled, so the kit's own handling is
        // not used.
        return true;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        selectedConversation = uiConversation;
        // The sheet is built with the context from the constructor, not the one the kit passes in.
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(this.context);
        ArrayList<Pair<Integer, String>> options = new ArrayList<>();
        // System conversations have no profile to open, so they get only the delete row.
        if (uiConversation.getConversationType() != Conversation.ConversationType.SYSTEM) {
            options.add(new Pair<>(OPTION_VIEW_PROFILE, this.context.getString(R.string.chat_list_option_view_profile)));
        }
        options.add(new Pair<>(OPTION_DELETE, this.context.getString(R.string.chat_list_option_delete)));
        dialog.setPairOptions(options);
        dialog.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog d, int position) {
                // The value is a row index. It matches the OPTION_ ids when the profile row is
                // present. For a system conversation, the only row is delete, at position 0.
                selectedItem = position;
                if (menuItemClickListener != null) {
                    menuItemClickListener.onItemClick(d, position);
                }
            }
        });
        dialog.show();
        return true;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }
}
