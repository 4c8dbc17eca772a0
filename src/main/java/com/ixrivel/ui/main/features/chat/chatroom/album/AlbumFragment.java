/*
 * Shows the photo albums of one chat conversation in a swipe-to-refresh list, and sends taps and
 * gallery picks to the screens that create, extend or open albums. The conversation type and
 * target id are parsed once from the fragment argument and passed to every presenter call. The
 * presenter answers through the AlbumContract.View methods such as showAlbums and showAlbumCount.
 * Tapping the add button goes to the presenter, and a finished gallery pick comes back through
 * onActivityResult, keyed by request code. Views are bound in onCreateView and cleared in
 * onDestroyView, so the view callbacks are only valid between those two calls.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.Album;
import com.ixrivel.model.event.UpdateAlbumListEvent;
import com.ixrivel.ui.main.features.chat.chatroom.album.add.AddToAlbumFragment;
import com.ixrivel.ui.main.features.chat.chatroom.album.chat_detail.ChatAlbumDetailFragment;
import com.ixrivel.ui.main.features.chat.chatroom.album.create.CreateAlbumFragment;
import com.ixrivel.ui.main.features.chat.chatroom.album.detail.AlbumDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.zhihu.matisse.Matisse;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseFragment implements AlbumContract.View {

    @BindView(R.id.tv_album_count) SourceSansTextView tv_album_count;
    @BindView(R.id.rv_album) RecyclerView rv_album;
    @BindView(R.id.fab_album_add) FloatingActionButton fab_album_add;
    @BindView(R.id.sl_refresh) SwipeRefreshLayout sl_refresh;

    Unbinder unbinder;

    private AlbumContract.Presenter presenter;
    private AlbumRecyclerViewAdapter adapter;

    private String targetId;
    /**
     * Stays false until setCanEdit is called. It is read when any row other than the first is
     * tapped, so the detail screen gets the value current at tap time.
     */
    private boolean canEdit;

    private Conversation.ConversationType conversationType;

    /**
     * Stores the URI string under the key that onCreateView reads back. If the fragment is created
     * any other way, getArguments() is null, and onCreateView dereferences it.
     */
    public static Fragment newInstance (String conversationUri) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putString("conversationUri", conversationUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_album, container, false);

        presenter = new AlbumPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        String uriStr = getArguments().getString("conversationUri");
        if (uriStr != null) {
            Uri conversationUri = Uri.parse(uriStr);
            // The last path segment is upper-cased with Locale.US so the result does not depend on
            // the device locale, and it must name a ConversationType constant. A segment "private"
            // yields PRIVATE, while an unknown segment makes valueOf throw
            // IllegalArgumentException. Without an argument, conversationType and targetId stay
            // null.
            conversationType = Conversation.ConversationType.valueOf(conversationUri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = conversationUri.getQueryParameter("targetId");
        }
        // Shows a count of zero until the presenter reports the real one.
        showAlbumCount(0);
        // Must run before loadAlbums, because showAlbums and the row click handler both use the
        // adapter created here.
        setupRecyclerView();
        setupRefresh();
        loadAlbums();
        return view;
    }


    @Override
    public void loadAlbums () {
        // For a non-private conversation whose group is marked removed, no load is made. The
        // screen is frozen at zero albums, the add button is hidden, pull-to-refresh is turned
        // off, and an empty list is handed straight to the presenter to present.
        if (conversationType != Conversation.ConversationType.PRIVATE && CalendarDbHelper.isGroupRemoved(BaseApplication.getAppContext(), targetId)) {
            showAlbumCount(0);
            fab_album_add.setVisibility(View.GONE);
            sl_refresh.setEnabled(false);
            presenter.presentAlbums(targetId, conversationType, new ArrayList<>());
        } else {
            presenter.loadAlbums(targetId, conversationType, false);
        }
    }

    @Override
    public void showAlbumCount (int count) {
        tv_album_count.setText(getString(R.string.chat_albums_title, count));
    }

    @Override
    public void showAlbums (ArrayList<Album> albums) {
        // Passes the adapter its current list as the old items along with the new ones. The
        // spinner is stopped only when a swipe refresh is showing it.
        adapter.updateItems(adapter.getAlbums(), albums);
        if (sl_refresh.isRefreshing())
            sl_refresh.setRefreshing(false);
    }

    @Override
    public void showPermissionRationale () {
        AlbumFragmentPermissionsDispatcher.requestCreatePermissionWithCheck(this);
    }

    @Override
    public void showPermissionDenied () {
        AlbumFragmentPermissionsDispatcher.requestAddPermissionWithCheck(this);
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Clears the bound view fields, so the view methods must not run after this. A second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.fab_album_add)
    void onViewClicked() {
        presenter.onAddClicked();
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to AlbumFragmentPermissionsDispatcher, the same class that
        // showPermissionRationale and showPermissionDenied call.
        AlbumFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The picked URIs are copied into a new ArrayList before they
        // are handed to the next screen.
        if (resultCode == Activity.RESULT_OK) {
            // 41: photos picked for a new album, 42: photos picked to add to existing albums
            if (requestCode == 41) {
                FragmentNavigator.addFragment(getHostActivity().getContainerFragmentManager(), CreateAlbumFragment.newInstance(
                        targetId,
                        conversationType,
                        new ArrayList<>(Matisse.obtainResult(data))
                ));
            } else if (requestCode == 42) {
                // Only albums whose messages are null are offered as targets, so albums that carry
                // messages are left out.
                FragmentNavigator.addFragment(getHostActivity().getContainerFragmentManager(), AddToAlbumFragment.newInstance(
                        adapter.getUnmessagedAlbums(),
                        new ArrayList<>(Matisse.obtainResult(data))
                ));
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new AlbumRecyclerViewAdapter(getHostContext(), new OnItemClickListener() {
            @Override
            public void onItemClick (int position) {
                // Row 0 opens a view of the first album's messages. Every other row opens that
                // album's detail screen; for example, tapping row 2 passes albums.get(2) together
                // with canEdit.
                if (position == 0) {
                    FragmentNavigator.addFragment(getHostActivity().getContainerFragmentManager(), ChatAlbumDetailFragment.newInstance(adapter.getAlbums().get(0).getMessages()));
                } else {
                    FragmentNavigator.addFragment(getHostActivity().getContainerFragmentManager(), AlbumDetailFragment.newInstance(adapter.getAlbums().get(position), canEdit));
                }
            }
        });
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostContext());
        rv_album.setAdapter(adapter);
        rv_album.setLayoutManager(layoutManager);
    }

    /**
     * Delivered on the main thread. It reloads with the same arguments as refreshAlbums.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAlbumListEvent (UpdateAlbumListEvent event) {
        LogUtil.log("onUpdateAlbumListEvent called");
        presenter.loadAlbums(targetId, conversationType, false);
    }

    private void setupRefresh () {
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe refresh is the only load that passes true as the last argument.
                presenter.loadAlbums(targetId, conversationType, true);
            }
        });
    }

    public void requestCreatePermission() {
        // Opens the gallery picker with request code 41, and onActivityResult turns that result
        // into a new album.
        GalleryPermissionUtil.pickImages(this, 41, 5);
    }

    public void requestAddPermission() {
        // Uses request code 42, so onActivityResult offers the picked images to the existing
        // albums.
        GalleryPermissionUtil.pickImages(this, 42, 5);
    }

    public void setCanEdit (boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void refreshAlbums() {
        // A public entry point for a reload. Unlike loadAlbums, it skips the removed-group check.
        presenter.loadAlbums(targetId, conversationType, false);
    }
}
