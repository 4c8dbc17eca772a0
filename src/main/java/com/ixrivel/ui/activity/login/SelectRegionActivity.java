/*
 * Shows a list of regions with dialing codes and keeps a sticky section label above the list in
 * step with scrolling. onCreate binds views, fills the region lists, builds the adapter and layout
 * manager, and then attaches the search, scroll and layout listeners. That order matters: the
 * adapter is filled from regionList, and updateStickyIndex reads the layoutManager created in
 * setupRecyclerView. The adapter's section index maps each section key to an inclusive range of
 * adapter positions.
 */
package com.ixrivel.ui.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.ActivityHost;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.ui.adapter.RegionRecyclerViewAdapter;
import com.ixrivel.ui.view.EmptyResultView;
import com.ixrivel.ui.view.TopBarView;
import com.ixrivel.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择地区
 */
public class SelectRegionActivity extends BaseActivity implements ActivityHost {

    TopBarView view_topbar;
    TextView tv_sticky_index;
    EmptyResultView view_empty_result;
    RecyclerView rv_region;

    RegionRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * regionList holds the full set; displayedRegions starts as a copy of it.
     */
    ArrayList<RegionCode> regionList = new ArrayList<>();
    ArrayList<RegionCode> displayedRegions = new ArrayList<>();

    /**
     * 数据模拟
     */
    private void initRegions(){
        regionList.add(new RegionCode("香港", "+852", "852"));
        regionList.add(new RegionCode("中國", "+86", "86"));
        displayedRegions.addAll(regionList);
        // The sticky label is hidden when there is no region to show.
        tv_sticky_index.setVisibility(displayedRegions.size()>0?View.VISIBLE:View.GONE);
    }

    private void setupRecyclerView() {
        adapter = new RegionRecyclerViewAdapter(this, new SelectRegionItemListener(this));
        // Items come from regionList, so initRegions has to run first or the list starts empty.
        adapter.replaceItems(regionList);

        layoutManager = RecyclerViewUtil.createLinearLayoutManager(this);
        rv_region.setLayoutManager(layoutManager);
        rv_region.setAdapter(adapter);

        rv_region.addOnScrollListener(new SelectRegionScrollListener(this));
    }

    private void setupListeners() {
        view_topbar.setTopBarOnQueryListener(new RegionSearchListener(this));

        rv_region.addOnLayoutChangeListener(new RegionLayoutChangeListener(this));
    }

    final void updateStickyIndex(){
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (Map.Entry<String, Pair<Integer, Integer>> entry : adapter.getSectionIndex().entrySet()) {
            String index = entry.getKey();
            Pair<Integer, Integer> indexRange = entry.getValue();
            // Both ends of the range are inclusive. For example, with sections a→(0,3) and
            // b→(4,7), a first visible position of 5 sets the label to B. If no range matches, the
            // label keeps its previous text.
            if (start >= indexRange.first && start <= indexRange.second) {

                tv_sticky_index.setText(index.toUpperCase());
                break;
            }
        }

        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the i >= 0 check
        // then skips the loop.
        for (int i = start; i >= 0 && i <= end; i++) {
            RegionRecyclerViewAdapter.RegionCodeViewHolder viewHolder =
                    (RegionRecyclerViewAdapter.RegionCodeViewHolder) rv_region.findViewHolderForAdapterPosition(i);
            // Positions whose holder is not currently attached are skipped.
            if (viewHolder == null) continue;

            // The first visible row hides its own index with INVISIBLE, keeping its height,
            // because the sticky label already shows that letter. Every other visible row is reset
            // to VISIBLE, so a row that was first earlier shows its index again.
            if (start == i) {
                viewHolder.tv_index.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_index.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        ButterKnife.bind(this);

        // 处理选择数据
        initRegions();

        // recycler view
        setupRecyclerView();

        // listeners
        setupListeners();
    }
}
