/*
 * Fills comment rows in a RecyclerView from a list of CommentsListBean. onBindViewHolder writes
 * into a CommentViewHolder made by onCreateViewHolder: the avatar, a masked nickname, the date,
 * the text, the star score, up to three picture thumbnails with a total count, and the first
 * reply. The list is held by reference and swapped through setComments, which redraws every row.
 * Because holders are recycled, each optional part sets its visibility on every bind. The picture
 * strip's click handler receives the raw picture string of the bound comment.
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

public class CommentListAdapter extends RecyclerView.Adapter {

    Context context;
    List<CommentsListBean> comments;
    CommentClickListener listener;

    public CommentListAdapter(Context context, List<CommentsListBean> comments, CommentClickListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener= listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return comments==null ? 0:comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder h = (CommentViewHolder) holder;

        CommentsListBean bean = comments.get(position);
        ImageLoader.loadAvatar(h.headImage, bean.getProfile_pic_url() + "");
        // three thumbnails share the screen width minus 30dp of margins
        int imageWidth = (DisplayUtils.getScreenWidth(context) - Gradient.dp2px(context, 30.0F)) / 3;
        // The container height is set to one thumbnail width so each picture slot is square; for
        // example, on a 1080 px screen where the 30 dp margin comes to 90 px, each slot is (1080 -
        // 90) / 3 = 330 px.
        ViewGroup.LayoutParams layoutParams = h.imageContainer.getLayoutParams();
        layoutParams.height = imageWidth;
        h.imageContainer.setLayoutParams(layoutParams);
        // Only the first character is kept and an asterisk is added, so "abc" becomes "a*"; an
        // empty or null nickname shows just "*".
        h.name.setText((TextUtils.isEmpty(bean.getNickname()) ? "*" : bean.getNickname().substring(0, 1) + "*"));
        h.time.setText(DateFormats.formatMonthDay(bean.getCreated_at()));
        h.content.setText(bean.getContent());
        // The score arrives as a string and must parse as a float, for example "4.5"; a null or
        // non-numeric value makes parseFloat throw.
        h.starBar.setStarMark(Float.parseFloat(bean.getScore()));
        String comment_picture = bean.getComment_picture();
        if (!TextUtils.isEmpty(comment_picture)) {
            h.imageContainer.setVisibility(View.VISIBLE);
            // Picture URLs are separated by semicolons; "a;b;c;d" gives four entries, and the
            // first three fill the slots below.
            String images[] = comment_picture.split(";");
            if (images.length == 1) {
                ImageLoader.loadRoundedImage(h.image1, images[0], 4);
                h.image1.setVisibility(View.VISIBLE);
                // Unused slots are INVISIBLE rather than GONE, so they still take their space and
                // the shown thumbnails keep their place in the row.
                h.image2.setVisibility(View.INVISIBLE);
                h.image3.setVisibility(View.INVISIBLE);
            } else if (images.length == 2) {
                ImageLoader.loadRoundedImage(h.image1, images[0], 4);
                ImageLoader.loadRoundedImage(h.image2, images[1], 4);
                h.image1.setVisibility(View.VISIBLE);
                h.image2.setVisibility(View.VISIBLE);
                h.image3.setVisibility(View.INVISIBLE);
            } else if (images.length >= 3) {
                ImageLoader.loadRoundedImage(h.image1, images[0], 4);
                ImageLoader.loadRoundedImage(h.image2, images[1], 4);
                ImageLoader.loadRoundedImage(h.image3, images[2], 4);
                h.image1.setVisibility(View.VISIBLE);
                h.image2.setVisibility(View.VISIBLE);
                h.image3.setVisibility(View.VISIBLE);
            }
            // The count label appears only when there are more pictures than slots; with four URLs
            // it shows the total 4 through the travel_total_pit format string.
            if (images.length > 3) {
                h.imageCount.setVisibility(View.VISIBLE);
                h.imageCount.setText(String.format(Locale.getDefault(),context.getString(R.string.travel_total_pit),images.length) );
            } else {
                h.imageCount.setVisibility(View.GONE);
            }
        } else {
            // Without pictures the whole strip collapses, and the slot views inside it are hidden
            // with it whatever state the recycled holder left them in.
            h.imageContainer.setVisibility(View.GONE);
        }
        List<CommentsListBean.ReplyInfoBean> reply_info = bean.getReply_info();
        // Only the first reply is shown, as the replier's nickname, the comments_reply label, a
        // full-width colon and the reply text.
        if (reply_info != null && reply_info.size() > 0){
            h.reply.setVisibility(View.VISIBLE);
            CommentsListBean.ReplyInfoBean replyInfoBean = reply_info.get(0);
            h.reply.setText(replyInfoBean.getNickname() + context.getString(R.string.comments_reply)+"："+ replyInfoBean.getContent());
        } else {
            h.reply.setVisibility(View.GONE);
        }
        // Replaced on every bind so the recycled holder's handler carries this comment's picture
        // string, which may be null or empty when the strip is hidden.
        h.imageContainer.setOnClickListener(new ImageClickListener(this,comment_picture));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated with the application context and not attached (attachToRoot false);
        // RecyclerView adds them itself, while parent still supplies the layout params of the row
        // root.
        return new CommentViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_business_event_detail_tickers, parent, false));
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView image1,image2,image3;
        ImageView headImage;
        TextView name;
        TextView time;
        TextView content;
        StarBar starBar;
        TextView reply;
        TextView imageCount;
        LinearLayout imageContainer;

        /**
         * Each row view is looked up once per holder, so binding does not repeat findViewById.
         */
        public CommentViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_comment_name);
            content = (TextView) view.findViewById(R.id.tv_comment_content);
            time = (TextView) view.findViewById(R.id.tv_comment_time);
            imageContainer = (LinearLayout) view.findViewById(R.id.ll_comment_img);
            starBar = (StarBar) view.findViewById(R.id.starbar_comment);
            headImage = (ImageView) view.findViewById(R.id.iv_comment_head);
            image1 = (ImageView) view.findViewById(R.id.iv_comment_1);
            image2 = (ImageView) view.findViewById(R.id.iv_comment_2);
            image3 = (ImageView) view.findViewById(R.id.iv_comment_3);
            reply = (TextView) view.findViewById(R.id.tv_comment_reply);
            imageCount = (TextView) view.findViewById(R.id.tv_img_num);
        }
    }

    /**
     * Replaces the list reference and redraws all rows; the adapter reads the caller's list
     * directly, so later edits to it show only after another notify call.
     */
    public void setComments(List<CommentsListBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public interface CommentClickListener {
    }
}
