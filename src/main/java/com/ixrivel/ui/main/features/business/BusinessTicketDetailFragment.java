/*
 * Shows one ticket's details to a business user and lets them check it in. On view creation, the
 * ticket code id and QR user id come from the arguments, and the presenter loads the ticket.
 * showTicketDetails then requests event info, fills in the form fields, name and price, and
 * enables or disables the check-in button by status. Tapping the button sends one check-in at a
 * time to the presenter. Its answer switches the page to a success or failure panel with a
 * recoloured top bar.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.response.EventFormRecord;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessTicketDetailFragment extends BaseFragment implements TicketDetailContract.View {
    Unbinder unbinder;
    static String TAG = "BusinessTicketDetailFragment";

    private TicketDetailPresenter presenter;

    /**
     * Guards against sending several check-ins at once. It is set on tap and cleared only when a
     * failure is shown.
     */
    private boolean checkInInProgress;
    private String qrUserId;
    private int eventTicketCodeId;

    @BindView(R.id.tv_btn_check_in)
    SourceSansTextView tv_btn_check_in;

    @BindView(R.id.tv_success_result_msg)
    SourceSansTextView tv_success_result_msg;

    @BindView(R.id.tv_fail_result_msg)
    SourceSansTextView tv_fail_result_msg;

    @BindView(R.id.tv_name)
    SourceSansTextView tv_name;

    @BindView(R.id.tv_ticket_name)
    SourceSansTextView tv_ticket_name;

    @BindView(R.id.tv_ticket_price)
    SourceSansTextView tv_ticket_price;


    @BindView(R.id.ll_fields)
    LinearLayout ll_fields;

    @BindView(R.id.ll_event_info)
    LinearLayout ll_event_info;

    @BindView(R.id.ll_check_in_success)
    LinearLayout ll_check_in_success;

    @BindView(R.id.ll_check_in_fail)
    LinearLayout ll_check_in_fail;

    @BindView(R.id.tv_event_date_time)
    SourceSansTextView tv_event_date_time;

    @BindView(R.id.tv_event_location)
    SourceSansTextView tv_event_location;

    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;

    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_tickets_detail, container, false);
        // The presenter gets this fragment as its view and calls back into the show methods below.
        presenter = new TicketDetailPresenter(this);

        unbinder = ButterKnife.bind(this, view);
        // getInt yields 0 if the key is absent from the arguments.
        eventTicketCodeId = getArguments().getInt("eventTicketCodeId");
        qrUserId = getArguments().getString("qrUserId");

        // Loading comes after binding and reading the arguments, because it needs the id and its
        // results are written into bound views.
        presenter.loadTicketDetails(eventTicketCodeId);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.logDebug(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showTicketDetails(TicketDetails tic) {
        // Event info is requested before the fields are drawn and arrives separately through
        // showEventInfo.
        presenter.loadEventInfo(tic.getEvent_ticket().getEvent_type(), tic.getEvent_ticket().getEvent_id());

        for (EventFormRecord field : tic.getEvent_form_records()) {
            // One two-line row is appended per form record, so three records add three rows. A
            // null value shows as empty text.
            View l = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_text_2lines, null);
            SourceSansTextView key = (SourceSansTextView) l.findViewById(R.id.tv_key);
            SourceSansTextView value = (SourceSansTextView) l.findViewById(R.id.tv_value);
            key.setText(field.getEvent_form_field().getFieldNameByLocaleNoStar());
            value.setText(field.getValue() != null ? field.getValue() : "");

            ll_fields.addView(l);
        }

        tv_name.setText(tic.getUserInfoName());
        tv_ticket_name.setText(tic.getEvent_ticket().getName());
        // Price formatting needs a context, so it is skipped when no context is available.
        if (getContext() != null) {
            tv_ticket_price.setText(tic.getEvent_ticket().getFormattedDisplayPriceHandledFree(getContext()));
        }

        // Status "1" enables check-in. "3" and "4" disable it with the used or suspended text. Any
        // other status disables it and keeps the current text; for example, "2" gives a grey
        // button with its label unchanged.
        if ("1".equals(tic.getStatus())) {
            updateCheckInButton(true, -1);
        } else {
            int messageId = -1;
            if ("3".equals(tic.getStatus())) {
                messageId = R.string.business_scan_ticket_btn_checkin_used;
            } else if ("4".equals(tic.getStatus())) {
                messageId = R.string.business_scan_ticket_btn_checkin_suspended;
            }

            updateCheckInButton(false, messageId);
        }
    }

    /**
     * A textId of -1 means keep the existing label; the enabled branch never changes the text.
     */
    private void updateCheckInButton(boolean enable, int textId) {
        if (enable) {
            tv_btn_check_in.setClickable(true);
            tv_btn_check_in.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
        } else {
            tv_btn_check_in.setClickable(false);
            tv_btn_check_in.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));
            if (textId != -1) {
                tv_btn_check_in.setText(textId);
            }
        }
    }

    @Override
    public void showEventInfo(EventInfo eventInfo) {
        // Set when at least one of name, date range or location is present; the whole block is
        // hidden if none is.
        boolean isEventSufficientInfo = false;

        if (!TextUtils.isEmpty(eventInfo.getName())) {
            tv_event_name.setText(eventInfo.getName());
            isEventSufficientInfo = true;
        } else {
            tv_event_name.setVisibility(View.GONE);
        }

        // The date shows only when both start and end exist. A start with an empty end hides the
        // line.
        if (!TextUtils.isEmpty(eventInfo.getStart_datetime()) && !TextUtils.isEmpty(eventInfo.getEnd_datetime())) {
            tv_event_date_time.setText(DateUtil.formatEventDateTime(getContext(), eventInfo.getStart_datetime(), eventInfo.getEnd_datetime(), 4));
            isEventSufficientInfo = true;
        } else {
            tv_event_date_time.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(eventInfo.getLocation_title())) {
            tv_event_location.setText(eventInfo.getLocation_title());
            isEventSufficientInfo = true;
        } else {
            tv_event_location.setVisibility(View.GONE);
        }

        ll_event_info.setVisibility(isEventSufficientInfo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCheckInSuccess(String checkInAt) {
        rlBottomBar.setVisibility(View.GONE);
        ll_check_in_fail.setVisibility(View.GONE);
        view_topBar.setTitle("");
        view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_success);
        // The check-in time is appended directly after the localized prefix, with no separator
        // added here.
        tv_success_result_msg.setText(getString(R.string.business_scan_ticket_checkin_at) + checkInAt);
        ll_check_in_success.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckInFailure(String checkInAt) {
        // Clearing the guard lets confirmCheckIn send again after a failure.
        checkInInProgress = false;
        view_topBar.setTitle("");
        view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_fail);
        rlBottomBar.setVisibility(View.GONE);
        ll_check_in_success.setVisibility(View.GONE);
        // Shows the given message, or empty text when it is null.
        tv_fail_result_msg.setText(checkInAt == null ? "" : checkInAt);
        ll_check_in_fail.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_btn_check_in)
    public void confirmCheckIn() {
        // Ignores taps while a request is pending. After a success the flag stays set, so no
        // second check-in is sent.
        if (!checkInInProgress) {
            checkInInProgress = true;
            presenter.checkIn(eventTicketCodeId, qrUserId);
        }
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }
}
