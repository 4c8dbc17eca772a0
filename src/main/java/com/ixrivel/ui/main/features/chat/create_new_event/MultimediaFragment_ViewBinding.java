/*
 * Binds MultimediaFragment's top bar and RecyclerView fields from the inflated view and clears
 * them in unbind, which throws IllegalStateException on a second call.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;
import butterknife.internal.Utils;

public class MultimediaFragment_ViewBinding implements Unbinder {
  private MultimediaFragment target;

  @UiThread
  public MultimediaFragment_ViewBinding(MultimediaFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // class.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.rv_multimedia = Utils.findRequiredViewAsType(source, R.id.rv_multimedia, "field 'rv_multimedia'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.rv_multimedia = null;
  }
}
