/*
 * Binds the top bar, the TabLayout and the CustomViewPager of the pager layout into
 * MoreMyOrderPagerFragment's fields. Binding fails at once if any required view is missing or has
 * the wrong type. unbind clears the target reference first and then the three fields; calling it
 * twice throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class MoreMyOrderPagerFragment_ViewBinding implements Unbinder {
    private MoreMyOrderPagerFragment target;

    @UiThread
    public MoreMyOrderPagerFragment_ViewBinding(MoreMyOrderPagerFragment target, View source) {
        this.target = target;

        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMyOrderPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail the check above.
        this.target = null;

        target.topBarView = null;
        target.tabLayout = null;
        target.customViewPager = null;
    }
}
