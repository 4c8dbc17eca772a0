/*
 * Shows the users from the public friends list as rows and lets the user act on one by tapping it.
 * When the view is built, each FriendEntry is turned into its User and handed to the adapter. A
 * tap casts the adapter item back to User and, if it has an id, opens a bottom sheet whose choices
 * push that person's profile or start a private conversation. The friends field must be assigned
 * before onCreateView runs, because the view setup walks it without a null check.
 */
package com.evrarix.ui.main.features.explore.details.friendlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ConversationUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.data.response.FriendEntry;
import com.evrarix.model.data.User;
import com.evrarix.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.evrarix.ui.main.features.event.UserListRecyclerViewAdapter;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.bottomSheet.BottomSheetListener;
import com.evrarix.view.bottomSheet.CommonBottomSheetDialog;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;

public class ExploreDetailsFriendListFragment extends BaseFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so these fields are usable only while the view exists.
     */
    @BindView(R.id.rv_fd_list) EmptyRecyclerView rv_fd_list;
    @BindView(R.id.empty_view) View empty_view;

    UserListRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    Unbinder unbinder;

    static String TAG = "ExploreDetailsFriendListFragment";

    /**
     * Read once in initViews: a null list throws a NullPointerException there, and an empty one
     * leaves the list with no rows.
     */
    public ArrayList<FriendEntry> friends;

    public ExploreDetailsFriendListFragment(){

    }

    /**
     * Sets no arguments; callers hand over the data by assigning friends on the returned instance
     * before it is shown.
     */
    public static ExploreDetailsFriendListFragment newInstance() {
        ExploreDetailsFriendListFragment fragment = new ExploreDetailsFriendListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_explore_details_fd_list,container,false);

        // Binding has to come before initViews, which uses rv_fd_list and empty_view straight
        // away.
        unbinder = ButterKnife.bind(this,rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; a second unbind on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void initViews(){

        adapter = new UserListRecyclerViewAdapter(getHostContext());
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());

        rv_fd_list.setEmptyView(empty_view);
        rv_fd_list.setAdapter(adapter);
        rv_fd_list.setLayoutManager(layoutManager);
        RecyclerViewUtil.addDivider(rv_fd_list, layoutManager);
        RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_fd_list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's own item list, so an item there that is not a
                // User throws ClassCastException, and a null entry makes the tap do nothing.
                final User user = (User) adapter.getItems().get(position);
                if (user == null) return;
                user.getId();

                // Users without an id get no options sheet, since both actions need the id.
                if(user!= null && user.getId()!= null){
                    showFriendOptions(user);
                }
            }
        });

        // Items are collected as Object and each entry contributes its getUser() value.
        ArrayList<Object> users = new ArrayList<>();
        for (FriendEntry fd: friends) {
            users.add(fd.getUser());
        }

        adapter.addItems(adapter.getItems(), users);

    }



    /**
     * The options come from the more_my_friends_sheet string array, with the person's display name
     * as the header; the switch below ties each option to its index in that array.
     */
    private void showFriendOptions(final User user) {
        final CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getHostContext());
        ArrayList<String> items = new ArrayList<>();
        items.addAll(Arrays.asList(getHostContext()
                .getResources()
                .getStringArray(R.array.more_my_friends_sheet)));

        dialog.setHeader(user.getDisplayName());
        dialog.setItems(items);
        dialog.setOnItemSelectedListener(new BottomSheetListener() {
            @Override
            public void onItemSelected(final CommonBottomSheetDialog dialog, final int position) {
                // Index 0 opens the profile, 1 starts a chat and 2 only dismisses; cases 0 and 1
                // do not call dismiss here, and any other index does nothing. Reordering the array
                // changes which action each row triggers.
                switch (position){
                    case 0:
                        openProfile(user.getId());
                        break;

                    case 1:
                        openChat(user.getId());
                        break;

                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();

    }

    private void openProfile(String uid) {
        // Pushes the profile screen onto the navigation host returned by getMainActivity(), so it
        // relies on that call giving the hosting activity.
        FragmentNavigator.push(getMainActivity().getNavigationHost(), PersonalProfileFragment.newInstance(uid));
    }

    private void openChat(String uid) {
        // Opens a private conversation keyed by the user id, using the host context.
        ConversationUtil.startConversation(uid, Conversation.ConversationType.PRIVATE,getHostContext(),0,"");
    }

    /**
     * Returns false, so the base fragment is told not to show its title bar for this screen.
     */
    @Override public boolean shouldShowTitleBar() {
        return false;
    }





}
