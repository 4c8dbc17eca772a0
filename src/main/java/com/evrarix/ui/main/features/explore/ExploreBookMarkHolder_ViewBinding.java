/*
 * Wires the views of a bookmarked-event row to the fields of an ExploreBookMarkHolder and sends
 * long presses on the like area to the holder's LikeBtnLongPress. The constructor binds twenty
 * views and installs one listener. a() undoes both, after which this object cannot be used again.
 */
package com.evrarix.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ExploreBookMarkHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between the constructor and the first a(); a second a() sees null and throws.
     */
    private ExploreBookMarkHolder target;
    /**
     * Remembers the like area so that its long-click listener can be detached in a().
     */
    private View viewLlLike;

    /**
     * Runs on the UI thread because it assigns views and registers a listener.
     */
    @UiThread
    public ExploreBookMarkHolder_ViewBinding(final ExploreBookMarkHolder target, View source) {
        this.target = target;

        target.iv_selected = c_2.b(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
        target.iv_img = c_2.b(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_organizer = c_2.b(source, R.id.tv_organizer, "field 'tv_organizer'", CustomTextView.class);
        target.tv_location = c_2.b(source, R.id.tv_location, "field 'tv_location'", CustomTextView.class);
        target.tv_date = c_2.b(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
        target.iv_like_btn = c_2.b(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
        target.tv_like = c_2.b(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
        target.tv_reaction = c_2.b(source, R.id.tv_reaction, "field 'tv_reaction'", CustomTextView.class);
        target.tv_comment = c_2.b(source, R.id.tv_comment, "field 'tv_comment'", CustomTextView.class);
        target.ivHaHa = c_2.b(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
        target.ivLove = c_2.b(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
        target.ivLike = c_2.b(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        // The like area is bound once and reused for the field, for viewLlLike and for the
        // listener. Its description string names both the field and the handler.
        View view = c_2.a(source, R.id.ll_like, "field 'll_like' and method 'LikeBtnLongPress'");
        target.ll_like = c_2.c(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
        viewLlLike = view;
        // The handler returns false when the holder has no event, which leaves the long press
        // unhandled.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.LikeBtnLongPress();
            }
        });
        target.llIcons = c_2.b(source, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
        target.ll_comment = c_2.b(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.rl_reactions = c_2.b(source, R.id.rl_reactions, "field 'rl_reactions'", RelativeLayout.class);
        target.iv_featured = c_2.b(source, R.id.iv_featured, "field 'iv_featured'", ImageView.class);
        target.rl_main = c_2.b(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        // view_like_n_comment_bar is package-private in the holder; this class can assign it
        // because both share a package.
        target.view_like_n_comment_bar = c_2.a(source, R.id.view_like_n_comment_bar, "field 'view_like_n_comment_bar'");
    }

    @Override
    @CallSuper
    public void a() {
        ExploreBookMarkHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_selected = null;
        target.iv_img = null;
        target.tv_title = null;
        target.tv_organizer = null;
        target.tv_location = null;
        target.tv_date = null;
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

        // Detaching the listener breaks the link from the row view back to the holder that the
        // anonymous class captured.
        viewLlLike.setOnLongClickListener(null);
        viewLlLike = null;
    }
}
