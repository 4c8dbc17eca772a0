/*
 * Shows chat album thumbnails in a RecyclerView, capped at maxVisibleCount cells, and binds each
 * cell according to the class of the first item: AlbumItem, Message, EventMedia or a String file
 * path. Every kind shows a play icon for video, a type and name panel for documents, and an "N+"
 * overlay on the last visible cell when more items exist. Selection works only on String paths.
 * setItems gives every newly appended item a random key in selectedKeys and marks it selected in
 * selectedItems, check clicks toggle it, and selectedKeys is read by adapter position, so it must
 * stay index-aligned with items. addMoreItem appends a localized "add more" String, which is left
 * out of the media count and of selection.
 */
package com.evrarix.ui.main.features.chat.chatroom.album;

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

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.ImageRequestManager;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.media.AlbumItem;
import com.evrarix.model.media.EventMedia;
import com.evrarix.model.rongIM.message.document.DocumentMessage;
import com.evrarix.model.rongIM.message.image.CustomImageMessage;
import com.evrarix.model.rongIM.message.video.CustomVideoMessage;
import com.evrarix.view.widget.CustomTextView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AlbumThumbRecyclerViewAdapter extends BaseRecyclerViewAdapter<Object> {

    /**
     * Every element is bound as the same kind as items.get(0).
     */
    private ArrayList<Object> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private AlbumSelectionListener selectionListener;
    /**
     * Maps a key to its selected item; LinkedHashMap keeps insertion order, so getSelectedItems
     * returns items in the order they were selected.
     */
    private HashMap<String, Object> selectedItems = new LinkedHashMap<>();
    /**
     * Holds one key per item, where selectedKeys.get(i) belongs to items.get(i).
     */
    private ArrayList<String> selectedKeys = new ArrayList<>();

    private int maxVisibleCount = 6;
    private boolean selectionMode = false;

    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Object> items) {

        // retrieve all selected items
        if(items.size() > getMediaCount()) {

            // Only entries past the current media count get keys. For example, 3 media plus the
            // add-more entry, with a new list of 5, gives start 3 and finish 5, so the items at
            // indexes 3 and 4 get keys.
            List<Object> listDifference = new ArrayList<>();
            int start = getMediaCount();
            int finish = items.size();

            if (start >= 0 && finish >= 0) {
                listDifference.addAll(items.subList(start, finish));
            }


            for (int i = 0; i < listDifference.size(); i++) {
                // Each new item gets a fresh key and is put straight into selectedItems, so newly
                // added entries start out selected.
                String code = generateKey();
                selectedKeys.add(code);
                selectedItems.put(code, listDifference.get(i)); // retrieve selected items
            }
        }

        // Without this copy, clear() would also empty the argument, and addAll would then add
        // nothing.
        ArrayList<Object> newItems = new ArrayList<>(items); // items may be that same list
        // No notify call is made here, so the view refreshes only when something else notifies the
        // adapter.
        this.items.clear();
        this.items.addAll(newItems);
    }

    public AlbumThumbRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_album_thumb_item, parent, false);

        return new AlbumThumbViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        AlbumThumbViewHolder viewHolder = (AlbumThumbViewHolder) holder;
        // Check visibility follows selectionMode first; bindPathItem may hide it again for the
        // add-more entry.
        updateCheckVisibility(viewHolder);

        // An empty list never reaches this point, because getItemCount then returns 0.
        if(items.get(0) instanceof AlbumItem) {
            AlbumItem albumItem = (AlbumItem) getItems().get(position);
            bindAlbumItem(viewHolder, albumItem);
        }
        else if(items.get(0) instanceof Message){
            Message message = (Message) getItems().get(position);
            bindMessageItem(viewHolder, message);
        }
        else if(items.get(0) instanceof EventMedia){
            EventMedia media = (EventMedia) getItems().get(position);
            bindMediaItem(viewHolder, media);
        }
        else if(items.get(0) instanceof String){
            String path = (String) getItems().get(position);
            bindPathItem(viewHolder, path, position);
        }


        // With maxVisibleCount 6 and 9 items, position 5 shows the overlay and tv_total reads
        // "3+".
        if(position == maxVisibleCount - 1 && items.size() > maxVisibleCount) {
            viewHolder.rl_more.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.rl_more.setVisibility(View.GONE);
        }

        // The text is set even when the overlay is hidden; with fewer items the number is negative
        // but not visible.
        viewHolder.tv_total.setText(String.format(Locale.getDefault(), "%d+", items.size() - maxVisibleCount));
    }

    /**
     * Inline comments mark type 1 as image and 2 as video; any other type value changes neither
     * iv_play nor rl_document.
     */
    private void bindAlbumItem(AlbumThumbViewHolder viewHolder, AlbumItem albumItem) {

        viewHolder.rl_add_more.setVisibility(View.GONE);

        switch (albumItem.getType()) {
            case 1: // image
                viewHolder.rl_document.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);

                break;
            case 2: // video
                viewHolder.rl_document.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.VISIBLE);

                break;
        }

        ImageLoader.loadImage(viewHolder.iv_thumb, albumItem.getUrl());
    }

    private void bindMessageItem(AlbumThumbViewHolder viewHolder, final Message message) {

        viewHolder.rl_add_more.setVisibility(View.GONE);

        if (message.getContent() instanceof CustomImageMessage) {

            viewHolder.iv_play.setVisibility(View.GONE);
            viewHolder.rl_document.setVisibility(View.GONE);
            CustomImageMessage imageMessage = (CustomImageMessage) message.getContent();
            ImageLoader.loadImage(viewHolder.iv_thumb, imageMessage.getImgUrl());
        } else if (message.getContent() instanceof CustomVideoMessage) {

            viewHolder.iv_play.setVisibility(View.VISIBLE);
            viewHolder.rl_document.setVisibility(View.GONE);
            CustomVideoMessage videoMessage = (CustomVideoMessage) message.getContent();
            // The video thumbnail is loaded from the video URL itself.
            ImageLoader.loadImage(viewHolder.iv_thumb, videoMessage.getVideoUrl());
        } else if (message.getContent() instanceof DocumentMessage) {

            DocumentMessage documentMessage = (DocumentMessage) message.getContent();
            viewHolder.iv_play.setVisibility(View.GONE);
            viewHolder.rl_document.setVisibility(View.VISIBLE);
            viewHolder.tv_document_type.setText(CameraUtil.getDocumentType(documentMessage.getDocumentUrl())); // get extension or type of document
            // With null content disposition and MIME type, URLUtil.guessFileName takes the name
            // from the last segment of the URL's path.
            viewHolder.tv_document_name.setText(URLUtil.guessFileName(documentMessage.getDocumentUrl(), null, null)); // get filename
        }

    }

    private void bindMediaItem(AlbumThumbViewHolder viewHolder, final EventMedia media) {

        viewHolder.rl_add_more.setVisibility(View.GONE);
        // Holders are reused, so the previous request on iv_thumb is cleared before the new image
        // is loaded.
        ImageRequestManager.with(context).clear(viewHolder.iv_thumb);

        if(media.getType() == 1) {

            viewHolder.iv_play.setVisibility(View.GONE);
            viewHolder.rl_document.setVisibility(View.GONE);
            ImageLoader.loadImage(viewHolder.iv_thumb, media.getUrl());

        }
        else if(media.getType() == 2) {
            viewHolder.iv_play.setVisibility(View.VISIBLE);
            viewHolder.rl_document.setVisibility(View.GONE);

            // TextUtils.isEmpty is true for null and for "", so both fall back to the media URL.
            if(!TextUtils.isEmpty(media.getThumbnailUrl()))
                ImageLoader.loadImage(viewHolder.iv_thumb, media.getThumbnailUrl());
            else
                ImageLoader.loadImage(viewHolder.iv_thumb, media.getUrl());
        }
        else if(media.getType() == 3) {
            viewHolder.iv_play.setVisibility(View.GONE);
            viewHolder.rl_document.setVisibility(View.VISIBLE);
            viewHolder.tv_document_type.setText(CameraUtil.getDocumentType(media.getUrl())); // get extension or type of document
            viewHolder.tv_document_name.setText(URLUtil.guessFileName(media.getUrl(), null, null)); // get filename
        }
    }

    /**
     * position indexes selectedKeys, so every non-add-more position must already have a key.
     */
    public void bindPathItem(AlbumThumbViewHolder viewHolder, String path, int position) {
        viewHolder.rl_add_more.setVisibility(View.GONE);
        // The add-more entry is recognised only by equality with the localized string, so a real
        // path equal to it would show the add-more cell.
        if(path.equals(context.getString(R.string.chat_albums_add_more))) {
            bindAddMore(viewHolder);

            viewHolder.iv_check.setVisibility(View.GONE);
        }
        else {
            // The check is drawn selected when this position's key is currently in selectedItems.
            viewHolder.iv_check.setSelected(selectedItems.containsKey(selectedKeys.get(position)));
            ImageRequestManager.with(context).clear(viewHolder.iv_thumb);

            if(CameraUtil.isImage(path)) {
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.rl_document.setVisibility(View.GONE);

                ImageLoader.loadImage(viewHolder.iv_thumb, path);
            }
            else if(CameraUtil.isVideo(path)) {
                viewHolder.iv_play.setVisibility(View.VISIBLE);
                viewHolder.rl_document.setVisibility(View.GONE);
                ImageLoader.loadImage(viewHolder.iv_thumb, path);
            }
            else {
                // A path that is neither image, video nor document leaves these views as the
                // reused holder had them.
                if(CameraUtil.isDocument(context, null, path)){
                    viewHolder.iv_play.setVisibility(View.GONE);
                    viewHolder.rl_document.setVisibility(View.VISIBLE);
                    viewHolder.iv_thumb.setBackgroundColor(context.getResources().getColor(R.color.multimedia_grey));
                    viewHolder.tv_document_type.setText(CameraUtil.getDocumentType(path)); // get extension or type of document
                    viewHolder.tv_document_name.setText(URLUtil.guessFileName(path, null, null)); // get filename
                }
            }
        }
    }

    private void updateCheckVisibility(AlbumThumbViewHolder viewHolder) {
        if(selectionMode)
            viewHolder.iv_check.setVisibility(View.VISIBLE);
        else
            viewHolder.iv_check.setVisibility(View.GONE);
    }

    public class AlbumThumbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb) ImageView iv_thumb;
        @BindView(R.id.iv_play) ImageView iv_play;
        @BindView(R.id.rl_more) RelativeLayout rl_more;
        @BindView(R.id.tv_total) TextView tv_total;
        @BindView(R.id.rl_document) RelativeLayout rl_document;
        @BindView(R.id.tv_document_type) CustomTextView tv_document_type;
        @BindView(R.id.tv_document_name) CustomTextView tv_document_name;
        @BindView(R.id.rl_add_more) RelativeLayout rl_add_more;
        @BindView(R.id.iv_check) ImageView iv_check;

        public AlbumThumbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_check, R.id.ll_root})
        void onViewClicked(View view) {
            // A click can arrive after the item left the adapter, and then there is no position
            // for indexing the lists.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            switch (view.getId()) {
                case R.id.iv_check:

                    // The icon's state before the click decides whether to remove or add, so
                    // selectedItems is updated before the listener hears of it and before the icon
                    // flips.
                    if(iv_check.isSelected()) {
                        selectedItems.remove(selectedKeys.get(getAdapterPosition()));
                    }
                    else {
                        selectedItems.put(selectedKeys.get(getAdapterPosition()), items.get(getAdapterPosition()));
                    }

                    if(selectionListener != null)
                        selectionListener.onItemChecked(getAdapterPosition());

                    iv_check.setSelected(!iv_check.isSelected());
                    break;

                case R.id.ll_root:

                    if(listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * The add-more entry gets no key in selectedKeys, and getMediaCount then reports one less than
     * items.size().
     */
    public void addMoreItem() {
        items.add(context.getString(R.string.chat_albums_add_more));
        notifyItemInserted(items.size() - 1);
    }

    private void bindAddMore(AlbumThumbViewHolder viewHolder) {
        ImageRequestManager.with(context).clear(viewHolder.iv_thumb);

        viewHolder.rl_document.setVisibility(View.GONE);
        viewHolder.rl_more.setVisibility(View.GONE);
        viewHolder.rl_add_more.setVisibility(View.VISIBLE);
        viewHolder.iv_check.setVisibility(View.GONE);
        viewHolder.iv_play.setVisibility(View.GONE);
    }

    // at most maxVisibleCount thumbnails are shown
    @Override
    public int getItemCount() {
        // The add-more entry counts toward the cap: 6 media plus add-more is 7 items, so 6 cells
        // are shown and the add-more cell at index 6 is not.
        if(items.size() > maxVisibleCount)
            return maxVisibleCount;
        else
            return items.size();
    }

    /**
     * One is subtracted if any add-more entry is present, wherever it sits in the list.
     */
    public int getMediaCount() {
        for(Object item : items) {
            if(item instanceof String && item.equals(context.getString(R.string.chat_albums_add_more))) {
                return items.size() - 1;
            }
        }

        return items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectionListener(AlbumSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public ArrayList<Object> getSelectedItems() {
        // Returns a new list, so changing it does not change the selection.
        return new ArrayList<>(selectedItems.values());
    }

    /**
     * Rather than clearing, this reselects every String path except add-more; lists of other kinds
     * end up with nothing selected.
     */
    public void resetSelection() {
        selectedItems.clear();

        for(int i = 0; i < items.size(); i++) {
            boolean isSelectablePath = (items.get(i) instanceof String) && !items.get(i).equals(context.getString(R.string.chat_albums_add_more));

            if(isSelectablePath)
                selectedItems.put(selectedKeys.get(i), items.get(i));
        }

        // Only the visible range is rebound, which redraws the check state.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setMaxVisibleCount(int count) {
        // No notify call is made, so the new cap shows only after the next refresh.
        maxVisibleCount = count;
    }

    public String generateKey() {
        // Produces 32 uppercase hex characters from a random UUID with its dashes removed.
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    public void removeSelectionAt(int position) {
        String key = selectedKeys.get(position);

        // Later keys shift down by one, so positions stay aligned only if the item at the same
        // position is also removed from items, which this method does not do.
        selectedKeys.remove(key);
        selectedItems.remove(key);
    }
}
