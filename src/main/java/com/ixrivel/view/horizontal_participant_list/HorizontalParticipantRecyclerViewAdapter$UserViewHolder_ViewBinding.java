/*
 * Connects a participant row holder's picture, delete icon and name fields to the row layout. It
 * sends clicks on both the picture and the delete icon to the holder's onViewClicked. The two
 * clickable views are kept so that unbind can remove their listeners, leaving no link from the row
 * views back to the holder.
 */
package com.ixrivel.view.horizontal_participant_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalParticipantRecyclerViewAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private HorizontalParticipantRecyclerViewAdapter.UserViewHolder target;

  private View picView;

  private View deleteView;

  @UiThread
  public HorizontalParticipantRecyclerViewAdapter$UserViewHolder_ViewBinding(
      final HorizontalParticipantRecyclerViewAdapter.UserViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    picView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps does not run the removal several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteView = view;
    // Uses the same handler as the picture, so tapping either view removes the participant.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalParticipantRecyclerViewAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_delete = null;
    target.tv_name = null;

    // Detaching the listeners stops the row views from calling into a holder whose fields have
    // been nulled.
    picView.setOnClickListener(null);
    picView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
