/*
 * Requests the test list from the API when the view is created, and fills a vertical RecyclerView
 * with it once the response arrives. Tapping a row shows that item's id in a toast.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BusinessTestListAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessTestListBean;

import java.util.ArrayList;

public class BusinessTestListFragment extends BaseFragment {
    Unbinder unbinder;
    BusinessTestListAdapter adapter;

    @BindView(R.id.rev_type)
    RecyclerView rev_type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_type_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        loadTestList();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadTestList() {
        // The request starts on each view creation, so returning to this fragment fetches the list
        // again.
        APIManager.getInstance().getTestList(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // The payload is cast to the list type; a payload of any other type makes this
                // cast throw.
                showTestList(((ArrayList<BusinessTestListBean>) data));
            }

            public void showTestList(final ArrayList<BusinessTestListBean> testList) {
                // The response may arrive after onDestroyView has unbound the views and left
                // rev_type null; the result is then dropped.
                if (rev_type == null) {
                    return;
                }
                adapter = new BusinessTestListAdapter(getActivity(), testList, new BusinessTestListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Uses the list captured when the adapter was built, so the position maps
                        // into the same data the adapter shows.
                        Toast.makeText(getContext(), "" + testList.get(position).getId(), Toast.LENGTH_SHORT).show();
                    }
                });

                rev_type.setLayoutManager(new LinearLayoutManager(getActivity()));
                rev_type.setAdapter(adapter);
            }
        });

    }

}
