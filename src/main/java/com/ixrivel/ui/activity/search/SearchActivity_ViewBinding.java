/*
 * Fills SearchActivity's view fields from the inflated layout and wires the delete-history and
 * back views to click listeners; unbind reverses this once. Each lookup is required, so a missing
 * id fails at construction with the quoted description. The back view has no field on the activity
 * and is kept only here, for listener removal.
 */
package com.ixrivel.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View deleteHistoryView;

  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tfl_history = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tfl_history'", TagFlowLayout.class);
    target.tfl_recommend = Utils.findRequiredViewAsType(source, R.id.tfl_recommend, "field 'tfl_recommend'", TagFlowLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.ll_his = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'll_his'", LinearLayout.class);
    target.ll_adv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'll_adv'", LinearLayout.class);
    target.rev_search_event = Utils.findRequiredViewAsType(source, R.id.rev_search_event, "field 'rev_search_event'", RecyclerView.class);
    target.edt_seatch = Utils.findRequiredViewAsType(source, R.id.edt_seatch, "field 'edt_seatch'", EditText.class);
    // iv_delete_history is both a field and a click target, so one lookup is cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'iv_delete_history' and method 'onViewClick'");
    target.iv_delete_history = Utils.castView(view, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
    deleteHistoryView = view;
    view.setOnClickListener(new DeleteHistoryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; reading them after unbind
    // gives null.
    target.tfl_history = null;
    target.tfl_recommend = null;
    target.ll_remark = null;
    target.ll_recommend = null;
    target.ll_his = null;
    target.ll_adv = null;
    target.rev_search_event = null;
    target.edt_seatch = null;
    target.iv_delete_history = null;

    // Listeners are detached before the references are nulled, since the views are needed to do
    // it.
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
