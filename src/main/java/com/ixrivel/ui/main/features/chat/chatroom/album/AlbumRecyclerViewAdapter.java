/*
 * Supplies the rows of the album list; each row shows an album's name, type counts, an optional
 * creator line and a three-column grid of thumbnails. The albums are held in one ArrayList that
 * setItems refills in place and getAlbums exposes, so the fragment looks up positions in the same
 * list the rows are bound from. Each bind builds a fresh thumbnail adapter for the row's nested
 * grid, and all grids share one view pool and one spacing decoration. Row taps go to the
 * OnItemClickListener with the adapter position.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.GridSpacingItemDecoration;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.CreateInfoUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.Album;

import java.util.ArrayList;

public class AlbumRecyclerViewAdapter extends BaseRecyclerAdapter<Album> {

    private ArrayList<Album> albums = new ArrayList<>();
    public Context context;
    /**
     * Shared by every thumbnail grid, so thumbnail views can be reused across album rows.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private OnItemClickListener listener;
    private GridSpacingItemDecoration itemDecoration;
    /**
     * Replaced by setupThumbs on every bind, so it always points at the adapter of the most
     * recently bound row.
     */
    public AlbumThumbRecyclerViewAdapter thumbAdapter;

    public AlbumRecyclerViewAdapter (Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        viewPool = new RecyclerView.RecycledViewPool();
        int dividerMargin = DensityUtil.dpToPx(5.0F, context);
        // Spacing of 5 dp converted to pixels, for 3 spans to match the span count setupThumbs
        // gives each GridLayoutManager. One instance is shared by all grids.
        itemDecoration = new GridSpacingItemDecoration(3, dividerMargin, false);
    }

    public ArrayList<Album> getAlbums () {
        return albums;
    }

    @Override
    public void setItems (ArrayList<Album> albums) {
        // Refills the existing list instead of replacing it, so a reference obtained from
        // getAlbums stays current. A null argument makes addAll throw NullPointerException.
        this.albums.clear();
        this.albums.addAll(albums);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_album_item, parent, false);
        return new AlbumViewHolder(itemView);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root) public LinearLayout ll_root;
        @BindView(R.id.tv_album_name) TextView tv_album_name;
        @BindView(R.id.tv_album_create_info) public TextView tv_album_create_info;
        @BindView(R.id.tv_album_type_count) public TextView tv_album_type_count;
        @BindView(R.id.rv_thumb) RecyclerView rv_thumb;
        @BindView(R.id.view_divider) View view_divider;

        public AlbumViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            Log.d("AlbumAdapter", "ListenerOnItemClick -> getAdapterPosition : " + getAdapterPosition());
            // getAdapterPosition returns NO_POSITION (-1) if the row is being removed while it is
            // tapped, and that value is passed on unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    private final RecyclerView.OnItemTouchListener thumbTouchBlocker = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true claims every touch sequence, so the grid never scrolls or clicks its
            // own items, and all events go to onTouchEvent below.
            return true;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only the release counts as a tap. It calls performClick on the grid's parent view,
            // so any click listener there runs as if the parent had been tapped.
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                ((View) rv.getParent()).performClick();
            }
        }
    };

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, final int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Album album = albums.get(position);

        ArrayList<Object> thumbItems = new ArrayList<>();
        // An album with messages is shown from its messages and has no creator line. Otherwise its
        // files are shown, with the creator and creation time formatted by CreateInfoUtil.
        if (album.getMessages() != null) {
            thumbItems.addAll(album.getMessages());
            albumViewHolder.tv_album_create_info.setVisibility(View.GONE);
        } else {
            thumbItems.addAll(album.getFiles());
            albumViewHolder.tv_album_create_info.setVisibility(View.VISIBLE);
            albumViewHolder.tv_album_create_info.setText(CreateInfoUtil.formatCreateInfo(context, album.getCreated_at(), album.getCreated_by()));
        }

        albumViewHolder.tv_album_name.setText(album.getName());
        // Only the last row hides its divider. With 4 albums, position 3 gets GONE and positions 0
        // to 2 get VISIBLE.
        albumViewHolder.view_divider.setVisibility(position == albums.size() - 1 ? View.GONE : View.VISIBLE);
        albumViewHolder.tv_album_type_count.setText(CreateInfoUtil.formatTypeCount(context, album));
        // Thumbnails are display-only; touches go to the album row
        albumViewHolder.rv_thumb.removeOnItemTouchListener(thumbTouchBlocker);
        albumViewHolder.rv_thumb.addOnItemTouchListener(thumbTouchBlocker);

        // Must run first, because it replaces thumbAdapter with the adapter that the next line
        // fills.
        setupThumbs(albumViewHolder.rv_thumb, thumbItems);
        thumbAdapter.updateItems(thumbAdapter.getItems(), thumbItems);
    }

    @Override
    public int getItemCount () {
        return albums.size();
    }

    public void setupThumbs (RecyclerView rv_thumb, ArrayList<Object> items) {
        thumbAdapter = new AlbumThumbRecyclerViewAdapter(context);

        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rv_thumb.setLayoutManager(layoutManager);
        rv_thumb.setAdapter(thumbAdapter);
        rv_thumb.setRecycledViewPool(viewPool);
        // Removed first for the same reason as the touch blocker: adding it again to a recycled
        // grid would stack the spacing.
        rv_thumb.removeItemDecoration(itemDecoration);
        rv_thumb.addItemDecoration(itemDecoration);
        RecyclerViewUtil.disableItemAnimations(rv_thumb);
    }

    /**
     * Returns a new list of the albums whose messages are null, in list order. The result is empty
     * when every album has messages or when there are no albums.
     */
    public ArrayList<Album> getUnmessagedAlbums () {
        ArrayList<Album> unmessaged = new ArrayList<>();
        for (Album album : albums) {
            if (album.getMessages() == null) {
                unmessaged.add(album);
            }
        }

        return unmessaged;

    }
}
