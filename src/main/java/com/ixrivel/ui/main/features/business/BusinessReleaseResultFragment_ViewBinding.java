/*
 * Connects BusinessReleaseResultFragment's two view fields to the views of an inflated layout, and
 * nulls them again on unbind.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

import butterknife.internal.Utils;

public class BusinessReleaseResultFragment_ViewBinding implements Unbinder {
    private BusinessReleaseResultFragment target;

    @UiThread
    public BusinessReleaseResultFragment_ViewBinding(BusinessReleaseResultFragment target, View source) {
        this.target = target;

        // Looks each view up by id and casts it. A missing view or a view of another type fails at
        // bind time, and the quoted field name appears in the error message.
        target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
        target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessReleaseResultFragment target = this.target;
        // A second unbind is rejected, since the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar_business = null;
        target.tv_option = null;
    }
}
