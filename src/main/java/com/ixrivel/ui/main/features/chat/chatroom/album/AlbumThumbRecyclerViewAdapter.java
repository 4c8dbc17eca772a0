/*
 * Shows up to maxDisplayCount thumbnails from a list of one kind of item, either AlbumFile,
 * Message, Multimedia or String path, and picks the kind by checking only the first element. For
 * path lists it also tracks a selection: checkedKeys gives each content position a generated key,
 * and checkedItems maps the checked keys to their items. setItems adds keys for newly appended
 * items and checks them, the holder's check clicks toggle entries, and getSelectedItems reads them
 * back. A localized "add more" string can be appended as a placeholder cell. When there are more
 * items than fit, the last visible cell carries an "N+" overlay.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.ImageRequestHelper;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.rongIM.message.document.DocumentMessage;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AlbumThumbRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * May end with the add-more placeholder string, which counts toward size but not toward
     * content.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * A LinkedHashMap keeps the order in which items were checked, so getSelectedItems returns
     * them in that order.
     */
    private HashMap<String, Object> checkedItems = new LinkedHashMap<>();
    /**
     * Index i holds the key for the content item at position i; bindPathItem, selectAll and the
     * check click all look keys up by adapter position.
     */
    private ArrayList<String> checkedKeys = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnAlbumChangeListener itemCheckListener;
    private int maxDisplayCount = 6;
    private boolean selectionMode = false;

    public AlbumThumbRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Object> items) {
        // items beyond the current content get a key and start out checked
        if (items.size() > getContentCount()) {
            int from = getContentCount();
            int to = items.size();
            List<Object> addedItem = new ArrayList<>();
            if (from >= 0 && to >= 0) {
                addedItem.addAll(items.subList(from, to));
            }

            for (int i = 0; i < addedItem.size(); i++) {
                String key = generateKey();
                checkedKeys.add(key);
                checkedItems.put(key, addedItem.get(i));
            }
        }
        ArrayList<Object> newItems = new ArrayList<>(items); // items may be that same list
        this.items.clear();
        this.items.addAll(newItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_album_thumb_item, parent, false);
        return new AlbumThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumThumbViewHolder thumbViewHolder = (AlbumThumbViewHolder) holder;
        // Runs before the type-specific binding so that bindPathItem can hide the check again for
        // the placeholder cell.
        updateCheckVisibility(thumbViewHolder);
        if (items.get(0) instanceof AlbumFile) {
            bindAlbumFile(thumbViewHolder, (AlbumFile) getItems().get(position));
        } else if (items.get(0) instanceof Message) {
            bindMessage(thumbViewHolder, (Message) getItems().get(position));
        } else if (items.get(0) instanceof Multimedia) {
            bindMultimedia(thumbViewHolder, (Multimedia) getItems().get(position));
        } else if (items.get(0) instanceof String) {
            bindPathItem(thumbViewHolder, (String) getItems().get(position), position);
        }
        // Example: with maxDisplayCount 6 and 10 items, the cell at position 5 shows the overlay
        // and the text reads "4+". The text is set on every cell, but only the overlay cell makes
        // it visible.
        thumbViewHolder.rl_more.setVisibility(position == maxDisplayCount - 1 && items.size() > maxDisplayCount ? View.VISIBLE : View.GONE);
        thumbViewHolder.tv_total.setText(String.format(Locale.getDefault(), "%d+", items.size() - maxDisplayCount));
    }

    private void bindAlbumFile(AlbumThumbViewHolder holder, AlbumFile albumFile) {
        holder.rl_add_more.setVisibility(View.GONE);
        // Type 1 shows a plain thumbnail and type 2 adds the play icon. Any other value leaves the
        // visibilities left over from a recycled view.
        switch (albumFile.getFile_type()) {
            case 1:
                holder.rl_document.setVisibility(View.GONE);
                holder.iv_play.setVisibility(View.GONE);
                break;
            case 2:
                holder.rl_document.setVisibility(View.GONE);
                holder.iv_play.setVisibility(View.VISIBLE);
                break;
        }
        ImageLoader.loadImage(holder.iv_thumb, albumFile.getUrl());
    }

    private void bindMessage(AlbumThumbViewHolder holder, Message message) {
        holder.rl_add_more.setVisibility(View.GONE);
        // A video thumbnail is loaded from the video URL itself. A document loads no image and
        // shows its type and a file name guessed from the URL. Any other content changes only
        // rl_add_more.
        if (message.getContent() instanceof CustomImageMessage) {
            holder.iv_play.setVisibility(View.GONE);
            holder.rl_document.setVisibility(View.GONE);
            CustomImageMessage imageMessage = (CustomImageMessage) message.getContent();
            ImageLoader.loadImage(holder.iv_thumb, imageMessage.getImgUrl());
        } else if (message.getContent() instanceof CustomVideoMessage) {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.rl_document.setVisibility(View.GONE);
            CustomVideoMessage videoMessage = (CustomVideoMessage) message.getContent();
            ImageLoader.loadImage(holder.iv_thumb, videoMessage.getVideoUrl());
        } else if (message.getContent() instanceof DocumentMessage) {
            DocumentMessage documentMessage = (DocumentMessage) message.getContent();
            holder.iv_play.setVisibility(View.GONE);
            holder.rl_document.setVisibility(View.VISIBLE);
            holder.tv_document_type.setText(DocumentOpenUtil.getDocumentType(documentMessage.getDocumentUrl()));
            holder.tv_document_name.setText(URLUtil.guessFileName(documentMessage.getDocumentUrl(), null, null));
        }
    }

    private void bindMultimedia(AlbumThumbViewHolder holder, Multimedia multimedia) {
        holder.rl_add_more.setVisibility(View.GONE);
        // Clears any image still loading or left from the recycled row before the new one is set.
        ImageRequestHelper.with(context).clear(holder.iv_thumb);
        if (multimedia.getFile_type() == 1) {
            holder.iv_play.setVisibility(View.GONE);
            holder.rl_document.setVisibility(View.GONE);
            ImageLoader.loadImage(holder.iv_thumb, multimedia.getUrl());
        } else if (multimedia.getFile_type() == 2) {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.rl_document.setVisibility(View.GONE);
            // A video prefers its thumbnail URL and falls back to the file URL when the thumbnail
            // URL is empty.
            if (!TextUtils.isEmpty(multimedia.getThumbnail_url())) {
                ImageLoader.loadImage(holder.iv_thumb, multimedia.getThumbnail_url());
            } else {
                ImageLoader.loadImage(holder.iv_thumb, multimedia.getUrl());
            }
        } else if (multimedia.getFile_type() == 3) {
            holder.iv_play.setVisibility(View.GONE);
            holder.rl_document.setVisibility(View.VISIBLE);
            holder.tv_document_type.setText(DocumentOpenUtil.getDocumentType(multimedia.getUrl()));
            holder.tv_document_name.setText(URLUtil.guessFileName(multimedia.getUrl(), null, null));
        }
    }

    public void bindPathItem(AlbumThumbViewHolder holder, String path, int position) {
        holder.rl_add_more.setVisibility(View.GONE);
        // The placeholder is recognised by being equal to the resource text, so a real path equal
        // to that text would be drawn as the add-more cell.
        if (path.equals(context.getString(R.string.chat_albums_add_more))) {
            showAddMoreItem(holder);
            holder.iv_check.setVisibility(View.GONE);
        } else {
            // The check state comes from whether this position's key is in checkedItems, so a key
            // must exist for every content position.
            holder.iv_check.setSelected(checkedItems.containsKey(checkedKeys.get(position)));
            ImageRequestHelper.with(context).clear(holder.iv_thumb);
            if (DocumentOpenUtil.isImage(path)) {
                holder.iv_play.setVisibility(View.GONE);
                holder.rl_document.setVisibility(View.GONE);
                ImageLoader.loadImage(holder.iv_thumb, path);
            } else if (DocumentOpenUtil.isVideo(path)) {
                holder.iv_play.setVisibility(View.VISIBLE);
                holder.rl_document.setVisibility(View.GONE);
                ImageLoader.loadImage(holder.iv_thumb, path);
            } else if (DocumentOpenUtil.isDocument(context, null, path)) {
                holder.iv_play.setVisibility(View.GONE);
                holder.rl_document.setVisibility(View.VISIBLE);
                // A document shows a grey background with its type and name in place of a loaded
                // image.
                holder.iv_thumb.setBackgroundColor(context.getResources().getColor(R.color.multimedia_grey));
                holder.tv_document_type.setText(DocumentOpenUtil.getDocumentType(path));
                holder.tv_document_name.setText(URLUtil.guessFileName(path, null, null));
            }
        }
    }

    private void updateCheckVisibility(AlbumThumbViewHolder holder) {
        if (selectionMode) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }
    }

    public void addMoreItem() {
        items.add(context.getString(R.string.chat_albums_add_more));
        // The placeholder always goes at the end. getContentCount later subtracts it.
        notifyItemInserted(items.size() - 1);
    }

    private void showAddMoreItem(AlbumThumbViewHolder holder) {
        ImageRequestHelper.with(context).clear(holder.iv_thumb);
        holder.rl_document.setVisibility(View.GONE);
        holder.rl_more.setVisibility(View.GONE);
        holder.rl_add_more.setVisibility(View.VISIBLE);
        holder.iv_check.setVisibility(View.GONE);
        holder.iv_play.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at maxDisplayCount. The hidden rest is shown only as the "N+" count.
        if (items.size() > maxDisplayCount) {
            return maxDisplayCount;
        }
        return items.size();
    }

    /**
     * Subtracts one if the placeholder appears anywhere in the list. Example: [x, y, placeholder]
     * gives 2.
     */
    public int getContentCount() {
        for (Object o : items) {
            if (o instanceof String && o.equals(context.getString(R.string.chat_albums_add_more))) {
                return items.size() - 1;
            }
        }
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemCheckListener(OnAlbumChangeListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Nothing is redrawn here; the new mode takes effect as rows are bound again.
        this.selectionMode = selectionMode;
    }

    public ArrayList<Object> getSelectedItems() {
        // Returns a new list, so callers can change it without touching the selection.
        return new ArrayList<>(checkedItems.values());
    }

    public void selectAll() {
        // Starts from an empty selection, so the result is exactly every path item, whatever was
        // checked before.
        checkedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            // only path items other than the add-more placeholder get checked
            boolean isAddMoreItem = false;
            if (items.get(i) instanceof String && !items.get(i).equals(context.getString(R.string.chat_albums_add_more))) {
                isAddMoreItem = false;
            } else {
                isAddMoreItem = true;
            }
            if (!isAddMoreItem) {
                checkedItems.put(checkedKeys.get(i), items.get(i));
            }
        }
        // Only the displayed range is refreshed, since rows past getItemCount are never shown.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setMaxDisplayCount(int maxDisplayCount) {
        this.maxDisplayCount = maxDisplayCount;
    }

    public String generateKey() {
        // Gives a random UUID as 32 uppercase hex characters with the dashes removed.
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    public void removeItem(int selectedPosition) {
        // Drops the key from both structures, so every later key moves down one index. The items
        // list is not changed and nothing is refreshed.
        String key = checkedKeys.get(selectedPosition);
        checkedKeys.remove(key);
        checkedItems.remove(key);
    }

    public class AlbumThumbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.rl_document)
        RelativeLayout rl_document;
        @BindView(R.id.tv_document_type)
        SourceSansTextView tv_document_type;
        @BindView(R.id.tv_document_name)
        SourceSansTextView tv_document_name;
        @BindView(R.id.rl_add_more)
        RelativeLayout rl_add_more;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public AlbumThumbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the check mark and the root row call this. The click is read from the view id.
         */
        @OnClick({R.id.iv_check, R.id.ll_root})
        void onViewClicked(View view) {
            // Ignores clicks on a holder that is no longer tied to a data position, for example
            // during removal.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.ll_root:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_check:
                    // The state is read before it is flipped: a selected check is unchecked and
                    // removed, an unselected one is added.
                    if (iv_check.isSelected()) {
                        checkedItems.remove(checkedKeys.get(getAdapterPosition()));
                    } else {
                        checkedItems.put(checkedKeys.get(getAdapterPosition()), items.get(getAdapterPosition()));
                    }
                    if (itemCheckListener != null) {
                        // The listener is called after checkedItems has changed but before the
                        // check view flips, so it sees the new selection.
                        itemCheckListener.onCheckChanged(getAdapterPosition());
                    }
                    iv_check.setSelected(!iv_check.isSelected());
                    break;
            }
        }
    }
}
