/*
 * Attaches the adapter's row holder to the views of an inflated row and later detaches it. The
 * constructor stores the holder and fills its twenty view fields from source. unbind clears the
 * stored holder and then nulls the same twenty fields, so calling unbind a second time throws
 * IllegalStateException. The holder stays usable only between construction and unbind.
 */
package com.evrarix.ui.main.features.event.calendarview_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.evrarix.R;

public class CalendarEventRecyclerViewAdapter$ActivityMainViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is non-null from construction until unbind, and unbind uses null to
     * detect a repeated call.
     */
    private CalendarEventRecyclerViewAdapter.ActivityMainViewHolder target;

    /**
     * Must run on the UI thread. The holder is stored before any field is set so that unbind can
     * reach it later.
     */
    @UiThread
    public CalendarEventRecyclerViewAdapter$ActivityMainViewHolder_ViewBinding(CalendarEventRecyclerViewAdapter.ActivityMainViewHolder target, View source) {
        this.target = target;

        // Each of the first nineteen fields is filled through c_2.a. The call gets the row view,
        // the view id, a description naming the field and the class that field expects.
        target.tv_date_month_day = c_2.a(source, R.id.tv_date_month_day, "field 'tv_date_month_day'", TextView.class);
        target.tv_festival = c_2.a(source, R.id.tv_festival, "field 'tv_festival'", TextView.class);
        target.tv_avoid = c_2.a(source, R.id.tv_avoid, "field 'tv_avoid'", TextView.class);
        target.ll_festival = c_2.a(source, R.id.ll_festival, "field 'll_festival'", LinearLayout.class);
        target.ll_is_show = c_2.a(source, R.id.ll_is_show, "field 'll_is_show'", LinearLayout.class);
        target.tv_week = c_2.a(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_appropriate = c_2.a(source, R.id.tv_appropriate, "field 'tv_appropriate'", TextView.class);
        target.ll_appropriate = c_2.a(source, R.id.ll_appropriate, "field 'll_appropriate'", LinearLayout.class);
        target.ll_avoid = c_2.a(source, R.id.ll_avoid, "field 'll_avoid'", LinearLayout.class);
        target.tv_header = c_2.a(source, R.id.tv_header, "field 'tv_header'", TextView.class);
        target.tv_event_name = c_2.a(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
        target.ll_address = c_2.a(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.iv_is_confirm = c_2.a(source, R.id.iv_is_confirm, "field 'iv_is_confirm'", ImageView.class);
        target.iv_banner_image = c_2.a(source, R.id.iv_banner_image, "field 'iv_banner_image'", ImageView.class);
        target.right_arrow_iv = c_2.a(source, R.id.right_arrow_iv, "field 'right_arrow_iv'", ImageView.class);
        target.iv_is_show = c_2.a(source, R.id.iv_is_show, "field 'iv_is_show'", ImageView.class);
        target.tv_date = c_2.a(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_address = c_2.a(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_lunar = c_2.a(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
        // v_divider uses plain findViewById, which returns null when the inflated layout has no
        // view with this id. In that case the field stays null.
        target.v_divider = source.findViewById(R.id.v_divider);
    }

    /**
     * Subclasses that override unbind must call it. The holder is copied to a local and checked,
     * and the stored reference is cleared before the fields are, so a second call fails at the
     * check.
     */
    @CallSuper
    @Override
    public void unbind() {
        CalendarEventRecyclerViewAdapter.ActivityMainViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, in the same order, so the holder keeps no
        // references to this row's views.
        target.tv_date_month_day = null;
        target.tv_festival = null;
        target.tv_avoid = null;
        target.ll_festival = null;
        target.ll_is_show = null;
        target.tv_week = null;
        target.tv_appropriate = null;
        target.ll_appropriate = null;
        target.ll_avoid = null;
        target.tv_header = null;
        target.tv_event_name = null;
        target.ll_address = null;
        target.iv_is_confirm = null;
        target.iv_banner_image = null;
        target.right_arrow_iv = null;
        target.iv_is_show = null;
        target.tv_date = null;
        target.tv_address = null;
        target.tv_lunar = null;
        target.v_divider = null;
    }
}
