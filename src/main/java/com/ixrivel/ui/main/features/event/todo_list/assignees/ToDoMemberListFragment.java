/*
 * Lists a to-do item's members as users: the current user and friends first, then a text header
 * and everyone else. onCreateView reads the member list from the arguments, builds the
 * RecyclerView with UserListRecyclerViewAdapter, a linear layout manager and a divider, then fills
 * it through populateMembers. Tapping a row opens that user's profile unless the row is the
 * signed-in user. displayList, friendUsers and friendsOfFriends are fields that are cleared on
 * each populateMembers call instead of being recreated.
 */
package com.ixrivel.ui.main.features.event.todo_list.assignees;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.event.UserListRecyclerViewAdapter;

import java.util.ArrayList;

public class ToDoMemberListFragment extends BaseFragment {
  @BindView(R.id.rc_userList) RecyclerView rv_todo_member_list;
  @BindView(R.id.ll_root) LinearLayout llRoot;
  Unbinder unbinder;

  private UserListRecyclerViewAdapter adapter;
  private ArrayList<Object> displayList = new ArrayList<>();
  private ArrayList<TodoListMember> memberList = new ArrayList<>();
  private ArrayList<User> friendUsers = new ArrayList<>();
  private ArrayList<User> friendsOfFriends = new ArrayList<>();

  public static Fragment newInstance(ArrayList<TodoListMember> memberList) {
    Fragment fragment = new ToDoMemberListFragment();
    Bundle bund = new Bundle();
    bund.putSerializable("dataList", memberList);
    fragment.setArguments(bund);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View v = inflater.inflate(R.layout.frag_user_list, container, false);
    unbinder = ButterKnife.bind(this, v);

    memberList = (ArrayList<TodoListMember>) getArguments().getSerializable("dataList");

    setupRecyclerView();
    populateMembers(memberList);

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void setupRecyclerView() {
    adapter = new UserListRecyclerViewAdapter(getHostActivity());
    rv_todo_member_list.setAdapter(adapter);

    LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
    RecyclerViewUtil.addDivider(rv_todo_member_list, layoutManager);
    rv_todo_member_list.setLayoutManager(layoutManager);

    adapter.setClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The tapped item is cast to User. A row whose user id equals the signed-in user's id does
        // nothing, so the profile screen opens only for other people.
        User u = (User) adapter.getItems().get(position);
        if (u != null && !u.getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
          UserNavigator.openUserProfile(getHostActivity(), u);
        }
      }
    });
  }

  /**
   * Puts each member's user in friendUsers if it is the signed-in user or has friendship "20", and
   * in friendsOfFriends otherwise, keeping the input order within each group. The display order is
   * friendUsers, then the header string and friendsOfFriends, but only when that second group is
   * non-empty. For example, me, one friend and two others give [me, friend, header, other1,
   * other2]. Three members who are all friends give three rows and no header.
   */
  public void populateMembers(ArrayList<TodoListMember> memberList) {
    displayList.clear();
    friendUsers.clear();
    friendsOfFriends.clear();

    for (TodoListMember member : memberList) {
      User user = member.getUser_info();
      if (user.getUser_id().equals(UserSession.getCurrentUser().getUser_id()) ||
              (user.getFriendship() != null && user.getFriendship().equals("20"))) {
        friendUsers.add(user);
      } else {
        friendsOfFriends.add(user);
      }
    }

    displayList.addAll(friendUsers);

    if (friendsOfFriends.size() > 0) {
      displayList.add(getString(R.string.participant_list_friends_of_friends));
      displayList.addAll(friendsOfFriends);
    }

    // The same displayList object is passed on every call, together with the adapter's current
    // items.
    adapter.updateItems(adapter.getItems(), displayList);
  }
}
