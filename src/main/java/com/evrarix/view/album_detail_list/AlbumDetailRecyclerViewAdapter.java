/*
 * Shows a mixed album list in which String entries become date header rows and every other entry
 * becomes a media cell. A cell can hold an AlbumItem, a chat Message whose content is an image,
 * video or document, or a content Uri. Each kind sets its thumbnail, play mark and document panel
 * in its own bind method. In edit mode a tap toggles the cell in selectedItems and redraws that
 * row; otherwise the tap goes to itemListener. Leaving edit mode clears the selection and redraws
 * the rows that were selected.
 */
package com.evrarix.view.album_detail_list;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.album.AlbumItem;
import com.evrarix.model.rongIM.message.document.DocumentMessage;
import com.evrarix.model.rongIM.message.image.CustomImageMessage;
import com.evrarix.model.rongIM.message.video.CustomVideoMessage;

import io.rong.imlib.model.Message;

import java.net.URLConnection;
import java.util.ArrayList;

public class AlbumDetailRecyclerViewAdapter extends BaseRecyclerViewAdapter<Object> {

    private Context context;
    private OnItemClickListener itemListener;

    /**
     * The flag is read on each tap. Turning it on redraws nothing; only turning it off does.
     */
    private boolean editMode;

    private ArrayList<Object> items;

    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Entries are matched against items by equals, through contains, indexOf and remove, so the
     * selection follows equal objects rather than positions.
     */
    private ArrayList<Object> selectedItems;

    public ArrayList<Object> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for String date headers and 1 for everything else. onCreateViewHolder and
        // onBindViewHolder both depend on this split.
        if (items.get(position) instanceof String) {
            return 0;
        }
        return 1;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            // Indices are collected before the clear, because afterwards nothing is left to map
            // back to rows. For example, with items [date, A, B, C] and B selected, row 2 is
            // redrawn without its mark.
            ArrayList<Integer> updateIndexList = new ArrayList<>();
            for (Object object : selectedItems) {
                updateIndexList.add(items.indexOf(object));
            }

            selectedItems.clear();

