/*
 * Shows a group's profile screen and acts as the view half of GroupProfileContract. Once the
 * activity exists, it reads the group id from its arguments, hands it to the contact-info view and
 * asks the presenter to load the group info and members. The presenter then fills the screen
 * through the View callbacks: edit mode, icon, name, count, members and contact fields. Navigation
 * to member, edit and add-member pages goes through the host fragment. The edit screen sets
 * needRefresh from outside, and the next time this fragment is shown it reloads.
 */
package com.evrarix.ui.main.features.chat.profile.group;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.ItemLongClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.User;
import com.evrarix.model.entity.contact.ContactInvite;
import com.evrarix.ui.main.features.chat.create_new.group.info.GroupMemberListView;
import com.evrarix.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.evrarix.ui.main.features.chat.profile.group.add_member.AddGroupMemberFragment;
import com.evrarix.ui.main.features.chat.profile.group.edit.GroupProfileEditFragment;
import com.evrarix.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.evrarix.view.ContactInfoView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Views are bound in onCreateView and released in onDestroyView, so the View callbacks touch live
 * widgets only between those two calls.
 */
public class GroupProfileFragment extends BaseFragment implements GroupProfileContract.View {

    /**
     * Created in onCreateView, before onActivityCreated and any click handler use it.
     */
    private GroupProfileContract.Presenter presenter;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.iv_group_icon)
    public ImageView iv_group_icon;
    @BindView(R.id.tv_group_name)
    public CustomTextView tv_group_name;
    @BindView(R.id.view_contact_info)
    public ContactInfoView view_contact_info;
    @BindView(R.id.tv_group_member_count)
    public CustomTextView tv_group_member_count;
    @BindView(R.id.tv_add_group_member)
    public CustomTextView tv_add_group_member;
    @BindView(R.id.rv_group_member)
    public GroupMemberListView rv_group_member;
    Unbinder unbinder;

    /**
     * Empty until onActivityCreated replaces it with the argument, so the isEmpty check in
     * onHiddenChanged skips the status check before then.
     */
    private String groupId = "";
    /**
     * Set by setNeedRefresh and cleared on the first unhide, so each true value causes exactly one
     * reload.
     */
    private boolean needRefresh = false;

    /**
     * The "group_id" key must match the one read back in onActivityCreated.
     */
    public static Fragment newInstance(String groupId) {
        Fragment fragment = new GroupProfileFragment();
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_group_profile, container, false);
        presenter = new GroupProfilePresenter(this);

        // Binding must come before initTopBar, because initTopBar and initMemberList use the bound
        // views; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initTopBar();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the arguments were set through newInstance; if they were not, getArguments
        // returns null here.
        this.groupId = getArguments().getString("group_id");
        // The group conversation is set before the presenter starts loading, so later
        // contact-field setters apply to this group.
        this.view_contact_info.setConversation(this.groupId, Conversation.ConversationType.GROUP);

        presenter.loadGroupInfo(groupId);
        presenter.loadMembers(groupId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is cleared before the reload, so a second unhide without a new
        // setNeedRefresh(true) does not reload again.
        if (!hidden & needRefresh) {//刷新群资料
            needRefresh = false;
            presenter.loadGroupInfo(groupId);
            presenter.loadMembers(groupId);
        }

        // This is independent of needRefresh: whenever the screen is shown and the local
        // conversation store says the user is no longer in the group, the presenter re-checks the
        // group status and member list.
        if(!hidden && !TextUtils.isEmpty(groupId) && !ConversationDao.isInGroup(AppContext.getContext(), groupId)){
            presenter.checkGroupStatus(groupId);
            presenter.refreshMembers(groupId);
            presenter.refreshMembers(groupId);
        }
    }

    @Override
    public void setEditMode(boolean flag) {
        // The edit icon and the add-member entry are shown or hidden together; which mode applies
        // is the presenter's decision.
        if (flag) {
            view_topbar.setRightIcon(getResources().getDrawable(R.drawable.topbar_btn_edit));
            view_topbar.showRightIcon();
            tv_add_group_member.setVisibility(View.VISIBLE);
        } else {
            view_topbar.hideRightIcon();
            tv_add_group_member.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadGroupIcon(String url) {
        // A placeholder group drawable is passed in together with the url.
        ImageLoader.loadImage(iv_group_icon, url, R.drawable.general_group_profile_empty);
    }

    @Override
    public void setGroupName(String name) {
        tv_group_name.setText(name);
        // The name is also used as the contact-info title, so both places stay the same.
        this.view_contact_info.setConversationTitle(name);
    }

    @Override
    public void setMemberCount(int count) {
        // The count is formatted into the localized resource with the default locale; if the
        // resource were "%d members", a count of 5 would give "5 members".
        tv_group_member_count.setText(String.format(Locale.getDefault(),getString(R.string.group_chat_profile_group_members), count));
    }

    @Override
    public void setMembers(LinkedHashMap<User, Boolean> members) {
        rv_group_member.setMembers(members,false);
    }

    @Override
    public void openMemberProfile(String userId) {
        FragmentNavigator.navigateTo(getFragmentHost().getHostFragment(), PersonalProfileFragment.newInstance(userId));
    }

    @Override
    public void startPrivateChat3(String userId) {
        // The chat title comes from the presenter's nickname for this user, not from the user id.
        RongIM.getInstance().startPrivateChat(getBaseActivity(),
                userId, presenter.getNickname(userId));
    }

    @Override
    public void showRemoveMemberDialog(final String memberId, String nickname) {
        // The nickname is put into the confirmation text; memberId is final so the click listener
        // can capture it.
        final String msg = String.format(Locale.getDefault(),getResources().getString(R.string.dialog_confirm_remove_from_group_content),nickname);
        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removal runs only if the user confirms, and it uses the groupId field as it
                // stands at click time.
                presenter.removeMember(groupId, memberId);
            }
        };

        getBaseActivity().showConfirmDialog(msg,okListener);
    }

    @Override
    public void setContactAlias(String alias) {
        this.view_contact_info.setGalleryValue(alias);
    }

    @Override
    public void setContactDetail(String detail) {
        this.view_contact_info.setNotesValue(detail);
    }

    @Override
    public void setContactNotice(String notice) {
        this.view_contact_info.setTodoValue(notice);
    }

    @Override
    public void showSendFriendRequest(ArrayList<ContactInvite> contactInviteList) {
        FragmentNavigator.navigateTo(getFragmentHost().getHostFragment(),
                SendFriendRequestFragment.newInstance(contactInviteList, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and detaches the add-member click listener.
        unbinder.unbind();
    }

    /**
     * The edit screen's finishEdit calls this with true, so the next unhide reloads the group info
     * and members.
     */
    public void setNeedRefresh(boolean flag) {
        needRefresh = flag;
    }

    private void initTopBar() {
        // The flag is ignored, so any top-bar click opens the edit page with the presenter's
        // current group detail.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int flag, View view) {
                //进入编辑群资料页面
                FragmentNavigator.navigateTo(getFragmentHost().getHostFragment(), GroupProfileEditFragment.newInstance(presenter.getGroupDetail()));
            }
        });
        initMemberList();
    }

    private void initMemberList() {
        final LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        // Sticky index headers are turned off for this list.
        rv_group_member.setDisableStickyIndex(true);
        rv_group_member.setLayoutManager(layoutManager);
        rv_group_member.setLongClickListener(new ItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // Long-clicking your own entry does nothing; this relies on
                // presenter.getMemberIds() being in the same order as the list positions.
                if(!presenter.getMemberIds().get(position).equals(SessionManager.getInstance().getUserId())){
                    presenter.onMemberLongClick(position);
                }
            }
        });
        RecyclerViewUtil.addDivider(rv_group_member.getRecyclerView(), layoutManager);
    }

    @OnClick({R.id.tv_add_group_member})
    public void onViewClicked() {
        // The add-member page receives the group id and the current member id list from the
        // presenter.
        FragmentNavigator.navigateTo(getFragmentHost().getHostFragment(), AddGroupMemberFragment.newInstance(groupId, presenter.getMemberIds()));
    }
}
