/*
 * Splits a chat room between a view and a presenter. The view owns the kit's message list, the
 * reply bar and the selection mode. The presenter loads the other user or the group, keeps track
 * of group admins, and turns long-press options and replies into actions. Results come back to the
 * view through onUserLoaded and onGroupLoaded.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.util.Pair;

import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.User;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One chat room: its messages (with long-press options), replies, files and the group's members. */
public interface ChatRoomContract {

    interface View {
        void refreshMessageAdapter();

        void copyToClipboard(String content);

        void showMessageInfo(Message message);

        void hideReplyBar();

        void enterMultiSelectMode();

        void exitMultiSelectMode();

        void forwardMessage(Message message);

        void onVoiceToggle(boolean isVoiceToggle);

        void onUserLoaded(User userInfo);

        void onGroupLoaded(GroupDetail groupData);
    }

    interface Presenter {
        void loadUserInfo(String userId);

        void loadGroupMembers(String groupId);

        /**
         * Admin flags in buildAdminMap depend on this load having finished. Until it does, every
         * member maps to false.
         */
        void loadGroupAdmins(String groupId);

        /** Each member with whether it is an admin of the group. */
        HashMap<UserInfo, Boolean> buildAdminMap(ArrayList<UserInfo> members);

        /**
         * Keeps entries whose name contains the keyword, ignoring case. A null or empty keyword
         * keeps every entry. Order is preserved.
         */
        HashMap<UserInfo, Boolean> filterAdmins(HashMap<UserInfo, Boolean> members, String keyword);

        /**
         * option is an (id, label) pair whose id is one of ConversationBehaviorListener's OPTION_
         * constants.
         */
        void handleOption(ConversationFragment fragment, Message message, Pair<Integer, String> option);

        void deleteMessages(List<Message> messages);

        void sendFile(String targetId, Conversation.ConversationType type, String path, String fileName);

        void sendReply(String targetId, Conversation.ConversationType type, Message replyMessage, String content);
    }
}
