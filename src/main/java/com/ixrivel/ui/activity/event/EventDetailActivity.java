/*
 * Shows one event's detail screen. onCreate reads the "id" extra and asks APIManager for the event
 * detail, and bindEventDetail fills every section from the returned EventDetailBean: header media,
 * price, top comment, location, bookmark state, ticket packages, HTML detail pages and recommended
 * events. Several fields are shared across methods and are set during that first bind:
 * eventDetail, eventId, latitude/longitude, isBookmarked/bookmarkId and shareUrl. The click
 * handlers for share, bookmark, join, map and comments then read those fields. onScrollChanged2
 * fades the top bar in as the page scrolls, using headerHeight as the fade distance.
 */
package com.ixrivel.ui.activity.event;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.EventDetailBean;
import com.ixrivel.model.api.PackageList;
import com.ixrivel.model.api.TicketTypes;
import com.ixrivel.model.api.TopComment;
import com.ixrivel.model.api.Types;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.model.api.VideoDataBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.activity.CommentListActivity;
import com.ixrivel.ui.adapter.BusinessEventAdapter;
import com.ixrivel.ui.adapter.ClickableAdapter;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.ui.adapter.OrderTypeAdapter;
import com.ixrivel.ui.view.BannerView;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.ui.view.ObservableScrollView;
import com.ixrivel.ui.view.StarBar;
import com.ixrivel.utils.DateFormats;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 活动
 */
public class EventDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangedListener {
    @BindView(R.id.rev_order)
    RecyclerView rev_order;
    @BindView(R.id.rev_order_new)
    RecyclerView rev_order_new;
    @BindView(R.id.rev_order_tab)
    RecyclerView rev_order_tab;

    @BindView(R.id.view_list_divider)
    View view_list_divider;
    @BindView(R.id.line2)
    View view_list_divider3;

