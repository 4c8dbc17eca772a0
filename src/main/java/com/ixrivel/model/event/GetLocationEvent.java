/*
 * Carries a picked location's name, address, latitude and longitude in public fields, all null
 * until assigned.
 */
package com.ixrivel.model.event;

/**
 * 地图返回的经纬度和地址
 */

public class GetLocationEvent {

    public String select_location_name;
    public String select_location_address;
    public Double select_location_latitude;
    public Double select_location_longitude;

    public GetLocationEvent() {

    }

}
