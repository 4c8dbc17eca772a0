/*
 * Connects a PublicEventInfoView to its six child views by id. None of these views gets a click
 * listener, so unbind only clears the fields. Each lookup throws if its id is missing, and
 * findRequiredViewAsType also checks the view's type, so the layout must contain all six views.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class PublicEventInfoView_ViewBinding implements Unbinder {
    private PublicEventInfoView target;

    @UiThread
    public PublicEventInfoView_ViewBinding(PublicEventInfoView target, View source) {
        this.target = target;

        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
        target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", SourceSansTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", SourceSansTextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", SourceSansTextView.class);
        // The divider is only shown or hidden, so it is bound as a plain View with no type check.
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicEventInfoView target = this.target;
        // A second unbind finds target null and throws, so the binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_root = null;
        target.tv_event_name = null;
        target.tv_organizer = null;
        target.tv_date = null;
        target.tv_location = null;
        target.view_divider = null;
    }
}
