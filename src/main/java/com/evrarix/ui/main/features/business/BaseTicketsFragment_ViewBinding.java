/*
 * Assigns the RecyclerView and refresh layout fields of BaseTicketsFragment from the inflated view
 * and nulls them in unbind, which BaseTicketsFragment.onDestroyView calls. The null recyclerView
 * is what that fragment's load callback checks to drop late responses.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class BaseTicketsFragment_ViewBinding implements Unbinder {

    private BaseTicketsFragment target;

    @UiThread
    public BaseTicketsFragment_ViewBinding(BaseTicketsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.b(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.b(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTicketsFragment target = this.target;
        // A repeated unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
