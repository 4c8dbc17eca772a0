/*
 * Binds UserListFragment's view fields. The constructor finds rc_userList, empty_view and ll_root
 * in the inflated view and assigns them, failing if one is missing or of the wrong type. unbind
 * nulls them again.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

import butterknife.internal.Utils;

public class UserListFragment_ViewBinding implements Unbinder {

    private UserListFragment target;

    @UiThread
    public UserListFragment_ViewBinding(UserListFragment target, View source) {

        this.target = target;

        target.rcUserList = Utils.findRequiredViewAsType(source, R.id.rc_userList, "field 'rcUserList'", EmptyViewRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        UserListFragment target = this.target;

        // Because target is cleared on the first call, a second unbind throws, so the fragment
        // must unbind once per view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rcUserList = null;
        target.empty_view = null;
        target.llRoot = null;
    }
}
