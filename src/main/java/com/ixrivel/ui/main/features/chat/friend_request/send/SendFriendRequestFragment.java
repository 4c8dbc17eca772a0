/*
 * A screen that sends a friend request, with an editable message, to a list of users carried in
 * its arguments bundle. newInstance stores the list and a mobile-contact flag. onCreateView
 * creates the presenter, binds the views, reads the flag and prefills the message. Tapping send
 * hands the list, the message text and the flag to the presenter. The presenter answers through
 * onRequestSent or goBack, and onRequestSent decides where navigation returns to.
 */
package com.ixrivel.ui.main.features.chat.friend_request.send;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.ui.main.features.chat.create_new.friend.AddNewFriendFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SendFriendRequestFragment extends BaseFragment implements SendFriendRequestContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.et_message)
    SourceSansEditText et_message;
    @BindView(R.id.tv_send)
    SourceSansTextView tv_send;
    Unbinder unbinder;

    private SendFriendRequestContract.Presenter presenter;
    /**
     * Read from the arguments in onCreateView and passed unchanged to the presenter on every send;
     * it stays false if the argument is absent.
     */
    private boolean fromMobileContact = false;

    public static Fragment newInstance(ArrayList<FriendRequestUser> friendRequestUsers, boolean fromMobileContact) {
        Fragment fragment = new SendFriendRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("friendRequestUserList", friendRequestUsers);
        // The flag is boxed to a Boolean here, and getBoolean in onCreateView reads it back.
        bundle.putSerializable("fromMobileContact", fromMobileContact);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_send_friend_request, container, false);
        presenter = new SendFriendRequestPresenter(this);
        // Binding must come before setDefaultMessage, because that method writes into et_message,
        // which is null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        fromMobileContact = getArguments().getBoolean("fromMobileContact", false);
        setDefaultMessage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_send})
    public void onViewClicked(View view) {
        // The list is read back from the arguments on each tap rather than cached in a field.
        ArrayList<FriendRequestUser> friendRequestUsers = (ArrayList<FriendRequestUser>) getArguments().getSerializable("friendRequestUserList");
        getMainActivity().hideKeyboard();
        presenter.sendFriendRequest(friendRequestUsers, et_message.getText().toString(), fromMobileContact);
    }

    @Override
    public void onRequestSent() {
        FragmentManager fragmentManager = getMainActivity().getCurrentFragment().getChildFragmentManager();
        // The lookup goes through the child manager of the main activity's current fragment, by
        // the tag AddNewFriendFragment's simple class name.
        AddNewFriendFragment fragment = (AddNewFriendFragment) fragmentManager.findFragmentByTag(AddNewFriendFragment.class.getSimpleName());

        if (fragment != null) {
            fragment.resetTopBar();
            // popBackStack with this name and flag 0 pops every entry above the named one, so
            // AddNewFriendFragment ends up back on top.
            fragmentManager.popBackStack(AddNewFriendFragment.class.getSimpleName(), 0);
        } else {
            // Otherwise, each PersonalProfileFragment among those children is passed
            // onFriendStatusLoaded(2, false) before a single back press closes this screen.
            List<Fragment> fragmentList = getMainActivity().getCurrentFragment().getChildFragmentManager().getFragments();
            for (Fragment childFragment : fragmentList) {
                if (childFragment instanceof PersonalProfileFragment) {
                    ((PersonalProfileFragment) childFragment).onFriendStatusLoaded(2, false);
                }
            }
            getMainActivity().onBackPressed();
        }
    }

    @Override
    public void goBack() {
        getMainActivity().onBackPressed();
    }

    private void setDefaultMessage() {
        // The localized template takes the current user's nickname as its one format argument.
        String message = String.format(Locale.getDefault(), getResources().getString(R.string.send_friend_request_message),
                UserSession.getCurrentUser().getNickname());
        et_message.setText(message);
    }
}
