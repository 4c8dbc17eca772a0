/*
 * Shows a public event's name, organizer, date range and location in one block. bindEvent copies
 * these values from a ListEventsDetailsResponse into the text views and can make the layout more
 * compact. getEventDate reads the formatted date back from its view, so it reflects the last
 * bindEvent call.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class PublicEventInfoView extends BaseCustomView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;
    @BindView(R.id.tv_organizer)
    SourceSansTextView tv_organizer;
    @BindView(R.id.tv_date)
    SourceSansTextView tv_date;
    @BindView(R.id.tv_location)
    SourceSansTextView tv_location;
    @BindView(R.id.view_divider)
    View view_divider;

    public PublicEventInfoView(Context context) {
        super(context);
    }

    public PublicEventInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicEventInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.view_public_event_info, this);
        ButterKnife.bind(this);
    }

    public void bindEvent(ListEventsDetailsResponse eventsDetailsResponse, boolean shrink) {
        tv_event_name.setText(eventsDetailsResponse.getName());
        // The business name is formatted into the string resource, in the device's default locale.
        tv_organizer.setText(String.format(Locale.getDefault(), getBaseActivity().getString(R.string.explore_detail_organized_by), eventsDetailsResponse.getBusiness_info().getName()));
        tv_date.setText(DateUtil.formatDateRange(getBaseActivity(), eventsDetailsResponse.getStart_datetime(), eventsDetailsResponse.getEnd_datetime(), 4));
        // A null or empty title, or the literal text "null", shows the event_detail_tbc string
        // instead.
        if (!TextUtils.isEmpty(eventsDetailsResponse.getLocation_title()) && !eventsDetailsResponse.getLocation_title().equals("null")) {
            tv_location.setText(eventsDetailsResponse.getLocation_title());
        } else {
            tv_location.setText(R.string.event_detail_tbc);
        }

        // Shrinking sets the root padding to 20 dp at the bottom and zero on the other sides, and
        // hides the divider. Passing false leaves the view's existing padding and divider
        // visibility as they are.
        if (shrink) {
            int paddingBottom = DensityUtil.dpToPx(20.0F, getBaseActivity());
            ll_root.setPadding(0, 0, 0, paddingBottom);
            view_divider.setVisibility(GONE);
        }
    }

    public String getEventDate() {
        // Returns an empty string rather than null when the date view has no text.
        if (tv_date.getText() == null) return "";
        return tv_date.getText().toString();
    }

}
