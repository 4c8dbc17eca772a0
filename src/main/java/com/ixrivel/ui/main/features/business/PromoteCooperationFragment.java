/*
 * Shows the promote-cooperation screen, with a back button and a bottom area that opens the phone
 * dialer. newInstance stores the ticket id under "ticket_id". onCreateView binds views, reads that
 * argument and then attaches the click listeners, which need the bound views to exist.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;

public class PromoteCooperationFragment extends BaseFragment {

    private String ticketId;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;

    Unbinder unbinder;

    /**
     * Use this factory rather than the constructor, so that the argument bundle exists when
     * onCreateView calls getArguments().
     */
    public static Fragment newInstance(String ticketId){
        PromoteCooperationFragment fragment = new PromoteCooperationFragment();
        Bundle bundle =new Bundle();
        bundle.putString("ticket_id", ticketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_promote_cooperation,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        ticketId = getArguments().getString("ticket_id");

        initListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, instead of unbinding
        // twice and throwing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initListeners() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });

        fl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "5550100");
                intent.setData(data);
                startActivity(intent);
            }
        });

    }
}
