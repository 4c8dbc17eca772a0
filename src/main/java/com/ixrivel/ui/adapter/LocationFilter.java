package com.ixrivel.ui.adapter;

import android.widget.Filter;

import com.google.android.gms.location.places.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Filter for the location adapter. It runs the prediction query on a background thread and swaps
 * the results into adapter.items.
 */
class LocationFilter extends Filter {
    private final SelectLocationRecyclerViewAdapter adapter;

    LocationFilter(SelectLocationRecyclerViewAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        if (resultValue instanceof AutocompletePrediction) {
            // Passing null applies no highlight style, so the plain full text is returned.
            return ((AutocompletePrediction) resultValue).getFullText(null);
        } else {
            return super.convertResultToString(resultValue);
        }
    }

    /**
     * 在后台线程中执行，查询与输入内容匹配的地点预测结果，结果由{@link #publishResults} 来处理
     *
     * @param constraint The constraint used to filter the data
     * @return Results of the filtering operation
     * @see #publishResults
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<AutocompletePrediction> predictions = new ArrayList<AutocompletePrediction>();
        if (constraint != null) {
            // queryPredictions must return an ArrayList, or this cast throws ClassCastException. A
            // null constraint skips the query and yields an empty result.
            predictions = (ArrayList<AutocompletePrediction>) adapter.queryPredictions(constraint);
        }

        filterResults.values = predictions;

        // queryPredictions may return null, and the count is then 0.
        if (predictions != null) {
            filterResults.count = predictions.size();
        } else {
            filterResults.count = 0;
        }
        return filterResults;
    }

    /**
     * 用筛选结果替换列表内容
     *
     * @param constraint The constraint used to filter the data
     * @param results    The results to publish
     * @see #performFiltering
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // A query with no results keeps the current list instead of clearing it.
        if (results != null && results.count > 0) {
            adapter.items.clear();
            adapter.items.addAll((Collection) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
