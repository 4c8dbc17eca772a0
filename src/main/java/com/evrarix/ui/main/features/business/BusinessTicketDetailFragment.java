/*
 * Shows one scanned ticket to a business user and lets them check it in, acting as the view for
 * TicketDetailPresenter. onCreateView reads the ticket code id and QR user id from the arguments,
 * binds the views and asks the presenter for the ticket. showTicket then requests the event info,
 * builds one key/value row per ticket field, and enables or greys the check-in button by ticket
 * status. A tap on the button sends one check-in with the stored ids. The presenter answers
 * through showCheckInSuccess or showCheckInFailure, each of which hides the bottom bar and shows a
 * result panel, and the checkInInProgress flag blocks repeat requests until a failure clears it.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.entity.ticket.EventTicket;
import com.evrarix.model.entity.ticket.TicketField;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.CustomTextView;

public class BusinessTicketDetailFragment extends BaseFragment implements TicketDetailContract.TicketDetailView {
    static String TAG = BusinessTicketDetailFragment.class.getSimpleName();

    Unbinder unbinder;
    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;
    @BindView(R.id.tv_ticket_name)
    CustomTextView tv_ticket_name;
    @BindView(R.id.tv_ticket_price)
    CustomTextView tv_ticket_price;
    @BindView(R.id.ll_event_info)
    LinearLayout ll_event_info;
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.tv_event_date_time)
    CustomTextView tv_event_date_time;
    @BindView(R.id.tv_event_location)
    CustomTextView tv_event_location;
    @BindView(R.id.ll_fields)
    LinearLayout ll_fields;
    @BindView(R.id.tv_btn_check_in)
    CustomTextView tv_btn_check_in;
    @BindView(R.id.ll_check_in_success)
    LinearLayout ll_check_in_success;
    @BindView(R.id.ll_check_in_fail)
    LinearLayout ll_check_in_fail;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.tv_success_result_msg)
    CustomTextView tv_success_result_msg;
    @BindView(R.id.tv_fail_result_msg)
    CustomTextView tv_fail_result_msg;

    /**
     * Created in onCreateView with this fragment as its view, so presenter results arrive through
     * the show methods below.
     */
    private TicketDetailPresenter presenter;
    /**
     * Both ids come from the fragment arguments and are sent unchanged with the check-in request.
     */
    private String qrUserId;
    private int ticketCodeId;

    /**
     * Set when a check-in request is sent; only showCheckInFailure clears it, so after a success
     * further taps send nothing.
     */
    private boolean checkInInProgress;

    /**
     * Enabled makes the button clickable with the blue background. Disabled makes it unclickable
     * and grey, and swaps the label only when messageResId is not -1. The enabled branch never
     * touches the label.
     */
    private void updateCheckInButton(boolean enabled, int messageResId) {
        if (enabled) {
            tv_btn_check_in.setClickable(true);
            tv_btn_check_in.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
        } else {
            tv_btn_check_in.setClickable(false);
            tv_btn_check_in.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));
            if (messageResId != -1) {
                tv_btn_check_in.setText(messageResId);
            }
        }
    }


    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mProgressView = inflater.inflate(R.layout.frag_business_tickets_detail, container, false);
        presenter = new TicketDetailPresenter(this);
        unbinder = ButterKnife.bind(this, mProgressView);
        // getArguments() must be non-null here; a missing key yields 0 for the int and null for
        // the string, per Bundle defaults.
        ticketCodeId = getArguments().getInt("eventTicketCodeId");
        qrUserId = getArguments().getString("qrUserId");
        // Loading starts only after ButterKnife has bound the views, because showTicket writes
        // into them.
        presenter.loadTicket(ticketCodeId);
        return mProgressView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.info(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so a presenter callback that arrives later
        // finds no views.
        unbinder.unbind();
    }

    @Override
    public void showTicket(EventTicket ticket) {
        // Event info is requested before the rows are built and arrives separately through
        // showEventInfo, keyed by the ticket's event id and ticket code id.
        presenter.loadEventInfo(ticket.getTicket().getEventId(), ticket.getTicket().getTicketCodeId());
        for (TicketField field : ticket.getFields()) {
            // Each field gets its own inflated two-line row appended to ll_fields; nothing removes
            // earlier rows, so a second showTicket call adds a second set.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_text_2lines, null);
            CustomTextView keyView = (CustomTextView) view.findViewById(R.id.tv_key);
            CustomTextView valueView = (CustomTextView) view.findViewById(R.id.tv_value);
            keyView.setText(field.getKey().getName());

            // A null field value is shown as an empty string.
            String value = "";
            if (field.getValue() != null) {
                value = field.getValue();
            }

            valueView.setText(value);
            ll_fields.addView(view);
        }

        tv_name.setText(ticket.getName());
        tv_ticket_name.setText(ticket.getTicket().getTicketName());
        // The price text needs a Context, so it is set only while the fragment is attached;
        // otherwise the view keeps its layout text.
        if (getContext() != null)
            tv_ticket_price.setText(ticket.getTicket().getPriceText(getContext()));

        // Status "1" can be checked in; "3" is already used and "4" is suspended
        if ("1".equals(ticket.getStatus())) {
            updateCheckInButton(true, -1);
        } else {
            // -1 keeps the current label: status "2", for example, gives a grey, unclickable
            // button with its original text.
            int msgResId = -1;
            if ("3".equals(ticket.getStatus())) {
                msgResId = R.string.business_scan_ticket_btn_checkin_used;
            } else if ("4".equals(ticket.getStatus())) {
                msgResId = R.string.business_scan_ticket_btn_checkin_suspended;
            }
            updateCheckInButton(false, msgResId);
        }
    }

    @Override
    public void showEventInfo(EventInfo eventInfo) {
        // The event block is hidden only when name, date range and location are all missing. With
        // only a location, for example, the name and date lines are hidden and the block stays
        // visible.
        boolean hasEventInfo = false;
        if (!TextUtils.isEmpty(eventInfo.getName())) {
            hasEventInfo = true;
            tv_event_name.setText(eventInfo.getName());
        } else {
            tv_event_name.setVisibility(View.GONE);
        }
        // The date line needs both start and end; the constant 4 is passed to
        // DateUtil.formatDateTime unchanged.
        if (!TextUtils.isEmpty(eventInfo.getStartDate()) && !TextUtils.isEmpty(eventInfo.getEndDate())) {
            hasEventInfo = true;
            tv_event_date_time.setText(DateUtil.formatDateTime(getContext(), eventInfo.getStartDate(), eventInfo.getEndDate(), 4));
        } else {
            tv_event_date_time.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(eventInfo.getLocation())) {
            hasEventInfo = true;
            tv_event_location.setText(eventInfo.getLocation());
        } else {
            tv_event_location.setVisibility(View.GONE);
        }

        ll_event_info.setVisibility(hasEventInfo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCheckInSuccess(String checkInTime) {
        // Success and failure panels exclude each other: each handler hides the other panel and
        // the bottom bar, clears the title and tints the top bar.
        rlBottomBar.setVisibility(View.GONE);
        ll_check_in_fail.setVisibility(View.GONE);
        view_topBar.setTitle("");
        view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_success);
        // The localized prefix is joined directly to checkInTime as the presenter passed it.
        tv_success_result_msg.setText(getString(R.string.business_scan_ticket_checkin_at) + checkInTime);
        ll_check_in_success.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckInFailure(String errorMsg) {
        // Clearing the flag lets a later confirmCheckIn call send a new request.
        checkInInProgress = false;
        view_topBar.setTitle("");
        view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_fail);
        rlBottomBar.setVisibility(View.GONE);
        ll_check_in_success.setVisibility(View.GONE);
        // A null error message is shown as empty text.
        tv_fail_result_msg.setText(errorMsg == null ? "" : errorMsg);
        ll_check_in_fail.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_btn_check_in)
    public void confirmCheckIn() {
        // Ignores taps while a request is outstanding or after a success.
        if (!checkInInProgress) {
            checkInInProgress = true;
            presenter.checkIn(ticketCodeId, qrUserId);
        }
    }
}
