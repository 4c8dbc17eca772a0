/*
 * Looks up the pager fragment's top bar, tab layout and pager by id in the inflated view and
 * assigns them to its fields, requiring each to exist with the expected type. unbind clears all
 * three and throws IllegalStateException on a second call.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;

public class MoreMyTicketsPagerFragment_ViewBinding implements Unbinder {
    private MoreMyTicketsPagerFragment target;

    @UiThread
    public MoreMyTicketsPagerFragment_ViewBinding(MoreMyTicketsPagerFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when a view is missing or has another
        // type.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMyTicketsPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above rejects any repeated unbind.
        this.target = null;

        target.topBarView = null;
        target.tabLayout = null;
        target.customViewPager = null;
    }
}
