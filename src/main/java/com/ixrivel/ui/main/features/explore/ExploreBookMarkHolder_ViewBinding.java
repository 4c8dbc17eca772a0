/*
 * Connects ExploreBookMarkHolder to its row layout. The constructor finds each view by id in the
 * item view, checks its type and stores it in the holder, including the price field that only this
 * holder has. It also attaches a long-click listener on ll_like that forwards to LikeBtnLongPress.
 * unbind reverses this by clearing every field and removing that listener, and it may be called
 * only once per binding.
 */
package com.ixrivel.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreBookMarkHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and treats a null value as a binding that is already
     * cleared.
     */
    private ExploreBookMarkHolder target;

    /**
     * Kept so unbind can detach the long-click listener from the exact view it was set on.
     */
    private View llLikeView;

    @UiThread
    public ExploreBookMarkHolder_ViewBinding(final ExploreBookMarkHolder target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type makes Utils throw an IllegalStateException;
        // the quoted text identifies the field in the message.
        target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
        target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", SourceSansTextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", SourceSansTextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", SourceSansTextView.class);
        // The price view is required here as well, so a layout without tv_price_web fails at bind
        // time.
        target.tv_price_web = Utils.findRequiredViewAsType(source, R.id.tv_price_web, "field 'tv_price_web'", SourceSansTextView.class);
        target.iv_like_btn = Utils.findRequiredViewAsType(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", SourceSansTextView.class);
        target.tv_reaction = Utils.findRequiredViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", SourceSansTextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", SourceSansTextView.class);
        target.ivHaHa = Utils.findRequiredViewAsType(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
        target.ivLove = Utils.findRequiredViewAsType(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        // One lookup serves both the field and the listener, which is why the description names
        // the field and the method together.
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'LikeBtnLongPress'");
        target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        llLikeView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The holder returns false when it has no activity or event, and in that case the
                // long press is left unconsumed.
                return target.LikeBtnLongPress();
            }
        });
        target.llIcons = Utils.findRequiredViewAsType(source, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.rl_reactions = Utils.findRequiredViewAsType(source, R.id.rl_reactions, "field 'rl_reactions'", RelativeLayout.class);
        target.iv_featured = Utils.findRequiredViewAsType(source, R.id.iv_featured, "field 'iv_featured'", ImageView.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        // Looked up as a plain View, so no type is checked for it.
        target.view_like_n_comment_bar = Utils.findRequiredView(source, R.id.view_like_n_comment_bar, "field 'view_like_n_comment_bar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExploreBookMarkHolder target = this.target;
        // A repeated unbind throws rather than clearing the holder a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding is marked unbound from the start of unbind.
        this.target = null;

        target.iv_selected = null;
        target.iv_img = null;
        target.tv_title = null;
        target.tv_organizer = null;
        target.tv_location = null;
        target.tv_date = null;
        target.tv_price_web = null;
        target.iv_like_btn = null;
        target.tv_like = null;
        target.tv_reaction = null;
        target.tv_comment = null;
        target.ivHaHa = null;
        target.ivLove = null;
        target.ivLike = null;
        target.ll_like = null;
        target.llIcons = null;
        target.ll_comment = null;
        target.rl_reactions = null;
        target.iv_featured = null;
        target.rl_main = null;
        target.view_like_n_comment_bar = null;

        // Detaching the listener releases its captured reference to the holder.
        llLikeView.setOnLongClickListener(null);
        llLikeView = null;
    }
}
