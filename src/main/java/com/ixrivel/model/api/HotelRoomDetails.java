/*
 * Pairs a list of room-type strings with a list of TypeListBean price entries; both are null until
 * set.
 */
package com.ixrivel.model.api;

import java.util.List;

public class HotelRoomDetails {
    //详情
    private List<String> room_type_list;
    //价格
    private List<TypeListBean> type_list;

    public List<String> getRoom_type_list() {
        return room_type_list;
    }

    /**
     * The unqualified TypeListBean is the same-package type, not HotelNearbyBean.TypeListBean,
     * which would need qualifying or an import.
     */
    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setRoom_type_list(List<String> room_type_list) {
        this.room_type_list = room_type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }
}
