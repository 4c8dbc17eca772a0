/*
 * Binds a list of nearby hotels to cards, each holding its own nested room-type list. Every bind
 * builds a fresh room-type adapter, whose add-or-reduce events pass through
 * HotelTypeClickForwarder to this adapter's listener. Each bind also attaches new click handlers.
 * The expand handler flips the hotel's isOpen flag, closes every other hotel and zeroes its room
 * counts, then rebinds all rows and sends the listener an empty message. The header image and the
 * details strip both open the hotel detail dialog. The beans list and listener are shared with
 * those handlers through package-private fields.
 */
package com.ixrivel.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.BusinessHotelTypeAdapter;
import com.ixrivel.model.api.HotelNearbyBean;
import com.ixrivel.utils.ImageLoader;

import java.util.List;

public class HotelNearbyAdapter extends RecyclerView.Adapter {

    BaseActivity context;
    /**
     * Read directly by the click handlers, which index it by the bound position; a null list shows
     * no cards.
     */
    List<HotelNearbyBean> beans;
    /**
     * Called directly by HotelTypeClickForwarder and HotelExpandClickListener rather than through
     * this adapter.
     */
    OnAddOrReduceListener listener;

    public HotelNearbyAdapter(BaseActivity context, List<HotelNearbyBean> beans, OnAddOrReduceListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HotelViewHolder h = (HotelViewHolder) holder;

        final HotelNearbyBean bean = beans.get(position);

        // 酒店名称
        h.name.setText(bean.getTitle());

        //里程距离
        h.downText.setText(context.getString(R.string.travel_event_distance) + " " + bean.getDistance());

        // 图片
        String[] ss = bean.getPoster_url().split(";");
        // A poster_url made only of separators splits into zero pieces, so neither image nor count
        // is set. Otherwise, for a.jpg;b.jpg, the first image loads and the count shows 2.
        if (ss.length > 0) {
            ImageLoader.loadImageWithMode(h.head, ss[0], 4);
            h.num.setText(ss.length + "");
        }

        final List<HotelNearbyBean.TypeListBean> typeBean = bean.getType_list();
        // A new room-type adapter is made on every bind, so a reused holder shows this hotel's
        // room types rather than the previous one's.
        BusinessHotelTypeAdapter hotelTypeAdapter = new BusinessHotelTypeAdapter(
                context,
                typeBean,
                new HotelTypeClickForwarder(this));//关于酒店的房型列表相关操作
        h.typeList.setLayoutManager(new LinearLayoutManager(context));
        h.typeList.setAdapter(hotelTypeAdapter);

        // 酒店房型是否存在
        if (typeBean == null || typeBean.size() == 0) {
            // Null and empty room-type lists both show the no-rooms text.
            h.noHotelText.setVisibility(View.VISIBLE);
        } else {
            h.noHotelText.setVisibility(View.GONE);
        }

        // 是否打开下拉菜单
        if (bean.isOpen) {
            // isOpen alone decides the toggle label, the icon and whether the room-type panel is
            // shown, so the expand handler only needs to change the flag and rebind.
            h.openText.setText(context.getString(R.string.travel_retract));
            h.openIcon.setImageResource(R.drawable.hotel_up_icon);
            h.root.setVisibility(View.VISIBLE);
        } else {
            h.openText.setText(context.getString(R.string.travel_selete_room_type));
            h.openIcon.setImageResource(R.drawable.hotel_down_icon);
            h.root.setVisibility(View.GONE);
        }

        // 展开下拉
        h.selectLayout.setOnClickListener(
                new HotelExpandClickListener(this, bean, position)
        );

        // 酒店详情
        h.downLayout.setOnClickListener(
                new HotelNearbyDetailClickListener(this, bean)
        );

        // 头图
        h.head.setOnClickListener(
                new HotelCardClickListener(this, bean)
        );
    }

    /**
     * Every row uses one layout, so viewType is ignored; inflating with the parent but without
     * attaching lets the RecyclerView add the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());
        return new HotelViewHolder(mInflater.inflate(R.layout.item_business_hotel_selete, parent, false));
    }

    /**
     * Receives room-type add-or-reduce messages from nested adapters, and an empty message after
     * each expand toggle.
     */
    public interface OnAddOrReduceListener {
        void onClickAddOrReduce(String msg);
    }

    class HotelViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView head;
        TextView name;
        TextView desc;
        TextView num;
        RecyclerView typeList;

        TextView openText;
        ImageView openIcon;
        LinearLayout selectLayout;
        LinearLayout downLayout;
        TextView downText;
        TextView noHotelText;

        public HotelViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            head = (ImageView) itemView.findViewById(R.id.iv_head);

            typeList = (RecyclerView) itemView.findViewById(R.id.rv_hotel_type);
            openText = (TextView) itemView.findViewById(R.id.tv_is_open);

            downLayout = (LinearLayout) itemView.findViewById(R.id.ll_down);

            selectLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_selete_type);

            openIcon = (ImageView) itemView.findViewById(R.id.iv_is_open);

            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            downText = (TextView) itemView.findViewById(R.id.tv_down);

            num = (TextView) itemView.findViewById(R.id.tv_num);

            noHotelText = (TextView) itemView.findViewById(R.id.tv_no_hotel_list);
        }
    }
}
