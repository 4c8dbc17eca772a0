/*
 * Binds and releases the four text views of a ticket history row holder. The constructor fills
 * each holder field from Utils.b, passing the row view, the field's resource id, a label naming
 * the field and CustomTextView as the expected class. unbind later sets those same fields back to
 * null, so the holder no longer references the row's views.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class MoreMyTicketsHistoryRecyclerViewAdapter$MoreMyTicketsHistoryViewHolder_ViewBinding implements Unbinder {
    private MoreMyTicketsHistoryRecyclerViewAdapter.MoreMyTicketsHistoryViewHolder target;

    @UiThread
    public MoreMyTicketsHistoryRecyclerViewAdapter$MoreMyTicketsHistoryViewHolder_ViewBinding(MoreMyTicketsHistoryRecyclerViewAdapter.MoreMyTicketsHistoryViewHolder target, View source) {
        this.target = target;

        target.tv_date = Utils.b(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
        target.tv_title = Utils.b(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_price = Utils.b(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
        target.tv_event_title = Utils.b(source, R.id.tv_event_title, "field 'tv_event_title'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMyTicketsHistoryRecyclerViewAdapter.MoreMyTicketsHistoryViewHolder target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here, so each binding can be
            // unbound only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later call hit the check above.
        this.target = null;

        target.tv_date = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_event_title = null;
    }
}
