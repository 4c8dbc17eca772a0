/*
 * Fills BusinessWalletListFragment's three view fields from its inflated layout and clears them
 * again. ButterKnife.bind in the fragment creates this object, and the Unbinder the fragment keeps
 * calls unbind from onDestroyView.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessWalletListFragment_ViewBinding implements Unbinder {
    private BusinessWalletListFragment target;

    @UiThread
    public BusinessWalletListFragment_ViewBinding(BusinessWalletListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessWalletListFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws instead
        // of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.tabLayout = null;
        target.customViewPager = null;
    }
}
