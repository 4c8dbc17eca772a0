/*
 * Connects BusinessEventTypeFragment's rev_type field to the RecyclerView in the given layout
 * root, failing if it is missing or of another type. unbind nulls the field, and calling it again
 * throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessEventTypeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private BusinessEventTypeFragment target;

    @UiThread
    public BusinessEventTypeFragment_ViewBinding(BusinessEventTypeFragment target, View source) {
        this.target = target;

        target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessEventTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rev_type = null;
    }
}
