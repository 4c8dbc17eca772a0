/*
 * Binds a PollingListEventView's event name view and makes clicks on it call onViewClicked. unbind
 * clears the field and the listener, and throws if it is called a second time.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class PollingListEventView_ViewBinding implements Unbinder {
    private PollingListEventView target;

    private View eventNameClickTarget;

    @UiThread
    public PollingListEventView_ViewBinding(PollingListEventView target, View source) {
        this.target = target;
        // The lookup throws if the layout has no child with this id; castView then checks the
        // view's type.
        View eventNameView = Utils.findRequiredView(source, R.id.tv_event_name, "field 'tv_event_name' and method 'onViewClicked'");
        target.tv_event_name = Utils.castView(eventNameView, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
        this.eventNameClickTarget = eventNameView;
        // Clicks pass through a debouncing listener that drops rapid repeats. The clicked view is
        // not forwarded, because onViewClicked takes no argument.
        eventNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PollingListEventView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_event_name = null;

        eventNameClickTarget.setOnClickListener(null);
        eventNameClickTarget = null;
    }
}
