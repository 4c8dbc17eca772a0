/*
 * Runs a search screen with saved keyword history, recommended keywords and live results. History
 * is one string in AppPreferences with entries joined by ",_,", newest first. saveHistory prepends
 * to it and trims it when it holds exactly maxHistoryCount entries, while refreshHistory splits
 * and deduplicates it into tags. Typing non-blank text schedules a delayed message on the handler,
 * and blank text returns to the history view. Recommendation tags come from an intent extra, and
 * openSearchList starts SearchListActivity with the city, keyword and event type.
 */
package com.ixrivel.ui.activity.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.KeywordRecommend;
import com.ixrivel.model.api.SearchListbean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.SearchAdapter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SearchActivity extends BaseActivity {
    TagFlowLayout tfl_history;
    TagFlowLayout tfl_recommend;
    LinearLayout ll_remark;
    LinearLayout ll_recommend;
    LinearLayout ll_his;
    LinearLayout ll_adv;
    RecyclerView rev_search_event;
    EditText edt_seatch;
    ImageView iv_delete_history;

    int page = 1;//分页
    /**
     * initialPage is the page a fresh search restarts from; page holds the current one.
     */
    private final int initialPage = 1;//刷新
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new SearchHandler(this);
    /**
     * Size limit used by saveHistory; trimming keeps the newest maxHistoryCount - 1 entries before
     * the new one is added.
     */
    int maxHistoryCount = 15;
    ArrayList<String> historyList; // 搜索的历史记录
    ArrayList<String> recommendList; // 搜索的推荐数据
    TagAdapter<String> recommendTagAdapter, historyTagAdapter;
    ArrayList<SearchListbean> searchEvents;
    ArrayList<KeywordRecommend> recommendKeywords;
    ArrayList<KeywordRecommend> navbarKeywords;
    SearchAdapter searchAdapter;
    String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the bottom while the previous screen stays in place; finish applies the
        // reverse.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep_view_anim);
        setContentView(R.layout.act_search);
        ButterKnife.bind(this);

        recommendKeywords = getIntent().getParcelableArrayListExtra("keyword_recommend");
        navbarKeywords = getIntent().getParcelableArrayListExtra("navbar_keyword");
        cityId = getIntent().getStringExtra("city_id");

        // searchEvents has not been assigned yet, so the adapter is created with a null list.
        searchAdapter = new SearchAdapter(this, searchEvents, new SearchResultItemListener(this));
        rev_search_event.setLayoutManager(new LinearLayoutManager(this));
        rev_search_event.setAdapter(searchAdapter);

        refreshHistory();
        refreshRecommend();
        setupSearchInput();

    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_history:
                // Storing the empty string makes refreshHistory take its hide branch.
                AppPreferences.setSearchHistory("");
                refreshHistory();
                break;
            case R.id.tv_back:
                finish();
                break;

        }
    }

    final void refreshHistory() {
        // Empty history hides the section. A null value fails this equality and then the
        // TextUtils.isEmpty check below, so the section would show with an empty tag list.
        if ("".equals(AppPreferences.getSearchHistory())) {
            ll_his.setVisibility(View.GONE);
            tfl_history.setVisibility(View.GONE);
        } else {
            ll_his.setVisibility(View.VISIBLE);
            tfl_history.setVisibility(View.VISIBLE);
            historyList = new ArrayList<>();
            ArrayList<String> his_li = new ArrayList<>();
            String his = AppPreferences.getSearchHistory();
            if (!TextUtils.isEmpty(his)) {
                // Entries are separated by ",_,": for example "b,_,a,_,b" splits into b, a, b, and
                // deduplication gives b, a.
                String[] hiss = his.split(",_,");
                for (String s : hiss) {
                    his_li.add(s);
                }
                // Deduplication edits his_li in place, so the returned list is not needed.
                removeDuplicates(his_li);
                historyList = his_li;
            }
            historyTagAdapter = new HistoryTagAdapter(this, historyList);
            tfl_history.setAdapter(historyTagAdapter);
            tfl_history.setOnTagClickListener(new HistoryTagClickListener(this));
        }

    }

    private ArrayList<String> removeDuplicates(
            ArrayList<String> list) {
        // A LinkedHashSet drops repeats but keeps first occurrences in order, so the newest copy
        // of a keyword keeps its place.
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    private void refreshRecommend() {
        if (recommendKeywords == null || recommendKeywords.size() == 0) {
            ll_recommend.setVisibility(View.GONE);
        } else {
            recommendList = new ArrayList<>();
            for (int i = 0; i < recommendKeywords.size(); i++) {
                recommendList.add(recommendKeywords.get(i).getKeyword());
            }
            recommendTagAdapter = new RecommendTagAdapter(this, recommendList);
            tfl_recommend.setAdapter(recommendTagAdapter);
            tfl_recommend.setOnTagClickListener(new RecommendTagClickListener(this));
        }
    }

    final void search() {
        // Blank or whitespace-only input does nothing; otherwise paging restarts at the first page
        // before the request.
        if (!TextUtils.isEmpty(edt_seatch.getText().toString().trim())) {
            page = initialPage;
            loadSearchResults();
        }
    }

    private void loadSearchResults() {
        APIManager.getInstance().searchList(new SearchResultCallback(this, getContext()), edt_seatch.getText().toString().trim(), page);
    }

    void openSearchList(String keyword, String keyvalue) {
        Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("key_word", keyword);
        intent.putExtra("event_type", keyvalue);
        startActivity(intent);
    }

    final void saveHistory(final String keyword) {
        String hisString = AppPreferences.getSearchHistory();
        if (!TextUtils.isEmpty(hisString)) {
            String[] hisArr = hisString.split(",_,");
            // Example: with 15 stored entries e1..e15, the loop copies e1..e14 and the new keyword
            // is then prepended, giving 15 again. Trimming runs only when the count equals
            // maxHistoryCount exactly. Repeats of the keyword are kept in storage and removed only
            // for display.
            if (hisArr.length == maxHistoryCount) {
                hisString = "";
                for (int k = 0; k < maxHistoryCount; k++) {
                    if (k == 0) {
                        hisString += hisArr[k];
                    } else if (k < maxHistoryCount - 1) {
                        hisString += ",_," + hisArr[k];
                    }
                }
            }
            hisString = keyword + ",_," + hisString;
            AppPreferences.setSearchHistory(hisString);
        } else {
            AppPreferences.setSearchHistory(keyword);
        }
    }

    public void setupSearchInput() {
        if (navbarKeywords != null && !navbarKeywords.isEmpty()) {
            // The first navbar keyword is only a hint; the field stays empty until the user types.
            edt_seatch.setHint("" + navbarKeywords.get(0).getKeyword());
        }
        edt_seatch.addTextChangedListener(new SearchTextWatcher());
        edt_seatch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Blank text restores the idle view: history is refreshed, ll_remark shown, results
            // cleared and ll_adv hidden.
            if (s.length() == 0 || s.toString().trim().length() == 0) {
                refreshHistory();
                ll_remark.setVisibility(View.VISIBLE);
                searchAdapter.setData(null, edt_seatch.getText().toString().trim());
                ll_adv.setVisibility(View.GONE);
            } else {
                // Each non-blank edit queues its own message, with what = 1 and the text,
                // delivered one second later; earlier queued messages are not removed here.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = s.toString();
                mHandler.sendMessageDelayed(message, 1000);
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.keep_view_anim, R.anim.push_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so no delayed message is
            // delivered after destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
