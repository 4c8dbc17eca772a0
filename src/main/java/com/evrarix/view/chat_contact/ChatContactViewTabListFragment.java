/*
 * Shows one tab of a contact picker as a list. The position argument picks the data source: group
 * conversations from the IM client's conversation list, or the user's friends from the API. Each
 * result is filtered and passed to the adapter. newInstance stores the options in arguments, and
 * onCreateView reads them, binds the views, builds the adapter and starts the load. The public
 * methods below delegate selection, search and admin display to that adapter.
 */
package com.evrarix.view.chat_contact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.db.GroupEntity;
import com.evrarix.db.GroupEntityInfo;
import com.evrarix.db.UserEntity;
import com.evrarix.db.UserEntityProperties;
import com.evrarix.helper.util.ConversationUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ChatContact;
import com.evrarix.model.api.User;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.EmptyResultView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatContactViewTabListFragment extends BaseFragment {
    @BindView(R.id.rv_chat_contact)
    EmptyRecyclerView rv_chat_contact;
    @BindView(R.id.empty_view)
    EmptyResultView empty_view;
    
    /**
     * Created in setupRecyclerView, so every public method that uses it needs onCreateView to have
     * run first.
     */
    private ChatContactViewTabListRecyclerViewAdapter adapter;
    /**
     * Working list rebuilt by each load and handed to the adapter as its new contents; getContacts
     * reads the adapter's list, not this one.
     */
    private ArrayList<ChatContact> contacts = new ArrayList<>();
    Unbinder unbinder;
    /**
     * 1 shows group conversations and 2 shows friends; any other value loads nothing and leaves
     * the empty view's default text.
     */
    private int position;
    private boolean showSelectIcon = true;
    private boolean showAdminButton = false;
    /**
     * Optional. Its excluded pairs are read when a load's callback runs, and its listener is told
     * about the fetched friends.
     */
    private ChatContactSelection filter = null;
    
    /**
     * The keys written here must match the ones read back in onCreateView.
     */
    public static ChatContactViewTabListFragment newInstance(int position, boolean showSelectIcon, boolean showAdminButton) {
        ChatContactViewTabListFragment fragment = new ChatContactViewTabListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("showSelectIcon", showSelectIcon);
        args.putBoolean("showAdminButton", showAdminButton);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_contact_tab_list, container, false);
        // Requires the arguments set by newInstance; a fragment built with the bare constructor
        // has none here.
        position = getArguments().getInt("position");
        // Views are bound before setupRecyclerView touches them, and the adapter exists before
        // loadContacts, whose callbacks write into it.
        unbinder = ButterKnife.bind(this, view);
        showSelectIcon = getArguments().getBoolean("showSelectIcon");
        showAdminButton = getArguments().getBoolean("showAdminButton");
        setupRecyclerView();
        loadContacts();
        return view;
    }
    
    /**
     * If setFilter has not been called yet, no excluded users are set. Excluded users are copied
     * into the adapter only once, here.
     */
    private void setupRecyclerView() {
        adapter = new ChatContactViewTabListRecyclerViewAdapter(getHostContext(), showSelectIcon);
        if (filter != null) {
            adapter.setExcludedUsers(filter.getExcludedUsers());
        }
        adapter.setShowAdmin(showAdminButton);
        LinearLayoutManager llm = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        if (position == 1) {
            empty_view.setText(getString(R.string.tab_event_empty));
        } else if (position == 2) {
            empty_view.setText(getString(R.string.tab_friend_empty));
        }
        rv_chat_contact.setEmptyView(empty_view);
        rv_chat_contact.setAdapter(adapter);
        rv_chat_contact.setLayoutManager(llm);
        
        RecyclerViewUtil.disableItemAnimations(rv_chat_contact);
        RecyclerViewUtil.addDivider(rv_chat_contact, llm);
    }
    
    private void loadContacts() {
        switch (position) {
            case 1:
                loadGroupConversations();
                break;
            case 2:
                loadFriends();
                break;
        }
    }
    
    private void loadConversations(ArrayList<User> allFriends) {
        contacts.clear();
        List<String> userIds = new ArrayList<>();
        for (User u : allFriends) {
            userIds.add(u.getUserId());
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleConversations((List<Conversation>) o);
            }
            
            public void handleConversations(List<Conversation> list) {
                if (list != null) {
                    Logger.log("conversations size : " + list.size());
                    for (Conversation conversation : list) {
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            if (!conversation.getTargetId().equals("7f745e52ba8c0d531cb9") && !conversation.getTargetId().equals("__system__") &&
                                    !conversation.getTargetId().equals("-10")) {
                                if (userIds.contains(conversation.getTargetId())) {
                                    UserEntity ue = AppContext.getInstance().getUserDao().queryBuilder().where(UserEntityProperties.userId, conversation.getTargetId
                                            ()).build().unique();
                                    if (ue != null) {
                                        Pair<Conversation.ConversationType, String> p = new Pair<>(Conversation.ConversationType.PRIVATE, ue.getUserId());
                                        if (filter != null && filter.getExcludedPairs().contains(p)) {
                                            continue;
                                        }
                                        ChatContact contact = new ChatContact(ue.getUserId(), Conversation.ConversationType.PRIVATE,
                                                ue.getProfilePicUrl(),
                                                ue.getDisplayName() != null ? ue.getDisplayName() : ue.getNickname(), ue.getUsername());
                                        contacts.add(contact);
                                    } else {
                                        Pair<Conversation.ConversationType, String> p = new Pair<>(conversation.getConversationType(), conversation.getTargetId());
                                        if (filter != null && filter.getExcludedPairs().contains(p)) {
                                            continue;
                                        }
                                        ChatContact contact = new ChatContact(conversation.getTargetId(), conversation.getConversationType(), conversation
                                                .getPortraitUrl(), conversation.getConversationTitle(), conversation.getSenderUserName());
                                        contacts.add(contact);
                                    }
                                }
                            }
                        } else {
                            GroupEntity ge = AppContext.getInstance().getGroupDao().queryBuilder().where(GroupEntityInfo.groupId, conversation.getTargetId()).beginWhere().where
                                    (GroupEntityInfo.status, 1L)
                                    .build().unique();
                            if (ge != null && !adapter.getRemovedGroupIds().contains(conversation.getTargetId())) {
                                ChatContact contact = new ChatContact(conversation.getTargetId(), conversation.getConversationType(), conversation.getPortraitUrl()
                                        , conversation.getConversationTitle(), "");
                                contacts.add(contact);
                            }
                        }
                    }
                    adapter.updateContacts(adapter.getContacts(), contacts);
                }
            }
            
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.log("onErrorCalled , errorCode : " + e.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }
    
    /**
     * Asks the IM client for group conversations only and keeps those whose target id matches a
     * locally stored group with status 1. For example, conversations for groups A and B, where
     * only A is stored with status 1, give one contact.
     */
    private void loadGroupConversations() {
        contacts.clear();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleConversations((List<Conversation>) o);
            }
            
            public void handleConversations(List<Conversation> list) {
                // A null result skips the adapter update, so the adapter keeps showing its
                // previous rows even though contacts was already cleared.
                if (list != null) {
                    for (Conversation conversation : list) {
                        GroupEntity ge = AppContext.getInstance().getGroupDao().queryBuilder().where(GroupEntityInfo.groupId, conversation.getTargetId()).beginWhere()
                                .and(GroupEntityInfo
                                .status, 1L).build().unique();
                        if (ge != null) {
                            ChatContact contact = new ChatContact(conversation.getTargetId(), conversation.getConversationType(), conversation.getPortraitUrl(),
                                    conversation.getConversationTitle(), "");
                            contacts.add(contact);
                        }
                    }
                    // The adapter receives both its current list and the rebuilt one.
                    adapter.updateContacts(adapter.getContacts(), contacts);
                }
            }
            
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors are only logged; the adapter keeps whatever it showed before.
                Logger.log("onErrorCalled , errorCode : " + e.getMessage());
            }
        }, Conversation.ConversationType.GROUP);
    }
    
    /**
     * Fetches friends from the API. Each friend is stored locally through saveUser, even when the
     * filter keeps it out of the list.
     */
    private void loadFriends() {
        contacts.clear();
        ApiClient.getInstance().getFriends(new ApiCallback<ArrayList<User>>(getHostContext()) {
            @Override
            public void onSuccess(ArrayList<User> users) {
                // isAttached stops the update when the fragment has left its host before the
                // response arrives.
                if (users != null && isAttached()) {
                    // Cleared again so that the list holds only this response's users.
                    contacts.clear();
                    for (User user : users) {
                        Pair<Conversation.ConversationType, String> p = new Pair<>(Conversation.ConversationType.PRIVATE, user.getUserId());
                        // Worked example: with (PRIVATE, "u1") excluded and friends u1 and u2,
                        // only u2 becomes a row, yet both are saved and the listener below
                        // receives both.
                        if (filter == null || !filter.getExcludedPairs().contains(p)) {
                            ChatContact contact = new ChatContact(user);
                            contacts.add(contact);
                        }
                        ConversationUtil.saveUser(user);
                    }
                    adapter.updateContacts(adapter.getContacts(), contacts);
                    // The listener gets the full unfiltered response, not the rows that are shown.
                    if (filter != null && filter.getListener() != null) {
                        filter.getListener().handleSelection(users);
                    }
                }
            }
        }, true);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the adapter and the contacts list stay on the fragment.
        unbinder.unbind();
    }
    
    /**
     * Selection state is kept by the adapter, so this needs the view to have been created.
     */
    public void setContactSelected(ChatContact contact, boolean selected) {
        adapter.setContactSelected(contact, selected);
    }
    
    /**
     * Forwards the contact to the adapter's removeAdmin; nothing is added to the contacts field
     * here.
     */
    public void addContact(ChatContact contact) {
        adapter.removeAdmin(contact);
    }
    
    /**
     * Returns the adapter's list, which may differ from the contacts field while a load is
     * rebuilding it.
     */
    public ArrayList<ChatContact> getContacts() {
        return adapter.getContacts();
    }
    
    /**
     * The keyword is passed as the adapter's target id, and the adapter does the matching.
     */
    public void filterContacts(String keyword) {
        adapter.setTargetId(keyword);
    }
    
    /**
     * Narrowing by conversation type is also left to the adapter.
     */
    public void filterByType(Conversation.ConversationType type) {
        adapter.setConversationType(type);
    }
    
    /**
     * Keeps the field in step with the adapter; calling this before onCreateView fails because the
     * adapter is still null.
     */
    public void setShowAdminButton(boolean showAdmin) {
        this.showAdminButton = showAdmin;
        adapter.setShowAdmin(showAdmin);
    }
    
    /**
     * Excluded users reach the adapter only if this runs before onCreateView. Excluded pairs and
     * the listener are read later, when a load's callback runs.
     */
    public void setFilter(ChatContactSelection filterParam) {
        this.filter = filterParam;
    }
}
