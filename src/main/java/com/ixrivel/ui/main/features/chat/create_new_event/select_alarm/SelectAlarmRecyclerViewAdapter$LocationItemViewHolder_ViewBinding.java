/*
 * Binds a row holder's root layout, name text and selected icon, and forwards clicks on the root
 * layout to the holder's onClick. The root view is kept in a field so unbind can remove the click
 * listener as well as null the holder's fields. A second unbind throws because the target is
 * cleared on the first call.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SelectAlarmRecyclerViewAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
  private SelectAlarmRecyclerViewAdapter.LocationItemViewHolder target;

  private View rootView;

  @UiThread
  public SelectAlarmRecyclerViewAdapter$LocationItemViewHolder_ViewBinding(final SelectAlarmRecyclerViewAdapter.LocationItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view fills the rl_root field and serves as the click source, so the lookup message
    // names both.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rootView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a single row tap
    // does not return a result twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.iv_IsSelected = Utils.findRequiredViewAsType(source, R.id.iv_IsSelected, "field 'iv_IsSelected'", ImageView.class);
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

    // Removing the listener drops the view's reference to the holder through the anonymous class.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
