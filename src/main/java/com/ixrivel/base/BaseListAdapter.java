package com.ixrivel.base;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

/** A list adapter whose rows can be filtered (searchable lists such as the region picker). */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T> implements Filterable {

    /** Removes itemsToRemove from the rows, adds itemsToAdd and redraws. */
    public void refreshData(ArrayList<T> itemsToRemove, ArrayList<T> itemsToAdd) {
        updateItems(itemsToRemove, itemsToAdd);
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
