/*
 * Binds CityDetailActivity's views by id from the source view and attaches debounced click
 * listeners that forward taps to onViewClick. Each view that needs a click handler is found once,
 * cast into the activity's field where there is one, and also kept in a private field of this
 * binding. That lets unbind null the activity's fields, detach each of the nine listeners and drop
 * its own references. The constructor runs once on the UI thread, and unbind may run only once
 * after it.
 */
package com.ixrivel.ui.activity;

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

import com.ixrivel.R;
import com.ixrivel.ui.view.ObservableScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;
import butterknife.internal.Utils;

public class CityDetailActivity_ViewBinding implements Unbinder {
  private CityDetailActivity target;

  /**
   * Each of these nine fields holds a view that received a listener here; unbind uses them to set
   * the listener back to null.
   */
  private View ivBackView;

  private View eventListView;

  private View hotelListView;

  private View deliciousView;

  private View seleteCityView;

  private View playView;

  private View morePlayView;

  private View toCityView;

  private View searchView;

  @UiThread
  public CityDetailActivity_ViewBinding(CityDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clicked, and for the two that are only clicked.
    View view;
    // Views without a click handler are looked up and cast in one call.
    target.rv_hot_list = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rv_hot_list'", RecyclerView.class);
    target.rv_food_list = Utils.findRequiredViewAsType(source, R.id.rv_food_list, "field 'rv_food_list'", RecyclerView.class);
    target.rv_play_recommend = Utils.findRequiredViewAsType(source, R.id.rv_play_recommend, "field 'rv_play_recommend'", RecyclerView.class);
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", ImageView.class);
    target.rv_play_list = Utils.findRequiredViewAsType(source, R.id.rv_play_list, "field 'rv_play_list'", RecyclerView.class);
    target.tv_city_head = Utils.findRequiredViewAsType(source, R.id.tv_city_head, "field 'tv_city_head'", TextView.class);
    target.tv_down_title = Utils.findRequiredViewAsType(source, R.id.tv_down_title, "field 'tv_down_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also given
    // the listener; the description names both uses, so a lookup failure message covers each.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The listener classes for this screen take this binding and the activity, and their doClick
    // calls onViewClick with the tapped view.
    view.setOnClickListener(new CityDetailBackClickListener(this, target));
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_city_message = Utils.findRequiredViewAsType(source, R.id.ll_city_message, "field 'll_city_message'", LinearLayout.class);
    // Event list row: onViewClick opens the list screen with type "1".
    view = Utils.findRequiredView(source, R.id.ll_event_list, "field 'll_event_list' and method 'onViewClick'");
    target.ll_event_list = Utils.castView(view, R.id.ll_event_list, "field 'll_event_list'", LinearLayout.class);
    eventListView = view;
    view.setOnClickListener(new CityDetailEventListClickListener(this, target));
    // Hotel row: the same list screen with type "2".
    view = Utils.findRequiredView(source, R.id.ll_hotel_list, "field 'll_hotel_list' and method 'onViewClick'");
    target.ll_hotel_list = Utils.castView(view, R.id.ll_hotel_list, "field 'll_hotel_list'", LinearLayout.class);
    hotelListView = view;
    view.setOnClickListener(new CityDetailHotelListClickListener(this, target));
    target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delicious, "field 'll_delicious' and method 'onViewClick'");
    target.ll_delicious = Utils.castView(view, R.id.ll_delicious, "field 'll_delicious'", LinearLayout.class);
    deliciousView = view;
    view.setOnClickListener(new CityDetailDeliciousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_selete_city, "field 'll_selete_city' and method 'onViewClick'");
    target.ll_selete_city = Utils.castView(view, R.id.ll_selete_city, "field 'll_selete_city'", LinearLayout.class);
    seleteCityView = view;
    view.setOnClickListener(new CityDetailSelectCityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'll_play' and method 'onViewClick'");
    target.ll_play = Utils.castView(view, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    playView = view;
    view.setOnClickListener(new CityDetailPlayClickListener(this, target));
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    // Cast to ObservableScrollView because the activity registers itself as this view's scroll
    // listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rev_selete_city = Utils.findRequiredViewAsType(source, R.id.rev_selete_city, "field 'rev_selete_city'", RecyclerView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tfl_down = Utils.findRequiredViewAsType(source, R.id.tfl_down, "field 'tfl_down'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_play, "field 'tv_more_play' and method 'onViewClick'");
    target.tv_more_play = Utils.castView(view, R.id.tv_more_play, "field 'tv_more_play'", TextView.class);
    morePlayView = view;
    view.setOnClickListener(new CityDetailMorePlayClickListener(this, target));
    // ll_to_city and fl_search have no activity field; only their click is bound, so this binding
    // is the only place they are kept.
    view = Utils.findRequiredView(source, R.id.ll_to_city, "method 'onViewClick'");
    toCityView = view;
    view.setOnClickListener(new CityDetailToCityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new CityDetailSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a second unbind throws at the check above.
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no bound views after
    // unbind.
    target.rv_hot_list = null;
    target.rv_food_list = null;
    target.rv_play_recommend = null;
    target.iv_head_img = null;
    target.rv_play_list = null;
    target.tv_city_head = null;
    target.tv_down_title = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_icon = null;
    target.ll_city_message = null;
    target.ll_event_list = null;
    target.ll_hotel_list = null;
    target.rl_play = null;
    target.ll_delicious = null;
    target.ll_selete_city = null;
    target.ll_play = null;
    target.fl_top = null;
    target.scrollView = null;
    target.rev_selete_city = null;
    target.rl_head = null;
    target.tfl_down = null;
    target.tv_more_play = null;

    // Removing the listeners drops the views' references to this binding and the activity; these
    // must be the same views the constructor found.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    eventListView.setOnClickListener(null);
    eventListView = null;
    hotelListView.setOnClickListener(null);
    hotelListView = null;
    deliciousView.setOnClickListener(null);
    deliciousView = null;
    seleteCityView.setOnClickListener(null);
    seleteCityView = null;
    playView.setOnClickListener(null);
    playView = null;
    morePlayView.setOnClickListener(null);
    morePlayView = null;
    toCityView.setOnClickListener(null);
    toCityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
