/*
 * Connects SyncCalendarFragment to its layout. It finds the required toggle image, stores it in
 * iv_sync_calendar, and forwards its clicks to onViewClicked through a debouncing listener that
 * drops rapid repeat clicks. unbind reverses all of this and may run only once per binding.
 */
package com.ixrivel.ui.main.features.more.sync_calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SyncCalendarFragment_ViewBinding implements Unbinder {
    private SyncCalendarFragment target;

    private View syncView;

    @UiThread
    public SyncCalendarFragment_ViewBinding(final SyncCalendarFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_sync_calendar, "field 'iv_sync_calendar' and method 'onViewClicked'");
        target.iv_sync_calendar = Utils.castView(view, R.id.iv_sync_calendar, "field 'iv_sync_calendar'", ImageView.class);
        // Kept so unbind can still remove the click listener after the fragment's field has been
        // cleared.
        syncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncCalendarFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_sync_calendar = null;

        syncView.setOnClickListener(null);
        syncView = null;
    }
}
