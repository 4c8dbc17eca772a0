/*
 * Binds CouponActivity's view fields and its two clickable views, then undoes both in unbind.
 * Every lookup is required, so a missing id fails at construction, and the quoted description
 * names the field. Views that also take clicks are looked up once, cast for the field, and kept
 * here so unbind can remove their listeners.
 */
package com.ixrivel.ui.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    private View convertibilityClickView;
    private View noUseClickView;

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        target.rv_coupon_list = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rv_coupon_list'", RecyclerView.class);
        target.edt_input = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edt_input'", EditText.class);
        // One lookup serves both the field and the click listener, so the cast view and the
        // listened view are the same object.
        view = Utils.findRequiredView(source, R.id.tv_convertibility, "field 'tv_convertibility' and method 'onViewClick'");
        target.tv_convertibility = Utils.castView(view, R.id.tv_convertibility, "field 'tv_convertibility'", TextView.class);
        convertibilityClickView = view;
        view.setOnClickListener(new ConvertibilityClickListener(this, target));
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_no_use, "field 'tv_no_use' and method 'onViewClick'");
        target.tv_no_use = Utils.castView(view, R.id.tv_no_use, "field 'tv_no_use'", TextView.class);
        noUseClickView = view;
        view.setOnClickListener(new NoUseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields, so the check trips
        // on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views; code that reads them after unbind sees
        // null.
        target.rv_coupon_list = null;
        target.edt_input = null;
        target.tv_convertibility = null;
        target.ll_nodata = null;
        target.tv_no_use = null;

        convertibilityClickView.setOnClickListener(null);
        convertibilityClickView = null;
        noUseClickView.setOnClickListener(null);
        noUseClickView = null;
    }
}
