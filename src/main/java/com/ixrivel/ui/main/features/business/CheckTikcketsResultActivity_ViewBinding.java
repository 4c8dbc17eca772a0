/*
 * Copies each view the activity declares out of a view hierarchy into the activity's fields, and
 * clears those fields again on unbind. Each lookup asks for a required view of a given type, so a
 * missing id or a wrong widget class fails while binding rather than later on first use. The
 * target reference is kept only so that unbind can null the same fields.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class CheckTikcketsResultActivity_ViewBinding implements Unbinder {
  private CheckTikcketsResultActivity target;

  /**
   * Runs on the UI thread; source is the root the ids are searched in, normally the activity's
   * content view after setContentView.
   */
  @UiThread
  public CheckTikcketsResultActivity_ViewBinding(CheckTikcketsResultActivity target,
      View source) {
    this.target = target;

    target.tv_tickets = Utils.findRequiredViewAsType(source, R.id.tv_tickets, "field 'tv_tickets'", SourceSansTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", SourceSansTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", SourceSansTextView.class);
    target.tv_value_time = Utils.findRequiredViewAsType(source, R.id.tv_value_time, "field 'tv_value_time'", SourceSansTextView.class);
    target.tv_has_name = Utils.findRequiredViewAsType(source, R.id.tv_has_name, "field 'tv_has_name'", SourceSansTextView.class);
    target.tv_has_mobile = Utils.findRequiredViewAsType(source, R.id.tv_has_mobile, "field 'tv_has_mobile'", SourceSansTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", SourceSansTextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", SourceSansTextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", SourceSansTextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTikcketsResultActivity target = this.target;
    // target is cleared before the fields, so a second unbind call meets null here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tickets = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_value_time = null;
    target.tv_has_name = null;
    target.tv_has_mobile = null;
    target.tv_price = null;
    target.tv_remark = null;
    target.tv_option = null;
    target.iv_back = null;
  }
}
