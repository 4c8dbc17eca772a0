/*
 * Shows one image row per business event in the response given at construction, loading each
 * event's square image into its row. A tap on a row reports its adapter position to the listener.
 * The User items the base class is typed with play no part here. Row count and row content both
 * come from eventsResponse.getBusiness_events(), which is read again on every count and bind.
 * Changes to that list therefore show only once RecyclerView is told to refresh.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.ListEventsDetailsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Recycler View adapter for {@link android.support.v7.widget.RecyclerView}.
 */
public class ExploreDetailOrganizerEventRecyclerViewAdapter
        extends BaseRecyclerAdapter<User> {
    private ArrayList<User> users = new ArrayList<>();
    private LinkedHashMap<String, Pair<Integer, Integer>> pairsByName = new LinkedHashMap<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * Held by reference and never copied; it is the sole source of rows and must stay non-null.
     */
    ListEventsDetailsResponse eventsResponse;

    public ExploreDetailOrganizerEventRecyclerViewAdapter(Context context, ListEventsDetailsResponse eventsResponse, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.eventsResponse = eventsResponse;
    }

    @Override
    public void updateItems(ArrayList<User> oldList, ArrayList<User> newList) {
        super.updateItems(oldList, newList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_explore_details_organizer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every entry of getBusiness_events() must be a BusinessEvents, or this line throws. The
        // row count comes from the same list, so position stays in range.
        ImageLoader.loadImage(viewHolder.iv_image, eventsResponse.getBusiness_events().get(position).getSquare_image_url());
    }

    @Override
    public int getItemCount() {
        // A null business event list gives zero rows instead of a NullPointerException.
        return eventsResponse.getBusiness_events() != null ? eventsResponse.getBusiness_events().size() : 0;
    }

    @Override
    public void setItems(ArrayList<User> usersFull) {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so row 0 and row 1 never share a recycled holder;
        // onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows the latest layout; it can
                    // be RecyclerView.NO_POSITION (-1) while the item is being removed.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