            for (int index : updateIndexList) {
                notifyItemChanged(index);
            }
        }
    }

    public void setSelectedItems(ArrayList<Object> selectedList) {
        // Contents are replaced in place, so getSelectedItems keeps returning the same list. No
        // rows are redrawn here.
        selectedItems.clear();
        selectedItems.addAll(selectedList);
    }

    @Override
    public void setItems(ArrayList<Object> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            // Headers use view_event_plugin_header, which must contain tv_header for the header
            // binding to succeed.
            View v = LayoutInflater.from(context).inflate(R.layout.view_event_plugin_header, parent, false);
            viewHolder = new AlbumDetailHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.view_album_detail_item, parent, false);
            viewHolder = new AlbumDetailItemViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Each cast follows the type from getItemViewType, so a holder always matches the kind
            // of its row.
            bindHeader((AlbumDetailHeaderViewHolder) holder, position);
        } else {
            bindItem((AlbumDetailItemViewHolder) holder, position);
        }
    }

    private void bindHeader(AlbumDetailHeaderViewHolder viewHolder, int position) {
        String date = (String) items.get(position);
        viewHolder.tv_header.setText(date);

        // 10dp is converted to pixels for this context, and that vertical padding is applied on
        // every bind.
        int px = DensityUtil.dpToPx(10, context);
        viewHolder.tv_header.setPadding(0, px, 0, px);
    }

    private void bindItem(AlbumDetailItemViewHolder viewHolder, int position) {

        // The panel is reset first because holders are recycled. Only a document message shows it
        // again, so a cell reused from a document row does not keep the panel.
        viewHolder.rl_document.setVisibility(View.GONE);

        // Objects of any other type get no thumbnail update here, only the hidden document panel
        // and the selection mark.
        if (items.get(position) instanceof AlbumItem) {
            bindMediaItem(viewHolder, (AlbumItem) getItems().get(position));
        } else if (items.get(position) instanceof Message) {
            bindMessageItem(viewHolder, (Message) getItems().get(position));
        } else if (items.get(position) instanceof Uri) {
            bindUriItem(viewHolder, (Uri) getItems().get(position));
        }

        // The selection mark is set for every kind of entry, so recycled cells never show a stale
        // mark.
        if (selectedItems.contains(items.get(position))) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
        }
    }

    private void bindMediaItem(AlbumDetailItemViewHolder viewHolder, AlbumItem item) {
        // Type 1 hides the play mark and type 2 shows it. Any other type leaves the mark as the
        // recycled view had it.
        switch (item.getType()) {
            case 1:
                viewHolder.iv_play.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.iv_play.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        ImageLoader.loadThumbnail(viewHolder.iv_thumb, item.getUrl());
    }

    private void bindMessageItem(AlbumDetailItemViewHolder viewHolder, Message message) {
        // Content of any other class changes neither the thumbnail nor the play mark.
        if (message.getContent() instanceof CustomImageMessage) {
            viewHolder.iv_play.setVisibility(View.GONE);

            CustomImageMessage imageMessage = (CustomImageMessage) message.getContent();
            ImageLoader.loadThumbnail(viewHolder.iv_thumb, imageMessage.getImgUrl());
        } else if (message.getContent() instanceof CustomVideoMessage) {
            viewHolder.iv_play.setVisibility(View.VISIBLE);

            CustomVideoMessage videoMessage = (CustomVideoMessage) message.getContent();
            ImageLoader.loadThumbnail(viewHolder.iv_thumb, videoMessage.getVideoUrl());
        } else if (message.getContent() instanceof DocumentMessage) {
            // Documents show the panel with a type label from CameraUtil and a name that URLUtil
            // guesses from the URL, such as "report.pdf" for a URL ending in that segment. The
            // thumbnail is not reloaded.
            DocumentMessage documentMessage = (DocumentMessage) message.getContent();
            viewHolder.iv_play.setVisibility(View.GONE);
            viewHolder.rl_document.setVisibility(View.VISIBLE);

            viewHolder.tv_document_type.setText(CameraUtil.getFileType(documentMessage.getDocumentUrl()));
            viewHolder.tv_document_name.setText(
                    URLUtil.guessFileName(documentMessage.getDocumentUrl(), null, null));
        }
    }

    private void bindUriItem(AlbumDetailItemViewHolder viewHolder, Uri uri) {
        String filePath = FileUtil.getFilePath(context, uri);
        // The MIME type is guessed from the resolved path's name only, so the file's content has
        // no effect on the play mark.
        String mimeType = URLConnection.guessContentTypeFromName(filePath);

        ImageLoader.loadThumbnail(viewHolder.iv_thumb, filePath);

        // the type is unknown for names without a recognised extension
        viewHolder.iv_play.setVisibility(mimeType != null && mimeType.startsWith("video") ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AlbumDetailItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;

        @BindView(R.id.iv_play)
        ImageView iv_play;

        @BindView(R.id.iv_select)
        ImageView iv_select;

        @BindView(R.id.rl_document)
        RelativeLayout rl_document;

        @BindView(R.id.tv_document_type)
        TextView tv_document_type;

        @BindView(R.id.tv_document_name)
        TextView tv_document_name;

        public AlbumDetailItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.fl_root)
        void onViewClicked() {
            // A holder that is no longer bound to a row reports NO_POSITION, and the tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (editMode) {
                // For example, in edit mode a tap on position 3 adds items.get(3) to
                // selectedItems, or removes it if it is already there. Only that row is then
                // redrawn, so bindItem shows or hides iv_select.
                Object item = items.get(getAdapterPosition());
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }

                notifyItemChanged(getAdapterPosition());
            } else {
                // Outside edit mode the position goes to itemListener, which must be set before
                // any such tap arrives.
                itemListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public class AlbumDetailHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header)
        TextView tv_header;

        public AlbumDetailHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
