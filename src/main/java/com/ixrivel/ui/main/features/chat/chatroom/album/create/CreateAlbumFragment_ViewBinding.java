/*
 * Binds CreateAlbumFragment's three view fields to the views with matching ids in the inflated
 * layout, and nulls them again on unbind. ButterKnife's findRequiredViewAsType throws when a view
 * is missing or has another type, so a layout mismatch fails at bind time.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.album_detail_list.AlbumDetailListView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CreateAlbumFragment_ViewBinding implements Unbinder {
  private CreateAlbumFragment target;

  @UiThread
  public CreateAlbumFragment_ViewBinding(CreateAlbumFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_album_name = Utils.findRequiredViewAsType(source, R.id.view_album_name, "field 'view_album_name'", InputNameView.class);
    target.view_album_detail_list = Utils.findRequiredViewAsType(source, R.id.view_album_detail_list, "field 'view_album_detail_list'", AlbumDetailListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAlbumFragment target = this.target;
    // Unbinding works once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeat call hits the check above instead of touching the
    // fields again.
    this.target = null;

    target.view_topbar = null;
    target.view_album_name = null;
    target.view_album_detail_list = null;
  }
}
