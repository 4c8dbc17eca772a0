package com.ixrivel.chat;


import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewContract;
import com.ixrivel.ui.main.features.chat.create_new.friend.AddNewFriendContract;
import com.ixrivel.ui.main.features.chat.friend_request.ChangePhonePresenterImpl;
import com.ixrivel.ui.main.features.chat.friend_request.send.SendFriendRequestContract;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;

/**
 * Test helper: records what the chat presenters tell their screen (search results, sent requests,
 * received requests, friends, a made group) while those screens' own views are not built yet.
 */
public class ScreenStandIn extends BaseFragment implements AddNewFriendContract.AddNewFriendView, SendFriendRequestContract.View,
        ChangePhonePresenterImpl.FriendRequestView, CreateNewContract.CreateNewView,
        com.ixrivel.ui.main.features.chat.create_new.group.info.ChangePhonePresenterImpl.View2,
        com.ixrivel.ui.main.features.chat.profile.share_contact.ShareContactContract.View2,
        com.ixrivel.ui.main.features.chat.ChangePhonePresenterImpl.View2 {
    ArrayList<User> users;
    boolean noResults;
    boolean requestSent;
    ArrayList<FriendRequest> requests;
    ArrayList<User> friends;
    boolean groupMade;
    ConversationListFragment chatList;
    ArrayList<String> friendIds;
    ArrayList<String> groupIds;

    @Override
    public void openProfile(String userId) {
    }

    @Override
    public void openMyProfile() {
    }

    @Override
    public void showSearchPrompt() {
    }

    @Override
    public void showNoResults() {
        noResults = true;
    }

    @Override
    public void showUsers(ArrayList<User> users) {
        this.users = users;
    }

    @Override
    public void onRequestSent() {
        requestSent = true;
    }

    @Override
    public void goBack() {
        requestSent = true;
    }

    @Override
    public void showRequests(ArrayList<FriendRequest> requests) {
        this.requests = requests;
    }

    @Override
    public void showFriends(ArrayList<User> friends) {
        this.friends = friends;
    }

    @Override
    public void hideProgress() {
        groupMade = true;
    }

    @Override
    public void showChatContacts() {
    }

    @Override
    public void showFilteredContacts(ArrayList<ChatContact> contacts) {
    }

    @Override
    public void showFriendRequestCount(int count) {
    }

    @Override
    public void openPersonalProfile(String userId) {
    }

    @Override
    public void openGroupProfile(String gid) {
    }

    @Override
    public void openEventProfile(String eventId) {
    }

    /** As the chat list tab does: the kit's list keeps only chats with these friends and groups. */
    @Override
    public void filterConversationList(ArrayList<String> friendUserIdList, ArrayList<String> groupChatList) {
        friendIds = friendUserIdList;
        groupIds = groupChatList;
        if (chatList != null) {
            chatList.filterConversationList(friendUserIdList, groupChatList);
        }
    }

    @Override
    public void showUnreadCount(int unreadCount) {
    }
}
