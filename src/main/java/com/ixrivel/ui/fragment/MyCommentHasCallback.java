/*
 * Receives one page of comments from the API for MyCommentHasFragment. It appends the page to the
 * fragment's comments list and pushes the whole list to its adapter; a null or short page turns
 * load-more off.
 */
package com.ixrivel.ui.fragment;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CommentsListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class MyCommentHasCallback extends BaseCallback<ArrayList<CommentsListBean>> {
  final MyCommentHasFragment fragment;

  MyCommentHasCallback(MyCommentHasFragment fragment, BaseActivity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public void onAPISuccess(ArrayList<CommentsListBean> list) {
    if (list != null) {
      // A page shorter than APIManager.counts is treated as the last one, e.g. 7 items when counts
      // is 10.
      if (list.size() < APIManager.counts) {
        fragment.refreshLayout.setEnableLoadMore(false);
      }
      // Pages are appended rather than replaced, so the list grows with each load.
      fragment.comments.addAll(list);
      fragment.commentAdapter.updateItems(fragment.comments);
      if (list.size() < APIManager.counts) {
        fragment.refreshLayout.setEnableLoadMore(false);
      }
    } else {
      fragment.refreshLayout.setEnableLoadMore(false);
    }
  }
}
