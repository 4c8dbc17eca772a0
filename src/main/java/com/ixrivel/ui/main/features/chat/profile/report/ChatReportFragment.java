/*
 * Report screen for a chat user. It lists report reasons that the presenter fetches, lets the user
 * pick one, add a remark and attach screenshots, and submits them with the user id from its
 * arguments. Options load in onActivityCreated, after the views and adapter exist, and the
 * presenter delivers them through showOptions. The send button stays dimmed and disabled until the
 * adapter reports a selected option. Image results and permission results are passed on to
 * AddScreenShotsView and a permissions dispatcher.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.ReportOption;
import com.ixrivel.view.add_screenshots.AddScreenShotsView;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class ChatReportFragment extends BaseFragment implements ChatReportContract.ChatReportView{
    Unbinder unbinder;

    @BindView(R.id.rv_options)
    RecyclerView rv_options;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.view_screenshots)
    AddScreenShotsView view_screenshots;

    @BindView(R.id.tv_send)
    SourceSansTextView tv_send;

    private ChatReportOptionRecyclerViewAdapter adapter;
    private ChatReportContract.ChatReportPresenter presenter;

    /**
     * The id is stored under "user_id", the key that onClick reads when submitting.
     */
    public static Fragment newInstance(String userId){
        Fragment fragment = new ChatReportFragment();
        Bundle arguments = new Bundle();
        arguments.putString("user_id",userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_report,container,false);
        presenter = new ChatReportPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        // Gives the screenshot view this fragment; onActivityResult here sends results with
        // request code 12 back to that view.
        view_screenshots.setParentFragment(this);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here, after onCreateView, makes sure the adapter that showOptions writes into
        // already exists.
        presenter.loadOptions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            view_screenshots.handleActivityResult(resultCode,data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to ChatReportFragmentPermissionsDispatcher, which
        // requestPermission also uses to ask for them.
        ChatReportFragmentPermissionsDispatcher.onResult(this,requestCode,grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showOptions(ArrayList<ReportOption> items) {
        adapter.updateItems(adapter.getItems(), items);
    }

    @OnClick
    public void onClick() {
        String userId = getArguments().getString("user_id");
        // Sends the selected option id, which is an empty string when nothing is chosen, together
        // with the remark text and the screenshot paths.
        presenter.submitReport(userId,adapter.getSelectedId(),et_remark.getText().toString(),view_screenshots.getFilePathList());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseContext());
        adapter = new ChatReportOptionRecyclerViewAdapter(getBaseContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Runs after the adapter has toggled its selection, so tapping the selected option
                // again clears it and disables send.
                setSendEnabled(!TextUtils.isEmpty(adapter.getSelectedId()));
            }
        });

        // Send begins disabled because no option is selected yet.
        setSendEnabled(false);
        rv_options.setLayoutManager(layoutManager);
        rv_options.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_options,layoutManager);
    }

    private void setSendEnabled(boolean enable) {
        // Alpha 0.5 marks the disabled state, and enabling restores full opacity.
        tv_send.setAlpha(enable?1:0.5f);
        tv_send.setEnabled(enable);
    }

    public void requestPermission() {
        ChatReportFragmentPermissionsDispatcher.request(this);
    }

    public void pickImages() {
        view_screenshots.getImagesFromDevice();
    }

}
