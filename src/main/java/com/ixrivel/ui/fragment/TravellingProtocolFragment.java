/*
 * Shows three protocol rows. onCreateView binds them from frag_travelling_protocol with
 * ButterKnife and gives each row its own click listener, which receives this fragment.
 */
package com.ixrivel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;

public class TravellingProtocolFragment extends BaseFragment {
    LinearLayout ll_travelling_p1;
    LinearLayout ll_travelling_p2;
    LinearLayout ll_travelling_p3;
    Unbinder unbinder;

    public static Fragment newInstance() {
        Fragment fragment = new TravellingProtocolFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_travelling_protocol, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Listeners are attached after bind, because the row fields stay null until then.
        ll_travelling_p1.setOnClickListener(new NotesAndNoticesClickListener(this));
        ll_travelling_p2.setOnClickListener(new PassengerSafetyClickListener(this));
        ll_travelling_p3.setOnClickListener(new SafetyTipsClickListener(this));
        return rootView;
    }
}
