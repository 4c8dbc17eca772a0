/*
 * Empty response bean with no fields, so its instances carry no data.
 */
package com.ixrivel.model.api.response.newBean;

public class SearchCityBean {
}
