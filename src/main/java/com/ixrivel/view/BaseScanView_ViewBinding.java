/*
 * Looks up BaseScanView's three fields by id in the source view, casting the icon and text to
 * their types and keeping the divider as a plain View. unbind sets them to null. It clears target
 * first and throws on a second call, so it works only once.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class BaseScanView_ViewBinding implements Unbinder {
  private BaseScanView target;

  @UiThread
  public BaseScanView_ViewBinding(BaseScanView target, View source) {
    this.target = target;

    // A missing id makes the lookup fail with the quoted field description.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", SourceSansTextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_text = null;
    target.view_divider = null;
  }
}
