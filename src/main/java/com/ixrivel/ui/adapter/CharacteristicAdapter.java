/*
 * Binds a list of ValueBean entries into rows that each hold an optional header block and a
 * product card with poster, title, city, prices, score, comment counts and up to three labels. The
 * hasFreeFlag chosen at construction switches every card between a free-event price layout and the
 * regular layout with labels. The header block appears only on the first row when showHeader is
 * set. Its title, content and image come from updateItemsWithHeader, so that call must come before
 * the bind for the header to show data. Taps on a card go through a ForwardClickListener built
 * with this adapter and the row position.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class CharacteristicAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and replaced, not copied, by both update methods; a null list gives zero
     * rows.
     */
    List<ValueBean> items;
    Context context;
    /**
     * Not read by this class's own methods; ForwardClickListener is given the whole adapter
     * instead.
     */
    CharacteristicItemClickListener clickListener;
    boolean hasFreeFlag;//免费活动标志
    boolean showHeader;//是否显示头部
    /**
     * Set only by updateItemsWithHeader; subtitle is used as the header image's source, not as
     * text.
     */
    String headerTitle, headerContent, subtitle;

    public CharacteristicAdapter(Context context, List<ValueBean> items, boolean hasFreeFlag, boolean showHeader,
                                 CharacteristicItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.hasFreeFlag = hasFreeFlag;
        this.showHeader = showHeader;
        this.clickListener = clickListener;

    }

    /**
     * Swaps in the new list and redraws every row; the header fields keep their previous values.
     */
    public void updateItems(List<ValueBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the header can show: null gives 0 rows, an empty
        // list gives 1 row whose card is hidden in onBindViewHolder, and five items give 5 rows.
        return items == null ? 0 : items.size() == 0 ? 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CharacteristicViewHolder itemViewHolder = (CharacteristicViewHolder) viewHolder;

        // The poster is the screen width minus a 30 dp margin, at 16:9; on a 1080 px screen where
        // 30 dp comes to 90 px it is 990 by 556, since 990 * 9 / 16 = 556.875 truncates in integer
        // math.
        int width = DisplayUtils.getScreenWidth(context);
        int marginWidth = DisplayUtils.dpToPx(30);
        int screenWidth = width - marginWidth;
        ViewGroup.LayoutParams layoutParams = itemViewHolder.posterImage.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 9 / 16;
        itemViewHolder.posterImage.setLayoutParams(layoutParams);

        itemViewHolder.headLayout.setBackgroundResource(R.drawable.shardow_main);
        itemViewHolder.rootLayout.setBackgroundResource(R.drawable.shardow_main);

        // Only the first row carries the header; every other bind sets it GONE because a recycled
        // row may still show the header from position 0.
        if (showHeader && position == 0) {
            // The header image spans the full screen width with no margin, so 1080 px wide gives
            // 1080 * 9 / 16 = 607 px high.
            int width1 = DisplayUtils.getScreenWidth(context);

            ViewGroup.LayoutParams layoutParams1 = itemViewHolder.headImage.getLayoutParams();
            layoutParams1.width = width1;
            layoutParams1.height = width1 * 9 / 16;
            itemViewHolder.headImage.setLayoutParams(layoutParams1);
            itemViewHolder.headFrame.setVisibility(View.VISIBLE);

            ImageLoader.loadImageWithMode(itemViewHolder.headImage, subtitle, 4);
            itemViewHolder.headTitleText.setText(headerTitle);
            itemViewHolder.headContentText.setText(headerContent);

        } else {
            itemViewHolder.headFrame.setVisibility(View.GONE);
        }

        // The header shares row 0 with the first item instead of shifting positions, so position
        // maps straight to items.get(position); for an empty list the placeholder row's card is
        // made INVISIBLE and items.get is never reached.
        if (items.size() > 0) {
            itemViewHolder.rootLayout.setVisibility(View.VISIBLE);
            ValueBean itemBean = items.get(position);

            itemViewHolder.cityNameText.setText(itemBean.getCity_name());

            ImageLoader.loadImageWithMode(itemViewHolder.posterImage, itemBean.getPoster_url(), 4);

            ViewGroup.LayoutParams layoutParams2 = itemViewHolder.titleText.getLayoutParams();
            layoutParams2.width = screenWidth;
            itemViewHolder.titleText.setLayoutParams(layoutParams2);
            itemViewHolder.titleText.setText(itemBean.getTitle());

            // In free mode the description block is hidden and true_amount must parse as a float,
            // or Float.parseFloat throws; a value such as "0" or "0.00" shows the free tag and
            // blanks the three price texts.
            if (hasFreeFlag) {
                itemViewHolder.descLayout.setVisibility(View.GONE);
                if ((float) 0.0 == Float.parseFloat(itemBean.getTrue_amount())) {
                    itemViewHolder.priceFeeText.setVisibility(View.VISIBLE);
                    itemViewHolder.priceText.setText("");
                    itemViewHolder.webPriceText.setText("");
                    itemViewHolder.numsText.setText("");
                } else {
                    itemViewHolder.priceFeeText.setVisibility(View.GONE);
                    itemViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.black));
                    // Both the price and the struck web price take the symbol of true_currency,
                    // while the regular branch uses currency.
                    itemViewHolder.priceText.setText(PriceFormatter.getCurrencySymbol(itemBean.getTrue_currency()) + itemBean.getTrue_amount());

                    itemViewHolder.webPriceText.setText(PriceFormatter.getCurrencySymbol(itemBean.getTrue_currency()) + itemBean.getWeb_price());
                    itemViewHolder.numsText.setText(itemBean.getAdvance_booking());
                }
            } else {
                itemViewHolder.descLayout.setVisibility(View.VISIBLE);

                itemViewHolder.numsText.setText(itemBean.getAdvance_booking());
                itemViewHolder.priceText.setText(PriceFormatter.getCurrencySymbol(itemBean.getCurrency()) + itemBean.getSale_price());
                itemViewHolder.webPriceText.setText(PriceFormatter.getCurrencySymbol(itemBean.getCurrency()) + itemBean.getWeb_price());

                // Labels arrive as one semicolon-separated string: "a;b" shows two and hides the
                // third, "a;b;c;d" shows the first three, and a null string makes all three
                // INVISIBLE so their space is kept.
                String labelString = itemBean.getLabel();
                if (labelString != null) {
                    String[] str = labelString.split(";");
                    if (str.length == 1) {
                        itemViewHolder.label1Text.setText(str[0]);
                        itemViewHolder.label1Text.setVisibility(View.VISIBLE);
                        itemViewHolder.label2Text.setVisibility(View.GONE);
                        itemViewHolder.label3Text.setVisibility(View.GONE);
                    } else if (str.length == 2) {
                        itemViewHolder.label1Text.setText(str[0]);
                        itemViewHolder.label2Text.setText(str[1]);
                        itemViewHolder.label1Text.setVisibility(View.VISIBLE);
                        itemViewHolder.label2Text.setVisibility(View.VISIBLE);
                        itemViewHolder.label3Text.setVisibility(View.GONE);
                    } else if (str.length >= 3) {
                        itemViewHolder.label1Text.setText(str[0]);
                        itemViewHolder.label2Text.setText(str[1]);
                        itemViewHolder.label3Text.setText(str[2]);
                        itemViewHolder.label1Text.setVisibility(View.VISIBLE);
                        itemViewHolder.label2Text.setVisibility(View.VISIBLE);
                        itemViewHolder.label3Text.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.label1Text.setVisibility(View.INVISIBLE);
                    itemViewHolder.label2Text.setVisibility(View.INVISIBLE);
                    itemViewHolder.label3Text.setVisibility(View.INVISIBLE);
                }

            }
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has
            // to be switched back on after it, not before.
            itemViewHolder.webPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemViewHolder.webPriceText.getPaint().setAntiAlias(true);
            itemViewHolder.scoreText.setText(itemBean.getScore());
            // A missing comment count is shown as "0"; base_num is passed to its format unchanged.
            String commentCount = itemBean.getComment_count();
            if (commentCount == null)
                commentCount = "0";

            itemViewHolder.soleText.setText(String.format(Locale.getDefault(), context.getString(R.string.travel_comment_basenum), commentCount));
            itemViewHolder.soleTextSecond.setText(String.format(Locale.getDefault(), context.getString(R.string.travel_comment_basenum1), itemBean.getBase_num()));
            // The listener captures the position at bind time, so it depends on rows being rebound
            // after list changes, as both update methods trigger through notifyDataSetChanged.
            itemViewHolder.rootLayout.setOnClickListener(new ForwardClickListener(this, position));
        } else {
            itemViewHolder.rootLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout containing both the header block and the card; the
        // header is shown or hidden per bind.
        View itemView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_characteristic, viewGroup, false);
        return new CharacteristicViewHolder(itemView);
    }

    /**
     * Callback for a card tap, given the row position.
     */
    public interface CharacteristicItemClickListener {
        void onClick(int position);
    }

    /**
     * Caches every view of item_characteristic once per inflated row so binds avoid repeated
     * findViewById lookups.
     */
    class CharacteristicViewHolder extends RecyclerView.ViewHolder {

        FrameLayout headFrame;
        TextView priceFeeText, headTitleText, headContentText;
        LinearLayout headLayout, rootLayout;
        ImageView headImage;

        ImageView posterImage;
        TextView titleText, priceText, webPriceText, scoreText, soleText, soleTextSecond, cityNameText,
                label1Text, label2Text, label3Text, numsText;

        LinearLayout descLayout;

        public CharacteristicViewHolder(View view) {
            super(view);
            headFrame = (FrameLayout) view.findViewById(R.id.fl_head);
            priceFeeText = (TextView) view.findViewById(R.id.tv_price_fee);
            headTitleText = (TextView) view.findViewById(R.id.tv_head_title);
            headLayout = (LinearLayout) view.findViewById(R.id.ll_head);
            rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
            headContentText = (TextView) view.findViewById(R.id.tv_head_cont);
            headImage = (ImageView) view.findViewById(R.id.iv_head);

            descLayout = (LinearLayout) view.findViewById(R.id.ll_desc);

            posterImage = (ImageView) view.findViewById(R.id.imageView);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            numsText = (TextView) view.findViewById(R.id.tv_nums);
            webPriceText = (TextView) view.findViewById(R.id.tv_price_web);
            soleText = (TextView) view.findViewById(R.id.tv_sole);
            scoreText = (TextView) view.findViewById(R.id.tv_score);
            label1Text = (TextView) view.findViewById(R.id.tv_label1);
            label2Text = (TextView) view.findViewById(R.id.tv_label2);
            label3Text = (TextView) view.findViewById(R.id.tv_label3);

            cityNameText = (TextView) view.findViewById(R.id.tv_city_name);
            soleTextSecond = (TextView) view.findViewById(R.id.tv_sole_1);
        }
    }

    /**
     * Replaces the list and the header's title, image source (subtitle) and content together, then
     * redraws; showHeader itself stays fixed from construction.
     */
    public void updateItemsWithHeader(List<ValueBean> items, String title, String subtitle, String headerContent) {
        this.items = items;
        this.headerTitle = title;
        this.subtitle = subtitle;
        this.headerContent = headerContent;
        notifyDataSetChanged();
    }
}
