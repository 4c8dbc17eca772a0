/*
 * Looks up the views of a search list screen by resource id inside the given root view, stores
 * them in the given activity's fields and attaches click listeners to five clickable views; unbind
 * later undoes all of it. The constructor fills twelve activity fields and keeps the five clicked
 * views in this object so their listeners can be detached. Each instance can be unbound once; a
 * second unbind throws.
 */
package com.ixrivel.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;

public class SearchListActivity_ViewBinding implements Unbinder {

    /**
     * Target whose fields are filled. Unbind sets it to null, and a null here is how a repeated
     * unbind is detected.
     */
    private SearchListActivity activity;

    /**
     * The clicked views are held here because four of them (search, all city, all event, sort)
     * have no activity field, so unbind could not reach them otherwise.
     */
    private View flShowView;
    private View searchView;
    private View allCityView;
    private View allEventView;
    private View sortView;

    @UiThread
    public SearchListActivity_ViewBinding(final SearchListActivity activity, View views) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted text names the field in that error.
        activity.rev_hotel = Utils.findRequiredViewAsType(views, R.id.rev_hotel, "field 'rev_hotel'", RecyclerView.class);
        activity.rev_sort = Utils.findRequiredViewAsType(views, R.id.rev_sort, "field 'rev_sort'", RecyclerView.class);
        activity.tv_all_city = Utils.findRequiredViewAsType(views, R.id.tv_all_city, "field 'tv_all_city'", TextView.class);
        activity.tv_all_event = Utils.findRequiredViewAsType(views, R.id.tv_all_event, "field 'tv_all_event'", TextView.class);
        activity.tv_sort = Utils.findRequiredViewAsType(views, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        activity.edt_seatch = Utils.findRequiredViewAsType(views, R.id.edt_seatch, "field 'edt_seatch'", TextView.class);
        activity.iv_all_city = Utils.findRequiredViewAsType(views, R.id.iv_all_city, "field 'iv_all_city'", ImageView.class);
        activity.iv_all_event = Utils.findRequiredViewAsType(views, R.id.iv_all_event, "field 'iv_all_event'", ImageView.class);
        activity.iv_sort = Utils.findRequiredViewAsType(views, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
        activity.ll_nodata = Utils.findRequiredViewAsType(views, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        // fl_show is both a field and a click target, so it is found as a plain View, cast
        // separately, and its description names both uses.
        View view = Utils.findRequiredView(views, R.id.fl_show, "field 'fl_show' and method 'onViewClick'");
        activity.fl_show = Utils.castView(view, R.id.fl_show, "field 'fl_show'", FrameLayout.class);
        flShowView = view;
        view.setOnClickListener((new FlShowClickListener(this, activity)));
        activity.refreshLayout = Utils.findRequiredViewAsType(views, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The remaining four views are click targets only; the local view variable is reused for
        // each.
        view = Utils.findRequiredView(views, R.id.ll_search, "method 'onViewClick'");
        searchView = view;
        view.setOnClickListener((new SearchClickListener(this, activity)));
        view = Utils.findRequiredView(views, R.id.ll_all_city, "method 'onViewClick'");
        allCityView = view;
        view.setOnClickListener((new AllCityClickListener(this, activity)));
        view = Utils.findRequiredView(views, R.id.ll_all_event, "method 'onViewClick'");
        allEventView = view;
        view.setOnClickListener((new AllEventClickListener(this, activity)));
        view = Utils.findRequiredView(views, R.id.ll_sort, "method 'onViewClick'");
        sortView = view;
        view.setOnClickListener((new SortClickListener(this, activity)));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept because the field is cleared before the activity's fields are
        // nulled through it.
        SearchListActivity activity = this.activity;
        if(activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this first makes any later unbind call hit the exception above.
            this.activity = null;
            activity.rev_hotel = null;
            activity.rev_sort = null;
            activity.tv_all_city = null;
            activity.tv_all_event = null;
            activity.tv_sort = null;
            activity.edt_seatch = null;
            activity.iv_all_city = null;
            activity.iv_all_event = null;
            activity.iv_sort = null;
            activity.ll_nodata = null;
            activity.fl_show = null;
            activity.refreshLayout = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // listeners that were created with this binding and the activity.
            flShowView.setOnClickListener(null);
            flShowView = null;
            searchView.setOnClickListener(null);
            searchView = null;
            allCityView.setOnClickListener(null);
            allCityView = null;
            allEventView.setOnClickListener(null);
            allEventView = null;
            sortView.setOnClickListener(null);
            sortView = null;
        }
    }


}
