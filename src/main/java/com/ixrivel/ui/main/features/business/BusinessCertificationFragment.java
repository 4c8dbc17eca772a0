/*
 * Displays the signed-in user's real name and ID card number, taken from the account manager's
 * cached user info, once when the view is created.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;

public class BusinessCertificationFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.tv_real_name)
    TextView tv_real_name;

    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    public static Fragment newInstance(String ticketId) {
        Fragment fragment = new BusinessCertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ticket_id", ticketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_certification, container, false);
        unbinder = ButterKnife.bind(this, view);

        loadUserInfo();

        return view;
    }

    /**
     * Reads the stored user info directly with no network call, so the text reflects whatever the
     * account manager held at creation time.
     */
    private void loadUserInfo() {
        tv_real_name.setText(getAccountManager().getUserInfo().real_name);

        tv_idcard.setText(getAccountManager().getUserInfo().id_card);
    }
}
