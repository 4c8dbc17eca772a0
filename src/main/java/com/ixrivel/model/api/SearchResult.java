/*
 * Holds one page of search results as a list of ValueBean, alongside three SearchSortBean lists
 * named city_list, select_type and sort.
 */
package com.ixrivel.model.api;

import java.util.List;

public class SearchResult {

    /**
     * last_page and total_count are stored as given; nothing here derives one from the other or
     * from the size of activities_list.
     */
    private boolean last_page;
    private int total_count;
    private List<ValueBean> activities_list;//搜索结果
    /**
     * All three of these lists share SearchSortBean, so each entry carries every SearchSortBean
     * field whether or not that list uses it.
     */
    private List<SearchSortBean> city_list;
    private List<SearchSortBean> select_type;
    private List<SearchSortBean> sort;

    public List<ValueBean> getActivities_list() {
        return activities_list;
    }

    public List<SearchSortBean> getCity_list() {
        return city_list;
    }

    public List<SearchSortBean> getSelect_type() {
        return select_type;
    }

    public List<SearchSortBean> getSort() {
        return sort;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public void setActivities_list(List<ValueBean> activities_list) {
        this.activities_list = activities_list;
    }

    public void setCity_list(List<SearchSortBean> city_list) {
        this.city_list = city_list;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setSelect_type(List<SearchSortBean> select_type) {
        this.select_type = select_type;
    }

    public void setSort(List<SearchSortBean> sort) {
        this.sort = sort;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }


}
