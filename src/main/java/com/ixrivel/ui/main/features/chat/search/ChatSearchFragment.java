/*
 * Runs the chat search screen: a top bar with an expanded search field above a result list. Each
 * keystroke restarts a 500 ms timer on a Handler. When the timer fires, the adapter gets the
 * keyword for highlighting and the presenter runs the search, returning results through
 * showSearchResults. The presenter is started and its history loaded once the activity exists.
 * While the view lives, the window's soft input mode keeps the keyboard from resizing the layout,
 * and resize mode is restored on destroy.
 */
package com.ixrivel.ui.main.features.chat.search;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarQueryListener;

import java.util.ArrayList;

public class ChatSearchFragment extends BaseFragment implements ChatSearchContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;
    private ChatSearchRecyclerViewAdapter searchAdapter;

    private ChatSearchContract.Presenter presenter;

    Unbinder unbinder;
    private Handler handler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_search, container, false);

        presenter = new ChatSearchPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.start();
        presenter.loadHistory();
        // ADJUST_NOTHING keeps the keyboard from resizing this screen. onDestroyView puts back
        // ADJUST_RESIZE for the host activity.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (handler != null) {
            // Drops any pending delayed search, so none runs after the views below are unbound.
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    private void initViews() {
        initTopBar();
        initResultList();
    }

    private void initTopBar() {

        // The handler is created on the thread running initViews and serves only as the debounce
        // timer.
        handler = new Handler();

        view_topbar.expandSearch();
        view_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQuerySubmit(String query) {
            }

            @Override
            public void onQueryChange(final String newText) {
                // debounce typing before searching
                handler.removeCallbacksAndMessages(null);
                // Typing "abc" quickly cancels the pending runs for "a" and "ab", so only "abc" is
                // searched, 500 ms after the last key.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The keyword is set before the search starts, so the adapter already
                        // holds it when result rows bind.
                        if (searchAdapter != null)
                            searchAdapter.setKeyword(newText);
                        presenter.search(newText);
                    }
                }, 500);
            }
        });
    }

    private void initResultList() {
        searchAdapter = new ChatSearchRecyclerViewAdapter(getHostActivity());
        LinearLayoutManager LayoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());

        rv_search_result.setLayoutManager(LayoutManager);
        rv_search_result.setAdapter(searchAdapter);
        RecyclerViewUtil.addDivider(rv_search_result, LayoutManager);
    }

    @Override
    public boolean isSearchPage() {
        return true;
    }

    @Override
    public void showSearchResults(ArrayList<Object> result) {
        // The adapter receives its current items together with the new result.
        searchAdapter.updateItems(searchAdapter.getItems(), result);
    }
}
