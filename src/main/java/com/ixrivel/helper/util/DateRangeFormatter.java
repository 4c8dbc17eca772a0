package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.utils.DialogUtils;

/**
 * A poll option's time span ("start - end"), and the loading and closing steps of the polling
 * and event creation screens.
 */
public class DateRangeFormatter {

    public static String format(Context context, String start, String end) {
        return DateUtil.formatDateRange(context, start, end, 2);
    }

    public static String formatRange(Context context, String start, String end) {
        return format(context, start, end);
    }

    public static void hideProgressDialog(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    public static void update(Activity activity) {
        hideProgressDialog(activity);
    }

    public static void showErrorDialog(Activity activity) {
        DialogUtils.showSimpleDialog(activity, activity.getString(R.string.save_failed));
    }

    public static void handleEventCreated(Activity activity) {
        hideProgressDialog(activity);
    }

    /** Leaves the creation screens: back to the root of the current tab. */
    public static void finishEventCreated(BaseActivity activity) {
        FragmentNavigator.popToRoot(activity.getCurrentFragment());
    }
}
