/*
 * Holds a list of day entries that starts as an empty ArrayList, so it is not null unless the
 * public field is reassigned.
 */
package com.ixrivel.model.api;

import java.util.ArrayList;
import java.util.List;

public class SeleteDateBean {
    public List<SeleteDayMessageBean> days = new ArrayList<>();
}
