/*
 * Fills the shared HotelDetailDialog when the hotel-detail request succeeds, writing straight into
 * the dialog's bound views. It sets the posters, title, comment count, up to three label tabs,
 * score, nearby-place tags, address, map coordinates and booking notice. It also attaches the
 * comment, tag and booking click listeners. The dialog's views must still be bound when the
 * response arrives.
 */
package com.ixrivel.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HotelDetailBean;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class HotelDetailCallback extends BaseCallback<HotelDetailBean> {
    final HotelDetailDialog dialog;

    HotelDetailCallback(HotelDetailDialog hotelDetailDialog, BaseActivity baseActivity) {
        super(baseActivity);
        this.dialog = hotelDetailDialog;
    }

    @Override
    public void onAPISuccess(HotelDetailBean hotelDetailBean) {
        HotelDetailDialog.loadPosters(this.dialog, hotelDetailBean.getPoster_url());
        this.dialog.tv_type_name.setText(hotelDetailBean.getTitle());
        // The localized pattern receives the comment count, and " >" is appended after it. The
        // title then opens the comment list through OpenCommentListClickListener.
        this.dialog.tv_comment_title.setText(String.format(Locale.getDefault(), getBaseActivity().getString(R.string.travel_amount_comment), hotelDetailBean.getComment_count()) + " >");
        this.dialog.tv_comment_title.setOnClickListener(new OpenCommentListClickListener(this));
        String label = hotelDetailBean.getLabel();
        if (label != null) {
            // Up to three ";"-separated labels are shown as tabs
            String[] split = label.split(";");
            // For example, "Free WiFi;Parking" fills tab1 and tab2, while "a;b;c;d" shows only the
            // first three parts. Tabs not reached here keep whatever visibility they already had.
            if (split.length == 1) {
                this.dialog.tv_tab1.setText(split[0]);
                this.dialog.tv_tab1.setVisibility(View.VISIBLE);
            } else if (split.length == 2) {
                this.dialog.tv_tab1.setText(split[0]);
                this.dialog.tv_tab2.setText(split[1]);
                this.dialog.tv_tab1.setVisibility(View.VISIBLE);
                this.dialog.tv_tab2.setVisibility(View.VISIBLE);
            } else if (split.length >= 3) {
                this.dialog.tv_tab1.setText(split[0]);
                this.dialog.tv_tab2.setText(split[1]);
                this.dialog.tv_tab3.setText(split[2]);
                this.dialog.tv_tab1.setVisibility(View.VISIBLE);
                this.dialog.tv_tab2.setVisibility(View.VISIBLE);
                this.dialog.tv_tab3.setVisibility(View.VISIBLE);
            }
        }
        // Appending the score object to a builder uses its string form, so a score of 4.5 appears
        // as "4.5".
        Object score = hotelDetailBean.getScore();
        HotelDetailDialog hotelDetailDialog = this.dialog;
        TextView textView = hotelDetailDialog.tv_score;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(score);
        textView.setText(stringBuilder.toString());
        this.dialog.tv_base_num.setText(hotelDetailBean.getBase_num());
        List nearby_list = hotelDetailBean.getNearby_list();
        if (nearby_list != null && nearby_list.size() > 0) {
            // Titles are gathered in list order, so tag position i matches entry i of the
            // nearby_list handed to TagClickListener.
            List arrayList = new ArrayList();
            for (int i = 0; i < nearby_list.size(); i++) {
                arrayList.add(((HotelDetailBean.NearbyListBean) nearby_list.get(i)).getTitle());
            }
            FlowTagAdapter flowTagAdapter = new FlowTagAdapter(this, arrayList);
            this.dialog.tfl_event.setAdapter(flowTagAdapter);
            this.dialog.tfl_event.setOnTagClickListener(new TagClickListener(this, nearby_list));
        }
        this.dialog.tv_address.setText(hotelDetailBean.getDetail_address());
        // Coordinates come as "first,second"; blocation is used when glocation is missing
        String location = hotelDetailBean.getGlocation() == null ? "" : "" + hotelDetailBean.getGlocation();
        if (!TextUtils.isEmpty(location)) {
            String[] split2 = location.split(",");
            // For "22.54,114.05", latitude becomes "22.54" and longitude "114.05". A value without
            // exactly one comma leaves the dialog's previous coordinates untouched.
            if (split2.length == 2) {
                this.dialog.latitude = split2[0];
                this.dialog.longitude = split2[1];
            }
        } else if (!TextUtils.isEmpty((String) hotelDetailBean.getBlocation())) {
            String[] split2 = ((String) hotelDetailBean.getBlocation()).split(",");
            if (split2.length == 2) {
                this.dialog.latitude = split2[0];
                this.dialog.longitude = split2[1];
            }
        }
        String bookNotice = hotelDetailBean.getBook_notice() == null ? null : "" + hotelDetailBean.getBook_notice();
        if (bookNotice != null) {
            // Blanking the line-height and font-size words stops inline styles of those names from
            // overriding the body style below, and paragraph tags become line breaks. A null
            // notice loads an empty body.
            bookNotice = bookNotice.replace("line-height", " ").replace("font-size", " ").replace("<p>", " ").replace("</p>", "<br>");
        } else {
            bookNotice = "";
        }
        // The style rule scales images down to the WebView's width.
        this.dialog.wv_other.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px; line-height:180%;'>" + bookNotice + "</body>", "text/html", "UTF-8", null);
        this.dialog.tv_booking.setText(getBaseActivity().getString(R.string.travel_check_type));
        // The booking button's label and its listener are both set only on this success path.
        this.dialog.tv_booking.setOnClickListener(new BookingClickListener(this));
    }
}
