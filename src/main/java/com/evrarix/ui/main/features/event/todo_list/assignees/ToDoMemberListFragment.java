/*
 * Lists to-do members as users in a recycler view. The current user and members with relationship
 * "20" come first. A heading row follows, then everyone else. The member list comes from the
 * arguments when the view is created. Tapping a row opens a user dialog for anyone except the
 * current user.
 */
package com.evrarix.ui.main.features.event.todo_list.assignees;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseContentFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.ConversationDialogUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.ToDoMember;
import com.evrarix.model.entity.User;
import com.evrarix.ui.main.features.event.UserListRecyclerViewAdapter;

import java.util.ArrayList;

public class ToDoMemberListFragment extends BaseContentFragment {
    Unbinder unbinder;
    @BindView(R.id.rc_userList)
    RecyclerView rv_todo_member_list;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private UserListRecyclerViewAdapter adapter;
    /**
     * The mixed rows handed to the adapter: User objects plus, when needed, one heading String.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private ArrayList<ToDoMember> members = new ArrayList<>();
    private ArrayList<User> friends = new ArrayList<>();
    private ArrayList<User> friendsOfFriends = new ArrayList<>();

    public static Fragment newInstance(ArrayList<ToDoMember> members) {
        Fragment frag = new ToDoMemberListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("dataList", members);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        members = getArguments().getParcelableArrayList("dataList");
        // The adapter is created in setupRecyclerView, so it must run before refreshMembers uses
        // it.
        setupRecyclerView();
        refreshMembers(members);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        adapter = new UserListRecyclerViewAdapter(getBaseActivity());
        rv_todo_member_list.setAdapter(adapter);
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        RecyclerViewUtil.addDivider(rv_todo_member_list, manager);
        rv_todo_member_list.setLayoutManager(manager);
        // The tapped item is cast to User, so this handler relies on the position pointing at a
        // user row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                User clickedUser = (User) adapter.getItems().get(position);
                // Tapping your own row does nothing; the id comparison is against the session's
                // current user.
                if (clickedUser != null && !clickedUser.getUserId().equals(SessionManager.getCurrentUser().getUserId())) {
                    ConversationDialogUtil.showUserDialog(getBaseActivity(), clickedUser);
                }
            }
        });
    }

    /**
     * Rebuilds all rows from scratch, so calling it again replaces the previous list; it needs
     * setupRecyclerView to have created the adapter first.
     */
    public void refreshMembers(ArrayList<ToDoMember> members) {
        items.clear();
        friends.clear();
        friendsOfFriends.clear();
        for (ToDoMember todoMember : members) {
            User member = todoMember.getUser();
            // The current user is grouped with relationship "20" members. For example, [self, A
            // with "20", B with no relationship] gives friends [self, A] and friendsOfFriends [B].
            if (member.getUserId().equals(SessionManager.getCurrentUser().getUserId()) || (member.getRelationship() != null && member.getRelationship().equals("20"))) {// Self or friends
                friends.add(member);
            } else {// add to friends of friends list
                friendsOfFriends.add(member);
            }
        }
        items.addAll(friends);
        // The heading is added only when there is someone to put under it, so the example above
        // yields [self, A, heading, B], while a list of only friends gets no heading.
        if (friendsOfFriends.size() > 0) {// Add FOF title
            items.add(getString(R.string.participant_list_friends_of_friends));
            items.addAll(friendsOfFriends);
        }
        // Passes the adapter's current items together with the rebuilt list.
        adapter.refreshItems(adapter.getItems(), items);
    }
}
