/*
 * ViewPager page listener attached to MoreMyOrderPagerFragment. onPageSelected passes the selected
 * position on to SimpleOnPageChangeListener's default handling.
 */
package com.ixrivel.ui.fragment;

import android.support.v4.view.ViewPager;

import com.ixrivel.ui.main.features.more.ticket.MoreMyOrderPagerFragment;

class MyOrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final MoreMyOrderPagerFragment fragment;

  MyOrderPageChangeListener(MoreMyOrderPagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
  }
}
