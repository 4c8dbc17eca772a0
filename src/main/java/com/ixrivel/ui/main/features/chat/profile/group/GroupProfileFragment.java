/*
 * Shows one group's profile. newInstance puts the group id into the arguments, and
 * onActivityCreated reads it back to tie the contact info view to the group conversation and to
 * ask the presenter for the group info and members. Top bar taps, the add-member label and long
 * presses on member rows open the edit screen, the add-member screen or member actions, using data
 * the presenter holds. When the fragment becomes visible again, it reloads if the edit screen set
 * needsReload, and it fetches the group again if the local database has no record of it.
 */
package com.ixrivel.ui.main.features.chat.profile.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.ItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.ui.main.features.chat.create_new.group.info.GroupMemberRecyclerView;
import com.ixrivel.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.ixrivel.ui.main.features.chat.profile.group.addmember.GroupAddMemberFragment;
import com.ixrivel.ui.main.features.chat.profile.group.edit.GroupProfileEditFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.ContactInfoView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Group profile screen. It shows the group's icon, name, member count and member list, and opens
 * the edit, add-member, personal profile and chat screens. The presenter fills the views through
 * the View callbacks below.
 */
public class GroupProfileFragment extends BaseFragment implements GroupProfileContract.View{




    /**
     * These view fields are assigned by the binding that ButterKnife.bind creates in onCreateView,
     * and they are cleared to null by unbind in onDestroyView.
     */
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.iv_group_icon)
    public ImageView iv_group_icon;

    @BindView(R.id.tv_group_name)
    public SourceSansTextView tv_group_name;

    @BindView(R.id.view_contact_info)
    public ContactInfoView view_contact_info;

    @BindView(R.id.tv_group_member_count)
    public SourceSansTextView tv_group_member_count;

    @BindView(R.id.tv_add_group_member)
    public SourceSansTextView tv_add_group_member;

    @BindView(R.id.rv_group_member)
    public GroupMemberRecyclerView rv_group_member;


    /**
     * Holds the binding from onCreateView so that onDestroyView can release the views; after that
     * the view fields are null until the view is created again.
     */
    Unbinder unbinder;

    /**
     * Stays empty until onActivityCreated reads the argument, so the fetch branch in
     * onHiddenChanged skips while it is still empty.
     */
    private String groupId = "";
    /**
     * A new presenter is created on every onCreateView, and it is given this fragment as its view.
     */
    private GroupProfileContract.Presenter presenter;

    /**
     * Set through setNeedsReload by the edit screen after a save, and cleared again when the
     * reload runs in onHiddenChanged.
     */
    private boolean needsReload = false;

    // newInstance constructor for creating fragment with arguments
    public static Fragment newInstance(String groupId) {
        Fragment fragment = new GroupProfileFragment();
        // The "group_id" key must match the key that onActivityCreated reads.
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_group_profile, container, false);
        presenter = new GroupProfilePresenterImpl(this);

        // Binding must come before setupTopBar, because that method uses view_topbar and
        // rv_group_member, which are only assigned here.
        unbinder = ButterKnife.bind(this, view);
        setupTopBar();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the fragment was built with newInstance; with no arguments, getArguments returns
        // null and this line throws.
        groupId = getArguments().getString("group_id");

        view_contact_info.setConversation(groupId, Conversation.ConversationType.GROUP);

        // Group info and members are loaded separately, and each result arrives through its own
        // show callback.
        presenter.loadGroupInfo(groupId);
        presenter.loadGroupMembers(groupId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change from hidden to visible does any work; hiding the fragment skips both
        // branches.
        super.onHiddenChanged(hidden);

        // reload when the edit screen has flagged a change
        if (!hidden & needsReload) {
            // The flag is cleared before reloading, so later shows don't reload again unless the
            // edit screen sets it once more.
            needsReload = false;
            presenter.loadGroupInfo(groupId);
            presenter.loadGroupMembers(groupId);
        }

        // fetch the group again when it is not stored locally
        if (!hidden && !TextUtils.isEmpty(groupId) && !CalendarDbHelper.hasGroup(BaseApplication.getInstance(), groupId)) {
            presenter.fetchGroup(groupId);
            presenter.fetchGroupMembers(groupId);
            presenter.fetchGroupMembers(groupId);
        }

    }

    // show the group icon
    @Override
    public void showGroupIcon(String iconUrl) {
        // The empty-group drawable is given to the loader as the placeholder for this icon.
        ImageLoader.loadWithPlaceholder(iv_group_icon, iconUrl, R.drawable.general_group_profile_empty);
    }

    // set the group name
    @Override
    public void showGroupName(String groupName) {
        tv_group_name.setText(groupName);
        // The same name also becomes the conversation title in the contact info view, which keeps
        // the two views in step.
        view_contact_info.setConversationTitle(groupName);
    }

    // set the group member count
    @Override
    public void showMemberCount(int memberCount) {
        // The string resource is a format with one integer slot for the count; the default locale
        // decides how the number is written.
        tv_group_member_count.setText(String.format(
                Locale.getDefault(),
                getString(R.string.group_chat_profile_group_members),
                memberCount));
    }

    // pass the memberlist to recyclerview for display
    @Override
    public void showMembers(LinkedHashMap<User, Boolean> memberList) {
        // A LinkedHashMap keeps insertion order, so the rows follow the order in which the
        // presenter built the map.
        rv_group_member.setMembers(memberList, false);
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    // open the member's personal profile
    @Override
    public void openPersonalProfile(String userId) {
        // Adds the profile on top of the main activity's container fragment, the same way this
        // screen opens its other screens.
        FragmentNavigator.addFragment(getMainActivity().getContainerFragment(),
                PersonalProfileFragment.newInstance(userId));
    }

    // start chat with this user
    @Override
    public void startPrivateChat(String userId) {
        // The presenter supplies the display name, which becomes the title of the private chat.
        RongIM.getInstance().startPrivateChat(
                this.getBaseActivity(),
                userId,
                presenter.getDisplayName(userId));
    }

    @Override
    public void confirmRemoveMember(String userId, String displayName) {
        // show confirmation dialog
        String message = String.format(Locale.getDefault(),
                getResources().getString(R.string.dialog_confirm_remove_from_group_content),
                displayName);

        android.content.DialogInterface.OnClickListener onConfirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.removeMember(groupId, userId);
            }
        };

        this.getBaseActivity().showConfirmDialog(message, onConfirmListener);
    }

    @Override
    public void showContactName(String name) {
        view_contact_info.setContactName(name);
    }

    @Override
    public void showContactAlias(String alias) {
        view_contact_info.setContactAlias(alias);
    }

    @Override
    public void showContactStatus(String status) {
        view_contact_info.setContactStatus(status);
    }

    @Override
    public void openSendFriendRequest(ArrayList<FriendRequestUser> userList) {
        FragmentNavigator.addFragment(getMainActivity().getContainerFragment(),
                SendFriendRequestFragment.newInstance(userList, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the edit screen after a save; the reload happens only at the next
     * onHiddenChanged(false), not immediately.
     */
    public void setNeedsReload(boolean reload) {
        this.needsReload = reload;
    }

    private void setupTopBar() {
        // Any top bar click opens the edit screen, whatever viewId is, and passes the presenter's
        // current GroupDetail.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewId, View caller) {
                FragmentNavigator.addFragment(getMainActivity().getContainerFragment(),
                        GroupProfileEditFragment.newInstance(presenter.getGroupDetail()));
            }
        });

        // Called from setupTopBar, so the member list is set up once on each onCreateView.
        setupMemberList();
    }

    private void setupMemberList() {
        // adjust list settings
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_group_member.setDisableStickyIndex(true);
        rv_group_member.setLayoutManager(manager);
        rv_group_member.setLongClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // the current user cannot act on their own entry
                if ((!presenter.getMemberIds().get(index).equals(UserSession.getCurrentUser().getUser_id()))) {
                    presenter.onMemberLongClick (index);
                }
            }
        });
        RecyclerViewUtil.addDivider(rv_group_member.getRecyclerView(), manager);
    }


    /**
     * Passes the group id and the current member ids, so the add-member screen knows who is
     * already in the group.
     */
    @OnClick(R.id.tv_add_group_member)
    public void onViewClicked() {

        // pass the member list to fragment
        FragmentNavigator.addFragment(getMainActivity().getContainerFragment(),
                GroupAddMemberFragment.newInstance(
                        groupId,
                        presenter.getMemberIds()));

    }
}
