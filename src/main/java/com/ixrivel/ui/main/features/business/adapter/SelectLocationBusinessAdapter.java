/*
 * Shows place suggestions in a RecyclerView, one row per place with a name line and an address
 * line. The list is filled from Google Places autocomplete through a Filter. The Filter's
 * background step calls searchPredictions, which blocks on the Places request, and its UI-thread
 * step refills the shared items list and redraws. Items may also be AMap Tip objects passed in
 * through setItems. Tapping a row hands the row's adapter position to the listener given at
 * construction.
 */
package com.ixrivel.ui.main.features.business.adapter;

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
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * @Description: BUSINESS
 */

public class SelectLocationBusinessAdapter extends BaseRecyclerAdapter<Object> implements Filterable {

    /**
     * One list instance for the adapter's whole life. setItems and publishResults clear and refill
     * it rather than replace it, so the reference from getItems always shows the current contents.
     * It holds AutocompletePrediction or Tip objects.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * apiClient, bounds and autocompleteFilter are passed as given to every autocomplete request
     * made by searchPredictions.
     */
    private GoogleApiClient apiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter autocompleteFilter;

    public SelectLocationBusinessAdapter(Context context, GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter autocompleteFilter, OnItemClickListener listener) {
        this.context = context;
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.autocompleteFilter = autocompleteFilter;

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_business_item, parent, false);
        return new LocationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the binder by the item's runtime type; only AutocompletePrediction and Tip items
        // are bound.
        if (items.get(position) instanceof AutocompletePrediction) {
            AutocompletePrediction prediction = (AutocompletePrediction) items.get(position);
            bindPrediction((LocationItemViewHolder) holder, prediction);

        } else if (items.get(position) instanceof Tip) {
            Tip poiItem = (Tip) items.get(position);
            bindTip((LocationItemViewHolder) holder, poiItem);

        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * The StyleSpan is applied to the parts of the primary and secondary text that matched the
     * typed query, so those parts show in bold.
     */
    private void bindPrediction(LocationItemViewHolder holder, AutocompletePrediction prediction) {
        holder.tv_location_name.setText(prediction.getPrimaryText(new StyleSpan(Typeface.BOLD)));
        holder.tv_location_address.setText(prediction.getSecondaryText(new StyleSpan(Typeface.BOLD)));

    }

    /**
     * Tip name and address are shown as plain text, with no match highlighting.
     */
    private void bindTip(LocationItemViewHolder holder, Tip tip) {
        holder.tv_location_name.setText(tip.getName());
        holder.tv_location_address.setText(tip.getAddress());
    }

    /**
     * Each call builds a new Filter. Android's Filter runs performFiltering on a background thread
     * and publishResults on the UI thread, which is why the blocking Places call sits in
     * performFiltering.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> resultData = new ArrayList<>();
                // A null query skips the request and gives an empty result.
                if (charSequence != null) {
                    resultData = searchPredictions(charSequence);
                }
                results.values = resultData;
                // searchPredictions returns null when the client is disconnected or the request
                // failed; that case is reported as count 0.
                if (resultData != null) {
                    results.count = resultData.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // With zero results the current list is kept. A query that matches nothing, or a
                // failed request, leaves the earlier suggestions on screen.
                if (filterResults != null && filterResults.count > 0) {
                    items.clear();
                    // The raw Collection cast is needed because values holds the
                    // ArrayList<AutocompletePrediction> built in performFiltering, which is added
                    // into the Object list.
                    items.addAll((Collection) filterResults.values);
                    notifyDataSetChanged();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    // A chosen prediction becomes its full place description without styling; any
                    // other value uses Filter's default conversion.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }

    // 获取Google自动完成的推荐list，未连接或请求失败时返回null
    private ArrayList<AutocompletePrediction> searchPredictions(CharSequence constraint) {
        // No request is made unless the client is connected.
        if (apiClient.isConnected()) {
            PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi.getAutocompletePredictions(apiClient, constraint.toString(), bounds, autocompleteFilter);
            // Blocks the calling thread for up to 60 seconds, so this must not run on the UI
            // thread.
            AutocompletePredictionBuffer autocompletePredictions = results.await(60, TimeUnit.SECONDS);
            final Status status = autocompletePredictions.getStatus();
            // A failed status still returns a buffer. It is released here to free its data before
            // null is returned.
            if (!status.isSuccess()) {
                autocompletePredictions.release();
                return null;
            }
            // freezeAndClose copies each prediction into a standalone object and then closes the
            // buffer, so the returned list stays usable after the buffer is gone.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        }
        return null;
    }


    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Object> items) {
        // Copies the given elements into the existing list. This method does not call
        // notifyDataSetChanged itself.
        this.items.clear();
        this.items.addAll(items);
    }

    public Object getItem(int location) {
        return items.get(location);
    }


    /**
     * A non-static inner class, so onClick can reach the adapter's listener field.
     */
    public class LocationItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rl_root)
        RelativeLayout rl_root;

        @BindView(R.id.tv_location_name)
        TextView tv_location_name;

        @BindView(R.id.tv_location_address)
        TextView tv_location_address;


        LocationItemViewHolder(View view) {
            super(view);
            // Fills the three view fields and connects rl_root's click to onClick.
            ButterKnife.bind(this, view);

        }

        @OnClick(R.id.rl_root)
        void onClick() {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or the adapter is updating; the listener receives that value unchanged.
            listener.onItemClick(getAdapterPosition());
        }

    }

}
