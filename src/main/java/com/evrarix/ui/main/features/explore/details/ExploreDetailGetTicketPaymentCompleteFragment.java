/*
 * Shows the outcome of a ticket payment and offers two follow-up actions. The caller sets
 * paymentStatus before the view is created. onCreateView binds the views and at once renders
 * either the success or the failure variant from that value. Both click handlers branch on the
 * same status: on success they open the user's tickets or close this screen. On failure they
 * return to an earlier screen by popping the back stack to an entry named by a fragment's simple
 * class name.
 */
package com.evrarix.ui.main.features.explore.details;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.ui.main.PaymentWebViewActivity;
import com.evrarix.ui.main.features.more.ticket.MoreMyTicketsPagerFragment;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailGetTicketPaymentCompleteFragment extends BaseFragment {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.tvDesc)
    CustomTextView tvDesc;
    @BindView(R.id.tv_first_option)
    CustomTextView tv_first_option;
    @BindView(R.id.tv_second_option)
    CustomTextView tv_second_option;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views above are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    static String logTag = "ExploreDetailGetTicketPaymentCompleteFragment";

    /**
     * Compared with the result constants of PaymentWebViewActivity, and any value other than
     * resultSuccess takes the failure path. It must be assigned before onCreateView, because
     * rendering reads it only there and later changes do not update the views.
     */
    public int paymentStatus;

    public static ExploreDetailGetTicketPaymentCompleteFragment newInstance() {
        ExploreDetailGetTicketPaymentCompleteFragment fragment = new ExploreDetailGetTicketPaymentCompleteFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_explore_detail_get_ticket_payment_complete, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs after binding because it writes into the bound views.
        showPaymentResult();

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(logTag + " onCreateView");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showPaymentResult() {
        Logger.log("paymentStatus:" + paymentStatus);

        if (paymentStatus == PaymentWebViewActivity.resultSuccess)
        {
            ivImage.setImageResource(R.drawable.register_icon_completed);
            tvTitle.setText(getString(R.string.get_ticket_success));
            // The description is hidden on success and shown only on failure, where it explains
            // the cause.
            tvDesc.setVisibility(View.GONE);
            tv_first_option.setText(getString(R.string.get_ticket_view_my_ticket));
            tv_second_option.setText(getString(R.string.get_ticket_view_other_event));
        }
        else
        {
            ivImage.setImageResource(R.drawable.register_icon_failed);
            tvTitle.setText(getString(R.string.get_ticket_failure));
            tvDesc.setVisibility(View.VISIBLE);
            tv_first_option.setText(getString(R.string.get_ticket_again));
            tv_second_option.setText(getString(R.string.get_ticket_back_to_event));
            // resultFailure selects the sold-out message. Every other non-success status, for
            // example an unrecognised value, gets the generic payment-failure message.
            if (paymentStatus == PaymentWebViewActivity.resultFailure)
                tvDesc.setText(getString(R.string.get_ticket_failure_sold_out_msg));
            else
                tvDesc.setText(getString(R.string.get_ticket_failure_payment_msg));

        }
    }

    @OnClick(R.id.tv_first_option)
    public void onFirstOptionClicked()
    {
        Logger.log("getMainActivity().getCurrentContainerFragment() : " + getMainActivity().getCurrentContainerFragment());

        // On success the tickets pager is added on top of the current container fragment.
        // Otherwise the back stack is popped to the entry named by
        // ExploreDetailGetTicketFragment's simple class name, so the user can try again.
        if (paymentStatus == PaymentWebViewActivity.resultSuccess) {
            //Show my tickets screen
            FragmentNavigator.addFragment(getMainActivity().getCurrentContainerFragment(), MoreMyTicketsPagerFragment.newInstance(""));

        } else {
            //go back to ticket screen
            FragmentNavigator.popBackStackTo(getMainActivity(), ExploreDetailGetTicketFragment.class.getSimpleName());

        }
    }

    @OnClick(R.id.tv_second_option)
    public void onSecondOptionClicked()
    {
        // On success only this screen is closed. On failure the pop goes further back, to the
        // entry named after ExploreDetailFragment, past the ticket screen.
        if (paymentStatus == PaymentWebViewActivity.resultSuccess) {
            //Close screen
            FragmentNavigator.popFragment(getMainActivity().getCurrentContainerFragment());

        } else {
            //go back to event detail screen
            FragmentNavigator.popBackStackTo(getMainActivity(), ExploreDetailFragment.class.getSimpleName());

        }
    }

}
