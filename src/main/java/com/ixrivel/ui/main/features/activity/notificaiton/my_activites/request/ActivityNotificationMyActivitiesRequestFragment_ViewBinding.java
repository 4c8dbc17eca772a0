/*
 * Binds the top bar and request list fields of ActivityNotificationMyActivitiesRequestFragment to
 * their views by id and sets them back to null on unbind. The fragment's ButterKnife.bind call
 * returns it, and its onDestroyView calls unbind.
 */
package com.ixrivel.ui.main.features.activity.notificaiton.my_activites.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.activity_request_list.ActivityRequestListView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ActivityNotificationMyActivitiesRequestFragment_ViewBinding implements Unbinder {
    private ActivityNotificationMyActivitiesRequestFragment target;

    @UiThread
    public ActivityNotificationMyActivitiesRequestFragment_ViewBinding(ActivityNotificationMyActivitiesRequestFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has the wrong type.
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.view_request_list = Utils.findRequiredViewAsType(source, R.id.view_request_list, "field 'view_request_list'", ActivityRequestListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityNotificationMyActivitiesRequestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw the exception above.
        this.target = null;

        target.view_topbar = null;
        target.view_request_list = null;
    }
}
