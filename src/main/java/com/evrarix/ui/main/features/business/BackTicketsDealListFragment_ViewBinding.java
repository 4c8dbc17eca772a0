/*
 * Wires the three view fields of BackTicketsDealListFragment to its inflated layout and clears
 * them again. The fragment obtains this binding through ButterKnife.bind and calls unbind from
 * onDestroyView.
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

public class BackTicketsDealListFragment_ViewBinding implements Unbinder {

    private BackTicketsDealListFragment target;

    @UiThread
    public BackTicketsDealListFragment_ViewBinding(BackTicketsDealListFragment target, View source) {
        this.target = target;

        // Each field is assigned from Utils.b, given the view id, a label naming the field, and
        // the expected view class.
        target.topBarView = Utils.b(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
        target.tabLayout = Utils.b(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.customViewPager = Utils.b(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackTicketsDealListFragment target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.tabLayout = null;
        target.customViewPager = null;
    }
}
