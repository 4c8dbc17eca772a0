/*
 * Butter Knife view binding for the album header holder: the constructor finds the required
 * tv_header TextView inside the item view and assigns it to the holder, and unbind clears that
 * field again. The target is kept only so unbind can reach the holder.
 */
package com.ixrivel.view.album_detail_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class AlbumDetailRecyclerViewAdapter$AlbumDetailHeaderViewHolder_ViewBinding implements Unbinder {
  private AlbumDetailRecyclerViewAdapter.AlbumDetailHeaderViewHolder target;

  @UiThread
  public AlbumDetailRecyclerViewAdapter$AlbumDetailHeaderViewHolder_ViewBinding(
      AlbumDetailRecyclerViewAdapter.AlbumDetailHeaderViewHolder target, View source) {
    this.target = target;

    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailRecyclerViewAdapter.AlbumDetailHeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}
