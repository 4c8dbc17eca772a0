/*
 * Fetches the list of event types from the API when the view is created and shows them in a
 * vertical RecyclerView. Tapping a row toasts that type's name. Bindings are made in onCreateView
 * and released in onDestroyView. A response that arrives after release is dropped by the null
 * check on the bound list view.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.business.adapter.EventTypeAdapter;
import com.evrarix.ui.main.features.business.model.EventType;

import java.util.ArrayList;

public class BusinessTestListFragment extends BaseFragment {


    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    Unbinder unbinder;
    /**
     * Replaced by a new adapter on each successful response.
     */
    EventTypeAdapter adapter;

    public BusinessTestListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_type_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called on every view creation, so returning to this fragment triggers a new request.
        loadEventTypes();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadEventTypes() {

        // The callback is given the base activity; only onSuccess is overridden here.
        ApiClient.getInstance().getEventTypes(new ApiCallback<ArrayList<EventType>>(getBaseActivity()) {
            @Override
            public void onSuccess(final ArrayList<EventType> list) {
                // unbind() sets rev_type to null, so a response that arrives after onDestroyView
                // returns here without touching the released view.
                if (rev_type == null) {
                    return;
                }
                // The final list is captured so the click handler can look up the tapped row by
                // position in the same data the adapter shows.
                adapter = new EventTypeAdapter(getActivity(), list, new EventTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The empty-string concatenation turns a null name into the text "null"
                        // rather than passing null to makeText.
                        Toast.makeText(getContext(),""+list.get(position).getName(),Toast.LENGTH_SHORT).show();
                    }
                });
                // The layout manager is set only when data arrives, so the RecyclerView has none
                // before the first successful response.
                rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                rev_type.setAdapter(adapter);

            }
        });
    }
}
