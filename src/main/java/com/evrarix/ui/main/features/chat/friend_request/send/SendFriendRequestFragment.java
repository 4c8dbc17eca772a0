/*
 * Sends friend requests to the list of contacts given in the fragment arguments, with a message
 * box prefilled with the current user's nickname. A tap on send hides the keyboard and hands the
 * list, the message text and the mobile-contact flag to the presenter. The presenter answers
 * through onFriendRequestSent or goBack. On success the page returns to an AddNewFriendFragment in
 * the back stack and refreshes it; if there is none, it updates open personal profile pages and
 * closes itself.
 */
package com.evrarix.ui.main.features.chat.friend_request.send;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.model.entity.friend.ContactInvite;
import com.evrarix.ui.main.features.chat.create_new.friend.AddNewFriendFragment;
import com.evrarix.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SendFriendRequestFragment extends BaseFragment implements SendFriendRequestContract.View2 {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.et_message)
    AppEditText et_message;

    private SendFriendRequestContract.Presenter presenter;

    Unbinder unbinder;
    @BindView(R.id.tv_send)
    CustomTextView tv_send;

    /**
     * Read from the arguments in onCreateView and passed unchanged to the presenter with each
     * send.
     */
    private boolean fromMobileContact = false;

    /**
     * The contact list stays in the Bundle and is read back only when send is tapped, so the
     * fragment holds no copy of it in a field.
     */
    public static Fragment newInstance(ArrayList<ContactInvite> friendRequestUserList, boolean fromMobileContact) {
        Fragment fragment = new SendFriendRequestFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("friendRequestUserList", friendRequestUserList);
        bundle.putSerializable("fromMobileContact", fromMobileContact);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_send_friend_request, container, false);

        // The presenter is built with this view so it can call back onFriendRequestSent or goBack.
        presenter = new SendFriendRequestPresenter(this);

        unbinder = ButterKnife.bind(this, view);

        fromMobileContact = getArguments().getBoolean("fromMobileContact", false);

        // Must run after binding because it writes into et_message; the user can still edit the
        // text before sending.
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
        switch (view.getId()) {
            case R.id.tv_send:
                // Taken from the arguments at tap time, so every tap sends the same list that
                // newInstance stored.
                ArrayList<ContactInvite> friendRequestUserList = (ArrayList<ContactInvite>) getArguments().getSerializable("friendRequestUserList");
                getMainActivity().hideKeyboard();
                presenter.sendFriendRequest(friendRequestUserList, et_message.getText().toString(), fromMobileContact);
                break;
        }
    }

    @Override
    public void onFriendRequestSent() {
        FragmentManager fragmentManager = getMainActivity().getRootFragment().getChildFragmentManager();
        // The class simple name serves as the fragment tag; the result is null when that page is
        // not held by the root's child fragment manager.
        AddNewFriendFragment addNewFriendFragment = (AddNewFriendFragment) fragmentManager.findFragmentByTag(AddNewFriendFragment.class.getSimpleName());
        // Return to the add-friend page when it is in the back stack, otherwise refresh the profile page
        if(addNewFriendFragment != null){
            addNewFriendFragment.refreshList();
            // With flag 0, entries above the named one are popped and the AddNewFriendFragment
            // entry itself stays on top.
            fragmentManager.popBackStack(AddNewFriendFragment.class.getSimpleName(), 0);
        }else{
            List<Fragment> fragmentList = getMainActivity().getRootFragment().getChildFragmentManager().getFragments();
            // Every PersonalProfileFragment currently held by the root's child manager gets its
            // friend status set before this page closes.
            for(Fragment fragment : fragmentList){
                if(fragment instanceof PersonalProfileFragment){
                    ((PersonalProfileFragment) fragment).setFriendStatus(2, false);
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
        // The resource string is a format pattern, and the stored nickname fills its placeholder.
        et_message.setText(String.format(Locale.getDefault(), getResources().getString(R.string.send_friend_request_message), SessionManager.getInstance().getNickname()));
    }
}
