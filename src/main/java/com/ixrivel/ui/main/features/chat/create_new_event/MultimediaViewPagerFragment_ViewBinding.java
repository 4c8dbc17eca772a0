/*
 * Looks up the top bar and media ViewPager of MultimediaViewPagerFragment by id, assigns them to
 * its fields, and sets them back to null on unbind.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class MultimediaViewPagerFragment_ViewBinding implements Unbinder {
  private MultimediaViewPagerFragment target;

  @UiThread
  public MultimediaViewPagerFragment_ViewBinding(MultimediaViewPagerFragment target, View source) {
    this.target = target;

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
