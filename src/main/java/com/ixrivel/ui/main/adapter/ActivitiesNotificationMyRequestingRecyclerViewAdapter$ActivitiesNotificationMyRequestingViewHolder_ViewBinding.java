/*
 * Fills the banner, approval status and event name fields of an
 * ActivitiesNotificationMyRequestingViewHolder from a row view, and clears them on unbind. Lookups
 * go by id in the source view and throw if an id is absent or the view has a different type.
 * unbind drops the holder reference first, so a second call throws IllegalStateException instead
 * of clearing the fields again.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import butterknife.internal.Utils;

public class ActivitiesNotificationMyRequestingRecyclerViewAdapter$ActivitiesNotificationMyRequestingViewHolder_ViewBinding implements Unbinder {
    private ActivitiesNotificationMyRequestingRecyclerViewAdapter.ActivitiesNotificationMyRequestingViewHolder target;

    @UiThread
    public ActivitiesNotificationMyRequestingRecyclerViewAdapter$ActivitiesNotificationMyRequestingViewHolder_ViewBinding(ActivitiesNotificationMyRequestingRecyclerViewAdapter.ActivitiesNotificationMyRequestingViewHolder target, View source) {
        this.target = target;

        // The holder's ButterKnife.bind call reaches this constructor, so these fields are set
        // before onBindViewHolder uses them.
        target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
        target.tv_approval_status = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tv_approval_status'", SourceSansTextView.class);
        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesNotificationMyRequestingRecyclerViewAdapter.ActivitiesNotificationMyRequestingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_event_banner = null;
        target.tv_approval_status = null;
        target.tv_event_name = null;
    }
}
