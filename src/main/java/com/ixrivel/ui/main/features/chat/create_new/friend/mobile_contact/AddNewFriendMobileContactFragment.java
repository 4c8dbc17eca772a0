/*
 * Shows the phone's contacts in a searchable list and turns taps into friend requests, invitations
 * or profile navigation. onCreateView creates the presenter and binds the views. onActivityCreated
 * starts the permission check, wires the list, top bar and search box, and then asks for contacts.
 * The presenter answers through showContacts, which needs the adapter that setupViews creates. The
 * listener looks up the reported position in the same list the adapter displays.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.ContactActionListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.MarketUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.DeviceContact;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the phone's contacts for adding as friends. The presenter drives loading, search and
 * requests, and answers through the View callbacks.
 */
public class AddNewFriendMobileContactFragment extends BaseFragment implements AddNewFriendMobileContactContract.View {
  @BindView(R.id.view_topbar)
  BusinessTopBarView view_topbar;
  @BindView(R.id.view_search_mobile_contact)
  CustomSearchView view_search_mobile_contact;
  @BindView(R.id.rv_mobile_contact)
  RecyclerView rv_mobile_contact;
  Unbinder unbinder;
  private AddNewFriendMobileContactContract.Presenter presenter;
  private AddNewFriendContactRecyclerViewAdapter adapter;
  public static Fragment newInstance() {
    return new AddNewFriendMobileContactFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_add_new_friend_mobile_contact, container, false);
    presenter = new AddNewFriendMobileContactPresenterImpl(this);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The permission outcome arrives later through onRequestPermissionsResult, which forwards it
    // to the same dispatcher.
    AddNewFriendMobileContactFragmentPermissionsDispatcher.checkPermissions(this);
    setupViews();
    // Loading starts only after setupViews, so showContacts always finds the adapter in place.
    presenter.loadContacts();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Contacts are reloaded each time the fragment becomes visible again; hiding it triggers
    // nothing.
    if (!hidden) {
      presenter.refreshContacts();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    AddNewFriendMobileContactFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is assigned in onCreateView, and a second unbind would throw.
    unbinder.unbind();
  }

  void refreshContacts() {
    presenter.refreshContacts();
  }

  @Override
  public void showContacts(ArrayList<DeviceContact> contacts) {
    // Hands the adapter's current list and the new contacts to the base adapter's updateList.
    adapter.updateList(adapter.getContacts(), contacts);
  }

  @Override
  public void openSendFriendRequest(ArrayList<FriendRequestUser> allAddableContacts) {
    FragmentNavigator.push(getBaseActivity().getContentFragmentManager(), SendFriendRequestFragment.newInstance(allAddableContacts, true));
  }

  @Override
  public void dismissLoading() {
    // The activity is checked first because the presenter may answer after the fragment has been
    // detached.
    if (getBaseActivity() != null) {
      getBaseActivity().dismissLoading();
    }
  }

  private void setupViews() {
    LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
    adapter = new AddNewFriendContactRecyclerViewAdapter(getFragmentContext(), new ContactActionListener() {
      @Override
      public void onContactAction(int viewType, int position) {
        // position is the holder's adapter position at click time, so it indexes the list that is
        // shown now.
        DeviceContact contact = adapter.getContacts().get(position);
        // Type 3 invites by phone number and type 0 sends a single request. Any other type opens
        // the profile using the user id from user_info.
        if (viewType == 3) {
          // not registered yet: send an invitation
          MarketUtil.sendInvite(getFragmentContext(), contact.getPhone_number());
        } else {
          if (viewType == 0) {
            // The single contact is wrapped in a mutable list so it goes through the same
            // presenter call as the bulk add.
            presenter.sendFriendRequest(new ArrayList<>(Collections.singletonList(adapter.getContacts().get(position))));
          } else {
            getBaseActivity().hideKeyboard();
            FragmentNavigator.push(getBaseActivity().getContentFragmentManager(), PersonalProfileFragment.newInstance(contact.getUser_info().getUser_id()));
          }
        }
      }
    });
    rv_mobile_contact.setLayoutManager(layoutManager);
    rv_mobile_contact.setAdapter(adapter);
    RecyclerViewUtil.addDivider(rv_mobile_contact, layoutManager);

    view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onTopBarClick(int position, View clickedView) {
        // The top bar button requests all type 0 contacts at once; when there are none, an empty
        // list is passed.
        presenter.sendFriendRequest(adapter.getAddableContacts());
      }
    });

    view_search_mobile_contact.setListener(new CustomSearchView.TextChangeListener() {
      @Override
      public void onSearchTextChanged(String query) {
        // Every text change goes to the presenter, and results come back through showContacts.
        presenter.searchContacts(query);
      }
    });
  }
}
