/*
 * Binds one album row's views into an AlbumViewHolder and wires the row's root layout to the
 * holder's onViewClicked, which reports the row's adapter position to the item listener. The
 * constructor fills the six view fields from the row layout and fails if any id is missing. unbind
 * clears those fields and removes the click listener.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumRecyclerViewAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumRecyclerViewAdapter.AlbumViewHolder target;

  private View llRootView;

  @UiThread
  public AlbumRecyclerViewAdapter$AlbumViewHolder_ViewBinding(final AlbumRecyclerViewAdapter.AlbumViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    llRootView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a quick
    // double tap on a row is reported once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", TextView.class);
    target.tv_album_create_info = Utils.findRequiredViewAsType(source, R.id.tv_album_create_info, "field 'tv_album_create_info'", TextView.class);
    target.tv_album_type_count = Utils.findRequiredViewAsType(source, R.id.tv_album_type_count, "field 'tv_album_type_count'", TextView.class);
    target.rv_thumb = Utils.findRequiredViewAsType(source, R.id.rv_thumb, "field 'rv_thumb'", RecyclerView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumRecyclerViewAdapter.AlbumViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_album_name = null;
    target.tv_album_create_info = null;
    target.tv_album_type_count = null;
    target.rv_thumb = null;
    target.view_divider = null;

    // Detaching the listener keeps the row view from calling into the cleared holder after
    // unbinding.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
