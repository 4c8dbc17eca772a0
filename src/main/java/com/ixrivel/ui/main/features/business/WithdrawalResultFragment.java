/*
 * Shows the outcome of a withdrawal: the amount string and bank card passed as arguments are
 * displayed, with the card number masked. On creation it posts a WalletRefreshEvent so that
 * subscribers reload wallet data. Any top-bar tap runs the activity's back handling twice.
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
import com.ixrivel.ui.main.features.business.event.WalletRefreshEvent;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalResultFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_card_message)
    TextView tv_card_message;

    private String amount;
    private String bankName;
    private String bankCard;


    /**
     * Arguments are stored under "amount", "bankName" and "bankcard" and read back in
     * onCreateView. The amount is shown exactly as given, including any currency symbol already in
     * it.
     */
    public static Fragment newInstance(String amount, String bankName, String bankcard) {
        WithdrawalResultFragment fragment = new WithdrawalResultFragment();

        Bundle args = new Bundle();

        args.putString("amount", amount);
        args.putString("bankName", bankName);
        args.putString("bankcard", bankcard);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_withdrawal_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        amount = getArguments().getString("amount");
        bankName = getArguments().getString("bankName");
        bankCard = getArguments().getString("bankcard");
        tv_price.setText(amount);
        // Shows the bank name with the first and last four characters of the card, so
        // "6222001234567890" becomes "6222 **** **** 7890". The card string must be non-null and
        // at least four characters long.
        tv_card_message.setText(bankName + " " + bankCard.substring(0, 4) + " **** **** " + bankCard.substring(bankCard.length() - 4, bankCard.length()));
        // The event is posted each time the view is created, so recreating the view triggers
        // another refresh.
        EventBus.getDefault().post(new WalletRefreshEvent());
        setupTopBar();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, which the binding rejects with
        // an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 对顶部标题设置相关操作
     */
    private void setupTopBar() {
        // Every top-bar click, whatever its index, calls the activity's back handling twice in a
        // row.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {

            @Override
            public void onTopBarClick(int index, View v) {

                getBaseActivity().onBackPressed();
                getBaseActivity().onBackPressed();

            }
        });
    }
}
