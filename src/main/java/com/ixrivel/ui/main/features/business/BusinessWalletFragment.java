/*
 * Shows the business wallet balance and no-income amount, and routes to WithdrawalFragment,
 * BusinessForTheFragment, BusinessBanksFragment and BusinessSettingsFragment. onCreateView binds
 * the views and starts an asynchronous wallet request, whose callback stores the currency and
 * no-income amount and fills the two text views. Those stored values are handed to the withdrawal
 * and BusinessForTheFragment screens on click, so they are null until the first response arrives.
 * A WalletRefreshEvent received on the main thread runs the same load again.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.bean.BusinessWalletBean;
import com.ixrivel.ui.main.features.business.event.WalletRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessWalletFragment extends BaseFragment {

    @BindView(R.id.tv_wallet_count)
    TextView tv_wallet_count;
    @BindView(R.id.tv_wait_wallet)
    TextView tv_wait_wallet;
    Unbinder unbinder;
    /**
     * Filled by bindWallet from the last wallet response and read by onBindClick; both stay null
     * before the first response.
     */
    String noIncomeAmount,currency;

    public static Fragment newInstance(String ticket_id) {
        BusinessWalletFragment fragment = new BusinessWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ticket_id", ticket_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_wallet, container, false);
        unbinder = ButterKnife.bind(this, view);
        // loadWallet only starts the request, so the views are bound first and the result lands
        // later through bindWallet.
        loadWallet();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for five clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_wallet_detail_list, R.id.ll_withdrawal, R.id.ll_for_the, R.id.ll_bank})
    public void onBindClick(View vt) {
        switch (vt.getId()) {
            case R.id.iv_back:
                getHostActivity().onBackPressed();
                break;
            case R.id.iv_wallet_detail_list:
                // Opens BusinessSettingsFragment with an empty string argument.
                FragmentNavigator.startFragment(getActivity(), BusinessSettingsFragment.newInstance(""));
                break;
            case R.id.ll_withdrawal:
                // Passes the currency from the last loaded wallet; it is null if no response has
                // arrived yet.
                FragmentNavigator.startFragment(getActivity(), WithdrawalFragment.newInstance(currency));
                break;
            case R.id.ll_for_the:
                FragmentNavigator.startFragment(getActivity(), BusinessForTheFragment.newInstance(currency,noIncomeAmount));
                break;
            case R.id.ll_bank:
                FragmentNavigator.startFragment(getActivity(), BusinessBanksFragment.newInstance());
                break;
        }
    }


    private void initViews() {
    }


    private void loadWallet()
    {
        // Sends the session token with the request; on success the callback binds the data, and
        // any other outcome is left to BaseCallback.
        APIManager.getInstance().getMyWallet(new BaseCallback<BusinessWalletBean>(getHostActivity()) {
            @Override
            public void onAPISuccess(BusinessWalletBean data) {
                bindWallet(data);
            }
        },getUserSession().getToken());
    }

    // Reloads the wallet when a child screen reports back
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(WalletRefreshEvent event) {
        // Starts a fresh request rather than reading anything from the event.
        loadWallet();
    }

    public void bindWallet(BusinessWalletBean businessWalletBean)
    {
        // The two values are stored before the view check, so onBindClick can still pass them on
        // even if the views are gone when the response arrives.
        noIncomeAmount = businessWalletBean.getNo_income().getNo_income_amount();
        currency = businessWalletBean.getBalance_info().getCurrency();
        // A null tv_wallet_count means the views were unbound, for example after onDestroyView, so
        // only the stored values are updated.
        if (tv_wallet_count == null) {
            return;
        }
        tv_wallet_count.setText(CurrencyUtil.getSymbol(businessWalletBean.getBalance_info().getCurrency()) + businessWalletBean.getBalance_info().getAmount());
        // A null no-income amount is shown as 0.0, e.g. the symbol followed by "0.0"; the trailing
        // empty string adds nothing to the text.
        tv_wait_wallet.setText(CurrencyUtil.getSymbol(businessWalletBean.getBalance_info().getCurrency())
                + (businessWalletBean.getNo_income().getNo_income_amount()!=null?businessWalletBean.getNo_income().getNo_income_amount():"0.0")+"");
    }

}
