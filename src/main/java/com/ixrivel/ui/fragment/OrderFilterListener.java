/*
 * Opens OrderListActivity for a tapped order menu item once checkLoginAndPrompt returns false,
 * passing the item position as the status filter.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.ui.activity.my.order.OrderListActivity;
import com.ixrivel.ui.adapter.MoreMainAdapter;

class OrderFilterListener implements MoreMainAdapter.OnMoreItemClickListener {
  final MoreMainFragment fragment;

  OrderFilterListener(MoreMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(int pos) {
    if (fragment.checkLoginAndPrompt())
      return;
    Intent intent = new Intent(fragment.getActivity(), OrderListActivity.class);
    // The position goes out as a String: pos 2 becomes "2".
    intent.putExtra("status_filter", pos + "");
    fragment.startActivity(intent);
  }

}
