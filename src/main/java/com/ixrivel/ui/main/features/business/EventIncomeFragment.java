/*
 * Shows one event's income, paid-out and refund amounts, each prefixed with the text
 * CurrencyUtil.formatCurrency returns for the event's currency. All values come from an
 * EventManagerBean passed in the arguments by newInstance. Tapping the no-income row navigates to
 * NoIncomeMessageFragment with the same bean.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.business.bean.EventManagerBean;

public class EventIncomeFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.ll_refund_amount)
    LinearLayout ll_refund_amount;
    @BindView(R.id.tv_out_account_amount)
    TextView tv_out_account_amount;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.tv_income_currency)
    TextView tv_income_currency;
    @BindView(R.id.ll_amount_noincome)
    LinearLayout ll_amount_noincome;
    EventManagerBean eventManagerBean;
    private String inAccountAmount;
    private String outAccountAmount;
    private String refundAmount;
    private String incomeCurrency;

    /**
     * The bean is stored as a Serializable argument, so it must implement Serializable and is
     * restored from the arguments in onCreateView.
     */
    public static Fragment newInstance(EventManagerBean eventManagerBean) {
        Bundle args = new Bundle();
        EventIncomeFragment fragment = new EventIncomeFragment();
        args.putSerializable("eventManagerBean", eventManagerBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_event_income, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The bean must be present in the arguments; if it is missing, the first getter call below
        // throws NullPointerException.
        eventManagerBean = (EventManagerBean) getArguments().getSerializable("eventManagerBean");
        inAccountAmount = eventManagerBean.getIn_account_amount();
        outAccountAmount = eventManagerBean.getOut_account_amount();
        refundAmount = eventManagerBean.getRefund_amount();
        incomeCurrency = eventManagerBean.getIncome_currency();

        // The amounts are strings appended exactly as received, so a null amount shows the text
        // "null" after the currency prefix.
        tv_income_currency.setText(CurrencyUtil.formatCurrency(incomeCurrency) + inAccountAmount);
        tv_out_account_amount.setText(CurrencyUtil.formatCurrency(incomeCurrency) + outAccountAmount);
        tv_refund_amount.setText(CurrencyUtil.formatCurrency(incomeCurrency) + refundAmount);
        setupListeners();
        return rootView;
    }

    private void setupListeners() {

        ll_amount_noincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same bean is passed on together with a null first argument, so the next
                // screen works from the same event data.
                FragmentNavigator.navigate(EventIncomeFragment.this.getActivity(),
                        NoIncomeMessageFragment.newInstance(null, eventManagerBean));

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned once onCreateView has run, and this check keeps onDestroyView
        // from failing when it was never set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
