/*
 * Shows the image messages of one conversation in a swipeable pager, starting at a given message.
 * The conversation type, target id and starting message id come from the intent and go to the
 * presenter's loadMessages, which answers through showMessages; that fills the adapter and jumps
 * to the page holding the starting id. Each page change refreshes the top bar with the sender's
 * name and sent time, and sets the "n of total" counter. The messageId field follows the visible
 * page, so delete acts on the image being shown.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.image_detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 查看聊天图片
 */
public class CustomImageDetailActivity extends BaseActivity implements CustomImageDetailContract.ImageDetailView {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.vp_images)
    ViewPager vp_images;
    @BindView(R.id.iv_delete_msg)
    ImageView iv_delete_msg;
    @BindView(R.id.tv_image_count)
    SourceSansTextView tv_image_count;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rl_image_action)
    RelativeLayout rl_image_action;

    private CustomImageDetailContract.ImageDetailPresenter presenter;
    private ImagePagerAdapter adapter;
    /**
     * Id of the message on the visible page. It starts from the intent, is then overwritten by
     * showMessages, onPageSelected and showPageInfo, and is what delete passes to the presenter.
     */
    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_image_detail);
        ButterKnife.bind(this);

        presenter = new ImageDetailPresenterImpl(this);
        initPager();

        // Defaults to 0 when the extra is absent. If no loaded message has this id, showMessages
        // selects no page and no page info is shown.
        messageId = getIntent().getIntExtra("messageId", 0);
        targetId = getIntent().getStringExtra("targetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");

        presenter.loadMessages(conversationType, targetId, messageId);

        // Any top bar click, whatever its type, returns RESULT_OK and closes the screen.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int type, View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initPager() {
        adapter = new ImagePagerAdapter(this);
        vp_images.setAdapter(adapter);
        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps messageId in step with the swiped page, so a later delete targets the
                // image now visible.
                messageId = adapter.getMessages().get(position).getMessageId();
                showPageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_delete_msg, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_msg:
                getActivity().showConfirmDialog(getString(R.string.dialog_confirm_remove_multimedia_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after the user confirms. The whole adapter list goes along
                        // with the current id, so the presenter works on the same list the pager
                        // shows.
                        presenter.deleteMessage(conversationType, targetId, messageId, adapter.getMessages());
                    }
                });
                break;
            case R.id.iv_share:
                // Uses the pager's current position, so the visible image is shared. The cast
                // throws ClassCastException if any message here holds other content.
                Message message = adapter.getMessages().get(vp_images.getCurrentItem());
                CustomImageMessage imageMessage = (CustomImageMessage) message.getContent();
                UserNavigator.shareImage(getActivity(), imageMessage.getImgUrl(), 1, message);
                break;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void showMessages(ArrayList<Message> messages, int messageId) {
        this.messageId = messageId;
        // The adapter is filled before the search, so setCurrentItem has pages to move to.
        adapter.setMessages(messages);
        for (int i = 0; i < messages.size(); i++) {
            // Example: ids 7, 9 and 12 with messageId 9 select page 1, and the counter gets 2 and
            // 3.
            if (messages.get(i).getMessageId() == messageId) {
                vp_images.setCurrentItem(i);
                // Called directly as well, so the info appears even when setCurrentItem does not
                // change the page, as with index 0.
                showPageInfo(i);
                break;
            }
        }
    }

    @Override
    public void close() {
        finish();
    }

    private void showPageInfo(int position) {
        final Message message = adapter.getMessages().get(position);
        // Computed once and captured, so the delayed callback shows the time of the page that
        // asked for it.
        final String time = DateUtil.formatTime(message.getSentTime());
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (userInfo != null) {
            view_topbar.setTitleAndSubtitle(userInfo.getName(), time);
        } else {
            // The name is not cached, so it is fetched. Until the callback arrives, the top bar
            // keeps whatever it showed before.
            ConversationLauncher.fetchUserInfo(this, message.getSenderUserId(), new ConversationLauncher.UserInfoCallback() {
                @Override
                public void onUserInfo(UserInfo userInfo) {
                    // The user may have paged on while the user info was loading
                    if (adapter.getMessages().get(vp_images.getCurrentItem()).getSenderUserId().equals(message.getSenderUserId())) {
                        view_topbar.setTitleAndSubtitle(userInfo.getName(), time);
                    }
                }
            });
        }
        messageId = adapter.getMessages().get(position).getMessageId();
        // The counter is 1-based: position 0 of 5 images gives 1 and 5.
        tv_image_count.setText(String.format(Locale.getDefault(), getString(R.string.chat_room_image_msg_counts),
                position + 1, adapter.getCount()));
    }
}
