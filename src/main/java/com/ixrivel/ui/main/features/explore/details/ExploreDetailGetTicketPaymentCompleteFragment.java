/*
 * Shows the result of a ticket payment and offers two follow-up actions. The caller sets
 * paymentStatus before the view exists. onCreateView binds the views and fills them through
 * showPaymentResult, and both click handlers branch on the same field. On success the user can
 * open their tickets or reset the current container's back stack. On any other status the options
 * pop the back stack to the ticket screen or to the event details.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.ui.main.PaymentWebViewActivity;
import com.ixrivel.ui.main.features.more.ticket.MoreMyTicketsPagerFragment;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailGetTicketPaymentCompleteFragment extends BaseFragment {

    Unbinder unbinder;
    static String TAG = ExploreDetailGetTicketPaymentCompleteFragment.class.getSimpleName();

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    SourceSansTextView tvTitle;

    @BindView(R.id.tvDesc)
    SourceSansTextView tvDesc;

    @BindView(R.id.tv_first_option)
    SourceSansTextView tv_first_option;

    @BindView(R.id.tv_second_option)
    SourceSansTextView tv_second_option;

    /**
     * This must be assigned before onCreateView, because showPaymentResult reads it only there to
     * choose the image and texts. The click handlers read it again on each tap.
     */
    public int paymentStatus;

    public ExploreDetailGetTicketPaymentCompleteFragment() {
        // Required empty public constructor
    }

    public static ExploreDetailGetTicketPaymentCompleteFragment newInstance() {
        return new ExploreDetailGetTicketPaymentCompleteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_detail_get_ticket_payment_complete, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This runs after ButterKnife.bind because it writes into the bound views.
        showPaymentResult();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG+" onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views and listeners. The view fields stay null until
        // onCreateView binds again.
        unbinder.unbind();
    }

    private void showPaymentResult(){
        LogUtil.log("paymentStatus:" + paymentStatus);
        // Only RESULT_SUCCESS takes the success layout. Every other value, including ones neither
        // constant matches, shows the failure layout and reveals tvDesc.
        if (paymentStatus == PaymentWebViewActivity.RESULT_SUCCESS) {
            ivImage.setImageResource(R.drawable.register_icon_completed);
            tvTitle.setText(getString(R.string.get_ticket_success));
            tvDesc.setVisibility(View.GONE);
            tv_first_option.setText(getString(R.string.get_ticket_view_my_ticket));
            tv_second_option.setText(getString(R.string.get_ticket_view_other_event));
        }
        else {
            ivImage.setImageResource(R.drawable.register_icon_failed);
            tvTitle.setText(getString(R.string.get_ticket_failure));
            tvDesc.setVisibility(View.VISIBLE);
            tv_first_option.setText(getString(R.string.get_ticket_again));
            tv_second_option.setText(getString(R.string.get_ticket_back_to_event));

            // RESULT_FAILURE gets the sold-out message. Any other non-success status gets the
            // general payment-failure message.
            if(paymentStatus == PaymentWebViewActivity.RESULT_FAILURE){
                tvDesc.setText(getString(R.string.get_ticket_failure_sold_out_msg));
            }else {
                tvDesc.setText(getString(R.string.get_ticket_failure_payment_msg));
            }
        }
    }

    @OnClick(R.id.tv_first_option)
    public void onFirstOptionClicked() {
        LogUtil.log("getMainActivity().getCurrentContainerFragment() : " + getMainActivity().getCurrentContainerFragment());
        // On success the tickets pager is added to the current container fragment. Otherwise the
        // back stack is popped to the entry named by ExploreDetailGetTicketFragment's simple class
        // name, so the purchase can be tried again.
        if (paymentStatus == PaymentWebViewActivity.RESULT_SUCCESS)
            FragmentNavigator.addFragment(getMainActivity().getCurrentContainerFragment(), MoreMyTicketsPagerFragment.newInstance(""));
        else
            FragmentNavigator.popBackStackTo(getMainActivity(), ExploreDetailGetTicketFragment.class.getSimpleName());
    }

    @OnClick(R.id.tv_second_option)
    public void onSecondOptionClicked() {
        // On success the current container's back stack is cleared. Otherwise it pops further
        // back, to the entry named after ExploreDetailFragment.
        if (paymentStatus == PaymentWebViewActivity.RESULT_SUCCESS)
            FragmentNavigator.clearBackStack(getMainActivity().getCurrentContainerFragment());
        else
            FragmentNavigator.popBackStackTo(getMainActivity(), ExploreDetailFragment.class.getSimpleName());
    }
}
