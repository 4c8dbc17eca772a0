/*
 * Lists the events for one tag, city and module as a paged list inside a refresh layout.
 * onCreateView reads the three ids from the arguments, wires the two refresh-layout callbacks and
 * requests the first page. Each callback changes page and calls loadData. Its reply either
 * replaces or extends items and then creates or updates the single CityEventAdapter. The fields
 * items, page and adapter are the state these steps share.
 */
package com.evrarix.ui.main.features.explore.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evrarix.R;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;
import com.evrarix.base.BaseFragment;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.remote.bean.explore.EventListResponse;
import com.evrarix.ui.main.features.explore.main.adapter.CityEventAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityEventItemFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rev_event)
    RecyclerView rev_event;

    List<EventListResponse.EventItem> items =new ArrayList<>();

    CityEventAdapter adapter;

    String tagId;
    String cityId;
    String moduleId;
    /**
     * This is a 1-based page number sent with each request. The refresh callback resets it to 1,
     * and the callback passed to a raises it by one before loading.
     */
    int page =1;

    public static Fragment newInstance(String tagId, String cityId, String moduleId){
        CityEventItemFragment fragment=new CityEventItemFragment();
        Bundle bundle=new Bundle();
        bundle.putString("tag_id", tagId);
        bundle.putString("city_id", cityId);
        bundle.putString("module_id", moduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_city_event_page, container, false);
        unbinder=ButterKnife.bind(this, view);
        tagId=getArguments().getString("tag_id");
        cityId=getArguments().getString("city_id");
        moduleId=getArguments().getString("module_id");
        initRefresh();
        loadData();
        return view;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // It is reset before loadData so the reply is handled as a first page and replaces
                // the list instead of being appended.
                page = 1;
                refreshlayout.f(true);
                loadData();
                refreshlayout.e(500);
            }
        });
        refreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {
                // It is increased before loadData, so the request asks for the next page. For
                // example, after pages 1 and 2 have loaded this sends 3, and the reply is appended
                // to items.
                page++;
                loadData();
                refreshlayout.d(500);
            }
        });
    }

    /**
     * The request sends the current page, and onSuccess uses that requested page when the reply
     * arrives to choose between replace and append.
     */
    private void loadData(){
        final int requestedPage = page;
        ApiClient.getInstance().getCityEvents(new ApiCallback<EventListResponse>(getHostActivity()) {
            @Override
            public void onSuccess(EventListResponse data) {
                List<EventListResponse.EventItem> list = data.getList();
                // On the first page the held list is swapped for the response list itself, or for
                // an empty list when the reply has none. On later pages a null reply adds nothing.
                if (requestedPage == 1) {
                    items.clear();
                    items = list != null ? list : new ArrayList<EventListResponse.EventItem>();
                }else {
                    if (list != null) {
                        items.addAll(list);
                    }
                }
                // The adapter, layout manager and click listener are created once, on the first
                // successful reply. Later replies only hand over the current items list and
                // redraw.
                if (adapter== null) {
                    adapter = new CityEventAdapter(getActivity(), items , new CityEventAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // This reads the items field at tap time, so it indexes the same list
                            // last given to the adapter, even after a first-page reply has
                            // reassigned the field.
                            FragmentNavigator.start(getActivity(), BusinessEventDetailFragment.newInstance(""+items.get(position).getId(),items.get(position).getType()),3);
                        }
                    });
                    rev_event.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_event.setAdapter(adapter);
                }else {
                    adapter.setData(items);
                    adapter.notifyDataSetChanged();
                }

                // A null list, or one shorter than ApiClient.PAGE_SIZE, counts as the last page.
                // For example, a reply of 3 items when the page size is larger leads to b(false).
                if (list == null || list.size() < ApiClient.PAGE_SIZE) {
                    refreshLayout.b(false);
                }
            }
        }, tagId, cityId, moduleId, page);
    }




}
