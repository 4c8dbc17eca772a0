/*
 * Screen for choosing a poll's event time from options loaded by SelectPollingEventTimePresenter.
 * Any earlier choice arrives in the arguments and is marked in the adapter when the options
 * arrive. The adapter's change listener keeps selectedOptions current and enables the top bar's
 * right text only when a complete choice exists. A top-bar tap hands selectedOptions back to the
 * target fragment and goes back.
 */
package com.ixrivel.ui.main.features.more.polling.create.event_time;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.PollingTimeOptions;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

public class SelectPollingEventTimeFragment extends BaseFragment implements SelectPollingEventTimeContract.ContractView {

  @BindView(R.id.view_topbar)
  BusinessTopBarView view_topbar;

  @BindView(R.id.rv_time_options)
  RecyclerView rv_time_options;

  Unbinder unbinder;
  SelectPollingEventTimeContract.ContractPresenter presenter;
  PollingTimeOptionRecyclerViewAdapter adapter;

  /**
   * Starts as the choice passed in, which may be null; it is replaced only when the listener sees
   * a preset, or a custom option with both times set.
   */
  PollingTimeOptions selectedOptions;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_create_polling_select_time, container, false);
    unbinder = ButterKnife.bind(this, view);
    presenter = new SelectPollingEventTimePresenter(this);
    // Arguments are required here; the key matches the extra used when the result is returned.
    selectedOptions = getArguments().getParcelable("selectedPollingTimeOptions");

    setupTopBar();
    setupRecyclerView();

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Loading waits until now, when onCreateView has already built the adapter that
    // showTimeOptions writes into.
    presenter.loadTimeOptions();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showTimeOptions(ArrayList<PollingTimeOptions> items) {
    if (selectedOptions != null) {
      for (int i = 0; i < items.size(); i++) {
        PollingTimeOptions item = items.get(i);
        // Matches the earlier choice by key; for custom, its stored times are copied into the
        // fresh item so the pickers show them again.
        if (item.getTime_name_key().equals(selectedOptions.getTime_name_key())) {
          adapter.setSelectedPosition(i);
          if (selectedOptions.getTime_name_key().equals("custom")) {
            item.setStart_time(selectedOptions.getStart_time());
            item.setEnd_time(selectedOptions.getEnd_time());
          }
          break;
        }
      }
    }

    adapter.updateItems(adapter.getItems(), items);
  }

  private void setupTopBar() {
    // Stays disabled until the change listener finds a complete choice, even when an earlier
    // choice was restored.
    view_topbar.disableRightText();
    view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override public void onTopBarClick(int clickType, View v) {
        // Hands the chosen option back to the fragment that requested it.
        if (getTargetFragment() != null && getTargetRequestCode() == 6000) {
          Intent intent = new Intent();
          intent.putExtra("selectedPollingTimeOptions", selectedOptions);
          getTargetFragment().onActivityResult(6000, 6100, intent);
          getBaseActivity().onBackPressed();
        }
      }
    });
  }

  private void setupRecyclerView() {
    adapter = new PollingTimeOptionRecyclerViewAdapter(getBaseActivity(), new OnTimeOptionsChangedListener() {
      @Override
      public void onTimeOptionsChanged() {
        // A selected position of -1 also counts as custom, so this branch covers both an untouched
        // selection and the custom row.
        if (adapter.isCustomOption(adapter.getSelectedPosition())) {
          PollingTimeOptions options = adapter.getCustomOption();
          if (options != null && !TextUtils.isEmpty(options.getStart_time()) && !TextUtils.isEmpty(options.getEnd_time())) {
            view_topbar.enableRightText();
            selectedOptions = options;
          } else {
            // An incomplete custom choice disables the button but leaves selectedOptions at its
            // previous value.
            view_topbar.disableRightText();
          }
        } else {
          view_topbar.enableRightText();
          selectedOptions = adapter.getItems().get(adapter.getSelectedPosition());
        }
      }
    });
    LinearLayoutManager layoutManager = RecyclerViewUtil.createLayoutManager(getFragmentContext());
    rv_time_options.setAdapter(adapter);
    rv_time_options.setLayoutManager(layoutManager);
    RecyclerViewUtil.configure(rv_time_options, layoutManager);
  }

}
