/*
 * Looks up EventGoingNotGoingView's two labels and two button layouts by id, checking each view's
 * type. No click bindings are made here; the view installs its own listeners in setGoingStatus.
 * unbind nulls the four fields and the target reference, and throws if it runs again.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class EventGoingNotGoingView_ViewBinding implements Unbinder {
    private EventGoingNotGoingView target;

    @UiThread
    public EventGoingNotGoingView_ViewBinding(EventGoingNotGoingView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class.
        target.tv_going = Utils.findRequiredViewAsType(source, R.id.tv_going, "field 'tv_going'", CustomTextView.class);
        target.ll_going = Utils.findRequiredViewAsType(source, R.id.ll_going, "field 'll_going'", LinearLayout.class);
        target.tv_not_going = Utils.findRequiredViewAsType(source, R.id.tv_not_going, "field 'tv_not_going'", CustomTextView.class);
        target.ll_not_going = Utils.findRequiredViewAsType(source, R.id.ll_not_going, "field 'll_not_going'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventGoingNotGoingView target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_going = null;
        target.ll_going = null;
        target.tv_not_going = null;
        target.ll_not_going = null;
    }
}
