/*
 * Connects ExploreMainFragment to its inflated layout. The constructor looks up each view by id,
 * casts it into the matching fragment field, and gives seven views a debounced click listener that
 * forwards to onViewClick. unbind undoes this by clearing the fragment's view fields and detaching
 * those listeners, and it can run only once per binding. The fragment calls ButterKnife.bind in
 * onCreateView and unbind in onDestroyView, so the fields are usable only between those two
 * points.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.ui.main.features.business.ObservableScrollView;

public class ExploreMainFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which fragment's fields to clear. It is set to null there, which marks
   * the binding as spent.
   */
  private ExploreMainFragment target;

  /**
   * Views that receive click listeners are kept in these fields so unbind can detach the listeners
   * later.
   */
  private View viewIvSpe1;

  private View viewIvSpe2;

  private View viewLlSearch;
  /**
   * These four layouts have no fragment field, so these references are the only way unbind can
   * reach them.
   */
  private View viewLlSeleteCity;
  private View viewLlTourism;
  private View viewLlLive;
  private View viewLlHot;

  @UiThread
  public ExploreMainFragment_ViewBinding(final ExploreMainFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field when the id is absent from the layout or
    // the view has another type. A layout change therefore shows up at bind time rather than as a
    // null later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.iv_branch = Utils.findRequiredViewAsType(source, R.id.iv_branch, "field 'iv_branch'", Gradient.class);
    target.rev_selete_city = Utils.findRequiredViewAsType(source, R.id.rev_selete_city, "field 'rev_selete_city'", RecyclerView.class);
    target.rev_tourism = Utils.findRequiredViewAsType(source, R.id.rev_tourism, "field 'rev_tourism'", RecyclerView.class);
    // The raw view is kept for unbind before it is cast into the field, since the same view
    // carries both the field and the click binding.
    viewIvSpe1 = Utils.findRequiredView(source, R.id.iv_spe_1, "field 'iv_spe_1' and method 'onViewClick'");
    target.iv_spe_1 = Utils.castView(viewIvSpe1, R.id.iv_spe_1, "field 'iv_spe_1'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled, so a double tap opens one screen, not two.
    viewIvSpe1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    viewIvSpe2 = Utils.findRequiredView(source, R.id.iv_spe_2, "field 'iv_spe_2' and method 'onViewClick'");
    target.iv_spe_2 = Utils.castView(viewIvSpe2, R.id.iv_spe_2, "field 'iv_spe_2'", ImageView.class);
    viewIvSpe2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_position_1_title = Utils.findRequiredViewAsType(source, R.id.tv_position_1_title, "field 'tv_position_1_title'", TextView.class);
    target.tv_position_1_des = Utils.findRequiredViewAsType(source, R.id.tv_position_1_des, "field 'tv_position_1_des'", TextView.class);
    target.tv_position_2_title = Utils.findRequiredViewAsType(source, R.id.tv_position_2_title, "field 'tv_position_2_title'", TextView.class);
    target.tv_position_2_des = Utils.findRequiredViewAsType(source, R.id.tv_position_2_des, "field 'tv_position_2_des'", TextView.class);
    target.tv_position_3_title = Utils.findRequiredViewAsType(source, R.id.tv_position_3_title, "field 'tv_position_3_title'", TextView.class);
    target.tv_position_4_title = Utils.findRequiredViewAsType(source, R.id.tv_position_4_title, "field 'tv_position_4_title'", TextView.class);
    target.tv_position_5_title = Utils.findRequiredViewAsType(source, R.id.tv_position_5_title, "field 'tv_position_5_title'", TextView.class);
    target.tv_position_6_title = Utils.findRequiredViewAsType(source, R.id.tv_position_6_title, "field 'tv_position_6_title'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv_experience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rv_experience'", RecyclerView.class);
    target.rv_tourism = Utils.findRequiredViewAsType(source, R.id.rv_tourism, "field 'rv_tourism'", RecyclerView.class);
    viewLlSearch = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClick'");
    target.ll_search = Utils.castView(viewLlSearch, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewLlSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fl_branch = Utils.findRequiredViewAsType(source, R.id.fl_branch, "field 'fl_branch'", FrameLayout.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
      // These layouts are bound only for clicks, so their error descriptions mention just the
      // method.
      viewLlSeleteCity = Utils.findRequiredView(source, R.id.ll_selete_city, "method 'onViewClick'");
      viewLlSeleteCity.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClick(p0);
          }
      });
    viewLlTourism = Utils.findRequiredView(source, R.id.ll_tourism, "method 'onViewClick'");
    viewLlTourism.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick(p0);
          }
        });
      viewLlLive = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClick'");
      viewLlLive.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClick(p0);
          }
      });
      viewLlHot = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClick'");
      viewLlHot.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClick(p0);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreMainFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the destroyed view hierarchy be collected while the fragment
    // instance lives on, and it gives the fragment's null checks something to detect.
    target.tv_title = null;
    target.tv_desc = null;
    target.divider = null;
    target.iv_branch = null;
    target.rev_selete_city = null;
    target.rev_tourism = null;
    target.iv_spe_1 = null;
    target.iv_spe_2 = null;
    target.tv_position_1_title = null;
    target.tv_position_1_des = null;
    target.tv_position_2_title = null;
    target.tv_position_2_des = null;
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

    // Listeners are removed from the saved views so those views no longer hold a path back into
    // the fragment.
    viewIvSpe1.setOnClickListener(null);
    viewIvSpe1 = null;
    viewIvSpe2.setOnClickListener(null);
    viewIvSpe2 = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlSeleteCity.setOnClickListener(null);
    viewLlSeleteCity = null;
      viewLlTourism.setOnClickListener(null);
      viewLlTourism = null;
      viewLlLive.setOnClickListener(null);
      viewLlLive = null;
      viewLlHot.setOnClickListener(null);
      viewLlHot = null;
  }
}
