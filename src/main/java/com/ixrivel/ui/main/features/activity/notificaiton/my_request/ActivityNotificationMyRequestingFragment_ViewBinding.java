/*
 * Connects the recycler view and empty view fields of ActivityNotificationMyRequestingFragment to
 * the views of its layout. unbind sets those fields back to null when the fragment's onDestroyView
 * calls it.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class ActivityNotificationMyRequestingFragment_ViewBinding implements Unbinder {
    private ActivityNotificationMyRequestingFragment target;

    @UiThread
    public ActivityNotificationMyRequestingFragment_ViewBinding(ActivityNotificationMyRequestingFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view is not an
        // EmptyViewRecyclerView.
        target.rv_my_requesting_activities = Utils.findRequiredViewAsType(source, R.id.rv_my_requesting_activities, "field 'rv_my_requesting_activities'", EmptyViewRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityNotificationMyRequestingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.rv_my_requesting_activities = null;
        target.empty_view = null;
    }
}
