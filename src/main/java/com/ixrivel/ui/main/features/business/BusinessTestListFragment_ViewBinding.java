/*
 * Binds BusinessTestListFragment's RecyclerView field to the inflated layout and clears it on
 * unbind.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.Utils;

public class BusinessTestListFragment_ViewBinding implements Unbinder {
    private BusinessTestListFragment target;

    @UiThread
    public BusinessTestListFragment_ViewBinding(BusinessTestListFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks the id or holds a view of another type.
        target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTestListFragment target = this.target;
        // A second unbind throws; the null target marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rev_type = null;
    }
}
