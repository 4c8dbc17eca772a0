/*
 * Shows an event's details on a no-income screen: poster, title, address, start and end times,
 * ticket price, unchecked count and total amount. newInstance packs an account-list item and an
 * event-management bean into the arguments. onCreateView reads them back and fills the views from
 * the account item when it is present, otherwise from the event bean.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.ui.main.features.business.bean.EventManagementBean;
import com.evrarix.ui.main.features.business.bean.AccountListData;
import com.evrarix.view.widget.CustomTextView;

public class NoIncomeMessageFragment extends BaseFragment {
  @BindView(R.id.iv_posters)
  ImageView iv_posters;
  @BindView(R.id.tv_address)
  CustomTextView tv_address;
  @BindView(R.id.tv_all_amount)
  CustomTextView tv_all_amount;
  @BindView(R.id.tv_amount)
  CustomTextView tv_amount;
  @BindView(R.id.tv_end_time)
  CustomTextView tv_end_time;
  @BindView(R.id.tv_no_ckeck)
  CustomTextView tv_no_ckeck;
  @BindView(R.id.tv_time)
  CustomTextView tv_time;
  @BindView(R.id.tv_title)
  CustomTextView tv_title;

  private AccountListData.AccountItem activityAccountBean;
  EventManagementBean eventManagerBean;
  Unbinder unbinder;

  /**
   * Either bean may be null, but the screen needs at least one: with both null, onCreateView fails
   * on eventManagerBean. Both go into the Bundle as Serializable values under the keys that
   * onCreateView reads.
   */
  public static Fragment newInstance(AccountListData.AccountItem activityAccountBean, EventManagementBean eventManagerBean) {
    NoIncomeMessageFragment fragment = new NoIncomeMessageFragment();
    Bundle args = new Bundle();
    args.putSerializable("activityAccountListBean", activityAccountBean);
    args.putSerializable("eventManagerBean", eventManagerBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_no_income, container, false);
    // Binding happens before the arguments are read, so every view field is set when the branch
    // below writes to it.
    unbinder = ButterKnife.bind(this, view);
    activityAccountBean = (AccountListData.AccountItem) getArguments().getSerializable("activityAccountListBean");
    eventManagerBean = (EventManagementBean) getArguments().getSerializable("eventManagerBean");
    if (activityAccountBean != null) {
      ImageLoader.load(iv_posters, activityAccountBean.getPoster());
      tv_title.setText(activityAccountBean.getTitle());
      tv_address.setText(activityAccountBean.getAddress());
      tv_time.setText(DateUtil.formatDate(activityAccountBean.getStartTime()));
      // The price gets a leading space and its unit appended with no gap. For example, if
      // PriceFormatter.format returns "12.00" and the unit is "USD", the text is " 12.00USD".
      tv_amount.setText(" " + PriceFormatter.format(activityAccountBean.getTicketPrice()) + activityAccountBean.getPriceUnit());
      // The unchecked count is followed by a space and the piece label, so a count of 3 becomes "3
      // " plus that string.
      tv_no_ckeck.setText(activityAccountBean.getUncheckedCount() + " " + getString(R.string.business_piece));
      tv_end_time.setText(DateUtil.formatDate(activityAccountBean.getEndTime()));
      tv_all_amount.setText(PriceFormatter.format(activityAccountBean.getTotalAmount()) + activityAccountBean.getAmountUnit());
    } else {
      // Reached only when the account item is null, so eventManagerBean must then be non-null. The
      // views set here match the branch above one for one.
      ImageLoader.load(iv_posters, eventManagerBean.getPoster());
      tv_title.setText(eventManagerBean.getTitle());
      tv_address.setText(eventManagerBean.getAddress());
      tv_time.setText(DateUtil.formatDate(eventManagerBean.getStartTime()));
      tv_amount.setText(" " + PriceFormatter.format(eventManagerBean.getTicketPrice()) + eventManagerBean.getPriceUnit());
      tv_no_ckeck.setText(eventManagerBean.getUncheckedCount() + " " + getString(R.string.business_piece));
      tv_end_time.setText(DateUtil.formatDate(eventManagerBean.getEndTime()));
      tv_all_amount.setText(PriceFormatter.format(eventManagerBean.getTotalAmount()) + eventManagerBean.getAmountUnit());
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and clearing the field make repeated onDestroyView calls harmless, since a
    // second unbind on the same binding would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
