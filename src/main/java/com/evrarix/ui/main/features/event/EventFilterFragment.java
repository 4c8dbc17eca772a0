/*
 * Lets the user choose which kinds of calendar entries to show and hands that choice back to the
 * fragment that opened this screen. Tapping one of three options maps it to a list of type codes
 * written as strings. That list goes into a bundle inside an Intent, which is passed straight to
 * the target fragment's onActivityResult when the request code is 100; the screen then closes
 * itself with a back press. A back touch gesture on the root view, or any top-bar action, closes
 * the screen without sending a result.
 */
package com.evrarix.ui.main.features.event;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.BackTouchListener;
import com.evrarix.helper.util.Logger;
import com.evrarix.view.topbar.TopBarClickListener;
import com.evrarix.view.topbar.TopBarView;

import java.util.ArrayList;

public class EventFilterFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_root) LinearLayout ll_root;
    @BindView(R.id.view_topbar) TopBarView view_topbar;
    @BindView(R.id.tv_all) TextView tv_all;
    @BindView(R.id.tv_events) TextView tvEvents;
    @BindView(R.id.tv_to_do_lists) TextView tvToDoLists;

    public static Fragment newInstance() {
        Fragment fragment = new EventFilterFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_event_filter, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupListeners(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupListeners (View rootView) {
        // When BackTouchListener detects a back gesture it calls onBack, which closes the screen
        // without sending a result.
        rootView.setOnTouchListener(new BackTouchListener(getHostActivity()) {
            @Override
            public void onBack() {
                getHostActivity().onBackPressed();
            }
        });

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int action, View v) {
                // Every top-bar action, whatever its action code, just goes back.
                getHostActivity().onBackPressed();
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
        // Click ids other than the three listed fall through with no effect.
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

    private void sendFilterResult (int filter) {
        // Codes are strings; for example, the events option yields ["1","2","3"]. A filter value
        // other than 0, 1 or 2 leaves the list empty, and the empty list is still sent.
        ArrayList<String> showTypeList = new ArrayList<>();

        // 0 = all types, 1 = events (types 1-3), 2 = to-do lists (type 4)
        switch (filter) {
            case 0:
                showTypeList.add("1");
                showTypeList.add("2");
                showTypeList.add("3");
                showTypeList.add("4");
                break;
            case 1:
                showTypeList.add("1");
                showTypeList.add("2");
                showTypeList.add("3");
                break;
            case 2:
                showTypeList.add("4");
                break;

        }
        try {
            Intent result = new Intent();
            Bundle bundle = new Bundle();
            // The receiver finds the list under the key "calendarListShowType" in the bundle
            // stored as the extra "bundle".
            bundle.putStringArrayList("calendarListShowType",showTypeList);

            result.putExtra("bundle", bundle);
            // The result is delivered by calling the target directly, with result code 101, and
            // only when the request code is 100; in every other case the screen just closes.
            if(getTargetRequestCode() == 100) {
                getTargetFragment().onActivityResult(100, 101, result);
            }
            getHostActivity().onBackPressed();

        } catch (Exception ex) {
            Logger.log("error="+ ex.toString());

        }
    }
}
