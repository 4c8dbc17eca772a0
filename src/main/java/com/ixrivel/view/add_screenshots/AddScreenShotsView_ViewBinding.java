/*
 * Binds the screenshot grid and the add button of AddScreenShotsView from a source view. Clicks on
 * the add button are forwarded to onViewClicked through a debouncing listener. unbind nulls both
 * fields and detaches the listener, and it may run only once.
 */
package com.ixrivel.view.add_screenshots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class AddScreenShotsView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and checked so a repeated unbind throws IllegalStateException.
     */
    private AddScreenShotsView target;

    /**
     * Holds the add button so its click listener can still be removed after the target's field is
     * cleared.
     */
    private View addScreenshotsView;

    @UiThread
    public AddScreenShotsView_ViewBinding(final AddScreenShotsView target, View source) {
        this.target = target;

        View view;
        target.rv_screenshots = Utils.findRequiredViewAsType(source, R.id.rv_screenshots, "field 'rv_screenshots'", RecyclerView.class);
        // The required lookup throws if the layout lacks this id, which the click wiring depends
        // on.
        view = Utils.findRequiredView(source, R.id.tv_add_screenshots, "field 'tv_add_screenshots' and method 'onViewClicked'");
        target.tv_add_screenshots = Utils.castView(view, R.id.tv_add_screenshots, "field 'tv_add_screenshots'", SourceSansTextView.class);
        addScreenshotsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddScreenShotsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_screenshots = null;
        target.tv_add_screenshots = null;

        // The listener is detached before the reference is dropped so the button no longer calls
        // into the old target.
        addScreenshotsView.setOnClickListener(null);
        addScreenshotsView = null;
    }
}
