/*
 * Finds the fragment's iv_image by id when bound, failing if it is missing or not an ImageView. On
 * unbind it clears the field, and a second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ImageDetailFragment_ViewBinding implements Unbinder {
  private ImageDetailFragment target;
  
  @UiThread
  public ImageDetailFragment_ViewBinding(ImageDetailFragment target, View source) {
    this.target = target;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    ImageDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.iv_image = null;
    }
  }
}
