/*
 * Binds the six views of one time-option row to its holder and sends clicks on the row, the
 * start-time field and the end-time field to a single onViewClicked method, which tells them apart
 * by view id. The constructor throws if a required view is missing or has the wrong type. unbind
 * clears the holder's fields and removes the three click listeners. A second call to unbind throws
 * because the target is already null.
 */
package com.evrarix.ui.main.features.more.polling.create.event_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.custom.CustomTextView;

public class PollingTimeOptionRecyclerViewAdapter$PollingTimeOptionViewHolder_ViewBinding implements Unbinder {
  private PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder target;

  /**
   * These three fields hold the views that carry click listeners, so unbind can remove the
   * listeners; views without clicks need no field here.
   */
  private View viewLlRoot;

  private View viewTvStartTime;

  private View viewTvEndTime;

  @UiThread
  public PollingTimeOptionRecyclerViewAdapter$PollingTimeOptionViewHolder_ViewBinding(
      final PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder target, View source) {
    this.target = target;

    View view;
    // A view that also gets a listener is fetched as a plain View and then cast, so the uncast
    // View can be stored for unbind; views without clicks use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    viewLlRoot = view;
    // The clicked view is passed through so onViewClicked can switch on its id; the debouncing
    // listener drops a click that arrives before it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only receive text or visibility changes, so no listener or stored copy is
    // needed.
    target.tv_time_options = Utils.findRequiredViewAsType(source, R.id.tv_time_options, "field 'tv_time_options'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.ll_start_end_time = Utils.findRequiredViewAsType(source, R.id.ll_start_end_time, "field 'll_start_end_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onViewClicked'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", CustomTextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onViewClicked'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", CustomTextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails fast instead of nulling the fields
    // again.
    this.target = null;

    target.ll_root = null;
    target.tv_time_options = null;
    target.iv_check = null;
    target.ll_start_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Removing the listeners lets the views stop pointing at the holder after unbind.
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
  }
}
