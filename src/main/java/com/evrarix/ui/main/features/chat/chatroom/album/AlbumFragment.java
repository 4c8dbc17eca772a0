/*
 * Shows the album list for one chat conversation: a count header, a RecyclerView of albums, a
 * pull-to-refresh wrapper and an add button. onCreateView reads the conversation type and target
 * id from a URI argument, and the presenter then loads albums and reports back through showAlbums
 * and setAlbumCount. Picked photos return to onActivityResult, which opens a create-album or
 * add-to-album screen depending on the request code. Tapping row 0 opens the chat album, any other
 * row opens a custom album, and an AlbumListUpdateEvent reloads the list.
 */
package com.evrarix.ui.main.features.chat.chatroom.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.Album;
import com.evrarix.model.event.AlbumListUpdateEvent;
import com.evrarix.ui.main.features.chat.chatroom.album.add.AddToAlbumFragment;
import com.evrarix.ui.main.features.chat.chatroom.album.chat_detail.ChatAlbumDetailFragment;
import com.evrarix.ui.main.features.chat.chatroom.album.create.CreateAlbumFragment;
import com.evrarix.ui.main.features.chat.chatroom.album.detail.AlbumDetailFragment;
import com.evrarix.view.widget.CustomTextView;
import com.zhihu.matisse.Matisse;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseFragment implements AlbumContract.AlbumView {

    /**
     * Holds the binding made in onCreateView; it is released in onDestroyView so the view fields
     * stop pointing at a destroyed layout.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_album_count)
    CustomTextView tv_album_count;

    @BindView(R.id.rv_album)
    RecyclerView rv_album;

    @BindView(R.id.fab_album_add)
    FloatingActionButton fab_album_add;

    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout sl_refresh;

    private AlbumContract.AlbumPresenter presenter;
    /**
     * Both come from the conversation URI; with no URI argument they stay null and are passed to
     * the presenter as null.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Passed to AlbumDetailFragment when a custom album is opened; false unless setEditable is
     * called.
     */
    private boolean editable;
    private AlbumRecyclerViewAdapter adapter;

    /**
     * The URI is stored as a string argument and only parsed later, in onCreateView.
     */
    public static Fragment newInstance(String conversationUri) {
        Fragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putString("conversationUri", conversationUri);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_album, container, false);

        presenter = new AlbumPresenterImpl(this);
        // Binding has to come before setAlbumCount, setupAdapter and setupRefresh, since each of
        // them touches bound views.
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        String conversationUri = bundle.getString("conversationUri");
        if (conversationUri != null) {
            Uri uri = Uri.parse(conversationUri);
            // The last path segment names the type: a URI ending in /private?targetId=abc gives
            // PRIVATE and targetId abc; valueOf throws IllegalArgumentException for a segment that
            // is not an enum constant.
            String conversationType = uri.getLastPathSegment().toUpperCase(Locale.US);
            this.conversationType = Conversation.ConversationType.valueOf(conversationType);
            targetId = uri.getQueryParameter("targetId");
        }

        // Shows a count of zero until the presenter reports the real number.
        setAlbumCount(0);
        setupAdapter();
        setupRefresh();

        return view;
    }

    @Override
    public void reloadAlbums() {
        // A closed conversation that is not private gets an empty result. The add button is
        // hidden, swipe refresh is disabled and buildAlbums gets an empty list in place of a load,
        // while private conversations always load.
        if (conversationType != Conversation.ConversationType.PRIVATE
                && ConversationDao.isConversationClosed(AppContext.getContext(), targetId)) {
            setAlbumCount(0);
            fab_album_add.setVisibility(View.GONE);
            sl_refresh.setEnabled(false);
            presenter.buildAlbums(targetId, conversationType, new ArrayList<Album>());
        } else {
            presenter.loadAlbums(targetId, conversationType, false);
        }
    }

    @Override
    public void setAlbumCount(int count) {
        tv_album_count.setText(getString(R.string.chat_albums_title, count));
    }

    @Override
    public void showAlbums(ArrayList<Album> albums) {
        // The adapter's current list goes in as the old list next to the new albums.
        adapter.updateItems(adapter.getItems(), albums);
        // Stops the spinner a swipe started; loads from other paths leave it alone because it is
        // not refreshing then.
        if (sl_refresh.isRefreshing()) {
            sl_refresh.setRefreshing(false);
        }
    }

    @Override
    public void showProgress() {
        MediaPicker.pickPhotosForNewAlbumWithPermissionCheck(this);
    }

    @Override
    public void hideProgress() {
        MediaPicker.pickPhotosForAddToAlbumWithPermissionCheck(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; the binding throws if it is asked to unbind a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.fab_album_add)
    void onViewClicked() {
        presenter.onAddAlbumClicked();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to MediaPicker, the same helper whose permission-check
        // methods start the photo picks.
        MediaPicker.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK, such as a cancelled pick, is ignored; the request
        // code tells which flow the photos belong to.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择照片为新相册
                case 41:
                    // Copies the picker's URIs into an ArrayList and passes them to
                    // CreateAlbumFragment along with this conversation's target id and type.
                    ArrayList<Uri> fileUris = new ArrayList<>(Matisse.obtainResult(data));
                    FragmentNavigator.addFragment(getActivity().getSupportFragmentManager(),
                            CreateAlbumFragment.newInstance(targetId, conversationType, fileUris));
                    break;

                //选择照片为相册添加照片
                case 42:
                    // Only albums whose message list is null are offered as targets, so the chat
                    // album is left out.
                    ArrayList<Album> originalAlbums = adapter.getCreatedAlbums();
                    fileUris = new ArrayList<>(Matisse.obtainResult(data));
                    FragmentNavigator.addFragment(getActivity().getSupportFragmentManager(),
                            AddToAlbumFragment.newInstance(originalAlbums, fileUris));
                    break;
            }
        }
    }
    private void setupAdapter() {
        adapter = new AlbumRecyclerViewAdapter(getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Treats the first item as the chat album and passes on its messages; every other
                // position opens that album's detail with the current editable flag.
                if (position == 0) {
                    //跳转聊天相册
                    FragmentNavigator.addFragment(getActivity().getSupportFragmentManager(),
                            ChatAlbumDetailFragment.newInstance(adapter.getItems().get(0).getMessages()));
                } else {
                    //跳转自定义相册
                    FragmentNavigator.addFragment(getActivity().getSupportFragmentManager(), AlbumDetailFragment
                            .newInstance(adapter.getItems().get(position), editable));
                }
            }
        });

        LinearLayoutManager linearLayoutManager =
                RecyclerViewUtil.createLinearLayoutManager(getContext());
        rv_album.setAdapter(adapter);
        rv_album.setLayoutManager(linearLayoutManager);
    }

    /**
     * Delivered on the main thread, so the reload it starts may touch views; it loads without the
     * refresh flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAlbumListEvent(AlbumListUpdateEvent event) {
        Logger.log("onUpdateAlbumListEvent called");
        presenter.loadAlbums(targetId, conversationType, false);
    }

    private void setupRefresh() {
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The third argument is true only here, for swipe-triggered loads; every other
                // loadAlbums call in this class passes false.
                presenter.loadAlbums(targetId, conversationType, true);
            }
        });
    }

    /**
     * 选择照片并为新相册
     */
    public void pickPhotosForNewAlbum() {
        // Request code 41 is the one onActivityResult maps to creating a new album.
        PermissionUtil.pickImages(this, 41, 5);
    }

    /**
     * 选择照片并为老相册添加
     */
    public void pickPhotosForAddToAlbum() {
        // Request code 42 sends the picked photos to AddToAlbumFragment in onActivityResult.
        PermissionUtil.pickImages(this, 42, 5);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void refreshAlbums() {
        presenter.loadAlbums(targetId, conversationType, false);
    }
}
