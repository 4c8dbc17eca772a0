/*
 * Inflates a people-list layout, binds its views and shows the text from the "message" argument in
 * tv_message.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessPeopleListFragment extends BaseFragment {

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.rev_type)
    RecyclerView rev_type;
    @BindView(R.id.tv_message)
    TextView tv_message;

    Unbinder unbinder;
    String message;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_people_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The caller must supply arguments, because getArguments() is used without a null check. A
        // missing "message" key gives null, which TextView shows as empty text.
        message = getArguments().getString("message");
        tv_message.setText(message);
        return view;
    }
}
