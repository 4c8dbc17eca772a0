/*
 * Lets the user name a new album and choose which of the photo URIs passed in go into it, then
 * hands the name, target id, conversation type and chosen URIs to the presenter. newInstance packs
 * the target id, conversation type and URI list into the arguments bundle. onCreateView binds the
 * views, reads those arguments back, and then calls setupViews to wire up the top bar, the name
 * field and the photo list. The top bar's right button stays disabled until the name field holds
 * text, and every URI passed in starts out selected. When the presenter calls onCreateFinished,
 * the loading indicator is hidden, the hosting activity refreshes and the screen is popped.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.create;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CreateInfoUtil;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.album_detail_list.AlbumDetailListView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class CreateAlbumFragment extends BaseFragment implements CreateAlbumContract.View {
    // Intent data key
    private static final String KEY_TARGET_ID = "target_id";
    /**
     * Keys must match between newInstance, which writes the bundle, and onCreateView, which reads
     * it.
     */
    private static final String KEY_CONVERSATION_TYPE = "conversation_type";
    private static final String KEY_URI_LIST = "uriList";


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it is only valid
     * between those two calls.
     */
    Unbinder unbinder;

    // Presenter
    private CreateAlbumContract.Presenter presenter;
    // ConversationType
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    // targetId
    private String targetId;
    // URI list
    private ArrayList<Uri> uriList = new ArrayList<>();

    // View
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_album_name)
    InputNameView view_album_name;
    @BindView(R.id.view_album_detail_list)
    AlbumDetailListView view_album_detail_list;

    /**
     * The conversation type goes in as a Serializable and the URIs as a parcelable list;
     * onCreateView casts them back to these types.
     */
    public static Fragment newInstance(String targetId,
                                       io.rong.imlib.model.Conversation.ConversationType conversationType, ArrayList<Uri> uriList) {
        Fragment fragment = new CreateAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_ID, targetId);
        bundle.putSerializable(KEY_CONVERSATION_TYPE, conversationType);
        bundle.putParcelableArrayList(KEY_URI_LIST, uriList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_create_album, container, false);

        presenter = new CreateAlbumPresenterImpl(this);
        // Views must be bound before setupViews runs, because setupViews dereferences every bound
        // field.
        unbinder = ButterKnife.bind(this, v);
        targetId = getArguments().getString(KEY_TARGET_ID);
        conversationType = (Conversation.ConversationType)
                getArguments().getSerializable(KEY_CONVERSATION_TYPE);
        // Replaces the empty default list with the caller's list, so callers must use newInstance;
        // setupViews copies this list with addAll.
        uriList = getArguments().getParcelableArrayList(KEY_URI_LIST);

        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view hierarchy is gone, so the fragment stops
        // referencing destroyed views.
        unbinder.unbind();
    }

    // setup
    private void setupViews() {
        // setup top bar
        view_topbar.disableRightButton();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int actionId, View view) {
                // The list view holds plain Objects, but setupViews only ever feeds it Uris, so
                // each cast holds. For example, with 3 URIs passed in and 1 deselected, 2 URIs
                // reach the presenter.
                ArrayList<Object> selectedList = view_album_detail_list.getSelectedList();
                ArrayList<Uri> arrayList = new ArrayList<>();
                for (Object selected : selectedList) {
                    arrayList.add((Uri) selected);
                }
                // actionId is not checked, so any top bar action that reaches this listener starts
                // album creation.
                presenter.createAlbum(view_album_name.getName(), targetId, conversationType, arrayList);
            }
        });

        // album name
        view_album_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a previously shown name error.
                view_album_name.clearError();
                // top bar
                if (!TextUtils.isEmpty(view_album_name.getName())) {
                    view_topbar.enableRightButton();
                } else {
                    view_topbar.disableRightButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no need to implement
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no need to implement
            }
        });

        // album detail list
        view_album_detail_list.setParentFragment(this);
        // Selection mode lets the user toggle which photos are included.
        view_album_detail_list.setSelectionMode(true);

        // One list serves as both selection and data, so every supplied photo starts selected.
        ArrayList<Object> photoList = new ArrayList<>();
        photoList.addAll(uriList);
        view_album_detail_list.setSelectedList(photoList);
        view_album_detail_list.setDataList(photoList);
    }

    // presenter
    @Override
    public void onCreateFinished() {
        // Order matters: hide the loading indicator, refresh the activity's content, then pop this
        // screen.
        CreateInfoUtil.hideLoading(getBaseActivity());
        getBaseActivity().refreshContent();
        getBaseActivity().onBackPressed();
    }
}
