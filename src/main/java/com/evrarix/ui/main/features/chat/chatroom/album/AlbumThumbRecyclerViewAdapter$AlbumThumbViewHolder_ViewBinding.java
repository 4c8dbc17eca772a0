/*
 * Connects an AlbumThumbViewHolder to its inflated item view using ButterKnife's Utils. The
 * constructor looks up each required child view by id, stores it in the holder's fields, and sends
 * clicks on the check icon and on the root layout to the holder's onViewClicked through debounced
 * listeners. unbind reverses this by nulling the holder's fields and detaching both listeners, and
 * it throws if called a second time.
 */
package com.evrarix.ui.main.features.chat.chatroom.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class AlbumThumbRecyclerViewAdapter$AlbumThumbViewHolder_ViewBinding implements Unbinder {
  private AlbumThumbRecyclerViewAdapter.AlbumThumbViewHolder target;

  /**
   * Both clickable views are kept here only so that unbind can remove their listeners later;
   * ll_root has no field on the holder.
   */
  private View checkView;

  private View rootView;

  @UiThread
  public AlbumThumbRecyclerViewAdapter$AlbumThumbViewHolder_ViewBinding(
      final AlbumThumbRecyclerViewAdapter.AlbumThumbViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.rl_document = Utils.findRequiredViewAsType(source, R.id.rl_document, "field 'rl_document'", RelativeLayout.class);
    target.tv_document_type = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tv_document_type'", CustomTextView.class);
    target.tv_document_name = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tv_document_name'", CustomTextView.class);
    target.rl_add_more = Utils.findRequiredViewAsType(source, R.id.rl_add_more, "field 'rl_add_more'", RelativeLayout.class);
    // iv_check is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    checkView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, which stops a
    // double tap from toggling the check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumThumbRecyclerViewAdapter.AlbumThumbViewHolder target = this.target;
    // target being null marks bindings that are already cleared, so a second unbind fails instead
    // of touching views it has released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.iv_thumb = null;
    target.iv_play = null;
    target.rl_more = null;
    target.tv_total = null;
    target.rl_document = null;
    target.tv_document_type = null;
    target.tv_document_name = null;
    target.rl_add_more = null;
    target.iv_check = null;

    // Removing the listeners stops these views from holding on to the anonymous listeners, which
    // keep a reference to target.
    checkView.setOnClickListener(null);
    checkView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
