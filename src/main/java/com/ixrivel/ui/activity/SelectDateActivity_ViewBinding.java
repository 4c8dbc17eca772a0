/*
 * Connects SelectDateActivity's view fields and its two click targets to the inflated layout, and
 * undoes the connection on unbind. The constructor looks up each view by id under the source root
 * and assigns it to the activity's package-visible fields. It keeps the confirm and back views so
 * their click listeners can be removed later. unbind works once; a second call throws.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SelectDateActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null here means the bindings were already released.
     */
    private SelectDateActivity target;

    private View tvConfirmView;
    private View backView;

    @UiThread
    public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing, using the quoted description in its
        // message, so a layout lacking any of these ids fails when binding.
        target.rev_date_list1 = Utils.findRequiredViewAsType(source, R.id.rev_date_list1, "field 'rev_date_list1'", RecyclerView.class);
        target.rev_date_list2 = Utils.findRequiredViewAsType(source, R.id.rev_date_list2, "field 'rev_date_list2'", RecyclerView.class);
        target.rev_date_list3 = Utils.findRequiredViewAsType(source, R.id.rev_date_list3, "field 'rev_date_list3'", RecyclerView.class);
        target.tv_m1 = Utils.findRequiredViewAsType(source, R.id.tv_m1, "field 'tv_m1'", TextView.class);
        target.tv_m2 = Utils.findRequiredViewAsType(source, R.id.tv_m2, "field 'tv_m2'", TextView.class);
        target.tv_m3 = Utils.findRequiredViewAsType(source, R.id.tv_m3, "field 'tv_m3'", TextView.class);
        // tv_confirm is both a field and a click source, so it is looked up once, cast, kept for
        // unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new SelectDateViewClickAction(this, target));
        target.ll_week = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'll_week'", LinearLayout.class);
        target.v_d = Utils.findRequiredView(source, R.id.v_d, "field 'v_d'");
        // iv_back has no field, only a click listener; the view is kept in backView so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new SelectDateViewClickHandler(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDateActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rev_date_list1 = null;
        target.rev_date_list2 = null;
        target.rev_date_list3 = null;
        target.tv_m1 = null;
        target.tv_m2 = null;
        target.tv_m3 = null;
        target.tv_confirm = null;
        target.ll_week = null;
        target.v_d = null;

        // Detaching the listeners drops their references to the activity held through the views.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
