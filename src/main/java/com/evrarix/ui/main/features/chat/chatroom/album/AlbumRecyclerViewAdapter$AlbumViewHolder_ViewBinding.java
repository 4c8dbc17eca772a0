/*
 * Connects one album row's holder to its layout: the root LinearLayout, the name, creation-info
 * and count texts, the thumbnail grid and the divider. A debounced click on the root forwards to
 * the holder's onViewClicked, so the whole row acts as one tap area. unbind nulls these fields and
 * removes the root listener, and a second call throws.
 */
package com.evrarix.ui.main.features.chat.chatroom.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class AlbumRecyclerViewAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumRecyclerViewAdapter.AlbumViewHolder target;

  private View rootView;

  @UiThread
  public AlbumRecyclerViewAdapter$AlbumViewHolder_ViewBinding(final AlbumRecyclerViewAdapter.AlbumViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Only the root gets a click listener; the inner texts and grid are looked up purely for
    // display.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", TextView.class);
    target.tv_album_create_info = Utils.findRequiredViewAsType(source, R.id.tv_album_create_info, "field 'tv_album_create_info'", TextView.class);
    target.tv_album_type_count = Utils.findRequiredViewAsType(source, R.id.tv_album_type_count, "field 'tv_album_type_count'", TextView.class);
    target.rv_thumb = Utils.findRequiredViewAsType(source, R.id.rv_thumb, "field 'rv_thumb'", RecyclerView.class);
    // Found as a plain View with no cast, since the adapter only changes its visibility.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumRecyclerViewAdapter.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_album_name = null;
    target.tv_album_create_info = null;
    target.tv_album_type_count = null;
    target.rv_thumb = null;
    target.view_divider = null;

    // The listener captures the holder, so removing it frees that reference from the root view.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
