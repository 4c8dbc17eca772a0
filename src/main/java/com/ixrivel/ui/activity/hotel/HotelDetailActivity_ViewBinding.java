/*
 * Binds HotelDetailActivity's view fields to the views in its inflated layout and wires twelve
 * click listeners, one per clickable view. The constructor looks up every view by resource id and
 * assigns it to the activity's package-visible fields. For clickable views it also keeps the raw
 * view in a private field here. The listener classes shown forward the tap to the activity's
 * onBindClick, so that one method receives the tapped view to tell the clicks apart. unbind
 * reverses the constructor: it nulls the activity's fields, detaches every listener and can run
 * only once per binding.
 */
package com.ixrivel.ui.activity.hotel;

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

import com.ixrivel.R;
import com.ixrivel.ui.view.BannerView;
import com.ixrivel.ui.view.ObservableScrollView;
import com.ixrivel.ui.view.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @see HotelDetailActivity
 */
public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the first unbind sets this to null, so a second call is detected and
   * rejected.
   */
  private HotelDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach each one; five of them (start
   * time, end time, tab, event more, map) have no matching activity field.
   */
  private View hotelMoreView;
  private View shareView;
  private View backView;
  private View bookmarkView;
  private View commentTitleView;
  private View commentMoreView;
  private View addressView;
  private View startTimeView;
  private View endTimeView;
  private View tabView;
  private View eventMoreView;
  private View mapView;

  /**
   * Must run on the UI thread, since it reads and changes views; source is the view tree that
   * every id is searched within.
   */
  @UiThread
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    // Stored first so that unbind can later find the activity whose fields it must clear.
    this.target = target;

    // Scratch variable, reused for each view that needs both a field cast and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from source or the view is not of the given class. A layout
    // change that drops or retypes one of these views therefore fails at bind time rather than
    // later.
    target.rl_root = Utils.findRequiredViewAsType(
        source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(
        source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rev_order_tab = Utils.findRequiredViewAsType(
        source, R.id.rev_order_tab, "field 'rev_order_tab'", RecyclerView.class);
    target.rev_order = Utils.findRequiredViewAsType(
        source, R.id.rev_order, "field 'rev_order'", RecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(
        source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv_near_hotel = Utils.findRequiredViewAsType(
        source, R.id.rv_near_hotel, "field 'rv_near_hotel'", RecyclerView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(
        source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    // Clickable views are found untyped first, so the same instance can be both cast into the
    // field and given a listener; the description names both uses, so the error says what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.ll_hotel_more, "field 'll_hotel_more' and method 'onBindClick'");
    target.ll_hotel_more = Utils.castView(
        view, R.id.ll_hotel_more, "field 'll_hotel_more'", LinearLayout.class);
    // Kept here because unbind clears the activity's ll_hotel_more before it detaches listeners,
    // and it still needs a reference to the view to do that.
    hotelMoreView = view;
    // Passing this binding and the activity lets the listener call back into the activity; its
    // debouncing base means a quick double tap reaches onBindClick once.
    view.setOnClickListener(new HotelMoreClickListener(this, target));
    target.starBar = Utils.findRequiredViewAsType(
        source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.starbar_comment = Utils.findRequiredViewAsType(
        source, R.id.starbar_comment, "field 'starbar_comment'", StarBar.class);
    target.tv_title = Utils.findRequiredViewAsType(
        source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // v_coment, and the two dividers further down, are bound as plain View, so no class check
    // applies to them.
    target.v_coment = Utils.findRequiredView(source, R.id.v_coment, "field 'v_coment'");
    target.tv_top_comment_rate = Utils.findRequiredViewAsType(
        source, R.id.tv_top_comment_rate, "field 'tv_top_comment_rate'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(
        source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_hotel_name = Utils.findRequiredViewAsType(
        source, R.id.tv_hotel_name, "field 'tv_hotel_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(
        source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_comment_head = Utils.findRequiredViewAsType(
        source, R.id.iv_comment_head, "field 'iv_comment_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBindClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBindClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.iv_bottom = Utils.findRequiredViewAsType(
        source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'iv_bookmark' and method 'onBindClick'");
    target.iv_bookmark = Utils.castView(view, R.id.iv_bookmark, "field 'iv_bookmark'", ImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new BookmarkClickListener(this, target));
    target.iv_comment_1 = Utils.findRequiredViewAsType(
        source, R.id.iv_comment_1, "field 'iv_comment_1'", ImageView.class);
    target.iv_comment_2 = Utils.findRequiredViewAsType(
        source, R.id.iv_comment_2, "field 'iv_comment_2'", ImageView.class);
    target.iv_comment_3 = Utils.findRequiredViewAsType(
        source, R.id.iv_comment_3, "field 'iv_comment_3'", ImageView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(
        source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(
        source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_detail_remarks = Utils.findRequiredViewAsType(
        source, R.id.tv_detail_remarks, "field 'tv_detail_remarks'", TextView.class);
    target.tfl_event = Utils.findRequiredViewAsType(
        source, R.id.tfl_event, "field 'tfl_event'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_title, "field 'tv_comment_title' and method 'onBindClick'");
    target.tv_comment_title = Utils.castView(
        view, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    commentTitleView = view;
    view.setOnClickListener(new CommentTitleClickListener(this, target));
    target.tv_score = Utils.findRequiredViewAsType(
        source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_base_num = Utils.findRequiredViewAsType(
        source, R.id.tv_base_num, "field 'tv_base_num'", TextView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(
        source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(
        source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(
        source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'onBindClick'");
    target.tv_comment_more = Utils.castView(
        view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    commentMoreView = view;
    // The comment-more, address, start-time and end-time listeners follow the same pattern, each
    // built from this binding and the activity.
    view.setOnClickListener(new HotelDetailCommentMoreClickListener(this, target));
    target.fl_top = Utils.findRequiredViewAsType(
        source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onBindClick'");
    target.ll_address = Utils.castView(
        view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new HotelDetailAddressClickListener(this, target));
    target.ll_comment_img = Utils.findRequiredViewAsType(
        source, R.id.ll_comment_img, "field 'll_comment_img'", LinearLayout.class);
    target.tv_comment_remark = Utils.findRequiredViewAsType(
        source, R.id.tv_comment_remark, "field 'tv_comment_remark'", TextView.class);
    target.ll_comment_content = Utils.findRequiredViewAsType(
        source, R.id.ll_comment_content, "field 'll_comment_content'", LinearLayout.class);
    target.fl_head_show = Utils.findRequiredViewAsType(
        source, R.id.fl_head_show, "field 'fl_head_show'", FrameLayout.class);
    target.fl_comment = Utils.findRequiredViewAsType(
        source, R.id.fl_comment, "field 'fl_comment'", FrameLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.view_list_divider = Utils.findRequiredView(source, R.id.view_list_divider, "field 'view_list_divider'");
    target.wv_order_koow = Utils.findRequiredViewAsType(
        source, R.id.wv_order_koow, "field 'wv_order_koow'", WebView.class);
    // The resource id keeps its capital C while the field name does not; the description string
    // quotes the field name.
    target.carouselView = Utils.findRequiredViewAsType(
        source, R.id.CarouselView, "field 'carouselView'", BannerView.class);
    target.tv_selete_time_start = Utils.findRequiredViewAsType(
        source, R.id.tv_selete_time_start, "field 'tv_selete_time_start'", TextView.class);
    target.tv_selete_time_end = Utils.findRequiredViewAsType(
        source, R.id.tv_selete_time_end, "field 'tv_selete_time_end'", TextView.class);
    target.tv_to_from = Utils.findRequiredViewAsType(
        source, R.id.tv_to_from, "field 'tv_to_from'", TextView.class);
    target.tv_no_hotel_list = Utils.findRequiredViewAsType(
        source, R.id.tv_no_hotel_list, "field 'tv_no_hotel_list'", TextView.class);
    target.tv_selete_t1 = Utils.findRequiredViewAsType(
        source, R.id.tv_selete_t1, "field 'tv_selete_t1'", TextView.class);
    target.tv_selete_t2 = Utils.findRequiredViewAsType(
        source, R.id.tv_selete_t2, "field 'tv_selete_t2'", TextView.class);
    // These five rows only get listeners and are not stored in activity fields, so the activity
    // can react to their taps but cannot reach them through this binding.
    view = Utils.findRequiredView(source, R.id.ll_selete_time_start, "method 'onBindClick'");
    startTimeView = view;
    view.setOnClickListener(new HotelDetailStartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_selete_time_end, "method 'onBindClick'");
    endTimeView = view;
    view.setOnClickListener(new HotelDetailEndTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_tab, "method 'onBindClick'");
    tabView = view;
    view.setOnClickListener(new TabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_event_more, "method 'onBindClick'");
    eventMoreView = view;
    view.setOnClickListener(new EventMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_amap, "method 'onBindClick'");
    mapView = view;
    view.setOnClickListener(new MapClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so stale views are not
    // used after teardown.
    target.rl_root = null;
    target.scrollView = null;
    target.rev_order_tab = null;
    target.rev_order = null;
    target.rv_hot = null;
    target.rv_near_hotel = null;
    target.tv_comment_name = null;
    target.ll_hotel_more = null;
    target.starBar = null;
    target.starbar_comment = null;
    target.tv_title = null;
    target.v_coment = null;
    target.tv_top_comment_rate = null;
    target.tv_comment_num = null;
    target.tv_hotel_name = null;
    target.tv_address = null;
    target.iv_comment_head = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_bottom = null;
    target.iv_bookmark = null;
    target.iv_comment_1 = null;
    target.iv_comment_2 = null;
    target.iv_comment_3 = null;
    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.tv_detail_remarks = null;
    target.tfl_event = null;
    target.tv_comment_title = null;
    target.tv_score = null;
    target.tv_base_num = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_comment_more = null;
    target.fl_top = null;
    target.ll_address = null;
    target.ll_comment_img = null;
    target.tv_comment_remark = null;
    target.ll_comment_content = null;
    target.fl_head_show = null;
    target.fl_comment = null;
    target.divider = null;
    target.view_list_divider = null;
    target.wv_order_koow = null;
    target.carouselView = null;
    target.tv_selete_time_start = null;
    target.tv_selete_time_end = null;
    target.tv_to_from = null;
    target.tv_no_hotel_list = null;
    target.tv_selete_t1 = null;
    target.tv_selete_t2 = null;

    // Listeners are detached after the fields are cleared; each listener holds the activity, so
    // leaving them on the views would keep the activity reachable from the views.
    hotelMoreView.setOnClickListener(null);
    hotelMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    commentTitleView.setOnClickListener(null);
    commentTitleView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    tabView.setOnClickListener(null);
    tabView = null;
    eventMoreView.setOnClickListener(null);
    eventMoreView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
