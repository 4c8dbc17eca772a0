/*
 * A custom view showing one event's name, date and time, location, creator and RSVP deadline, each
 * in its own text field. initView inflates the layout into this view and binds the fields, so the
 * setters and getters depend on it having run. Date values are formatted through DateUtil, and a
 * missing location falls back to a string resource.
 */
package com.evrarix.view.event_info;

import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class EventInfoView extends BaseCustomView {
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.tv_date_time)
    CustomTextView tv_date_time;
    @BindView(R.id.tv_location)
    CustomTextView tv_location;
    @BindView(R.id.tv_creator)
    CustomTextView tv_creator;
    @BindView(R.id.tv_rsvp_deadline)
    CustomTextView tv_rsvp_deadline;

    protected EventInfoView() {
        super(null);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_event_info, this);
        ButterKnife.bind(this);
    }

    public void setEventName(String _eventName) {
        tv_event_name.setText(_eventName);
    }

    public String getEventName() {
        // Checks for null text before converting it.
        return tv_event_name.getText() == null ? null : tv_event_name.getText().toString();
    }

    public void setDateTimeRange(String _date, String _time) {
        tv_date_time.setText(DateUtil.formatDateTimeRange(getBaseActivity(), _date, _time, 4));
    }

    /**
     * Writes the same field as setDateTimeRange, but shows the caller's text as is, with no
     * DateUtil formatting.
     */
    public void setPollingDateTime(String _text) {
        tv_date_time.setText(_text);
    }

    public void setLocation(String _location) {
        // A null or empty location shows the event_detail_tbc string instead of a blank.
        if(TextUtils.isEmpty(_location)) {
            tv_location.setText(getBaseActivity().getString(R.string.event_detail_tbc));
        } else {
            tv_location.setText(_location);
        }
    }

    public String getEventLocation() {
        // Returns what is displayed, which may be the fallback string rather than the value passed
        // to setLocation.
        return tv_location.getText() == null ? null : tv_location.getText().toString();
    }

    public void setCreator(String _creator) {
        tv_creator.setText(_creator);
    }

    public void setRSVPDeadline(String _deadline) {
        // The deadline is first formatted by DateUtil, then inserted into the
        // pick_a_date_detail_rsvp_deadline template using the default locale.
        String deadline = String.format(Locale.getDefault(), 
                getBaseActivity().getResources().getString(R.string.pick_a_date_detail_rsvp_deadline),
                DateUtil.formatDate(_deadline));
        tv_rsvp_deadline.setText(deadline);
    }
}
