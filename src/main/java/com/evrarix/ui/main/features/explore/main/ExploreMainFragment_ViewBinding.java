/*
 * Wires the explore screen's layout into an ExploreMainFragment through ButterKnife. The
 * constructor looks up each required view in the inflated source and stores it in the fragment's
 * fields. It also attaches debounced click listeners that all forward to the fragment's single
 * onViewClick method. The seven clickable views are also kept in private fields so unbind can
 * detach their listeners. The constructor must run on the UI thread after the layout is inflated,
 * and unbind may run at most once, after which the fragment's view fields are null again.
 */
package com.evrarix.ui.main.features.explore.main;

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
import com.evrarix.R;
import com.evrarix.ui.main.features.business.BusinessScrollView;
import com.evrarix.view.widget.CustomTextView;

public class ExploreMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind clears it to null and uses that null to detect a
   * second call.
   */
  private ExploreMainFragment target;

  /**
   * Each of these seven fields holds a view that received a click listener, so unbind can remove
   * it. Views bound only as fields need no such handle.
   */
  private View viewIvSpe1;

  private View viewIvSpe2;

  private View viewLlSearch;

  private View viewLlSeleteCity;

  private View viewLlTourism;

  private View viewLlLive;

  private View viewLlHot;

  /**
   * Lookups run in order. The first missing or mistyped view makes Utils throw an
   * IllegalStateException that quotes the description text, so the layout must contain every id
   * listed here with the given type.
   */
  @UiThread
  public ExploreMainFragment_ViewBinding(final ExploreMainFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.iv_branch = Utils.findRequiredViewAsType(source, R.id.iv_branch, "field 'iv_branch'", BannerView.class);
    target.rev_selete_city = Utils.findRequiredViewAsType(source, R.id.rev_selete_city, "field 'rev_selete_city'", RecyclerView.class);
    target.rev_tourism = Utils.findRequiredViewAsType(source, R.id.rev_tourism, "field 'rev_tourism'", RecyclerView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, kept for unbind and then given the listener, so one lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.iv_spe_1, "field 'iv_spe_1' and method 'onViewClick'");
    target.iv_spe_1 = Utils.castView(view, R.id.iv_spe_1, "field 'iv_spe_1'", ImageView.class);
    viewIvSpe1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable post has run on the main thread, which keeps a double tap from calling onViewClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here forwards to the same onViewClick, so that method must branch
        // on clickedView's id to tell the views apart.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_spe_2, "field 'iv_spe_2' and method 'onViewClick'");
    target.iv_spe_2 = Utils.castView(view, R.id.iv_spe_2, "field 'iv_spe_2'", ImageView.class);
    viewIvSpe2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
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
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.fl_branch = Utils.findRequiredViewAsType(source, R.id.fl_branch, "field 'fl_branch'", FrameLayout.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", BusinessScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_selete_city, ll_tourism, ll_live and ll_hot are click targets only. The fragment has no
    // field for them, so the view is just kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_selete_city, "method 'onViewClick'");
    viewLlSeleteCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tourism, "method 'onViewClick'");
    viewLlTourism = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClick'");
    viewLlLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClick'");
    viewLlHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Releases every reference taken by the constructor so the fragment no longer holds views from
   * the destroyed layout.
   */
  @CallSuper
  @Override
  public void unbind() {
    ExploreMainFragment target = this.target;
    // target doubles as the bound flag. Nulling it right after the check makes any second unbind
    // throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields the constructor filled are nulled, so any fragment code touching them after
    // unbind sees null rather than a detached view.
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

    // Removing listeners matters because each anonymous listener captures target. Leaving them in
    // place would keep the fragment reachable from the old views.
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
