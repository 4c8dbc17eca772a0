/*
 * Registers MyCommentHasFragment with CommentAdapter as its CommentClickListener and keeps a
 * reference to that fragment.
 */
package com.ixrivel.ui.fragment;

import com.ixrivel.ui.adapter.CommentAdapter;

class MyCommentHasAdapterCallback implements CommentAdapter.CommentClickListener {
  final MyCommentHasFragment fragment;

  MyCommentHasAdapterCallback(MyCommentHasFragment fragment) {
    this.fragment = fragment;
  }
}
