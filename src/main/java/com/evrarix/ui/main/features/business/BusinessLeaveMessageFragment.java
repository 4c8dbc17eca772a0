/*
 * Shows the current business's types, fetched from the server, and opens a comments screen for the
 * type the user taps. onCreateView binds the RecyclerView through ButterKnife and starts the
 * fetch. The success callback refills the shared types list, then either builds and attaches the
 * adapter or just notifies it. onDestroyView drops the adapter and unbinds, so the next
 * onCreateView attaches a new adapter to the new view.
 */
package com.evrarix.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.business.adapter.LeaveMessageAdapter;
import com.evrarix.ui.main.features.business.model.BusinessTypeList;
import com.evrarix.ui.main.reaction.CommentsFragment;

import java.util.ArrayList;
import java.util.List;

public class BusinessLeaveMessageFragment extends BaseFragment {
    /**
     * Handle returned by ButterKnife.bind; unbinding it sets rev_type back to null.
     */
    Unbinder unbinder;

    @BindView(R.id.rev_type)
    RecyclerView rev_type;

    /**
     * Cleared and refilled in place, never reassigned, so the list object given to the adapter and
     * read by the click handler stays the same.
     */
    List<BusinessTypeList.BusinessType> types = new ArrayList<>();
    /**
     * Null until the first successful fetch after a view is created, and reset to null in
     * onDestroyView.
     */
    LeaveMessageAdapter adapter;

    public static Fragment newInstance() {
        return new BusinessLeaveMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_leave_message_business, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        loadBusinessTypes();

        return rootView;

    }


    private void loadBusinessTypes() {
        // The business id is read from getBusinessActivity() at request time; the arguments "0"
        // and 1 are passed through as they are.
        ApiClient.getInstance().fetchBusinessTypes(new ApiCallback<BusinessTypeList>(getAppContext()) {
            @Override
            public void onSuccess(BusinessTypeList data) {
                types.clear();
                types.addAll(data.getTypes());
                // On the first result for this view, build the adapter and attach it with a
                // vertical linear layout; later results only notify, because the same list was
                // refilled.
                if (adapter == null) {
                    adapter = new LeaveMessageAdapter(getActivity(), types, new LeaveMessageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            CommentsFragment commentsFragment = new CommentsFragment();
                            commentsFragment.postType = Integer.parseInt("4");
                            // The tapped type's string id is parsed as the post id; a non-numeric
                            // id throws NumberFormatException inside the click.
                            commentsFragment.postId = Long.parseLong(types.get(pos).getId());
                            FragmentNavigator.addFragment(getActivity(), commentsFragment, 2);
                        }
                    });
                    rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_type.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        }, getBusinessActivity().getBusinessId(),"0",1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view creation builds and attaches a fresh adapter instead of
        // notifying one tied to the destroyed RecyclerView.
        adapter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
