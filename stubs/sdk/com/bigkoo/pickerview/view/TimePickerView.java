/*
 * Stand-in for Android-PickerView's date-time picker (not served): a bottom dialog with the
 * caller's custom layout above the platform's date and time pickers; returnData() hands the picked
 * date and time to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar date = Calendar.getInstance();
    private Dialog dialog;
    private View root;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, Calendar date) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.listener = listener;
        this.changeListener = changeListener;
        if (date != null) {
            this.date.setTime(date.getTime());
        }
    }

    public void show() {
        if (dialog == null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            if (layoutRes != 0) {
                View custom = LayoutInflater.from(context).inflate(layoutRes, box, false);
                box.addView(custom);
                if (customListener != null) {
                    customListener.customLayout(custom);
                }
            }
            // The builder's wheel flags never reach this class, so the date picker and the time
            // picker are always both added.
            DatePicker datePicker = new DatePicker(context);
            datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                    (view, year, month, day) -> {
                        date.set(year, month, day);
                        changed();
                    });
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                date.set(Calendar.HOUR_OF_DAY, hour);
                date.set(Calendar.MINUTE, minute);
                changed();
            });
            box.addView(datePicker);
            box.addView(timePicker);
            root = box;
            dialog = new Dialog(context);
            dialog.setContentView(box);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(date.getTime());
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Moves the wheels to this date, as a person turning them would. */
    public void setDate(Calendar to) {
        date.setTime(to.getTime());
        changed();
    }

    /** Hands the picked date and time to the listener. */
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(new Date(date.getTimeInMillis()), root);
        }
    }
}
