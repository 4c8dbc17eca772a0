/*
 * Lists saved search queries, read once in the constructor from AppPreferences as one string
 * joined by ",_,". Repeats are removed and first-seen order is kept. Tapping a row hands that
 * query to the listener through HistoryItemClickListener. Later changes to the stored string are
 * not seen until a new adapter is built.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> history;
    OnHistoryClickListener listener;

    public SearchHistoryAdapter(Context context, OnHistoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        // The list starts empty, so getItemCount and clear work when nothing is stored.
        history = new ArrayList<>();
        List<String> set = new ArrayList<>();
        //加载已保存的搜索历史
        String historyString = AppPreferences.getSearchHistory();
        if (!TextUtils.isEmpty(historyString)) {
            // Drops the last three characters, the length of the ",_," delimiter, before
            // splitting. For "paris,_,rome,_,paris,_," this gives "paris,_,rome,_,paris" and then
            // [paris, rome, paris], which removeDuplicates turns into [paris, rome].
            String[] his = historyString.substring(0, historyString.length() - 3).split(",_,");
            for (String query : his) {
                set.add(query);
            }
            removeDuplicates(set);
            history = set;
        }
    }

    /**
     * Empties only the in-memory list. It neither notifies the RecyclerView nor changes the stored
     * string.
     */
    public void clear() {
        history.clear();
    }

    @Override
    public int getItemCount() {
        return history == null ? 0 : history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.titleText.setText(history.get(position));
        historyViewHolder.titleText.setOnClickListener(new HistoryItemClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new HistoryViewHolder(layoutInflater.inflate(R.layout.item_search_hostory, parent, false));
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Rewrites the given list in place through a LinkedHashSet, keeping the first copy of each
     * string in its original order. It returns the same list object.
     */
    public List<String> removeDuplicates(List<String> list) {
        Set<String> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(String query);
    }
}
