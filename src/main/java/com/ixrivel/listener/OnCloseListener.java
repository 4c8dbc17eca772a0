package com.ixrivel.listener;

/**
 * Interface to listen for a close call
 */

public interface OnCloseListener {

    /**
     * The user is attempting to close.
     */
    void onClose();
}
