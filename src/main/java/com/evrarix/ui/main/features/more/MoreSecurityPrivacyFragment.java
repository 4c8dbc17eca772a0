/*
 * Shows the security and privacy settings screen, with a friend-request toggle, a blocked-user row
 * and an update-password row. onCreateView inflates the layout, creates a SecurityPrivacyPresenter
 * with this fragment as its view, binds the fields and asks the presenter to load data. The
 * presenter can then show results through setBlockedContent and updateFriendRequestState. The
 * toggle's selected state mirrors the SessionManager friend-request flag.
 */
package com.evrarix.ui.main.features.more;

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

import com.evrarix.R;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.forgot_password.ForgotPasswordActivity;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.view.more.SettingsItemView;

import com.evrarix.base.BaseFragment;

public class MoreSecurityPrivacyFragment extends BaseFragment implements SecurityPrivacyContract.SecurityPrivacyView {


    static String TAG = MoreSecurityPrivacyFragment.class.getSimpleName();

    @BindView(R.id.iv_fri_request) ImageView iv_fri_request;
    @BindView(R.id.tv_blocked_list) SettingsItemView tv_blocked_list;
    @BindView(R.id.tv_update_password) SettingsItemView tv_update_password;

    private SecurityPrivacyPresenter presenter;
    Unbinder unbinder;

    public static Fragment newInstance() {
        Fragment fragment = new MoreSecurityPrivacyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_more_security_privacy, container, false);
        // The presenter must exist before loadData and before the toggle listener can fire.
        // Binding must come before updateFriendRequestState, which reads iv_fri_request.
        presenter = new SecurityPrivacyPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.loadData();
        // Sets the initial toggle from the stored session flag right away, without waiting for the
        // presenter.
        updateFriendRequestState();
        iv_fri_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for the opposite of what is shown. This listener does not
                // change the icon itself; only updateFriendRequestState does, by rereading
                // SessionManager.
                presenter.setFriendRequest(!iv_fri_request.isSelected());
            }
        });

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is reloaded each time the fragment is shown again after being hidden, not when it
        // becomes hidden.
        if (!hidden) {
            presenter.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. unbinder is set only in onCreateView, so this relies on that
        // having run.
        unbinder.unbind();
    }

    @Override
    public void setBlockedContent(String content) {
        tv_blocked_list.setContent(content);
    }

    @OnClick
    public void changeFriendRequest(){
    }

    @Override
    public void updateFriendRequestState() {
        // Selected means friend requests are allowed, so the stored "disabled" flag is negated.
        iv_fri_request.setSelected(!SessionManager.getInstance().isFriendRequestDisabled());
    }

    @OnClick
    void tv_blocked_listTap() {
        FragmentNavigator.addFragment(getActivity(), MoreBlockedUserFragment.newInstance(), 2);
    }
    @OnClick
    void tv_update_password() {
        // Casts the host to MainActivity, so this fragment must be attached to one. The password
        // screen is opened through its createIntent helper with true as the flag.
        getActivity().startActivity(((MainActivity) getActivity()).createIntent(ForgotPasswordActivity.class,
            true));
    }
}
