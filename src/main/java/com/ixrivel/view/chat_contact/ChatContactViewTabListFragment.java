/*
 * Shows one tab of chat contacts whose rows depend on the position argument. Tab 0 lists private
 * conversations with users from getFriendList plus conversations of local groups of type 1, tab 1
 * lists conversations of groups of any other type, and tab 2 lists the friends themselves.
 * onCreateView reads the arguments, builds the adapter and list, then starts the load for that
 * position. Each load clears the shared chatContacts buffer, fills it in an asynchronous callback
 * and hands it to the adapter. An optional ChatContactSelection supplies excluded users and
 * conversations and a friend-list listener, and the public methods forward the host's changes to
 * the adapter.
 */
package com.ixrivel.view.chat_contact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.GroupEntity;
import com.ixrivel.db.UserEntity;
import com.ixrivel.db.GroupEntityColumns;
import com.ixrivel.db.UserEntityColumns;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.view.EmptyResultView;
import com.ixrivel.view.EmptyViewRecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatContactViewTabListFragment extends BaseFragment {

    @BindView(R.id.rv_chat_contact)
    EmptyViewRecyclerView rv_chat_contact;
    @BindView(R.id.empty_view)
    EmptyResultView empty_view;

    Unbinder unbinder;
    /**
     * Tab index from the arguments; it picks both the empty-view text and which load runs (0, 1 or
     * 2; any other value loads nothing).
     */
    private int position;

    /**
     * Shared buffer filled by whichever load callback runs; each load clears it first and passes
     * it to the adapter once filled.
     */
    private ArrayList<ChatContact> chatContacts = new ArrayList<>();
    private ChatContactViewTabListRecyclerViewAdapter adapter;

    /**
     * These defaults are overwritten in onCreateView, where a missing argument reads as false, not
     * true.
     */
    private boolean showSelectIcon = true;
    private boolean showAdminButton = false;

    /**
     * Stays null unless setSelection is called; every filter below treats null as no exclusions.
     */
    private ChatContactSelection selection = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_chat_contact_tab_list, container, false);
        // Needs arguments set as newInstance does; without them getArguments() returns null and
        // this line fails.
        position = getArguments().getInt("position");
        // Binding has to come before initRecyclerView, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        showSelectIcon = getArguments().getBoolean("showSelectIcon");
        showAdminButton = getArguments().getBoolean("showAdminButton");

        initRecyclerView();
        // Runs after initRecyclerView because every load callback writes into the adapter.
        loadContacts();
        return rootView;
    }

    private void initRecyclerView() {
        adapter = new ChatContactViewTabListRecyclerViewAdapter(getBaseActivity(), showSelectIcon);
        // Without setSelection before the view is created, no excluded users are set.
        if (selection != null) {
            adapter.setExcludedUsers(selection.getExcludedUsers());
        }
        adapter.setShowAdmin(showAdminButton);

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        // Position 0 keeps the empty view's own text.
        if (position == 1) {
            empty_view.setText(getString(R.string.tab_event_empty));
        } else if (position == 2) {
            empty_view.setText(getString(R.string.tab_friend_empty));
        }
        rv_chat_contact.setEmptyView(empty_view);
        rv_chat_contact.setAdapter(adapter);
        rv_chat_contact.setLayoutManager(layoutManager);
        RecyclerViewUtil.disableItemAnimations(rv_chat_contact);
        RecyclerViewUtil.addDivider(rv_chat_contact, layoutManager);
    }

    private void loadContacts() {
        // Each case starts an asynchronous load and returns at once; rows appear only when its
        // callback fires.
        switch (position) {
            case 0:
                APIManager.getInstance().getFriendList(new BaseCallback<ArrayList<User>>(getBaseActivity()) {
                    @Override
                    public void onAPISuccess(ArrayList<User> friends) {
                        loadConversationsForUsers(friends);
                    }
                }, false);
                break;
            case 1:
                loadGroupConversations();
                break;
            case 2:
                loadFriendContacts();
                break;
            default:
                break;
        }
    }

    /**
     * Restricts the IM query to PRIVATE and GROUP types. A private conversation is kept only when
     * its target is among users and is not a reserved id; a group conversation only when its local
     * group has type 1 and the adapter has not removed it.
     */
    private void loadConversationsForUsers(ArrayList<User> users) {
        chatContacts.clear();
        // contains on this list is a linear scan, so n users and m conversations cost up to n·m
        // comparisons.
        ArrayList<String> userIds = new ArrayList<>();
        for (User user : users) {
            userIds.add(user.getUser_id());
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object conversations) {
                // The raw result is cast unchecked to a conversation list.
                handleConversations((List<Conversation>) conversations);
            }

            public void handleConversations(List<Conversation> conversations) {
                if (conversations != null) {
                    LogUtil.log("conversations size : " + conversations.size());
                    for (Conversation conversation : conversations) {
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            // Skip reserved target ids and users outside the given list
                            if (!conversation.getTargetId().equals("7f745e52ba8c0d531cb9")
                                    && !conversation.getTargetId().equals("__system__")
                                    && !conversation.getTargetId().equals("-10")
                                    && userIds.contains(conversation.getTargetId())) {
                                // Prefers the locally stored user for picture and names, and falls
                                // back to the conversation's own fields when none is stored.
                                UserEntity userEntity = CalendarDbHelper.getUser(BaseApplication.getInstance(), conversation.getTargetId());
                                if (userEntity == null) {
                                    Pair<Conversation.ConversationType, String> pair = new Pair<>(conversation.getConversationType(), conversation.getTargetId());
                                    // Exclusions are keyed by (type, target id) pairs, matched on
                                    // both fields by Pair equality.
                                    if (selection == null || !selection.getExcludedConversations().contains(pair)) {
                                        chatContacts.add(new ChatContact(conversation.getTargetId(), conversation.getConversationType(), conversation.getPortraitUrl(), conversation.getConversationTitle(), conversation.getSenderUserName()));
                                    }
                                } else {
                                    Pair<Conversation.ConversationType, String> pair = new Pair<>(Conversation.ConversationType.PRIVATE, userEntity.getUserId());
                                    if (selection == null || !selection.getExcludedConversations().contains(pair)) {
                                        // Display name wins over nickname, e.g. a null display
                                        // name and nickname "Ann" give the title "Ann"; the
                                        // username goes in the last field.
                                        ChatContact ct = new ChatContact(userEntity.getUserId(), Conversation.ConversationType.PRIVATE, userEntity.getProfilePicUrl(), userEntity.getDisplayName() != null ? userEntity.getDisplayName() : userEntity.getNickname(), userEntity.getUsername());
                                        chatContacts.add(ct);
                                    }
                                }
                            }
                        } else {
                            // Any conversation reaching here is GROUP, given the two types passed
                            // to the query.
                            GroupEntity groupEntity = CalendarDbHelper.getGroup(BaseApplication.getInstance(), conversation.getTargetId());
                            if (groupEntity != null && groupEntity.getGroupType() == 1 && !adapter.getRemovedGroupIds().contains(conversation.getTargetId())) {
                                chatContacts.add(new ChatContact(conversation.getTargetId(), conversation.getConversationType(), conversation.getPortraitUrl(), conversation.getConversationTitle(), ""));
                            }
                        }
                    }
                    // Runs only for a non-null result, so a null list leaves the adapter as it
                    // was.
                    adapter.setContactsWithDescriptions(adapter.getContacts(), chatContacts);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Errors are only logged; the adapter keeps its rows while chatContacts stays
                // cleared.
                LogUtil.log("onErrorCalled , errorCode : " + errorCode.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * Shows groups whose local type is anything but 1, the groups tab 0 leaves out; conversations
     * with no local group record are dropped.
     */
    private void loadGroupConversations() {
        chatContacts.clear();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object conversations) {
                handleConversations((List<Conversation>) conversations);
            }

            public void handleConversations(List<Conversation> conversations) {
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        GroupEntity groupEntity = CalendarDbHelper.getGroup(BaseApplication.getInstance(), conversation.getTargetId());
                        if (groupEntity != null && groupEntity.getGroupType() != 1) {
                            chatContacts.add(new ChatContact(conversation.getTargetId(), conversation.getConversationType(), conversation.getPortraitUrl(), conversation.getConversationTitle(), ""));
                        }
                    }
                    adapter.setContactsWithDescriptions(adapter.getContacts(), chatContacts);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.log("onErrorCalled , errorCode : " + errorCode.getMessage());
            }
        }, Conversation.ConversationType.GROUP);
    }

    private void loadFriendContacts() {
        chatContacts.clear();
        // Tab 2 passes true where tab 0 passes false to getFriendList.
        APIManager.getInstance().getFriendList(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object response) {
                handleFriends((ArrayList<User>) response);
            }

            public void handleFriends(ArrayList<User> response) {
                // Nothing is updated when isAlive() reports false.
                if (response != null && ChatContactViewTabListFragment.this.isAlive()) {
                    chatContacts.clear();
                    for (User u : response) {
                        Pair<Conversation.ConversationType, String> pair = new Pair<>(Conversation.ConversationType.PRIVATE, u.getUser_id());
                        if (selection == null || !selection.getExcludedConversations().contains(pair)) {
                            chatContacts.add(new ChatContact(u));
                        }
                        // launch runs for every friend, excluded ones included.
                        ConversationLauncher.launch(u);
                    }
                    adapter.setContactsWithDescriptions(adapter.getContacts(), chatContacts);
                    if (selection != null && selection.getFriendListListener() != null) {
                        // The listener gets the full response, not the filtered contacts.
                        selection.getFriendListListener().onFriendListLoaded(response);
                    }
                }
            }
        }, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the adapter and the buffer are kept.
        unbinder.unbind();
    }

    /**
     * This and the methods below use adapter, so onCreateView must have run first; before that
     * adapter is null.
     */
    public void setContactSelected(ChatContact contact, boolean isSelected) {
        adapter.setContactSelected(contact, isSelected);
    }

    public void selectContact(ChatContact user) {
        adapter.removeAdmin(user);
    }

    public ArrayList<ChatContact> getChatContacts() {
        // Returns the adapter's list, not the chatContacts buffer.
        return adapter.getContacts();
    }

    public void removeContact(String userId) {
        adapter.setTargetId(userId);
    }

    public void filterByType(Conversation.ConversationType type) {
        adapter.setConversationType(type);
    }

    public void setAdminButtonVisible(boolean isVisible) {
        // onCreateView resets this field from the arguments, so a value set here lasts only until
        // the view is recreated.
        this.showAdminButton = isVisible;
        adapter.setShowAdmin(isVisible);
    }

    public void setSelection(ChatContactSelection selection) {
        // Conversation exclusions and the listener are read when load results arrive, so setting
        // this later still affects results not yet received.
        this.selection = selection;
    }

    public static ChatContactViewTabListFragment newInstance(int position, boolean showSelectIcon, boolean showAdminButton) {
        ChatContactViewTabListFragment fragment = new ChatContactViewTabListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreateView reads.
        args.putInt("position", position);
        args.putBoolean("showSelectIcon", showSelectIcon);
        args.putBoolean("showAdminButton", showAdminButton);
        fragment.setArguments(args);
        return fragment;
    }
}
