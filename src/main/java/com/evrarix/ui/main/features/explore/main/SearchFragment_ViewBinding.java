/*
 * ButterKnife's binder for SearchFragment: the constructor finds each view by id in the inflated
 * layout and stores it in the fragment's matching field, and unbind sets those fields back to
 * null. Each instance binds one fragment once and can be unbound once.
 */
package com.evrarix.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;
    // Binding fails if the id is not in the layout or the view has another type; the quoted string
    // names the field in that error.
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.rev_search_history = Utils.findRequiredViewAsType(source, R.id.rev_search_history, "field 'rev_search_history'", RecyclerView.class);
    target.rev_search_event = Utils.findRequiredViewAsType(source, R.id.rev_search_event, "field 'rev_search_event'", RecyclerView.class);
    target.edt_seatch = Utils.findRequiredViewAsType(source, R.id.edt_seatch, "field 'edt_seatch'", EditText.class);
    target.iv_to_search = Utils.findRequiredViewAsType(source, R.id.iv_to_search, "field 'iv_to_search'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_delete_history = Utils.findRequiredViewAsType(source, R.id.tv_delete_history, "field 'tv_delete_history'", TextView.class);
    target.fl_nodata = Utils.findRequiredViewAsType(source, R.id.fl_nodata, "field 'fl_nodata'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, since target was cleared the first time; the fragment creates a new
    // binder in each onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, which its late search callbacks check
    // for.
    target.ll_search_history = null;
    target.rev_search_history = null;
    target.rev_search_event = null;
    target.edt_seatch = null;
    target.iv_to_search = null;
    target.refreshLayout = null;
    target.tv_back = null;
    target.tv_delete_history = null;
    target.fl_nodata = null;
  }
}
