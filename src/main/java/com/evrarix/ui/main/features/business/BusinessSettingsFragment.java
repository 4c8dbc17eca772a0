/*
 * Settings screen for a business account with two rows. One opens the wallet list. The other opens
 * certification if the business info reports a bank account, or the add-bank screen if not. Click
 * handling comes from the binding class, which routes both rows to onViewClicked. The ticket id
 * passed to newInstance is read back from the arguments in onCreateView.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;

public class BusinessSettingsFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView under the "ticket_id" key.
     */
    private String ticketId;



    public BusinessSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * The "ticket_id" key must match the one read in onCreateView. A null ticketId is stored as a
     * null string value.
     */
    public static Fragment newInstance(String ticketId) {
        BusinessSettingsFragment fragment = new BusinessSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ticket_id", ticketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is non-null only when the fragment was created through newInstance; the
        // empty constructor alone leaves it null.
        ticketId = getArguments().getString("ticket_id");
        initViews();
        return view;
    }

    private void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both row ids share this handler; the switch picks the target screen from the clicked view's
     * id.
     */
    @OnClick({R.id.ll_wallet_detail, R.id.ll_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet_detail:
                // Both branches and this call pass an empty string to the next fragment's
                // newInstance.
                FragmentNavigator.openFragment(getActivity(),BusinessWalletListFragment.newInstance(""));
                break;
            case R.id.ll_certification:
                // Reads hasBankAccount from the main activity's business info at click time, so
                // the choice follows the current account state.
                if (getMainActivity().getBusinessInfo().hasBankAccount) {
                    FragmentNavigator.openFragment(getActivity(),BusinessCertificationFragment.newInstance(""));
                }else{
                    FragmentNavigator.openFragment(getActivity(), AddBankFragment.newInstance(""));
                }
                break;
        }
    }
}
