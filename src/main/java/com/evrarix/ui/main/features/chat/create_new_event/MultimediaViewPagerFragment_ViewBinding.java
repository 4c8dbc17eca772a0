/*
 * Connects the top bar and ViewPager fields of MultimediaViewPagerFragment to views in its layout,
 * and sets them to null on unbind, in the same way as the participants fragment's binding.
 */
package com.evrarix.ui.main.features.chat.create_new_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class MultimediaViewPagerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private MultimediaViewPagerFragment target;

  @UiThread
  public MultimediaViewPagerFragment_ViewBinding(MultimediaViewPagerFragment target,
      View source) {
    this.target = target;

    // Fails at once if either id is missing or the view has another type.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.vp_media = Utils.findRequiredViewAsType(source, R.id.vp_media, "field 'vp_media'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimediaViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.vp_media = null;
  }
}
