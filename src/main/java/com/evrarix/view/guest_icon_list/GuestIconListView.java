/*
 * Lays out one row of up to maxRowItem guest cells in a horizontal LinearLayout, each cell taking
 * an equal share of the width. Callers set the capacity and name visibility first, then pass the
 * whole guest list to setItems. setItems rebuilds the row and tells each cell the full list size,
 * so the last cell can show an overflow count.
 */
package com.evrarix.view.guest_icon_list;

import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DensityUtil;

import java.util.ArrayList;

public class GuestIconListView extends BaseCustomView {
    private int itemCount;
    private int maxRowItem;
    private boolean showNames;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_guest_icon_list, this);
        ButterKnife.a(this);
    }

    public void setItems(ArrayList<Object> items) {
        // The row is rebuilt on every call, so a new list of the same size replaces the old
        // cells and their content.
        {
            itemCount = items.size();
            ll_root.removeAllViews();
            // The weight sum equals the capacity and each cell has weight 1. With capacity 5 and
            // two guests, each cell still takes a fifth of the row.
            ll_root.setWeightSum(maxRowItem);
            ArrayList<Object> displayList = new ArrayList<>();

            // Keeps only the first maxRowItem items. If the capacity was never set it stays 0, and
            // the row is left empty.
            for (int i = 0; i < items.size(); i++) {
                if (i < maxRowItem) {
                    displayList.add(items.get(i));
                }
            }

            int padding = DensityUtil.dpToPx(10f, getBaseActivity());

            for (int i = 0; i < displayList.size(); i++) {
                GuestIconListItem item = new GuestIconListItem(getBaseActivity());
                item.setShowName(showNames);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                item.setLayoutParams(params);
                // The margin is changed on the same params object before addView, so the 10dp
                // right gap still applies.
                params.setMargins(0,0,padding, 0);
                ll_root.addView(item);
                item.bind(i, displayList.get(i), items.size(), maxRowItem);
            }
        }
    }

    public void setShowNames(boolean showNames) {
        this.showNames = showNames;
    }

    public int getMaxRowItem() {
        return maxRowItem;
    }

    public void setMaxRowItem(int maxRowItem) {
        this.maxRowItem = maxRowItem;
        ll_root.setWeightSum(maxRowItem);
    }

    protected GuestIconListView() {
        super(null);
    }
}
