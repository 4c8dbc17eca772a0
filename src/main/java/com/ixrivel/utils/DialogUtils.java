/*
 * Static helpers for the app's dialogs, toast and share sheet. Three static fields hold state
 * across calls: loadingDialog, weatherDialog and shareCallback. Both showLoading overloads write
 * loadingDialog, and dismissLoading closes whichever dialog it holds. showShareSheet builds a
 * bottom sheet whose grid items call share through ShareItemClickListener. The font helpers load
 * the Source Sans asset onto a dialog's standard title, message and button views.
 */
package com.ixrivel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixrivel.R;
import com.ixrivel.ui.adapter.ShareGridAdapter;
import com.ixrivel.ui.adapter.WeatherMessageAdapter;
import com.ixrivel.ui.view.SourceSansTextView;

import java.util.List;

public class DialogUtils {

    /**
     * Written by both showLoading overloads and closed by dismissLoading; it keeps its reference
     * after dismissal, so a later call can show the same dialog again.
     */
    private static Dialog loadingDialog;
    /**
     * Reused across showWeatherDialog calls while its owner activity matches the caller.
     */
    public static Dialog weatherDialog;

    /**
     * Looks up the standard AlertDialog buttons (button1 positive, button2 negative, button3
     * neutral). All three must exist, because a missing one leads to a NullPointerException here,
     * whereas applyFonts skips missing views.
     */
    public static void disableAllCaps(Dialog dialog) {
        Button yesbtn = (Button) dialog.findViewById(android.R.id.button3);
        Button nobtn = (Button) dialog.findViewById(android.R.id.button2);
        Button okbtn = (Button) dialog.findViewById(android.R.id.button1);
        yesbtn.setAllCaps(false);
        nobtn.setAllCaps(false);
        okbtn.setAllCaps(false);
    }

    /**
     * Title, message and the three standard buttons get the same typeface; the helpers skip any
     * view the dialog lacks.
     */
    public static void applyFonts(Dialog dialog) {
        TextView titleView = (TextView) dialog.findViewById(android.R.id.title);
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        Button yesbtn = (Button) dialog.findViewById(android.R.id.button3);
        Button nobtn = (Button) dialog.findViewById(android.R.id.button2);
        Button okbtn = (Button) dialog.findViewById(android.R.id.button1);
        setSourceSansFont(titleView);
        setSourceSansFont(messageView);
        setSourceSansFont(yesbtn);
        setSourceSansFont(nobtn);
        setSourceSansFont(okbtn);
    }

    /**
     * A null platform leaves OnekeyShare's platform unset. The same url is used as title link,
     * content link and site link. imgUrl falls back to a fixed default image when it is null,
     * empty or the literal text "null", and the value "down" selects a second fixed image.
     */
    static void share(Activity activity, String platform, String title, String content, String url, String imgUrl, PlatformActionListener paListener) {
        OnekeyShare onekeyShare = new OnekeyShare();
        if (platform != null) {
            onekeyShare.setPlatform(platform);
        }
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(title);
        onekeyShare.setTitleUrl(url);
        onekeyShare.setText(content);
        // The literal "null" is treated like a missing value, for example one produced by
        // String.valueOf on a null reference.
        if (!TextUtils.isEmpty(imgUrl)&&!"null".equals(imgUrl)) {
            if ("down".equals(imgUrl)) {
                onekeyShare.setImageUrl("http://media.example/img/wawa02.jpg");
            } else {
                onekeyShare.setImageUrl(imgUrl);
            }
        } else {
            onekeyShare.setImageUrl("http://media.example/img/share16.jpg");
        }
        onekeyShare.setUrl(url);
        onekeyShare.setSite("SampleApp");
        onekeyShare.setSiteUrl(url);
        onekeyShare.setCallback(paListener);
        onekeyShare.show(activity);
    }

    /**
     * Creates a new Typeface from the asset on every call, once per view; a null view is ignored.
     */
    private static void setSourceSansFont(TextView textView) {
        if (textView != null) {
            Typeface font = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
            textView.setTypeface(font);
        }
    }

