/*
 * Lets the user pick one friend to receive a ticket, then passes the ticket and that friend to the
 * confirmation screen. newInstance puts the ticket into the arguments bundle, and onCreateView
 * reads it back after it creates the presenter and binds the views, so initViews can wire the
 * listeners. The friend list loads once the activity is created; the presenter answers through
 * updateFriendList, and every change to the search text is sent to it. The shared state is
 * selectedUser: the list listener sets or clears it, and the top bar's right text is enabled only
 * while it is non-null.
 */
package com.evrarix.ui.main.features.more.ticket.transfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.User;
import com.evrarix.model.api.response.EventTicket;
import com.evrarix.ui.main.features.more.ticket.transfer.confirm.MoreTicketTransferConfirmFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.evrarix.view.user_list.UserListRecyclerView;

import java.util.ArrayList;

public class MoreTicketTransferFragment extends BaseFragment implements TicketTransferContract.BusinessRegisterView {

    private Unbinder unbinder;

    @BindView(R.id.view_topbar)             BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)             CustomSearchView view_search;
    @BindView(R.id.view_friend_list)        UserListRecyclerView view_friend_list;

    private TicketTransferContract.BusinessRegisterPresenter presenter;
    private EventTicket ticketDetails;
    private User selectedUser;

    /**
     * Stores the ticket under "ticketDetails", the same key onCreateView reads it back with.
     */
    public static Fragment newInstance(EventTicket eventTicket) {
        Fragment fragment = new MoreTicketTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ticketDetails", eventTicket);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_more_ticket_transfer, container, false);

        // The presenter must exist before onActivityCreated and the search listener call it.
        presenter = new TicketTransferPresenter(this);
        // Binding happens before initViews because initViews uses the bound views at once.
        unbinder = ButterKnife.bind(this, v);

        ticketDetails = getArguments().getParcelable("ticketDetails");

        initViews();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Deferred to onActivityCreated so the views bound in onCreateView already exist when
        // updateFriendList arrives.
        presenter.loadFriendList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateFriendList(ArrayList<User> friendsList) {
        Logger.log("updateFriendList called");
        view_friend_list.setUserList(friendsList);
    }

    void initViews() {
        view_topbar.disableRightText();
        // A recreated view starts with no recipient, which matches the right text disabled just
        // above.
        selectedUser = null;
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int id, View v) {
                // The id argument is ignored, so any top bar click opens the confirmation screen
                // with the ticket and the current selectedUser.
                FragmentNavigator.navigate(getMainActivity().getCurrentFragment(),
                        MoreTicketTransferConfirmFragment.newInstance(ticketDetails, selectedUser));
            }
        });

        view_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String value) {
                presenter.searchFriends(value);
            }
        });

        // tapping the selected user again deselects it
        view_friend_list.setListener(position -> {
            // Users are compared by id rather than by reference, so the chosen user still matches
            // after the list is refreshed.
            if(selectedUser != null && selectedUser.getId().equals(view_friend_list.getUser(position).getId())) {
                selectedUser = null;
                view_friend_list.clearUsers();
            } else {
                selectedUser = view_friend_list.getUser(position);
                view_friend_list.setSelectedUser(selectedUser);
            }

            // The right text's enabled state follows selectedUser after every tap, whichever
            // branch ran.
            if(selectedUser != null) {
                view_topbar.enableRightText();
            } else {
                view_topbar.disableRightText();
            }
        });
    }
}
