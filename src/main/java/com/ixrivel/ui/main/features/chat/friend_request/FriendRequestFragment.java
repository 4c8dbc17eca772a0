/*
 * Fragment that lists incoming friend requests, with an empty view, and drives them through a
 * presenter it creates each time its view is built. onCreateView creates the presenter, binds the
 * views, wires the adapter and sets back-touch listeners. The presenter is then asked to load
 * requests in onActivityCreated and again each time the fragment is shown after being hidden.
 * Results come back through showRequests. A row action either accepts the request through the
 * presenter or opens the sender's profile.
 */
package com.ixrivel.ui.main.features.chat.friend_request;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnBackTouchListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.FriendRequest;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.EmptyViewRecyclerView;

import java.util.ArrayList;

public class FriendRequestFragment extends BaseFragment implements
        FriendRequestContract.FriendRequestView {
    @BindView(R.id.rv_friend_request)
    EmptyViewRecyclerView rv_friend_request;
    @BindView(R.id.empty_view)
    View empty_view;

    Unbinder unbinder;
    private FriendRequestRecyclerViewAdapter adapter;
    private FriendRequestContract.FriendRequestPresenter presenter;

    public static Fragment newInstance() {
        return new FriendRequestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_friend_request, container, false);
        // Created here because onActivityCreated, which calls loadRequests, runs after
        // onCreateView.
        presenter = new FriendRequestPresenterImpl(this);
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        setBackTouchListener(rootView);
        // The list gets its own back-touch listener as well as the root's; this one calls
        // onBackPressed on the base activity rather than on the host activity.
        rv_friend_request.setOnTouchListener(new OnBackTouchListener(getHostActivity()) {
            @Override
            public void onBackTouch() {
                getBaseActivity().onBackPressed();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadRequests();
    }

    private void setBackTouchListener(View rootView) {
        rootView.setOnTouchListener(new OnBackTouchListener(getHostActivity()) {
            @Override
            public void onBackTouch() {
                getHostActivity().onBackPressed();
            }
        });
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        adapter = new FriendRequestRecyclerViewAdapter(getHostActivity());
        rv_friend_request.setLayoutManager(layoutManager);
        rv_friend_request.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_friend_request, layoutManager);
        rv_friend_request.setEmptyView(empty_view);
        // isAccept is true for a tap on the accept text and false for a tap on the row body.
        // position is the holder's adapter position, used to index the adapter's live list.
        adapter.setOnItemActionListener((isAccept, position) -> {
            FriendRequest request = adapter.getRequests().get(position);
            if (isAccept) {
                presenter.acceptRequest(getHostActivity(), request);
            } else {
                // Opens the profile on the navigation fragment manager without accepting the
                // request.
                FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(),
                        PersonalProfileFragment.newInstanceFromRequest(request));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; nothing may touch rv_friend_request or empty_view after this.
        unbinder.unbind();
    }

    @Override
    public void showRequests(ArrayList<FriendRequest> requests) {
        // Passes the adapter's current list together with the new one to updateItems from
        // BaseRecyclerAdapter.
        adapter.updateItems(adapter.getRequests(), requests);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not recreate its view, so onActivityCreated does not
        // run again; the reload here refreshes the list when the fragment becomes visible.
        if (!hidden) {
            presenter.loadRequests();
        }
    }
}
