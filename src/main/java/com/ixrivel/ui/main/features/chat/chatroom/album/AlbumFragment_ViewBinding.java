/*
 * Connects an AlbumFragment to its layout. The constructor looks up the count label, album list,
 * add button and refresh layout by id and stores them in the fragment's fields, and unbind undoes
 * this. Each lookup is required, so a layout missing any of these ids throws while binding.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  private View fabAlbumAddView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    View view;
    target.tv_album_count = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tv_album_count'", SourceSansTextView.class);
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_album_add, "field 'fab_album_add' and method 'onViewClicked'");
    target.fab_album_add = Utils.castView(view, R.id.fab_album_add, "field 'fab_album_add'", FloatingActionButton.class);
    fabAlbumAddView = view;
    // Taps on the add button reach onViewClicked through a debouncing listener, which drops repeat
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_album_count = null;
    target.rv_album = null;
    target.fab_album_add = null;
    target.sl_refresh = null;

    // Removing the listener stops the button from calling back into the fragment after it is
    // unbound.
    fabAlbumAddView.setOnClickListener(null);
    fabAlbumAddView = null;
  }
}
