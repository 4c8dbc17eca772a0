/*
 * Lets the user choose members of one group as to-do receivers. It can be opened with a chat
 * contact (mode 3), where the group id comes from the contact's target id. It can also be opened
 * with a group id and already-chosen receiver ids (mode 2). After the activity is created, the
 * presenter loads the members. showGroupMembers then drops the current user, updates the
 * select-all label and, in mode 2 when asked, preselects the earlier receivers. Adapter selections
 * are mirrored into the horizontal participant list through MemberSelectionListener, and removals
 * from that list come back as RemoveUserEvent. The top-bar action returns the selected members to
 * the target fragment and pops this screen.
 */
package com.ixrivel.ui.main.features.event.assign_to.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddParticipantsUpdateAdminEvent;
import com.ixrivel.model.event.RemoveUserEvent;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToDoListAssignToGroupFragment extends BaseMvpFragment implements ToDoListAssignToGroupContract.View {
    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.view_search) CustomSearchView view_search;
    @BindView(R.id.view_horizontal_assign_list) HorizontalParticipantList view_horizontal_assign_list;
    @BindView(R.id.rv_group_member) RecyclerView rv_group_member;
    @BindView(R.id.ll_select_all) LinearLayout ll_select_all;
    @BindView(R.id.iv_select_all) ImageView iv_select_all;
    @BindView(R.id.tv_select_all) TextView tv_select_all;

    Unbinder unbinder;

    // 3: opened from a chat contact, 2: opened with a group id
    private int chatMode;

    private String groupId;
    private ChatContact chatContact;
    /**
     * Replaced in onCreateView by the argument value, which is null when the fragment was built
     * with newInstance.
     */
    private ArrayList<String> receiverIdList = new ArrayList<>();
    // Recycler
    private ToDoListGroupMemberRecyclerViewAdapter memberAdapter;
    private ToDoListAssignToGroupContract.Presenter presenter;

    public static Fragment newInstance(ChatContact chatContact) {
        Fragment fragment = new ToDoListAssignToGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatContact", chatContact);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstanceWithGroupId(String groupId, ArrayList<String> receiverIdList) {
        Fragment fragment = new ToDoListAssignToGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        bundle.putStringArrayList("receiverIdList", receiverIdList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_to_do_list_assign_to_group, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Each factory sets only its own keys, so the keys it did not set read as null here. For
        // example, newInstance leaves both group_id and receiverIdList null.
        chatContact = (ChatContact) getArguments().getSerializable("chatContact");
        groupId = getArguments().getString("group_id");
        receiverIdList = getArguments().getStringArrayList("receiverIdList");
        // TextUtils.isEmpty is true for null, so a fragment built from a chat contact takes mode 3
        // and uses the contact's target id as the group id.
        if (TextUtils.isEmpty(groupId)) {
            groupId = chatContact.getTarget_id();
            chatMode = 3;
        } else {
            chatMode = 2;
        }
        presenter = new ToDoListAssignToGroupPresenter(this);

        setupTopBar();
        setupHorizontalList();
        setupMemberList();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is deferred until after onCreateView, so the adapter and views already exist
        // when the presenter calls showGroupMembers.
        presenter.loadGroupMembers(groupId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // ----- Setup Views -----

    private void setupTopBar() {
        if (chatMode == 3) {
            view_topbar.setTitle(chatContact.getTitle());
        } else {
            view_topbar.setTitle(getString(R.string.create_new_event_receivers));
        }
        // The action stays disabled until the horizontal list listener sees its add description
        // hidden.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int action, View view) {
                // The action argument is not checked, so every click the top bar reports builds
                // and sends this result.
                Intent fragmentResult = new Intent();
                // The extra is the adapter's live selectedMembers list, not a copy.
                fragmentResult.putExtra("group_chat_member_list", memberAdapter.getSelectedMembers());
                if (chatMode == 3) {
                    LogUtil.log("Return RESULT_CODE_ASSIGN_TO_EVENT_SELECT_GROUP");
                    fragmentResult.putExtra("group_chat_contact", chatContact);
                    getTargetFragment().onActivityResult(4002, 4005, fragmentResult);
                    getBaseActivity().onBackPressed();
                } else {
                    getTargetFragment().onActivityResult(4001, 4003, fragmentResult);
                    getBaseActivity().onBackPressed();
                }
            }
        });

        view_horizontal_assign_list.setAddParticipantDesc(getString(R.string.todo_list_add_receiver_desc));
        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String s) {
                presenter.filterMembers(s);
            }
        });
    }

    private void setupHorizontalList() {
        view_horizontal_assign_list.setListener(new ParticipantListListener() {
            @Override
            public void onItemCountChanged(int position) {
                // The description is refreshed before its hidden state is read, so the top-bar
                // check sees the state for the new item count.
                view_horizontal_assign_list.refreshDesc();
                if (view_horizontal_assign_list.isAddDescHidden()) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }
        });
    }

    private void setupMemberList() {
        LinearLayoutManager layout = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        memberAdapter = new ToDoListGroupMemberRecyclerViewAdapter(getFragmentContext(), new MemberSelectionListener() {
            @Override
            public void onSelected(User user) {
                view_horizontal_assign_list.addUser(user);
                // updateAdmins receives every selected user, mapped to whether that user's role is
                // 1, together with the user just added.
                view_horizontal_assign_list.updateAdmins(new AddParticipantsUpdateAdminEvent(memberAdapter.getSelectedUsers(), user));
            }

            @Override
            public void onDeselected(User user) {
                view_horizontal_assign_list.removeUser(user);
                // Deselecting any single member clears the select-all mark, so the next select-all
                // click selects everything again instead of deselecting.
                if (iv_select_all.isSelected()) {
                    iv_select_all.setSelected(false);
                }
            }
        });
        rv_group_member.setAdapter(memberAdapter);
        rv_group_member.setLayoutManager(layout);
        RecyclerViewUtil.disableItemAnimations(rv_group_member);
        RecyclerViewUtil.addDivider(rv_group_member, layout);
    }

    // ----- Event Bus -----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent event) {
        // deselectUser does not call the MemberSelectionListener, so applying a removal made in
        // the horizontal list does not loop back into removeUser.
        if (event.isFromHorizontalList()) {
            memberAdapter.deselectUser(event.getUser());
        }
    }

    // ----- View Click -----

    @OnClick(R.id.ll_select_all)
    void onViewClicked() {
        // The image's selected state acts as the toggle. selectAll fires onSelected only for
        // members not yet selected. For example, with 5 members and 2 already chosen, 3 users are
        // added to the horizontal list.
        if (!iv_select_all.isSelected()) {
            memberAdapter.selectAll();
            iv_select_all.setSelected(true);
        } else {
            memberAdapter.deselectAll();
            iv_select_all.setSelected(false);
        }
    }

    // ----- Interface -----

    @Override
    public void showGroupMembers(ArrayList<GroupMember> list, boolean preselect) {
        // Filter out myself
        ArrayList<GroupMember> filterList = new ArrayList<>();
        // User ids are compared with String.equals, so the current user never appears in the list,
        // the count or the selection.
        for (GroupMember member : list) {
            if (!member.getUser_info().getUser_id().equals(UserSession.getUser().getUser_id())) {
                filterList.add(member);
            }
        }

        // Preset for group invite
        tv_select_all.setText(String.format(Locale.getDefault(), getString(R.string.to_do_list_assign_to_select_all), filterList.size()));
        // Only mode 2 has a receiver id list to preselect from. A fragment built with newInstance
        // leaves receiverIdList null, which the check below allows for.
        if (preselect && chatMode == 2) {
            ArrayList<GroupMember> preselectedList = new ArrayList<>();
            for (GroupMember member : filterList) {
                if (receiverIdList != null && receiverIdList.contains(member.getUser_info().getUser_id())) {
                    preselectedList.add(member);
                    // Preselected users go straight into the horizontal list rather than through
                    // onSelected, so updateAdmins is not called for them.
                    view_horizontal_assign_list.addUser(member.getUser_info());
                }
            }
            // The adapter's selection is replaced by this new list object, dropping anything
            // selected before.
            memberAdapter.setSelectedMembers(preselectedList);
        }
        memberAdapter.updateItems(memberAdapter.getMembers(), filterList);
    }
}
