/*
 * Fills a summary screen for one event with its poster, title, address, start and end dates,
 * price, unchecked ticket count and total income. newInstance puts two beans into the arguments,
 * and onCreateView reads them back after binding the views. The account-list bean takes
 * precedence, and the event-manager bean is used only when the first is null. onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.ui.main.features.business.bean.EventManagerBean;
import com.ixrivel.ui.main.features.business.bean.NoIncomeBean;
import com.ixrivel.view.font.SourceSansTextView;

public class NoIncomeMessageFragment extends BaseFragment {
    @BindView(R.id.tv_time)
    SourceSansTextView tv_time;
    @BindView(R.id.tv_end_time)
    SourceSansTextView tv_end_time;
    @BindView(R.id.tv_all_amount)
    SourceSansTextView tv_all_amount;
    @BindView(R.id.tv_address)
    SourceSansTextView tv_address;
    @BindView(R.id.tv_amount)
    SourceSansTextView tv_amount;
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;
    @BindView(R.id.tv_no_ckeck)
    SourceSansTextView tv_no_ckeck;
    @BindView(R.id.iv_posters)
    ImageView iv_posters;
    Unbinder unbinder;
    private NoIncomeBean.ActivityAccountListBean activityAccountListBean;
    EventManagerBean eventManagerBean;

    /**
     * Both beans travel as Serializable arguments. Because onCreateView falls back to
     * eventManagerBean whenever activityAccountListBean is null, at least one of them must be
     * non-null.
     */
    public static Fragment newInstance (NoIncomeBean.ActivityAccountListBean activityAccountListBean, EventManagerBean eventManagerBean) {
        NoIncomeMessageFragment fragment = new NoIncomeMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityAccountListBean", activityAccountListBean);
        bundle.putSerializable("eventManagerBean", eventManagerBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_no_income, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments returns the bundle set in newInstance, so the fragment should be created
        // through that factory.
        activityAccountListBean = (NoIncomeBean.ActivityAccountListBean) getArguments().getSerializable("activityAccountListBean");
        eventManagerBean = (EventManagerBean) getArguments().getSerializable("eventManagerBean");

        // The two branches fill the same views, but they read the total income from different
        // fields: activity_currency with amount here, and income_currency with out_account_amount
        // below.
        if(activityAccountListBean != null){
            ImageLoader.load(iv_posters, activityAccountListBean.getPoster_url());
            tv_event_name.setText(activityAccountListBean.getTitle());//标题
            tv_address.setText(activityAccountListBean.getAddress()+  activityAccountListBean.getDetail_address());//地址
            tv_time.setText(DateUtil.formatDate(activityAccountListBean.getStart_time()));//开始时间
            // Builds a leading space, then the currency symbol, then the raw price, e.g. price
            // "20" gives " " + symbol + "20"; the price string is not reformatted.
            tv_amount.setText(" " + CurrencyUtil.getSymbol(activityAccountListBean.getCurrency()) + activityAccountListBean.getPrice());//价格
            // Shows the unchecked count followed by a space and the "piece" label, e.g. 3 gives "3
            // " plus the label.
            tv_no_ckeck.setText(activityAccountListBean.getNo_used_nums() + " " + getString(R.string.business_piece));//未检测的票劵
            tv_end_time.setText(DateUtil.formatDate(activityAccountListBean.getEnd_time()));//结束时间
            tv_all_amount.setText(CurrencyUtil.getSymbol(activityAccountListBean.getActivity_currency()) + activityAccountListBean.getAmount());//总收入
        }else{
            ImageLoader.load(iv_posters, eventManagerBean.getPoster_url());
            tv_event_name.setText(eventManagerBean.getTitle());//标题
            tv_address.setText(eventManagerBean.getAddress() +
                    eventManagerBean.getDetail_address());//地址
            tv_time.setText(DateUtil.formatDate(eventManagerBean.getStart_time()));//开始时间
            tv_amount.setText(" " + CurrencyUtil.getSymbol(eventManagerBean.getCurrency()) + eventManagerBean.getPrice());//价格
            tv_no_ckeck.setText(eventManagerBean.getNo_used_nums() + " " + getString(R.string.business_piece));//未检测的票劵
            tv_end_time.setText(DateUtil.formatDate(eventManagerBean.getEnd_time()));//结束时间
            tv_all_amount.setText(CurrencyUtil.getSymbol(eventManagerBean.getIncome_currency()) + eventManagerBean.getOut_account_amount());//总收入
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, so they must not be used after this point.
        unbinder.unbind();
    }
}
