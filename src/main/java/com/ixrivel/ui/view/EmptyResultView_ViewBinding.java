/*
 * Binding helper for EmptyResultView: the constructor finds the required text and icon views by id
 * in the source view and assigns them to the target. unbind nulls both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class EmptyResultView_ViewBinding implements Unbinder {
  private EmptyResultView target;

  @UiThread
  public EmptyResultView_ViewBinding(EmptyResultView target, View source) {
    this.target = target;

    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", SourceSansTextView.class);
    target.iv_top_icon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'iv_top_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.iv_top_icon = null;
  }
}
