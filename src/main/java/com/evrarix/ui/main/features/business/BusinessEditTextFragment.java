/*
 * Edits or adds one text entry and hands the result back over EventBus. newInstance packs
 * position, isAdd and content into the arguments. onCreateView fills in the field with content
 * only when editing. A tap on the top bar posts a BusinessEvent built with code 4 carrying
 * position, isAdd and the typed text, then hides the keyboard and goes back.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import org.greenrobot.eventbus.EventBus;

public class BusinessEditTextFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.edt_content)
    AppEditText edt_content;

    /**
     * Copied from the arguments in onCreateView and read again when the event is built.
     */
    boolean isAdd;

    public static Fragment newInstance(int position, boolean isAdd, String content) {
        Fragment f = new BusinessEditTextFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isAdd", isAdd);
        args.putString("content", content);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_detail_edit_business, container, false);

        unbinder = ButterKnife.bind(this, view);

        isAdd = getArguments().getBoolean("isAdd");
        if (!isAdd)
            edt_content.setText(getArguments().getString("content"));


        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int module, View v) {
                // Blank input, including whitespace only, does nothing and the screen stays open.
                // The check trims the text, but the posted content is untrimmed, so "  abc " is
                // sent exactly as typed.
                if (!TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                    BusinessEvent e = new BusinessEvent(4);
                    e.position = getArguments().getInt("position");
                    e.isAdd = isAdd;
                    e.content = edt_content.getText().toString();
                    EventBus.getDefault().post(e);
                    // The keyboard is hidden while edt_content is still attached, because its
                    // window token is needed.
                    hideKeyboard();
                    getBaseActivity().onBackPressed();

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
        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_content.getWindowToken(), 0);
    }

}
