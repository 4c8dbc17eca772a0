/*
 * Connects AddToAlbumFragment's two annotated view fields to views in the inflated layout and
 * clears them on unbind. Each lookup is required, so a missing view id, or a view of another type,
 * throws while the binding is being built.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class AddToAlbumFragment_ViewBinding implements Unbinder {
  private AddToAlbumFragment target;

  @UiThread
  public AddToAlbumFragment_ViewBinding(AddToAlbumFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddToAlbumFragment target = this.target;
    // A second unbind throws instead of passing silently. The target is cleared first, so the
    // instance records that it has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_album = null;
  }
}
