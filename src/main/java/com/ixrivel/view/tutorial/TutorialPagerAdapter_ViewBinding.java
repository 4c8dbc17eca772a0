/*
 * Links a TutorialPagerAdapter's image, title and content fields to the matching children of one
 * page view, and clears them on unbind. Each lookup throws if the id is absent or the view has
 * another type. A binding can be cleared only once; a second unbind throws IllegalStateException.
 */
package com.ixrivel.view.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class TutorialPagerAdapter_ViewBinding implements Unbinder {
  private TutorialPagerAdapter target;

  @UiThread
  public TutorialPagerAdapter_ViewBinding(TutorialPagerAdapter target, View source) {
    this.target = target;

    target.iv_tutorial = Utils.findRequiredViewAsType(source, R.id.iv_tutorial, "field 'iv_tutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPagerAdapter target = this.target;
    // target doubles as the cleared flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tutorial = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
