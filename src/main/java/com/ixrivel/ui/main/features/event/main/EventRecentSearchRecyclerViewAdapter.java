/*
 * Shows a list of recent search strings, one row each, and reports taps by adapter position to an
 * optional OnItemClickListener. The adapter keeps its own list: setItems replaces that list's
 * contents, getItems returns the same live list, and each bound row displays the string at its
 * position. Row holders are an inner class, so a click reads whichever listener the adapter holds
 * at tap time.
 */
package com.ixrivel.ui.main.features.event.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class EventRecentSearchRecyclerViewAdapter extends BaseRecyclerAdapter<String> {
    private ArrayList<String> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;

    public EventRecentSearchRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<String> items) {
        // Copies the given strings into the existing list instead of keeping the caller's list.
        // Observers are not notified here, so rows on screen change only after a notify call. A
        // null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's stored context and leaves attaching to the RecyclerView, as
        // item views require.
        View view = LayoutInflater.from(context).inflate(R.layout.view_event_rececnt_search_item, viewGroup, false);
        return new RecentSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecentSearchViewHolder holder = (RecentSearchViewHolder) viewHolder;
        holder.tv_search_text.setText(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_text)
        SourceSansTextView tv_search_text;

        @OnClick
        void onViewClicked() {
            if (itemClickListener != null) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder no longer
                // has a place in the adapter's data, such as after its row was removed, and that
                // value is passed on unchanged.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
