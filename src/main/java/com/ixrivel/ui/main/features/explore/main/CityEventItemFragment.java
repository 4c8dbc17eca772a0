/*
 * Shows the events for one city, tag and module in a list with pull-to-refresh and paging, plus a
 * locale-dependent message for when nothing comes back. onCreateView reads the four arguments,
 * sets the message, registers the refresh and load-more listeners and requests page 1. Each
 * request passes the current page to APIManager.getActivityList. The callback replaces the shared
 * list or adds to it, depending on the page it asked for, and creates the adapter only on the
 * first response.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.response.newBean.ActivityListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;
import com.ixrivel.ui.main.features.explore.main.adapter.ActivityListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CityEventItemFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rev_event)
    RecyclerView rev_event;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;


    ActivityListAdapter adapter;

    /**
     * Backing list for the adapter: replaced on page 1, added to on later pages, and indexed by
     * the item click listener.
     */
    List<ActivityListBean.ActivitiesListBean> activities = new ArrayList<>();

    /**
     * One-based page sent with each request; refresh sets it back to 1 and load-more raises it by
     * one before fetching.
     */
    int page = 1;

    String tagId, cityId,moduleId ,title;

    public static Fragment newInstance(String tagId, String cityId,String moduleId,String title) {
        CityEventItemFragment fragment = new CityEventItemFragment();
        Bundle args = new Bundle();
        args.putString("tag_id", tagId);
        args.putString("city_id", cityId);
        args.putString("module_id", moduleId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_city_event_page, container, false);
        unbinder = ButterKnife.bind(this, v);
        tagId = getArguments().getString("tag_id");
        cityId = getArguments().getString("city_id");
        moduleId = getArguments().getString("module_id");
        title = getArguments().getString("title");

        // Traditional and simplified Chinese each get their own messages, and every other locale
        // gets the English ones. A module id other than "1", "2" or "3" sets no text, so the
        // layout's own text stays.
        if (UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE)){
            if ("1".equals(moduleId)){
                //景點門票
                tv_nodata.setText(title+"的景點門票將在稍後推出。");
            }else if ("2".equals(moduleId)){
                // Only the module "2" messages go through Html.fromHtml, so their br and b tags
                // take effect.
                tv_nodata.setText(Html.fromHtml("如欲獲得"+title+"的深度旅遊的資訊 ，<br>請參考探索頁面內深度旅遊的<b>香港出發</b>。"));
            }else if ("3".equals(moduleId)){
                //特色體驗
                tv_nodata.setText(title+"的特色體驗將在稍後推出。");
            }
        }else if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)){
            if ("1".equals(moduleId)){
                //景點門票
                tv_nodata.setText(title+"的景点门票将在稍后推出");
            }else if ("2".equals(moduleId)){
                tv_nodata.setText(Html.fromHtml("如欲获得更多"+title+"深度旅游的资讯，<br>请参考探索页内其他地区出发到"+title+"的资讯"));
            }else if ("3".equals(moduleId)){
                //特色体验
                tv_nodata.setText(title+"的特色体验将在稍后推出。");
            }
        }else  {
            if ("1".equals(moduleId)){
                //景點門票
                tv_nodata.setText(title+"’s  Ticket(s)  of Attractions is coming soon.");
            }else if ("2".equals(moduleId)){
                tv_nodata.setText(Html.fromHtml("For more details about "+title+"’s In-Depth Tour, please refer to <b>Leaving from Hong Kong</b> of In-Depth Tour on Explore page."));
            }else if ("3".equals(moduleId)){
                //特色體驗
                tv_nodata.setText(title+"’s Special Experience is coming soon.");
            }
        }
        setupRefresh();
        loadActivities();
        return v;
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list, and load-more is
                // turned back on because an earlier short page may have switched it off.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                loadActivities();
                // The spinner closes after 500 ms without waiting for the request to answer.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, going from 1 to 2 sends a request for page 2, whose response is
                // appended.
                page++;
                loadActivities();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void loadActivities() {
        // Captured because another refresh or load-more can change page before this response
        // arrives, and the callback must know which page it answers.
        final int requestedPage = page;
        APIManager.getInstance().getActivityList(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                renderActivities((ActivityListBean) data);
            }

            public void renderActivities(ActivityListBean data) {
                List<ActivityListBean.ActivitiesListBean> activities_list = data.getActivities_list();
                // Only the first page decides whether the empty view shows. Later pages just
                // append and leave the empty view as it is. The page sent decides, not the current one.
                if (requestedPage == 1) {
                    activities.clear();
                    // keep a non-null list so later refreshes and load-more can use it
                    activities = activities_list != null ? activities_list : new ArrayList<ActivityListBean.ActivitiesListBean>();
                    if (activities_list==null||activities_list.size()==0){
                        ll_nodata.setVisibility(View.VISIBLE);
                    }else {
                        ll_nodata.setVisibility(View.GONE);
                    }
                } else {
                    // A null later page adds nothing, and the empty view stays as page 1 left it.
                    if (activities_list != null)
                    activities.addAll(activities_list);
                }
                // The first response creates the adapter and layout manager. Later responses only
                // pass the list again and redraw every row.
                if (adapter==null) {
                    adapter = new ActivityListAdapter(getActivity(), activities, new ActivityListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            FragmentNavigator.showFragment(getActivity(), BusinessEventDetailFragment.newInstance(activities.get(i).getId() + "", activities.get(i).getPoster_url()), 3);
                        }
                    });
                    rev_event.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_event.setAdapter(adapter);
                }else {
                    adapter.setData(activities);
                    adapter.notifyDataSetChanged();
                }
                // A short page ends paging. Fewer items than APIManager.counts, or a null list,
                // turns load-more off until the next refresh turns it back on. A full page leaves
                // it on.
                if (activities_list ==null || activities_list.size() < APIManager.counts) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }, tagId, cityId,moduleId,page);
    }
}
