/*
 * Shows the media of a list of chat messages as an album and lets the user select items to save,
 * forward or remove. onCreateView reads the messages, hands this fragment to the list view, wires
 * the top bar and asks the presenter to load. The presenter answers through showAlbums,
 * onSaveSuccess and forwardMessages. A menu choice enters selection mode and writes that action's
 * label as the top bar's right text. A later top-bar tap compares that text with the same string
 * resources to choose the presenter call. Finished actions return to browse mode through
 * exitSelectMode.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.chat_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.CreateInfoUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.chat.chatroom.chat.forward.ForwardFragment;
import com.ixrivel.view.album_detail_list.AlbumDetailListView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ChatAlbumDetailFragment extends BaseFragment implements ChatAlbumDetailContract.View {

    @BindView(R.id.view_album_list)
    AlbumDetailListView view_album_list;
    @BindView(R.id.tv_cancel)
    SourceSansTextView tv_cancel;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    Unbinder unbinder;

    private ChatAlbumDetailContract.Presenter presenter;
    /**
     * The same list object is passed to removeMessages and refilled in place by onActivityResult.
     */
    private ArrayList<Message> messages;

    public static Fragment newInstance(ArrayList<Message> messageList) {
        Fragment resultFragment = new ChatAlbumDetailFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("messageList", messageList);
        resultFragment.setArguments(args);

        return resultFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_album_detail, container, false);
        presenter = new ChatAlbumDetailPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        // This can be null when the argument is missing. In that case no load is requested and the
        // list stays empty.
        messages = getArguments().getParcelableArrayList("messageList");
        // The list view gets its parent fragment before any data reaches it through showAlbums.
        view_album_list.setParentFragment(ChatAlbumDetailFragment.this);
        setupTopBar();

        if (messages != null) {
            presenter.loadAlbums(messages);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    void onViewClicked() {
        setSelectMode(false, "");
    }

    private void setupTopBar() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int iconType, View view) {
                // Icon types other than these two are ignored.
                if (iconType == 0) {
                    showAlbumMenu(view);
                } else if (iconType == 3) {
                    performTopBarAction();
                }
            }
        });
    }

    protected void showAlbumMenu(View anchorView) {
        PopupMenu popupMenu = new PopupMenu(getBaseActivity(), anchorView);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.album_media_detail_menu, popupMenu.getMenu());
        popupMenu.show();
        // The listener is attached after show(), but the user cannot tap an item before it is in
        // place.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_save:
                        // Each label is both displayed and used as the action key in
                        // performTopBarAction. The save, forward and remove strings must therefore
                        // stay distinct, and must be the same resources compared there.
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
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void performTopBarAction() {
        // Nothing runs while the right text is empty, so a top-bar tap with no action label does
        // nothing.
        if (!TextUtils.isEmpty(view_topbar.getRightText())) {
            String text = view_topbar.getRightText();

            if (text.equals(getString(R.string.chat_album_menu_remove))) {
                // Remove receives the full message list along with the selection, while save and
                // forward receive only the selection.
                presenter.removeMessages(messages, view_album_list.getSelectedList());
            } else if (text.equals(getString(R.string.chat_album_menu_save))) {
                presenter.saveMessages(view_album_list.getSelectedList());
            } else if (text.equals(getString(R.string.chat_album_menu_forward))) {
                presenter.forwardSelected(view_album_list.getSelectedList());
            }
        }
    }

    /**
     * Enabling shows cancel, centres the title, puts rightText on the right and hides both icons.
     * Disabling restores the browse layout and ignores rightText.
     */
    public void setSelectMode(boolean enable, String rightText) {
        // The list's selection mode is updated in both branches, so the list and the top bar
        // always switch together.
        view_album_list.setSelectionMode(enable);

        if (enable) {
            tv_cancel.setVisibility(View.VISIBLE);
            view_topbar.setTitle(getString(R.string.chat_albums_detail_select_items));
            view_topbar.setTitleCenter();
            view_topbar.setRightText(rightText);
            view_topbar.hideLeftIcon();
            view_topbar.hideRightIcon();
        } else {
            tv_cancel.setVisibility(View.GONE);
            view_topbar.setTitle(getString(R.string.chat_albums_detail_chat_title));
            view_topbar.setTitleStart();
            view_topbar.clearRightText();
            view_topbar.showLeftIcon();
            view_topbar.showRightIcon();
        }
    }

    @Override
    public void showAlbums(ArrayList<Object> dataList) {
        view_album_list.setDataList(dataList);
        // Every reload leaves selection mode, for example after a remove or after new messages
        // come back from onActivityResult.
        exitSelectMode();
    }

    @Override
    public void onSaveSuccess() {
        // Shows nothing, and stays in selection mode, when there is no activity or it is not
        // active.
        if (getBaseActivity() != null && getBaseActivity().isActive()) {
            Toast.makeText(getBaseActivity(), R.string.chat_album_menu_save_success, Toast.LENGTH_LONG).show();
            exitSelectMode();
        }
    }

    @Override
    public void forwardMessages(ArrayList<Message> messages) {
        // The callback lets ForwardFragment return this screen to browse mode when it finishes.
        Fragment fragment = ForwardFragment.newInstance(messages,
                () -> exitSelectMode());
        FragmentNavigator.addFragment(getHostActivity().getCurrentFragment(), fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload with the updated message list returned in the result
        if (requestCode == 16 && resultCode == 120) {
            // Only the request/result pair checked above reaches this point. The incoming list
            // replaces the contents of messages in place. For example, 5 held messages and a
            // returned list of 3 leave exactly those 3, which are then reloaded.
            ArrayList<Message> newMessages = data.getParcelableArrayListExtra("messageList");

            messages.clear();
            messages.addAll(newMessages);
            presenter.loadAlbums(messages);

            CreateInfoUtil.refreshCreateInfo(getHostActivity());
        }
    }

    /**
     * Shared by the cancel tap, the reload, the save toast and the forward callback, so they all
     * leave selection mode the same way.
     */
    void exitSelectMode() {
        setSelectMode(false, "");
    }

}
