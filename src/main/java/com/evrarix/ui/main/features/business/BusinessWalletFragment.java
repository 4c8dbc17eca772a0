/*
 * Shows a business wallet's balance and pending amount and serves as a menu to related wallet
 * screens. onCreateView binds the views and starts loadWallet, an asynchronous summary request
 * made with the session token. Its success callback stores two values from the summary and, if the
 * views still exist, writes the formatted balance and pending amount. onBindClick navigates by
 * clicked view id and passes those stored values on. onBackEvent repeats the load whenever a
 * WalletBackEvent is delivered.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.business.event.WalletBackEvent;
import com.evrarix.ui.main.features.business.model.WalletSummary;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessWalletFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.tv_wallet_count)
    TextView tv_wallet_count;
    @BindView(R.id.tv_wait_wallet)
    TextView tv_wait_wallet;

    /**
     * Both are overwritten by each successful load: ticketId takes the pending amount string and
     * walletId the wallet currency. Both stay null until the first load succeeds.
     */
    String ticketId;
    String walletId;

    public static Fragment newInstance(String ticketId) {
        Fragment fragment = new BusinessWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ticket_id", ticketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mProgressView = inflater.inflate(R.layout.frag_business_wallet, container, false);
        unbinder = ButterKnife.bind(this, mProgressView);

        loadWallet();

        initViews();
        return mProgressView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
    }

    /**
     * One handler serves all five clickable views and branches on the id of the view that was
     * tapped.
     */
    @OnClick({R.id.iv_back, R.id.iv_wallet_detail_list, R.id.ll_for_the, R.id.ll_withdrawal, R.id.ll_bank})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getBaseActivity().onBackPressed();
                break;
            case R.id.iv_wallet_detail_list:
                FragmentNavigator.navigate((Activity) getActivity(), BusinessSettingsFragment.newInstance(""));
                break;
            case R.id.ll_for_the:
                // If tapped before the summary arrives, these destinations receive null values.
                FragmentNavigator.navigate((Activity) getActivity(), BusinessForTheFragment.newInstance(walletId, ticketId));
                break;
            case R.id.ll_withdrawal:
                FragmentNavigator.navigate((Activity) getActivity(), WithdrawalFragment.newInstance(walletId));
                break;
            case R.id.ll_bank:
                FragmentNavigator.navigate((Activity) getActivity(), BusinessBanksFragment.newInstance());
                break;
            default:
                break;
        }
    }

    private void loadWallet() {
        ApiClient.getInstance().getWalletSummary(new ApiCallback<WalletSummary>(getBaseActivity()) {
            @Override
            public void onSuccess(WalletSummary walletSummary) {
                // The values are stored before the view check, so they are kept even when the view
                // has been destroyed.
                ticketId = walletSummary.getWaitWallet().getAmount();
                walletId = walletSummary.getWallet().getCurrency();
                // This field is null once unbind has run, so a response arriving after
                // onDestroyView updates no views.
                if (tv_wallet_count == null) {
                    return;
                }
                tv_wallet_count.setText(PriceFormatter.format(walletSummary.getWallet().getCurrency()) + walletSummary.getWallet().getBalance());
                // A null pending amount is shown as "0.0" after the formatted currency.
                tv_wait_wallet.setText(PriceFormatter.format(walletSummary.getWallet().getCurrency()) + ((walletSummary.getWaitWallet().getAmount() != null) ? walletSummary.getWaitWallet().getAmount() : "0.0") + "");
            }
        }, getUserSession().getToken());
    }

    /**
     * Delivered on the main thread; each event starts a fresh summary request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(WalletBackEvent backEvent) {
        loadWallet();
    }

}
