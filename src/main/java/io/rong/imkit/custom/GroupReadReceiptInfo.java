/*
 * Plain mutable pair of a group id and its member count, which RongIMConfig stores as JSON.
 */
package io.rong.imkit.custom;

public class GroupReadReceiptInfo {
    /**
     * Gson uses these field names as JSON keys, so renaming them orphans stored data.
     */
    private String group_id;
    private int member_count;

    public GroupReadReceiptInfo(String group_id, int member_count) {
        this.group_id = group_id;
        this.member_count = member_count;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

}
