/*
 * Connects the reaction picker's layout to ReactionFragment. It fills five view fields and
 * attaches click listeners to five views: the three emoji images call the matching btnEmoji
 * handler, while the blurred background and the close button both call btnCloseOnClick. a()
 * reverses all of this and may be called only once.
 */
package com.evrarix.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.evrarix.R;

public class ReactionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until a() runs; a() throws when it finds it already cleared.
     */
    private ReactionFragment target;
    /**
     * Each of these five views is kept only so that a() can remove the click listener it received.
     */
    private View viewBlurBg;
    private View viewEmoji1;
    private View viewEmoji2;
    private View viewEmoji3;
    private View viewClose;

    @UiThread
    public ReactionFragment_ViewBinding(final ReactionFragment target, View source) {
        this.target = target;

        // The blurred background is both a field and a close target, so tapping it closes the
        // picker just as the close button does.
        View view = c_2.a(source, R.id.blurBg, "field 'blurBg' and method 'btnCloseOnClick'");
        target.blurBg = c_2.c(view, R.id.blurBg, "field 'blurBg'", ImageView.class);
        viewBlurBg = view;
        // The anonymous a_2 instance is passed to setOnClickListener, and its a(View) override
        // calls the fragment's handler.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.btnCloseOnClick();
            }
        });
        // ll_reactions is bound as a field only and gets no listener.
        target.ll_reactions = c_2.b(source, R.id.ll_reactions, "field 'll_reactions'", LinearLayout.class);
        view = c_2.a(source, R.id.iv_emoji_1, "field 'iv_emoji_1' and method 'btnEmoji1OnClick'");
        target.iv_emoji_1 = c_2.c(view, R.id.iv_emoji_1, "field 'iv_emoji_1'", ImageView.class);
        viewEmoji1 = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.btnEmoji1OnClick();
            }
        });
        view = c_2.a(source, R.id.iv_emoji_2, "field 'iv_emoji_2' and method 'btnEmoji2OnClick'");
        target.iv_emoji_2 = c_2.c(view, R.id.iv_emoji_2, "field 'iv_emoji_2'", ImageView.class);
        viewEmoji2 = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.btnEmoji2OnClick();
            }
        });
        view = c_2.a(source, R.id.iv_emoji_3, "field 'iv_emoji_3' and method 'btnEmoji3OnClick'");
        target.iv_emoji_3 = c_2.c(view, R.id.iv_emoji_3, "field 'iv_emoji_3'", ImageView.class);
        viewEmoji3 = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.btnEmoji3OnClick();
            }
        });
        // iv_close is bound for its listener alone; no fragment field holds it.
        view = c_2.a(source, R.id.iv_close, "method 'btnCloseOnClick'");
        viewClose = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.btnCloseOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        ReactionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.blurBg = null;
        target.ll_reactions = null;
        target.iv_emoji_1 = null;
        target.iv_emoji_2 = null;
        target.iv_emoji_3 = null;

        viewBlurBg.setOnClickListener(null);
        viewBlurBg = null;
        viewEmoji1.setOnClickListener(null);
        viewEmoji1 = null;
        viewEmoji2.setOnClickListener(null);
        viewEmoji2 = null;
        viewEmoji3.setOnClickListener(null);
        viewEmoji3 = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
