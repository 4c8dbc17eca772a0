/*
 * Connects CreateNewEventAndToDoFragment to its layout: the constructor assigns the four view
 * fields from the source view by ID. It also gives tvE and tvTDL debouncing click listeners that
 * forward the clicked view to onViewClicked. unbind clears the fields and the two listeners, and
 * it works once only.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class CreateNewEventAndToDoFragment_ViewBinding implements Unbinder {
    /**
     * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
     */
    private CreateNewEventAndToDoFragment target;
    /**
     * The clickable views are kept here because unbind nulls the fragment's fields before it
     * removes the listeners.
     */
    private View viewTvE;
    private View viewTvTDL;

    @UiThread
    public CreateNewEventAndToDoFragment_ViewBinding(final CreateNewEventAndToDoFragment target, View source) {
        this.target = target;

        target.viewTopBar = Utils.b(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
        // One lookup serves both the tvE field and its click handler.
        View view = Utils.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
        target.tvE = Utils.c(view, R.id.tv_E, "field 'tvE'", TextView.class);
        this.viewTvE = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_TDL, "field 'tvTDL' and method 'onViewClicked'");
        target.tvTDL = Utils.c(view, R.id.tv_TDL, "field 'tvTDL'", TextView.class);
        this.viewTvTDL = view;
        // Both labels share onViewClicked, which tells them apart by the view's ID.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vpCreateNewET = Utils.b(source, R.id.vp_createNew_ET, "field 'vpCreateNewET'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNewEventAndToDoFragment target = this.target;
        // A second call to unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTopBar = null;
        target.tvE = null;
        target.tvTDL = null;
        target.vpCreateNewET = null;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are now null.
        this.viewTvE.setOnClickListener(null);
        this.viewTvE = null;
        this.viewTvTDL.setOnClickListener(null);
        this.viewTvTDL = null;
    }
}
