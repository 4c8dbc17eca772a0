/*
 * Displays one wallet transaction passed in as a Serializable WalletItem. newInstance stores the
 * item under "balanceListBean", and onCreateView binds the views and reads the item back. bindData
 * then copies the amount, type and status, date, order number, remark, exchange details and bank
 * info into the text views.
 */
package com.evrarix.ui.main.features.business;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.ui.main.features.business.model.WalletListResponse;

public class BusinessWalletDetailFragment extends BaseFragment {

    Unbinder unbinder;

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
     * Set once in onCreateView from the arguments; bindData dereferences it without a null check.
     */
    WalletListResponse.WalletItem balanceBean;

    public static Fragment newInstance(WalletListResponse.WalletItem balanceListBeen) {
        Fragment fragment = new BusinessWalletDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("balanceListBean", balanceListBeen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mProgressView = inflater.inflate(R.layout.frag_business_wallet_detail, container, false);
        unbinder = ButterKnife.bind(this, mProgressView);
        balanceBean = (WalletListResponse.WalletItem) getArguments().getSerializable("balanceListBean");
        bindData();
        return mProgressView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void bindData() {
        // PriceFormatter's output for the amount is followed directly by the currency string, with
        // no separator.
        tv_wallet.setText(PriceFormatter.format(balanceBean.getAmount()) + balanceBean.getCurrency());
        // Type "1001" is income; status "1001" is processing, "1002" is complete, anything else failed
        tv_type.setText(getString(("1001".equals(balanceBean.getType())) ? R.string.business_income : R.string.business_spending) +
                " (" + (("1001".equals(balanceBean.getStatus())) ? getString(R.string.business_precessing) :
                (("1002".equals(balanceBean.getStatus())) ? getString(R.string.business_sign_up_complete) : "失败")) + ")");
        tv_date.setText(DateUtil.formatDate(balanceBean.getDate()));
        tv_order.setText(balanceBean.getOrderNo());
        // Remark and exchange lines are written only when their values are non-null; otherwise the
        // views keep the layout's text. Prefixing "" turns the remark into text through string
        // concatenation.
        if (balanceBean.getRemark() != null) {
            tv_remark.setText("" + balanceBean.getRemark());
        }
        if (balanceBean.getExchangeRate() != null) {
            // Here the formatter receives the exchange currency, and the rate is appended right
            // after it.
            tv_huilv.setText(PriceFormatter.format(balanceBean.getExchangeCurrency()) + balanceBean.getExchangeRate());
        }

        // Without bank info the whole bank frame is hidden rather than showing empty text.
        if (balanceBean.getBankInfo() != null) {
            tv_bank_mes.setText("" + balanceBean.getBankInfo());
        } else {
            fl_bank.setVisibility(View.GONE);
        }
    }
}
