/*
 * Applies a successful room-details response to HotelDetailActivity. It stores the room list and
 * shows or hides the empty-list notice. On the first response it builds the room-type tabs and the
 * room list; later responses only replace the list's data.
 */
package com.ixrivel.ui.activity.hotel;

import android.view.View;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelRoomDetails;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.DetailAdapter;
import com.ixrivel.ui.adapter.RoomTabAdapter;

import java.util.List;

class HotelRoomDetailsCallback extends BaseCallback<HotelRoomDetails> {
    final HotelDetailActivity activity;

    /**
     * The same activity arrives twice: as the detail screen whose fields are written, and as the
     * BaseActivity handed to the base class.
     */
    HotelRoomDetailsCallback(HotelDetailActivity hotelDetailActivity, BaseActivity baseActivity) {
        super(baseActivity);
        activity = hotelDetailActivity;

    }

    @Override
    public void onAPISuccess(HotelRoomDetails hotelRoomDetails) {
        String requestData = APIManager.RequestData;

        // Responses that arrive while isActive() is false are ignored, so no views are touched
        // then.
        if (activity.isActive()) {
            activity.typeList = hotelRoomDetails.getType_list();
            if (activity.typeList == null || activity.typeList.size() == 0)
                activity.tv_no_hotel_list.setVisibility(View.VISIBLE);
            else
                activity.tv_no_hotel_list.setVisibility(View.GONE);
            // A null roomTypeAdapter marks the first response; orderAdapter is created in the same
            // branch, so the else branch can rely on it.
            if (activity.roomTypeAdapter == null) {
                List<String> room_type_list = hotelRoomDetails.getRoom_type_list();
                // Prepends the all label to the response's list, so tab 0 means all and server
                // entry k sits at index k+1; for example, two types give three tabs.
                room_type_list.add(0, activity.getString(R.string.business_all));
                activity.roomTypeAdapter = new RoomTabAdapter(activity, room_type_list, new RoomTypeSelectListener(this, room_type_list));
                android.support.v7.widget.LinearLayoutManager roomTypeLayoutManager = new android.support.v7.widget.LinearLayoutManager(activity);
                // The tabs scroll sideways.
                roomTypeLayoutManager.setOrientation(android.support.v7.widget.LinearLayoutManager.HORIZONTAL);
                activity.rev_order_tab.setLayoutManager(roomTypeLayoutManager);
                activity.rev_order_tab.setAdapter(activity.roomTypeAdapter);
                activity.orderAdapter = new DetailAdapter(getBaseActivity(), activity.typeList, new RoomTypeClickHandler(this));
                activity.rev_order.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(activity));
                activity.rev_order.setAdapter(activity.orderAdapter);
                activity.rev_order.setHasFixedSize(true);
                // Turns off the list's own nested scrolling so that it moves with the outer page.
                activity.rev_order.setNestedScrollingEnabled(false);
            } else {
                activity.orderAdapter.setBeans(activity.typeList);
            }
        }
    }
}
