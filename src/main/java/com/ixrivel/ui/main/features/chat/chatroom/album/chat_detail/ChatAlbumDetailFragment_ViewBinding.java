/*
 * Binds ChatAlbumDetailFragment's three view fields to its layout and sends taps on the cancel
 * view to onViewClicked. The cancel view is kept in its own field, so unbind can remove its click
 * listener after the target's fields are cleared. A missing or mistyped view id makes the
 * constructor throw.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.chat_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.album_detail_list.AlbumDetailListView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ChatAlbumDetailFragment_ViewBinding implements Unbinder {
  private ChatAlbumDetailFragment target;

  /**
   * Keeps the cancel view apart from target, so its listener can still be removed after the
   * target's fields are nulled.
   */
  private View cancelView;

  @UiThread
  public ChatAlbumDetailFragment_ViewBinding(final ChatAlbumDetailFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string names both,
    // so a failure message mentions each one.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", SourceSansTextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeated taps, so onViewClicked does not run several
    // times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_album_list = Utils.findRequiredViewAsType(source, R.id.view_album_list, "field 'view_album_list'", AlbumDetailListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatAlbumDetailFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.view_topbar = null;
    target.view_album_list = null;

    // Removing the listener stops the view from holding a reference back to the fragment after
    // unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
