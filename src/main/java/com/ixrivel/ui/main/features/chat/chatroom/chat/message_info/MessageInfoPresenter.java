/*
 * Builds the read-status list for a message. The receivers are either one private chat partner or
 * the group's members fetched from the API. show then sorts them into read and delivered sections
 * by the IM's reader ids. The view gets one flat list in which a header row with no user precedes
 * its section.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.message_info;

import android.support.v4.app.Fragment;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.MessageInfoUser;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the receivers into "read by" (header 0) and "delivered" (header 1) from the IM's read
 * receipts; each user row follows its header.
 */
public class MessageInfoPresenter implements MessageInfoContract.Presenter {
    private static final int READ_HEADER = 0;
    private static final int DELIVERED_HEADER = 1;
    /**
     * The view type of every user row; the headers use 0 and 1.
     */
    private static final int USER_ROW = 3;

    private final MessageInfoContract.View view;
    private final Fragment fragment;

    public MessageInfoPresenter(MessageInfoContract.View view) {
        this.view = view;
        // The view must be a Fragment, or this cast throws; the fragment supplies the activity for
        // API callbacks and the isAdded check.
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadPrivateReadStatus(Message message, String targetId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        ArrayList<User> receivers = new ArrayList<>();
        // Falls back to the target id as the name, and to a null picture, when the IM has no
        // cached info for that user.
        receivers.add(new User(targetId, info != null ? info.getName() : targetId,
                info != null && info.getPortraitUri() != null ? info.getPortraitUri().toString() : null));
        show(message, receivers);
    }

    @Override
    public void loadGroupReadStatus(final Message message, String groupId) {
        APIManager.getInstance().getGroupMemberList(new BaseCallback<ArrayList<GroupMember>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<GroupMember> members) {
                ArrayList<User> receivers = new ArrayList<>();
                for (GroupMember member : members) {
                    User user = member.getUser_info();
                    // Members without user info are left out, and so is the current user, which
                    // leaves only other members as receivers.
                    if (user != null && !user.getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                        receivers.add(user);
                    }
                }
                // Skips the view update when the fragment has gone by the time the response
                // arrives.
                if (fragment.isAdded()) {
                    show(message, receivers);
                }
            }
        }, groupId);
    }

    private void show(Message message, ArrayList<User> receivers) {
        List<String> readers = RongIMClient.getInstance().getMessageReaders(message);
        ArrayList<MessageInfoUser> read = new ArrayList<>();
        ArrayList<MessageInfoUser> delivered = new ArrayList<>();
        for (User user : receivers) {
            (readers.contains(user.getUser_id()) ? read : delivered).add(row(USER_ROW, user));
        }
        ArrayList<MessageInfoUser> rows = new ArrayList<>();
        // Example: receivers A, B, C with readers [B] give header 0, B, header 1, A, C. An empty
        // section gets no header, so no receivers give an empty list.
        if (!read.isEmpty()) {
            rows.add(row(READ_HEADER, null));
            rows.addAll(read);
        }
        if (!delivered.isEmpty()) {
            rows.add(row(DELIVERED_HEADER, null));
            rows.addAll(delivered);
        }
        view.showUsers(rows);
    }

    private static MessageInfoUser row(int viewType, User user) {
        MessageInfoUser row = new MessageInfoUser();
        row.setView_type(viewType);
        row.setUser(user);
        return row;
    }
}
