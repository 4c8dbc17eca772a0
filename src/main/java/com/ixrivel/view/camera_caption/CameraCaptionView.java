/*
 * Shows a captioned preview of one captured photo or video and sends it to a conversation. The
 * host first calls setTarget to supply the conversation and the presenter, then calls setMedia
 * with a file path. The view stays hidden until Glide reports that the preview is ready. Tapping
 * send disables the button and passes the path and caption to the presenter, and the host turns
 * the button back on with enableSend. clear resets the view for the next capture.
 */
package com.ixrivel.view.camera_caption;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.ImageLoader;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.ImageUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.ViewUtils;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera.CameraContract;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera.CameraPlugInActivity;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.full_screen_video.FullScreenVideoActivity;

import io.rong.imkit.font.SourceSansTextView;
import io.rong.imlib.model.Conversation.ConversationType;

public class CameraCaptionView extends BaseView {

    /**
     * UI Binding
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.et_caption)
    SourceSansEditText et_caption;
    @BindView(R.id.tv_send)
    SourceSansTextView tv_send;

    private String targetId;
    private ConversationType conversationType;
    /**
     * Must be supplied through setTarget before send is tapped, since both send branches call it
     * directly.
     */
    private CameraContract.CameraPresenter sendListener;
    /**
     * Path of the media on screen; its type decides between the image and video branches in both
     * setMedia and the send handler.
     */
    private String filePath;


    public CameraCaptionView(Context context) {
        super(context);
    }

    public CameraCaptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraCaptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.view_camera_plugin_caption, this);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ((CameraPlugInActivity) getContext()).onBackPressed();
                break;
            case R.id.tv_send:
                if(DocumentOpenUtil.isImage(filePath)){
                    // The button is disabled before sending so a second tap cannot send the same
                    // file again; enableSend turns it back on. A path that is neither image nor
                    // video leaves the button enabled and sends nothing.
                    tv_send.setEnabled(false);
                    sendListener.sendImage(targetId, conversationType, filePath, et_caption.getText().toString());
                } else if(DocumentOpenUtil.isVideo(filePath)) {
                    tv_send.setEnabled(false);
                    sendListener.sendVideo(getBaseActivity(), targetId, conversationType, filePath, et_caption.getText().toString());
                }
                break;
        }
    }

    public void enableSend() {
        // tv_send becomes null once the bindings are cleared by unbind, so a late call after that
        // does nothing.
        if (tv_send != null) {
            tv_send.setEnabled(true);
        }
    }

    /** Empties the caption and hides the preview, for the next photo or video. */
    public void clear() {
        et_caption.setText("");
        filePath = null;
        ViewUtils.setViewShown(false, this);
    }

    public void setMedia(String path){
        filePath = path;
        // Stays hidden until the preview has been loaded
        setVisibility(View.INVISIBLE);
        ViewUtils.setViewShown(false, this);
        // A path of neither type loads nothing, so the view stays hidden.
        if(DocumentOpenUtil.isImage(filePath)){
            showImage();
        } else if(DocumentOpenUtil.isVideo(filePath)){
            showVideo();
        }

    }

    private void showImage(){
        loadPhoto();
        // Only videos show the play button, whose tap opens the full-screen player.
        iv_play.setVisibility(View.GONE);
    }

    private void showVideo(){
        loadPhoto();
        iv_play.setVisibility(View.VISIBLE);
    }

    private void loadPhoto(){
        // Both callbacks return false so Glide still places the drawable into iv_photo. Only a
        // successful load reveals the view; a failure only logs and leaves it hidden.
        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                LogUtil.log("onLoadFailed called");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                showCaption();
                return false;
            }

        };

        // Files for which ImageUtil.needsCrop is true are scaled with centerCrop to fill iv_photo;
        // others load with the loader's default scaling.
        if(ImageUtil.needsCrop(filePath)){
            ImageLoader.with(getBaseActivity()).load(filePath)
                    .centerCrop()
                    .listener(requestListener)
                    .into(iv_photo);
        } else {
            ImageLoader.with(getBaseActivity()).load(filePath)
                    .listener(requestListener)
                    .into(iv_photo);
        }
    }

    private void showCaption(){
        // Both steps are needed because setMedia set the view INVISIBLE and also hid it through
        // ViewUtils.
        setVisibility(View.VISIBLE);
        ViewUtils.setViewShown(true, this);
    }

    /**
     * The presenter later receives this targetId and conversationType with every send.
     */
    public void setTarget(String targetId, ConversationType conversationType,
                           CameraContract.CameraPresenter sendListener) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.sendListener = sendListener;

    }

    @OnClick(R.id.iv_play)
    void onViewClicked() {
        Intent intent = getBaseActivity().createIntent(FullScreenVideoActivity.class, true);
        // The path travels under the "filePath" extra, so the receiving screen must read the same
        // key.
        intent.putExtra("filePath", filePath);
        getBaseActivity().startActivity(intent);
    }
}
