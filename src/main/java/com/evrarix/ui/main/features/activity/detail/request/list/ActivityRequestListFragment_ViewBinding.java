/*
 * Binds the single request list view of ActivityRequestListFragment and clears it on unbind. It
 * implements Unbinder directly, so there is no superclass binding to delegate to.
 */
package com.evrarix.ui.main.features.activity.detail.request.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.activity_request_list.ActivityRequestListView;

public class ActivityRequestListFragment_ViewBinding implements Unbinder {
    private ActivityRequestListFragment target;

    @UiThread
    public ActivityRequestListFragment_ViewBinding(
            ActivityRequestListFragment target,
            View source
    ) {
        this.target = target;


        // Throws at bind time if the layout lacks this id or the view is of another type.
        target.view_request_list = Utils.findRequiredViewAsType(
                source,
                R.id.view_request_list,
                "field 'view_request_list'",
                ActivityRequestListView.class
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityRequestListFragment target = this.target;

        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.view_request_list = null;

    }
}
