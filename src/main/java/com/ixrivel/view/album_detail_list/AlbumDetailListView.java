/*
 * Compound view listing album entries (Message and AlbumFile objects, plus other types the adapter
 * supports) in a three-column grid. Entries of view type 0 take a whole row. A tap on a message
 * whose content is a DocumentMessage opens that document directly. Any other tap starts
 * AlbumMediaActivity with every message and album file in the list and the index to start from.
 * Data, selection mode and selected items pass straight through to the adapter, and
 * setParentFragment must be called before a media tap, because the activity is started from that
 * fragment.
 */
package com.ixrivel.view.album_detail_list;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.SpaceItemDecoration;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.rongIM.message.document.DocumentMessage;
import com.ixrivel.ui.main.features.chat.chatroom.album.media.AlbumMediaActivity;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class AlbumDetailListView extends BaseView {

    @BindView(R.id.rv_album_detail)
    RecyclerView rv_album_detail;

    private AlbumDetailRecyclerViewAdapter adapter;
    private Fragment parentFragment;

    public AlbumDetailListView(Context context) {
        super(context);
    }

    public AlbumDetailListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumDetailListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_album_detail_list, this);
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new AlbumDetailRecyclerViewAdapter(getBaseActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Document messages bypass the media viewer and open by their URL and name.
                if (adapter.getItems().get(position) instanceof Message && ((Message) adapter.getItems().get(position)).getContent() instanceof DocumentMessage) {
                    Message message = ((Message) adapter.getItems().get(position));
                    if (message.getContent() instanceof DocumentMessage) {
                        DocumentMessage documentMessage = ((DocumentMessage) message.getContent());
                        DocumentOpenUtil.openDocument(getBaseActivity(), documentMessage.getDocumentUrl(), documentMessage.getDocumentName());
                    }
                } else {
                    ArrayList<Message> messageArrayList = new ArrayList<>();
                    ArrayList<AlbumFile> albumFileArrayList = new ArrayList<>();
                    // Sorts each list entry by type. Entries that are neither Message nor
                    // AlbumFile go into neither list.
                    for (Object object : adapter.getItems()) {
                        if (object instanceof Message) {
                            messageArrayList.add((Message) object);
                        }
                        if (object instanceof AlbumFile) {
                            albumFileArrayList.add((AlbumFile) object);
                        }
                    }

                    Intent i = getBaseActivity().createIntent(AlbumMediaActivity.class, true);
                    i.putExtra("messageList", messageArrayList);
                    i.putExtra("albumFileList", albumFileArrayList);
                    if (messageArrayList.size() > 0) {
                        // Entries before the clicked one that are not media shift its index in the media list
                        int count = 0;
                        for (int i1 = 0; i1 < position; i1++) {
                            Object object = adapter.getItems().get(i1);
                            if (!ConversationLauncher.isMediaItem(object)) {
                                count++;
                            }
                        }
                        // Example: with entries [A, m1, m2, B, m3], where A and B fail
                        // isMediaItem, tapping position 4 counts 2 such entries before it and
                        // starts at index 2, which is m3.
                        i.putExtra("initPosition", position - count);
                    } else {
                        // With no messages, the start index is where the clicked object sits among
                        // the album files. indexOf gives -1 if it is not an AlbumFile.
                        i.putExtra("initPosition", albumFileArrayList.indexOf(adapter.getItems().get(position)));
                    }
                    // Launched from the parent fragment with request code 16, so the result comes
                    // back to that fragment.
                    parentFragment.startActivityForResult(i, 16);
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 spans all 3 columns to fill a row. Every other type takes one cell,
                // three to a row.
                if (adapter.getItemViewType(position) == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        int spacing = DensityUtil.dpToPx(5f, getBaseActivity());
        rv_album_detail.setLayoutManager(gridLayoutManager);
        rv_album_detail.setAdapter(adapter);
        rv_album_detail.addItemDecoration(new SpaceItemDecoration(spacing));
        RecyclerViewUtil.disableItemAnimations(rv_album_detail);
    }

    public void setDataList(ArrayList<Object> dataList) {
        // Hands the adapter both its current list and the new one, leaving the update to
        // replaceItems.
        adapter.replaceItems(adapter.getItems(), dataList);
    }

    public void setSelectionMode(boolean isSelectionMode) {
        adapter.setSelectionMode(isSelectionMode);
    }

    public void setSelectedList(ArrayList<Object> selectedList) {
        adapter.setSelectedItems(selectedList);
    }


    public void setParentFragment(Fragment fragment) {
        this.parentFragment = fragment;
    }

    public ArrayList<Object> getSelectedList() {
        return adapter.getSelectedItems();
    }
}
