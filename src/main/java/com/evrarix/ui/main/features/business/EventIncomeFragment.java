/*
 * Shows the income figures of one managed event from an EventManagementBean passed in the
 * arguments under eventManagerBean. onCreateView binds the views, reads the bean and copies its
 * income, out-account and refund amounts plus its currency into fields. It then writes each amount
 * prefixed by the currency symbol. Tapping the no-income row opens NoIncomeMessageFragment for the
 * same bean.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.ui.main.features.business.bean.EventManagementBean;

/**
 * 我的活动管理收入
 */
public class EventIncomeFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.ll_amount_noincome)
    LinearLayout ll_amount_noincome;
    @BindView(R.id.ll_refund_amount)
    LinearLayout ll_refund_amount;
    @BindView(R.id.tv_income_currency)
    TextView tv_income_currency;
    @BindView(R.id.tv_out_account_amount)
    TextView tv_out_account_amount;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;

    EventManagementBean eventBean;

    private String income;
    private String outAccountAmount;
    private String refundAmount;
    private String currency;

    /**
     * Stores the bean as a Serializable in the arguments, so onCreateView can read it back even
     * when the fragment is recreated.
     */
    public static Fragment newInstance(EventManagementBean eventBean) {
        EventIncomeFragment fragment = new EventIncomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("eventManagerBean",eventBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_income, container, false);
        unbinder = ButterKnife.bind(this, view);
        eventBean = (EventManagementBean) getArguments().getSerializable("eventManagerBean");
        income = eventBean.getIncome();
        outAccountAmount = eventBean.getOutAccountAmount();
        refundAmount = eventBean.getRefundAmount();
        currency = eventBean.getIncomeCurrency();
        // The symbol is looked up once per line and joined to the raw amount string. For example,
        // a symbol "$" and income "12.50" give "$12.50", and a null amount prints as null.
        tv_income_currency.setText(PriceFormatter.getCurrencySymbol(currency)+income);
        tv_out_account_amount.setText(PriceFormatter.getCurrencySymbol(currency)+outAccountAmount);
        tv_refund_amount.setText(PriceFormatter.getCurrencySymbol(currency)+refundAmount);

        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void setupListeners() {
        ll_amount_noincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is null and the second is the same eventBean this screen
                // shows. onCreateView sets eventBean before this listener can fire.
                FragmentNavigator.startFragment((Activity) getActivity(),
                        NoIncomeMessageFragment.newInstance(null,eventBean));
            }
        });
    }
}
