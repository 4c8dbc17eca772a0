/*
 * Handles the cart price request for SelectEventActivity. On failure it may clear the go or back
 * address, depending on the API error code, and it always resets the car price. On success it
 * swaps the old car price in the running total for the new one. It then copies the current time,
 * address, port and code selections into the activity's orderDetail.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CartPriceBean;
import com.ixrivel.network.APIException;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.PriceFormatter;

class CartPriceCallback extends BaseCallback<CartPriceBean> {
    final SelectEventActivity activity;

    CartPriceCallback(SelectEventActivity selecteventactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = selecteventactivity;
    }

    @Override
    public void onAPIFailure(Throwable throwable)
    {
        super.onAPIFailure(throwable);
        // Only an APIException carries an error code; any other failure goes straight to the price
        // reset.
        if(throwable instanceof APIException) {
            switch(((APIException)throwable).getErrorCode())
            {
                default:
                    break;

                // Code 6671 clears the go address if one is set and otherwise the back address;
                // 6672 works the other way round and clears the back address first.
                case 6671: 
                    if(activity.goAddress != null)
                    {
                        activity.goLatLng = null;
                        activity.goAddress = null;
                        activity.tv_go_address.setText("");
                    } else
                    {
                        activity.backLatLng = null;
                        activity.backAddress = null;
                        activity.tv_back_address.setText("");
                    }
                    break;

                case 6672: 
                    if(activity.backAddress != null)
                    {
                        activity.backLatLng = null;
                        activity.backAddress = null;
                        activity.tv_back_address.setText("");
                    } else
                    {
                        activity.goLatLng = null;
                        activity.goAddress = null;
                        activity.tv_go_address.setText("");
                    }
                    break;
            }
        }
        activity.resetCarPrice();
    }

    @Override
    public void onAPISuccess(CartPriceBean cartpricebean)
    {
        // Replace the previous car price in the total with the new one
        activity.addPrice((new StringBuilder()).append("-").append(activity.taxiPrice).toString());
        // Example: with taxiPrice 120 and a new price "150", addPrice first gets "-120.0", because
        // a double appends with a decimal part, and then gets "150", so the total rises by 30.
        activity.taxiPrice = Double.parseDouble(cartpricebean.getPrice());
        activity.addPrice(cartpricebean.getPrice());
        activity.tv_car_price.setText((new StringBuilder()).append(PriceFormatter.getCurrencySymbol(cartpricebean.getCurrency())).append(cartpricebean.getPrice()).toString());
        // The order detail is filled only after a successful price. It takes the text now shown in
        // the time, address and port views, plus the stored coordinates and codes.
        activity.orderDetail.option_id = activity.productType;
        activity.orderDetail.time1 = activity.tv_selete_time_1.getText().toString();
        activity.orderDetail.time2 = activity.tv_selete_time_2.getText().toString();
        activity.orderDetail.location1 = activity.tv_go_address.getText().toString();
        activity.orderDetail.location2 = activity.tv_back_address.getText().toString();
        activity.orderDetail.port = activity.tv_selete_2.getText().toString();
        activity.orderDetail.go_lo_la = activity.goLatLng;
        activity.orderDetail.back_lo_la = activity.backLatLng;
        activity.orderDetail.port_id = activity.cityCode;
        activity.orderDetail.go_time = activity.goCode;
        activity.orderDetail.back_time = activity.backCode;
    }
}
