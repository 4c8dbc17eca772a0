/*
 * Looks up each view of the event detail layout by id and stores it in the matching field of an
 * EventDetailActivity, failing at once if a required view is absent or of the wrong type. Six
 * clickable views also get a listener that holds this binding and the activity, and those views
 * are kept in private fields. unbind must follow the constructor exactly once. It clears the
 * activity's view fields, detaches the six listeners and drops the references, so any activity
 * code that reads a view field afterwards sees null.
 */
package com.ixrivel.ui.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.ixrivel.R;
import com.ixrivel.ui.view.BannerView;
import com.ixrivel.ui.view.ObservableScrollView;
import com.ixrivel.ui.view.StarBar;

/**
 * Implements Butter Knife's Unbinder; an instance is live from construction until unbind, which
 * can run only once.
 */
public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EventDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity because unbind nulls the activity
   * fields first and still needs these views to remove their listeners; ll_collection has no
   * activity field at all.
   */
  private View viewToJoin;

  private View viewShare;

  private View viewBack;

  private View viewCommentMore;

  private View viewAddress;

  private View viewCollection;

  /**
   * Must run on the UI thread since it touches views. Every lookup searches source, so source has
   * to be an inflated root that contains all the ids below.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    // Reused holder for the views that also receive a click listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from source, and also fails when the view is not of the given class.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rev_order_new = Utils.findRequiredViewAsType(source, R.id.rev_order_new, "field 'rev_order_new'", RecyclerView.class);
    target.rev_order_tab = Utils.findRequiredViewAsType(source, R.id.rev_order_tab, "field 'rev_order_tab'", RecyclerView.class);
    target.rv_order_item = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rv_order_item'", RecyclerView.class);
    // Fields typed as plain View need no cast, so findRequiredView is enough.
    target.v_coment = Utils.findRequiredView(source, R.id.v_coment, "field 'v_coment'");
    target.rev_order = Utils.findRequiredViewAsType(source, R.id.rev_order, "field 'rev_order'", RecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    // Views with a listener are fetched untyped first and then cast for the field, so the same
    // object can be stored in viewToJoin and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_to_join, "field 'tv_to_join' and method 'onBindClick'");
    target.tv_to_join = Utils.castView(view, R.id.tv_to_join, "field 'tv_to_join'", TextView.class);
    viewToJoin = view;
    // The listener receives both this binding and the activity, and stays attached until unbind
    // removes it.
    view.setOnClickListener(new EventDetailJoinClickListener(this, target));
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_time_remark = Utils.findRequiredViewAsType(source, R.id.tv_time_remark, "field 'tv_time_remark'", TextView.class);
    target.tv_comemnt_num = Utils.findRequiredViewAsType(source, R.id.tv_comemnt_num, "field 'tv_comemnt_num'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.starbar_comment = Utils.findRequiredViewAsType(source, R.id.starbar_comment, "field 'starbar_comment'", StarBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_coment_head = Utils.findRequiredView(source, R.id.v_coment_head, "field 'v_coment_head'");
    target.tv_top_comment_rate = Utils.findRequiredViewAsType(source, R.id.tv_top_comment_rate, "field 'tv_top_comment_rate'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_comment_head = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'iv_comment_head'", ImageView.class);
    // Same fetch, cast, store and listen sequence as tv_to_join, here for the share icon.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBindClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new EventDetailShareClickListener(this, target));
    // The back icon is handled the same way, with its own listener class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBindClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new EventDetailBackClickListener(this, target));
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.iv_bookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'iv_bookmark'", ImageView.class);
    target.iv_comment_1 = Utils.findRequiredViewAsType(source, R.id.iv_comment_1, "field 'iv_comment_1'", ImageView.class);
    target.iv_comment_2 = Utils.findRequiredViewAsType(source, R.id.iv_comment_2, "field 'iv_comment_2'", ImageView.class);
    target.iv_comment_3 = Utils.findRequiredViewAsType(source, R.id.iv_comment_3, "field 'iv_comment_3'", ImageView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_price_web = Utils.findRequiredViewAsType(source, R.id.tv_price_web, "field 'tv_price_web'", TextView.class);
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The comment-more text follows the same pattern as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'onBindClick'");
    target.tv_comment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    viewCommentMore = view;
    view.setOnClickListener(new EventDetailCommentMoreClickListener(this, target));
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_event_hotel_car = Utils.findRequiredViewAsType(source, R.id.tv_event_hotel_car, "field 'tv_event_hotel_car'", TextView.class);
    target.tv_event_hotel = Utils.findRequiredViewAsType(source, R.id.tv_event_hotel, "field 'tv_event_hotel'", TextView.class);
    target.ll_comment_content = Utils.findRequiredViewAsType(source, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
    target.tv_bookmark = Utils.findRequiredViewAsType(source, R.id.tv_bookmark, "field 'tv_bookmark'", TextView.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    // The address row is cast to LinearLayout for its field and is also made clickable.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onBindClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new EventDetailAddressClickListener(this, target));
    target.ll_comment_img = Utils.findRequiredViewAsType(source, R.id.ll_comment_img, "field 'll_comment_img'", LinearLayout.class);
    target.v_devider_tichets = Utils.findRequiredView(source, R.id.v_devider_tichets, "field 'v_devider_tichets'");
    target.fl_head_show = Utils.findRequiredViewAsType(source, R.id.fl_head_show, "field 'fl_head_show'", FrameLayout.class);
    target.fl_comment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'fl_comment'", FrameLayout.class);
    target.ll_ticket1 = Utils.findRequiredViewAsType(source, R.id.ll_ticket1, "field 'll_ticket1'", LinearLayout.class);
    target.v_d_2 = Utils.findRequiredView(source, R.id.v_d_2, "field 'v_d_2'");
    target.ll_order_item = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'll_order_item'", LinearLayout.class);
    target.ll_event_hotel = Utils.findRequiredViewAsType(source, R.id.ll_event_hotel, "field 'll_event_hotel'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.view_list_divider = Utils.findRequiredView(source, R.id.view_list_divider, "field 'view_list_divider'");
    target.view_list_divider3 = Utils.findRequiredView(source, R.id.view_list_divider3, "field 'view_list_divider3'");
    target.wv_down = Utils.findRequiredViewAsType(source, R.id.wv_down, "field 'wv_down'", WebView.class);
    target.wv_user_how = Utils.findRequiredViewAsType(source, R.id.wv_user_how, "field 'wv_user_how'", WebView.class);
    target.wv_order_koow = Utils.findRequiredViewAsType(source, R.id.wv_order_koow, "field 'wv_order_koow'", WebView.class);
    target.wv_order_back_koow = Utils.findRequiredViewAsType(source, R.id.wv_order_back_koow, "field 'wv_order_back_koow'", WebView.class);
    // The layout id is spelled CarouselView with a capital C while the field is carouselView; both
    // spellings must stay as they are for the lookup to match.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.CarouselView, "field 'carouselView'", BannerView.class);
    // The video player field is the cn.jzvd library's standard player view.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    // ll_collection is looked up only for its click, so no activity field is assigned and no cast
    // is done; viewCollection is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onBindClick'");
    viewCollection = view;
    // A click on the collection row goes to the bookmark listener.
    view.setOnClickListener(new EventDetailBookmarkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the activity's fields are nulled.
    EventDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity live on without holding its views; code that reads
    // these fields after unbind gets null.
    target.rl_root = null;
    target.scrollView = null;
    target.rev_order_new = null;
    target.rev_order_tab = null;
    target.rv_order_item = null;
    target.v_coment = null;
    target.rev_order = null;
    target.rv_hot = null;
    target.tv_finish = null;
    target.tv_to_join = null;
    target.tv_comment_name = null;
    target.tv_score = null;
    target.tv_people = null;
    target.tv_time_remark = null;
    target.tv_comemnt_num = null;
    target.starBar = null;
    target.starbar_comment = null;
    target.tv_title = null;
    target.v_coment_head = null;
    target.tv_top_comment_rate = null;
    target.tv_comment_num = null;
    target.tv_event_name = null;
    target.tv_address = null;
    target.iv_comment_head = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_bottom = null;
    target.iv_location = null;
    target.iv_bookmark = null;
    target.iv_comment_1 = null;
    target.iv_comment_2 = null;
    target.iv_comment_3 = null;
    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.tv_hot = null;
    target.tv_price_web = null;
    target.tv_currency = null;
    target.tv_price = null;
    target.tv_comment_more = null;
    target.ll_comment = null;
    target.tv_event_hotel_car = null;
    target.tv_event_hotel = null;
    target.ll_comment_content = null;
    target.tv_bookmark = null;
    target.fl_top = null;
    target.ll_address = null;
    target.ll_comment_img = null;
    target.v_devider_tichets = null;
    target.fl_head_show = null;
    target.fl_comment = null;
    target.ll_ticket1 = null;
    target.v_d_2 = null;
    target.ll_order_item = null;
    target.ll_event_hotel = null;
    target.divider = null;
    target.view_list_divider = null;
    target.view_list_divider3 = null;
    target.wv_down = null;
    target.wv_user_how = null;
    target.wv_order_koow = null;
    target.wv_order_back_koow = null;
    target.carouselView = null;
    target.videoplayer = null;

    // Each listener holds this binding and the activity, so removing it from the kept view breaks
    // that reference chain. The kept views are still non-null here because only the constructor
    // sets them.
    viewToJoin.setOnClickListener(null);
    viewToJoin = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommentMore.setOnClickListener(null);
    viewCommentMore = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
  }
}
