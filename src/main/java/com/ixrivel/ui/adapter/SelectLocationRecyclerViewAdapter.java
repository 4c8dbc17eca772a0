/*
 * Lists location search results of two kinds, Google Places autocomplete predictions and AMap Tip
 * objects, in one mixed list of Object. queryPredictions fetches predictions for a query from the
 * Places GeoData API within the stored bounds and filter. getFilter hands out a LocationFilter
 * built around this adapter, and replaceItems swaps the displayed list. Binding picks the text by
 * each item's runtime type, and a row click reaches OnPositionSelectedListener through the
 * holder's onClick with the adapter position.
 */
package com.ixrivel.ui.adapter;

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

import butterknife.ButterKnife;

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
import com.ixrivel.base.BaseListAdapter;
import com.ixrivel.listener.OnPositionSelectedListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelectLocationRecyclerViewAdapter extends BaseListAdapter<Object> implements Filterable {

    private Context context;
    /**
     * Holds AutocompletePrediction or Tip instances; items of any other type are counted but not
     * bound.
     */
    ArrayList<Object> items = new ArrayList<>();
    private GoogleApiClient apiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter filter;
    private OnPositionSelectedListener listener;

    public SelectLocationRecyclerViewAdapter(Context context, GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter filter, OnPositionSelectedListener listener) {
        this.context = context;
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new LocationFilter(this);
    }
    // blocks for up to 60 seconds waiting for the predictions
    ArrayList<AutocompletePrediction> queryPredictions(CharSequence query) {
        // A disconnected client gives null without any request, the same result as a failed or
        // timed-out query.
        if (this.apiClient.isConnected()) {
            PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi.getAutocompletePredictions(this.apiClient, query.toString(), this.bounds, this.filter);
            // await blocks the calling thread, so this method is meant for a background thread,
            // not the UI thread.
            AutocompletePredictionBuffer autocompletePredictions = (AutocompletePredictionBuffer)results.await(60L, TimeUnit.SECONDS);
            Status status = autocompletePredictions.getStatus();
            // On a failed status the buffer is released before null is returned; a timeout also
            // ends here, because await then returns a result whose status is not success.
            if (!status.isSuccess()) {autocompletePredictions.release();
            return null;
    } else {
            // freezeAndClose copies every prediction into a plain list and closes the buffer, so
            // the returned objects stay usable after the buffer is gone.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        }
    } else {
            return null;
        }
    }

    /**
     * Returns the raw element, so callers must check whether it is an AutocompletePrediction or a
     * Tip.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by runtime type; a holder bound to any other object keeps the text of its
        // previous row.
        if (items.get(position) instanceof AutocompletePrediction) {
            AutocompletePrediction autocompletePrediction = (AutocompletePrediction)items.get(position);
            this.bindPrediction((LocationItemViewHolder)holder, autocompletePrediction);
        }else if (items.get(position) instanceof Tip) {
            Tip tip = (Tip)items.get(position);
            this.bindTip((LocationItemViewHolder)holder, tip);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_location_item, parent, false);
        return new LocationItemViewHolder(view);
    }

    private void bindPrediction(LocationItemViewHolder holder, AutocompletePrediction prediction) {
        // The Places API applies the StyleSpan to the parts of the text that match the query, so
        // those matches appear bold.
        holder.tv_location_name.setText(prediction.getPrimaryText(new StyleSpan(Typeface.BOLD)));
        holder.tv_location_address.setText(prediction.getSecondaryText(new StyleSpan(Typeface.BOLD)));
    }

    private void bindTip(LocationItemViewHolder holder, Tip tip) {
        holder.tv_location_name.setText(tip.getName());
        holder.tv_location_address.setText(tip.getAddress());
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes reach the adapter directly.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    public class LocationItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;

        TextView tv_location_name;

        TextView tv_location_address;
        LocationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onClick() {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
            // bound to a position, and that value is passed on unchanged.
            listener.onPositionSelected(getAdapterPosition());
        }
    }

    @Override
    public void replaceItems(ArrayList<Object> itemsToAdd) {
        // itemsToAdd must not be this same list, because items is cleared before the copy; no
        // notify call is made here.
        this.items.clear();
        this.items.addAll(itemsToAdd);
    }
}
