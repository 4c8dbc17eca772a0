/*
 * Binds the request control of ActivityDetailFragment on top of the views bound by the base event
 * detail binding. The superclass binds first; unbind clears this class's field before delegating.
 */
package com.evrarix.ui.main.features.activity.detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.ui.main.features.event.EventDetailFragment_ViewBinding;
import com.evrarix.view.ActivityDetailRequestView;

public class ActivityDetailFragment_ViewBinding extends EventDetailFragment_ViewBinding {
    private ActivityDetailFragment target;

    @UiThread
    public ActivityDetailFragment_ViewBinding(ActivityDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout lacks this id or the view is not an
        // ActivityDetailRequestView.
        target.view_activity_detail_request = Utils.findRequiredViewAsType(source, R.id.view_activity_detail_request, "field 'view_activity_detail_request'", ActivityDetailRequestView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_activity_detail_request = null;

        super.unbind();
    }
}
