package com.ixrivel.helper;

/**
 * An action on a contact row: the row's view type and its position.
 */
public interface ContactActionListener {
    void onContactAction(int viewType, int position);
}
