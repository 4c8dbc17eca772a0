/*
 * Connects RightArrowTextView's annotated fields to views found in a given root view, and clears
 * them again on unbind; ButterKnife.bind finds this class by the target class name with
 * _ViewBinding appended.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class RightArrowTextView_ViewBinding implements Unbinder {
  private RightArrowTextView target;

  @UiThread
  public RightArrowTextView_ViewBinding(RightArrowTextView target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and names
    // the field in the message.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.view_top_divider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'view_top_divider'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", SourceSansTextView.class);
    target.view_bottom_divider = Utils.findRequiredView(source, R.id.view_bottom_divider,
        "field 'view_bottom_divider'");
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_polling_reminder = Utils.findRequiredViewAsType(source, R.id.tv_polling_reminder, "field 'tv_polling_reminder'",
        SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightArrowTextView target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.view_top_divider = null;
    target.tv_title = null;
    target.tv_value = null;
    target.view_bottom_divider = null;
    target.iv_arrow = null;
    target.tv_polling_reminder = null;
  }
}
