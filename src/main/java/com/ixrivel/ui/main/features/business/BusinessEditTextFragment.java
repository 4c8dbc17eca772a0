/*
 * A screen with one text field for adding or editing an item at a given position. newInstance
 * packs position, isAdd and content into the arguments; onCreateView pre-fills the field with the
 * content only when editing. A top-bar tap with non-blank text posts a BusinessSelectionEvent of
 * type 4 on the default EventBus, carrying the position, isAdd and the text, then hides the
 * keyboard and goes back. Blank input leaves the screen open and posts nothing.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

public class BusinessEditTextFragment extends BaseFragment {
  @BindView(R.id.view_topbar_business)
  BusinessTopBarView view_topbar_business;
  @BindView(R.id.edt_content)
  SourceSansEditText edt_content;
  Unbinder unbinder;
  /**
   * Cached from the arguments in onCreateView and copied into the posted event.
   */
  boolean isAdd;

  /**
   * The arguments carry all the state, so the screen rebuilds from them alone.
   */
  public static Fragment newInstance(int position, boolean isAdd, String content) {
    Fragment fragment = new BusinessEditTextFragment();
    Bundle bn = new Bundle();
    bn.putInt("position", position);
    bn.putBoolean("isAdd", isAdd);
    bn.putString("content", content);
    fragment.setArguments(bn);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_detail_edit_business, container, false);
    unbinder = ButterKnife.bind(this, view);

    isAdd = getArguments().getBoolean("isAdd");
    // In add mode any content argument is ignored and the field starts empty.
    if (!isAdd)
      edt_content.setText(getArguments().getString("content"));

    view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onTopBarClick(int actionId, View clickedView) {
        // Whitespace-only text counts as empty, but the untrimmed text is posted, so "  hi " is
        // sent with its spaces.
        if (!TextUtils.isEmpty(edt_content.getText().toString().trim())) {
          BusinessSelectionEvent event = new BusinessSelectionEvent(4);
          event.position = getArguments().getInt("position");
          event.isAdd = isAdd;
          event.content = edt_content.getText().toString();
          EventBus.getDefault().post(event);
          // Runs before going back, while edt_content is still attached and its window token
          // valid.
          hideKeyboard();
          getHostActivity().onBackPressed();
        }
      }
    });

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flag 0 hides the keyboard without any extra hide conditions.
    imm.hideSoftInputFromWindow(edt_content.getWindowToken(), 0);
  }
}
