/*
 * Lists event types fetched from the server and reports the one the user picks through EventBus.
 * onCreateView binds the RecyclerView and starts loadEventTypes, and a successful response refills
 * eventTypes and shows it with an EventTypeAdapter. Tapping a row posts a BusinessEvent built with
 * 2 that carries the type's id and name, and then leaves this screen with a back press.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.business.adapter.EventTypeAdapter;
import com.evrarix.ui.main.features.business.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessEventTypeFragment extends BaseFragment {
    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    /**
     * The same list instance is kept and refilled, and the adapter shows this list.
     */
    List<CityInfo> eventTypes = new ArrayList<>();

    EventTypeAdapter adapter;
    Unbinder unbinder;

    public static Fragment newInstance() {
        return new BusinessEventTypeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_type_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadEventTypes();

        return view;
    }

    private void loadEventTypes() {
        ApiClient.getInstance().getEventTypes(new ApiCallback<ArrayList<CityInfo>>(getBaseActivity()) {
            @Override
            public void onSuccess(final ArrayList<CityInfo> joinTypes) {
                // The response can arrive after onDestroyView has unbound the views, in which case
                // it is dropped.
                if (rev_type == null) {
                    return;
                }
                // Each response replaces the types. An empty response never sets an adapter, so
                // rev_type stays without one.
                eventTypes.clear();
                for (CityInfo joinType : joinTypes) {
                    // Each received type is logged at error level under the "evrarix_api_req_rep"
                    // tag.
                    Log.e("evrarix_api_req_rep", joinType.getId() + ": " + joinType.getName());
                    eventTypes.add(joinType);
                    adapter = new EventTypeAdapter(getActivity(), eventTypes, new EventTypeAdapter.EventTypeItemListener() {
                        @Override
                        public void onEventTypeClick(int position) {
                            BusinessEvent event = new BusinessEvent(2);
                            // The id and name are read from eventTypes when the row is tapped, not
                            // when the adapter is built.
                            event.typeId = eventTypes.get(position).getId();
                            event.typeName = eventTypes.get(position).getName();
                            EventBus.getDefault().post(event);
                            getHostActivity().onBackPressed();
                        }
                    });
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against unbinding when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
