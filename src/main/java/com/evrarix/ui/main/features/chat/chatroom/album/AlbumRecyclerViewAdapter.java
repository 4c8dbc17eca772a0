/*
 * Turns a list of albums into rows, each holding a three-column thumbnail grid that cannot be
 * scrolled or touched. Chat albums carry messages and hide the creation line, while created albums
 * carry photos and show creator and time. All thumbnail grids share one RecycledViewPool and one
 * spacing decoration, and every bind builds a fresh thumbnail adapter for its row. A row tap
 * reaches the fragment's OnItemClickListener with the holder's adapter position.
 */
package com.evrarix.ui.main.features.chat.chatroom.album;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SpaceItemDecoration;
import com.evrarix.helper.util.AlbumInfoFormatter;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.Album;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class AlbumRecyclerViewAdapter extends BaseRecyclerViewAdapter<Album> {
    /**
     * Points at the thumbnail adapter of whichever row was bound last, since each bind replaces
     * it.
     */
    public AlbumThumbRecyclerViewAdapter thumbAdapter;
    public Context context;
    /**
     * Created once in the constructor and never reassigned; setItems copies into it, so getItems
     * always returns this same instance.
     */
    private ArrayList<Album> items;
    private OnItemClickListener listener;

    /**
     * Shared by every thumbnail grid so recycled thumbnail views can move between rows.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private SpaceItemDecoration itemDecoration;

    //disabled slide
    private final RecyclerView.OnItemTouchListener thumbTouchBlocker = new RecyclerView.OnItemTouchListener() {
        // Returning true claims every touch on the grid, so it never scrolls and its thumbnail
        // views never receive the events; the empty handlers below just swallow them.
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    public AlbumRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        items = new ArrayList<>();
        this.context = context;
        this.listener = listener;

        viewPool = new RecyclerView.RecycledViewPool();
        // Converts 5 dp to pixels for the screen density, e.g. 10 px at a density of 2.
        int space = DensityUtil.dp2px(5.0F, context);
        // The 3 here equals the span count given to each thumbnail GridLayoutManager in
        // setupThumbs.
        itemDecoration = new SpaceItemDecoration(3, space, false);
    }

    public ArrayList<Album> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Album> items) {
        // Clears the list before copying, so passing getItems() itself would leave it empty,
        // because addAll then reads the already cleared list.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_album_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Album album = items.get(position);
        ArrayList<Object> thumbs = new ArrayList<>();

        ArrayList<Message> photoItems = album.getMessages();
        //photoItems不为null说明是聊天中的相册，为null是自己创建的相册
        if (photoItems != null) {
            thumbs.addAll(album.getMessages());
            albumViewHolder.tv_album_create_info.setVisibility(View.GONE);
        } else {
            // getPhotos is used without a null check, so a created album needs a non-null photo
            // list.
            thumbs.addAll(album.getPhotos());
            albumViewHolder.tv_album_create_info.setVisibility(View.VISIBLE);
            String createdInfo = AlbumInfoFormatter
                    .formatCreateInfo(context, album.getCreator(), album.getCreateTime());
            albumViewHolder.tv_album_create_info.setText(createdInfo);
        }

        albumViewHolder.tv_album_name.setText(album.getName());
        // Only the last row hides its divider: with 4 albums, position 3 hides it and positions 0
        // to 2 show it.
        albumViewHolder.view_divider.setVisibility(position ==
                items.size() - 1 ? View.GONE : View.VISIBLE);
        //设置相册数量
        String countStr = AlbumInfoFormatter.formatTypeCount(context, album);
        albumViewHolder.tv_album_type_count.setText(countStr);

        //disabled slide
        albumViewHolder.rv_thumb.removeOnItemTouchListener(thumbTouchBlocker);
        // The blocker was removed just before this, so a recycled holder never holds more than one
        // copy of it.
        albumViewHolder.rv_thumb.addOnItemTouchListener(thumbTouchBlocker);
        // setupThumbs replaces thumbAdapter, and the next line fills that new adapter, so these
        // two calls must keep their order.
        setupThumbs(albumViewHolder.rv_thumb, thumbs);
        thumbAdapter.updateItems(thumbAdapter.getItems(), thumbs);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setupThumbs(RecyclerView rv_thumb, ArrayList<Object> thumbs) {
        thumbAdapter = new AlbumThumbRecyclerViewAdapter(context);
        rv_thumb.setLayoutManager(new GridLayoutManager(context, 3));
        rv_thumb.setAdapter(thumbAdapter);

        rv_thumb.setRecycledViewPool(viewPool);
        // Same remove-then-add pattern, so each grid carries the shared decoration once however
        // often its row is rebound.
        rv_thumb.removeItemDecoration(itemDecoration);
        rv_thumb.addItemDecoration(itemDecoration);

        RecyclerViewUtil.disableItemAnimations(rv_thumb);
    }

    /**
     * Builds a new list of the albums whose messages are null; the chat album is skipped, and the
     * list is empty when no album was created.
     */
    public ArrayList<Album> getCreatedAlbums() {
        ArrayList<Album> albums = new ArrayList<>();
        for (Album album : items) {
            if (album.getMessages() == null) {
                albums.add(album);
            }
        }
        return albums;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_album_name)
        TextView tv_album_name;

        @BindView(R.id.tv_album_create_info)
        public TextView tv_album_create_info;

        @BindView(R.id.tv_album_type_count)
        public TextView tv_album_type_count;

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        @BindView(R.id.rv_thumb)
        RecyclerView rv_thumb;

        @BindView(R.id.view_divider)
        View view_divider;

        public AlbumViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            Log.d("Dana", "ListenerOnItemClick -> getAdapterPosition : " + getAdapterPosition());
            // Passes the holder's current adapter position, which the fragment treats as the chat
            // album when it is 0.
            listener.onItemClick(getAdapterPosition());
        }
    }

}
