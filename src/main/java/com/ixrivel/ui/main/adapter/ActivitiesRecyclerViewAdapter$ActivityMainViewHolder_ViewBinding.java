/*
 * Fills each view field of ActivitiesRecyclerViewAdapter.ActivityMainViewHolder from an inflated
 * row and later clears those fields again. The constructor takes the holder and the row's root
 * view and looks up every id in that view tree. unbind drops the references and may run only once
 * per binding, because a second call throws. Every lookup is optional, so one holder class can
 * serve both header and event rows: a field whose id is absent from the inflated layout is left
 * null.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;

public class ActivitiesRecyclerViewAdapter$ActivityMainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and cleared by unbind, so null here means the
   * bindings were already released.
   */
  private ActivitiesRecyclerViewAdapter.ActivityMainViewHolder target;

  /**
   * Must run on the UI thread. Each lookup passes a description naming the field, which
   * ButterKnife puts in its error message if the view found cannot be cast to the requested class.
   */
  @UiThread
  public ActivitiesRecyclerViewAdapter$ActivityMainViewHolder_ViewBinding(ActivitiesRecyclerViewAdapter.ActivityMainViewHolder target,
      View source) {
    this.target = target;

    target.tv_header = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.view_guest_icon_list = Utils.findOptionalViewAsType(source, R.id.view_guest_icon_list, "field 'view_guest_icon_list'", GuestIconListView.class);
    target.iv_single_participant = Utils.findOptionalViewAsType(source, R.id.iv_single_participant, "field 'iv_single_participant'", ImageView.class);
    target.tv_single_participant = Utils.findOptionalViewAsType(source, R.id.tv_single_participant, "field 'tv_single_participant'", TextView.class);
    target.iv_event_banner = Utils.findOptionalViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_event_title = Utils.findOptionalViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_event_time = Utils.findOptionalViewAsType(source, R.id.tv_event_time, "field 'tv_event_time'", TextView.class);
    target.tv_event_location = Utils.findOptionalViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", TextView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_like_btn = Utils.findOptionalViewAsType(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
    // These three fields use the custom SourceSansTextView type, so the view under each id must be
    // that class or a subclass for the cast to succeed.
    target.tv_like = Utils.findOptionalViewAsType(source, R.id.tv_like, "field 'tv_like'", SourceSansTextView.class);
    target.tv_reaction = Utils.findOptionalViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", SourceSansTextView.class);
    target.tv_comment = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tv_comment'", SourceSansTextView.class);
    target.ivHaHa = Utils.findOptionalViewAsType(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
    target.ivLove = Utils.findOptionalViewAsType(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
    target.ivLike = Utils.findOptionalViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ll_like = Utils.findOptionalViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.llIcons = Utils.findOptionalViewAsType(source, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
    target.ll_comment = Utils.findOptionalViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.rl_reactions = Utils.findOptionalViewAsType(source, R.id.rl_reactions, "field 'rl_reactions'", RelativeLayout.class);
    target.iv_featured = Utils.findOptionalViewAsType(source, R.id.iv_featured, "field 'iv_featured'", ImageView.class);
    target.rl_main = Utils.findOptionalViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // This field is a plain View, so no cast is needed and a direct findViewById is enough. It is
    // still null when the id is missing.
    target.view_like_n_comment_bar = source.findViewById(R.id.view_like_n_comment_bar);
  }

  /**
   * Subclasses that override this must call super so that these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    ActivitiesRecyclerViewAdapter.ActivityMainViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, so any repeat fails fast
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's view tree reachable
    // after unbinding.
    target.tv_header = null;
    target.view_guest_icon_list = null;
    target.iv_single_participant = null;
    target.tv_single_participant = null;
    target.iv_event_banner = null;
    target.iv_head = null;
    target.tv_event_title = null;
    target.tv_event_time = null;
    target.tv_event_location = null;
    target.tv_name = null;
    target.tv_date = null;
    target.iv_like_btn = null;
    target.tv_like = null;
    target.tv_reaction = null;
    target.tv_comment = null;
    target.ivHaHa = null;
    target.ivLove = null;
    target.ivLike = null;
    target.ll_like = null;
    target.llIcons = null;
    target.ll_comment = null;
    target.rl_reactions = null;
    target.iv_featured = null;
    target.rl_main = null;
    target.view_like_n_comment_bar = null;
  }
}
