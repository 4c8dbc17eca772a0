package com.ixrivel.model.api.response.newBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBean implements Serializable {

    private ArrayList<Object> activities_list;

    public ArrayList<Object> getActivities_list() {
        return activities_list;
    }

    public void setActivities_list(ArrayList<Object> activities_list) {
        this.activities_list = activities_list;
    }

    public static class ActivitiesListBean implements Serializable {
    }

}
