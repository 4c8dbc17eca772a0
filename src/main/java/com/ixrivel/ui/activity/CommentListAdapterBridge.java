/*
 * Adapts CommentListActivity to the comment adapter's click-listener interface and keeps a
 * reference to that activity.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.ui.adapter.CommentListAdapter;

class CommentListAdapterBridge implements CommentListAdapter.CommentClickListener {
  final CommentListActivity activity;

  CommentListAdapterBridge(CommentListActivity activity) {
    this.activity = activity;
  }
}
