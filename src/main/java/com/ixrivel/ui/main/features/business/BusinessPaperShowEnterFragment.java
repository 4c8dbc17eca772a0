/*
 * Shows the entry certificate types of an order as a vertical list. onCreateView inflates the
 * layout and binds the RecyclerView with ButterKnife. It then reads a serialized OrderDetailBean
 * from the arguments under "response" and hands that order's certificate type list to an
 * EnterCertificateAdapter.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.business.adapter.EnterCertificateAdapter;
import com.ixrivel.ui.main.features.business.bean.EnterCertificate;
import com.ixrivel.ui.main.features.business.bean.OrderDetailBean;

import java.util.List;

public class BusinessPaperShowEnterFragment extends BaseFragment {
    Unbinder unbinder;
    OrderDetailBean orderDetail;
    List<EnterCertificate.EnterCertificateTypeInfoBean> certificateTypes;
    EnterCertificateAdapter adapter;
    @BindView(R.id.rcy_enter_methen)
    RecyclerView rcy_enter_methen;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_pager_show_qr_business, container, false);
        // Binding must happen before rcy_enter_methen is used below. The Unbinder is kept so the
        // bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        // Requires arguments holding an OrderDetailBean under "response". With no arguments,
        // getArguments() returns null and this line throws.
        orderDetail = (OrderDetailBean) getArguments().getSerializable("response");
        // The list is passed to the adapter as returned, so the order must carry a non-null enter
        // certificate for this chain to succeed.
        certificateTypes = orderDetail.getEnter_certificate().getEnterCertificateTypeInfo();
        adapter = new EnterCertificateAdapter(getContext(), certificateTypes);
        // Without a layout manager, RecyclerView lays out no items. A LinearLayoutManager stacks
        // them vertically by default.
        rcy_enter_methen.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_enter_methen.setAdapter(adapter);
        return view;
    }
}
