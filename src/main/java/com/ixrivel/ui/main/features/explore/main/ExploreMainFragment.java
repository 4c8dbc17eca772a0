/*
 * Builds the explore home screen. On view creation it fills in a default currency, requests the
 * explore data and wires pull-to-refresh. Each response is spread by position_order into a banner,
 * two headings, two featured cards and several horizontal lists, and the ids and names it captures
 * later drive navigation in onViewClick. The same load runs again, without the loading indicator,
 * on pull-to-refresh and whenever an ExploreMainEvent is posted. Scrolling fades the search bar in
 * over the banner once the banner's height is known. The fragment also probes whether Google
 * services are usable, and on resume, while the main tab is on top, it refreshes the cached
 * reaction list.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.model.api.EcploreMainBean;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.model.api.response.newBean.event.ExploreMainEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.tab.MainTabFragment;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;
import com.ixrivel.ui.main.features.business.ObservableScrollView;
import com.ixrivel.ui.main.features.explore.main.adapter.CityAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.ExperienceAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.HotEventAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.TourismCityAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.TourismTabAdapter;

import io.rong.imkit.utils.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreMainFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.iv_branch)
    Gradient iv_branch;
    @BindView(R.id.rev_selete_city)
    RecyclerView rev_selete_city;
    @BindView(R.id.rev_tourism)
    RecyclerView rev_tourism;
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
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv_experience)
    RecyclerView rv_experience;
    @BindView(R.id.rv_tourism)
    RecyclerView rv_tourism;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.fl_branch)
    FrameLayout fl_branch;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Latest explore_list from the server, replaced on every successful load.
     */
    List<EcploreMainBean.ExploreListBean> exploreList;
    HotEventAdapter hotAdapter;
    CityAdapter cityAdapter;
    ExperienceAdapter experienceAdapter;
    TourismCityAdapter tourismCityAdapter;
    TourismTabAdapter tourismAdapter;
    /**
     * Banner entries. The list is emptied in onDestroyView, so only the first load for each
     * created view builds banner images.
     */
    List<EcploreMainBean.UrlListBean> urlList = new ArrayList<>();
    /**
     * Ids and names captured from explore entries by position_order: 1 spe1, 2 spe2, 3 hot, 4
     * city, 5 live, 6 tourism. Each stays null until a response carries that order; onViewClick
     * and the list click handlers read them.
     */
    String spe1Id, spe2Id, hotId, cityId, liveId, tourismId;
    String spe1Name, spe2Name, hotName, cityName, liveName, tourismName;
    /**
     * Scroll distance in pixels over which the search bar fades from transparent to opaque. It is
     * computed once from the banner frame's laid-out height.
     */
    private int scrollThreshold;

    public static ExploreMainFragment newInstance() {
        return new ExploreMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_main_events, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A currency is chosen only when none is stored: a simplified Chinese locale gets "rmb"
        // and any other locale gets "HK". An existing choice is never overwritten here.
        if (TextUtils.isEmpty(UserSession.getCurrency())) {
            if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                UserSession.setCurrency("rmb");
            } else {
                UserSession.setCurrency("HK");
            }
        }
        // The first load shows the loading indicator; later reloads pass false.
        loadExploreData(true);
        // Registered before the first layout pass, so the threshold can be read from the measured
        // banner height.
        initScrollThreshold();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout pullToUpdate) {
                // The refresh indicator closes after 500 ms on its own, regardless of when the
                // reload below completes.
                pullToUpdate.finishRefresh(500);
                loadExploreData(false);
            }
        });
        checkGoogleAvailability();
        return view;
    }

    /**
     * Each tap opens a screen using the id and name captured by the last load. Before any response
     * arrives, these fields are still null and are passed on as null.
     */
    @OnClick({R.id.ll_search, R.id.ll_tourism, R.id.ll_selete_city, R.id.iv_spe_2, R.id.iv_spe_1, R.id.ll_hot, R.id.ll_live})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                FragmentNavigator.navigate(getActivity(), SearchFragment.newInstance(), 2);
                break;
            case R.id.ll_tourism:
                // The route list opens with the tourism entry's id and an empty second argument.
                FragmentNavigator.navigate(getActivity(), RouteListFragment.newInstance(tourismId, ""), 2);
                break;
            case R.id.ll_selete_city:
                FragmentNavigator.navigate(getActivity(), SearchCityFragment.newInstance(cityId), 2);
                break;
            case R.id.iv_spe_2:
                FragmentNavigator.navigate(getActivity(), HotEventFragment.newInstance(spe2Id, spe2Name), 2);
                break;
            case R.id.iv_spe_1:
                FragmentNavigator.navigate(getActivity(), HotEventFragment.newInstance(spe1Id, spe1Name), 2);
                break;
            case R.id.ll_hot:
                FragmentNavigator.navigate(getActivity(), HotEventFragment.newInstance(hotId, hotName), 2);
                break;
            case R.id.ll_live:
                FragmentNavigator.navigate(getActivity(), HotEventFragment.newInstance(liveId, liveName), 2);
                break;
        }
    }

    /**
     * Requests the explore data and applies it in onExploreLoaded; showLoading is passed straight
     * through to the request.
     */
    private void loadExploreData(boolean showLoading) {
        APIManager.getInstance().getExploreMainData(new BaseCallback(getAttachedActivity()) {
            @Override
            public void onAPISuccess(Object response) {
                onExploreLoaded((EcploreMainBean) response);
            }

            public void onExploreLoaded(EcploreMainBean response) {
                // Contact numbers are stored globally before the view check, so they still update
                // when the response arrives after the view is gone.
                AppConstants.cnPhone = response.getCn_phone();
                AppConstants.hkPhone = response.getHk_phone();
                // The views are unbound once the view is destroyed.
                if (tv_title == null) return;
                // The banner images are only built on the first load of each view
                if (urlList.size() == 0) {
                    // One banner ImageView is created per url entry, in server order, and all are
                    // handed to the banner widget in a single call. An empty list leaves the
                    // banner untouched.
                    urlList.addAll(response.getUrl_list());
                    List<ImageView> views = new ArrayList<>();
                    for (int i = 0; i < urlList.size(); i++) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.load(imageView, urlList.get(i).getBackground_url());
                        views.add(imageView);
                    }
                    if (views.size() != 0) iv_branch.setImageViews(views);
                }

                // Only titles with position_order 1 and 2 are used, for the heading and its
                // description. If several titles share an order, the last one wins.
                List<EcploreMainBean.TitleBean> titleList = response.getTitle();
                for (int i = 0; i < titleList.size(); i++) {
                    EcploreMainBean.TitleBean title = titleList.get(i);
                    if (title.getPosition_order() == 1) {
                        tv_title.setText(title.getTitle());
                    } else if (title.getPosition_order() == 2) {
                        tv_desc.setText(title.getTitle());
                    }
                }
                exploreList = response.getExplore_list();
                // Each entry is routed by position_order to its slot. Orders outside 1 to 6 are
                // ignored, and a repeated order overwrites the earlier one. Every reload builds
                // fresh adapters, so the lists are replaced rather than merged.
                for (int i = 0; i < exploreList.size(); i++) {
                    EcploreMainBean.ExploreListBean exploreBean = exploreList.get(i);
                    if (exploreBean.getPosition_order() == 1) {
                        spe1Id = exploreBean.getId() + "";
                        spe1Name = exploreBean.getName();
                        tv_position_1_title.setText(exploreBean.getName());
                        // Concatenating with "" turns the tag into a string; a null tag becomes
                        // the text "null" instead of throwing. The poster url is built the same
                        // way.
                        tv_position_1_des.setText(exploreBean.getDescription_tag() + "");
                        ImageLoader.load(iv_spe_1, exploreBean.getPoster_url() + "");
                    } else if (exploreBean.getPosition_order() == 2) {
                        spe2Id = exploreBean.getId() + "";
                        spe2Name = exploreBean.getName();
                        tv_position_2_title.setText(exploreBean.getName());
                        tv_position_2_des.setText(exploreBean.getDescription_tag() + "");
                        ImageLoader.load(iv_spe_2, exploreBean.getPoster_url() + "");
                    } else if (exploreBean.getPosition_order() == 3) {
                        hotId = exploreBean.getId() + "";
                        hotName = exploreBean.getName();
                        tv_position_3_title.setText(exploreBean.getName());
                        List<ValueBean> values = exploreBean.getValue();
                        // The click handler indexes into this response's values list, the same
                        // list the adapter shows, and opens that event's detail screen.
                        hotAdapter = new HotEventAdapter(getActivity(), values, new HotEventAdapter.OnHotEventClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                FragmentNavigator.navigate(getActivity(), BusinessEventDetailFragment.newInstance(values.get(position).getId() + "", values.get(position).getPoster_url()), 3);
                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        rv_hot.setLayoutManager(manager);
                        rv_hot.setAdapter(hotAdapter);
                    } else if (exploreBean.getPosition_order() == 4) {
                        cityId = exploreBean.getId() + "";
                        cityName = exploreBean.getName();
                        tv_position_4_title.setText(exploreBean.getName());
                        List<ValueBean> sValues = exploreBean.getValue();
                        cityAdapter = new CityAdapter(getActivity(), sValues, new CityAdapter.OnCityItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // cityId is read from the field at tap time, so it reflects the
                                // most recent load. The city id and name come from the list this
                                // adapter was built with.
                                FragmentNavigator.navigate(getActivity(), CityEventFragment.newInstance(cityId, sValues.get(position).getCity_id() + "", sValues.get(position).getName()), 2);
                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        rev_selete_city.setLayoutManager(manager);
                        rev_selete_city.setAdapter(cityAdapter);
                    } else if (exploreBean.getPosition_order() == 5) {
                        liveId = exploreBean.getId() + "";
                        liveName = exploreBean.getName();
                        tv_position_5_title.setText(exploreBean.getName());
                        List<ValueBean> values = exploreBean.getValue();
                        experienceAdapter = new ExperienceAdapter(getActivity(), values, new ExperienceAdapter.OnExperienceClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                FragmentNavigator.navigate(getActivity(), BusinessEventDetailFragment.newInstance(values.get(position).getId() + "", values.get(position).getPoster_url()), 3);
                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        rv_experience.setLayoutManager(manager);
                        rv_experience.setAdapter(experienceAdapter);
                    } else if (exploreBean.getPosition_order() == 6) {
                        tourismId = exploreBean.getId() + "";
                        tourismName = exploreBean.getName();
                        tv_position_6_title.setText(exploreBean.getName());
                        List<ValueBean> values = exploreBean.getValue();
                        // A tab tap scrolls the city list back to its start, marks the tab as
                        // selected and swaps in that tab's activity cities. tourismCityAdapter
                        // exists by then, because it is created whenever there is at least one tab
                        // to tap.
                        tourismAdapter = new TourismTabAdapter(getActivity(), values, new TourismTabAdapter.OnTabClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                rv_tourism.scrollToPosition(0);
                                tourismAdapter.setSelectedPosition(position);
                                tourismCityAdapter.setData(values.get(position).getActivity_city_list());
                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(RecyclerView.HORIZONTAL);
                        rev_tourism.setLayoutManager(manager);
                        rev_tourism.setAdapter(tourismAdapter);

                        // The city list starts on the first tab's cities. With no tabs, it keeps
                        // whatever adapter it had before.
                        if (values.size() > 0) {
                            tourismCityAdapter = new TourismCityAdapter(getActivity(), values.get(0).getActivity_city_list(), new TourismCityAdapter.OnTourismCityClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                            LinearLayoutManager cityManager = new LinearLayoutManager(getContext());
                            cityManager.setOrientation(RecyclerView.HORIZONTAL);
                            rv_tourism.setLayoutManager(cityManager);
                            rv_tourism.setAdapter(tourismCityAdapter);
                        }
                    }
                }
            }
        }, showLoading);
    }

    /**
     * Waits for the banner frame to be laid out, reads its height once, then removes itself so
     * later layout passes do not recompute the threshold.
     */
    private void initScrollThreshold() {
        fl_branch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_branch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: a 600 px banner frame and a converted status-bar value of 72 give a
                // threshold of 528 px.
                scrollThreshold = fl_branch.getHeight() - Gradient.dpToPx(getContext(), SystemUtils.getStatusBarHeight(getContext()));
                // The scroll listener is attached only after the threshold is set, so onScrolled
                // never sees the unset value.
                scrollView.setScrollViewListener(ExploreMainFragment.this);
            }
        });
    }

    // Fades the search bar in while scrolling over the banner
    @Override
    public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // There are three bands. At the top (y of 0 or less), the bar is fully transparent. Past
        // the threshold, it is opaque white with 140-alpha black text and the divider shown. In
        // between, both alphas grow linearly. Example with a threshold of 400: y = 100 gives scale
        // 0.25, background alpha 63 and text alpha 35. A threshold of zero or below skips the
        // middle band, so there is no division by zero.
        if (y <= 0) {
            fl_search.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_search.setTextColor(Color.argb(0, 0, 0, 0));
            divider.setVisibility(View.GONE);
        } else if (y > 0 && y <= scrollThreshold) {
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            fl_search.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_search.setTextColor(Color.argb(((int) (scale * 140)), 0, 0, 0));
            divider.setVisibility(View.GONE);
        } else {
            fl_search.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_search.setTextColor(Color.argb(140, 0, 0, 0));
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(ExploreMainEvent event) {
        // Reloads without the loading indicator, on the main thread as ThreadMode.MAIN requires,
        // whenever an ExploreMainEvent is posted.
        loadExploreData(false);
    }

    // Checks whether Google can be reached and records if Google services are usable
    private void checkGoogleAvailability() {
        // The network probe starts only when Play services report success, updating or update
        // required. Any other result records nothing here and leaves the stored flag as it was.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getAttachedActivity());
        if (resultCode == ConnectionResult.SUCCESS
                || resultCode == ConnectionResult.SERVICE_UPDATING
                || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            Log.e("test_the_time","to google");
            // The request runs asynchronously on OkHttp's thread; a network failure records false.
            new OkHttpClient().newCall(new Request.Builder().url("https://www.google.com.hk").build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    GoogleServiceUtil.setGoogleAvailable(false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing first releases the connection; the status code can still be read
                    // from the response object afterwards.
                    response.close();
                    // Only a 200 combined with a fully successful Play services check records
                    // true. A reachable host with the updating or update-required result therefore
                    // ends up as false.
                    if (response.code() == 200) {
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getAttachedActivity()) == ConnectionResult.SUCCESS) {
                            GoogleServiceUtil.setGoogleAvailable(true);
                        } else {
                            GoogleServiceUtil.setGoogleAvailable(false);
                        }
                    } else {
                        GoogleServiceUtil.setGoogleAvailable(false);
                    }

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reactions are refreshed only when the navigation host's top fragment is the main tab, so
        // resuming under another screen does not fetch them.
        if (getNavigationHost().getTopFragment() instanceof MainTabFragment) {
            APIManager.getInstance().getReactionList(new BaseCallback(getAttachedActivity()) {
                @Override
                public void onAPISuccess(Object response) {
                    onReactionsLoaded((ArrayList<Reaction>) response);
                }

                public void onReactionsLoaded(ArrayList<Reaction> reactionList) {
                    // The fetched list replaces the reactions stored in the user session.
                    UserSession.setReactions(reactionList);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field; the tv_title null check in onExploreLoaded
        // relies on this to detect late responses.
        unbinder.unbind();
        // Emptying the banner list lets the next created view rebuild its banner images on its
        // first load.
        urlList.clear();
    }
}
