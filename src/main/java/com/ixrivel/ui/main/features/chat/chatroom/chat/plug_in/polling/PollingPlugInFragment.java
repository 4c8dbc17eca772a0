/*
 * Shows the pollings available to a chat conversation so the user can pick one, search among them,
 * or open the polling creation screen. The conversation's target id and type arrive through the
 * fragment arguments. The presenter loads pollings, filters them and sends the chosen one, and
 * reports back through showPollings, updatePollings and navigateBack. The full list is cached in
 * pollingList, while the adapter holds only the rows on screen, so every filter starts again from
 * the cache.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.ui.main.features.more.polling.create.CreateEditPollingFragment;
import com.ixrivel.ui.main.features.more.polling.create.available_date.AvailableDateListener;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class PollingPlugInFragment extends BaseFragment implements PollingPlugInContract.PollingView {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.view_custom_search)
    CustomSearchView view_custom_search;

    @BindView(R.id.tv_create_new_polling)
    SourceSansTextView tv_create_new_polling;


    @BindView(R.id.rv_polling)
    RecyclerView rv_polling;

    private PollingPlugInListRecyclerViewAdapter adapter;

    private String targetId;
    private Conversation.ConversationType conversationType;

    PollingPlugInContract.PollingPresenter presenter;

    Unbinder unbinder;

    /**
     * Unfiltered copy of the last loaded list. Search filters always start from it, and because it
     * lives on the fragment rather than the view, a rebuilt view can show it again.
     */
    private ArrayList<PollingInfo> pollingList = new ArrayList<>();


    /**
     * The bundle keys must match the ones read in onCreateView. The conversation type is stored as
     * a Serializable enum.
     */
    public static Fragment newInstance (String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new PollingPlugInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_id", targetId);
        bundle.putSerializable("conversationType", conversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_polling_plugin, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter must exist before onActivityCreated calls loadPollings on it, and that
        // callback runs after onCreateView.
        presenter = new PollingPlugInPresenter(this);

        targetId = getArguments().getString("target_id");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");

        setupListeners();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.loadPollings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    private void setupListeners(){
        // The confirm action starts disabled. The adapter callback enables it only once a row has
        // been selected.
        view_topbar.disableRightText();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int action, View view) {
                // Looks up the selected row among the rows currently held by the adapter, then
                // passes its id and name, together with the conversation, to the presenter.
                PollingInfo polling = adapter.getSelectedPollingInfo();

                presenter.selectPolling(String.valueOf(polling.getPolling_id()), polling.getName(), targetId, conversationType);
            }
        });

        view_custom_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String searchText) {
                // Empty text restores the cached full list. Otherwise the text filters the full
                // cached list.
                if (TextUtils.isEmpty(searchText)) {
                    showPollings(pollingList);
                } else {
                    presenter.filterPollings(pollingList, searchText);
                }
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new PollingPlugInListRecyclerViewAdapter(getFragmentContext(), new AvailableDateListener() {
            @Override
            public void onAvailableDateSelected(int position) {

            }

            @Override
            public void onAvailableDateChanged() {
                // The right top bar action is only available once a polling is selected
                if(TextUtils.isEmpty(adapter.getSelectedId())) {
                    view_topbar.disableRightText();
                } else {
                    view_topbar.enableRightText();
                }
            }
        });

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());

        RecyclerViewUtil.addDivider(rv_polling, layoutManager);
        rv_polling.setLayoutManager(layoutManager);
        rv_polling.setAdapter(adapter);

        // Pushes the cached list into the new adapter. It is empty on first creation, but holds
        // earlier results if the view is rebuilt while this fragment instance is kept.
        adapter.updateItems(adapter.getItems(), pollingList);
    }


    @OnClick(R.id.tv_create_new_polling)
    public void onViewClicked() {
        // Opens the create screen for the same conversation, passing the target id and type on.
        FragmentNavigator.navigateTo(getBaseActivity().getNavigationFragmentManager(), CreateEditPollingFragment.newInstance(targetId, conversationType));

    }

    @Override
    public void showPollings(ArrayList<PollingInfo> pollingList) {
        adapter.updateItems(adapter.getItems(),pollingList);
    }

    @Override
    public void updatePollings(ArrayList<PollingInfo> pollingList) {
        // Results can arrive after the fragment is detached. Skipping them then avoids touching
        // the views and adapter of a fragment that is no longer shown.
        if(isAdded()) {
            this.pollingList.clear();
            this.pollingList.addAll(pollingList);
            // Keeps the user's search in force: if "ab" is typed when new data arrives, the new
            // list is filtered by "ab" instead of being shown whole.
            if(TextUtils.isEmpty(view_custom_search.getSearchText()))  {
                adapter.updateItems(adapter.getItems(),pollingList);
            } else {
                presenter.filterPollings(pollingList, view_custom_search.getSearchText());
            }
        }
    }

    @Override
    public void navigateBack() {
        getBaseActivity().onBackPressed();
    }
}
