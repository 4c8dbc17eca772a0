/* Stand-in for Android-PickerView (not served): told of each date the wheels move to. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
