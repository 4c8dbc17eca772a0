/*
 * Lays out up to maxRowItem guest tiles side by side in one row, each taking an equal share of the
 * width. setItems rebuilds the row from scratch, creating a GuestIconListItem for each shown item.
 * It passes each tile the full list size, so the last tile can show how many items were left out.
 * showName and maxRowItem are read only during setItems, so they must be set before calling it.
 */
package com.ixrivel.view.guest_icon_list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.DensityUtil;

import java.util.ArrayList;

public class GuestIconListView extends BaseCustomView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private boolean showName = true;
    /**
     * The weight sum equals this count, so each weight-1 tile takes one share of the row. With 6
     * and only 3 items, three tiles fill half the width and the rest stays empty.
     */
    private int maxRowItem = 6;

    private int lastItemCount = 0;

    public GuestIconListView(Context context) {
        super(context);
    }

    public GuestIconListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuestIconListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_guest_icon_list, this);
        ButterKnife.bind(this);
    }

    public void setItems(ArrayList<Object> items) {
        // The row is rebuilt on every call, so a new list of the same size replaces the current
        // rows.
        lastItemCount = items.size();
        ll_root.removeAllViews();
        ll_root.setWeightSum(maxRowItem);

        // Only the first maxRowItem items get tiles; the rest are counted by the last tile.
        ArrayList<Object> ret = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i < maxRowItem) {
                ret.add(items.get(i));
            }
        }

        // Ten dp of right margin is converted to pixels once and shared by every tile.
        int marginSize = DensityUtil.dpToPx(10f, getBaseActivity());
        for (int i = 0; i < ret.size(); i++) {
            GuestIconListItem item = new GuestIconListItem(getBaseActivity());
            item.setShowName(showName);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            item.setLayoutParams(layoutParams);
            // The margin is set on the same params object the tile already holds, so it still
            // applies when the tile is added below.
            layoutParams.setMargins(0, 0, marginSize, 0);
            ll_root.addView(item);
            // Passing items.size() rather than ret.size() lets the tile in the last slot compute
            // the overflow count.
            item.bindItem(i, ret.get(i), items.size(), maxRowItem);
        }
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public int getMaxRowItem() {
        return maxRowItem;
    }

    public void setMaxRowItem(int maxRowItem) {
        this.maxRowItem = maxRowItem;
        // Updates the weight sum right away but does not rebuild the tiles; setItems must run
        // again to show the new number of slots.
        ll_root.setWeightSum(maxRowItem);
    }
}
