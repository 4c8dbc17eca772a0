/*
 * Turns the session's stored search history into text chips once, at construction, so later
 * changes to the stored history appear only in a new adapter. Each chip passes its own query text,
 * not its position, to the listener.
 */
package com.ixrivel.ui.main.features.explore.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history chips of the explore search, read from the session's history string (entries
 * joined by ",_,"); a query searched twice shows once, the latest first.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    Context context;
    List<String> history = new ArrayList<>();
    OnHistoryClickListener listener;

    public HistoryAdapter(Context context, OnHistoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        String stored = UserSession.getSearchHistory();
        if (stored != null) {
            // Each entry is first removed, then put at the front, so later entries come first and
            // a repeat keeps only its latest place: "a,_,b,_,a" goes [a], then [b, a], then [a,
            // b].
            for (String entry : stored.split(",_,")) {
                // Empty pieces, such as those from a leading or doubled separator, are skipped.
                if (!TextUtils.isEmpty(entry)) {
                    history.remove(entry);
                    history.add(0, entry);
                }
            }
        }
    }

    public void clearHistory() {
        // Only the in-memory list is emptied; the stored history is left as it is. The caller must
        // notify the adapter for the chips to disappear.
        history.clear();
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hostory, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        // entry is captured as final, so the click reports the text bound to this row even after
        // the holder is reused.
        final String entry = history.get(position);
        holder.title.setText(entry);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(entry);
            }
        });
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(String data);
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        TextView title;

        HistoryHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
