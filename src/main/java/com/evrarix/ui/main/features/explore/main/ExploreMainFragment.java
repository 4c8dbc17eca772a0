/*
 * Builds the explore home page from a single getExploreHome reply: a banner carousel, two header
 * texts and up to six sections. loadData maps each section by its position number onto fixed views
 * and a horizontal list. It stores the section ids and titles in fields that onViewClick later
 * passes to the screens it opens. Pull-to-refresh and a delivered EventRefreshEvent both call
 * loadData again. A scroll listener is attached once the header has been laid out, and it fades
 * the search bar in as the page scrolls past the header.
 */
package com.evrarix.ui.main.features.explore.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.remote.bean.CommentSettings;
import com.evrarix.model.remote.bean.explore.HomeResponse;
import com.evrarix.model.remote.bean.explore.event.EventRefreshEvent;
import com.evrarix.ui.main.home.HomeTabFragment;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;
import com.evrarix.ui.main.features.business.BusinessScrollView;
import com.evrarix.ui.main.features.business.SeleteDateEventFragment;
import com.evrarix.ui.main.features.explore.main.adapter.CityAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.ExperienceAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.HotEventAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.TourismAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.TourismSubAdapter;
import com.evrarix.view.widget.CustomTextView;

import io.rong.imkit.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreMainFragment extends BaseFragment implements BusinessScrollView.ScrollViewListener{
    Unbinder unbinder;
    @BindView(R.id.iv_spe_1)
    ImageView iv_spe_1;
    @BindView(R.id.iv_spe_2)
    ImageView iv_spe_2;
    @BindView(R.id.tv_position_1_title)
    TextView tv_position_1_title;
    @BindView(R.id.tv_position_1_des)
    TextView tv_position_1_des;
    @BindView(R.id.tv_position_2_title)
    TextView tv_position_2_title;
    @BindView(R.id.tv_position_2_des)
    TextView tv_position_2_des;
    @BindView(R.id.tv_position_3_title)
    TextView tv_position_3_title;
    @BindView(R.id.tv_position_4_title)
    TextView tv_position_4_title;
    @BindView(R.id.tv_position_5_title)
    TextView tv_position_5_title;
    @BindView(R.id.tv_position_6_title)
    TextView tv_position_6_title;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rev_selete_city)
    RecyclerView rev_selete_city;
    @BindView(R.id.rv_experience)
    RecyclerView rv_experience;
    @BindView(R.id.rv_tourism)
    RecyclerView rv_tourism;
    @BindView(R.id.rev_tourism)
    RecyclerView rev_tourism;
    @BindView(R.id.iv_branch)
    BannerView iv_branch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    BusinessScrollView scrollView;
    @BindView(R.id.fl_branch)
    FrameLayout fl_branch;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.divider)
    View divider;

    /**
     * Holds the banners shown in iv_branch. It also serves as the sign of whether the carousel has
     * already been built for the current view.
     */
    List<HomeResponse.Banner> banners = new ArrayList<>();

    HotEventAdapter hotAdapter;
    CityAdapter cityAdapter;
    TourismAdapter tourismAdapter;
    TourismSubAdapter tourismSubAdapter;
    ExperienceAdapter experienceAdapter;

    /**
     * This is the scroll distance over which the search bar fades in. It is set once in
     * initScrollListener and stays 0 until then.
     */
    private int scrollThreshold;

    List<HomeResponse.HomeSection> sections;

    /**
     * loadData copies these ids and titles from the sections, and the click handlers read them.
     * Each stays null until a reply with the matching section position arrives, so a tap before
     * then passes null on.
     */
    String hotSpecialId, citySpecialId, tourismSpecialId, cityTagId, liveId, routeTagId;
    String hotTitle, citySpecialTitle, tourismSpecialTitle, cityTitle, experienceTitle, tourismTitle;

    public static ExploreMainFragment newInstance(){
        return new ExploreMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_explore_main, container, false);
        unbinder=ButterKnife.bind(this, view);

        // A currency is set only when none is stored. It is "rmb" when the session locale equals
        // Locale.SIMPLIFIED_CHINESE and "HK" for any other locale, and a stored value is never
        // overwritten here.
        if (TextUtils.isEmpty(SessionManager.getCurrency())) {
            if(SessionManager.getLocale().equals(Locale.SIMPLIFIED_CHINESE))
                SessionManager.setCurrency("rmb");
            else SessionManager.setCurrency("HK");
        }

        // loadData's reply writes to bound views, so ButterKnife.bind above must have run before
        // this call.
        loadData();

        initScrollListener();

        refreshLayout.b(false);
        // A pull reloads the whole home reply. The headers and sections are set again, but the
        // banners stay as they are because banners is no longer empty.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.e(500);
                loadData();
            }
        });
        return view;
    }

    /**
     * Each id opens its screen through FragmentNavigator with the id and title fields that
     * loadData stored. Only ll_search and ll_hot need no data from the reply.
     */
    @OnClick({R.id.iv_spe_1, R.id.iv_spe_2, R.id.ll_search, R.id.ll_selete_city, R.id.ll_tourism, R.id.ll_live, R.id.ll_hot})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // 搜索
                FragmentNavigator.start(getActivity(), SearchFragment.newInstance(), 2);
                break;

            case R.id.iv_spe_1:
                FragmentNavigator.start(getActivity(),HotEventFragment.newInstance(hotSpecialId,hotTitle),2);
                break;
            case R.id.iv_spe_2:
                FragmentNavigator.start(getActivity(), HotEventFragment.newInstance(citySpecialId,citySpecialTitle),2);
                break;
            case R.id.ll_hot:
                // 更多 熱門榜單
                FragmentNavigator.start(getActivity(), SeleteDateEventFragment.newInstance(),2);
                break;
            case R.id.ll_selete_city:
                // 更多 精選城市
                FragmentNavigator.start(getActivity(), SearchCityFragment.newInstance(cityTagId),2);
                break;
            case R.id.ll_live:
                FragmentNavigator.start(getActivity(), HotEventFragment.newInstance(liveId,experienceTitle),2);
                break;

            case R.id.ll_tourism:
                // 更多 自由行攻略
                FragmentNavigator.start(getActivity(), RouteListFragment.newInstance(routeTagId, ""), 2);
                break;
        }
    }

    private void loadData(){
        ApiClient.getInstance().getExploreHome(new ApiCallback<HomeResponse>(getHostActivity()) {
            @Override
            public void onSuccess(HomeResponse data) {
                String phoneUrl = ApiClient.BASE_URL;
                // The views are unbound once the view is destroyed.
                if (tv_title == null) return;
                //轮播图
                if (banners.size() == 0) {
                    // Banners are read only on the first reply for this view, and later replies
                    // leave the carousel unchanged. One center-cropped ImageView is built per
                    // banner, and iv_branch gets the list only when it has at least one entry.
                    banners.addAll(data.getBanners());
                    List<ImageView> list = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.load(imageView, banners.get(i).getImageUrl());
                        list.add(imageView);
                    }
                    if (list.size() != 0)
                        iv_branch.setImageViews(list);
                }

                // Only positions 1 and 2 are used, for tv_title and tv_desc; any other position is
                // skipped. If two entries share a position, the later one wins.
                List<HomeResponse.HeaderText> headerTexts = data.getHeaderTexts();
                for (int i = 0; i < headerTexts.size(); i++) {
                    HomeResponse.HeaderText headerText = headerTexts.get(i);
                    if (headerText.getPosition() == 1) {
                        tv_title.setText(headerText.getText());
                    }else if (headerText.getPosition() == 2) {
                        tv_desc.setText(headerText.getText());
                    }
                }


                sections = data.getSections();

                // Each section is routed by its position number to one fixed block of views, and
                // positions outside 1 to 6 are ignored. A repeated position overwrites the earlier
                // section's fields and adapter.
                for (int i = 0; i < sections.size(); i++) {
                    final HomeResponse.HomeSection section = sections.get(i);
                    if (section.getPosition() == 1) {
                        hotSpecialId = section.getId()+"";
                        hotTitle =  section.getTitle();
                        tv_position_1_title.setText( section.getTitle());
                        tv_position_1_des.setText(""+ section.getDescription());
                        ImageLoader.load(iv_spe_1, ""+ section.getImageUrl());
                    } else if (section.getPosition() == 2) {
                        citySpecialId = section.getId()+"";
                        citySpecialTitle = section.getTitle();
                        tv_position_2_title.setText( section.getTitle());
                        tv_position_2_des.setText(""+ section.getDescription());
                        ImageLoader.load(iv_spe_2, ""+ section.getImageUrl());
                    } else if (section.getPosition() == 3) {
                        tourismSpecialId =section.getId()+"";
                        tourismSpecialTitle =  section.getTitle();
                        tv_position_3_title.setText( section.getTitle());
                        //热门事件
                        final List<HomeResponse.HomeSection.SectionItem> items = section.getItems();
                        // The listener uses the final items list captured from this section. A tap
                        // opens the detail screen with the tapped item's id as text and its type.
                        hotAdapter = new HotEventAdapter(getActivity(), items , new HotEventAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                FragmentNavigator.start(getActivity(), BusinessEventDetailFragment.newInstance(items.get(position).getId()+"", items.get(position).getType()), 3);
                            }
                        });
                        // Every section list scrolls horizontally, and each reply gives it a new
                        // layout manager and adapter.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rv_hot.setLayoutManager(mLayoutManager);
                        rv_hot.setAdapter(hotAdapter);
                    } else if (section.getPosition() == 4) {
                        cityTagId = section.getId()+"";
                        cityTitle = section.getTitle();
                        tv_position_4_title.setText( section.getTitle());
                        //熱門城市
                        final List<HomeResponse.HomeSection.SectionItem> items = section.getItems();
                        // A tap opens CityEventFragment with cityTagId, read at tap time, plus the
                        // tapped item's city id and city name. These become the tag id, city id
                        // and title that CityEventFragment reads from its arguments.
                        cityAdapter = new CityAdapter(getActivity(), items , new CityAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                FragmentNavigator.start(getActivity(), CityEventFragment.newInstance(cityTagId, ""+ items.get(position).getCityId(), items.get(position).getCityName()), 2);
                            }
                        });
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rev_selete_city.setLayoutManager(mLayoutManager);
                        rev_selete_city.setAdapter(cityAdapter);
                    } else if (section.getPosition() == 5) {
                        liveId = section.getId()+"";
                        experienceTitle = section.getTitle();
                        tv_position_5_title.setText(section.getTitle());
                        final List<HomeResponse.HomeSection.SectionItem> items = section.getItems();
                        experienceAdapter = new ExperienceAdapter(getActivity(), items , new ExperienceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                FragmentNavigator.start(getActivity(), BusinessEventDetailFragment.newInstance(items.get(position).getId()+"",items.get(position).getType()), 3);
                            }
                        });
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rv_experience.setLayoutManager(mLayoutManager);
                        rv_experience.setAdapter(experienceAdapter);
                    } else if (section.getPosition() == 6) {
                        routeTagId = section.getId()+"";
                        tourismTitle = section.getTitle();
                        tv_position_6_title.setText( section.getTitle());
                        final List<HomeResponse.HomeSection.SectionItem> items = section.getItems();
                        tourismAdapter = new TourismAdapter(getActivity(), items , new TourismAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Selecting an item marks it in tourismAdapter and swaps that
                                // item's routes into tourismSubAdapter. The field is read at tap
                                // time, so the sub adapter from the latest reply is the one
                                // updated.
                                tourismAdapter.setSelectedPosition(position);
                                tourismSubAdapter.setData(items.get(position).getRoutes());
                            }
                        });
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rev_tourism.setLayoutManager(mLayoutManager);
                        rev_tourism.setAdapter(tourismAdapter);
                        // The route list starts with the first item's routes. When the section has
                        // no items, this reply neither creates nor attaches a sub adapter.
                        if (items.size() > 0){
                            tourismSubAdapter = new TourismSubAdapter(getActivity(), items.get(0).getRoutes() , new TourismSubAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
                            mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_tourism.setLayoutManager(mLayoutManager2);
                            rv_tourism.setAdapter(tourismSubAdapter);
                        }
                    }
                }

            }
        });
    }

    private void initScrollListener(){
        //获得顶部图片高度后，设置滚动监听
        fl_branch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so this runs a single time. The header height is
                // known only after layout, which is why the scroll listener is attached here and
                // not in onCreateView.
                fl_branch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // This is the header height minus the dp2px result for the status bar height. For
                // example, a 600 px header and a dp2px result of 72 give a threshold of 528.
                scrollThreshold = fl_branch.getHeight() - BannerView.dp2px(getContext(), SystemUtils.getStatusBarHeight(getContext()));
                scrollView.setScrollViewListener(ExploreMainFragment.this);
            }
        });

    }

    @Override
    public void onScroll(BusinessScrollView scrollView, int x, int y, int oldX, int oldY) {
        // There are three bands of y. At or above the top, the bar and search text are fully
        // transparent. Within the threshold, both fade in together. Past it, the bar is opaque
        // white, the text alpha reaches 140 and the divider is shown.
        if (y <= 0) {   //设置标题的背景颜色
            fl_search.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            tv_search.setTextColor(Color.argb((int) 0, 0, 0, 0));
            divider.setVisibility(View.GONE);
        } else if (y > 0 && y <= scrollThreshold) { //滑动距离小于图片的高度时，颜色会渐变
            // With a threshold of 400, y = 100 gives scale 0.25, background alpha 63 and text
            // alpha 35, while y = 400 gives 255 and 140, the same values as the final branch. With
            // a threshold of 0 or below, every positive y falls to the final branch, so this
            // division never divides by zero.
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            fl_search.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            float searchColor = (140 * scale);
            tv_search.setTextColor(Color.argb((int) searchColor, 0, 0, 0));
            divider.setVisibility(View.GONE);
        } else {    //滑动到顶部了
            fl_search.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            tv_search.setTextColor(Color.argb((int) 140, 0, 0, 0));
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When an EventRefreshEvent is delivered on the main thread, the whole home reply is requested
     * again, just as a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(EventRefreshEvent event){
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comment settings are fetched only while the main activity's current fragment is a
        // HomeTabFragment, and the reply is stored in SessionManager.
        if (getMainActivity().getCurrentFragment() instanceof HomeTabFragment) {
            ApiClient.getInstance().getCommentSettings(new ApiCallback<ArrayList<CommentSettings>>(getHostActivity()) {
                @Override
                public void onSuccess(ArrayList<CommentSettings> data) {
                    SessionManager.setCommentSettings(data);
                }
            }, FragmentNavigator.REQUEST_TYPE);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Emptied together with the view so the next view's first reply builds a new carousel.
        banners.clear();
    }
}
