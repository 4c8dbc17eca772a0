/*
 * Binds an album grid cell. Six child views are looked up in the row view and stored on the
 * holder: the thumbnail, play mark, selection mark, document panel, and the panel's type and name
 * labels. A debounced click listener on fl_root calls the holder's onViewClicked. The root view
 * has no field on the holder and is kept only here, so unbind can detach its listener. unbind
 * nulls all six fields, removes the listener, and throws IllegalStateException if called again.
 */
package com.evrarix.view.album_detail_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class AlbumDetailRecyclerViewAdapter$AlbumDetailItemViewHolder_ViewBinding implements Unbinder {
  private AlbumDetailRecyclerViewAdapter.AlbumDetailItemViewHolder target;

  private View rootView;

  @UiThread
  public AlbumDetailRecyclerViewAdapter$AlbumDetailItemViewHolder_ViewBinding(
      final AlbumDetailRecyclerViewAdapter.AlbumDetailItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.rl_document = Utils.findRequiredViewAsType(source, R.id.rl_document, "field 'rl_document'", RelativeLayout.class);
    target.tv_document_type = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tv_document_type'", TextView.class);
    target.tv_document_name = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tv_document_name'", TextView.class);
    // The description names only the method because fl_root has no holder field. If the id is
    // missing, the lookup fails with this description.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailRecyclerViewAdapter.AlbumDetailItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_thumb = null;
    target.iv_play = null;
    target.iv_select = null;
    target.rl_document = null;
    target.tv_document_type = null;
    target.tv_document_name = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
