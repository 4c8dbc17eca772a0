/*
 * Sends a click on the switch toggle to SettingsSwitchItemView.onSwitchClicked. The ButterKnife
 * debouncing base class drops clicks that arrive too close together.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsSwitchClickListener extends DebouncingOnClickListener {
  final SettingsSwitchItemView_ViewBinding binding;
  final SettingsSwitchItemView view;

  SettingsSwitchClickListener(SettingsSwitchItemView_ViewBinding binding,
      SettingsSwitchItemView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View clickedView) {
    view.onSwitchClicked();
  }
}
