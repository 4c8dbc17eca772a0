/*
 * Runs a keyword search for events with paging, and keeps a history of past queries that can be
 * tapped to search again. A search starts from the button, the keyboard action, a history entry or
 * pull-to-refresh, and each one resets page to 1 before loadSearchData sends the query text and
 * page. Load-more raises page and asks for the next page. The response either replaces or extends
 * the shared events list, feeds it to one reused adapter, turns load-more off once a short page
 * arrives, and toggles the empty-state view. History lives in UserSession as one joined string,
 * and the delete control clears it.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.SearchBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;
import com.ixrivel.ui.main.features.explore.main.adapter.EventAdapter;
import com.ixrivel.ui.main.features.explore.main.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.rev_search_history)
    RecyclerView rev_search_history;
    @BindView(R.id.rev_search_event)
    RecyclerView rev_search_event;
    @BindView(R.id.edt_seatch)
    EditText edt_seatch;
    @BindView(R.id.iv_to_search)
    ImageView iv_to_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_delete_history)
    TextView tv_delete_history;
    @BindView(R.id.fl_nodata)
    FrameLayout fl_nodata;

    /**
     * The page number starts at 1. A new search or refresh resets it to 1, and load-more
     * increments it. The response callback uses the value its request was sent with to decide
     * whether to replace or append.
     */
    int page = 1;
    /**
     * Created on the first response and reused afterwards, with its data swapped on each later
     * response.
     */
    HistoryAdapter historyAdapter;
    EventAdapter eventAdapter;
    Unbinder unbinder;
    /**
     * Holds every page loaded so far for the current query; a page-1 response replaces it and
     * later pages are appended.
     */
    List<SearchBean.ActivitiesListBean> events=new ArrayList<>();
    public static Fragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_search, container, false);
        unbinder = ButterKnife.bind(this, view);

        iv_to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostActivity().onBackPressed();
            }
        });
        // The refresh and editor listeners call into views bound just above, so this setup has to
        // follow ButterKnife.bind.
        initHistory();
        initRefresh();
        initSearchListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a response that arrives after this sees fl_nodata as null and is
        // ignored.
        unbinder.unbind();
    }

    private void search() {
        // A blank or whitespace-only query does nothing: no request goes out and no history is
        // written.
        if (!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
            hideKeyboard();
            page = 1;
            // Re-enabled because an earlier query may have turned load-more off when it reached
            // its last page.
            refreshLayout.setEnableLoadMore(true);
            loadSearchData();
            // Ends the refresh indicator after 500 ms, whether or not the response has arrived by
            // then.
            refreshLayout.finishRefresh(500);

            ll_search_history.setVisibility(View.GONE);
            // History entries are stored as one string joined by ",_,"
            UserSession.setSearchHistory(UserSession.getSearchHistory() + edt_seatch.getText().toString().trim() + ",_,");
            tv_delete_history.setVisibility(View.VISIBLE);
        }
    }

    private void initHistory() {
        // With no stored history the delete control starts hidden; search() shows it again after
        // the next query is saved.
        if ("".equals(UserSession.getSearchHistory())) {
            tv_delete_history.setVisibility(View.GONE);
        }
        historyAdapter = new HistoryAdapter(getContext(), new HistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(String data) {
                hideKeyboard();
                ll_search_history.setVisibility(View.GONE);
                edt_seatch.setText(data);
                // Runs the same request steps as search(), but the tapped entry is not added to
                // history again.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                loadSearchData();
            }
        });
        rev_search_history.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rev_search_history.setAdapter(historyAdapter);

        tv_delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing an empty string matches the emptiness check in initHistory, so the
                // delete control stays hidden on the next visit too.
                UserSession.setSearchHistory("");
                tv_delete_history.setVisibility(View.GONE);
                historyAdapter.clearHistory();
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The first listener reloads from page 1 and the second fetches the next page. Both only end
     * the pull while the query box is blank.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh with a blank query sends nothing and just ends the indicator at once.
                if (!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
                    page = 1;
                    refreshlayout.setEnableLoadMore(true);
                    loadSearchData();
                    refreshlayout.finishRefresh(500);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
                    // page is raised before the request, so loadSearchData sends and captures the
                    // new page number.
                    page++;
                    loadSearchData();
                    // Like the refresh case, the indicator is released after a fixed 500 ms rather
                    // than when data arrives.
                    refreshlayout.finishLoadMore(500);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    private void loadSearchData() {
        // Hidden while the request is in flight; showSearchResult decides whether to show it
        // again.
        fl_nodata.setVisibility(View.GONE);
        // Captured because page can change before the response comes back. Example: load-more has
        // sent page 3, then a new search sets page to 1, so when the page-3 response arrives 3 > 1
        // and it is dropped.
        final int requestPage = page;
        APIManager.getInstance().getSearchData(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Also drops responses that land after onDestroyView, since the bound views are
                // null by then.
                if (requestPage > page || fl_nodata == null) return;
                SearchBean bean = (SearchBean) data;
                showSearchResult(bean);
            }


            public void showSearchResult(SearchBean bean) {
                List<SearchBean.ActivitiesListBean> events=bean.getActivities_list();

                // Page 1 starts a fresh list: the old list is emptied, then the field points at
                // the response list, or at a new empty list when the response has none.
                if(requestPage==1){
                    SearchFragment.this.events.clear();
                    SearchFragment.this.events=events!=null?events:new ArrayList<SearchBean.ActivitiesListBean>();
                }else if(events!=null){
                    SearchFragment.this.events.addAll(events);
                }

                // The adapter is built once around the events field; later responses hand it the
                // field again, since a page-1 response may have replaced that list object.
                if (eventAdapter == null) {
                    eventAdapter = new EventAdapter(getActivity(), SearchFragment.this.events, new EventAdapter.OnEventClickListener() {
                        @Override
                        public void onEventClick(int position) {
                            // Reads the events field at click time so position matches the list
                            // the adapter was last given; the id is joined with "" to make it a
                            // String.
                            FragmentNavigator.startFragment(getActivity(),BusinessEventDetailFragment.newInstance(""+SearchFragment.this.events.get(position).getId(),SearchFragment.this.events.get(position).getPoster_url()),3);
                        }
                    });
                    rev_search_event.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_search_event.setAdapter(eventAdapter);
                } else {
                    eventAdapter.setData(SearchFragment.this.events);
                    eventAdapter.notifyDataSetChanged();
                }

                // A null page, or one with fewer entries than APIManager.counts, is taken as the
                // last page, so load-more is turned off until the next page-1 search turns it back
                // on.
                if (events==null||events.size()<APIManager.counts){
                    refreshLayout.setEnableLoadMore(false);
                }

                // Checks the whole accumulated list, so an empty later page still leaves earlier
                // results visible and the empty view hidden.
                if(SearchFragment.this.events==null||SearchFragment.this.events.size()==0){
                    fl_nodata.setVisibility(View.VISIBLE);
                }else {
                    fl_nodata.setVisibility(View.GONE);
                }
            }
        }, edt_seatch.getText().toString().trim(),page);
    }

    /**
     * Takes the window token from the search button, so it works whatever view holds focus.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iv_to_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public void initSearchListener() {
        edt_seatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs a search for any editor action, whatever actionId is, and returning true
                // marks the action as consumed.
                search();
                return true;
            }
        });
    }
}
