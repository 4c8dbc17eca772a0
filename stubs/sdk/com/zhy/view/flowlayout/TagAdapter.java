/* Stand-in for hongyang's FlowLayout (not served): the tags a TagFlowLayout shows, one view each. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout host;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (host != null) {
            host.setAdapter(this);
        }
    }

    /** travel-account: marks the tags at these positions selected, the others not. */
    public void setSelectedList(int... positions) {
        // Before setAdapter the call is dropped and forgotten, unlike hongyang's TagAdapter, which
        // keeps the positions and selects them once attached.
        if (host == null) {
            return;
        }
        for (int i = 0; i < host.getChildCount(); i++) {
            boolean selected = false;
            for (int p : positions) {
                selected |= p == i;
            }
            host.getChildAt(i).setSelected(selected);
        }
    }

    void attach(TagFlowLayout layout) {
        host = layout;
    }
}
