/*
 * Unbinder for one report option row. The constructor finds the option text and the selection tick
 * in the row view and stores them on the view holder, failing if either id is absent or has
 * another type. unbind nulls both fields and its own target, so calling it twice throws
 * IllegalStateException.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ChatReportOptionRecyclerViewAdapter$ReportOptionViewHolder_ViewBinding implements Unbinder {
  private ChatReportOptionRecyclerViewAdapter.ReportOptionViewHolder target;

  @UiThread
  public ChatReportOptionRecyclerViewAdapter$ReportOptionViewHolder_ViewBinding(ChatReportOptionRecyclerViewAdapter.ReportOptionViewHolder target,
      View source) {
    this.target = target;

    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.iv_option_selected = Utils.findRequiredViewAsType(source, R.id.iv_option_selected, "field 'iv_option_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatReportOptionRecyclerViewAdapter.ReportOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.iv_option_selected = null;
  }
}
