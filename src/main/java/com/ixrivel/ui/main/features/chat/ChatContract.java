package com.ixrivel.ui.main.features.chat;

import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;

/**
 * The chat list tab's contract: what the screen shows (View) and what it asks of its presenter.
 */
public interface ChatContract {

    interface View {
        void showFriendRequestCount(int count);

        void openPersonalProfile(String userId);

        void openGroupProfile(String gid);

        void openEventProfile(String eventId);

        void filterConversationList(ArrayList<String> friendUserIdList, ArrayList<String> group_chat_list);

        void showUnreadCount(int unreadCount);
    }

    interface Presenter {
        void loadFriendRequestCount();

        /** Friends and groups, then the list shows only chats with them. */
        void loadChatLists();

        void reloadChatLists();

        /** Group names for the list's titles. */
        void retrieveGroupList();

        void loadUnreadCount();

        void onConversationMenuItemSelected(UIConversation conversation, CommonBottomSheetDialog dialog, int option, int position);
    }
}
