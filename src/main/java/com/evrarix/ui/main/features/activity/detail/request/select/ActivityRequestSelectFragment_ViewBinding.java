/*
 * Binds the top bar and request list of ActivityRequestSelectFragment, and clears both references
 * on unbind. The target reference is dropped first, so a second unbind fails.
 */
package com.evrarix.ui.main.features.activity.detail.request.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.activity_request_list.ActivityRequestListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ActivityRequestSelectFragment_ViewBinding implements Unbinder {
    private ActivityRequestSelectFragment target;

    @UiThread
    public ActivityRequestSelectFragment_ViewBinding(ActivityRequestSelectFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or wrong view type throws when binding.
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.view_request_list = Utils.findRequiredViewAsType(source, R.id.view_request_list, "field 'view_request_list'", ActivityRequestListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityRequestSelectFragment target = this.target;
        // Throws if unbind was already called, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; no listener set on the top bar is removed here.
        target.view_topbar = null;
        target.view_request_list = null;
    }
}
