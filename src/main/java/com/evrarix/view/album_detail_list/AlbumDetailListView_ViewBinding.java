/*
 * Binds the list view's RecyclerView field to rv_album_detail in the source view, with no click
 * handlers. unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.evrarix.view.album_detail_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class AlbumDetailListView_ViewBinding implements Unbinder {
  private AlbumDetailListView target;

  @UiThread
  public AlbumDetailListView_ViewBinding(AlbumDetailListView target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or the view is not a
    // RecyclerView.
    target.rv_album_detail = Utils.findRequiredViewAsType(source, R.id.rv_album_detail, "field 'rv_album_detail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_album_detail = null;
  }
}
