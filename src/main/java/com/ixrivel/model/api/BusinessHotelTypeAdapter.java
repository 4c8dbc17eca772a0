/*
 * Lists hotel room types in a RecyclerView, showing each type's name, price and chosen count. The
 * user can expand a row's details and change its count. Each row's state lives on its
 * HotelNearbyBean.TypeListBean: isOpenIcon shows the icon lists and the more toggle, isOpenKnow
 * shows the booking notice, and number holds the count. Clicks flip or change those fields and
 * then call notifyDataSetChanged, so onBindViewHolder redraws every row from the beans. Count
 * changes also pass the sale price, plain or with a leading minus, to OnItemClickListener.
 */
package com.ixrivel.model.api;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.ui.adapter.IconListAdapter;
import com.ixrivel.utils.PriceFormatter;

import java.util.List;

public class BusinessHotelTypeAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps this list itself and writes isOpenIcon, isOpenKnow and number into its
     * beans. Because the state stays on the beans, it survives view recycling and is also visible
     * to whoever owns the list.
     */
    private List<HotelNearbyBean.TypeListBean> date;

    /**
     * The listener may be given here or later through setOnItemClickListener. It must be non-null
     * before any add or reduce button is tapped, or that tap throws a NullPointerException.
     */
    public BusinessHotelTypeAdapter(Context context, List<HotelNearbyBean.TypeListBean> date, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.date = date;
        this.onItemClickListener = onItemClickListener;
    }

    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.item_hotel_type_selete, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        final HotelNearbyBean.TypeListBean itemBean = date.get(position);
        myHolder.tv_name.setText(itemBean.getRoom_name());
        // The currency symbol is joined to the sale price string as-is; for example, a symbol "$"
        // and a price "120" show "$120".
        myHolder.tv_price.setText(PriceFormatter.getCurrencySymbol(itemBean.getCurrency()) + itemBean.getSale_price());
        // Concatenating with "" turns the int into text. Passing the int straight to setText would
        // make TextView treat it as a string resource id.
        myHolder.tv_num.setText("" + itemBean.number);

        // isOpenIcon gates the whole details block. isOpenKnow only matters while that block is
        // open, and it keeps its value while closed, so reopening a row restores its earlier
        // notice state.
        if (!itemBean.isOpenIcon) {
            myHolder.rv_short.setVisibility(View.GONE);
            myHolder.rv_long.setVisibility(View.GONE);
            myHolder.wv_book_know.setVisibility(View.GONE);
            myHolder.fl_more.setVisibility(View.GONE);
        } else {
            myHolder.rv_short.setVisibility(View.VISIBLE);
            myHolder.rv_long.setVisibility(View.VISIBLE);
            myHolder.fl_more.setVisibility(View.VISIBLE);
            if (!itemBean.isOpenKnow) {
                myHolder.tv_open_more.setText("更多房型設施");
                myHolder.iv_more.setImageResource(R.drawable.type_message_open);
                myHolder.wv_book_know.setVisibility(View.GONE);
            } else {
                myHolder.tv_open_more.setText("收起");
                myHolder.iv_more.setImageResource(R.drawable.type_message_close);
                myHolder.wv_book_know.setVisibility(View.VISIBLE);

            }

        }


        // New icon adapters are created on every bind. When getIcon_info() is null, the adapter is
        // given null instead of a list.
        IconListAdapter shortAdapter;
        if (itemBean.getIcon_info() != null) {
            shortAdapter = new IconListAdapter(mContext, itemBean.getIcon_info().getShortX());

        } else {
            shortAdapter = new IconListAdapter(mContext, null);
        }
        myHolder.rv_short.setLayoutManager(new GridLayoutManager(mContext, 3));//3列显示
        myHolder.rv_short.setAdapter(shortAdapter);//加载列表

        IconListAdapter longAdapter;
        if (itemBean.getIcon_info() != null) {
            longAdapter = new IconListAdapter(mContext, itemBean.getIcon_info().getLongX());

        } else {
            longAdapter = new IconListAdapter(mContext, null);

        }
        // The long icon list uses a single vertical column, unlike the three-column grid above.
        myHolder.rv_long.setLayoutManager(new LinearLayoutManager(mContext));
        myHolder.rv_long.setAdapter(longAdapter);//加载列表


        // Each %% in the format string yields a literal percent sign. Replacing "font-size" and
        // "line-height" with a space breaks those inline declarations, so style="font-size:20px"
        // becomes style=" :20px" and the body's 13px and 150% apply. Bare <p> tags become spaces
        // and </p> becomes <br>, while a <p> with attributes stays unchanged. A null notice gives
        // an empty body, and the img rule keeps images within the WebView's width.
        String s = String.format("<style>img{max-width: 100%%; width:auto; height: auto;}</style> " +
                "<body style='font-size:13px; line-height:150%%;'>%s</body>", (itemBean.getBook_notice() == null ? "" : itemBean.getBook_notice()).replace("line-height", " ").replace("font-size", " ").replace("<p>", " ").replace("</p>", "<br>"));
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the notice do not resolve.
        myHolder.wv_book_know.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);


        // Tapping a row's header flips its details flag. notifyDataSetChanged then rebinds every
        // row, not just this one.
        myHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemBean.isOpenIcon) {
                    itemBean.isOpenIcon = false;
                } else {
                    itemBean.isOpenIcon = true;
                }
                notifyDataSetChanged();

            }
        });

        myHolder.fl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemBean.isOpenKnow) {
                    itemBean.isOpenKnow = false;
                } else {
                    itemBean.isOpenKnow = true;
                }
                notifyDataSetChanged();

            }
        });
        myHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit on the count. Each tap sends the positive sale price
                // string, for example "120", to the listener.
                itemBean.number = itemBean.number + 1;
                onItemClickListener.onClickAddOrReduce(itemBean.getSale_price());
                notifyDataSetChanged();
            }
        });
        myHolder.tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the count from going below zero. The listener is told only about
                // real decreases, receiving the price with a leading minus, for example "-120".
                if (itemBean.number > 0) {
                    itemBean.number = itemBean.number - 1;
                    onItemClickListener.onClickAddOrReduce("-" + itemBean.getSale_price());
                    notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return date != null ? date.size() : 0;
    }

    /**
     * Looks up every child view once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_short;
        RecyclerView rv_long;
        TextView tv_add;
        TextView tv_reduce;
        TextView tv_open_more;
        TextView tv_num;
        TextView tv_price;
        TextView tv_name;
        LinearLayout ll_detail;
        WebView wv_book_know;
        FrameLayout fl_more;
        ImageView iv_more;

        public MyHolder(View itemView) {
            super(itemView);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            fl_more = itemView.findViewById(R.id.fl_more);
            wv_book_know = itemView.findViewById(R.id.wv_book_know);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_reduce = itemView.findViewById(R.id.tv_reduce);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_price = itemView.findViewById(R.id.tv_price);
            rv_short = itemView.findViewById(R.id.rv_short);
            iv_more = itemView.findViewById(R.id.iv_more);
            rv_long = itemView.findViewById(R.id.rv_long);
            tv_open_more = itemView.findViewById(R.id.tv_open_more);
        }
    }

    OnItemClickListener onItemClickListener;

    /**
     * Replaces any listener given to the constructor.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The argument is the sale price string, with a leading "-" when the count went down.
         */
        void onClickAddOrReduce(String addOrRedurce);
    }

}
