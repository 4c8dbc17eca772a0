/*
 * Drives the chat list tab. It loads the friend list and puts each friend's name and avatar into
 * the Rong user cache. It then loads groups, stores new ones in the local box and the Rong group
 * cache, and asks the view to show only chats with those friends and groups. groupIds is shared
 * state: each group load fills it, and the long-press handler reads it to tell group chats from
 * event chats. The unread count is read synchronously from the client.
 */
package com.ixrivel.ui.main.features.chat;

import android.net.Uri;
import android.text.TextUtils;

import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.GroupEntity;
import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import io.objectbox.Box;

import java.util.ArrayList;

/**
 * The chat list tab's presenter: friend request count, the friends and groups the list is limited
 * to (their names go to the kit), the unread count and the long-press options.
 */
public class ChatPresenterImpl implements ChatContract.Presenter {
    private final ChatContract.View view;
    private final BaseFragment fragment;
    /**
     * Ids from the last successful group load. The list is empty until one arrives, so before then
     * every non-private conversation is treated as an event chat when its profile option is
     * chosen.
     */
    private final ArrayList<String> groupIds = new ArrayList<>();

    public ChatPresenterImpl(ChatContract.View view) {
        this.view = view;
        // The view must be a BaseFragment. Its activity backs every BaseCallback, and isAdded()
        // guards the view calls.
        this.fragment = (BaseFragment) view;
    }

    @Override
    public void loadFriendRequestCount() {
        APIManager.getInstance().getFriendRequestList(new BaseCallback<ArrayList<FriendRequest>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<FriendRequest> requests) {
                if (fragment.isAdded() && requests != null) {
                    view.showFriendRequestCount(requests.size());
                }
            }
        }, false);
    }

    @Override
    public void loadChatLists() {
        APIManager.getInstance().getFriendList(new BaseCallback<ArrayList<User>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(final ArrayList<User> friends) {
                final ArrayList<String> friendIds = new ArrayList<>();
                for (User friend : friends) {
                    friendIds.add(friend.getUser_id());
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUser_id(), friend.getDisplayNameOrNickName(),
                            TextUtils.isEmpty(friend.getProfile_pic_url()) ? null : Uri.parse(friend.getProfile_pic_url())));
                }
                // Groups are fetched only after the friends arrive, so the filter receives both
                // lists at once.
                loadGroups(friendIds);
            }
        }, false);
    }

    private void loadGroups(final ArrayList<String> friendIds) {
        APIManager.getInstance().getGroupList(new BaseCallback<ArrayList<GroupDetail>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<GroupDetail> groups) {
                // The list is cleared and refilled rather than appended to, so a group missing
                // from the latest response drops out of groupIds.
                groupIds.clear();
                groupIds.addAll(cacheGroups(groups));
                // friendIds is null when the call comes from retrieveGroupList. That path
                // refreshes groupIds and the caches but leaves the list filter as it is.
                if (friendIds != null && fragment.isAdded()) {
                    view.filterConversationList(friendIds, groupIds);
                }
            }
        }, false);
    }

    /**
     * Returns a new list of ids in server order. The caller copies it into the groupIds field.
     */
    private static ArrayList<String> cacheGroups(ArrayList<GroupDetail> groups) {
        ArrayList<String> groupIds = new ArrayList<>();
        for (GroupDetail group : groups) {
            groupIds.add(group.getGroup_id());
            // The groups are kept on the phone too, where the room, the pickers and the profiles look them up.
            Box<GroupEntity> stored = CalendarDbHelper.box(BaseApplication.getInstance(), GroupEntity.class);
            // Only groups not yet stored are inserted, so an already stored group's details are
            // not updated here. If the box is null, storage is skipped, but the id and the kit
            // cache are still updated.
            if (stored != null && !CalendarDbHelper.hasGroup(BaseApplication.getInstance(), group.getGroup_id())) {
                stored.put(new GroupEntity(group));
            }
            RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGroup_id(), group.getName(),
                    TextUtils.isEmpty(group.getGroup_icon_url()) ? null : Uri.parse(group.getGroup_icon_url())));
        }
        return groupIds;
    }

    @Override
    public void reloadChatLists() {
        loadChatLists();
    }

    @Override
    public void retrieveGroupList() {
        loadGroups(null);
    }

    @Override
    public void loadUnreadCount() {
        // Sums the unread messages in private, group and system conversations only.
        view.showUnreadCount(RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM));
    }

    @Override
    public void onConversationMenuItemSelected(UIConversation conversation, CommonBottomSheetDialog dialog, int option, int position) {
        // The sheet is dismissed first, even when there is no conversation to act on.
        dialog.dismiss();
        if (conversation == null) {
            return;
        }
        String targetId = conversation.getConversationTargetId();
        // Any option other than delete means "view profile". A private chat opens the user. A
        // target id found in groupIds opens the group. Any other target id, including one whose
        // group has not loaded yet, opens as an event.
        if (option == ChatListBehaviorListener.OPTION_DELETE) {
            RongIM.getInstance().removeConversation(conversation.getConversationType(), targetId);
        } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            view.openPersonalProfile(targetId);
        } else if (!groupIds.contains(targetId)) {
            view.openEventProfile(targetId);
        } else {
            view.openGroupProfile(targetId);
        }
    }
}
