/*
 * Lets the user pick one friend to receive a ticket, then opens the confirmation screen for that
 * ticket and friend. The ticket arrives through the fragment arguments. Once the activity exists,
 * the presenter is asked to load the friend list, and it is asked to search each time the query
 * text changes. Results come back through updateFriendList into the list view. The selection lives
 * in selectedUser, which the list click handler toggles; the top bar's right action is enabled
 * only while a friend is selected. Views are bound in onCreateView and released in onDestroyView.
 */
package com.ixrivel.ui.main.features.more.ticket.transfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.ui.main.features.more.ticket.transfer.confirm.MoreTicketTransferConfirmFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.ixrivel.view.user_list.UserListRecyclerView;

import java.util.ArrayList;

public class MoreTicketTransferFragment extends BaseFragment implements TicketTransferContract.View {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)
    CustomSearchView view_search;
    @BindView(R.id.view_friend_list)
    UserListRecyclerView view_friend_list;

    private Unbinder unbinder;
    private TicketTransferContract.Presenter presenter;

    /**
     * The ticket read from the arguments, passed unchanged to the confirmation screen.
     */
    private TicketDetails ticketDetails;
    /**
     * The current recipient, or null when none is chosen; setupListeners resets it each time the
     * view is created.
     */
    private User selectedUser;

    /**
     * The ticket is stored in the arguments, so onCreateView can read it back under the same key
     * after the fragment is recreated.
     */
    public static Fragment newInstance(TicketDetails ticketDetails) {
        Fragment fragment = new MoreTicketTransferFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("ticketDetails", ticketDetails);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_more_ticket_transfer, container, false);

        // The presenter and the bindings must exist before setupListeners runs, because that
        // method touches the bound views and the presenter.
        presenter = new TicketTransferPresenter(this);
        unbinder = ButterKnife.bind(this,contentView);
        ticketDetails = getArguments().getParcelable("ticketDetails");

        setupListeners();

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has bound the list view that updateFriendList
        // writes into.
        presenter.loadFriendList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateFriendList(ArrayList<User> userArrayList) {
        LogUtil.log("updateFriendList called");
        view_friend_list.setUserList(userArrayList);
    }

    void setupListeners() {
        view_topbar.disableRightText();
        selectedUser = null;
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int clickId, View anchorView) {
                // Passes whichever user is selected at the moment of the tap; the right text stays
                // disabled while none is selected.
                FragmentNavigator.pushFragment(getHostActivity().getContentFragmentManager(), MoreTicketTransferConfirmFragment.newInstance(ticketDetails, selectedUser));
            }
        });

        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String inputText) {
                presenter.searchFriends(inputText);
            }
        });

        view_friend_list.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // tapping the already selected user clears the selection
                if(selectedUser != null && selectedUser.getUser_id().equals(view_friend_list.getUserAt(position).getUser_id())) {
                    selectedUser = null;
                    view_friend_list.clearSelectedUser();
                } else {
                    selectedUser = view_friend_list.getUserAt(position);
                    view_friend_list.setSelectedUser(selectedUser);
                }

                // Example: with A selected, tapping A clears the selection and disables the
                // action, while tapping B moves the selection to B and keeps the action enabled.
                if(selectedUser != null) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }
        });
    }

}
