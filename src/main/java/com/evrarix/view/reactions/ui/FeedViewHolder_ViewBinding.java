/*
 * Binds a FeedViewHolder to its item view: the like, comment and share buttons are stored in the
 * holder, and a click on each is forwarded to the holder's matching handle method. The feed info
 * area and the like badge are stored without listeners. unbind clears every field, detaches the
 * three click listeners and may be called only once; a second call throws IllegalStateException.
 */
package com.evrarix.view.reactions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class FeedViewHolder_ViewBinding implements Unbinder {
  private FeedViewHolder target;

  /**
   * Each button is also kept here so unbind can remove its listener after the holder's fields have
   * been cleared.
   */
  private View likeView;
  private View commentView;
  private View shareView;

  @UiThread
  public FeedViewHolder_ViewBinding(final FeedViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btLike, "field 'btLike' and method 'handleLikeClick'");
    target.btLike = view;
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btComment, "field 'btComment' and method 'handleCommentClick'");
    target.btComment = view;
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btShare, "field 'btShare' and method 'handleShareClick'");
    target.btShare = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleShareClick();
      }
    });
    // llFeedInfo is found as a plain View while ivBadgeLike is checked to be an ImageView; a
    // missing id for either makes the constructor throw.
    target.llFeedInfo = Utils.findRequiredView(source, R.id.llFeedInfo, "field 'llFeedInfo'");
    target.ivBadgeLike = Utils.findRequiredViewAsType(source, R.id.ivBadgeLike, "field 'ivBadgeLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLike = null;
    target.btComment = null;
    target.btShare = null;
    target.llFeedInfo = null;
    target.ivBadgeLike = null;

    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
