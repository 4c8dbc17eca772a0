/*
 * Binds CreateNewEventAndToDoFragment's top bar, two tab labels and pager to views found in a
 * given root, and sends clicks on both labels to its onViewClicked. The constructor does all
 * lookups, and unbind reverses them. The target fragment is released once, and a second unbind
 * throws.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CreateNewEventAndToDoFragment_ViewBinding implements Unbinder {
  private CreateNewEventAndToDoFragment target;

  /**
   * Kept separately because unbind nulls the target's fields before it clears these listeners.
   */
  private View tvEView;
  private View tvTDLView;

  /**
   * Each lookup is required: a missing id, or a view of the wrong type, fails with an exception
   * whose message names the field.
   */
  @UiThread
  public CreateNewEventAndToDoFragment_ViewBinding(final CreateNewEventAndToDoFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
    target.tvE = Utils.castView(view, R.id.tv_E, "field 'tvE'", TextView.class);
    tvEView = view;
    // Both labels share the same handler; the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_TDL, "field 'tvTDL' and method 'onViewClicked'");
    target.tvTDL = Utils.castView(view, R.id.tv_TDL, "field 'tvTDL'", TextView.class);
    tvTDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vpCreateNewET = Utils.findRequiredViewAsType(source, R.id.vp_createNew_ET, "field 'vpCreateNewET'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewEventAndToDoFragment target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBar = null;
    target.tvE = null;
    target.tvTDL = null;
    target.vpCreateNewET = null;

    // Removes the click listeners so the views no longer hold callbacks into the released
    // fragment.
    tvEView.setOnClickListener(null);
    tvEView = null;
    tvTDLView.setOnClickListener(null);
    tvTDLView = null;
  }
}
