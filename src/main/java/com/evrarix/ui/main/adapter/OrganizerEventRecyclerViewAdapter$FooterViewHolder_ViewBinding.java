/*
 * Binds and releases the single footer text view of the organizer event list. The constructor
 * assigns tv_footer from Utils.b with the row view, its resource id, a label and CustomTextView.
 * unbind fails if the binding was already cleared; otherwise it drops the target and nulls
 * tv_footer.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class OrganizerEventRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private OrganizerEventRecyclerViewAdapter.FooterViewHolder target;

    @UiThread
    public OrganizerEventRecyclerViewAdapter$FooterViewHolder_ViewBinding(OrganizerEventRecyclerViewAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.tv_footer = Utils.b(source, R.id.tv_footer, "field 'tv_footer'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizerEventRecyclerViewAdapter.FooterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_footer = null;
    }
}
