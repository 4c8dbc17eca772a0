/*
 * Presenter contract that receives loaded data as a key-to-value map and the result event of a
 * mobile number check.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;
import com.ixrivel.model.event.CheckMobileNumberEvent;

import java.util.HashMap;

public interface MobileCheckPresenter extends Marker {
    void onDataLoaded(HashMap<String, Object> dataMap);

    void onMobileChecked(CheckMobileNumberEvent event);
}
