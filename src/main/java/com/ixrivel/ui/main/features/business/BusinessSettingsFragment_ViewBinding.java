/*
 * Wires the two settings rows of BusinessSettingsFragment to its onViewClicked method, and
 * detaches those click listeners on unbind. The row views are kept in fields so that unbind can
 * reach them.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessSettingsFragment_ViewBinding implements Unbinder {
    private BusinessSettingsFragment target;

    private View walletDetailView;
    private View certificationView;

    @UiThread
    public BusinessSettingsFragment_ViewBinding(final BusinessSettingsFragment target, View source) {
        this.target = target;


        // A missing row id fails here at bind time, and the quoted text names the method in the
        // error.
        walletDetailView = Utils.findRequiredView(source, R.id.ll_wallet_detail, "method 'onViewClicked'");
        // The debouncing listener drops a repeated click that arrives in quick succession, so a
        // double tap opens only one page.
        walletDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        certificationView = Utils.findRequiredView(source, R.id.ll_certification, "method 'onViewClicked'");
        certificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Rejects a second unbind; the target field also serves as the bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their reference to the fragment, so no click can reach it
        // after its view is destroyed.
        walletDetailView.setOnClickListener(null);
        walletDetailView = null;

        certificationView.setOnClickListener(null);
        certificationView = null;
    }
}
