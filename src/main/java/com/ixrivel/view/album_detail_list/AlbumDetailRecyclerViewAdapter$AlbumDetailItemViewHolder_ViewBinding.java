/*
 * Butter Knife view binding for an album item holder: the constructor fills the holder's
 * thumbnail, play icon, selection marker and document panel fields from the item view and routes
 * clicks on the fl_root view to the holder's onViewClicked. Unbind reverses both steps, clearing
 * the holder's fields and detaching the click listener. It must run at most once, since the
 * cleared target makes a second call throw.
 */
package com.ixrivel.view.album_detail_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class AlbumDetailRecyclerViewAdapter$AlbumDetailItemViewHolder_ViewBinding
    implements Unbinder {
  private AlbumDetailRecyclerViewAdapter.AlbumDetailItemViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it installed on fl_root.
   */
  private View rootView;

  @UiThread
  public AlbumDetailRecyclerViewAdapter$AlbumDetailItemViewHolder_ViewBinding(
      final AlbumDetailRecyclerViewAdapter.AlbumDetailItemViewHolder target, View source) {
    this.target = target;

    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.rl_document = Utils.findRequiredViewAsType(source, R.id.rl_document, "field 'rl_document'", RelativeLayout.class);
    target.tv_document_type = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tv_document_type'", TextView.class);
    target.tv_document_name = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tv_document_name'", TextView.class);
    View view;
    // Unlike the field lookups, this view is found without a type cast because only
    // setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onViewClicked'");
    rootView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not toggle a selection twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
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

    // Detaching the listener releases the anonymous listener, which holds the final target
    // reference captured in the constructor.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
