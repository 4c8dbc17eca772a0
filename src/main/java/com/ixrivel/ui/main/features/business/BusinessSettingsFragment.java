/*
 * Shows the business settings page and opens a follow-up page depending on which row is tapped.
 * Its argument carries a ticket id, which is read into ticketId when the view is created.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;

/**
 * Business settings page with two items: the wallet list and the certification entry.
 * User click on the item to see details
 */
public class BusinessSettingsFragment extends BaseFragment {
    Unbinder unbinder;
    private String ticketId;


    /**
     * The id is stored under "ticket_id", and onCreateView reads it back from getArguments(). A
     * fragment created without this factory therefore has null arguments, and reading them throws.
     */
    public static Fragment newInstance(String resultId) {
        Fragment businessSettingsFragment = new BusinessSettingsFragment();
        Bundle args = new Bundle();
        args.putString("ticket_id", resultId);
        businessSettingsFragment.setArguments(args);
        return businessSettingsFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        ticketId = getArguments().getString("ticket_id");

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
    }

    /**
     * Both rows share this handler and are told apart by view id. The wallet list is always opened
     * with an empty string argument.
     */
    @OnClick({R.id.ll_wallet_detail, R.id.ll_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet_detail:
                FragmentNavigator.navigateTo(getActivity(), BusinessWalletListFragment.newInstance(""));
                break;
            case R.id.ll_certification:
                // Real-name users go to the certification page; others are sent to add a bank. For
                // example, is_real_name false opens AddBankFragment.
                if (getMainActivity().getUserInfo().is_real_name) {
                    FragmentNavigator.navigateTo(getActivity(), BusinessCertificationFragment.newInstance(""));
                } else {
                    FragmentNavigator.navigateTo(getActivity(), AddBankFragment.newInstance(""));
                }
                break;
        }
    }
}
