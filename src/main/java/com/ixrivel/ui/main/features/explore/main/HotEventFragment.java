/*
 * Shows a paged list of activities for one tag, filtered by an optional city picked from a grid
 * that drops down over the list. onCreateView reads the tag and title arguments, starts the first
 * load, fetches the city list and wires pull-to-refresh and load-more. Refresh, load-more and city
 * picks all change the shared page and cityId fields and then call loadActivities. Its callback
 * either replaces or extends the activities list and feeds it to one adapter, which is created on
 * the first reply. requestSerial ties each reply to the latest first-page load, so a reply that a
 * later first-page load has overtaken is dropped.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.response.newBean.ActivityListBean;
import com.ixrivel.model.api.CityListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;
import com.ixrivel.ui.main.features.explore.main.adapter.HotCityAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.HotEventActivityAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotEventFragment extends BaseFragment{
    @BindView(R.id.rev_hot_city)
    RecyclerView rev_hot_city;
    @BindView(R.id.rev_hot_event)
    RecyclerView rev_hot_event;
    @BindView(R.id.ll_selete_city)
    LinearLayout ll_selete_city;
    @BindView(R.id.tv_selete_city)
    TextView tv_selete_city;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.fl_hot_city)
    FrameLayout fl_hot_city;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until a city is picked in the grid; after that it holds the picked city's id as text
     * and is sent with every later request.
     */
    String cityId;
    String tagId;
    String title;
    /**
     * Page to request next, counted from 1; refresh and a city pick set it back to 1, and each
     * load-more raises it by one.
     */
    int page=1;
    /**
     * Bumped whenever a first-page load starts, so responses to earlier requests are ignored.
     */
    int requestSerial;
    Unbinder unbinder;
    HotCityAdapter hotCityAdapter;
    HotEventActivityAdapter hotEventAdapter;
    /**
     * Rows on screen, and the list the item click reads from; a first-page reply replaces this
     * reference with the reply's own list, and later pages are appended to it.
     */
    List<ActivityListBean.ActivitiesListBean> activities=new ArrayList<>();

    /**
     * Puts the tag id and title into the arguments bundle, which onCreateView reads back under the
     * same keys.
     */
    public static Fragment newInstance(String tagId,String title){
        HotEventFragment fragment=new HotEventFragment();
        Bundle bundle=new Bundle();
        bundle.putString("tag_id",tagId);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_hot_event,container,false);
        unbinder= ButterKnife.bind(this,view);
        // Relies on the arguments bundle written by newInstance; a missing key reads back as null.
        tagId=getArguments().getString("tag_id");
        title=getArguments().getString("title");
        tv_name.setText(title);
        loadActivities();
        setupCityFilter();
        setupRefresh();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Requests the current page for tagId and cityId. The handler uses the page that was sent,
     * and drops a reply that a later first-page load has overtaken.
     */
    private void loadActivities() {
        // The page is copied now because page can change again before the reply comes; two
        // load-mores in a row leave page at 3, yet the first reply must still be handled as page
        // 2.
        final int requestPage=page;
        if (requestPage==1) {
            // Only first-page loads start a new serial, and load-more requests share the current
            // one. So once a refresh or city pick follows, their replies are dropped too: if
            // serial is 1 and a refresh makes it 2, a late reply tagged 1 fails the check below.
            requestSerial++;
        }
        final int serial=requestSerial;
        APIManager.getInstance().getActivityList(new BaseCallback(baseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // getView() is null once the view is destroyed, and unbind has then set the bound
                // views to null, so the reply is ignored.
                if (serial!=requestSerial || getView()==null) return;
                ActivityListBean activityListBean=(ActivityListBean)data;
                showActivities(activityListBean);
            }

            private void showActivities(ActivityListBean activityListBean) {
                List<ActivityListBean.ActivitiesListBean> datas=activityListBean.getActivities_list();
                // First page (as sent): back to the top, and the empty view is shown when nothing
                // came back.
                if (requestPage==1){
                    rev_hot_event.scrollToPosition(0);
                    activities.clear();
                    // A null reply list becomes a fresh empty list, so later appends and the
                    // adapter never get null.
                    activities=datas!=null?datas:new ArrayList<ActivityListBean.ActivitiesListBean>();
                    if (datas==null||datas.size()==0){
                        ll_nodata.setVisibility(View.VISIBLE);
                    }else {
                        ll_nodata.setVisibility(View.GONE);
                    }
                }else {
                    // Later pages are appended; a null list adds nothing and keeps the earlier
                    // rows.
                    if (datas!=null){
                        activities.addAll(datas);
                    }
                }
                // The adapter and layout manager are created once, on the first reply that gets
                // this far. Later replies hand the current list to updateData, because activities
                // may by then be a different list object.
                if (hotEventAdapter==null){
                    hotEventAdapter=new HotEventActivityAdapter(getActivity(), activities, new HotEventActivityAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads from activities at click time, so the id and poster come from
                            // whatever list the latest reply left there; the id is turned into
                            // text by concatenation.
                            FragmentNavigator.navigate(getActivity(), BusinessEventDetailFragment.newInstance(activities.get(position).getId()+"",activities.get(position).getPoster_url()), 3);
                        }
                    });
                    rev_hot_event.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_hot_event.setAdapter(hotEventAdapter);
                }else {
                    hotEventAdapter.updateData(activities);
                    hotEventAdapter.notifyDataSetChanged();
                }

                // A reply with no list, or with fewer rows than APIManager.counts, is taken as the
                // last page and load-more is switched off; only refresh and a city pick switch it
                // back on.
                if (datas==null||datas.size()<APIManager.counts){
                    refreshLayout.setEnableLoadMore(false);
                }
            }

        },tagId,cityId,"",page);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to the first page and turns load-more back on before loading, since the
                // last page may have switched it off.
                page=1;
                refreshlayout.setEnableLoadMore(true);
                loadActivities();
                // The refresh indicator closes after a 500 ms delay, whether or not the reply has
                // come back.
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before loading, so loadActivities sends the next page; the indicator
                // again closes after 500 ms, whenever the reply arrives.
                page++;
                loadActivities();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void setupCityFilter() {
        ll_selete_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the city grid and flips the arrow to match; any other visibility, such
                // as INVISIBLE, is left as it is.
                if (fl_hot_city.getVisibility()==View.GONE){
                    fl_hot_city.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.arrow_san_up);
                }else if (fl_hot_city.getVisibility()==View.VISIBLE){
                    fl_hot_city.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.drawable.arrow_san_down);
                }
            }
        });
        // Tapping the frame around the grid closes it without changing the city.
        fl_hot_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_hot_city.setVisibility(View.GONE);
                iv_arrow.setImageResource(R.drawable.arrow_san_down);
            }
        });
        APIManager.getInstance().getCityList(new BaseCallback(baseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Same guard as the activity reply: the bound lists are null once the view is
                // gone.
                if (getView()==null) return;
                final ArrayList<CityListBean> cities=(ArrayList<CityListBean>)data;
                hotCityAdapter=new HotCityAdapter(getActivity(), cities, new HotCityAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        hotCityAdapter.setSelectedPosition(position);
                        tv_selete_city.setText(cities.get(position).getName());
                        fl_hot_city.setVisibility(View.GONE);
                        iv_arrow.setImageResource(R.drawable.arrow_san_down);
                        // A city pick restarts from page 1 with load-more turned back on, as a
                        // refresh does.
                        page=1;
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishRefresh(500);
                        // cityId must be set before loadActivities, which reads it when it builds
                        // the request.
                        cityId=cities.get(position).getCity_id()+"";
                        loadActivities();
                    }
                });
                // Cities are laid out four to a row.
                rev_hot_city.setLayoutManager(new GridLayoutManager(getContext(),4));
                rev_hot_city.setAdapter(hotCityAdapter);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why both reply handlers check getView() first.
        unbinder.unbind();
    }
}
