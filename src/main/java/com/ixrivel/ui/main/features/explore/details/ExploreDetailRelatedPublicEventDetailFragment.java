/*
 * Shows a single description text with a back button. onCreateView inflates the layout, binds
 * tv_desc, and fills it in setupViews. The back button hands the press to the hosting activity.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailRelatedPublicEventDetailFragment extends BaseFragment {

    Unbinder unbinder;
    static String TAG = ExploreDetailRelatedPublicEventDetailFragment.class.getSimpleName();

    @BindView(R.id.tv_desc)
    SourceSansTextView tv_desc;

    public ExploreDetailRelatedPublicEventDetailFragment() {
        // Required empty public constructor
    }

    public static ExploreDetailRelatedPublicEventDetailFragment newInstance() {
        return new ExploreDetailRelatedPublicEventDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_detail_related_public_event, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG+" onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews(){

        // Puts a fixed literal into the description, not data from any event.
        tv_desc.setText("GG");

    }

    /**
     * The annotation carries no id. The binding class wires ib_back to this method, and the method
     * passes the press to the activity's back handling.
     */
    @OnClick
    public void backPress(){
        getActivity().onBackPressed();
    }
}
