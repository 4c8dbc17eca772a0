/*
 * Binds the views of an ExploreMainFragment's inflated layout into the fragment's fields, attaches
 * click listeners, and later tears all of it down again. The constructor looks up each view by id
 * in the source view, checks its type and stores it on the target. Six of those views also get a
 * click listener object that is handed both this binding and the fragment. Those six views are
 * kept in this binding's own fields so that unbind can detach their listeners after clearing the
 * fragment's fields. The binding is single use: unbind may run once per construction.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.ObservableScrollView;

public class ExploreMainFragment_ViewBinding implements Unbinder {
  private ExploreMainFragment target;

  /**
   * Views that had a click listener attached are kept here so unbind can reset their listeners to
   * null even after the fragment's own fields have been cleared.
   */
  private View searchClickView;

  private View carPosterClickView;

  private View position1ClickView;

  private View position3ClickView;

  private View position4ClickView;

  private View hotelListClickView;

  /**
   * Must run on the UI thread. Each Utils.findRequiredView call throws if the id is missing from
   * source, and the AsType and castView variants also throw if the view is not of the given class.
   * The quoted string only names the field in that error message, so a layout change that drops or
   * retypes one of these ids fails here rather than later with a null.
   */
  @UiThread
  public ExploreMainFragment_ViewBinding(final ExploreMainFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.iv_branch = Utils.findRequiredViewAsType(source, R.id.iv_branch, "field 'iv_branch'", Gradient.class);
    target.rev_selete_city = Utils.findRequiredViewAsType(source, R.id.rev_selete_city, "field 'rev_selete_city'", RecyclerView.class);
    target.rev_tourism = Utils.findRequiredViewAsType(source, R.id.rev_tourism, "field 'rev_tourism'", RecyclerView.class);
    target.rv_hotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'rv_hotel'", RecyclerView.class);
    target.iv_branch_first = Utils.findRequiredViewAsType(source, R.id.iv_branch_first, "field 'iv_branch_first'", ImageView.class);
    target.tv_position_1_title = Utils.findRequiredViewAsType(source, R.id.tv_position_1_title, "field 'tv_position_1_title'", TextView.class);
    target.tv_position_2_title = Utils.findRequiredViewAsType(source, R.id.tv_position_2_title, "field 'tv_position_2_title'", TextView.class);
    target.tv_position_3_title = Utils.findRequiredViewAsType(source, R.id.tv_position_3_title, "field 'tv_position_3_title'", TextView.class);
    target.tv_position_4_title = Utils.findRequiredViewAsType(source, R.id.tv_position_4_title, "field 'tv_position_4_title'", TextView.class);
    target.tv_position_5_title = Utils.findRequiredViewAsType(source, R.id.tv_position_5_title, "field 'tv_position_5_title'", TextView.class);
    target.tv_position_6_title = Utils.findRequiredViewAsType(source, R.id.tv_position_6_title, "field 'tv_position_6_title'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv_experience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rv_experience'", RecyclerView.class);
    target.rv_tourism = Utils.findRequiredViewAsType(source, R.id.rv_tourism, "field 'rv_tourism'", RecyclerView.class);
    // Clickable views are found once with a description that names both the field and the handler,
    // then cast separately for the field. Each is remembered in searchClickView and the fields
    // like it so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new ExploreSearchClickListener(this, target));
    target.fl_branch = Utils.findRequiredViewAsType(source, R.id.fl_branch, "field 'fl_branch'", FrameLayout.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    // The layout id swipe_refresh_layout is stored in the field refreshLayout, so the id and the
    // field name differ here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_poster_url, "field 'iv_car_poster_url' and method 'onViewClick'");
    target.iv_car_poster_url = Utils.castView(view, R.id.iv_car_poster_url, "field 'iv_car_poster_url'", ImageView.class);
    carPosterClickView = view;
    view.setOnClickListener(new ExploreCarPosterClickListener(this, target));
    // Only positions 1, 3 and 4 get click listeners; positions 2, 5 and 6 are bound solely through
    // their title text views above.
    view = Utils.findRequiredView(source, R.id.ll_position_1, "field 'll_position_1' and method 'onViewClick'");
    target.ll_position_1 = Utils.castView(view, R.id.ll_position_1, "field 'll_position_1'", LinearLayout.class);
    position1ClickView = view;
    view.setOnClickListener(new ExplorePosition1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_position_3, "field 'll_position_3' and method 'onViewClick'");
    target.ll_position_3 = Utils.castView(view, R.id.ll_position_3, "field 'll_position_3'", LinearLayout.class);
    position3ClickView = view;
    view.setOnClickListener(new ExplorePosition3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_position_4, "field 'll_position_4' and method 'onViewClick'");
    target.ll_position_4 = Utils.castView(view, R.id.ll_position_4, "field 'll_position_4'", LinearLayout.class);
    position4ClickView = view;
    view.setOnClickListener(new ExplorePosition4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_hotel_list, "field 'll_hotel_list' and method 'onViewClick'");
    target.ll_hotel_list = Utils.castView(view, R.id.ll_hotel_list, "field 'll_hotel_list'", LinearLayout.class);
    hotelListClickView = view;
    view.setOnClickListener(new ExploreHotelListClickListener(this, target));
  }

  /**
   * Marked CallSuper, so any subclass that overrides unbind must call this one. Reading target
   * into a local and nulling the field first makes a second call fail with IllegalStateException
   * instead of silently clearing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExploreMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.divider = null;
    target.iv_branch = null;
    target.rev_selete_city = null;
    target.rev_tourism = null;
    target.rv_hotel = null;
    target.iv_branch_first = null;
    target.tv_position_1_title = null;
    target.tv_position_2_title = null;
    target.tv_position_3_title = null;
    target.tv_position_4_title = null;
    target.tv_position_5_title = null;
    target.tv_position_6_title = null;
    target.tv_search = null;
    target.rv_hot = null;
    target.rv_experience = null;
    target.rv_tourism = null;
    target.ll_search = null;
    target.fl_branch = null;
    target.fl_search = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.iv_car_poster_url = null;
    target.ll_position_1 = null;
    target.ll_position_3 = null;
    target.ll_position_4 = null;
    target.ll_hotel_list = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // listener objects that reference this binding and the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    carPosterClickView.setOnClickListener(null);
    carPosterClickView = null;
    position1ClickView.setOnClickListener(null);
    position1ClickView = null;
    position3ClickView.setOnClickListener(null);
    position3ClickView = null;
    position4ClickView.setOnClickListener(null);
    position4ClickView = null;
    hotelListClickView.setOnClickListener(null);
    hotelListClickView = null;
  }
}
