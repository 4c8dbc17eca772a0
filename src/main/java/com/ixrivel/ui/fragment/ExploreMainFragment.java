/*
 * Drives the explore home screen: on creation it makes sure a business currency preference exists,
 * requests the explore data through APIManager, and attaches a pull-to-refresh listener and a
 * layout observer on the branch area. Scroll offsets passed to onScrollChanged2 fade the search
 * bar in against scrollThreshold, and onViewClick routes taps on the car poster, hotel list, tag
 * sections and search bar to their activities. An ExploreMainEvent on the main thread reloads the
 * data with init false, while the first load from onCreateView uses true. ButterKnife fills the
 * view fields in onCreateView and onDestroyView unbinds them.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.EcploreMainBean;
import com.ixrivel.model.event.ExploreMainEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.activity.EventListActivity;
import com.ixrivel.ui.activity.MultiHotelListActivity;
import com.ixrivel.ui.activity.SearchActivity;
import com.ixrivel.ui.activity.car.CarActivity;
import com.ixrivel.ui.adapter.CityValueListAdapter;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.ui.adapter.TourismAdapter;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.ObservableScrollView;
import com.ixrivel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreMainFragment extends BaseFragment implements ObservableScrollView.OnScrollChangedListener {

  TextView tv_desc;
  LinearLayout ll_position_1;

  RecyclerView rev_tourism;

  LinearLayout ll_position_3;

  LinearLayout ll_hotel_list;

  RecyclerView rv_hotel;

  RecyclerView rev_selete_city;

  LinearLayout ll_position_4;

  RecyclerView rv_experience;

  RecyclerView rv_tourism;

  RecyclerView rv_hot;

  TextView tv_position_1_title;

  TextView tv_position_2_title;

  TextView tv_position_3_title;

  TextView tv_position_4_title;
  TextView tv_position_5_title;

  TextView tv_position_6_title;

  ImageView iv_car_poster_url;

  LinearLayout ll_search;

  FrameLayout fl_branch;

  Gradient iv_branch;

  ImageView iv_branch_first;

  TextView tv_search;

  TextView tv_title;

  View divider;

  FrameLayout fl_search;

  ObservableScrollView scrollView;

  LateralSlidingAdapter hotelAdapter;
  LateralSlidingAdapter selectCityAdapter;
  LateralSlidingAdapter hotAdapter;
  CityValueListAdapter branchAdapter;
  LateralSlidingAdapter tourismAdapter;
  TourismAdapter experienceAdapter;

  List<EcploreMainBean.UrlListBean> urlList = new ArrayList<>();
  /**
   * Tag ids read by onViewClick; as Strings they stay null until assigned, and a null value is
   * passed on as the tag_id extra.
   */
  String tagId, searchHint, tag3Id, tag4Id, tourismTagId, hotelTagId;

  Unbinder binding;

  SmartRefreshLayout refreshLayout;

  /**
   * Response handling lives in ExploreDataCallback; init is true for the first load from
   * onCreateView and false for the reload on ExploreMainEvent.
   */
  final void loadExploreData(boolean init) {
    APIManager.getInstance().getExploreMainData(new ExploreDataCallback(this, getBaseActivity2()), init);
  }

  public static ExploreMainFragment newInstance() {
    return new ExploreMainFragment();
  }

  /**
   * While it holds 0 the ramp branch can never match, so any positive y goes straight to the
   * opaque state without dividing by zero.
   */
  int scrollThreshold;//滚动变色的阀值

  @Override
  public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    // At the top the search bar background and its text are fully transparent and the divider is
    // hidden.
    if (y <= 0) {
      fl_search.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
      tv_search.setTextColor(Color.argb((int) 0, 0, 0, 0));
      divider.setVisibility(View.GONE);
    } else if (y > 0 && y <= scrollThreshold) {
      // The float cast avoids integer division, which would give 0 for every y below the
      // threshold; with a threshold of 400, y = 100 gives scale 0.25, background alpha 63 and text
      // alpha 35.
      float scale = (float) y / scrollThreshold;
      fl_search.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
      tv_search.setTextColor(Color.argb((int) (140 * scale), 0, 0, 0));
      divider.setVisibility(View.GONE);
    } else {
      // Past the threshold the text alpha is 180, above the 140 the ramp reaches, and the divider
      // appears.
      fl_search.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
      tv_search.setTextColor(Color.argb((int) 180, 0, 0, 0));
      divider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean isFooterHidden() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_explore_main, container, false);
    binding = ButterKnife.bind(this, view);
    if (TextUtils.isEmpty(AppPreferences.getBusinessCurrency())) { //如未设置货币单位，根据地区初始化货币单位
      // Locale.equals needs language and country to match, so only zh_CN gets "rmb"; any other
      // locale, other Chinese ones included, gets "HK".
      if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
        AppPreferences.setBusinessCurrency("rmb");
      } else {
        AppPreferences.setBusinessCurrency("HK");
      }
    }
    loadExploreData(true);
    observeBranchLayout();
    // Only pull-down refresh is enabled, handled by ExploreRefreshListener.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(new ExploreRefreshListener(this));

    // The poster spans the screen minus 30 dp at 16:9; on a 1080 px screen where 30 dp is 90 px
    // the width is 990 and the height 990*9/16 = 556.
    ViewGroup.LayoutParams layoutParams = iv_car_poster_url.getLayoutParams();
    layoutParams.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(30);
    layoutParams.height = layoutParams.width * 9 / 16;
    iv_car_poster_url.setLayoutParams(layoutParams);

    iv_car_poster_url.setBackgroundResource(R.drawable.shardow_main);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding.unbind();
  }

  /**
   * Clicks are dispatched by view id; ids without a case are ignored.
   */
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_car_poster_url:
        // The car poster opens CarActivity only when checkLoginAndPrompt returns false.
        if (checkLoginAndPrompt())
          return;
        startActivity(new Intent(getActivity(), CarActivity.class));
        break;
      case R.id.ll_hotel_list:
        startActivity(new Intent(getActivity(), MultiHotelListActivity.class));
        break;
      case R.id.ll_position_1:
        // Each tag section opens EventListActivity with its own tag id, type "1" and the section
        // title's current text as the title extra.
        Intent intent = new Intent(getActivity(), EventListActivity.class);
        intent.putExtra("tag_id", tagId);
        intent.putExtra("type", "1");
        intent.putExtra("title", tv_position_1_title.getText().toString());
        startActivity(intent);
        break;
      case R.id.ll_position_3:
        Intent intent3 = new Intent(getActivity(), EventListActivity.class);
        intent3.putExtra("tag_id", tag3Id);
        intent3.putExtra("type", "1");
        intent3.putExtra("title", tv_position_3_title.getText().toString());
        startActivity(intent3);
        break;
      case R.id.ll_position_4:
        Intent intent4 = new Intent(getActivity(), EventListActivity.class);
        intent4.putExtra("tag_id", tag4Id);
        intent4.putExtra("type", "1");
        intent4.putExtra("title", tv_position_4_title.getText().toString());
        startActivity(intent4);
        break;
      case R.id.ll_search:
        startActivity(new Intent(getActivity(), SearchActivity.class));
        break;
    }
  }

  /**
   * EventBus delivers this on the main thread, so the reload starts there; init false marks it as
   * a refresh rather than the first load.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBackEvent(ExploreMainEvent eventMessage) {
    //更新数据
    loadExploreData(false);
  }

  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
   * FadeOutRunnable is given this fragment.
   */
  Handler handler = new Handler();
  Runnable pendingTask = new FadeOutRunnable(this);

  private void observeBranchLayout() {
    // A global layout listener fires on each layout pass until it is removed, so
    // BranchLayoutListener runs whenever the branch area is laid out again.
    fl_branch.getViewTreeObserver().addOnGlobalLayoutListener(new BranchLayoutListener(this));
  }

}
