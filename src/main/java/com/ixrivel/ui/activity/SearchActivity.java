/*
 * Runs a keyword search with paged results and keeps a search history in AppPreferences. A search
 * can start from the search icon, the keyboard's search action or a tapped history entry. All
 * three go through submitSearch. It resets paging, fetches results, hides the history panel and
 * appends the query to the stored history. SearchResultCallback receives the results.
 * SearchRefreshListener and SearchLoadMoreListener serve the refresh layout's gestures.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.SearchBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.adapter.SearchAdapter;
import com.ixrivel.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    LinearLayout ll_search_history;

    RecyclerView rev_search_history;

    RecyclerView rev_search_event;

    EditText edt_seatch;

    ImageView iv_to_search;

    SmartRefreshLayout refreshLayout;

    ImageView tv_back;

    TextView tv_delete_history;

    FrameLayout fl_nodata;

    SearchAdapter eventAdapter;

    SearchHistoryAdapter historyAdapter;

    List<SearchBean.ActivitiesListBean> events = new ArrayList<>();

    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the bottom; finish plays the reverse pair so opening and closing match.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep_view_anim);
        setContentView(R.layout.act_search);
        ButterKnife.bind(this);

        iv_to_search.setOnClickListener(v -> {
            submitSearch();
        });

        tv_back.setOnClickListener(v -> {
            finish();
        });

        initHistory();
        initRefresh();
        bindSearchAction();
    }

    final void submitSearch() {
        // Blank or whitespace-only input does nothing: no request and no history entry.
        if (!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
            hideKeyboard();
            // A new query starts from its first page, with load-more enabled again.
            page = 1;
            refreshLayout.setEnableLoadMore(true);
            loadSearchResults();
            refreshLayout.finishRefresh(500);
            ll_search_history.setVisibility(View.GONE);
            // History is one string with each query followed by ",_,". For example, appending "b"
            // to "a,_," gives "a,_,b,_,". A repeated query is appended again.
            AppPreferences.setSearchHistory(AppPreferences.getSearchHistory() + edt_seatch.getText().toString().trim() + ",_,");
            tv_delete_history.setVisibility(View.VISIBLE);
        }
    }

    public void bindSearchAction() {
        edt_seatch.setOnEditorActionListener((search, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SearchLoadMoreListener(this));
    }

    private void initHistory() {
        // With no stored history, the clear button starts hidden.
        if ("".equals(AppPreferences.getSearchHistory())) {
            tv_delete_history.setVisibility(View.GONE);
        }
        // Tapping a history entry fills the box and runs the same path as typing the query.
        historyAdapter = new SearchHistoryAdapter(this, (text -> {
            edt_seatch.setText(text);
            submitSearch();
        }));
        // History entries are laid out four per row.
        rev_search_history.setLayoutManager(new GridLayoutManager(this, 4));
        rev_search_history.setAdapter(historyAdapter);
        // Clearing empties both the stored string and the adapter's items, then hides the button.
        tv_delete_history.setOnClickListener(view -> {
            AppPreferences.setSearchHistory("");
            historyAdapter.clear();
            historyAdapter.notifyDataSetChanged();
            tv_delete_history.setVisibility(View.GONE);
        });
    }

    final void loadSearchResults() {
        fl_nodata.setVisibility(View.GONE);
        // The query is re-read, trimmed, from the box on every call. Later pages therefore use
        // whatever text is in the box at that moment.
        APIManager.getInstance().getSearchData(new SearchResultCallback(this, getBaseActivity()), edt_seatch.getText().toString().trim(), page);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit slides out downward.
        this.overridePendingTransition(R.anim.keep_view_anim, R.anim.push_bottom_out);
    }
}
