/*
 * Connects the reaction overlay's views to a ReactionFragment and sends their clicks to its
 * handler methods, then undoes both on unbind. The constructor looks up each required view in the
 * source tree and stores it on the fragment. It also keeps a private reference to every clickable
 * view so that unbind can clear that view's listener. unbind may run only once after the
 * constructor, because it clears the target before doing anything else.
 */
package com.ixrivel.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ReactionFragment_ViewBinding implements Unbinder {
  private ReactionFragment target;

  private View viewBlurBg;

  private View viewEmoji1;

  private View viewEmoji2;

  private View viewEmoji3;

  private View viewClose;

  @UiThread
  public ReactionFragment_ViewBinding(final ReactionFragment target, View source) {
    this.target = target;

    View view;
    // The blur background and the close icon both call btnCloseOnClick, so tapping outside the
    // emoji row dismisses the overlay just as the close button does.
    view = Utils.findRequiredView(source, R.id.blurBg, "field 'blurBg' and method 'btnCloseOnClick'");
    target.blurBg = Utils.castView(view, R.id.blurBg, "field 'blurBg'", ImageView.class);
    viewBlurBg = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not fire
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseOnClick();
      }
    });
    // ll_reactions gets no listener, so no private view reference is kept for it.
    target.ll_reactions = Utils.findRequiredViewAsType(source, R.id.ll_reactions, "field 'll_reactions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji_1, "field 'iv_emoji_1' and method 'btnEmoji1OnClick'");
    target.iv_emoji_1 = Utils.castView(view, R.id.iv_emoji_1, "field 'iv_emoji_1'", ImageView.class);
    viewEmoji1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEmoji1OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji_2, "field 'iv_emoji_2' and method 'btnEmoji2OnClick'");
    target.iv_emoji_2 = Utils.castView(view, R.id.iv_emoji_2, "field 'iv_emoji_2'", ImageView.class);
    viewEmoji2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEmoji2OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji_3, "field 'iv_emoji_3' and method 'btnEmoji3OnClick'");
    target.iv_emoji_3 = Utils.castView(view, R.id.iv_emoji_3, "field 'iv_emoji_3'", ImageView.class);
    viewEmoji3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEmoji3OnClick();
      }
    });
    // iv_close is only wired to a click handler and is never stored on the fragment, so unbind has
    // no fragment field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'btnCloseOnClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReactionFragment target = this.target;
    // Rejects a second unbind: the target is cleared just below, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurBg = null;
    target.ll_reactions = null;
    target.iv_emoji_1 = null;
    target.iv_emoji_2 = null;
    target.iv_emoji_3 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    viewBlurBg.setOnClickListener(null);
    viewBlurBg = null;
    viewEmoji1.setOnClickListener(null);
    viewEmoji1 = null;
    viewEmoji2.setOnClickListener(null);
    viewEmoji2 = null;
    viewEmoji3.setOnClickListener(null);
    viewEmoji3 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
