/*
 * Shows a paged list of activities for one tag and city. The city is picked from a horizontal bar
 * or from a grid that opens over the list. onCreateView reads the tag and starting city, wires
 * refresh and load-more, starts the first load and fetches the cities. Both city lists share one
 * list of cities headed by an added "all" entry, and a pick in either updates the selection in
 * both, resets to page 1 and reloads. loadActivities keeps the same page and serial rules, so a
 * reply overtaken by a later first-page load is dropped.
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
import com.ixrivel.ui.main.features.explore.main.adapter.RouteAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.RouteCityBarAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.RouteCityGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class RouteListFragment extends BaseFragment{
    @BindView(R.id.rev_route)
    RecyclerView rev_route;
    @BindView(R.id.rev_tourism)
    RecyclerView rev_tourism;
    @BindView(R.id.rev_tourism2)
    RecyclerView rev_tourism2;
    @BindView(R.id.tv_show_city)
    ImageView tv_show_city;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.fl_tourism2)
    FrameLayout fl_tourism2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    RouteCityBarAdapter routeCityBarAdapter;
    RouteCityGridAdapter routeCityGridAdapter;

    /**
     * Starts as the city id given to newInstance and is replaced by each city pick; the added
     * first entry sets it to an empty string.
     */
    String cityId;
    String tagId;
    Unbinder unbinder;
    /**
     * Page to request next, counted from 1; reset by refresh and city picks, raised by each
     * load-more.
     */
    int page=1;
    /**
     * Bumped whenever a first-page load starts, so responses to earlier requests are ignored.
     */
    int requestSerial;
    RouteAdapter routeAdapter;
    /**
     * Rows on screen and the list item clicks read from; a first-page reply swaps in the reply's
     * own list, and later pages are appended.
     */
    List<ActivityListBean.ActivitiesListBean> activities=new ArrayList<>();

    /**
     * Stores the tag and the starting city under the keys that onCreateView reads back.
     */
    public static Fragment newInstance(String tagId,String cityId){
        RouteListFragment fragment=new RouteListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("tag_id",tagId);
        bundle.putString("city_id",cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_route_list,container,false);
        unbinder= ButterKnife.bind(this,view);
        tagId=getArguments().getString("tag_id");
        cityId=getArguments().getString("city_id");
        setupRefresh();
        loadActivities();
        setupCityFilter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Turns load-more back on, since a short last page may have switched it off, and
                // closes the indicator after 500 ms.
                page=1;
                refreshlayout.setEnableLoadMore(true);
                loadActivities();
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before loading, so the request asks for the next page.
                page++;
                loadActivities();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Requests the current page for tagId and cityId. The handler uses the page that was sent,
     * and drops a reply that a later first-page load has overtaken.
     */
    private void loadActivities() {
        // Copied because page may move on before the reply comes; a reply to page 2 must still be
        // appended even if page has since reached 3.
        final int requestPage=page;
        if (requestPage==1) {
            // Only first-page loads get a new serial. After a refresh or city pick moves it from 1
            // to 2, every reply still tagged 1, load-more ones included, fails the check below.
            requestSerial++;
        }
        final int serial=requestSerial;
        APIManager.getInstance().getActivityList(new BaseCallback(baseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Also ignores replies that come after onDestroyView, when the bound views are
                // null.
                if (serial!=requestSerial || getView()==null) return;
                ActivityListBean activityListBean=(ActivityListBean)data;
                showActivities(activityListBean);
            }

            private void showActivities(ActivityListBean activityListBean) {
                List<ActivityListBean.ActivitiesListBean> datas=activityListBean.getActivities_list();
                // A first page as sent scrolls back to the top, replaces the rows, and shows the
                // empty view when nothing came back.
                if (requestPage==1){
                    rev_route.scrollToPosition(0);
                    activities.clear();
                    // A null list becomes an empty one, so later appends and the adapter never get
                    // null.
                    activities=datas!=null?datas:new ArrayList<ActivityListBean.ActivitiesListBean>();
                    if (datas==null||datas.size()==0){
                        ll_nodata.setVisibility(View.VISIBLE);
                    }else {
                        ll_nodata.setVisibility(View.GONE);
                    }
                }else {
                    if (datas!=null){
                        activities.addAll(datas);
                    }
                }
                // The adapter is created on the first reply that gets here; after that updateData
                // receives the current list, which may be a new object.
                if (routeAdapter==null){
                    routeAdapter=new RouteAdapter(getActivity(), activities, new RouteAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads activities at click time, so the row matches the list the
                            // latest reply left there.
                            FragmentNavigator.navigate(getActivity(), BusinessEventDetailFragment.newInstance(activities.get(position).getId()+"",activities.get(position).getPoster_url()), 3);
                        }
                    });
                    rev_route.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_route.setAdapter(routeAdapter);
                }else {
                    routeAdapter.updateData(activities);
                    routeAdapter.notifyDataSetChanged();
                }
                // A missing list or one shorter than APIManager.counts ends paging until a refresh
                // or city pick turns load-more back on.
                if (datas==null||datas.size()<APIManager.counts){
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        },tagId,cityId,"",page);
    }

    private void setupCityFilter() {
        tv_show_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens or closes the city grid and swaps the arrow icon to match; other
                // visibilities are left unchanged.
                if (fl_tourism2.getVisibility()==View.GONE){
                    fl_tourism2.setVisibility(View.VISIBLE);
                    tv_show_city.setImageResource(R.drawable.arrow_san_up_blue);
                }else if (fl_tourism2.getVisibility()==View.VISIBLE){
                    fl_tourism2.setVisibility(View.GONE);
                    tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
                }
            }
        });
        // Tapping the frame around the grid closes it and keeps the current city.
        fl_tourism2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_tourism2.setVisibility(View.GONE);
                tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
            }
        });
        APIManager.getInstance().getCityList(new BaseCallback(baseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Skips the reply once the view is destroyed, since the bound lists are then null.
                if (getView()==null) return;
                final ArrayList<CityListBean> cities=(ArrayList<CityListBean>)data;
                // Adds an entry with an empty city id and the "all" label at index 0 of the
                // fetched list, so each real city moves up one position in both adapters.
                CityListBean cityListBean=new CityListBean();
                cityListBean.setCity_id("");
                cityListBean.setName(getString(R.string.business_all));
                cities.add(0,cityListBean);
                routeCityBarAdapter=new RouteCityBarAdapter(getActivity(), cities, new RouteCityBarAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Both adapters index the same cities list, so the grid scrolls to the
                        // same position and both mark it as selected.
                        rev_tourism2.scrollToPosition(position);
                        routeCityGridAdapter.setSelectedPosition(position);
                        routeCityBarAdapter.setSelectedPosition(position);
                        page=1;
                        refreshLayout.setEnableLoadMore(true);
                        // Called with no refresh gesture running; it uses the same 500 ms delay as
                        // a refresh.
                        refreshLayout.finishRefresh(500);
                        fl_tourism2.setVisibility(View.GONE);
                        tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
                        // Must be set before loadActivities, which reads cityId when it builds the
                        // request.
                        cityId=cities.get(position).getCity_id()+"";
                        loadActivities();
                    }
                });
                // The bar scrolls sideways, one city after another.
                LinearLayoutManager manager= new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rev_tourism.setLayoutManager(manager);
                rev_tourism.setAdapter(routeCityBarAdapter);

                routeCityGridAdapter=new RouteCityGridAdapter(getActivity(), cities, new RouteCityGridAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Mirrors the bar's handler with the roles swapped, so the bar follows a
                        // pick made in the grid.
                        rev_tourism.scrollToPosition(position);
                        routeCityBarAdapter.setSelectedPosition(position);
                        routeCityGridAdapter.setSelectedPosition(position);
                        page=1;
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishRefresh(500);
                        fl_tourism2.setVisibility(View.GONE);
                        tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
                        cityId=cities.get(position).getCity_id()+"";
                        loadActivities();
                    }
                });

                // Four cities to a row in the grid.
                rev_tourism2.setLayoutManager(new GridLayoutManager(getContext(),4));
                rev_tourism2.setAdapter(routeCityGridAdapter);
            }
        });

    }

}
