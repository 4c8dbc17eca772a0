/*
 * Connects a BusinessEventDetailFragment to its layout and routes its clickable views to the
 * fragment's onBindClick. The constructor stores the fragment and fills each of its view fields
 * from source. For ten clickable views it installs a debouncing listener whose doClick passes the
 * clicked view on, so onBindClick can tell which one fired. Those ten views are also kept in
 * fields of this binding, because unbind must reach them later to detach the listeners, even where
 * the fragment has no field for the view.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class BusinessEventDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private BusinessEventDetailFragment target;

  /**
   * Each of these view fields holds one clickable view only so unbind can remove its listener;
   * they are set in the constructor in the same order the listeners are installed.
   */
  private View likeNumView;

  private View toJoinView;

  private View shareView;

  private View backView;

  private View creatorNameView;

  private View addressView;

  private View hasTicketsView;

  private View likeNumIconView;

  private View collectionView;

  private View invitationView;

  /**
   * Must run on the UI thread, as its annotation states, because it touches views and sets
   * listeners.
   */
  @UiThread
  public BusinessEventDetailFragment_ViewBinding(final BusinessEventDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup below; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Fields without a click handler are filled straight from source, each keyed by its R.id and
    // described by its field name.
    target.rl_root = Utils.b(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollView = Utils.b(source, R.id.scrollView, "field 'scrollView'", BusinessScrollView.class);
    target.rev_detail = Utils.b(source, R.id.rev_detail, "field 'rev_detail'", RecyclerView.class);
    target.rv_has_tickets = Utils.b(source, R.id.rv_has_tickets, "field 'rv_has_tickets'", RecyclerView.class);
    // findRequiredView throws when the id is absent from source, and its description string names
    // both the field and the click method so that failure says which binding was missing.
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num' and method 'onBindClick'");
    target.tv_like_num = Utils.c(view, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    likeNumView = view;
    // Every listener here calls the same onBindClick with the clicked view, so the fragment
    // branches on that view; DebouncingOnClickListener drops a click that arrives before the
    // previous click's handling has finished, so a quick double tap does not call onBindClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.tv_finish = Utils.b(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_join, "field 'tv_to_join' and method 'onBindClick'");
    target.tv_to_join = Utils.c(view, R.id.tv_to_join, "field 'tv_to_join'", TextView.class);
    toJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.tv_title = Utils.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type_name = Utils.b(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_event_name = Utils.b(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_price = Utils.b(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_is_join = Utils.b(source, R.id.tv_is_join, "field 'tv_is_join'", TextView.class);
    target.tv_reback = Utils.b(source, R.id.tv_reback, "field 'tv_reback'", TextView.class);
    target.tv_join_people = Utils.b(source, R.id.tv_join_people, "field 'tv_join_people'", TextView.class);
    target.tv_create_name = Utils.b(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_time = Utils.b(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.b(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_comment = Utils.b(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.tv_comment_num = Utils.b(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_like = Utils.b(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
    target.tv_reaction = Utils.b(source, R.id.tv_reaction, "field 'tv_reaction'", CustomTextView.class);
    target.iv_posters = Utils.b(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
    target.iv_has_tickets_more = Utils.b(source, R.id.iv_has_tickets_more, "field 'iv_has_tickets_more'", ImageView.class);
    target.iv_like = Utils.b(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBindClick'");
    target.iv_share = Utils.c(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBindClick'");
    target.iv_back = Utils.c(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.tv_has_friends_num = Utils.b(source, R.id.tv_has_friends_num, "field 'tv_has_friends_num'", TextView.class);
    target.iv_bookmark = Utils.b(source, R.id.iv_bookmark, "field 'iv_bookmark'", ImageView.class);
    target.fl_top = Utils.b(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_creator_name, "field 'll_creator_name' and method 'onBindClick'");
    target.ll_creator_name = Utils.c(view, R.id.ll_creator_name, "field 'll_creator_name'", LinearLayout.class);
    creatorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onBindClick'");
    target.ll_address = Utils.c(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    // divider is looked up with findRequiredView and no type, so it stays a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.llIcons = Utils.b(source, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
    target.ll_like = Utils.b(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.iv_like_btn = Utils.b(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
    target.ivHaHa = Utils.b(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
    target.ivLove = Utils.b(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
    target.ivLike = Utils.b(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ll_comment = Utils.b(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment = Utils.b(source, R.id.tv_comment, "field 'tv_comment'", CustomTextView.class);
    // From here on, four views are bound only for clicks: the fragment gets no field for them, and
    // the description string mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_has_tickets, "method 'onBindClick'");
    hasTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    // Like ll_has_tickets, iv_like_num has only its listener wired and is reachable later only
    // through likeNumIconView.
    view = Utils.findRequiredView(source, R.id.iv_like_num, "method 'onBindClick'");
    likeNumIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onBindClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    // tv_invitation is the last clickable view; its listener, like the other nine, is removed in
    // unbind through invitationView.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onBindClick'");
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is nulled, so the field clears below
    // still reach the fragment.
    BusinessEventDetailFragment target = this.target;
    // A second unbind finds target null and throws here, before the stored views, already nulled
    // by the first call, would be dereferenced again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of a destroyed layout; code
    // in the fragment that runs after this must expect null.
    target.rl_root = null;
    target.scrollView = null;
    target.rev_detail = null;
    target.rv_has_tickets = null;
    target.tv_like_num = null;
    target.tv_finish = null;
    target.tv_to_join = null;
    target.tv_title = null;
    target.tv_type_name = null;
    target.tv_event_name = null;
    target.tv_price = null;
    target.tv_is_join = null;
    target.tv_reback = null;
    target.tv_join_people = null;
    target.tv_create_name = null;
    target.tv_time = null;
    target.tv_address = null;
    target.iv_comment = null;
    target.tv_comment_num = null;
    target.tv_like = null;
    target.tv_reaction = null;
    target.iv_posters = null;
    target.iv_has_tickets_more = null;
    target.iv_like = null;
    target.iv_share = null;
    target.iv_back = null;
    target.tv_has_friends_num = null;
    target.iv_bookmark = null;
    target.fl_top = null;
    target.ll_creator_name = null;
    target.ll_address = null;
    target.divider = null;
    target.llIcons = null;
    target.ll_like = null;
    target.iv_like_btn = null;
    target.ivHaHa = null;
    target.ivLove = null;
    target.ivLike = null;
    target.ll_comment = null;
    target.tv_comment = null;

    // Listeners are removed before the view references are dropped; the anonymous listeners hold
    // the fragment, so leaving them would keep it reachable from the view tree.
    likeNumView.setOnClickListener(null);
    likeNumView = null;
    toJoinView.setOnClickListener(null);
    toJoinView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    creatorNameView.setOnClickListener(null);
    creatorNameView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    hasTicketsView.setOnClickListener(null);
    hasTicketsView = null;
    likeNumIconView.setOnClickListener(null);
    likeNumIconView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
  }
}
