/*
 * Shows the user's friends who are not already in the group as tappable check rows and collects
 * the ids of the ones ticked. The top bar's action sends those ids to be added to the group. The
 * group id and the current member ids arrive in the fragment arguments set by newInstance. Rows
 * are built only after the friend list loads, and a successful add leaves the screen.
 */
package com.ixrivel.ui.main.features.chat.profile.group.addmember;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

/** Adds friends who are not yet in the group; the top bar's action saves and goes back. */
public class GroupAddMemberFragment extends BaseFragment {
    private String groupId;
    /**
     * Holds the ids of existing members, and friends in it get no row. It may be null, in which
     * case every friend is listed.
     */
    private ArrayList<String> memberIds;
    /**
     * Holds the ids of the ticked friends. Each tap toggles one in or out, so an id appears at
     * most once.
     */
    private final ArrayList<String> picked = new ArrayList<>();
    private LinearLayout ll_friends;

    public static Fragment newInstance(String groupId, ArrayList<String> memberIds) {
        GroupAddMemberFragment fragment = new GroupAddMemberFragment();
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        args.putStringArrayList("member_ids", memberIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_group_add_member, container, false);
        groupId = getArguments().getString("group_id");
        memberIds = getArguments().getStringArrayList("member_ids");
        ll_friends = view.findViewById(R.id.ll_friends);
        BusinessTopBarView topBar = view.findViewById(R.id.view_topbar);
        topBar.setTitle(getString(R.string.group_add_member_title));
        topBar.setRightText(getString(R.string.group_add_member_done));
        topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View clicked) {
                addPicked();
            }
        });
        loadFriends();
        return view;
    }

    private void loadFriends() {
        APIManager.getInstance().getFriendList(new BaseCallback<ArrayList<User>>(getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<User> friends) {
                // The rows need the activity as their context, so a response that arrives after
                // the fragment is detached is dropped.
                if (!isAdded()) {
                    return;
                }
                for (final User friend : friends) {
                    if (memberIds != null && memberIds.contains(friend.getUser_id())) {
                        continue;
                    }
                    final CheckedTextView row = new CheckedTextView(getActivity());
                    row.setText(friend.getDisplayNameOrNickName());
                    row.setTextColor(Color.rgb(0x21, 0x21, 0x21));
                    row.setPadding(32, 24, 32, 24);
                    // The check mark drawable is swapped by hand on each tap to match the checked
                    // state.
                    row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            row.setChecked(!row.isChecked());
                            row.setCheckMarkDrawable(row.isChecked() ? android.R.drawable.checkbox_on_background
                                    : android.R.drawable.checkbox_off_background);
                            if (row.isChecked()) {
                                picked.add(friend.getUser_id());
                            } else {
                                // remove(Object) removes the id by value, not by index.
                                picked.remove(friend.getUser_id());
                            }
                        }
                    });
                    ll_friends.addView(row);
                }
            }
        }, true);
    }

    private void addPicked() {
        // With nothing ticked, no request is sent and the user only sees a message.
        if (picked.isEmpty()) {
            showMessage(getString(R.string.group_add_member_none));
            return;
        }
        APIManager.getInstance().addGroupMembers(new BaseCallback<Object>(getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                if (isAdded()) {
                    // Going back happens only after the server accepts the add, and only while the
                    // fragment is attached.
                    getBaseActivity().onBackPressed();
                }
            }
        }, groupId, picked);
    }
}
