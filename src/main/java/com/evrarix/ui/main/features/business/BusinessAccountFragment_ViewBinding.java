/*
 * Attaches click listeners for BusinessAccountFragment, so that tv_business_account and
 * tv_business_member_setting both forward to onViewClicked, which tells them apart by view id. The
 * views are kept in fields so that unbind can detach the listeners.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessAccountFragment_ViewBinding implements Unbinder {

    private BusinessAccountFragment target;

    private View accountView;
    private View memberSettingView;

    @UiThread
    public BusinessAccountFragment_ViewBinding(final BusinessAccountFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, so the layout must contain both
        // views.
        accountView = Utils.findRequiredView(source, R.id.tv_business_account, "method 'onViewClicked'");
        // The debouncing listener drops a click that follows another in quick succession, so a
        // fast double tap does not open the page twice.
        accountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        memberSettingView = Utils.findRequiredView(source, R.id.tv_business_member_setting, "method 'onViewClicked'");
        memberSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed so that the views no longer reach the fragment after unbind.
        accountView.setOnClickListener(null);
        accountView = null;
        memberSettingView.setOnClickListener(null);
        memberSettingView = null;
    }
}
