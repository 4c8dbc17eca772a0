/*
 * Full-screen dialog that shows either a hotel's details fetched from the server or a room type
 * already held in memory. getInstance reuses a single instance per context. showDetail then resets
 * the view, picks the hotel or room-type sections, starts the load and shows the dialog.
 * ButterKnife binds every view field and four click targets, all routed to onViewClick. That
 * method dismisses the dialog or opens a map intent using coordinates that HotelDetailCallback
 * stores here. dismiss clears the shared instance and stops the poster banner.
 */
package com.ixrivel.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.TypeListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.IconListAdapter;
import com.ixrivel.utils.ImageUtils;
import com.ixrivel.utils.PriceUtils;
import com.ixrivel.utils.ScreenUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotelDetailDialog extends Dialog {
    /**
     * Holds the last context given to getInstance until the dialog is dismissed, which decides
     * whether the dialog is rebuilt.
     */
    private static Context cachedContext;
    /**
     * Shared dialog returned by getInstance. dismiss clears it so the next request builds a fresh
     * one.
     */
    private static HotelDetailDialog instance;
    BannerView bv_type_imgs;
    private View contentView;
    Unbinder unbinder;
    /**
     * Set by showDetail. onViewClick starts the map activity through it, so a map click needs a
     * prior showDetail.
     */
    BaseActivity activity;
    TypeListBean typeBean;
    FrameLayout fl_type_dialog_show;
    int detailType;
    String hotelId;
    LinearLayout ll_address;
    LinearLayout ll_hotel_has;
    LinearLayout ll_tab;
    LinearLayout ll_type_has;
    RecyclerView rv_long;
    RecyclerView rv_short;
    ScrollView sv_content;
    TagFlowLayout tfl_event;
    TextView tv_address;
    TextView tv_base_num;
    TextView tv_booking;
    TextView tv_booking_details;
    TextView tv_comemnt_num;
    TextView tv_comment_title;
    TextView tv_price;
    TextView tv_score;
    TextView tv_tab1;
    TextView tv_tab2;
    TextView tv_tab3;
    TextView tv_type_name;
    WebView wv_other;
    /**
     * Filled by HotelDetailCallback from the hotel's coordinates. The empty default makes
     * onViewClick skip the map.
     */
    String latitude = "";
    String longitude = "";

    public HotelDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Lets HotelDetailCallback reach the private showPosters.
     */
    static void loadPosters(HotelDetailDialog dialog, String posterUrls) {
        dialog.showPosters(posterUrls);
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.dialog_business_detail_selete, null);
        // Binding fills every view field and attaches the click listeners. The fields are null
        // until it runs and again after unbinder.unbind().
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the current shared instance resets the cache, so dismissing an older dialog leaves
        // a newer instance in place.
        if (instance == this) {
            instance = null;
            cachedContext = null;
        }
        this.bv_type_imgs.setVisibility(View.INVISIBLE);
        BannerView bv_type_imgs = this.bv_type_imgs;
        if (bv_type_imgs != null) {
            bv_type_imgs.stopAutoPlay();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        attributes.height = -1;
        attributes.width = -1;
        getWindow().setAttributes(attributes);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            // Taps on the background or the close button dismiss the dialog.
            case R.id.fl_close:
            case R.id.rl_root:
                dismiss();
                break;
            case R.id.iv_amap:
            case R.id.ll_address:
                try {
                    // Opens a map app at the hotel's coordinates, labelled with its address
                    if (!"".equals(latitude) && !"null".equals(latitude)) {
                        // With latitude "22.54", longitude "114.05" and address "Main St", the URI
                        // is geo:22.54,114.05?q=22.54,114.05(Main St), which asks for a pin at
                        // that point labelled with the address.
                        String uri = String.format(Locale.getDefault(), "geo:%s,%s?q=%s,%s(%s)", latitude, longitude,
                                latitude, longitude, tv_address.getText().toString());
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                        this.activity.startActivity(intent);
                        break;
                    }
                    // Without usable coordinates the click does nothing.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }

    // Reuses one dialog while the context stays the same, until it is dismissed
    public static HotelDetailDialog getInstance(Context context) {
        // The test is repeated inside the lock so two threads passing the first check build only
        // one dialog. A different context replaces the instance. cachedContext is non-null
        // whenever instance is, because both are set together here and cleared together in
        // dismiss.
        if (instance == null || !cachedContext.equals(context)) {
            synchronized (HotelDetailDialog.class) {
                if (instance == null || !cachedContext.equals(context)) {
                    instance = new HotelDetailDialog(context, R.style.ActionScrollDialogStyle);
                }
            }
        }
        cachedContext = context;
        return instance;
    }

    private void showTypeDetail() {
        showPosters(typeBean.getPoster_url());
        tv_type_name.setText(typeBean.getRoom_name());
        // Price text is the currency symbol followed by the formatted sale price, both from
        // PriceUtils.
        tv_price.setText(PriceUtils.getCurrencySymbol(typeBean.getCurrency()) + PriceUtils.formatPrice(typeBean.getSale_price()));
        tv_booking.setText(activity.getString(R.string.travel_into_ticket));
        // Without icon info, both icon lists keep whatever adapters they already had.
        if (typeBean.getIcon_info() != null) {
            IconListAdapter shortAdapter = new IconListAdapter(activity, typeBean.getIcon_info().getShortX());
            // Short icons go in a three-column grid, long ones in a vertical list.
            rv_short.setLayoutManager(new GridLayoutManager(activity, 3));
            rv_short.setAdapter(shortAdapter);
            IconListAdapter longAdapter = new IconListAdapter(activity, typeBean.getIcon_info().getLongX());
            rv_long.setLayoutManager(new LinearLayoutManager(activity));
            rv_long.setAdapter(longAdapter);
        }
        String book_notice = typeBean.getBook_notice();
        // An empty notice still loads a styled empty body, replacing whatever the WebView held.
        wv_other.loadDataWithBaseURL(null,
                TextUtils.isEmpty(book_notice) ? "<body style='font-size:14.5px'></body>"
                : "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>"
                + book_notice.replace("line-height", " ") + "</body>", "text/html", "UTF-8", null);
        tv_booking.setOnClickListener(new ToBookingClickListener(this));
    }

    // Type 1 loads the hotel details from the server, any other type shows the given room type
    public void showDetail(BaseActivity activity, int detailType, String hotelId, TypeListBean typeBean) {
        // Scrolls back to the top because the reused dialog may still hold a previous scroll
        // position.
        sv_content.scrollTo(0, 0);
        this.activity = activity;
        this.detailType = detailType;
        this.hotelId = hotelId;
        this.typeBean = typeBean;
        // The header becomes a 16:9 box spanning the screen. A 1080 px wide screen gives 1080 * 9
        // / 16 = 607 px after integer division.
        int width = ScreenUtils.getScreenWidth(this.activity);
        ViewGroup.LayoutParams layoutParams = fl_type_dialog_show.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 9 / 16;
        fl_type_dialog_show.setLayoutParams(layoutParams);
        // Old text and notice are cleared first so a previous showing's content is not displayed
        // before the new data arrives.
        tv_type_name.setText("");
        tv_price.setText("");
        wv_other.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        if (detailType == 1) {
            tv_booking_details.setVisibility(View.VISIBLE);
            ll_type_has.setVisibility(View.GONE);
            ll_hotel_has.setVisibility(View.VISIBLE);
            // HotelDetailCallback fills the hotel views when the response arrives.
            loadHotelDetail();
        } else {
            tv_booking_details.setVisibility(View.GONE);
            ll_type_has.setVisibility(View.VISIBLE);
            ll_hotel_has.setVisibility(View.GONE);
            showTypeDetail();
        }
        show();
    }

    private void loadHotelDetail() {
        APIManager.getInstance().getHotelDetailData(new HotelDetailCallback(this, activity), hotelId);
    }

    // Fills the banner with one image per ";"-separated URL
    private void showPosters(String posterUrls) {
        // "a.jpg;b.jpg" yields two pages. An empty string still yields one page with an empty URL,
        // because split returns a single empty element.
        bv_type_imgs.setAutoPlay(true);
        List<View> list = new ArrayList<>();
        String[] urls = posterUrls.split(";");
        for (int i = 0; i < urls.length; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtils.loadImage(view, urls[i]);
            list.add(view);
        }
        // The two dp sizes are converted to pixels with Gradient.dp2px, and the raw URL string is
        // passed along as well.
        bv_type_imgs.setPages(list, R.drawable.ball_drawable, Gradient.dp2px(getContext(), 8.0F),
                Gradient.dp2px(getContext(), 10.0F), posterUrls);
        // Playback restarts on every showing, and dismiss stops it again.
        bv_type_imgs.startAutoPlay();
        bv_type_imgs.setVisibility(View.VISIBLE);
    }
}
