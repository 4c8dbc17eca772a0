/*
 * Shows an album as a grid-like list that mixes String section headers with media entries of three
 * kinds: album files, chat messages and local Uris. Each position is typed as header or item,
 * inflated with the matching layout, then bound by a helper chosen by the entry's runtime class.
 * Item rows share the adapter's selection state: in selection mode a tap toggles the entry in
 * selectedItems and redraws that row, otherwise the tap position goes to the listener. Turning
 * selection mode off empties the selection and redraws the rows that were marked.
 */
package com.ixrivel.view.album_detail_list;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.rongIM.message.document.DocumentMessage;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;

import io.rong.imlib.model.Message;

import java.net.URLConnection;
import java.util.ArrayList;

public class AlbumDetailRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Entries of mixed type; the class of each entry decides both its view type and how it is
     * bound.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Holds the entries themselves, not positions, and membership is tested with contains, so it
     * follows the entries' equals.
     */
    private ArrayList<Object> selectedItems = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private boolean selectionMode = false;

    public AlbumDetailRecyclerViewAdapter(Context context,OnItemClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * View type 0 is a header and 1 is any other entry, matching the two branches in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // String entries are section headers
        if (items.get(position) instanceof String){
            return 0;
        }
        else {
            return 1;
        }
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Copies the given entries into the adapter's own list and does not notify observers itself.
     */
    @Override
    public void setItems(ArrayList<Object> items){
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Header
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.view_event_plugin_header, parent, false);
            return new AlbumDetailHeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_album_detail_item, parent, false);
            return new AlbumDetailItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            AlbumDetailHeaderViewHolder headerViewHolder = (AlbumDetailHeaderViewHolder) holder;
            bindHeader(headerViewHolder, position);
        } else {
            AlbumDetailItemViewHolder albumDetailItemHolder = (AlbumDetailItemViewHolder) holder;
            bindItem(albumDetailItemHolder, position);
        }
    }

    private void bindHeader(AlbumDetailHeaderViewHolder holder, int position){
        String header = (String) items.get(position);

        holder.tv_header.setText(header);
        // 10 dp converted to pixels for the current screen density, applied to the top and bottom
        // only.
        int padding = DensityUtil.dpToPx(10f,context);
        holder.tv_header.setPadding(0,padding,0,padding);
    }

    private void bindItem(AlbumDetailItemViewHolder holder, int position){
        // Reset first because holders are recycled; only the document message branch shows this
        // panel again.
        holder.rl_document.setVisibility(View.GONE);
        // An entry of any other type gets no thumbnail bound; only its document panel is hidden
        // and its selection marker updated below.
        if (items.get(position) instanceof AlbumFile){
            bindAlbumFile(holder, (AlbumFile) getItems().get(position));
        } else if (items.get(position) instanceof Message){
            bindMessage(holder, (Message) getItems().get(position));
        } else if (items.get(position) instanceof Uri){
            bindUri(holder, (Uri) getItems().get(position));
        }

        // A row keeps its marker state only from this check, so it is reset on every bind.
        if (selectedItems.contains(items.get(position))){
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select.setVisibility(View.GONE);
        }
    }

    /**
     * File type 1 hides the play icon and 2 shows it; any other value leaves the icon as the
     * recycled holder last had it.
     */
    private void bindAlbumFile(AlbumDetailItemViewHolder holder, AlbumFile albumFile){
        switch (albumFile.getFile_type()){
            case 1 :
                holder.iv_play.setVisibility(View.GONE);
                break;
            case 2 :
                holder.iv_play.setVisibility(View.VISIBLE);
                break;
        }
        ImageLoader.loadImage(holder.iv_thumb, albumFile.getUrl());
    }

    private void bindMessage(AlbumDetailItemViewHolder holder, Message message){
        // A message whose content is none of these three types leaves the thumbnail and play icon
        // untouched.
        if (message.getContent( ) instanceof CustomImageMessage){
            holder.iv_play.setVisibility(View.GONE);
            CustomImageMessage content = (CustomImageMessage) message.getContent();
            ImageLoader.loadImage(holder.iv_thumb,content.getImgUrl());
        } else if (message.getContent( ) instanceof CustomVideoMessage){
            holder.iv_play.setVisibility(View.VISIBLE);
            CustomVideoMessage content = (CustomVideoMessage) message.getContent();
            ImageLoader.loadImage(holder.iv_thumb,content.getVideoUrl());
        } else if (message.getContent( ) instanceof DocumentMessage){
            DocumentMessage content = (DocumentMessage) message.getContent();
            holder.iv_play.setVisibility(View.GONE);
            holder.rl_document.setVisibility(View.VISIBLE);

            holder.tv_document_type.setText(DocumentOpenUtil.getFileType(content.getDocumentUrl()));
            // The shown name is guessed from the document URL alone, with no content disposition
            // or MIME type passed.
            holder.tv_document_name.setText(URLUtil.guessFileName(content.getDocumentUrl(), null,null));
        }
    }

    private void bindUri(AlbumDetailItemViewHolder holder, Uri uri){
        // The Uri is resolved to a path first, and both the thumbnail and the MIME guess are taken
        // from that path.
        String path = UriUtils.getPath(context,uri);
        String mimeType = URLConnection.guessContentTypeFromName(path);

        ImageLoader.loadImage(holder.iv_thumb, path);
        // The MIME type is null for unknown file extensions
        holder.iv_play.setVisibility(mimeType != null && mimeType.startsWith("video") ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so a caller's changes alter what bindItem marks as selected.
     */
    public ArrayList<Object> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Stores the flag that onViewClicked checks; leaving selection mode also clears the current
     * selection.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;

        if (!selectionMode){
            // Positions are collected before the clear, since after it there is nothing left to
            // look up; the rows are then redrawn so their markers disappear.
            ArrayList<Integer> selectedIndex = new ArrayList<>();
            for (Object object : selectedItems){
                selectedIndex.add(items.indexOf(object));
            }
            selectedItems.clear();
            for (int index : selectedIndex){
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Replaces the selection with a copy of the given entries; rows are not redrawn here.
     */
    public void setSelectedItems(ArrayList<Object> selectedItems) {
        this.selectedItems.clear();
        this.selectedItems.addAll(selectedItems);
    }

    public class AlbumDetailHeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_header)
        TextView tv_header;

        public AlbumDetailHeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public class AlbumDetailItemViewHolder extends RecyclerView.ViewHolder{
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

        /**
         * Taps are ignored while the holder has no adapter position, such as during a pending
         * layout update. The position counts header rows too, so a listener receives the index
         * into the full mixed list.
         */
        @OnClick(R.id.fl_root)
        void onViewClicked( ) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (selectionMode){
                Object item = items.get(getAdapterPosition());
                if (selectedItems.contains(item)){
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }
                notifyItemChanged(getAdapterPosition());
            } else {
                listener.onItemClick(getAdapterPosition());
            }
        }

        public AlbumDetailItemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);


        }

    }

}
