/*
 * Shows the members of one group so the user can tick who receives a to-do item, mirroring each
 * choice in a horizontal participant strip and returning the selection to the target fragment. The
 * arguments decide the mode: with a group id it edits an existing assignment and preselects the
 * passed receiver ids; otherwise it takes the group id from the chat contact and creates a new
 * one. The presenter loads members in onActivityCreated and answers through showMembers. Member
 * taps flow from the adapter's GroupMemberListener into the participant strip, whose change
 * listener switches the top bar's right-hand text on or off. A removal from the strip arrives as a
 * RemoveUserEvent and unticks that member in the adapter.
 */
package com.evrarix.ui.main.features.event.assign_to.group;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.ChatContact;
import com.evrarix.model.entity.GroupMember;
import com.evrarix.model.entity.User;
import com.evrarix.model.event.ParticipantSelection;
import com.evrarix.model.event.RemoveUserEvent;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantList;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantListListener;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToDoListAssignToGroupFragment extends BaseFragment2 implements ToDoListAssignToGroupContract.View2 {
    
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)
    CustomSearchView view_search;
    @BindView(R.id.view_horizontal_assign_list)
    HorizontalParticipantList view_horizontal_assign_list;
    
    @BindView(R.id.rv_group_member)
    RecyclerView rv_group_member;
    @BindView(R.id.ll_select_all)
    LinearLayout ll_select_all;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    
    Unbinder binding;

    private ToDoListGroupMemberRecyclerViewAdapter adapter;
    private ToDoListAssignToGroupContract.Presenter presenter;

    /**
     * Either CREATEMODE or EDITMODE, fixed in onCreateView; it picks the title and which request
     * and result codes the top bar returns.
     */
    private int mode;
    private ChatContact contact;
    /**
     * Group whose members are loaded; in create mode it is copied from the contact's target id.
     */
    private String groupId;
    /**
     * Ids of receivers already assigned in edit mode. onCreateView replaces this list with the
     * argument, which is null when that key was never set, as in create mode.
     */
    private ArrayList<String> receiverIds = new ArrayList<>();

    // Opened from a group chat contact
    private static final int CREATEMODE = 3;
    // Opened with a group id and the already assigned receivers
    private static final int EDITMODE = 2;

    /**
     * Create-mode factory: no group id is stored, so onCreateView takes the group id from the
     * contact.
     */
    public static Fragment newInstanceWithContact(ChatContact contact) {
        Fragment fragment = new ToDoListAssignToGroupFragment();

        Bundle args = new Bundle();
        args.putParcelable("chatContact", contact);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Edit-mode factory; a non-empty groupId is what selects EDITMODE.
     */
    public static Fragment newInstanceWithGroup(String groupId, ArrayList<String> receiverIds) {
        Fragment fragment = new ToDoListAssignToGroupFragment();

        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        args.putStringArrayList("receiverIdList", receiverIds);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_to_do_list_assign_to_group, container, false);
        binding = ButterKnife.bind(this, view);

        contact = (ChatContact) getArguments().getParcelable("chatContact");
        groupId = getArguments().getString("group_id");
        receiverIds = getArguments().getStringArrayList("receiverIdList");

        // TextUtils.isEmpty treats null and "" alike, so a missing group id means create mode,
        // where contact must be non-null.
        if (TextUtils.isEmpty(groupId)) {
            groupId = contact.getTargetId();
            mode = CREATEMODE;
        } else {
            mode = EDITMODE;
        }

        // The views are set up only after mode is known, because the title and the return path
        // depend on it.
        presenter = new ToDoListAssignToGroupPresenter(this);

        initTopBar();
        initParticipantList();
        initMemberList();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Members are requested once the activity exists; the presenter replies through
        // showMembers.
        presenter.loadMembers(groupId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private void initTopBar() {
        if (mode == CREATEMODE) {
            view_topbar.setTitle(contact.getTitle());
        } else {
            view_topbar.setTitle(getString(R.string.create_new_event_receivers));
        }
        // The right-hand text starts disabled and is turned on by the participant list listener
        // once isAddDescHidden becomes true.
        view_topbar.disableRightText();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClicked(int i, View view) {
                Intent intent = new Intent();
                // adapter.getSelected returns the adapter's own selection list, so the intent
                // carries the current ticks.
                intent.putExtra("group_chat_member_list", adapter.getSelected());

                if (mode == CREATEMODE) {
                    Logger.log("Return RESULT_CODE_ASSIGN_TO_EVENT_SELECT_GROUP");
                    intent.putExtra("group_chat_contact", contact);
                    // Create mode answers the assign-to fragment's request 4002 with 4005, which
                    // that fragment forwards; edit mode replies directly under 4001 with 4003. In
                    // both modes the result is delivered before the fragment is popped.
                    getTargetFragment().onActivityResult(4002, 4005, intent);

                    getBaseActivity().onBackPressed();
                } else {
                    getTargetFragment().onActivityResult(4001, 4003, intent);

                    getBaseActivity().onBackPressed();
                }
            }
        });

        view_horizontal_assign_list.setAddParticipantDesc(getString(R.string.todo_list_add_receiver_desc));

        view_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String s) {
                presenter.filterMembers(s);
            }
        });
    }

    private void initParticipantList() {
        view_horizontal_assign_list.setListener(new HorizontalParticipantListListener() {
            @Override
            public void onListChanged(int i) {
                // updateDescVisibility has to run first so that isAddDescHidden reflects the
                // changed list.
                view_horizontal_assign_list.updateDescVisibility();

                if (view_horizontal_assign_list.isAddDescHidden()) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }
        });
    }

    private void initMemberList() {
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getContext());
        
        adapter = new ToDoListGroupMemberRecyclerViewAdapter(getContext(), new GroupMemberListener() {
            @Override
            public void onMemberSelected(User user) {
                view_horizontal_assign_list.addParticipant(user);
                // The highlight is rebuilt from the adapter's whole selection together with the
                // user just added.
                view_horizontal_assign_list.updateHighlights(new ParticipantSelection(adapter.getSelectedUsers(), user));
            }

            @Override
            public void onMemberDeselected(User user) {
                view_horizontal_assign_list.removeParticipant(user);

                // Any single deselection means not everyone is ticked, so the select-all icon is
                // cleared; deselectAll also passes through here for each member.
                if (iv_select_all.isSelected()) {
                    iv_select_all.setSelected(false);
                }
            }
        });

        rv_group_member.setAdapter(adapter);
        rv_group_member.setLayoutManager(layoutManager);
        // With item animations off, the notifyItemChanged calls made on each tick redraw the row
        // without an animation.
        RecyclerViewUtil.disableItemAnimations(rv_group_member);
        RecyclerViewUtil.addDivider(rv_group_member, layoutManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent removeUserEvent) {
        // Only a removal that is flagged as done unticks the member in the adapter.
        if (removeUserEvent.isRemoved()) {
            adapter.unselectMember(removeUserEvent.getUser());
        }
    }
    
    @Override
    public void showMembers(ArrayList<GroupMember> members, boolean isPreexisting) {
        // The current user cannot be assigned
        ArrayList<GroupMember> result = new ArrayList<>();
        for (GroupMember gm : members) {
            // Members are compared with the session user by id, so that user never appears in the
            // list or in the select-all count.
            if (!gm.getUser().getId().equals(SessionManager.getCurrentUser().getId())) {
                result.add(gm);
            }
        }
        // Example: a group of 5 that includes the current user shows 4 in the select-all label.
        tv_select_all.setText(String.format(Locale.getDefault(), getString(R.string.to_do_list_assign_to_select_all), result.size()));

        // Preselection happens only on an edit-mode load flagged as preexisting. It replaces the
        // adapter's selection list with the matched members and adds each one to the strip.
        // Example: receiverIds {a, c} with members a, b, c ticks a and c.
        if (isPreexisting && mode == EDITMODE) {
            ArrayList<GroupMember> selectedList = new ArrayList<>();
            for (GroupMember gm : result) {
                if (receiverIds != null && receiverIds.contains(gm.getUser().getId())) {
                    selectedList.add(gm);

                    view_horizontal_assign_list.addParticipant(gm.getUser());
                }
            }
            adapter.setSelected(selectedList);
        }

        adapter.updateItems(adapter.getMembers(), result);
    }

    @OnClick(R.id.ll_select_all)
    void onViewClicked() {
        // The icon's selected state acts as the toggle. selectAll and deselectAll call the
        // listener for each member they change, so the strip follows.
        if (!iv_select_all.isSelected()) {
            adapter.selectAll();

            iv_select_all.setSelected(true);
        } else {
            adapter.deselectAll();

            iv_select_all.setSelected(false);
        }
    }

}
