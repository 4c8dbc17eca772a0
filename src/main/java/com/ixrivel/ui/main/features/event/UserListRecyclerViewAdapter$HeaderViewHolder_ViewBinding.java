/*
 * Binds a HeaderViewHolder to its row. The constructor finds tv_header as a TextView and assigns
 * it, and unbind clears it, throwing IllegalStateException if called a second time.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.Utils;

public class UserListRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private UserListRecyclerViewAdapter.HeaderViewHolder target;

    @UiThread
    public UserListRecyclerViewAdapter$HeaderViewHolder_ViewBinding(UserListRecyclerViewAdapter
                    .HeaderViewHolder target, View source) {

        this.target = target;

        // Throws if the header layout has no tv_header or if it is not a TextView.
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        UserListRecyclerViewAdapter.HeaderViewHolder target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_header = null;
    }
}
