/*
 * Assigns the fragment's iv_back and fl_bottom fields from the inflated view and sets them back to
 * null on unbind. Both lookups are required, so a layout missing either id fails at bind time
 * rather than later in initListeners.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.Utils;

public class PromoteCooperationFragment_ViewBinding implements Unbinder {
    private PromoteCooperationFragment target;

    @UiThread
    public PromoteCooperationFragment_ViewBinding(PromoteCooperationFragment target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoteCooperationFragment target = this.target;
        // Rejects a second unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.fl_bottom = null;
    }
}
