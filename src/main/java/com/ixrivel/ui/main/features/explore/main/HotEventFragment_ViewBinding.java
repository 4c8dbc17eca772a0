/*
 * Links the fragment's view fields to the views in its inflated layout, and later clears them. The
 * constructor looks up each id in the source view and stores the match in the fragment's
 * package-visible field. unbind then sets those fields to null and forgets the fragment.
 */
package com.ixrivel.ui.main.features.explore.main;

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

public class HotEventFragment_ViewBinding implements Unbinder {
  private HotEventFragment target;

  @UiThread
  public HotEventFragment_ViewBinding(HotEventFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so the layout must keep every id and type listed here.
    target.rev_hot_city = Utils.findRequiredViewAsType(source, R.id.rev_hot_city, "field 'rev_hot_city'", RecyclerView.class);
    target.rev_hot_event = Utils.findRequiredViewAsType(source, R.id.rev_hot_event, "field 'rev_hot_event'", RecyclerView.class);
    target.ll_selete_city = Utils.findRequiredViewAsType(source, R.id.ll_selete_city, "field 'll_selete_city'", LinearLayout.class);
    target.tv_selete_city = Utils.findRequiredViewAsType(source, R.id.tv_selete_city, "field 'tv_selete_city'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.fl_hot_city = Utils.findRequiredViewAsType(source, R.id.fl_hot_city, "field 'fl_hot_city'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotEventFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be unbound only once;
    // the fragment calls it from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.rev_hot_city = null;
    target.rev_hot_event = null;
    target.ll_selete_city = null;
    target.tv_selete_city = null;
    target.tv_name = null;
    target.iv_back = null;
    target.iv_arrow = null;
    target.ll_nodata = null;
    target.fl_hot_city = null;
    target.refreshLayout = null;
  }
}
