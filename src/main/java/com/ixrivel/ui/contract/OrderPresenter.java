/*
 * Presenter contract for order actions identified by an order id and action string, for order
 * selection, and for page changes.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface OrderPresenter extends Marker {
    void onOrderAction(String orderId, String action);

    void onOrderSelected(String orderSerialId);

    void onPageSelected(int index);
}
