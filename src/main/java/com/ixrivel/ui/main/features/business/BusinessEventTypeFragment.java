/*
 * Lists business event types fetched from the server and reports the chosen one elsewhere.
 * onCreateView binds the RecyclerView and starts the request. The success callback refills
 * eventTypes and sets an EventTypeAdapter over it. A tap posts a BusinessSelectionEvent carrying
 * the type's id and name on the default EventBus, then backs out of this screen.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.EventTypeAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessEventPostersTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家活动类型选择页
 */
public class BusinessEventTypeFragment extends BaseFragment {
  @BindView(R.id.rev_type)
  RecyclerView rev_type;
  /**
   * Backing list shared with the adapter. It is cleared and refilled on each response.
   */
  List<BusinessEventPostersTypeBean> eventTypes;
  EventTypeAdapter adapter;

  public BusinessEventTypeFragment() {
    super();
    eventTypes = new ArrayList<>();
  }

  public static Fragment newInstance() {
    return new BusinessEventTypeFragment();
  }

  Unbinder unbinder;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_event_type_business, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The request starts after binding, so rev_type is set when the reply arrives, unless the view
    // has been destroyed by then.
    loadEventTypes();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void loadEventTypes() {
    APIManager.getInstance().getBusinessEventPostersType(new BaseCallback(getBaseView()) {
      @Override
      public void onAPISuccess(Object data) {
        onTypesLoaded((ArrayList<BusinessEventPostersTypeBean>) data);
      }

      // Each response replaces the types; an empty response leaves rev_type without an adapter.
      public void onTypesLoaded(ArrayList<BusinessEventPostersTypeBean> tags) {
        // rev_type is null once the view has been unbound, so a late reply is dropped here.
        if (rev_type == null) {
          return;
        }
        eventTypes.clear();
        for (BusinessEventPostersTypeBean tag : tags) {
          Log.e("evrarix_api_req_rep", tag.getId() + ": " + tag.getName());
          eventTypes.add(tag);
          // Each pass of the loop sets a new adapter over the shared eventTypes list. After the
          // last pass, rev_type shows every type in the reply.
          adapter = new EventTypeAdapter(getActivity(), eventTypes, new EventTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
              // Reads the id and name at the clicked position, posts the event, and then goes
              // back.
              BusinessSelectionEvent event = new BusinessSelectionEvent(2);
              event.id = eventTypes.get(position).getId();
              event.name = eventTypes.get(position).getName();
              EventBus.getDefault().post(event);
              getBaseActivity().onBackPressed();
            }
          });
          rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
          rev_type.setAdapter(adapter);
        }
      }
    });
  }
}
