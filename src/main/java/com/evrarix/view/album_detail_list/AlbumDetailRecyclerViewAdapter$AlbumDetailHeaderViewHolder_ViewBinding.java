/*
 * Binds a date header row. tv_header is looked up in the row view as a TextView and stored on the
 * holder, and unbind nulls it. A null target doubles as the cleared flag, so a second unbind
 * throws IllegalStateException rather than touching a released holder.
 */
package com.evrarix.view.album_detail_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}
