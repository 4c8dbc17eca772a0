/*
 * Binds AlbumFragment's count label, album list, add button and refresh layout to their views by
 * id, and gives the add button a debounced click handler that calls onViewClicked. unbind nulls
 * those fields, removes the click listener, and throws if it is called a second time.
 */
package com.evrarix.ui.main.features.chat.chatroom.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  /**
   * Kept so unbind can still remove the listener after target.fab_album_add has been nulled.
   */
  private View fabView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    target.tv_album_count = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tv_album_count'", CustomTextView.class);
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_album_add, "field 'fab_album_add' and method 'onViewClicked'");
    target.fab_album_add = Utils.castView(view, R.id.fab_album_add, "field 'fab_album_add'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    // Clearing target first makes a later unbind fail at once rather than reach fabView after it
    // was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_album_count = null;
    target.rv_album = null;
    target.fab_album_add = null;
    target.sl_refresh = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
