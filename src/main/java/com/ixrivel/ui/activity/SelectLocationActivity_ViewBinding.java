/*
 * Binds SelectLocationActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id inside source and casts it to the field's type;
 * findRequiredViewAsType fails when a view is missing or has another type, naming the quoted field
 * in its message. unbind sets every bound field back to null so the activity stops holding the
 * views.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.CustomSearchView;

public class SelectLocationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that unbind has already run.
     */
    private SelectLocationActivity target;

    @UiThread
    public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
        this.target = target;

        target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
        target.view_search_location = Utils.findRequiredViewAsType(source, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
        target.rv_recent_location = Utils.findRequiredViewAsType(source, R.id.rv_recent_location, "field 'rv_recent_location'", RecyclerView.class);
        target.ll_recent_search = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'll_recent_search'", LinearLayout.class);
        // The layout id is ll_Result with a capital R while the field is ll_result, so renaming
        // either side has to keep this pairing.
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_Result, "field 'll_result'", LinearLayout.class);
        target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLocationActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this instance cannot unbind twice.
        this.target = null;

        target.viewTopBar = null;
        target.view_search_location = null;
        target.rv_recent_location = null;
        target.ll_recent_search = null;
        target.ll_result = null;
        target.rv_search_result = null;
    }
}
