package com.ixrivel.helper.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivel.R;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;

import java.util.ArrayList;

/**
 * Who a to-do is assigned to: its members' names ("Amy, Ben"), their ids joined by commas, and
 * the line shown on the to-do ("For Amy, Ben", or "For everyone" without members).
 */
public class TargetListNameUtil {

    public static String getMemberNames(Context context, ToDoItem toDoItem) {
        ArrayList<String> names = new ArrayList<>();
        if (toDoItem.getMembers() != null) {
            for (TodoListMember member : toDoItem.getMembers()) {
                User user = member.getUser_info();
                if (user != null) {
                    names.add(user.getDisplayNameOrNickName());
                }
            }
        }
        return TextUtils.join(", ", names);
    }

    public static String getMemberIds(ToDoItem toDoItem) {
        ArrayList<String> ids = new ArrayList<>();
        if (toDoItem.getMembers() != null) {
            for (TodoListMember member : toDoItem.getMembers()) {
                if (member.getUser_info() != null) {
                    ids.add(member.getUser_info().getUser_id());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    public static String getTargetListName(Context context, ToDoItem toDoItem) {
        String names = getMemberNames(context, toDoItem);
        return TextUtils.isEmpty(names) ? context.getString(R.string.to_do_for_everyone)
                : context.getString(R.string.to_do_for_members, names);
    }
}
