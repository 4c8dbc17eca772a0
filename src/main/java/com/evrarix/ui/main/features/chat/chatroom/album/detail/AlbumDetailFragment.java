/*
 * Shows one chat album (its name, creator line, type and count line, and media list) and lets the
 * user add media, rename or delete the album, or select items to save, forward or remove.
 * onCreateView reads the album and admin flag that newInstance stored in the arguments, then fills
 * the header and list. Changes to the album come back through onAlbumUpdated or the rename result,
 * and both redraw from the replaced album field. Selection mode is carried by the top bar's right
 * text: a media menu item sets it through setSelectMode, and performSelectedAction later compares
 * it with the same string resources to decide which presenter call gets the list's selected items.
 */
package com.evrarix.ui.main.features.chat.chatroom.album.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.AlbumInfoFormatter;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.model.album.Album;
import com.evrarix.ui.main.features.chat.chatroom.album.rename.RenameAlbumFragment;
import com.evrarix.ui.main.features.chat.chatroom.chat.forward.AlbumSelectionCallback;
import com.evrarix.ui.main.features.chat.chatroom.chat.forward.ForwardMessageFragment;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.album_detail_list.AlbumDetailListView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import com.zhihu.matisse.Matisse;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class AlbumDetailFragment extends BaseFragment implements AlbumDetailContract.AlbumDetailView {

    @BindView(R.id.tv_cancel)
    CustomTextView tv_cancel;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_album_name)
    CustomTextView tv_album_name;
    @BindView(R.id.tv_album_create_info)
    CustomTextView tv_album_create_info;
    @BindView(R.id.tv_album_type_count)
    CustomTextView tv_album_type_count;
    @BindView(R.id.view_album_detail_list)
    AlbumDetailListView view_album_detail_list;
    @BindView(R.id.fab_album_detail_add)
    FloatingActionButton fab_album_detail_add;
    /**
     * Replaced by the rename result and by onAlbumUpdated; every header and list bind reads it, so
     * it must be set before bindAlbumViews runs.
     */
    private Album album;
    /**
     * Only read by canManageAlbum, where it counts together with the album type.
     */
    private boolean isAdmin;
    private AlbumDetailContract.AlbumDetailPresenter presenter;
    Unbinder unbinder;

    /**
     * The keys "album" and "isAdmin" must match those read in onCreateView; keeping them in
     * arguments lets the framework restore them when the fragment is recreated.
     */
    public static Fragment newInstance(Album album, boolean isAdmin){
        Fragment fragment = new AlbumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("album", album);
        bundle.putBoolean("isAdmin", isAdmin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.frag_album_detail, container, false);
        // Binding must come before setupTopBar and bindAlbumViews, because both use the bound view
        // fields.
        presenter = new AlbumDetailPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        // Assumes non-null arguments, so the fragment has to be built through newInstance.
        album = getArguments().getParcelable("album");
        isAdmin = getArguments().getBoolean("isAdmin", false);
        setupTopBar();
        bindAlbumViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so methods that touch views only work while
        // the view exists.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Grant results are handed on under the same code 43 that requestStoragePermission uses.
        MediaPicker.handlePermissionResult(this, 43, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 43: media picked, 16 and 17: results returned with code 120
        if (requestCode == 43 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> filePaths = FileUtil.getFilePaths(getBaseContext(), Matisse.a(data));
            // The selected file paths are saved into the album that is showing, identified by its
            // id.
            presenter.saveMedia(album.getId(), filePaths);
        }

        if (requestCode == 16 && resultCode == 120){
            // This overload takes only the album id, unlike the selected-items overload used by
            // performSelectedAction.
            presenter.saveMedia(album.getId());
            AlbumInfoFormatter.refresh(getBaseActivity());
        }

        if (requestCode == 17 && resultCode == 120){
            // Code 17 is the request code set on RenameAlbumFragment, so the result intent carries
            // the updated album under "album"; data must be non-null here.
            album = data.getParcelableExtra("album");
            onAlbumUpdated(album);
            AlbumInfoFormatter.refresh(getBaseActivity());
        }
    }

    @OnClick({R.id.fab_album_detail_add, R.id.tv_cancel})
    void onViewClicked(View view) {
        // Both bound views share this handler, and the switch tells them apart by id.
        switch (view.getId()) {
            case R.id.fab_album_detail_add:
                MediaPicker.pickMedia(this);
                break;
            case R.id.tv_cancel:
                setSelectMode(false,"");
                break;
        }
    }

    private void setupTopBar() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int index, View view) {
                // Index 0 opens the overflow menu anchored at the tapped view, index 3 runs the
                // current selection action, and any other index is ignored.
                if (index == 0) {
                    showMorePopupMenu(view);
                }else if (index == 3) {
                    performSelectedAction();
                }
            }
        });
    }

    private void bindAlbumViews() {
        tv_album_name.setText(album.getName());
        tv_album_create_info.setText(AlbumInfoFormatter.formatCreateInfo(getBaseContext(),album.getCreateTime(), album.getCreator()));
        tv_album_type_count.setText(AlbumInfoFormatter.formatTypeCount(getBaseContext(),album));
        // A new list is built from album.getMedia() on every bind, so a null media list would
        // throw in addAll.
        ArrayList<Object> dataList = new ArrayList<>();
        dataList.addAll(album.getMedia());
        view_album_detail_list.setParentFragment(this);
        view_album_detail_list.setDataList(dataList);
    }

    private void showMorePopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getBaseContext(), anchor);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.album_detail_menu, popupMenu.getMenu());
        popupMenu.show();
        // Rename and delete are hidden unless canManageAlbum allows them; add photo and select
        // stay visible to everyone.
        if (!canManageAlbum()){
            popupMenu.getMenu().findItem(R.id.item_rename_album).setVisible(false);
            popupMenu.getMenu().findItem(R.id.item_delete_album).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.item_add_photo:
                        MediaPicker.pickMedia(AlbumDetailFragment.this);
                        break;
                    case R.id.item_rename_album:
                        Fragment fragment = RenameAlbumFragment.newInstance(album);
                        // The target fragment and code 17 route the rename screen's result to the
                        // matching branch of onActivityResult.
                        fragment.setTargetFragment(AlbumDetailFragment.this, 17);
                        FragmentNavigator.addFragment(getBaseActivity().getContainerFragmentManager(), fragment);
                        break;
                    case R.id.item_select_to:
                        // The second menu opens on the same anchor as the first.
                        showMediaDetailMenu(anchor);
                        break;
                    case R.id.item_delete_album:
                        showDeleteAlbumDialog();
                        break;
                }
                // Returns false for every item, so no click is reported as consumed.
                return false;
            }
        });
    }

    void requestStoragePermission() {
        // Code 43 ties the request to onRequestPermissionsResult; the 5 is passed through without
        // being read here.
        PermissionUtil.requestPermission(this, 43, 5);
    }

    @Override
    public void onAlbumUpdated(Album newAlbum) {
        album = newAlbum;
        bindAlbumViews();
        setSelectMode(false, "");
        AlbumInfoFormatter.refresh(getBaseActivity());
    }

    @Override
    public void onCancel() {
        setSelectMode(false, "");
    }

    @Override
    public void forwardMessages(ArrayList<Message> messages) {
        FragmentNavigator.addFragment(getBaseActivity().getContainerFragmentManager(),
                ForwardMessageFragment.newInstance(messages, new AlbumSelectionCallback() {
            @Override
            public void onSelectionDone() {
                setSelectMode(false, "");
            }
        }));
    }

    @Override
    public void onBackRequested() {
        AlbumInfoFormatter.refresh(getBaseActivity());
        getBaseActivity().onBackPressed();
    }

    // The creator may always manage the album; admins only when its type is 2.
    private boolean canManageAlbum() {
        // Ids are compared with the session's current user. Example: if the creator's id equals
        // the user's, the result is true whatever the type or isAdmin; otherwise an admin viewing
        // a type 1 album gets false.
        if (album.getCreator().getId().equals(SessionManager.getCurrentUser().getId())) {
            return true;
        }
        return album.getType() == 2 && isAdmin;
    }

    public void showDeleteAlbumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseContext());
        builder.setTitle(getBaseActivity().getString(R.string.dialog_confirm_delete_album_title));
        builder.setMessage(getBaseActivity().getString(R.string.dialog_confirm_delete_album_content));
        builder.setNegativeButton(getString(R.string.dialog_confirm_delete_album_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_confirm_delete_album_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Sends the album id as a string; the presenter handles what follows.
                presenter.deleteAlbum(String.valueOf(album.getId()));
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // Size is adjusted only after show(), once the dialog exists on screen.
        DialogUtils.adjustDialogSize(dialog);
    }

    private void performSelectedAction() {
        // Outside selection mode exitSelectMode clears the right text, so a tap does nothing;
        // matching uses the shown string, which must equal what showMediaDetailMenu set.
        if (!TextUtils.isEmpty(view_topbar.getRightText())) {
            String action = view_topbar.getRightText();
            if (action.equals(getString(R.string.chat_album_menu_remove))) {
                // Remove needs the whole album, while save and forward take only the selected
                // items.
                presenter.removeMedia(album, view_album_detail_list.getSelectedList());
            } else if (action.equals(getString(R.string.chat_album_menu_save))) {
                presenter.saveMedia(view_album_detail_list.getSelectedList());
            } else if (action.equals(getString(R.string.chat_album_menu_forward))) {
                presenter.forwardMedia(view_album_detail_list.getSelectedList());
            }
        }
    }

    protected void showMediaDetailMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getBaseContext(), anchor);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.album_media_detail_menu, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_save:
                        setSelectMode(true, getString(R.string.chat_album_menu_save));
                        break;
                    case R.id.item_forward:
                        setSelectMode(true, getString(R.string.chat_album_menu_forward));
                        break;
                    case R.id.item_remove:
                        setSelectMode(true, getString(R.string.chat_album_menu_remove));
                        break;
                    case R.id.item_cancel:
                        setSelectMode(false, "");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The list's edit mode changes first, then the top bar follows.
     */
    public void setSelectMode(boolean isSelecting, String text) {
        view_album_detail_list.setEditMode(isSelecting);
        if (isSelecting) {
            enterSelectMode(text);
        } else {
            exitSelectMode();
        }
    }

    /**
     * The given text becomes the right text that performSelectedAction later reads.
     */
    private void enterSelectMode(String text) {
        tv_cancel.setVisibility(View.VISIBLE);
        view_topbar.setTitle(getString(R.string.chat_albums_detail_select_items));
        view_topbar.setTitleCentered();
        view_topbar.setRightText(text);
        view_topbar.hideLeftIcon();
        view_topbar.hideRightIcon();
    }

    /**
     * Undoes each change made by enterSelectMode, including clearing the right text that marks
     * selection mode.
     */
    private void exitSelectMode() {
        tv_cancel.setVisibility(View.GONE);
        view_topbar.setTitle(getString(R.string.chat_albums_detail_title));
        view_topbar.setTitleStartAligned();
        view_topbar.clearRightText();
        view_topbar.showLeftIcon();
        view_topbar.showRightIcon();
    }

}
