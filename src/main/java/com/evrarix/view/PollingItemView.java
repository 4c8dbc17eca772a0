/*
 * A list row for one poll, showing its event name, time, vote count and a status area, with
 * optional info and arrow icons. Callers fill it through the setters, set the poll id, and call
 * updateStatus, showInfo and setListener to shape its behaviour. Clicks from the root, the pending
 * status and the info icon all arrive at onViewClicked. That method either notifies the listener
 * or pushes a detail or date-selection fragment onto the MainActivity's current fragment, always
 * using the stored poll id.
 */
package com.evrarix.view;

import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.more.polling.create.available_date.SelectPollingAvailableDateFragment;
import com.evrarix.ui.main.features.more.polling.detail.PollingDetailFragment;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Custom View that contains all details of a Polling.
 * i.e. Poll event name, Time and Voted.
 */
public class PollingItemView extends BaseCustomView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.tv_time_section)
    CustomTextView tv_time_section;
    @BindView(R.id.tv_voted)
    CustomTextView tv_voted;
    @BindView(R.id.ll_polling_status)
    LinearLayout ll_polling_status;
    @BindView(R.id.tv_polling_status_pending)
    CustomTextView tv_polling_status_pending;
    @BindView(R.id.tv_polling_status_voted)
    CustomTextView tv_polling_status_voted;
    @BindView(R.id.iv_polling_info)
    ImageView iv_polling_info;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * Passed to every click target, so it must be set before the first click; otherwise null is
     * passed on.
     */
    private String polling_id;
    private OnPollingSelectedListener listener;
    /**
     * Set only by showInfo. Once true, root taps go to the listener, and detail navigation moves
     * to the info icon.
     */
    private boolean infoEnabled;
    /**
     * Holds the creator_hide flag from the most recent updateStatus call.
     */
    private boolean statusHidden;

    protected PollingItemView() {
        super(null);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_polling_item, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_root, R.id.tv_polling_status_pending, R.id.iv_polling_info})
    public void onViewClicked(final View v) {
        // The cast assumes the hosting activity is a MainActivity and throws ClassCastException
        // otherwise.
        final MainActivity activity = (MainActivity) getBaseActivity();

        switch (v.getId()) {
            case R.id.ll_root:
                // With info enabled and no listener, a root tap does nothing. With info disabled,
                // the listener is ignored and the detail page opens directly.
                if (infoEnabled && listener != null) {
                    listener.onPollingSelected(polling_id);
                } else if (!infoEnabled) {
                    FragmentNavigator.addFragment(activity.getCurrentFragment(), PollingDetailFragment.newInstance(polling_id));
                }
                break;
            case R.id.tv_polling_status_pending:
                // Tapping the pending badge goes straight to date selection for this poll,
                // independent of infoEnabled and the listener.
                FragmentNavigator.addFragment(activity.getCurrentFragment(), SelectPollingAvailableDateFragment.newInstance(polling_id, new ArrayList<String>()));
                break;
            case R.id.iv_polling_info:
                FragmentNavigator.addFragment(activity.getCurrentFragment(), PollingDetailFragment.newInstance(polling_id));
                break;
        }
    }

    public void setEventName(String event_name) {
        tv_event_name.setText(event_name);
    }

    public void setTimeSection(String timeSection) {
        tv_time_section.setText(timeSection);
    }

    public void setVoted(int voteNumber) {
        // The count is substituted into the string resource using the device's default locale,
        // which also decides how digits are formatted.
        tv_voted.setText(String.format(Locale.getDefault(), getBaseActivity().getString(R.string.pick_a_date_list_picked_count), voteNumber));
    }

    public String getPolling_id() {
        return polling_id;
    }

    public void setPolling_id(String polling_id) {
        this.polling_id = polling_id;
    }

    /**
     * Status 3 shows the pending badge only when userRole is 1 and the user has not voted, and
     * hides the voted badge; status 4 shows only the voted badge. Any other status makes the
     * container visible but leaves both badges as they were, so a reused row keeps its previous
     * state. For example, role 2 with status 3 hides both badges.
     */
    public void updateStatus(int userRole, int status, boolean creator_hide, boolean is_invited_voted) {
        statusHidden = creator_hide;
        if (creator_hide) {
            ll_polling_status.setVisibility(GONE);
        } else {
            ll_polling_status.setVisibility(VISIBLE);
            if (status == 3) {
                if (userRole == 1 && !is_invited_voted) {
                    tv_polling_status_pending.setVisibility(VISIBLE);
                } else {
                    tv_polling_status_pending.setVisibility(GONE);
                }

                tv_polling_status_voted.setVisibility(GONE);
            } else if (status == 4) {
                tv_polling_status_pending.setVisibility(GONE);
                tv_polling_status_voted.setVisibility(VISIBLE);
            }
        }

    }

    public void showInfo() {
        // Enabling info changes how onViewClicked handles root taps, as well as showing the icon.
        infoEnabled = true;
        iv_polling_info.setVisibility(VISIBLE);
    }

    public void setHighlighted() {
        // setBackgroundColor replaces the root's background with a solid color; clearHighlight
        // sets white rather than restoring what the layout defined.
        ll_root.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.event_light_blue));
    }

    public void clearHighlight() {
        ll_root.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));
    }

    public void setListener(OnPollingSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the arrow indicator of the polling item.
     */
    public void showArrow() {
        iv_arrow.setVisibility(VISIBLE);
    }

    /**
     * Receives the poll id when the root is tapped while info is enabled.
     */
    public interface OnPollingSelectedListener {
        void onPollingSelected(String polling_id);
    }
}
