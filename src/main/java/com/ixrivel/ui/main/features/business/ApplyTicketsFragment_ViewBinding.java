/*
 * Binds the message field, commit button and reason list of ApplyTicketsFragment to the views in
 * its inflated layout, and clears them again in unbind. ButterKnife.bind in the fragment creates
 * this binding, and each lookup throws if the id is missing or the view has another type. unbind
 * works only once: a second call finds target null and throws.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;

public class ApplyTicketsFragment_ViewBinding implements Unbinder {
  private ApplyTicketsFragment target;

  @UiThread
  public ApplyTicketsFragment_ViewBinding(ApplyTicketsFragment target, View source) {
    this.target = target;

    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_message = null;
    target.tv_commit = null;
    target.recycler_view = null;
  }
}
