/*
 * Connects ApplicationSettingsFragment's switch image to its view and clears it on unbind, which
 * the fragment calls from onDestroyView. A second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrivel.R;

public class ApplicationSettingsFragment_ViewBinding implements Unbinder {
  private ApplicationSettingsFragment target;

  @UiThread
  public ApplicationSettingsFragment_ViewBinding(ApplicationSettingsFragment target,
      View source) {
    this.target = target;

    target.iv_is_cut = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_is_cut, "field 'iv_is_cut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's iv_is_cut is null, which its response handler checks before
    // updating the image.
    target.iv_is_cut = null;
  }
}
