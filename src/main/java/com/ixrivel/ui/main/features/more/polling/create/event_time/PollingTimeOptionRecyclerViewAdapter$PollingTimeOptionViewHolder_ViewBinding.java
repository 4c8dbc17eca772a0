/*
 * Attaches an event-time option row's views to its holder: the root layout, the option label, the
 * check icon, the start/end container and the start and end time texts. Taps on the root and on
 * both time texts all go to the holder's single onViewClicked, which tells them apart by view id.
 * unbind clears the fields and the three listeners, and can run only once.
 */
package com.ixrivel.ui.main.features.more.polling.create.event_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class PollingTimeOptionRecyclerViewAdapter$PollingTimeOptionViewHolder_ViewBinding implements Unbinder {
  private PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder target;

  /**
   * rootView, startTimeView and endTimeView keep the clickable views so that unbind can remove
   * their listeners after the holder's fields are nulled.
   */
  private View rootView;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public PollingTimeOptionRecyclerViewAdapter$PollingTimeOptionViewHolder_ViewBinding(final PollingTimeOptionRecyclerViewAdapter.PollingTimeOptionViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ll_root produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    target.tv_time_options = Utils.findRequiredViewAsType(source, R.id.tv_time_options, "field 'tv_time_options'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.ll_start_end_time = Utils.findRequiredViewAsType(source, R.id.ll_start_end_time, "field 'll_start_end_time'", LinearLayout.class);
    // The start and end time texts share the root's handler; the same id-based switch picks which
    // picker to open.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onViewClicked'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", SourceSansTextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onViewClicked'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", SourceSansTextView.class);
    endTimeView = view;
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
    // Throws on a repeat call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_time_options = null;
    target.iv_check = null;
    target.ll_start_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    rootView.setOnClickListener(null);
    rootView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
