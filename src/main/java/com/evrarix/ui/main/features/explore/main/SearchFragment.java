/*
 * Runs a keyword search for events and shows the results in a paged list, with a grid of past
 * search terms shown until a search starts. A search can start from the search icon, the keyboard
 * action, a history item, a pull to refresh or a load-more pull, and each one leads to
 * loadSearchResults. The page counter is shared by all these paths: a new search or a refresh sets
 * it to 1, and a load-more pull increments it. onSuccess uses the page that was sent to choose
 * between replacing the events list and appending to it. Search history is kept through
 * SessionManager as one string in which every term is followed by ",_,".
 */
package com.evrarix.ui.main.features.explore.main;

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
import com.scwang.smartrefresh.layout.a.i;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.remote.response.search.SearchResult;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;
import com.evrarix.ui.main.features.explore.main.adapter.SearchEventAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    Unbinder unbinder;
    public static Fragment newInstance() {
        return  new SearchFragment();
    }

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
     * Both adapters are created in code, not bound; eventAdapter stays null until the first
     * successful search.
     */
    SearchHistoryAdapter historyAdapter;
    SearchEventAdapter eventAdapter;
    /**
     * 1-based page number that the next request sends; the request callback compares it with the
     * page it sent.
     */
    int page = 1;
    /**
     * Current result rows; onSuccess swaps the whole list on page 1, so the field may later point
     * at the result's own list or be null.
     */
    List<SearchResult.SearchResultItem> events = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_search, container, false);
        // Binding must come before the listeners below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        iv_to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostActivity().onBackPressed();
            }
        });
        setupHistory();
        setupRefresh();
        setupSearchEditor();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and a search callback that arrives later relies
        // on this to tell that the view is gone.
        unbinder.unbind();
    }

    private void performSearch() {
        // A blank or whitespace-only query does nothing: no request is sent and nothing is added
        // to history.
        if(!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
            hideKeyboard();
            // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
            page = 1;
            refreshLayout.b(true);
            loadSearchResults();
            refreshLayout.b(500);
            ll_search_history.setVisibility(View.GONE);
            // Appends the trimmed term plus ",_," with no check for repeats, e.g. "" then "jazz"
            // gives "jazz,_,", and a later "rock" gives "jazz,_,rock,_,".
            com.evrarix.helper.SessionManager.setSearchHistory(com.evrarix.helper.SessionManager.getSearchHistory() + edt_seatch.getText().toString().trim() + ",_,");
            tv_delete_history.setVisibility(View.VISIBLE);
        }
    }

    private void setupHistory() {
        // An empty stored string means there is no history, so the clear button is hidden;
        // deleting history writes the same empty string.
        if("".equals(com.evrarix.helper.SessionManager.getSearchHistory())) {
            tv_delete_history.setVisibility(View.GONE);
        }
        // Unlike performSearch, a history click does not add the term to history again and does
        // not call refreshLayout.b(500).
        historyAdapter = new SearchHistoryAdapter(getContext(), new SearchHistoryAdapter.HistoryItemListener() {
            @Override
            public void onHistoryClick(String event_name) {
                hideKeyboard();
                ll_search_history.setVisibility(View.GONE);
                edt_seatch.setText(event_name);
                page = 1;
                refreshLayout.b(true);
                loadSearchResults();
            }
        });

        // History terms are laid out four per row.
        rev_search_history.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rev_search_history.setAdapter(historyAdapter);

        tv_delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.evrarix.helper.SessionManager.setSearchHistory("");
                tv_delete_history.setVisibility(View.GONE);
                // The adapter's data is cleared and then redrawn; clearing the stored string alone
                // would leave the old terms on screen.
                historyAdapter.clearData();
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRefresh() {
        // Pull-to-refresh handler: with a query, it reloads from page 1.
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.d_2() {
            @Override
            public void a_(@NonNull i refreshlayout) {
                // Both pull handlers only end the pull while the query is blank.
                if(!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
                    page = 1;
                    refreshlayout.f(true);
                    loadSearchResults();
                    refreshlayout.e(500);
                } else {
                    refreshlayout.e(0);
                }
            }
        });
        // Load-more handler: page is increased before the request so loadSearchResults sends the
        // next page; with a blank query, page stays the same.
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(@NonNull i refreshlayout) {
                if(!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
                    page++;
                    loadSearchResults();
                    refreshlayout.d(500);
                } else {
                    refreshlayout.d(0);
                }
            }
        });
    }
    /**
     * The query and page are read when the request is sent, and onSuccess uses the page that was
     * sent.
     */
    private void loadSearchResults() {
        // Hidden while the request runs; only onSuccess shows it again, and only when the list
        // ends up empty.
        fl_nodata.setVisibility(View.GONE);
        final int requestPage = page;
        ApiClient.getInstance().searchEvents(new ApiCallback<SearchResult>(getHostActivity()) {
            @Override
            public void onSuccess(SearchResult result) {
                // Drops a reply whose page is past the current one, e.g. page 3 was sent but a new
                // search has since reset page to 1, and drops any reply that arrives after the
                // view was unbound.
                if(requestPage > page || fl_nodata == null) return;
                List<SearchResult.SearchResultItem> appendEvents = result.getItems();
                if(requestPage == 1) {
                    if(events != null) events.clear();
                    // The old list is cleared before the field points at the new result's list; a
                    // null result leaves events null, which the no-data check below handles.
                    events = appendEvents;
                } else {
                    if(appendEvents != null) events.addAll(appendEvents);
                }
                if(eventAdapter == null) {
                    // The click listener reads the events field when it is clicked, so it always
                    // indexes the list that is current at that moment.
                    eventAdapter = new SearchEventAdapter(getActivity(), events, new SearchEventAdapter.EventItemListener() {
                        @Override
                        public void onItemClick(int position) {
                            FragmentNavigator.showFragment(getActivity(), BusinessEventDetailFragment.newInstance("" + events.get(position).getEventId(), events.get(position).getEventName()), 3);
                        }
                    });
                    rev_search_event.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_search_event.setAdapter(eventAdapter);
                } else {
                    // The list is passed again because page 1 may have replaced the events object.
                    eventAdapter.setData(events);
                    eventAdapter.notifyDataSetChanged();
                }
                // refreshLayout.b(false) runs only when the page is missing or shorter than
                // ApiClient.PAGE_SIZE; a full page leaves it as the search or refresh set it.
                if(appendEvents == null || appendEvents.size() < ApiClient.PAGE_SIZE) {
                    refreshLayout.b(false);
                }
                // if have no search result, fl_nodata visible
                if(events == null || events.size() == 0) {
                    fl_nodata.setVisibility(View.VISIBLE);
                }
                else {
                    fl_nodata.setVisibility(View.GONE);
                }

            }
        }, edt_seatch.getText().toString().trim(), page);
    }

    /**
     * Any view attached to this window can supply the token; the search icon is used here.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iv_to_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setupSearchEditor() {
        // Every editor action or key event starts a search and is consumed (returns true), even
        // when the query is blank and performSearch does nothing.
        edt_seatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                performSearch();
                return true;
            }
        });

    }

}