    @BindView(R.id.sv)
    ObservableScrollView scrollView;
    @BindView(R.id.cv)
    BannerView carouselView;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.fl_comment)
    FrameLayout fl_comment;
    @BindView(R.id.fl_head_show)
    FrameLayout fl_head_show;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv_order_item)
    RecyclerView rv_order_item;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_bookmark)
    ImageView iv_bookmark;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_bookmark)
    TextView tv_bookmark;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_to_join)
    TextView tv_to_join;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_event_name)
    TextView tv_event_name;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_comemnt_num)
    TextView tv_comemnt_num;
    @BindView(R.id.starbar_comment)
    StarBar starbar_comment;
    @BindView(R.id.iv_comment_head)
    ImageView iv_comment_head;
    @BindView(R.id.tv_comment_name)
    TextView tv_comment_name;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.iv_comment_1)
    ImageView iv_comment_1;
    @BindView(R.id.iv_comment_2)
    ImageView iv_comment_2;
    @BindView(R.id.iv_comment_3)
    ImageView iv_comment_3;
    @BindView(R.id.ll_comment_img)
    LinearLayout ll_comment_img;
    @BindView(R.id.tv_price_web)
    TextView tv_price_web;
    @BindView(R.id.starbar)
    StarBar starBar;

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.v_coment)
    View v_coment;
    @BindView(R.id.tv_comment_more)
    TextView tv_comment_more;
    @BindView(R.id.ll_order_item)
    LinearLayout ll_order_item;
    @BindView(R.id.ll_ticket1)
    LinearLayout ll_ticket1;

    @BindView(R.id.v_coment_head)
    View v_coment_head;
    @BindView(R.id.v_d_2)
    View v_d_2;
    @BindView(R.id.v_devider_tichets)
    View v_devider_tichets;
    @BindView(R.id.tv_time_remark)
    TextView tv_time_remark;
    @BindView(R.id.tv_top_comment_rate)
    TextView tv_top_comment_rate;

    @BindView(R.id.ll_event_hotel)
    LinearLayout ll_event_hotel;

    @BindView(R.id.ll_comment_content)
    LinearLayout ll_comment_content;
    @BindView(R.id.tv_event_hotel)
    TextView tv_event_hotel;
    @BindView(R.id.tv_event_hotel_car)
    TextView tv_event_hotel_car;


    /**
     * Declared here but not read by any code in this class.
     */
    int layoutMode;
    @BindView(R.id.wv_down)
    WebView wv_down;
    @BindView(R.id.wv_user_how)
    WebView wv_user_how;

    @BindView(R.id.wv_order_koow)
    WebView wv_order_koow;

    @BindView(R.id.wv_order_back_koow)
    WebView wv_order_back_koow;

    /**
     * Value of the "id" intent extra, read in onCreate and sent as the only argument of the detail
     * request.
     */
    private String requestId;
    /**
     * Adapters for the package type "1" section: tabAdapter lists the packages horizontally and
     * orderAdapter lists the first package's top types.
     */
    OrderTypeAdapter orderAdapter;
    ClickableAdapter tabAdapter;
    /**
     * itemAdapter backs the package type "3" list and hotelAdapter the package type "2" list. Each
     * is rebuilt only during the first bind.
     */
    BusinessEventAdapter itemAdapter, hotelAdapter;
    LateralSlidingAdapter hotAdapter;
    /**
     * Stays null until bindEventDetail copies it from the response. The bookmark request and the
     * comment list intent both send it.
     */
    private String eventId;
    private String eventType;
    /**
     * Null until the first bindEventDetail call. Its being non-null is what makes later calls skip
     * all view setup, and the share and join clicks rely on it.
     */
    EventDetailBean eventDetail;
    /**
     * Fade distance in pixels for the top bar in onScrollChanged2. At 0 the fading band is empty
     * and any positive scroll shows the opaque bar.
     */
    int headerHeight;
    /**
     * Set only in bindEventDetail from whether the response carries a bookmark id. The collection
     * click uses it to choose between delete and add.
     */
    boolean isBookmarked;
    String bookmarkId;
    /**
     * Built lazily by showNoticeDialog on first use and reused afterwards, together with the three
     * views cached below it.
     */
    Dialog noticeDialog;
    TextView noticeTitle;
    ScrollView noticeScrollView;
    WebView noticeWebView;
    Handler handler = new Handler();
    /**
     * Posted to handler 100 ms after playVideo sets up the player.
     */
    Runnable videoTask = new EventDetailShowVideoRunnable(this);
    private List<TicketTypes> ticketTypes;
    private String shareUrl;
    private int joinStatus; //是否参加过   0 : 未参加；1：已经参加过
    /**
     * Scenic type from the response. The switch in bindEventDetail uses it to decide which fields
     * feed the details page.
     */
    private int scenicType;


    /**
     * Filled only for scenic types 1, 2, 5 and 6. For other types it keeps its previous value.
     */
    String dfBookNotice;

    String details = "";

    /**
     * Coordinates as text. An empty string, or the literal "null", means no usable location, and
     * both the location icon and the map click test for that.
     */
    String latitude = "";
    String longitude = "";

    /**
     * Sends eventId with type code "4", the same code the comment list intent uses. The result is
     * handled by BookmarkCallback.
     */
    private void addBookmark2() {

        APIManager.getInstance().addBookmark(new BookmarkCallback(this, getBaseActivity2()), eventId, "4");
    }

    /**
     * Deletes the single bookmark whose id was saved from the detail response, wrapped in a
     * one-element array as the API expects.
     */
    private void deleteBookmark2() {

        APIManager.getInstance().deleteBookmark(new EventBookmarkCallback(this, getBaseActivity2()), new String[]{bookmarkId}, "4");
    }


    /**
     * Starts the detail request for requestId. EventDetailCallback receives the result.
     */
    private void loadEventDetail() {

        APIManager.getInstance().getEventDetailData(new EventDetailCallback(this, getBaseActivity2()), requestId);

    }

    /**
     * Registers a global layout listener on the carousel. onCreate registers it after the detail
     * request has been sent.
     */
    private void observeCarouselLayout() {
        carouselView.getViewTreeObserver().addOnGlobalLayoutListener(new EventDetailLayoutListener(this));
    }

    /**
     * Besides registering the pre-draw listener, this sizes the comment image row to a third of
     * the width left after 30dp of margins. For example, a 1080 px screen at density 3 loses 90
     * px, leaving 990 / 3 = 330 px of height.
     */
    private void adjustCommentImageHeight() {
        fl_head_show.getViewTreeObserver().addOnPreDrawListener(new HeadSizeOnPreDrawListener(this));

        int i = DisplayUtils.getScreenWidth(this) - Gradient.dp2px(this, 30.0F);
        int l = i / 3;
        ViewGroup.LayoutParams layoutParams = ll_comment_img.getLayoutParams();
        layoutParams.height = l;
        ll_comment_img.setLayoutParams(layoutParams);
    }

    /**
     * Plain text share through the system chooser, used when the app locale is not simplified
     * Chinese. The text is only shareUrl.
     */
    final void shareEvent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.more_tell_a_friend));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        shareIntent.setType("text/plain"); //分享文本数据
        startActivity(Intent.createChooser(shareIntent, getString(R.string.more_tell_a_friend)));
    }

    /**
     * Builds one center-cropped ImageView per ";"-separated URL, so "a.jpg;b.jpg" gives two pages.
     * The raw string is also handed to setPages alongside the views.
     */
    private void loadBannerImages(String images) {
        carouselView.setAutoPlay(true);

        List<View> imageViews = new ArrayList<>();

        String[] split = images.split(";");
        for (int i = 0; i < split.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(imageView, split[i]);
            imageViews.add(imageView);
        }
        carouselView.setPages(imageViews, R.drawable.ball_drawable, Gradient.dp2px(this, 8.0F),
                Gradient.dp2px(this, 10.0F), images);

        carouselView.startAutoPlay();

    }

    /**
     * One handler for all bound clicks. The share, join and map branches depend on fields filled
     * by bindEventDetail.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_to_join, R.id.ll_address,
            R.id.ll_collection, R.id.tv_comment_more})

    public void onBindClick(View view) {
        String uri = "";

        Uri uri1 = null;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Sharing needs the loaded name and square image, so nothing happens before the
                // first bind.
                if (eventDetail == null) {
                    return;
                }
                // The simplified Chinese locale gets the app's share sheet with title,
                // description, link and image. Every other locale falls back to shareEvent.
                if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {

                    DialogUtils.showShareSheet(this, 6,
                            eventDetail.getName() + "",
                            getString(R.string.app_download_description),
                            shareUrl,
                            eventDetail.getSquare_image_url(), new EventDetailShareCallback(this), new ShareResultListener(this));
                } else {
                    shareEvent();
                }


                break;
            case R.id.ll_collection:
                // A true result from checkLoginAndPrompt ends the click, so no bookmark request is
                // sent.
                if (checkLoginAndPrompt())
                    return;
                if (isBookmarked) {
                    deleteBookmark2();
                } else {
                    addBookmark2();
                }
                break;
            case R.id.tv_to_join:
                if (checkLoginAndPrompt())
                    return;

                // Videos are released before leaving. The whole loaded detail bean goes to
                // EventMoreActivity as the "response" extra.
                cn.jzvd.JZVideoPlayer.releaseAllVideos();
                Intent joinIntent = new Intent(this, EventMoreActivity.class);
                joinIntent.putExtra("response", eventDetail);
                startActivity(joinIntent);
                break;
            case R.id.ll_address:
                try {
                    // The map is opened only with a usable latitude. For example, "31.2", "121.5"
                    // and the address "Park" give "geo:31.2,121.5?q=31.2,121.5(Park)". The catch
                    // stops a failed startActivity, such as no app handling geo URIs, from
                    // crashing the screen.
                    if (!"".equals(latitude) && !"null".equals(latitude)) {

                        uri = String.format(Locale.getDefault(), "geo:%s,%s?q=%s,%s(%s)",
                                latitude, longitude,
                                latitude, longitude, tv_address.getText().toString());
                        uri1 = Uri.parse(uri);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri1);

                        startActivity(intent2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_comment_more:
                // Releases playback before opening the comment list for eventId with type "4".
                cn.jzvd.JZVideoPlayer.releaseAllVideos();
                Intent commentIntent = new Intent(this, CommentListActivity.class);
                commentIntent.putExtra("event_id", eventId);
                commentIntent.putExtra("event_type", "4");
                startActivity(commentIntent);
                break;

        }
    }

    /**
     * ButterKnife must bind before the hotel labels are set. requestId must be read before
     * loadEventDetail sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_event_detail);
        ButterKnife.bind(this);
        // Joins string resources with "+" to label the two package sections, e.g. spot+hotel and
        // spot+hotel+car service.
        tv_event_hotel.setText(getString(R.string.travel_scenic_spot) + "+" + getString(R.string.travel_hotel));
        tv_event_hotel_car.setText(getString(R.string.travel_scenic_spot) + "+"
                + getString(R.string.travel_hotel) + "+" + getString(R.string.travel_car_service));
        Intent intent = getIntent();
        requestId = intent.getStringExtra("id");

        adjustCommentImageHeight();
        loadEventDetail();

        observeCarouselLayout();

    }


    /**
     * Clears the player library's static SAVE_PROGRESS flag, which affects every player instance
     * in the process, not just this one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cn.jzvd.JZVideoPlayer.SAVE_PROGRESS = false;
    }


    /**
     * Lets the player library pause the current video when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Builds the bottom dialog once, wiring the close icon, the "diss" view and the root to
     * listeners. Each call then shows it, sets the title and scrolls back to the top so earlier
     * content does not keep its position.
     */
    void showNoticeDialog(String title, String noticeContent) {
        if (noticeDialog == null) {
            noticeDialog = new Dialog(this, R.style.ActionScrollDialogStyle);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_business_detail, null);

            noticeTitle = (TextView) view.findViewById(R.id.tv_notice_title);
            noticeScrollView = (ScrollView) view.findViewById(R.id.sc_content);
            noticeWebView = (WebView) view.findViewById(R.id.wv_open_date);

            noticeDialog.setContentView(view);
            noticeDialog.getWindow().setGravity(Gravity.BOTTOM);
            view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
            view.findViewById(R.id.diss).setOnClickListener(new EventDetailDismissListener(this));
            view.findViewById(R.id.fl_root).setOnClickListener(new EventDetailCancelListener(this));
        }

        noticeDialog.show();
        noticeTitle.setText(title);
        noticeScrollView.scrollTo(0, 0);
        // Empty or null content loads a blank page. Otherwise every "line-height" is replaced by a
        // space, so inline line heights stop applying, and the style makes images fit the width.
        noticeWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(noticeContent) ? "" :
                        "<style>img{max-width: 100%; width:auto; height: auto;}" +
                                "</style> <body style='font-size:14.5px'>" + noticeContent.replace("line-height", " ") + "</body>",
                "text/html", "UTF-8", null);
    }

    /**
     * Sets the player library's static orientation values for all players, loads the thumbnail,
     * and schedules videoTask 100 ms later.
     */
    private void playVideo(String videoUrl, String videoImgUrl) {
        cn.jzvd.JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        cn.jzvd.JZVideoPlayer.NORMAL_ORIENTATION = 7;
        videoplayer.setUp(videoUrl, 0, new Object[0]);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoader.loadImageWithMode(videoplayer.thumbImageView, videoImgUrl, 4);

        handler.postDelayed(videoTask, 100);
        videoplayer.setOnKeyListener(new EventDetailKeyListener(this));
    }

    /**
     * Three bands by scroll offset y. At y ≤ 0 the bar is transparent with white icons. Between 0
     * and headerHeight the alpha grows linearly; with headerHeight 400 and y 100, scale is 0.25
     * and alpha is 63. Past headerHeight the bar is fully opaque with the divider shown.
     */
    @Override
    public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {

        if (y <= 0) {
            fl_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_title.setTextColor(Color.argb(0, 80, 80, 80));
            divider.setVisibility(View.GONE);
            iv_bottom.setVisibility(View.VISIBLE);

            iv_back.setImageResource(R.drawable.back_while_icon);
            iv_share.setImageResource(R.drawable.business_detail_share_w);
        } else if (y > 0 && y <= headerHeight) {
            float scale = (float) y / headerHeight;
            float alpha = (255 * scale);

            fl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) alpha, 80, 80, 80));
            divider.setVisibility(View.GONE);
            iv_bottom.setVisibility(View.GONE);

            // Inside the band the icons switch to the dark set only past the midpoint, e.g. y
            // above 200 for headerHeight 400. They return to white only when y reaches 0.
            if (y > headerHeight / 2) {
                iv_back.setImageResource(R.drawable.back_blue);
                iv_share.setImageResource(R.drawable.business_detail_share_b);
            }
        } else {

            fl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_title.setTextColor(Color.argb(255, 80, 80, 80));
            divider.setVisibility(View.VISIBLE);
            iv_bottom.setVisibility(View.GONE);

            iv_back.setImageResource(R.drawable.back_blue);
            iv_share.setImageResource(R.drawable.business_detail_share_b);
        }
    }

    /**
     * Only the first call fills the views, because eventDetail is null only then. Every call,
     * including later ones, ends by storing the response.
     */
    public void bindEventDetail(EventDetailBean response) {
        String seatType = APIManager.RequestData;
        if (eventDetail == null) {
            scenicType = response.getScenic_type();

            shareUrl = response.getShare_url();

            eventId = response.getEvent_id() + "";
            eventType = response.getEvent_type() + "";

            tv_score.setText(response.getScore() + "");
            tv_top_comment_rate.setText(response.getScore() + "");
            // Score and price arrive as strings and must parse as floats; parseFloat throws on
            // null or non-numeric text.
            starBar.setStarMark(Float.parseFloat(response.getScore()));

            // A zero price shows the free label in the currency view and leaves tv_price and the
            // struck-through web price untouched.
            if (0.f == Float.parseFloat(response.getPrice())) {
                tv_currency.setText(getString(R.string.get_ticket_detail_free));
            } else {
                tv_price.setText(response.getPrice());
                tv_currency.setText(PriceFormatter.formatCurrency(response.getCurrency()));

                // The web amount is shown after the currency symbol and struck through as a
                // comparison price.
                tv_price_web.setText(PriceFormatter.formatCurrency(response.getCurrency()) + "" + response.getWeb_amount());
                tv_price_web.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_web.getPaint().setAntiAlias(true);//抗锯齿

            }

            tv_people.setText(String.format(Locale.getDefault(), getString(R.string.travel_amount_basenum), response.getBase_num()));

            tv_time_remark.setText(response.getAdvance_booking());


            // Without a top comment, the whole comment block and its "more" link are hidden.
            TopComment topComment = response.getTop_comment();
            if (topComment == null) {
                v_coment.setVisibility(View.GONE);
                fl_comment.setVisibility(View.GONE);
                tv_comment_more.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                ll_comment_content.setVisibility(View.GONE);
            } else {
                // The same formatted count text is shown twice: in parentheses in the header and
                // plain in the comment block.
                String content = String.format(Locale.getDefault(), getString(R.string.travel_amount_comment), response.getComment_count() + "");
                v_coment_head.setVisibility(View.VISIBLE);
                tv_comemnt_num.setText("(" + content + ")");
                tv_comment_num.setText(content);
                ImageLoader.loadCircleImage(iv_comment_head, topComment.getProfile_pic_url());
                if (topComment.getScore() != null) {
                    starbar_comment.setStarMark(Float.parseFloat(topComment.getScore()));
                }

                // Masks the nickname to its first character plus "*", so "Alice" shows as "A*". An
                // empty or null nickname shows only "*".
                tv_comment_name.setText(TextUtils.isEmpty(topComment.getNickname()) ? "*" : topComment.getNickname().substring(0, 1) + "*");
                tv_comment_time.setText(DateFormats.formatIsoDateTimeLong(topComment.getCreated_at()));
                tv_comment_content.setText(topComment.getContent());

                // Up to three ";"-separated pictures fill the slots in order. Unused slots become
                // INVISIBLE rather than GONE, so the filled ones keep their width. Without any
                // picture the row is hidden.
                String imgUrl = topComment.getComment_picture();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] split = imgUrl.split(";");
                    if (split.length == 1) {
                        ImageLoader.loadImageWithMode(iv_comment_1, split[0], 4);
                        iv_comment_2.setVisibility(View.INVISIBLE);
                        iv_comment_3.setVisibility(View.INVISIBLE);
                    } else if (split.length == 2) {
                        ImageLoader.loadImageWithMode(iv_comment_1, split[0], 4);
                        ImageLoader.loadImageWithMode(iv_comment_2, split[1], 4);
                        iv_comment_3.setVisibility(View.INVISIBLE);
                    } else if (split.length >= 3) {
                        ImageLoader.loadImageWithMode(iv_comment_1, split[0], 4);
                        ImageLoader.loadImageWithMode(iv_comment_2, split[1], 4);
                        ImageLoader.loadImageWithMode(iv_comment_3, split[2], 4);
                    } else if (split.length == 0) {
                        ll_comment_img.setVisibility(View.GONE);
                    }
                } else {
                    ll_comment_img.setVisibility(View.GONE);
                }
            }
            // A video replaces the banner. Without video data the poster URLs are used as carousel
            // pages.
            VideoDataBean videoData = response.getVideo_data();
            if (videoData != null) {
                playVideo(videoData.getVideo_url(), videoData.getVideo_img_url());
            } else {
                loadBannerImages(response.getPoster_url());
            }
            tv_event_name.setText(response.getName());

            // is_end equal to "0" takes priority and shows the end label. Otherwise is_cut_end
            // equal to "0" shows the other label, and any other values leave tv_finish as laid
            // out.
            if ("0".equals(response.getIs_end())) {
                //已结束
                tv_finish.setText(getString(R.string.business_event_end));
                tv_finish.setVisibility(View.VISIBLE);
            } else if ("0".equals(response.getIs_cut_end())) {

                tv_finish.setText(getString(R.string.end_of_event));
                tv_finish.setVisibility(View.VISIBLE);
            }
            // glocation is preferred and read as "lat,lng", with a missing second part leaving
            // longitude empty. blocation is used only when glocation is empty, and is applied only
            // when it has one or two parts.
            String glocation = response.getGlocation();
            if (!TextUtils.isEmpty(glocation)) {
                String[] split = glocation.split(",");
                latitude = split[0];
                longitude = split.length > 1 ? split[1] : "";
            } else {
                String blocation = response.getBlocation();
                if (!TextUtils.isEmpty(blocation)) {
                    String[] split = blocation.split(",");
                    if (split.length == 1) {
                        latitude = split[0];
                    } else if (split.length == 2) {
                        latitude = split[0];
                        longitude = split[1];
                    }
                }
            }

            // Uses the same usable-latitude test as the map click, so the icon is shown only when
            // tapping the address can open a map.
            if (!"".equals(latitude) && !"null".equals(latitude)) {
                iv_location.setVisibility(View.VISIBLE);
            } else {
                iv_location.setVisibility(View.GONE);
            }

            // A non-null bookmark id marks the event as saved and keeps the id for
            // deleteBookmark2.
            if (response.getBookmark_id() != null) {
                isBookmarked = true;
                iv_bookmark.setImageResource(R.drawable.business_detail_delete);
                tv_bookmark.setTextColor(getResources().getColor(R.color.black));
                bookmarkId = response.getBookmark_id();
            } else {
                isBookmarked = false;
                iv_bookmark.setImageResource(R.drawable.business_detail_add);
                tv_bookmark.setTextColor(getResources().getColor(R.color.txt_light_grey));
            }

            tv_address.setText(response.getDetail_address());
            // Each ticket type is dispatched on package_ticket_id: "1" shows tabbed packages, "2"
            // the hotel list and "3" the item list. Unknown ids are ignored, and a repeated id
            // rebuilds that section's adapter.
            ticketTypes = response.getTicket_types();
            //服务类型，多个类型，数组
            if (ticketTypes != null && ticketTypes.size() > 0) {
                for (int i = 0; i < ticketTypes.size(); i++) {
                    String package_ticket_id = ticketTypes.get(i).getPackage_ticket_id();
                    if ("1".equals(package_ticket_id)) {
                        ll_ticket1.setVisibility(View.VISIBLE);
                        rev_order_tab.setVisibility(View.VISIBLE);
                        v_d_2.setVisibility(View.VISIBLE);

                        ArrayList<PackageList> packageList = ticketTypes.get(i).getTypes();

                        // The order list first shows the first package's top types. The full
                        // package list goes to the tab and type listeners, and packageList must
                        // not be empty.
                        ArrayList<Types> top_types_list = packageList.get(0).getTop_types_list();
                        tabAdapter = new ClickableAdapter(this, packageList, new PackageSelectListener(this, packageList));

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                        rev_order_tab.setLayoutManager(linearLayoutManager);
                        rev_order_tab.setAdapter(tabAdapter);

                        orderAdapter = new OrderTypeAdapter(this, top_types_list, new TypeActionHandler(this, packageList));
                        rev_order.setLayoutManager(new LinearLayoutManager(this));
                        rev_order.setAdapter(orderAdapter);
                        rev_order.setHasFixedSize(true);
                        // Disabling nested scrolling lets this list scroll with the outer scroll
                        // view instead of on its own.
                        rev_order.setNestedScrollingEnabled(false);

                    } else if ("2".equals(package_ticket_id)) {
                        ll_event_hotel.setVisibility(View.VISIBLE);
                        // Only the first package of a type "2" entry is shown.
                        PackageList packageList = ticketTypes.get(i).getTypes().get(0);
                        ArrayList<Types> itemList = packageList.getTop_types_list();
                        //酒店
                        hotelAdapter = new BusinessEventAdapter(this, itemList, new TypeItemHandler(this, itemList));
                        rev_order_new.setLayoutManager(new LinearLayoutManager(this));
                        rev_order_new.setAdapter(hotelAdapter);

                    } else if ("3".equals(package_ticket_id)) {
                        view_list_divider3.setVisibility(View.VISIBLE);
                        ll_order_item.setVisibility(View.VISIBLE);
                        ArrayList<PackageList> packageList = ticketTypes.get(i).getTypes();
                        ArrayList<Types> top_types_list = packageList.get(0).getTop_types_list();
                        itemAdapter = new BusinessEventAdapter(this, top_types_list, new PackageTypeItemHandler(this, packageList, top_types_list));
                        rv_order_item.setLayoutManager(new LinearLayoutManager(this));
                        rv_order_item.setAdapter(itemAdapter);

                    }
                }
            }

            // Reset before the switch, so scenic types outside 1 to 6 load an empty details page.
            this.details = "";
            //设置详情
            switch (scenicType) {
                case 1:
                case 2:
                case 5:
                case 6:
                    this.dfBookNotice = response.getDf_book_notice();
                    details = response.getDetails();
                    break;
                case 3:
                case 4:
                    details = response.getDetails();
                    break;
            }

            // Strips the font-size and line-height property names, turns "<p>" into a space and
            // "</p>" into "<br>", so "<p>A</p>" becomes " A<br>". The wrapping body style then
            // supplies one 14.5px font and 180% line height.
            String detailBody = details == null ? "" : details.replace("line-height", " ").replace("font-size", " ").replace("<p>", " ").replace("</p>", "<br>");

            wv_down.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}" +
                    "</style> <body style='font-size:14.5px; line-height:180%;'>" + detailBody + "</body>", "text/html", "UTF-8", null);

            // Usage instructions get the same clean-up and wrapper as the details page. Null
            // becomes an empty body.
            String instructionBody = response.getInstruction() == null ? "" :
                    response.getInstruction().
                            replace("line-height", " ").
                            replace("font-size", " ").
                            replace("<p>", " ").replace("</p>", "<br>");

            wv_user_how.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}" +
                    "</style> <body style='font-size:14.5px; line-height:180%;'>" + instructionBody + "</body>", "text/html", "UTF-8", null);

            // The booking notice is cleaned and wrapped the same way.
            String noticeBody = response.getBook_notice() == null ? "" : response.getBook_notice().
                    replace("line-height", " ").
                    replace("font-size", " ").
                    replace("<p>", " ").replace("</p>", "<br>");

            wv_order_koow.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}" +
                    "</style> <body style='font-size:14.5px; line-height:180%;'>" + noticeBody + "</body>", "text/html", "UTF-8", null);

            // The refund text is cleaned and wrapped the same way, with the null check written in
            // the reverse order.
            String refundBody = response.getRefundback() != null ? response.getRefundback().
                    replace("line-height", " ").
                    replace("font-size", " ").
                    replace("<p>", " ").replace("</p>", "<br>") : "";

            wv_order_back_koow.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}" +
                    "</style> <body style='font-size:14.5px; line-height:180%;'>" + refundBody + "</body>", "text/html", "UTF-8", null);

            // Recommended events show as a horizontal list. An empty or null list hides both the
            // list and its title.
            ArrayList<ValueBean> recoList = response.getRecommend_activity_list();
            if (recoList != null && recoList.size() != 0) {
                //热门活动
                hotAdapter = new LateralSlidingAdapter(this, recoList, new EventItemHandler(this, recoList));
                LinearLayoutManager liner = new LinearLayoutManager(this);
                liner.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_hot.setLayoutManager(liner);
                rv_hot.setAdapter(hotAdapter);
            } else {
                tv_hot.setVisibility(View.GONE);
                rv_hot.setVisibility(View.GONE);
            }

            // Only the string "1" counts as joined; anything else, including null, gives 0.
            if ("1".equals(response.getIs_join())) {
                joinStatus = 1;
            } else {
                joinStatus = 0;
            }

        }
        // Because this runs on every call, a later response replaces the bean used by share and
        // join while the views keep the first response's values.
        eventDetail = response; //最后，原封不动的将内容存住


    }


}
