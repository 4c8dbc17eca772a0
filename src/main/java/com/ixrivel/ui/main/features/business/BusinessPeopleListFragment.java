/*
 * Displays a message passed in through the fragment arguments. onCreateView inflates the people
 * list layout and binds the top bar, the RecyclerView and the message TextView. It then copies the
 * "message" string argument into the TextView.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessPeopleListFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    @BindView(R.id.tv_message)
    TextView tv_message;
    String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_people_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs non-null arguments; getArguments() is dereferenced directly. If the "message" key
        // is absent, getString returns null and that null is what is passed to setText.
        message = getArguments().getString("message");
        tv_message.setText(message);
        return view;
    }
}
