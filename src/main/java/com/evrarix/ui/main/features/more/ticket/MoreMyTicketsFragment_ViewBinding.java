/*
 * Assigns the ticket list fragment's recycler view and refresh layout from its inflated layout,
 * requiring both to exist with the expected types. unbind clears them and throws if it is called a
 * second time.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class MoreMyTicketsFragment_ViewBinding implements Unbinder {
    private MoreMyTicketsFragment target;

    @UiThread
    public MoreMyTicketsFragment_ViewBinding(MoreMyTicketsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMyTicketsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling recyclerView here is what the fragment's response handler checks before it
        // touches any views.
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
