/*
 * Connects BusinessEventToJoinFragment's view fields to views in the inflated layout and sends
 * clicks on tv_reduce, tv_add and tv_next to its onBindClick. The constructor looks up each view
 * by id and fails if one is missing or has the wrong type. It keeps the three clickable views so
 * unbind can remove their listeners. unbind nulls every field on the fragment, then its own
 * references, and a second call throws.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessEventToJoinFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect that it has already been
     * called.
     */
    private BusinessEventToJoinFragment target;

    /**
     * Held only so unbind can remove the listener.
     */
    private View reduceView;

    private View addView;

    private View nextView;

    /**
     * source must be the inflated root, because every lookup below is required to succeed.
     */
    @UiThread
    public BusinessEventToJoinFragment_ViewBinding(final BusinessEventToJoinFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, which is first found as a plain View and then cast.
        View view;
        target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
        target.iv_posters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_back_tik = Utils.findRequiredViewAsType(source, R.id.tv_back_tik, "field 'tv_back_tik'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
        target.tv_add_price = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tv_add_price'", TextView.class);
        target.tv_message_show = Utils.findRequiredViewAsType(source, R.id.tv_message_show, "field 'tv_message_show'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onBindClick'");
        target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
        reduceView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onBindClick'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        target.rev_message = Utils.findRequiredViewAsType(source, R.id.rev_message, "field 'rev_message'", RecyclerView.class);
        // tv_next has no field on the fragment; only its click is wired.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onBindClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessEventToJoinFragment target = this.target;
        // A second unbind fails here rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar_business = null;
        target.iv_posters = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_address = null;
        target.tv_back_tik = null;
        target.tv_price = null;
        target.tv_num = null;
        target.tv_price_all = null;
        target.tv_add_price = null;
        target.tv_message_show = null;
        target.tv_reduce = null;
        target.tv_add = null;
        target.rev_message = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // click lambdas.
        reduceView.setOnClickListener(null);
        reduceView = null;
        addView.setOnClickListener(null);
        addView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
