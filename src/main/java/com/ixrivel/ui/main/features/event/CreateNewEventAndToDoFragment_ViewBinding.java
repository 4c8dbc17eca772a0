package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.a.a_2;
import butterknife.a.c_2;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

/**
 * Links this fragment's annotated fields and its two tab click handlers to the layout. unbind may
 * run only once.
 */
public class CreateNewEventAndToDoFragment_ViewBinding implements Unbinder {
  private CreateNewEventAndToDoFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after it nulls the
   * fragment's fields.
   */
  private View tvEView;
  private View tvTDLView;

  @UiThread
  public CreateNewEventAndToDoFragment_ViewBinding(final CreateNewEventAndToDoFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewTopBar = c_2.b(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    view = c_2.a(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
    target.tvE = c_2.c(view, R.id.tv_E, "field 'tvE'", TextView.class);
    tvEView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = c_2.a(source, R.id.tv_TDL, "field 'tvTDL' and method 'onViewClicked'");
    target.tvTDL = c_2.c(view, R.id.tv_TDL, "field 'tvTDL'", TextView.class);
    tvTDLView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vpCreateNewET = c_2.b(source, R.id.vp_createNew_ET, "field 'vpCreateNewET'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewEventAndToDoFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBar = null;
    target.tvE = null;
    target.tvTDL = null;
    target.vpCreateNewET = null;

    tvEView.setOnClickListener(null);
    tvEView = null;
    tvTDLView.setOnClickListener(null);
    tvTDLView = null;
  }
}
