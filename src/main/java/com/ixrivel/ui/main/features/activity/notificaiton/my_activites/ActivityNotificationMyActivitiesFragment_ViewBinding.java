/*
 * Binds the two view fields of ActivityNotificationMyActivitiesFragment to the views in its
 * inflated layout and sets them back to null on unbind. The fragment's ButterKnife.bind call in
 * onCreateView returns it, and onDestroyView calls unbind.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class ActivityNotificationMyActivitiesFragment_ViewBinding implements Unbinder {
    private ActivityNotificationMyActivitiesFragment target;

    @UiThread
    public ActivityNotificationMyActivitiesFragment_ViewBinding(ActivityNotificationMyActivitiesFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout lacks the id or the view is not
        // an EmptyViewRecyclerView.
        target.rv_my_activities = Utils.findRequiredViewAsType(source, R.id.rv_my_activities, "field 'rv_my_activities'", EmptyViewRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityNotificationMyActivitiesFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_my_activities = null;
        target.empty_view = null;
    }
}
