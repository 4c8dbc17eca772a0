/*
 * One row of a polling list. It shows an event name, a time section, a vote count and a status
 * area, and it routes taps to other screens. Callers fill the row through its setters and must set
 * the polling id before any tap, because every click path passes pollingId on. showInfoIcon
 * changes what a tap on the row does: with the icon shown, the row reports the id to the listener
 * instead of opening the detail screen.
 */
package com.ixrivel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.more.polling.create.available_date.SelectPollingAvailableDateFragment;
import com.ixrivel.ui.main.features.more.polling.detail.PollingDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class PollingItemView extends BaseCustomView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_event_name)
    SourceSansTextView tv_event_name;
    @BindView(R.id.tv_time_section)
    SourceSansTextView tv_time_section;
    @BindView(R.id.tv_voted)
    SourceSansTextView tv_voted;
    @BindView(R.id.ll_polling_status)
    LinearLayout ll_polling_status;
    @BindView(R.id.tv_polling_status_pending)
    SourceSansTextView tv_polling_status_pending;
    @BindView(R.id.tv_polling_status_voted)
    SourceSansTextView tv_polling_status_voted;
    @BindView(R.id.iv_polling_info)
    ImageView iv_polling_info;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * Passed to every navigation and listener call; it stays null until setPolling_id runs.
     */
    private String pollingId;
    /**
     * Set only by showInfoIcon and never reset, so it decides how ll_root clicks behave for the
     * rest of the view's life.
     */
    private boolean infoIconShown = false;
    private boolean statusHidden = false;

    /**
     * Receives the polling id when the row is tapped while the info icon is shown.
     */
    public interface PollingItemListener {
        void onPollingIdSelected(String pollingId);
    }

    private PollingItemListener listener;

    public void setListener(PollingItemListener listener) {
        this.listener = listener;
    }

    public PollingItemView(Context context) {
        super(context);
    }

    public PollingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PollingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(AttributeSet attrs, int defStyleAttr) {
        // Inflation must come before binding, because ButterKnife looks up the child views by id
        // in the inflated layout.
        inflate(getBaseActivity(), R.layout.view_polling_item, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_root, R.id.tv_polling_status_pending, R.id.iv_polling_info})
    public void onViewClicked(View view) {
        // The cast requires the hosting activity to be a MainActivity; navigation starts from its
        // current fragment.
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        switch (view.getId()) {
            case R.id.tv_polling_status_pending: {
                // A tap on the pending status opens date selection for this poll, starting with an
                // empty list of dates.
                FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), SelectPollingAvailableDateFragment.newInstance(pollingId, new ArrayList<String>()));
                break;
            }
            case R.id.ll_root: {
                // With the info icon shown, the tap goes to the listener and is dropped if no
                // listener is set; without the icon, the tap opens the poll's detail screen.
                if (infoIconShown && listener != null) {
                    listener.onPollingIdSelected(pollingId);
                } else if (!infoIconShown) {
                    FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), PollingDetailFragment.newInstance(pollingId));
                }
                break;
            }
            case R.id.iv_polling_info: {
                FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), PollingDetailFragment.newInstance(pollingId));
                break;
            }
        }
    }

    public void setEventName(String name) {
        tv_event_name.setText(name);
    }

    public void setTimeSection(String timeSection) {
        tv_time_section.setText(timeSection);
    }

    public void setVoted(int voted) {
        // The resource string is used as a format pattern, with the count as its argument, in the
        // device's default locale.
        tv_voted.setText(String.format(Locale.getDefault(), getBaseActivity().getString(R.string.pick_a_date_list_picked_count), voted));
    }

    public String getPolling_id() {
        return pollingId;
    }

    public void setPolling_id(String pollingId) {
        this.pollingId = pollingId;
    }

    public void setPollingStatus(int role, int status, boolean hidePollingStatus, boolean votedAll) {
        statusHidden = hidePollingStatus;
        // Hiding returns early, so the two status labels keep their previous visibility for the
        // next time the area is shown.
        if (hidePollingStatus) {
            ll_polling_status.setVisibility(GONE);
            return;
        }
        ll_polling_status.setVisibility(VISIBLE);
        // Example: status 3 with role 1 and votedAll false shows pending and hides voted. Status 3
        // with any other role, or with votedAll true, hides both labels. Status 4 shows voted
        // only. Any other status makes the area visible but leaves both labels as they were.
        if (status == 3) {
            if (role == 1 && !votedAll) {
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

    public void showArrow() {
        iv_arrow.setVisibility(VISIBLE);
    }

    public void showInfoIcon() {
        infoIconShown = true;
        iv_polling_info.setVisibility(VISIBLE);
    }

    /**
     * highlightRow and unhighlightRow each set the row background to one fixed colour;
     * unhighlightRow sets it back to white.
     */
    public void highlightRow() {
        ll_root.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.event_light_blue));
    }

    public void unhighlightRow() {
        ll_root.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));
    }
}
