/*
 * Shows one album's name, creation info, type count and files, and drives album actions through a
 * presenter: adding photos, renaming, deleting, and removing, saving or forwarding a selected
 * subset. The album and the admin flag arrive in the arguments bundle; onCreateView binds the
 * views, then setupTopBar and bindAlbumData fill in the screen. Selection mode swaps the top bar
 * to a right-hand text button, and that text decides which presenter call onSelectionAction makes.
 * Results come back through onActivityResult (photo picker, rename and request code 16) and
 * through the view callbacks updateAlbum, onActionCompleted, forwardMessages and onExit, most of
 * which leave selection mode.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CreateInfoUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.Album;
import com.ixrivel.ui.main.features.chat.chatroom.album.rename.RenameAlbumFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.forward.ForwardFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.forward.ForwardListener;
import com.ixrivel.view.album_detail_list.AlbumDetailListView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import com.zhihu.matisse.Matisse;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailFragment extends BaseFragment implements AlbumDetailContract.View {
    // Intent data key
    private static final String KEY_ALBUM = "album";
    /**
     * Read with a default of false, so an argument bundle without this key means no admin rights.
     */
    private static final String KEY_IS_ADMIN = "isAdmin";
    // intent request code
    private static final int REQUEST_CODE_SHOW_ALBUM_ADD_PHOTO = 43;

    Unbinder unbinder;

    // View
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_cancel)
    SourceSansTextView tv_cancel;
    @BindView(R.id.tv_album_name)
    SourceSansTextView tv_album_name;
    @BindView(R.id.tv_album_create_info)
    SourceSansTextView tv_album_create_info;
    @BindView(R.id.tv_album_type_count)
    SourceSansTextView tv_album_type_count;
    @BindView(R.id.view_album_detail_list)
    AlbumDetailListView view_album_detail_list;
    @BindView(R.id.fab_album_detail_add)
    FloatingActionButton fab_album_detail_add;


    // Presenter
    private AlbumDetailContract.Presenter presenter;
    // Data
    private Album album;
    /**
     * Consulted only by canManageAlbum, and only for albums whose type is 2.
     */
    private boolean isAdmin;

    public static Fragment newInstance(Album album, boolean isAdmin) {
        Fragment fragment = new AlbumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ALBUM, album);
        bundle.putBoolean(KEY_IS_ADMIN, isAdmin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_album_detail, container, false);

        presenter = new AlbumDetailPresenterImpl(this);
        unbinder = ButterKnife.bind(this, v);
        album = getArguments().getParcelable(KEY_ALBUM);
        // album must be present: bindAlbumData and every action read it without a null check.
        isAdmin = getArguments().getBoolean(KEY_IS_ADMIN, false);

        // The top bar listener and the album data both rely on the views bound two lines above.
        setupTopBar();
        bindAlbumData();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to AlbumDetailFragmentPermissionsDispatcher under the picker request
        // code.
        AlbumDetailFragmentPermissionsDispatcher.onRequestPermissionsResult(this, REQUEST_CODE_SHOW_ALBUM_ADD_PHOTO, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse returns content URIs; UriUtils turns them into file paths before they are passed
        // to the presenter with the album id.
        if (requestCode == REQUEST_CODE_SHOW_ALBUM_ADD_PHOTO
                && resultCode == Activity.RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            // transfer uri to path
            ArrayList<String> pathList = UriUtils.toPathList(getSafeContext(), result);
            presenter.addPhotos(album.getAlbum_id(), pathList);
        }
        // Result code 120 under request code 16 reloads the album through the presenter by its id
        // and hides the loading indicator.
        if (requestCode == 16 && resultCode == 120) {
            presenter.loadAlbum(album.getAlbum_id());
            CreateInfoUtil.hideLoading(getBaseActivity());
        }
        // returned from the rename screen
        if (requestCode == 17 && resultCode == 120) {
            album = data.getParcelableExtra("album");
            updateAlbum(album);
            CreateInfoUtil.hideLoading(getBaseActivity());
        }
    }

    /**
     * The floating add button and the cancel text both arrive here. Add goes through the
     * permission dispatcher before the picker opens; cancel leaves selection mode.
     */
    @OnClick({R.id.fab_album_detail_add, R.id.tv_cancel})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_album_detail_add:
                AlbumDetailFragmentPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(this);
                break;
            case R.id.tv_cancel:
                setSelectMode(false, "");
                break;
        }
    }

    // setup
    // setup top bar
    private void setupTopBar() {
        // actionId 0 opens the album menu anchored on the tapped view, actionId 3 runs the current
        // selection action, and any other id is ignored.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int actionId, View view) {
                if (actionId == 0) {
                    showAlbumMenu(view);
                } else if (actionId == 3) {
                    onSelectionAction();
                }
            }
        });
    }

    // Bind data
    private void bindAlbumData() {
        // Runs both on first display and from updateAlbum, so every field is rewritten from the
        // current album each time.
        tv_album_name.setText(album.getName());
        tv_album_create_info.setText(CreateInfoUtil.formatCreateInfo(getSafeContext(),
                album.getCreated_at(), album.getCreated_by()));
        tv_album_type_count.setText(CreateInfoUtil.formatTypeCount(getSafeContext(), album));

        // The files are copied into an Object list because the list view takes ArrayList<Object>.
        ArrayList<Object> photoList = new ArrayList<>();
        photoList.addAll(album.getFiles());
        view_album_detail_list.setParentFragment(this);
        view_album_detail_list.setDataList(photoList);
    }

    // top bar
    private void showAlbumMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getSafeContext(), anchor);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.album_detail_menu, popupMenu.getMenu());
        popupMenu.show();

        // check if user can manage album
        if (!canManageAlbum()) {
            popupMenu.getMenu().findItem(R.id.item_rename_album).setVisible(false);
            popupMenu.getMenu().findItem(R.id.item_delete_album).setVisible(false);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_add_photo:
                        AlbumDetailFragmentPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(AlbumDetailFragment.this);
                        break;
                    case R.id.item_select_to:
                        showMediaMenu(anchor);
                        break;
                    case R.id.item_rename_album:
                        Fragment fragment = RenameAlbumFragment.newInstance(album);
                        // Request code 17 routes the rename result back into onActivityResult.
                        fragment.setTargetFragment(AlbumDetailFragment.this, 17);
                        FragmentNavigator.addFragment(getBaseActivity().getMainFragmentManager(), fragment);
                        break;
                    case R.id.item_delete_album:
                        showDeleteDialog();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Only the positive button acts: it asks the presenter to delete the album, passing the id as
     * a string. Completion comes back through onExit.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getSafeContext());
        builder.setTitle(getBaseActivity().getString(R.string.dialog_confirm_delete_album_title));
        builder.setMessage(getBaseActivity().getString(R.string.dialog_confirm_delete_album_content));
        builder.setNegativeButton(getString(R.string.dialog_confirm_delete_album_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(getString(R.string.dialog_confirm_delete_album_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteAlbum(String.valueOf(album.getAlbum_id()));
                    }
                });
        Dialog dialog = builder.create();
        dialog.show();
        DialogUtil.styleDialog(dialog);
    }


    /**
     * Opens the gallery picker with the add-photo request code, so the selection lands in
     * onActivityResult. The permission dispatcher reaches it after
     * requestStoragePermissionWithPermissionCheck.
     */
    void requestStoragePermission() {
        GalleryPermissionUtil.openGallery(this, REQUEST_CODE_SHOW_ALBUM_ADD_PHOTO, 5);
    }

    // selection
    private void onSelectionAction() {
        // The right-hand text doubles as the mode marker and is compared with the localised menu
        // strings. For example, after Save is chosen in the media menu, the text equals
        // chat_album_menu_save, so a tap calls saveFiles. With empty text nothing happens.
        if (!TextUtils.isEmpty(view_topbar.getRightText())) {
            String rightText = view_topbar.getRightText();
            if (rightText.equals(getString(R.string.chat_album_menu_remove))) {
                // Removal needs the album as well as the selection; save and forward only need the
                // selected items.
                presenter.removeFiles(album, view_album_detail_list.getSelectedList());
            } else if (rightText.equals(getString(R.string.chat_album_menu_save))) {
                presenter.saveFiles(view_album_detail_list.getSelectedList());
            } else if (rightText.equals(getString(R.string.chat_album_menu_forward))) {
                presenter.forwardFiles(view_album_detail_list.getSelectedList());
            }
        }
    }

    // Media menu
    protected void showMediaMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getSafeContext(), anchor);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.album_media_detail_menu, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_cancel:
                        setSelectMode(false, "");
                        break;
                    case R.id.item_remove:
                        setSelectMode(true, getString(R.string.chat_album_menu_remove));
                        break;
                    case R.id.item_save:
                        setSelectMode(true, getString(R.string.chat_album_menu_save));
                        break;
                    case R.id.item_forward:
                        setSelectMode(true, getString(R.string.chat_album_menu_forward));
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The list's selection mode switches first, then the top bar; rightText only matters when
     * entering the mode.
     */
    public void setSelectMode(boolean selectMode, String rightText) {
        view_album_detail_list.setSelectionMode(selectMode);

        if (selectMode) {
            enterSelectMode(rightText);
        } else {
            exitSelectMode();
        }
    }

    /**
     * Replaces the back icon and the menu icon with the cancel text and the action text, so the
     * only ways out are cancel or completing the action.
     */
    private void enterSelectMode(String rightText) {
        tv_cancel.setVisibility(View.VISIBLE);
        view_topbar.setTitle(getString(R.string.chat_albums_detail_select_items));
        view_topbar.hideLeftIcon();
        view_topbar.setRightText(rightText);
        view_topbar.showRightText();
        view_topbar.hideMenuIcon();
    }

    /**
     * Restores the normal title, back icon and menu icon, and hides both the cancel text and the
     * right-hand text.
     */
    private void exitSelectMode() {
        tv_cancel.setVisibility(View.GONE);
        view_topbar.setTitle(getString(R.string.chat_albums_detail_title));
        view_topbar.showLeftIcon();
        view_topbar.restoreDefaultStyle();
        view_topbar.hideRightText();
        view_topbar.showMenuIcon();
    }


    // public
    // Update album
    @Override
    public void updateAlbum(Album newAlbum) {
        album = newAlbum;
        bindAlbumData();
        setSelectMode(false, "");
        CreateInfoUtil.hideLoading(getBaseActivity());
    }

    @Override
    public void onActionCompleted() {
        setSelectMode(false, "");
    }

    @Override
    public void forwardMessages(ArrayList<Message> list) {
        // Opens the forward screen on the main fragment manager; selection mode ends only when
        // that screen reports that forwarding has finished.
        FragmentNavigator.addFragment(getBaseActivity().getMainFragmentManager(),
                ForwardFragment.newInstance(list, new ForwardListener() {
                    @Override
                    public void onForwardFinished() {
                        setSelectMode(false, "");
                    }
                }));
    }

    @Override
    public void onExit() {
        CreateInfoUtil.hideLoading(getBaseActivity());
        getBaseActivity().onBackPressed();
    }

    // Util
    private boolean canManageAlbum() {
        boolean isCreator = album.getCreated_by().getUser_id().equals(UserSession.getCurrentUser().getUser_id());
        if (isCreator) return true;

        return album.getType() == 2 && isAdmin;
    }


}
