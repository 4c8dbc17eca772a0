/*
 * Attaches a selected-date row's three text views and its remove icon to the holder, and sends
 * taps on the icon to the holder's removeDate. unbind detaches the fields and the icon's listener,
 * and can run only once per binding.
 */
package com.ixrivel.ui.main.features.more.polling.create.dates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class PollingSelectedDateAdapter$SelectedDateViewHolder_ViewBinding implements Unbinder {
  private PollingSelectedDateAdapter.SelectedDateViewHolder target;

  /**
   * Kept so that unbind can clear the listener set on the remove icon after the holder's fields
   * are nulled.
   */
  private View removeView;

  @UiThread
  public PollingSelectedDateAdapter$SelectedDateViewHolder_ViewBinding(final PollingSelectedDateAdapter.SelectedDateViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day_of_month = Utils.findRequiredViewAsType(source, R.id.tv_day_of_month, "field 'tv_day_of_month'", TextView.class);
    target.tv_day_of_week = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tv_day_of_week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'removeDate'");
    target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    removeView = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid repeated taps
    // reach removeDate once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingSelectedDateAdapter.SelectedDateViewHolder target = this.target;
    // Copies target to a local before nulling the field, so the clearing below still reaches the
    // holder while a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.tv_day_of_month = null;
    target.tv_day_of_week = null;
    target.iv_remove = null;

    removeView.setOnClickListener(null);
    removeView = null;
  }
}
