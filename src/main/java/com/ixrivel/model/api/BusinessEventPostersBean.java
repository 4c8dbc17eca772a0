/*
 * Holds one page of poster images: a list of ImageListsBean entries, a total count and a last-page
 * flag. Each nested ImageListsBean keeps one image's id, category id, URL, description, and
 * creation and update times. All values are read and written through plain accessors with no
 * checks.
 */
package com.ixrivel.model.api;

import java.util.List;

public class BusinessEventPostersBean {

    private int               total_count;
    /**
     * Defaults to false, so a bean never given a value reads as not being the last page.
     */
    private boolean           last_page;
    private List<ImageListsBean> image_lists;

    public List<ImageListsBean> getImage_lists() {
        return image_lists;
    }

    public int getTotal_count() {
        return total_count;
    }

    public boolean isLast_page() {
        return last_page;
    }

    public void setImage_lists(List<ImageListsBean> image_lists) {
        this.image_lists = image_lists;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Declared static, so an entry can be created without an outer BusinessEventPostersBean
     * instance.
     */
    public static class ImageListsBean {

        private int    id;
        private int    categories_id;
        private String image_url;
        /**
         * Typed as Object, so callers must check its runtime type before use, and it starts null.
         */
        private Object description;
        /**
         * Both timestamps are kept as unparsed strings, so parsing them is left to the callers.
         */
        private String create_time;
        private String update_time;

        public int getCategories_id() {
            return categories_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public Object getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setCategories_id(int categories_id) {
            this.categories_id = categories_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
