package com.ixrivel.ui.adapter;

import android.view.View;

import com.ixrivel.model.api.HotelNearbyBean;

import java.util.List;

/**
 * Toggles a hotel's room-type panel. Only one hotel stays open: every other hotel is closed and
 * its room counts are reset to 0. Closing a hotel also resets its own counts.
 */
class HotelExpandClickListener implements View.OnClickListener {
    final HotelNearbyAdapter owner;
    final HotelNearbyBean bean;
    final int position;

    HotelExpandClickListener(HotelNearbyAdapter owner, HotelNearbyBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (bean.isOpen) {
            bean.isOpen = false;
            // This reads the bean at the bound position, which is this bean as long as the list is
            // unchanged. A bean whose getType_list is null has no counts to reset.
            List<HotelNearbyBean.TypeListBean> typeList = owner.beans.get(this.position).getType_list();
            for (int i = 0; typeList != null && i < typeList.size(); i++) {
                typeList.get(i).number = 0;
            }
        } else {
            bean.isOpen = true;
        }
        for (int i = 0; i < owner.beans.size(); i++) {
            if (this.position != i) {
                owner.beans.get(i).isOpen = false;
                if (owner.beans.get(i).getType_list() == null) continue;
                for (int j = 0; j < owner.beans.get(i).getType_list().size(); j++) {
                    owner.beans.get(i).getType_list().get(j).number = 0;
                }
            }
        }
        // The whole list is refreshed because other rows may have closed as well.
        owner.notifyDataSetChanged();
        owner.listener.onClickAddOrReduce("");
    }
}
