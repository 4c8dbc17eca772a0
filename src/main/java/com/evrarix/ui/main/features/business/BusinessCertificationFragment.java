/*
 * Shows the current user's full name and IC number, read from the session, in two bound text
 * views. newInstance stores a ticket id under "ticket_id" in the arguments. onCreateView inflates
 * the layout, binds the views and fills them once, so later session changes appear only when the
 * view is created again.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;

public class BusinessCertificationFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    public static Fragment newInstance(String ticketId) {
        BusinessCertificationFragment f = new BusinessCertificationFragment();
        Bundle args = new Bundle();
        args.putString("ticket_id", ticketId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_certification, container, false);

        unbinder = ButterKnife.bind(this, view);

        populateUserInfo();

        return view;
    }

    private void populateUserInfo() {
        // Assumes the session holds a user; the text views show full_name and ic_num exactly as
        // stored.
        tv_real_name.setText(getSession().getUser().full_name);
        tv_idcard.setText(getSession().getUser().ic_num);

    }


}
