/*
 * Connects ImageTextView's icon, text and divider fields to views in its layout, and clears them
 * on unbind.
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

public class ImageTextView_ViewBinding implements Unbinder {
  private ImageTextView target;

  @UiThread
  public ImageTextView_ViewBinding(ImageTextView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an ImageView.
    this.target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    this.target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", SourceSansTextView.class);
    // The divider is looked up as a plain View, so any view class is accepted for that id.
    this.target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_text = null;
    target.view_divider = null;
  }
}
