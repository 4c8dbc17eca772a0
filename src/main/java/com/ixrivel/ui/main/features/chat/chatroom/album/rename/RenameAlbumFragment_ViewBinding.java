/*
 * Looks up view_topbar and tv_album_name in the inflated layout and assigns them to the fragment's
 * fields, failing if either view is missing or has another type. unbind nulls both fields and the
 * stored target.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.rename;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class RenameAlbumFragment_ViewBinding implements Unbinder {
  private RenameAlbumFragment target;

  @UiThread
  public RenameAlbumFragment_ViewBinding(RenameAlbumFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", InputNameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameAlbumFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_album_name = null;
  }
}
