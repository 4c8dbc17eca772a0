/*
 * Binds value beans to cards, sizing each card's image from the screen width and choosing one of
 * two price displays. With useTrueAmount true, a card shows the true-amount prices, or only the
 * priceFee view when that amount reads as zero. With it false, the card shows sale and web prices
 * plus up to three labels split from the label string. Both modes share the struck-through web
 * price, the score, the two comment-count texts and a root click handler built with the bound
 * position.
 */
package com.ixrivel.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class LateralSlidingAdapter extends RecyclerView.Adapter {

    Activity activity;
    List<ValueBean> beans;
    OnSlidingClickListener listener;
    /**
     * Defaults to true, so the three-argument constructor selects the true-amount display.
     */
    boolean useTrueAmount = true;

    public LateralSlidingAdapter(Activity activity, List<ValueBean> beans, OnSlidingClickListener listener) {
        this.activity = activity;
        this.beans = beans;
        this.listener = listener;
    }

    // useTrueAmount为false时显示销售价和标签，不使用true_amount
    public LateralSlidingAdapter(Activity activity, List<ValueBean> beans, boolean useTrueAmount, OnSlidingClickListener listener) {
        this.activity = activity;
        this.beans = beans;
        this.useTrueAmount = useTrueAmount;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SlidingViewHolder hd = (SlidingViewHolder) holder;

        // 动态设置CARD  View 大小, 不固定死
        android.view.ViewGroup.LayoutParams layoutParams = hd.image.getLayoutParams();
        // cardHeight holds the card width: the screen width less 55dp. The image height is 9/18 of
        // that by integer division; e.g. with 1080 px and 165 px for 55dp, the card is 915 wide
        // and 457 high.
        int cardHeight = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(55);
        layoutParams.width = cardHeight;
        layoutParams.height = cardHeight * 9 / 18;
        hd.image.setLayoutParams(layoutParams);

        // 增加阴影
        hd.root.setBackgroundResource(R.drawable.shardow_main);

        ValueBean bean = beans.get(position);

        // 城市名称的显示
        hd.cityName.setText(bean.getCity_name());

        // 图片
        ImageLoader.loadImageWithMode(hd.image, bean.getPoster_url(), 4);

        // 标题宽度与图片一致
        android.view.ViewGroup.LayoutParams layoutParams1 = hd.title.getLayoutParams();
        layoutParams1.width = cardHeight;
        hd.title.setLayoutParams(layoutParams1);
        hd.title.setText(bean.getTitle());

        //true_amount为0时显示priceFee并清空价格；否则显示价格
        if (useTrueAmount) {
            // The description row carries the labels, which belong only to the sale-price mode, so
            // it is hidden here.
            hd.descLayout.setVisibility(View.GONE);
            // true_amount that is null or not numeric text is treated like zero.
            // "0", "0.00" and "-0" all count as zero.
            boolean noPrice;
            try {
                noPrice = 0f == Float.parseFloat(bean.getTrue_amount());
            } catch (RuntimeException e) {
                noPrice = true;
            }
            if(noPrice){
                // All three texts are cleared because holders are reused and may still show a
                // previous card's prices.
                hd.priceFee.setVisibility(View.VISIBLE);
                //没有价格
                hd.price.setText("");
                hd.priceWeb.setText("");
                hd.nums.setText("");
            } else {
                hd.priceFee.setVisibility(View.GONE);
                // Both prices take the true_currency symbol, and nums gets the advance-booking
                // text.
                hd.price.setText(PriceFormatter.getCurrencySymbol(bean.getTrue_currency()) + bean.getTrue_amount());
                hd.priceWeb.setText(PriceFormatter.getCurrencySymbol(bean.getTrue_currency()) + bean.getWeb_price());
                hd.nums.setText(bean.getAdvance_booking());
            }
        } else {
            // This mode also fills nums, but its prices use currency instead of true_currency.
            hd.nums.setText(bean.getAdvance_booking());
            hd.descLayout.setVisibility(View.VISIBLE);
            // 销售价与web价
            hd.price.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency()) +
                    bean.getSale_price());
            hd.priceWeb.setText(PriceFormatter.getCurrencySymbol(bean.getCurrency()) +
                    bean.getWeb_price());
            String label = bean.getLabel();
            // A null label hides the three labels with INVISIBLE, which keeps their space, while a
            // split with no pieces uses GONE.
            if (label != null) {
                String[] ss = label.split(";");
                // Pieces beyond the third are dropped; e.g. a;b;c;d shows a, b and c. An empty
                // label splits into one empty piece, so label1 is shown with no text.
                if (ss.length == 1) {
                    hd.label1.setText(ss[0]);
                    hd.label1.setVisibility(View.VISIBLE);
                    hd.label2.setVisibility(View.GONE);
                    hd.label3.setVisibility(View.GONE);
                } else if (ss.length == 2) {
                    hd.label1.setText(ss[0]);
                    hd.label2.setText(ss[1]);

                    hd.label1.setVisibility(View.VISIBLE);
                    hd.label2.setVisibility(View.VISIBLE);
                    hd.label3.setVisibility(View.GONE);
                } else if (ss.length >= 3) {
                    hd.label1.setText(ss[0]);
                    hd.label2.setText(ss[1]);
                    hd.label3.setText(ss[2]);

                    hd.label1.setVisibility(View.VISIBLE);
                    hd.label2.setVisibility(View.VISIBLE);
                    hd.label3.setVisibility(View.VISIBLE);
                } else {
                    // Reached only when the label is made of separators alone, since split drops
                    // trailing empty strings.
                    hd.label1.setVisibility(View.GONE);
                    hd.label2.setVisibility(View.GONE);
                    hd.label3.setVisibility(View.GONE);
                }

            } else {
                hd.label1.setVisibility(View.INVISIBLE);
                hd.label2.setVisibility(View.INVISIBLE);
                hd.label3.setVisibility(View.INVISIBLE);
            }
        }

        // 添加删除线
        hd.priceWeb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 去除划线时文字边角不平滑
        hd.priceWeb.getPaint().setAntiAlias(true);

        // 评分
        hd.score.setText(bean.getScore());

        String comment = bean.getComment_count();
        // A missing comment count is shown as 0 in the formatted text.
        if (comment == null) comment = "0";

        // Both counts are filled into string-resource formats using the default locale; base_num
        // is passed as it comes.
        hd.sole.setText(String.format(Locale.getDefault(), activity.getString(R.string.travel_comment_basenum), comment));

        hd.sole1.setText(String.format(Locale.getDefault(), activity.getString(R.string.travel_comment_basenum1), bean.getBase_num()));

        // The position is fixed at bind time; the click goes to the whole card root.
        hd.root.setOnClickListener(new LateralSlidingClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(activity.getApplicationContext());
        return new SlidingViewHolder(mInflater.inflate(R.layout.item_lateral_sliding, parent, false));
    }

    /**
     * Receives the bound position of a tapped card.
     */
    public interface OnSlidingClickListener {
        void onClick(int position);
    }

    /**
     * Caches the card's views once per inflated layout so each bind only sets values.
     */
    class SlidingViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        LinearLayout descLayout;
        ImageView image;
        TextView title;
        TextView price;
        TextView nums;
        TextView priceWeb;
        TextView sole;
        TextView score;
        TextView label1;
        TextView label2;
        TextView label3;
        TextView cityName;
        TextView sole1;
        TextView priceFee;

        public SlidingViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            descLayout = (LinearLayout) itemView.findViewById(R.id.ll_desc);
            image = (ImageView) itemView.findViewById(R.id.iv_explore_balance);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            nums = (TextView) itemView.findViewById(R.id.tv_nums);
            priceWeb = (TextView) itemView.findViewById(R.id.tv_price_web);
            sole = (TextView) itemView.findViewById(R.id.tv_sole);
            score = (TextView) itemView.findViewById(R.id.tv_score);
            label1 = (TextView) itemView.findViewById(R.id.tv_label1);
            label2 = (TextView) itemView.findViewById(R.id.tv_label2);
            label3 = (TextView) itemView.findViewById(R.id.tv_label3);
            cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
            sole1 = (TextView) itemView.findViewById(R.id.tv_sole_1);
            priceFee = (TextView) itemView.findViewById(R.id.tv_price_fee);
        }
    }
}
