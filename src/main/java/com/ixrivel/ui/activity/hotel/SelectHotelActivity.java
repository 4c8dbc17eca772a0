/*
 * Shows the chosen hotel and room type and lets the user set how many rooms to book, keeping the
 * displayed total and guest count in step with count. It then passes the updated
 * HotelDetailMessageBean and the room type on to CreateHotelOrderActivity. Both beans arrive as
 * Serializable intent extras, and the views are filled once in onCreate after ButterKnife binds
 * them. Clicks on the reduce, add and next buttons all reach onBindClick, which switches on the
 * view id. The activity finishes itself when a FinishEvent is posted.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelDetailMessageBean;
import com.ixrivel.model.api.TypeListBean;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.PriceFormatter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectHotelActivity extends BaseActivity {
    TextView tv_ticket_name;
    TextView tv_ticket_price;
    TextView tv_price_total;
    TextView tv_num;
    TextView tv_hotel_title;
    TextView tv_hotel_type;
    TextView tv_time1;
    TextView tv_time2;
    TextView tv_day_num;
    TextView tv_week1;
    TextView tv_week2;
    /**
     * Number of rooms; it starts at 1 and tv_reduce never takes it below 1.
     */
    int count=1;
    HotelDetailMessageBean hotelDetail;
    TypeListBean typeBean;
    /**
     * Guests per room as text, parsed again on each change. Nothing here changes it, so the guest
     * count shown equals count.
     */
    String peopleCountText = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotel_and_ticket);
        ButterKnife.bind(this);
        // Both extras must be present, because fillViews dereferences hotelDetail and typeBean
        // without null checks.
        hotelDetail=(HotelDetailMessageBean) getIntent().getSerializableExtra("HotelDetailMessageBean");
        typeBean=(TypeListBean)getIntent().getSerializableExtra("typeListBean");


        fillViews();
    }

    private void fillViews() {
        tv_hotel_title.setText(hotelDetail.hotel_name);
        tv_time1.setText(DateFormats.formatIsoDateTimeChina(hotelDetail.date1));
        tv_time2.setText(DateFormats.formatIsoDateTimeChina(hotelDetail.date2));
        tv_day_num.setText(hotelDetail.dateNum);
        tv_week1.setText(hotelDetail.week1);
        tv_week2.setText(hotelDetail.week2);
        tv_ticket_name.setText(typeBean.getRoom_name());
        tv_ticket_price.setText(PriceFormatter.getCurrencySymbol(typeBean.getCurrency()) + typeBean.getSale_price());
        // count is 1 before any change, so the total starts equal to one room's sale price.
        tv_price_total.setText(" " + PriceFormatter.getCurrencySymbol(typeBean.getCurrency()) + typeBean.getSale_price());
        tv_hotel_type.setText(typeBean.getRoom_type());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce:
                if (count > 1) {
                    count--;
                    tv_num.setText(count + "");
                    // Example: sale price "120" and count going from 3 to 2 gives
                    // formatPrice("240.0"), because the double product is turned into text before
                    // formatting. A sale price that is not a number throws NumberFormatException.
                    tv_price_total.setText(" " + PriceFormatter.getCurrencySymbol(typeBean.getCurrency()) + PriceFormatter.formatPrice(Double.parseDouble(typeBean.getSale_price()) * count + ""));
                    tv_hotel_type.setText(typeBean.getRoom_type()+ "  "+ Integer.parseInt(peopleCountText) * count + getString(R.string.travel_people_number));
                }
                break;
            case R.id.tv_add:
                // No upper bound is placed on count.
                count++;
                tv_num.setText(count + "");
                tv_price_total.setText(" " + PriceFormatter.getCurrencySymbol(typeBean.getCurrency()) + PriceFormatter.formatPrice(Double.parseDouble(typeBean.getSale_price()) * count + ""));
                tv_hotel_type.setText(typeBean.getRoom_type()+ "  "+ Integer.parseInt(peopleCountText) * count + getString(R.string.travel_people_number));
                break;
            case R.id.tv_next:
                hotelDetail.hotel_number=count;
                // total_price is copied from the label, so it includes the leading space and the
                // currency symbol.
                hotelDetail.total_price=tv_price_total.getText().toString();
                hotelDetail.type_str=tv_ticket_name.getText().toString();

                Intent it=new Intent(this,CreateHotelOrderActivity.class);
                it.putExtra("HotelDetailMessageBean",hotelDetail);
                it.putExtra("typeListBean",typeBean);
                // This screen stays open behind the order screen until a FinishEvent closes it.
                startActivity(it);
                break;
            default:
                break;
        }
    }
}
