/*
 * Binds DestinationFragment's view fields to views looked up by id in the inflated layout and
 * attaches click listeners to the weather text, customer service icon, city image and back button.
 * The constructor runs on the UI thread from ButterKnife.bind; unbind reverses it by nulling every
 * field it set and removing the four listeners. Each clickable view is also kept in a field of its
 * own so unbind can detach its listener after the fragment's fields are cleared.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.ObservableScrollView;

public class DestinationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private DestinationFragment target;

  private View viewCityWeather;

  private View viewContactCustomerService;

  private View viewCityImg;

  private View viewBack;

  @UiThread
  public DestinationFragment_ViewBinding(final DestinationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from the layout, and
    // the cast helpers throw on a type mismatch; the quoted text names the field in that message.
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_weather, "field 'tv_city_weather' and method 'onViewClick'");
    target.tv_city_weather = Utils.castView(view, R.id.tv_city_weather, "field 'tv_city_weather'", TextView.class);
    viewCityWeather = view;
    // Each listener is built with this binding and the fragment; the description string links the
    // view to the fragment's onViewClick.
    view.setOnClickListener(new DestinationWeatherClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_contact_customer_service, "field 'iv_contact_customer_service' and method 'onViewClick'");
    target.iv_contact_customer_service = Utils.castView(view, R.id.iv_contact_customer_service, "field 'iv_contact_customer_service'", ImageView.class);
    viewContactCustomerService = view;
    view.setOnClickListener(new DestinationCustomerServiceClickListener(this, target));
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_city_img, "field 'iv_city_img' and method 'onViewClick'");
    target.iv_city_img = Utils.castView(view, R.id.iv_city_img, "field 'iv_city_img'", ImageView.class);
    viewCityImg = view;
    view.setOnClickListener(new DestinationCityImageClickListener(this, target));
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DestinationBackClickListener(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationFragment target = this.target;
    // Nulling target right after this check makes unbind one-shot: a second call reaches the check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_city_list = null;
    target.tv_city_weather = null;
    target.iv_contact_customer_service = null;
    target.tv_title = null;
    target.tv_city_name = null;
    target.tv_to = null;
    target.iv_city_img = null;
    target.fl_head = null;
    target.iv_back = null;
    target.scrollView = null;
    target.rl_head = null;

    // Removing the listeners leaves the views holding no reference to the listener objects, which
    // were constructed with the fragment.
    viewCityWeather.setOnClickListener(null);
    viewCityWeather = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewCityImg.setOnClickListener(null);
    viewCityImg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
