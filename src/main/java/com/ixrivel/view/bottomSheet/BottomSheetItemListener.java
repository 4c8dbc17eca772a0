package com.ixrivel.view.bottomSheet;

/**
 * Told which option row of a CommonBottomSheetDialog was picked (its index in the given list).
 */
public interface BottomSheetItemListener {
    void onItemClick(CommonBottomSheetDialog dialog, int position);
}
