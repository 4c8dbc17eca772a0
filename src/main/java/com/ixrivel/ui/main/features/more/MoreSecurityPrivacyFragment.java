/*
 * Shows the security and privacy settings screen: a blocked-users row, a password row and a toggle
 * image for whether friend requests are accepted. A SecurityPrivacyPresenter is created with the
 * fragment as its view and asked to refresh settings when the view is built and again each time
 * the fragment is shown. setBlockedListContent and refreshFriendRequestState form the view side of
 * that contract. The toggle image forwards the requested new state to the presenter, and the
 * fragment reads the current user from UserSession to show that state.
 */
package com.ixrivel.ui.main.features.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.forgot_password.ForgotPasswordActivity;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.more.SettingsItemView;

public class MoreSecurityPrivacyFragment extends BaseFragment implements SecurityPrivacyContract.SecurityPrivacyView {
    static String TAG = "MoreSecurityPrivacyFragment";

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it is only valid between those
     * two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_blocked_list)
    SettingsItemView tv_blocked_list;

    @BindView(R.id.tv_update_password)
    SettingsItemView tv_update_password;

    @BindView(R.id.iv_fri_request)
    ImageView iv_fri_request;

    private SecurityPrivacyPresenter presenter;

    public MoreSecurityPrivacyFragment() {}

    public static Fragment newInstance() {
        MoreSecurityPrivacyFragment fragment = new MoreSecurityPrivacyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_more_security_privacy, container, false);
        // The presenter is built before binding but only used after it, because its view callbacks
        // write to bound fields such as tv_blocked_list.
        presenter = new SecurityPrivacyPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.refreshSettings();
        refreshFriendRequestState();
        iv_fri_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means requests are turned off, so the negated current selection is the
                // state being asked for; the image is not flipped here and only changes when
                // refreshFriendRequestState runs.
                presenter.updateFriendRequest(!iv_fri_request.isSelected());
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide transactions, not on recreation, so settings are
        // reloaded whenever the screen is shown again.
        if (!hidden) {
            presenter.refreshSettings();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no callback may touch them until onCreateView
        // binds again.
        unbinder.unbind();
    }

    @Override
    public void setBlockedListContent(String blockedListCount) {
        tv_blocked_list.setContent(blockedListCount);
    }

    @Override
    public void refreshFriendRequestState() {
       // Inverted on purpose: an accepting user gets an unselected image, and a user who blocks
       // requests gets a selected one.
       iv_fri_request.setSelected(!UserSession.getCurrentUser().isAccept_friend_request());
    }

    @OnClick(R.id.tv_blocked_list)
    void tv_blocked_listTap() {
        FragmentNavigator.navigateTo(getActivity(), MoreBlockedUserFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_update_password)
    void tv_update_password() {
        // Casts the host activity to MainActivity, so this fragment only works inside
        // MainActivity; any other host throws ClassCastException.
        getActivity().startActivity(((MainActivity) getActivity()).createIntent(ForgotPasswordActivity.class, true));
    }

    @OnClick(R.id.ll_friend_request)
    public void changeFriendRequest() {
        // Toggling is handled by the iv_fri_request click listener.
    }
}
