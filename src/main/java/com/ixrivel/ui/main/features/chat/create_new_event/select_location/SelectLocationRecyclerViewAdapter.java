/*
 * Adapter for a location list that holds either Google Places AutocompletePrediction objects,
 * produced by its Filter, or AMap Tip objects, supplied through setItems. onBindViewHolder picks
 * the binder by each item's runtime type. The Filter calls queryPredictions from performFiltering,
 * which Android runs on a background thread. That call blocks on the Places API, using the client,
 * bounds and filter given to the constructor. publishResults then replaces the list on the UI
 * thread, but only when the results are non-empty. Row taps are forwarded by adapter position to
 * the OnItemClickListener.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelectLocationRecyclerViewAdapter extends BaseRecyclerAdapter<Object>
        implements Filterable {

    /**
     * Written by both setItems and publishResults; each clears the list first, so the list holds
     * whatever the last writer supplied.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private Context context;
    private GoogleApiClient googleApiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter filter;
    private OnItemClickListener clickListener;

    public SelectLocationRecyclerViewAdapter(Context context
            , GoogleApiClient googleApiClient
            , LatLngBounds bounds
            , AutocompleteFilter filter
            , OnItemClickListener clickListener) {
        super();
        this.context = context;
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.filter = filter;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_item, viewGroup, false);
        return new LocationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items of any other type are not bound, so a recycled holder keeps the text of its
        // previous row.
        if (items.get(position) instanceof AutocompletePrediction) {
            AutocompletePrediction prediction = (AutocompletePrediction) items.get(position);
            bindPrediction((LocationItemViewHolder) holder, prediction);
        } else if (items.get(position) instanceof Tip) {
            Tip tip = (Tip) items.get(position);
            bindTip((LocationItemViewHolder) holder, tip);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private void bindPrediction(LocationItemViewHolder holder, AutocompletePrediction prediction) {
        // The bold span marks the parts of the prediction text that matched the query; a plain Tip
        // gets no such highlighting.
        holder.tv_location_name.setText(prediction.getPrimaryText(new StyleSpan(Typeface.BOLD)));
        holder.tv_location_address.setText(prediction.getSecondaryText(new StyleSpan(Typeface.BOLD)));
    }

    private void bindTip(LocationItemViewHolder holder, Tip tip) {
        holder.tv_location_name.setText(tip.getName());
        holder.tv_location_address.setText(tip.getAddress());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new Filter.FilterResults();
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
                // A null constraint skips the query and yields an empty list with a count of 0.
                if (constraint != null) {
                    filterData = queryPredictions(constraint);
                }
                results.values = filterData;
                // queryPredictions returns null when the client is disconnected or the request
                // fails, so the count falls back to 0.
                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // A zero count leaves the current rows untouched. For example, if "cafe" shows 5
                // predictions and the next query fails, those 5 rows stay on screen.
                if (results != null && results.count > 0) {
                    items.clear();
                    //noinspection unchecked
                    items.addAll((ArrayList<AutocompletePrediction>) results.values);
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Turns a chosen prediction into its full unstyled text (no style is passed);
                // other values use Filter's default conversion.
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }

    private ArrayList<AutocompletePrediction> queryPredictions(CharSequence constraint) {
        // With a disconnected client no request is made and the method returns null.
        if (googleApiClient.isConnected()) {
            // await below blocks the calling thread for up to 60 seconds; here that is the
            // Filter's background thread, not the UI thread.
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi.getAutocompletePredictions(googleApiClient, constraint.toString(),
                            bounds, filter);

            // Wait for predictions, set the timeout.
            AutocompletePredictionBuffer autocompletePredictions = results.await(60, TimeUnit.SECONDS);
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                // The buffer is released before returning null, so that a failed result does not
                // keep its data.
                autocompletePredictions.release();
                return null;
            }
            // freezeAndClose copies each prediction into a frozen object and closes the buffer, so
            // the returned list stays usable after the buffer is gone.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        }
        return null;
    }

    /**
     * Returns the live list, so changes a caller makes show up in the adapter.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Object> tips) {
        this.items.clear();
        this.items.addAll(tips);
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * An inner (non-static) class, so onClick can reach the adapter's clickListener.
     */
    public class LocationItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root) RelativeLayout rl_root;
        @BindView(R.id.tv_location_name) TextView tv_location_name;
        @BindView(R.id.tv_location_address) TextView tv_location_address;

        LocationItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rl_root)
        void onClick() {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is no longer
            // laid out; the value is passed on unchanged.
            clickListener.onItemClick(getAdapterPosition());
        }
    }
}
