/*
 * Cancels any pending posts of scrollRunnable on the detail activity's handler. An exception from
 * that call is printed and swallowed, so this runnable never throws.
 */
package com.ixrivel.ui.activity.hotel;

class RemoveCallbacksRunnable implements Runnable {
  final HotelDetailActivity activity;

  RemoveCallbacksRunnable(HotelDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
                            activity.handler.removeCallbacks(activity.scrollRunnable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
  }
}
