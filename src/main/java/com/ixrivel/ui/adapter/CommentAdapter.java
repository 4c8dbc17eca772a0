/*
 * Binds CommentsListBean entries into review rows: a circular avatar, a masked nickname, a
 * formatted creation time, the text, a star score, a strip of up to three picture thumbnails and
 * the first reply if any. The picture strip is driven by one semicolon-separated string. That same
 * string is handed whole to CommentImageClickListener, so a tap opens the full set in the image
 * viewer. Visibilities are set on each bind because rows are recycled.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.CommentsListBean;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.StarBar;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by reference in updateItems; null gives zero rows.
     */
    List<CommentsListBean> items;
    Context context;
    CommentClickListener clickListener;

    /**
     * The click listener is only stored; binds wire picture taps through CommentImageClickListener
     * instead.
     */
    public CommentAdapter(Context context, List<CommentsListBean> items, CommentClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    public void updateItems(List<CommentsListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder itemViewHolder = (CommentViewHolder) viewHolder;

        CommentsListBean itemBean = items.get(position);

        // Appending "" turns a null URL into the text "null" before it reaches the loader.
        ImageLoader.loadCircleImage(itemViewHolder.headImage, itemBean.getProfile_pic_url() + "");

        int width = DisplayUtils.getScreenWidth(context);
        int marginWidth = Gradient.dp2px(context, 30.0F);
        // The strip's height is one third of the screen width less a 30 dp margin; on a 1080 px
        // screen where 30 dp is 90 px, (1080 - 90) / 3 = 330 px.
        int warpWidth = (width - marginWidth) / 3;

        ViewGroup.LayoutParams layoutParams = itemViewHolder.imageLayout.getLayoutParams();
        layoutParams.height = warpWidth;
        itemViewHolder.imageLayout.setLayoutParams(layoutParams);

        // Names are masked to the first character plus "*", so "Alice" shows "A*" and an empty
        // or null name shows "*".
        itemViewHolder.nameText.setText((TextUtils.isEmpty(itemBean.getNickname()) ? "*" : itemBean.getNickname().substring(0, 1) + "*"));
        itemViewHolder.timeText.setText(DateFormats.formatIsoDateTimeLong(itemBean.getCreated_at()));
        itemViewHolder.contentText.setText(itemBean.getContent());
        // Score must be a numeric string; Float.parseFloat throws on null or non-numbers.
        itemViewHolder.starBar.setStarMark(Float.parseFloat(itemBean.getScore()));

        String imgUrl = itemBean.getComment_picture();
        // Null or empty picture strings hide the whole strip, and a GONE view receives no clicks.
        if (!TextUtils.isEmpty(imgUrl)) {
            itemViewHolder.imageLayout.setVisibility(View.VISIBLE);
            String[] str = imgUrl.split(";");
            // Unused slots are made INVISIBLE rather than GONE so they keep their space and the
            // shown thumbnails stay in place.
            if (str.length == 1) {
                ImageLoader.loadImageWithMode(itemViewHolder.image1, str[0], 4);
                itemViewHolder.image1.setVisibility(View.VISIBLE);
                itemViewHolder.image2.setVisibility(View.INVISIBLE);
                itemViewHolder.image3.setVisibility(View.INVISIBLE);
            } else if (str.length == 2) {
                ImageLoader.loadImageWithMode(itemViewHolder.image1, str[0], 4);
                ImageLoader.loadImageWithMode(itemViewHolder.image2, str[1], 4);
                itemViewHolder.image1.setVisibility(View.VISIBLE);
                itemViewHolder.image2.setVisibility(View.VISIBLE);
                itemViewHolder.image3.setVisibility(View.INVISIBLE);
            } else if (str.length >= 3) {
                ImageLoader.loadImageWithMode(itemViewHolder.image1, str[0], 4);
                ImageLoader.loadImageWithMode(itemViewHolder.image2, str[1], 4);
                ImageLoader.loadImageWithMode(itemViewHolder.image3, str[2], 4);
                itemViewHolder.image1.setVisibility(View.VISIBLE);
                itemViewHolder.image2.setVisibility(View.VISIBLE);
                itemViewHolder.image3.setVisibility(View.VISIBLE);
            }
            // With more than three pictures a count badge shows the total: five URLs fill three
            // slots and format 5 into travel_total_pit.
            if (str.length > 3) {
                itemViewHolder.imgNumText.setVisibility(View.VISIBLE);
                itemViewHolder.imgNumText.setText(String.format(Locale.getDefault(), context.getString(R.string.travel_total_pit), str.length));
            } else {
                itemViewHolder.imgNumText.setVisibility(View.GONE);
            }

        } else {
            itemViewHolder.imageLayout.setVisibility(View.GONE);
        }

        List<CommentsListBean.ReplyInfoBean> replyInfo = itemBean.getReply_info();
        // Only the first reply is shown, as its nickname, the comments_reply text, a full-width
        // colon and the content.
        if (replyInfo != null && replyInfo.size() > 0) {
            itemViewHolder.replyText.setVisibility(View.VISIBLE);
            CommentsListBean.ReplyInfoBean replyEntity = replyInfo.get(0);
            itemViewHolder.replyText.setText(replyEntity.getNickname() + context.getString(R.string.comments_reply) + "：" + replyEntity.getContent());
        } else {
            itemViewHolder.replyText.setVisibility(View.GONE);
        }

        // The raw, unsplit string goes to the viewer, so it receives every picture, not only the
        // three thumbnails.
        itemViewHolder.imageLayout.setOnClickListener(new CommentImageClickListener(this, imgUrl));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_comment_has_list, viewGroup, false);
        return new CommentViewHolder(itemView);
    }

    public interface CommentClickListener {
    }

    /**
     * Holds the views of item_comment_has_list, looked up once per inflated row.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, timeText, contentText, replyText, imgNumText;
        StarBar starBar;
        ImageView headImage, image1, image2, image3;
        LinearLayout imageLayout;

        public CommentViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_comment_name);
            contentText = (TextView) view.findViewById(R.id.tv_comment_content);
            timeText = (TextView) view.findViewById(R.id.tv_comment_time);
            imageLayout = (LinearLayout) view.findViewById(R.id.ll_comment_img);
            starBar = (StarBar) view.findViewById(R.id.starbar_comment);
            headImage = (ImageView) view.findViewById(R.id.iv_comment_head);
            image1 = (ImageView) view.findViewById(R.id.iv_comment_1);
            image2 = (ImageView) view.findViewById(R.id.iv_comment_2);
            image3 = (ImageView) view.findViewById(R.id.iv_comment_3);
            replyText = (TextView) view.findViewById(R.id.tv_comment_reply);
            imgNumText = (TextView) view.findViewById(R.id.tv_img_num);
        }
    }
}
