/*
 * Displays a description for a related public event and can be closed with a back button.
 * onCreateView binds the single text view and fills it at once. backPress hands closing over to
 * the host activity's own back handling.
 */
package com.evrarix.ui.main.features.explore.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailRelatedPublicEventDetailFragment extends BaseFragment {
    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;

    /**
     * Created in onCreateView and unbound in onDestroyView; tv_desc is only valid between the two.
     */
    Unbinder unbinder;

    static String logTag = "ExploreDetailRelatedPublicEventDetailFragment";

    public static ExploreDetailRelatedPublicEventDetailFragment newInstance() {
        ExploreDetailRelatedPublicEventDetailFragment fragment = new ExploreDetailRelatedPublicEventDetailFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_explore_detail_related_public_event, container, false);
        unbinder = ButterKnife.bind(this, view);

        showDescription();

        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(logTag + " onCreateView");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showDescription() {
        // The text is a fixed literal, not taken from any event data.
        tv_desc.setText("GG");
    }

    @OnClick
    public void backPress() {
        // Closing is left entirely to the activity's back behaviour, whatever that pops or
        // finishes.
        getActivity().onBackPressed();
    }

}
