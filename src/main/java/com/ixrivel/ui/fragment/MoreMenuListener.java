/*
 * Maps positions from the More menu adapter to actions on MoreMainFragment: bookmark, language,
 * currency, contact and feedback screens, sharing, and customer service. Positions 0, 3, 4 and 6
 * first call checkLoginAndPrompt and stop when it returns true.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.ui.activity.my.BookMarkListActivity;
import com.ixrivel.ui.activity.my.CurrencyActivity;
import com.ixrivel.ui.activity.my.FeedBackActivity;
import com.ixrivel.ui.activity.my.LanguageActivity;
import com.ixrivel.ui.activity.my.contacts.SelectContactsActivity;
import com.ixrivel.ui.adapter.MoreMainAdapter;

class MoreMenuListener implements MoreMainAdapter.OnMoreItemClickListener {
  final MoreMainFragment fragment;

  MoreMenuListener(MoreMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(int pos) {
    // Positions outside 0 to 7 match no case and have no effect.
    switch (pos) {
      case 0:
        if (fragment.checkLoginAndPrompt())
          return;
        fragment.startActivity(new Intent(fragment.getActivity(), BookMarkListActivity.class));
        break;
      case 1:
        fragment.startActivity(new Intent(fragment.getActivity(), LanguageActivity.class));
        break;
      case 2:
        fragment.startActivity(new Intent(fragment.getActivity(), CurrencyActivity.class));
        break;
      case 3:
        if (fragment.checkLoginAndPrompt())
          return;
        Intent intent2 = new Intent(fragment.getContext(), SelectContactsActivity.class);
        // The contacts screen is opened with -2 as its position extra.
        intent2.putExtra("position", -2);
        fragment.startActivity(intent2);
        break;
      case 4:
        if (fragment.checkLoginAndPrompt())
          return;
        // After the login check, position 4 only calls the fragment's unregisterEventBus.
        fragment.unregisterEventBus();
        break;
      case 5:
        fragment.onShareClicked();
        break;
      case 6:
        if (fragment.checkLoginAndPrompt())
          return;
        //反馈
        fragment.startActivity(new Intent(fragment.getActivity(), FeedBackActivity.class));
        break;
      case 7:
        //客服热线
        fragment.startCustomerService();
        break;
    }
  }

}
