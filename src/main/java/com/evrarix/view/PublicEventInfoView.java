/*
 * An event summary card with title, organizer, date range and location. setEvent fills all four
 * from an EventInfo, and can drop the divider and add bottom padding instead. getEventDate reads
 * back the date text as shown.
 */
package com.evrarix.view;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.model.api.response.EventInfo;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

/**
 * Custom View that contains the event information to be shown.
 */
public class PublicEventInfoView extends BaseCustomView {

    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.tv_organizer)
    CustomTextView tv_organizer;
    @BindView(R.id.tv_date)
    CustomTextView tv_date;
    @BindView(R.id.tv_location)
    CustomTextView tv_location;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    protected PublicEventInfoView() {
        super(null);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.view_public_event_info, this);
        ButterKnife.bind(this);
    }

    public void setEvent(EventInfo eventInfo, boolean hideDivider) {
        tv_event_name.setText(eventInfo.getTitle());
        // getOrganizer must return non-null here, since its name is read without a check.
        tv_organizer.setText(String.format(Locale.getDefault(), getBaseActivity().getString(R.string.explore_detail_organized_by), eventInfo.getOrganizer().getName()));
        tv_date.setText(DateUtil.formatDateRange(getBaseActivity(), eventInfo.getStartDate(), eventInfo.getEndDate(), 4));

        // A missing, empty or literal "null" location shows the TBC string instead of the raw
        // value.
        if (TextUtils.isEmpty(eventInfo.getLocation()) || eventInfo.getLocation().equals("null")) {
            tv_location.setText(R.string.event_detail_tbc);
        } else {
            tv_location.setText(eventInfo.getLocation());
        }

        // setPadding replaces all four paddings, zeroing left, top and right. Passing false later
        // does not restore the divider or the padding, so a reused view keeps the hidden state.
        if (hideDivider) {
            int padding = DensityUtil.dpToPx(20, getBaseActivity());
            ll_root.setPadding(0, 0, 0, padding);
            view_divider.setVisibility(GONE);
        }
    }

    public String getEventDate() {
        // Returns an empty string rather than null when the label has no text.
        if (tv_date.getText() == null) {
            return "";
        } else {
            return tv_date.getText().toString();
        }
    }
}
