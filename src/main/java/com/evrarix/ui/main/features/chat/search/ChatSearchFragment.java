/*
 * Runs the chat search screen: the top bar opens with its search box expanded, and typed queries
 * are debounced by 500 ms on a Handler. When the delay runs out, the adapter gets the keyword and
 * the presenter runs the search, then returns results through showSearchResult. While the screen
 * is shown, the soft keyboard does not resize the layout. onDestroyView switches back to resize
 * mode and drops any pending search before the views are unbound.
 */
package com.evrarix.ui.main.features.chat.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarQueryListener;

import java.util.ArrayList;

public class ChatSearchFragment extends BaseFragment implements ChatSearchContract.ChatSearchView {

    private ChatSearchContract.ChatSearchPresenter presenter;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;
    private ChatSearchRecyclerViewAdapter adapter;
    /**
     * Created in initTopBar and used only for the search delay; onDestroyView clears its queue.
     */
    private Handler handler;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_search, container, false);
        this.presenter = new ChatSearchPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // start runs before loadInitialData, and both wait until the host activity exists.
        presenter.start();
        presenter.loadInitialData();
        // 键盘弹出时不调整布局
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 退出时恢复为调整大小模式
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (handler != null) {
            // Drops any delayed search, so it cannot fire after the view fields are set to null
            // below.
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    private void initViews(){
        initTopBar();
        initRecyclerView();
    }
    private void initTopBar() {
        handler = new Handler();
        // The search box starts expanded, so the user can type right away.
        view_topbar.expandSearchView();
        view_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQueryChanged(final String query) {
                // Each change cancels the pending search; typing "a" and then "ab" within 500 ms
                // runs only one search, for "ab".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The keyword is set before the search starts, so the highlighting matches
                        // the query behind the results.
                        if (adapter != null) {
                            adapter.setKeyword(query);
                        }
                        presenter.search(query);
                    }
                }, 500);
            }

            // Submitting does nothing; searches start only from text changes.
            @Override
            public void onQuerySubmitted(String query) {

            }
        });
    }

    private void initRecyclerView(){
        adapter = new ChatSearchRecyclerViewAdapter(getHostActivity());
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_search_result.setLayoutManager(layoutManager);
        rv_search_result.setAdapter(adapter);
        // The divider is added after the layout manager is attached and receives that same
        // manager.
        RecyclerViewUtil.addDivider(rv_search_result, layoutManager);
    }
    @Override
    public void showSearchResult(ArrayList<Object> items) {
        // Hands the adapter its current items together with the new results.
        adapter.updateItems(adapter.getItems(), items);
    }

    @Override
    public boolean hasSearchTopBar() {
        // Returns true for the base fragment's search-top-bar hook.
        return true;
    }
}
