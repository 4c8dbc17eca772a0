/*
 * Looks up the rv_mention RecyclerView in source and assigns it to the MentionRecyclerView,
 * failing if the view is missing or is not a RecyclerView. unbind clears that field and may run
 * only once.
 */
package com.ixrivel.view.mention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class MentionRecyclerView_ViewBinding implements Unbinder {
  private MentionRecyclerView target;

  @UiThread
  public MentionRecyclerView_ViewBinding(MentionRecyclerView target, View source) {
    this.target = target;

    target.rv_mention = Utils.findRequiredViewAsType(source, R.id.rv_mention, "field 'rv_mention'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionRecyclerView target = this.target;
    // Throws on a repeat unbind because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv_mention = null;
  }
}
