/*
 * Shows the details of one wallet balance entry passed in as a serializable bean: amount with
 * currency symbol, income or spending type with a status, date, order id, and optional remark,
 * charge and bank card. newInstance puts the bean in the arguments. onCreateView binds the views,
 * reads the bean back and fills the views through bindDetails. onDestroyView releases the bindings
 * at most once.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.ui.main.features.business.bean.BusinessWalletDetailBean;

public class BusinessWalletDetailFragment extends BaseFragment {

    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_bank_mes)
    TextView tv_bank_mes;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_huilv)
    TextView tv_huilv;
    @BindView(R.id.fl_bank)
    FrameLayout fl_bank;

    /**
     * Read from the arguments in onCreateView; bindDetails assumes it is non-null.
     */
    BusinessWalletDetailBean.BalanceListBean balanceListBean;

    Unbinder unbinder;

    public static Fragment newInstance(BusinessWalletDetailBean.BalanceListBean balanceListBean) {
        BusinessWalletDetailFragment fragment = new BusinessWalletDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("balanceListBean", balanceListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_wallet_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because bindDetails writes into the bound views.
        balanceListBean = (BusinessWalletDetailBean.BalanceListBean) this.getArguments().getSerializable("balanceListBean");
        bindDetails();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeat onDestroyView a no-op instead of a second unbind,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void bindDetails() {
        // Concatenates the currency symbol with the amount, e.g. a symbol of $ and an amount of
        // 12.50 give $12.50. In the type line below, only an operate id equal to "1001" picks the
        // income string and anything else counts as spending. Trade status "1001" and "1002" pick
        // resource strings, and any other status, null included, falls to the third literal; the
        // literal-first equals keeps nulls from throwing.
        tv_wallet.setText(CurrencyUtil.getSymbol(balanceListBean.getCurrency()) + balanceListBean.getTrue_amount());
        // Operation type followed by the trade status in brackets
        tv_type.setText(getString("1001".equals(balanceListBean.getOperate_id()) ? R.string.business_income
                : R.string.business_spending) + " ("
                + ("1001".equals(balanceListBean.getTrade_status()) ? getString(R.string.business_precessing) :
                "1002".equals(balanceListBean.getTrade_status())?getString(R.string.business_sign_up_complete):"失败") + ")");
        // Create time is formatted by DateUtil; the order id is shown as returned.
        tv_date.setText(DateUtil.formatDateTime(balanceListBean.getCreate_time()));
        tv_order.setText(balanceListBean.getOrder_id());
        // Title, service charge and bank card are optional: when title or charge is null, that
        // view keeps its layout text, while a null bank card hides the whole bank row.
        if (balanceListBean.getTitle()!=null)
        tv_remark.setText(balanceListBean.getTitle()+"");
        if (balanceListBean.getService_charge() != null)
            tv_huilv.setText(CurrencyUtil.getSymbol(balanceListBean.getService_charge_currency()) + balanceListBean.getService_charge());
        if (balanceListBean.getBank_card()!=null)
            tv_bank_mes.setText(balanceListBean.getBank_card()+"");
        else fl_bank.setVisibility(View.GONE);
    }

}
