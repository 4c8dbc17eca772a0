/*
 * Fills the fragment's view fields from its inflated layout and clears them again;
 * ButterKnife.bind builds it in onCreateView, and the returned Unbinder is released in
 * onDestroyView.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectDateTimesFragment_ViewBinding implements Unbinder {
    private SelectDateTimesFragment target;

    @UiThread
    public SelectDateTimesFragment_ViewBinding(SelectDateTimesFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the quoted field name
        // goes into the exception ButterKnife throws when that view is missing from the layout.
        target.rl_date_time_info = Utils.findRequiredViewAsType(source, R.id.rl_date_time_info, "field 'rl_date_time_info'", RelativeLayout.class);
        target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", SourceSansTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SourceSansTextView.class);
        target.select_time_ll = Utils.findRequiredViewAsType(source, R.id.select_time_ll, "field 'select_time_ll'", LinearLayout.class);
        target.last_month_iv = Utils.findRequiredViewAsType(source, R.id.last_month_iv, "field 'last_month_iv'", ImageView.class);
        target.next_month_iv = Utils.findRequiredViewAsType(source, R.id.next_month_iv, "field 'next_month_iv'", ImageView.class);
        target.year_month_tv = Utils.findRequiredViewAsType(source, R.id.year_month_tv, "field 'year_month_tv'", SourceSansTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDateTimesFragment target = this.target;
        // A second unbind throws because target is cleared on the first, so each binding may be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_date_time_info = null;
        target.viewTopBar = null;
        target.tvDate = null;
        target.tvTime = null;
        target.select_time_ll = null;
        target.last_month_iv = null;
        target.next_month_iv = null;
        target.year_month_tv = null;
    }
}
