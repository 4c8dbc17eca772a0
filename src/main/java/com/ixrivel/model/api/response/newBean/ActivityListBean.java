/*
 * Wraps a list of activities, each held in the nested ActivitiesListBean as an id, title and
 * poster URL. The outer list is null until it is set. The nested type has getters only, so its
 * fields are filled from outside the class, for example by reflection.
 */
package com.ixrivel.model.api.response.newBean;

import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;

public class ActivityListBean implements Serializable {

    private List<ActivitiesListBean> activities_list;

    public List<ActivitiesListBean> getActivities_list() {
        return activities_list;
    }

    public void setActivities_list(List<ActivitiesListBean> activities_list) {
        this.activities_list = activities_list;
    }

    public static class ActivitiesListBean implements Serializable {
        private String id;
        private String title;
        private String poster_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPoster_url() {
            return poster_url;
        }
    }

}
