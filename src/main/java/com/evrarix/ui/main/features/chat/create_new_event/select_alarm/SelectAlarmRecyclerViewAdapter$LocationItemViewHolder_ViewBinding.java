/*
 * ButterKnife constructs this when the adapter's LocationItemViewHolder binds itself. It fills the
 * holder's root, name and check-mark fields from the row layout and routes clicks on the root to
 * the holder's onClick. unbind nulls those fields, detaches the listener, and can run once per
 * instance.
 */
package com.evrarix.ui.main.features.chat.create_new_event.select_alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class SelectAlarmRecyclerViewAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
  private SelectAlarmRecyclerViewAdapter.LocationItemViewHolder target;

  private View rlRootView;

  @UiThread
  public SelectAlarmRecyclerViewAdapter$LocationItemViewHolder_ViewBinding(final SelectAlarmRecyclerViewAdapter.LocationItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.c(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // The root view is kept so that unbind can remove the click listener attached below.
    rlRootView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a fast double tap on
    // a row reaches onClick once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tv_Name = Utils.b(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.iv_IsSelected = Utils.b(source, R.id.iv_IsSelected, "field 'iv_IsSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlarmRecyclerViewAdapter.LocationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_Name = null;
    target.iv_IsSelected = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