    /**
     * Used for Button arguments because overloads are chosen by static type; it does the same work
     * as the TextView version.
     */
    private static void setSourceSansFont(Button button) {
        if (button != null) {
            Typeface font = Typeface.createFromAsset(button.getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
            button.setTypeface(font);
        }
    }

    /**
     * Replaced on every showShareSheet call; as a static field it stays set after the sheet is
     * closed.
     */
    static ShareCallback shareCallback;

    /**
     * Stores shareCallback, then shows a bottom-anchored sheet whose grid comes from
     * ShareGridAdapter built with state. An item tap goes to ShareItemClickListener, which
     * receives the share arguments and the dialog, and the cancel text closes the dialog.
     */
    public static void showShareSheet(
            Activity activity, int state,
            String platform, String title, String content, String url,
            ShareCallback shareCallback, PlatformActionListener paListener) {
        DialogUtils.shareCallback = shareCallback;
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        final View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        GridView gvShareItem = (GridView) rootView.findViewById(R.id.gv_share_item);
        // The view must be a SourceSansTextView, or this cast throws ClassCastException.
        TextView tvCancel = (SourceSansTextView) rootView.findViewById(R.id.tv_cancel);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();

        ShareGridAdapter adapter = new ShareGridAdapter(activity, state);
        gvShareItem.setAdapter(adapter);
        gvShareItem.setOnItemClickListener(new ShareItemClickListener(activity, platform, title,
                content, url, paListener, dialog));
        tvCancel.setOnClickListener(new DismissClickListener(dialog));
    }

    /**
     * Does nothing when no loading dialog has been created yet.
     */
    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Replaces the toast's default view with a custom layout and centres it; each call creates a
     * new toast.
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.dialog_simple_toast, null);
        TextView tvMessage = (TextView) toastRoot.findViewById(R.id.tv_message);
        tvMessage.setText(msg);
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * The dialog is rebuilt when the caller's context is not its owner activity. Otherwise later
     * calls reuse it, so their cancelable has no effect while the field holds a dialog.
     */
    public static void showLoading(Context context, String hintText, boolean cancelable) {
        // For a context that is not an Activity the owner is never set, so getOwnerActivity
        // returns null, never equals the context, and the dialog is rebuilt on every call.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
            // Only the inner dialog_view frame becomes the dialog's content, sized to fill the
            // window.
            FrameLayout rootView = (FrameLayout) contentView.findViewById(R.id.dialog_view);
            ImageView loadingGif = (ImageView) contentView.findViewById(R.id.iv_loading);
            // Glide loads the animated drawable resource into the spinner image.
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.drawable.loading_icon_gif))
                    .into(loadingGif);
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            if (context instanceof Activity) loadingDialog.setOwnerActivity((Activity) context);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setContentView(rootView,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
            // A dim amount of 0 leaves the screen behind the loader undimmed.
            loadingDialog.getWindow().setDimAmount(0);
        }
        loadingDialog.show();
    }

    /**
     * Always builds a fresh dialog, dismissing the old one before overwriting the shared field.
     * Cancelable stays at the Dialog default.
     */
    public static void showLoading(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        FrameLayout rootView = (FrameLayout) contentView.findViewById(R.id.dialog_view);
        ImageView loadingGif = (ImageView) contentView.findViewById(R.id.iv_loading);
        com.bumptech.glide.Glide.with(context)
                .load(Integer.valueOf(R.drawable.loading_icon_gif))
                .into(loadingGif);
        dismissLoading();
        // No owner activity is set here, so the next three-argument showLoading call sees a null
        // owner and builds its own dialog.
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(rootView,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.getWindow().setDimAmount(0);
        loadingDialog.show();
    }

    /**
     * Defines a single no-argument notification method.
     */
    public interface ShareCallback {
        void onShareAction();
    }

    /**
     * Built again whenever the caller's context is not the dialog's owner activity; otherwise the
     * list is replaced. The static field keeps the dialog, and that context, alive afterwards.
     */
    public static void showWeatherDialog(Context context, List<String> messageArr) {
        // A new adapter is built on every call, but it is attached only when the dialog is
        // rebuilt; otherwise the existing adapter receives the list through setItems.
        WeatherMessageAdapter messageAdapter = new WeatherMessageAdapter(context, messageArr);
        if (weatherDialog == null || weatherDialog.getOwnerActivity() != context) {
            weatherDialog = new Dialog(context);
            if (context instanceof Activity) weatherDialog.setOwnerActivity((Activity) context);
            View contentView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.dialog_weather_show, null);
            RecyclerView rvWeatherList = (RecyclerView) contentView.findViewById(R.id.rv_weather_list);
            weatherDialog.setContentView(contentView);
            weatherDialog.getWindow().setGravity(Gravity.CENTER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Horizontal orientation lays the messages side by side in one scrolling row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvWeatherList.setLayoutManager(linearLayoutManager);
            rvWeatherList.setAdapter(messageAdapter);
        } else {
            ((WeatherMessageAdapter) ((RecyclerView) weatherDialog.findViewById(R.id.rv_weather_list))
                    .getAdapter()).setItems(messageArr);
        }
        weatherDialog.show();
    }

    /**
     * Builds a new dialog on each call without keeping it; the confirm view closes it through
     * CloseClickListener.
     */
    public static void showSimpleDialog(Context context, String messageText) {
        final View contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_simple_show_1, null);
        TextView tvMessageText = (TextView) contentView.findViewById(R.id.tv_message);
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new CloseClickListener(dialog));
        tvMessageText.setText(messageText);
        dialog.show();
    }

    /**
     * Shows the same dialog as showSimpleDialog.
     */
    public static void showMessage(Context context, String message) {
        showSimpleDialog(context, message);
    }
}
