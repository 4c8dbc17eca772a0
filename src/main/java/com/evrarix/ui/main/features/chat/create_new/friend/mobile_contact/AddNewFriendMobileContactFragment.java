/*
 * Lists the user's phone contacts so friends can be added, using an AddNewFriendContract.Presenter
 * that loads, reloads, searches and adds contacts and calls back through the View2 methods.
 * onCreateView inflates the layout, creates the presenter and binds the views. onActivityCreated
 * then runs the MediaPicker permission step, builds the adapter and listeners in setUpViews, and
 * only then asks the presenter to load contacts, so the adapter exists before showContacts is
 * called. Row taps, top-bar clicks and search text changes are forwarded either to the presenter
 * or to navigation inside the parent container.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.mobile_contact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.ContactActionListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.IntentUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ContactItem;
import com.evrarix.model.remote.friend.ContactInvite;
import com.evrarix.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.evrarix.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class AddNewFriendMobileContactFragment extends BaseFragment implements AddNewFriendContract.View2 {
    @BindView(R.id.rv_mobile_contact)
    RecyclerView                                    rv_mobile_contact;
    @BindView(R.id.view_topbar)
    BusinessTopBarView                              view_topbar;
    @BindView(R.id.view_search_mobile_contact)
    CustomSearchView                                view_search_mobile_contact;

    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    Unbinder                                        unbinder;

    private AddNewFriendContract.Presenter          presenter;
    private AddNewFriendContactRecyclerViewAdapter  adapter;

    public static Fragment newInstance(){
        return new AddNewFriendMobileContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_new_friend_mobile_contact, container, false);
        // A new presenter, with this fragment as its view, is created each time the view is
        // created.
        presenter = new AddNewFriendPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the MediaPicker call in onRequestPermissionsResult, which receives the
        // outcome of this request.
        MediaPicker.requestWithPermissionCheck(this);
        setUpViews();
        presenter.loadContacts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again; becoming hidden triggers nothing.
        if (!hidden) {
            presenter.reloadContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MediaPicker.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared; the adapter and presenter stay referenced.
        unbinder.unbind();
    }

    void reload(){
        presenter.reloadContacts();
    }

    @Override
    public void showContacts(ArrayList<ContactItem> contactList) {
        // Hands both the adapter's current list and the new list to updateItems, which is
        // inherited from BaseRecyclerViewAdapter.
        adapter.updateItems(adapter.getItems(), contactList);
    }

    @Override
    public void openSendRequest(ArrayList<ContactInvite> contactList) {
        // Requires an attached container, because getContainer() is used here without a null
        // check.
        FragmentNavigator.addFragment(getContainer().getContentFragmentManager(), SendFriendRequestFragment.newInstance(contactList, true));
    }

    @Override
    public void dismissParent() {
        if (getContainer() != null) {
            getContainer().dismiss();
        }
    }
    //~ Private Methods ===========================================================================================================
    private void setUpViews() {
        final LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getCurrentContext());
        adapter = new AddNewFriendContactRecyclerViewAdapter(getCurrentContext(), new ContactActionListener() {
            @Override
            public void onAction(int type, int position) {
                // Type 3 starts an invite to the full phone number, and type 0 sends an add
                // request for just this contact. Any other type, such as 1, 2 or 4, opens the
                // linked user's profile, so those items need a non-null user.
                final ContactItem item = adapter.getItems().get(position);
                if (type == 3) {
                    IntentUtil.sendInvite(getCurrentContext(), item.getFullPhoneNumber());
                } else if (type == 0) {
                    // The single item is wrapped in a new ArrayList because addContacts takes an
                    // ArrayList.
                    presenter.addContacts(new ArrayList<ContactItem>(Collections.singletonList(adapter.getItems().get(position))));
                }
                else {
                    // The container's prepareNavigation is called before the profile fragment is
                    // added to its content fragment manager.
                    getContainer().prepareNavigation();
                    FragmentNavigator.addFragment(getContainer().getContentFragmentManager(), PersonalProfileFragment.newInstance(item.getUser().getUserId()));
                }
            }
        });
        rv_mobile_contact.setLayoutManager(layoutManager);
        rv_mobile_contact.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_mobile_contact, layoutManager);

        this.view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int id, View view) {
                // The id and view are ignored, so any top-bar click adds every type-0 contact at
                // once; an empty list is still passed when there are none.
                presenter.addContacts(adapter.getAddableItems());
            }
        });

        view_search_mobile_contact.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String searchText) {
                // Every text change goes straight to the presenter, with no debouncing at this
                // level.
                presenter.search(searchText);
            }
        });
    }
}
