/*
 * Binds the ticket fragment's views and click handlers, and removes both in unbind. Eight views go
 * into target fields. tv_support, tv_support_not and ll_is_notice are both fields and click
 * sources, while ll_add_ticket_type is only a click source. Every clickable view gets a
 * DebouncingClickListener that forwards to target.onBindClick. Each one is also kept in its own
 * field, so unbind can remove its listener after the target fields are nulled.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class BusinessEventTicketsFragment_ViewBinding implements Unbinder {
    private BusinessEventTicketsFragment target;

    /**
     * These hold the clickable views because unbind clears the target fields but still needs the
     * views to detach their listeners.
     */
    private View supportView;
    private View supportNoticeView;
    private View noticeView;
    private View addTypeView;

    @UiThread
    public BusinessEventTicketsFragment_ViewBinding(final BusinessEventTicketsFragment target, View source) {
        this.target = target;

        target.view_topbar_business = Utils.b(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
        target.recyclerview = Utils.b(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The view is looked up once, with a message naming both the field and the click method,
        // and is then reused for the typed field and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_support, "field 'tv_support' and method 'onBindClick'");
        target.tv_support = Utils.c(view, R.id.tv_support, "field 'tv_support'", TextView.class);
        supportView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_support_not, "field 'tv_support_not' and method 'onBindClick'");
        target.tv_support_not = Utils.c(view, R.id.tv_support_not, "field 'tv_support_not'", TextView.class);
        supportNoticeView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_is_notice, "field 'll_is_notice' and method 'onBindClick'");
        target.ll_is_notice = Utils.c(view, R.id.ll_is_notice, "field 'll_is_notice'", LinearLayout.class);
        noticeView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
        target.iv_is_notice = Utils.b(source, R.id.iv_is_notice, "field 'iv_is_notice'", ImageView.class);
        target.rc_type = Utils.b(source, R.id.rc_type, "field 'rc_type'", RecyclerView.class);
        target.scrollview = Utils.b(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        // ll_add_ticket_type has no field on the target, since only its click is bound, so
        // addTypeView is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_add_ticket_type, "method 'onBindClick'");
        addTypeView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.onBindClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessEventTicketsFragment target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar_business = null;
        target.recyclerview = null;
        target.tv_support = null;
        target.tv_support_not = null;
        target.ll_is_notice = null;
        target.iv_is_notice = null;
        target.rc_type = null;
        target.scrollview = null;

        // Each anonymous listener holds the fragment through the final target parameter, so
        // removing the listeners also drops those references.
        supportView.setOnClickListener(null);
        supportView = null;
        supportNoticeView.setOnClickListener(null);
        supportNoticeView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        addTypeView.setOnClickListener(null);
        addTypeView = null;
    }
}
