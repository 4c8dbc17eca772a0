/*
 * Pull-to-refresh listener for the SmartRefreshLayout of MyCommentHasFragment, holding a reference
 * to that fragment.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.NonNull;

class MyCommentHasRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
  final MyCommentHasFragment fragment;

  MyCommentHasRefreshListener(MyCommentHasFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
  }
}
