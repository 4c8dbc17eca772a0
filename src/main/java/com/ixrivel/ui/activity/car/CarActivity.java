/*
 * Runs the car booking screen: the user picks a departure time, a go and a back location, an
 * optional port and car counts from two lists, then gets a price and moves on to
 * CreateCarOrderActivity. Clicks reach onBindClick, and chosen locations arrive as
 * GetLocationEvent on the main thread; addressType decides which end each event fills. Once both
 * ends are known, loadCarTypes asks the API for car types through CartInfoCallback.
 * requestRealCartPrice turns the non-zero counts into carInfoList and asks for a price through
 * PriceCallback. The next step runs only after totalPrice has been set to a non-zero value.
 */
package com.ixrivel.ui.activity.car;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CarInfoJsonString;
import com.ixrivel.model.api.CarTypeListBean;
import com.ixrivel.model.api.CartInfoBean;
import com.ixrivel.model.api.OrderDetailInfoBean;
import com.ixrivel.model.event.FinishEvent;
import com.ixrivel.model.event.GetLocationEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.activity.SelectLocationActivity;
import com.ixrivel.ui.adapter.CarTypeAdapter;
import com.ixrivel.ui.view.DateTimeSeletorView;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarActivity extends BaseActivity {
    /**
     * Set to 1 or 2 in onBindClick just before SelectLocationActivity opens; onGetLocationEvent
     * reads it to fill the go (1) or back (2) end, and any other value makes it ignore the event.
     */
    int addressType;
    String backAddress;
    /**
     * Held as "latitude,longitude" text, built in onGetLocationEvent; goLatLng has the same form.
     */
    String backLatLng;
    /**
     * Rebuilt on each requestRealCartPrice call and sent as a parcelable extra on next, so the
     * order carries the cars from the last price request.
     */
    ArrayList<CarInfoJsonString> carInfoList;
    List<CarTypeListBean> carTypes;
    CarTypeAdapter carTypeAdapter;
    DateTimeSeletorView dateTimeSelector;
    TextView dateTitleView;
    EditText edt_remarks;
    String goAddress;
    String goLatLng;
    Date goTime;
    /**
     * Built by initDefaultTime without zero-padding: hour 9 and minute 5 give "9:5".
     */
    String goTimeText;
    List<CartInfoBean.PortListBean> ports;
    OrderDetailInfoBean orderDetail;
    boolean hasHkCar;
    com.bigkoo.pickerview.view.OptionsPickerView<Object> portPicker;
    RelativeLayout rl_ch_car;
    Dialog timeDialog;
    TextView tv_back_address;
    TextView tv_go_address;
    TextView tv_price_total;
    TextView tv_selete_port;
    TextView tv_selete_time_1;
    List<CarTypeListBean> hkCarTypes;
    LinearLayout ll_selete_port;
    LinearLayout ll_hk_car_remarks;
    RecyclerView rv_car_type;
    RecyclerView rv_hk_car_type;
    CarTypeAdapter hkCarTypeAdapter;
    /**
     * -1 means no port is chosen; it becomes null in the price request and "" in the order detail.
     */
    int portIndex = -1;
    ImageView iv_selete_hk_car;
    /**
     * Flipped by the ll_selete_hk_car click, which also shows or hides rl_ch_car.
     */
    boolean hkCarSelected = false;
    /**
     * The next button does nothing while this is 0.0.
     */
    double totalPrice;

    /**
     * Zeroes every count in both lists and hands them back to their adapters, then shows the price
     * as " " + currency symbol + "0.0".
     */
    final void resetSelection()
    {
        if (carTypes != null) {
            for (int i = 0; i < carTypes.size(); i++) {
                carTypes.get(i).number = 0;
            }
            carTypeAdapter.setCarTypes(carTypes);
        }

        if (hasHkCarTypes()) {
            for (int i = 0; i < hkCarTypes.size(); i++) {
                hkCarTypes.get(i).number = 0;
            }
            hkCarTypeAdapter.setCarTypes(hkCarTypes);
        }

        totalPrice = 0.0D;
        tv_price_total.setText(" " + PriceFormatter.getCurrencySymbol(AppPreferences.getBusinessCurrency()) + totalPrice);
    }

    /**
     * True only when the list exists and holds at least one entry.
     */
    private boolean hasHkCarTypes() {
        return (hkCarTypes != null) && (hkCarTypes.size() > 0);
    }

    // Default departure time is one hour from now, seconds cleared
    private void initDefaultTime() {
        Calendar now = Calendar.getInstance();
        Calendar departure = Calendar.getInstance();
        // Lenient Calendar rolls hour 24 into the next day.
        departure.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 1 + now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0);
        // Calendar months count from zero, hence the +1.
        goTimeText = (departure.get(Calendar.YEAR) + "-" + (1 + departure.get(Calendar.MONTH)) + "-" + departure.get(Calendar.DAY_OF_MONTH) + " " + departure.get(Calendar.HOUR_OF_DAY) + ":" + departure.get(Calendar.MINUTE));
        // The time dialog opens at goTime, and loadCarTypes and the next step format it to the
        // minute.
        goTime = departure.getTime();
        tv_selete_time_1.setText(DateFormats.formatDateTime(goTime));
    }

    /**
     * Prices only one list: if any hkCarTypes count is above zero, only that list is sent and
     * carTypes is ignored. Example: hk counts [0, 2] and normal counts [1] give hasHkCar true and
     * one entry with nums "2".
     */
    final void requestRealCartPrice() {
        // A port must be chosen when ports are available
        if ((ports.size() != 0) && (portIndex == -1)) {
            return;
        }

        // Reset on every call so a true value from an earlier selection does not stay after the hk
        // counts drop to zero.
        hasHkCar = false;
        if (hkCarTypes.size() != 0) {
            for (int i = 0; i < hkCarTypes.size(); i++) {
                if (hkCarTypes.get(i).number > 0) {
                    hasHkCar = true;
                }
            }
        }

        carInfoList = new ArrayList<>();
        int i;
        if (hasHkCar) {
            for (i = 0; i < hkCarTypes.size(); i++) {
                CarTypeListBean carTypeListBean = hkCarTypes.get(i);
                if (carTypeListBean.number > 0) {
                    CarInfoJsonString carInfoJsonString = new CarInfoJsonString();
                    carInfoJsonString.setName(carTypeListBean.getName());
                    carInfoJsonString.setCar_type(carTypeListBean.getId());
                    carInfoJsonString.setNums(carTypeListBean.number + "");
                    carInfoList.add(carInfoJsonString);
                }
            }
        } else {
            for (i = 0; i < carTypes.size(); i++) {
                CarTypeListBean carTypeListBean = carTypes.get(i);
                if (carTypeListBean.number > 0) {
                    CarInfoJsonString carInfoJsonString = new CarInfoJsonString();
                    carInfoJsonString.setName(carTypeListBean.getName());
                    carInfoJsonString.setCar_type(carTypeListBean.getId());
                    carInfoJsonString.setNums(carTypeListBean.number + "");
                    carInfoList.add(carInfoJsonString);
                }
            }
        }


        // The port goes as its id in text form, or null when none is chosen; the result comes back
        // through PriceCallback.
        APIManager.getInstance().getRealCartPrice(new PriceCallback(this, getBaseActivity2()),
                hasHkCar, carInfoList, goLatLng, backLatLng, portIndex == -1 ? null : "" + ports.get(portIndex).getId());
    }

    /**
     * Built once from onCreate. The option names are set anew on each showPortPicker call, and no
     * wheel wraps around.
     */
    private void initPortPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new PortPickerListener(this));
        builder.setLayoutRes(R.layout.layout_seletor, new CarPickerLayoutListener(this));
        builder.setCyclic(false, false, false);
        this.portPicker = builder.build();
    }

    /**
     * The dialog and its listeners are built on the first call and reused. Every show moves the
     * selector back to the current goTime.
     */
    private void showTimePicker() {
        if (this.timeDialog == null) {
            this.timeDialog = new Dialog(this, R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_date_time_seletor, null);
            this.dateTitleView = ((TextView) contentView.findViewById(R.id.tv_date_title));
            this.dateTimeSelector = ((DateTimeSeletorView) contentView.findViewById(R.id.dtsv_seletor));
            this.timeDialog.setContentView(contentView);
            // The dialog sits at the screen's foot.
            this.timeDialog.getWindow().setGravity(Gravity.BOTTOM);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new CarDialogDismissListener(this));
            contentView.findViewById(R.id.tv_finish).setOnClickListener(new CarDateConfirmListener(this));
            dateTimeSelector.setOnSeleteDateListener(new CarTimeSelectListener(this));

            this.dateTimeSelector.setHasHour(true);

        }
        this.dateTimeSelector.setSelectedDate(this.goTime, true);
        this.timeDialog.show();
    }

    /**
     * Chooses the action by view id. Location picks do not come back here; they return later
     * through onGetLocationEvent.
     */
    public void onBindClick(View view) {
        switch (view.getId()) {
            // Every hk count is cleared in both directions. Deselecting asks for a new price at
            // once so the normal list gets priced; selecting waits until a count changes.
            case R.id.ll_selete_hk_car:
                for (int i = 0; i < hkCarTypes.size(); i++) {
                    hkCarTypes.get(i).number = 0;
                }
                hkCarTypeAdapter.setCarTypes(hkCarTypes);
                if (hkCarSelected) {
                    hkCarSelected = false;
                    iv_selete_hk_car.setImageResource(R.drawable.no_selete_the_type);
                    rl_ch_car.setVisibility(View.GONE);
                    requestRealCartPrice();
                } else {
                    hkCarSelected = true;
                    iv_selete_hk_car.setImageResource(R.drawable.selete_the_type);
                    rl_ch_car.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ll_selete_time_1:
                showTimePicker();
                break;


            // addressType must be set before the picker starts, because the returning event reads
            // it to choose the end.
            case R.id.ll_go_address:
                addressType = 1;
                Intent locationIntent = new Intent(this, SelectLocationActivity.class);
                startActivity(locationIntent);
                break;


            case R.id.ll_back_lo_la:
                addressType = 2;
                locationIntent = new Intent(this, SelectLocationActivity.class);
                startActivity(locationIntent);
                break;

            case R.id.tv_next:
                // The exact comparison means nothing is sent until a non-zero price has been set.
                if (totalPrice != 0.0D) {
                    orderDetail.car_go_time = DateFormats.formatDateMinute(goTime);
                    orderDetail.car_goAddress = goAddress;
                    orderDetail.car_backAddress = backAddress;
                    orderDetail.car_go_lat_lng = goLatLng;
                    orderDetail.car_back_lat_lng = backLatLng;
                    // With no port the order detail gets "" here, while the price request got
                    // null.
                    orderDetail.car_portId = (portIndex == -1 ? "" : "" + ports.get(portIndex).getId());
                    orderDetail.car_portName = (portIndex != -1 ? "" + ports.get(portIndex).getName() : "");
                    orderDetail.car_remark = edt_remarks.getText().toString().trim();
                    // Stores the shown text, currency symbol included, not the number in
                    // totalPrice.
                    orderDetail.car_price = tv_price_total.getText().toString().trim();
                    orderDetail.car_hasCHCarList = hasHkCar;
                    Intent intent = new Intent(this, CreateCarOrderActivity.class);
                    intent.putParcelableArrayListExtra("car_info_list", carInfoList);
                    intent.putExtra("mOrderDetailInfoBean", orderDetail);
                    startActivity(intent);

                }
                break;
            case R.id.ll_selete_port:
                // The picker only opens once ports has been filled; the names follow the list's
                // order, so a picked index lines up with ports.
                if (ports != null) {
                    ArrayList<String> portNames = new ArrayList<>();
                    for (int i = 0; i < ports.size(); i++) {
                        portNames.add(ports.get(i).getName());
                    }
                    showPortPicker(portNames);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car);
        // The binding has to come before initDefaultTime, which writes to tv_selete_time_1.
        ButterKnife.bind(this);
        initDefaultTime();
        this.orderDetail = new OrderDetailInfoBean();
        initPortPicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLocationEvent(GetLocationEvent event) {

        String selectLocationName = event.select_location_name;
        String selectLocationAddress = event.select_location_address;
        Double selectLocationLatitude = event.select_location_latitude;
        Double selectLocationLongitude = event.select_location_longitude;


        if (addressType == 1) {
            goAddress = selectLocationName;
            goLatLng = (selectLocationLatitude + "," + selectLocationLongitude);
            tv_go_address.setText(goAddress);

            if (backAddress != null) {
                loadCarTypes(goTime, goAddress, backAddress, goLatLng, backLatLng);
            }
        } else if (addressType == 2) {
            backAddress = selectLocationName;
            backLatLng = (selectLocationLatitude + "," + selectLocationLongitude);
            tv_back_address.setText(backAddress);

            if (goAddress != null) {
                loadCarTypes(goTime, goAddress, backAddress, goLatLng, backLatLng);
            }
        }


    }


    final void loadCarTypes(Date goTime, String goAddress, String backAddress, String goLatLng, String backLatLng)
    {
        APIManager.getInstance().getRealTimeCarType(new CartInfoCallback(this, getBaseActivity2(), goTime, goAddress, goLatLng, backAddress, backLatLng),
                DateFormats.formatDateMinute(goTime), goLatLng, backLatLng);
    }


    private void showPortPicker(List portNames) {
        // The keyboard is hidden first so it does not cover the picker; each call replaces the
        // picker's options.
        hideKeyboard();
        portPicker.setPicker(portNames);
        portPicker.show();
    }
}
