/*
 * Shows an event's name, date and time, location, creator and RSVP deadline in five text views
 * inflated from view_event_info. initView inflates that layout into this view and binds the
 * fields, so the setters and getters work only once it has run. The getters read text back from
 * the views instead of keeping their own copies.
 */
package com.ixrivel.view.event_info;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class EventInfoView extends BaseCustomView
{
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;
    @BindView(R.id.tv_date_time)
    SourceSansTextView tv_date_time;
    @BindView(R.id.tv_location)
    SourceSansTextView tv_location;
    @BindView(R.id.tv_creator)
    SourceSansTextView tv_creator;
    @BindView(R.id.tv_rsvp_deadline)
    SourceSansTextView tv_rsvp_deadline;
    
    public EventInfoView(Context context)
    {
        super(context);
    }
    
    public EventInfoView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public EventInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr)
    {
        inflate(getBaseActivity(), R.layout.view_event_info, this);
        ButterKnife.bind(this);
    }
    
    public void setEventName(String eventName)
    {
        tv_event_name.setText(eventName);
    }
    
    public String getEventName()
    {
        // A null text returns null; any other text is turned into a plain String.
        if (tv_event_name.getText() == null)
        {
            return null;
        }
        return tv_event_name.getText().toString();
    }
    
    public void setDateTimeRange(String startTimestamp, String endTimestamp)
    {
        // Both timestamps are passed on as strings, and DateUtil builds the text shown for the
        // range.
        tv_date_time.setText(DateUtil.formatDateTimeRange(getBaseActivity(), startTimestamp, endTimestamp, 4));
    }
    
    public void setPollingDateTime(String dateTime)
    {
        // Writes to the same view as setDateTimeRange, so whichever of the two runs last decides
        // the text shown.
        tv_date_time.setText(dateTime);
    }
    
    public void setLocation(String location)
    {
        if (TextUtils.isEmpty(location))
        {
            // A null or empty location shows the tbc string, and getEventLocation then returns
            // that string rather than an empty value.
            tv_location.setText(getBaseActivity().getString(R.string.event_detail_tbc));
        }
        else
        {
            tv_location.setText(location);
        }
    }
    
    public String getEventLocation()
    {
        if (tv_location.getText() == null)
        {
            return null;
        }
        return tv_location.getText().toString();
    }
    
    public void setCreator(String creator)
    {
        tv_creator.setText(creator);
    }
    
    public void setRSVPDeadline(String rsvpDeadline)
    {
        // The deadline is formatted by DateUtil first and then placed into the localized template
        // using the default locale.
        tv_rsvp_deadline.setText(String.format(Locale.getDefault(), getResources().getString(R.string.pick_a_date_detail_rsvp_deadline),
                DateUtil.formatDateTime(rsvpDeadline)));
    }
}
