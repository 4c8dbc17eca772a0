/*
 * Lists the users behind one reaction page: the current user and friends come first, then a header
 * item, then everyone else, in a divided recycler list where a tap on another user's row opens
 * that user's profile. users must be set before the view is created, because setupList reads it in
 * onCreateView, and newInstance leaves it null.
 */
package com.ixrivel.ui.main.reaction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.model.api.response.UserEventReaction;
import com.ixrivel.ui.main.adapter.EventReactionDetailsIconRecyclerViewAdapter;

import java.util.ArrayList;

public class EventReactionDetailsIconFragment extends BaseFragment {
    static String TAG = EventReactionDetailsIconFragment.class.getSimpleName();

    @BindView(R.id.rv_reaction_icon)
    RecyclerView rv_reaction_icon;

    /**
     * Set by the owner before onCreateView; EventReactionDetailsFragment also reads its size as
     * the count shown on a tab.
     */
    public ArrayList<UserEventReaction> users;

    private EventReactionDetailsIconRecyclerViewAdapter adapter;

    Unbinder unbinder;

    public EventReactionDetailsIconFragment() {

    }

    public static EventReactionDetailsIconFragment newInstance() {
        return new EventReactionDetailsIconFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_reaction_details_icon, container, false);

        unbinder = ButterKnife.bind(this, view);

        LogUtil.log(TAG + " onCreateView");
        setupList();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log(TAG + " onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupList() {
        //Group friend-reactions at top
        ArrayList<UserEventReaction> friendsList = new ArrayList<>();
        // Marker item with only its reaction name set to "HEADER"; it is placed between the two
        // groups.
        final UserEventReaction friendHeader = new UserEventReaction();
        friendHeader.setReaction_name("HEADER");
        ArrayList<UserEventReaction> nonFriendsList = new ArrayList<>();

        for(UserEventReaction userEventReaction: users) {
            String friendshipStatus = userEventReaction.getUser_info().getFriendship();

            // The current user and users whose friendship status is "20" go to the top group; a
            // null status counts as not a friend. Each group keeps the input order.
            if(userEventReaction.getUser_info().getUser_id().equals(UserSession.getCurrentUser().getUser_id()) || (friendshipStatus != null && friendshipStatus.equals("20"))) {
                friendsList.add(userEventReaction);
            } else {
                nonFriendsList.add(userEventReaction);
            }
        }

        final ArrayList<UserEventReaction> items = new ArrayList<>();
        items.addAll(friendsList);

        // The header is added only when someone follows it, so a list of only friends has no
        // header, and an empty users list gives an empty list.
        if(nonFriendsList.size() > 0) {
            items.add(friendHeader);
            items.addAll(nonFriendsList);
        }

        adapter = new EventReactionDetailsIconRecyclerViewAdapter(getRootActivity(), items);
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getRootActivity());

        rv_reaction_icon.setAdapter(adapter);
        rv_reaction_icon.setLayoutManager(layoutManager);
        RecyclerViewUtil.addDivider(rv_reaction_icon, layoutManager);
        RecyclerViewUtil.disableItemAnimations(rv_reaction_icon);

        // position indexes items, so the header counts as one row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //Open the profile of anyone but the current user
                if(!items.get(position).getUser_info().getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                    UserNavigator.openUserProfile(getRootActivity(), items.get(position).getUser_info());
                }
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
