/*
 * Binds AlbumDetailFragment's seven view fields by id and attaches click listeners to the cancel
 * text and the add button, both of which call onViewClicked. Each clickable view is also kept in
 * its own field, so unbind can detach its listener after the target's fields have been nulled.
 * DebouncingOnClickListener drops rapid repeat clicks, which keeps one tap from starting the same
 * action twice.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.album_detail_list.AlbumDetailListView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class AlbumDetailFragment_ViewBinding implements Unbinder {
  private AlbumDetailFragment target;

  private View viewTvCancel;

  private View viewFabAdd;

  @UiThread
  public AlbumDetailFragment_ViewBinding(final AlbumDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description text names both the field and the click method; it is used in the error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", SourceSansTextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", SourceSansTextView.class);
    target.tv_album_create_info = Utils.findRequiredViewAsType(source, R.id.tv_album_create_info, "field 'tv_album_create_info'", SourceSansTextView.class);
    target.tv_album_type_count = Utils.findRequiredViewAsType(source, R.id.tv_album_type_count, "field 'tv_album_type_count'", SourceSansTextView.class);
    target.view_album_detail_list = Utils.findRequiredViewAsType(source, R.id.view_album_detail_list, "field 'view_album_detail_list'", AlbumDetailListView.class);
    view = Utils.findRequiredView(source, R.id.fab_album_detail_add, "field 'fab_album_detail_add' and method 'onViewClicked'");
    target.fab_album_detail_add = Utils.castView(view, R.id.fab_album_detail_add, "field 'fab_album_detail_add'", FloatingActionButton.class);
    viewFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailFragment target = this.target;
    // Unbinding works once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.view_topbar = null;
    target.tv_album_name = null;
    target.tv_album_create_info = null;
    target.tv_album_type_count = null;
    target.view_album_detail_list = null;
    target.fab_album_detail_add = null;

    // These views are reached through the binding's own fields because the target's fields were
    // already nulled above. Removing the listeners stops clicks from reaching the fragment after
    // unbinding.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}
