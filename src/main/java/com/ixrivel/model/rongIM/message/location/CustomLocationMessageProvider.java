/*
 * Renders a shared-location chat bubble. newView inflates the layout and stores its child views in
 * a ViewHolder set as the view's tag. bindView fills that holder with a static map image, the
 * place name and the address. The map comes from Google's Static Maps service when
 * GoogleServiceUtil reports it available, and from AMap otherwise, with an optional coordinate
 * conversion first. A tap posts an event on the default EventBus, and the conversation-list
 * summary uses the place name.
 */
package com.ixrivel.model.rongIM.message.location;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.CoordinateConverter;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.MessageSummaryUtil;
import com.ixrivel.model.event.StartLocationDetailEvent;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this provider for CustomLocationMessage content and asks the chat kit to show read
 * state for these items.
 */
@ProviderTag(messageContent = CustomLocationMessage.class, showReadState = true)
public class CustomLocationMessageProvider extends IContainerItemProvider.MessageProvider<CustomLocationMessage> {
    /**
     * Holds the child views looked up once in newView so that bindView, which runs again each time
     * a view is recycled, can reach them through the tag.
     */
    private static class ViewHolder {
        LinearLayout ll_root;
        ImageView iv_static_map;
        TextView tv_location_name;
        TextView tv_location_address;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_custom_location_message, group, false);

        ViewHolder holder = new ViewHolder();
        holder.ll_root = view.findViewById(R.id.ll_root);
        holder.iv_static_map = view.findViewById(R.id.iv_static_map);
        holder.tv_location_name = view.findViewById(R.id.tv_location_name);
        holder.tv_location_address = view.findViewById(R.id.tv_location_address);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, CustomLocationMessage locationMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // Both branches set a background, so a recycled view never keeps the bubble side of the
        // message it showed before.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        else
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);

        // 5 dp is converted to pixels for the current screen density and applied to all four
        // sides.
        int padding = DensityUtil.dpToPx(5, view.getContext());
        holder.ll_root.setPadding(padding, padding, padding, padding);

        if (GoogleServiceUtil.isAvailable()) {
            // Google takes latitude first: latitude 22.3 and longitude 114.1 give "22.3,114.1",
            // which is used as both the map centre and the marker position.
            String lat_lang = String.format(Locale.getDefault(), "%s,%s", locationMessage.getLatitude(), locationMessage.getLongitude());
            // The scale parameter is folded into the size value, so the URL gets
            // size=240x240&scale=2, a 240 by 240 image at double pixel density.
            String size = String.format(Locale.getDefault(), "%dx%d&scale=2", 240, 240);
            String markers = Html.escapeHtml(String.format(Locale.getDefault(), "color:red|%s", lat_lang));

            // A JVM system property can override the base host; when it is not set, the built-in
            // default is used.
            String googleStaticMapUrl = String.format(Locale.getDefault(),
                    System.getProperty("google_maps_base_url", "https://maps.google.com/") + "maps/api/staticmap?center=%s&zoom=15&size=%s&sensor=false&markers=%s",
                    lat_lang, size, markers);
            showStaticMap(view, holder, googleStaticMapUrl);
        }else {
            // AMap takes longitude first, so the same point becomes "114.1,22.3" and serves as
            // both the location and the marker.
            String longLat = String.format(Locale.getDefault(), "%s,%s", locationMessage.getLongitude(), locationMessage.getLatitude());

            // 香港坐标需先转换
            if (locationMessage.getIsHK().equals("1")) {
                // Only when the HK flag equals exactly "1" are the coordinates passed through
                // CoordinateConverter and the converted pair reformatted, still longitude first.
                CoordinateConverter.CoordinateOffset coordinateOffset = CoordinateConverter.convert(new CoordinateConverter.CoordinateOffset(
                        locationMessage.getLatitude(), locationMessage.getLongitude()));

                longLat = String.format(Locale.getDefault(), "%s,%s", coordinateOffset.longitude, coordinateOffset.latitude);
            }

            // --- 高德
            String amapStaticMapUrl = String.format(Locale.getDefault(),
                    System.getProperty("amap_base_url", "http://restapi.amap.com/") + "v3/staticmap?location=%s&zoom=15&size=240*240&scale=2&markers=large,0xFF0000,:%s&key=%s",
                    longLat, longLat, "YOUR_AMAP_KEY");

            showStaticMap(view, holder, amapStaticMapUrl);
        }

        holder.tv_location_name.setText(locationMessage.getName());
        holder.tv_location_address.setText(locationMessage.getAddress());
    }

    private void showStaticMap(View view, ViewHolder holder, String staticMapUrl) {
        // Uri.decode turns percent-escapes in the built URL back into plain characters before
        // Uri.parse, and the resulting string is what ImageLoader loads into the map view.
        ImageLoader.loadImage(view.getContext(), holder.iv_static_map, Uri.parse(Uri.decode(staticMapUrl)).toString(), false);
    }

    @Override
    public Spannable getContentSummary(CustomLocationMessage data) {
        // 会话列表中显示的消息摘要
        return MessageSummaryUtil.getSummary(data, data.getName());
    }

    @Override
    public void onItemClick(View view, int i, CustomLocationMessage locationMessage, UIMessage uiMessage) {
        // 跳转到地址详情
        EventBus.getDefault().post(new StartLocationDetailEvent((CustomLocationMessage) uiMessage.getContent()));
    }

}
