/*
 * Wires a participant row's picture, delete icon and name fields to the row's views. Clicks on
 * both the picture and the delete icon are routed to the holder's onViewClicked, so tapping either
 * one removes that participant. The two clickable views are also kept in their own fields, so a()
 * can detach their click listeners after clearing the holder's fields.
 */
package com.evrarix.view.horizontal_participant_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.evrarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalParticipantRecyclerViewAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private HorizontalParticipantRecyclerViewAdapter.UserViewHolder target;

  private View viewIvPic;

  private View viewIvDelete;

  @UiThread
  public HorizontalParticipantRecyclerViewAdapter$UserViewHolder_ViewBinding(final HorizontalParticipantRecyclerViewAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is obtained from source as a plain View, kept for unbinding and given a
    // click listener. The typed field is then set from that same view.
    view = c_2.a(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = c_2.c(view, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked();
      }
    });
    view = c_2.a(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = c_2.c(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked();
      }
    });
    target.tv_name = c_2.b(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void a() {
    HorizontalParticipantRecyclerViewAdapter.UserViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_pic = null;
    target.iv_delete = null;
    target.tv_name = null;

    // Removing the listeners stops the released holder from receiving clicks through these views.
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
