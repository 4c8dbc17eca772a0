/*
 * Lets the user choose which kinds of calendar items to list (all, events or to-do lists), hands
 * that choice back to the fragment that opened it and then closes itself. A tap on one of the
 * three text views reaches onViewClicked, which maps it to 0, 1 or 2. sendFilterResult turns that
 * number into a list of item type strings, delivers it through the target fragment's
 * onActivityResult and goes back. The root view's back gesture and any top bar click close the
 * screen without sending anything.
 */
package com.ixrivel.ui.main.features.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnBackTouchListener;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.ixrivel.view.topbar.TopBarView;

import java.util.ArrayList;

public class EventFilterFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_events)
    TextView tvEvents;
    @BindView(R.id.tv_to_do_lists)
    TextView tvToDoLists;
    @BindView(R.id.view_topbar)
    TopBarView view_topbar;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    public EventFilterFragment() {
    }

    public static Fragment newInstance() {
        return new EventFilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupListeners(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupListeners(View view) {
        // Whatever OnBackTouchListener reports as onBack leaves the screen with no result sent.
        view.setOnTouchListener(new OnBackTouchListener(getBaseActivity()) {
            @Override
            public void onBack() {
                getBaseActivity().onBackPressed();
            }
        });

        // Any top bar click, whatever its index, closes the screen without a result.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View view) {
                getBaseActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_all, R.id.tv_events, R.id.tv_to_do_lists})
    public void onViewClicked(View view) {
        // Only the three ids bound with OnClick reach this method; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_all:
                sendFilterResult(0);
                break;
            case R.id.tv_events:
                sendFilterResult(1);
                break;
            case R.id.tv_to_do_lists:
                sendFilterResult(2);
                break;
        }
    }

    //选择满足的App Calendar Item 类型
    private void sendFilterResult(int itemType) {
        // Case 0 sends the types "1" to "4", case 1 sends "1" to "3" and case 2 sends only "4";
        // any other value would send an empty list.
        ArrayList<String> itemTypeList = new ArrayList<>();
        switch (itemType) {
            case 0:
                itemTypeList.add("1");
                itemTypeList.add("2");
                itemTypeList.add("3");
                itemTypeList.add("4");
                break;
            case 1:
                itemTypeList.add("1");
                itemTypeList.add("2");
                itemTypeList.add("3");
                break;
            case 2:
                itemTypeList.add("4");
                break;
        }
        try {
            Intent intent = new Intent();
            Bundle bundle_host = new Bundle();
            bundle_host.putStringArrayList("calendarListShowType", itemTypeList);
            intent.putExtra("bundle", bundle_host);
            // The result goes out only when the opener used request code 100, and it is delivered
            // by calling the target's onActivityResult directly with result code 101, not through
            // the activity. The screen closes in either case.
            if (getTargetRequestCode() == 100) {
                getTargetFragment().onActivityResult(100, 101, intent);
            }
            getBaseActivity().onBackPressed();
        } catch (Exception e) {
            LogUtil.error("error=" + e.toString());
        }
    }
}
