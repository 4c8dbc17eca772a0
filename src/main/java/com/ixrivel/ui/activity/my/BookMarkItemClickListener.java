/*
 * Handles taps in the bookmark list. A selection change sets the check-all icon by whether every
 * bookmark is selected. A tap on an item opens an event or hotel detail screen for that bookmark.
 */
package com.ixrivel.ui.activity.my;

import android.content.Intent;

import com.ixrivel.R;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.TicketListAdapter;

class BookMarkItemClickListener implements TicketListAdapter.TicketClickListener {
    final BookMarkListActivity activity;

    BookMarkItemClickListener(BookMarkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        // The flag starts true and any unselected bookmark clears it, so an empty list shows the
        // checked icon. The index argument is not used.
        boolean allSelect=true;
        for (int i=0;i<activity.bookmarks.size();i++){
            if (!activity.bookmarks.get(i).isSelete){
                allSelect=false;
            }
        }
        if(allSelect){
            activity.iv_show_check.setImageResource(R.drawable.general_select_box_checked);
        }else{
            activity.iv_show_check.setImageResource(R.drawable.general_select_box_unchecked);
        }
    }

    @Override
    public void onClick(int index) {
        // Type "4" opens the event detail screen with the extra "id". Every other type, null
        // included, opens the hotel detail screen with the extra "hotel_id". Both extras carry the
        // bookmark's event id.
        if ("4".equals(activity.bookmarks.get(index).getEvent_type())){
            Intent intent=new Intent(activity, EventDetailActivity.class);
            intent.putExtra("id",activity.bookmarks.get(index).getEvent_id());
            activity.startActivity(intent);
        }else {
            Intent intent=new Intent(activity, HotelDetailActivity.class);
            intent.putExtra("hotel_id",activity.bookmarks.get(index).getEvent_id());
            activity.startActivity(intent);
        }
    }
}
