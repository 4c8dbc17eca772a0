/*
 * Lets the user pick one region from a list passed in as JSON, narrow it by name, and send the
 * chosen region back to the caller as JSON. onCreate must read the intent before setting up the
 * list, because the adapter is filled from allRegions during setup; the top bar is wired last.
 * Each query rebuilds filteredRegions from allRegions and hands it to the adapter, and row clicks
 * index into filteredRegions, so the two must keep the same order. A floating label above the list
 * shows the initial of the section at the top and is recomputed on every scroll and layout change
 * from the adapter's section index.
 */
package com.ixrivel.ui.select_region;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.view.EmptyResultView;
import com.ixrivel.view.topbar.TopBarView;
import com.ixrivel.view.topbar.TopBarQueryListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 *
 *  选择指定地区界面
 */
public class SelectRegionActivity extends BaseActivity implements ScreenView {

    @BindView(R.id.view_topbar)
    TopBarView view_topbar;
    @BindView(R.id.tv_sticky_index)
    TextView tv_sticky_index;
    @BindView(R.id.rv_region)
    RecyclerView rv_region;
    @BindView(R.id.view_empty_result)
    EmptyResultView view_empty_result;

    private LinearLayoutManager layoutManager;

    /**
     * Full list from the intent; it stays empty if the extra is absent or the parse gives null.
     */
    private ArrayList<RegionCode> allRegions = new ArrayList<>();
    /**
     * Current query result. Its order must match the adapter's rows, because click positions index
     * into it.
     */
    private ArrayList<RegionCode> filteredRegions = new ArrayList<>();

    private RegionRecyclerViewAdapter regionAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region_events);
        ButterKnife.bind(this);

        loadRegionsFromIntent();

        setupRecyclerView();

        setupTopBar();
    }

    /**
     * 通过获取从前一个界面传过来的地区数据
     */
    private void loadRegionsFromIntent() {
        String regionCodeJson = getIntent().getStringExtra("regionCodeJsonString");
        if (!TextUtils.isEmpty(regionCodeJson)) {
            Type type = new TypeToken<ArrayList<RegionCode>>() {}.getType();
            // A null parse result leaves allRegions as the empty list, so later code never meets a
            // null list.
            if (getGson().fromJson(regionCodeJson, type) != null) allRegions = getGson().fromJson(regionCodeJson, type);
        }

        // 刷新数据
        filteredRegions.addAll(allRegions);
        // With no regions at all, the floating label is hidden.
        tv_sticky_index.setVisibility(filteredRegions.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置RecyclerView控件
     */
    private void setupRecyclerView() {
        regionAdapter = new RegionRecyclerViewAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks that arrive while the row has no adapter position are ignored.
                if (position == RecyclerView.NO_POSITION) return;
                // 跳转回上一个界面，并携带返回地区数据
                Intent intent = new Intent();
                // The chosen region goes back as JSON under "selectedRegionCode", which
                // SignInActivity parses in onActivityResult.
                intent.putExtra("selectedRegionCode", getGson().toJson(filteredRegions.get(position)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The adapter starts with allRegions, which holds the same entries as filteredRegions
        // until the first query.
        regionAdapter.setItems(allRegions);
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(this);
        rv_region.setLayoutManager(layoutManager);
        rv_region.setAdapter(regionAdapter);
        rv_region.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step works out the floating label again, along with which row hides
                // its own letter.
                updateStickyIndex();
            }
        });
    }

    /**
     * 设置TopBar控件
     */
    private void setupTopBar() {
        view_topbar.setTopBarOnQueryListener(new TopBarQueryListener() {
            @Override
            public void onQuerySubmit(String query) {
                filteredRegions.clear();
                for (RegionCode item : allRegions) {
                    // Matching is a case-insensitive substring test on the name; for example,
                    // "hong" matches "Hong Kong".
                    if (item.getName().toLowerCase().contains(query.toLowerCase())) filteredRegions.add(item);
                }
                tv_sticky_index.setVisibility(filteredRegions.size() > 0 ? View.VISIBLE : View.GONE);
                // After each query exactly one of the empty-result view and the floating label is
                // visible.
                view_empty_result.setVisibility(filteredRegions.size() == 0 ? View.VISIBLE : View.GONE);
                regionAdapter.updateItems(regionAdapter.getItems(), filteredRegions);
            }

            @Override
            public void onQueryChange(String query) {
                // Filtering runs on every text change, not only on submit.
                onQuerySubmit(query);
            }
        });
        rv_region.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateStickyIndex();
                // Any re-layout of the list, such as after a new filter result, recomputes the
                // label and jumps back to the top.
                rv_region.scrollToPosition(0);
            }
        });
    }

    /**
     * 更新顶部悬浮的首字母
     */
    private void updateStickyIndex() {
        // Update sticky index
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // The label takes the initial whose span holds the first visible position: with A→(0,1),
        // B→(2,5) and first = 3 it shows "B". If no row is visible the position is NO_POSITION
        // (-1), nothing matches, and the label keeps its old text.
        for (Map.Entry<String, Pair<Integer, Integer>> entry : regionAdapter.getSectionIndex().entrySet()) {
            String k = entry.getKey();
            Pair<Integer, Integer> v = entry.getValue();
            if (first >= v.first && first <= v.second) {
                tv_sticky_index.setText(k.toUpperCase());
                break;
            }
        }

        // Hide char in starting at first visible item
        for (int i = first; i < last; i++) {
            // The first visible row hides its own letter, since the floating label already shows
            // it, and the other rows visited show theirs again. Holders that are not currently
            // attached come back null and are skipped.
            RegionRecyclerViewAdapter.RegionCodeViewHolder v = (RegionRecyclerViewAdapter.RegionCodeViewHolder) rv_region.findViewHolderForAdapterPosition(i);
            if (v == null) continue;
            if (first == i) v.tv_index.setVisibility(View.INVISIBLE);
            else v.tv_index.setVisibility(View.VISIBLE);
        }
    }
}
