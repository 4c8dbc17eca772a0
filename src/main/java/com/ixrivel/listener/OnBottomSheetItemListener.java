package com.ixrivel.listener;

import com.ixrivel.ui.view.CommonBottomSheetDialog;

/**
 * Handles item clicks of BottomSheetDialog
 * @see com.ixrivel.ui.view.CommonBottomSheetDialog
 */
public interface OnBottomSheetItemListener {
    /**
     * Handles item clicks of BottomSheetDialog
     * @param dialog the Dialog itself
     * @param which which item clicked
     */
    void onItemSelected(CommonBottomSheetDialog dialog, int which);
}
