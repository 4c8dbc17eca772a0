/* Stand-in for ShareSDK's stored platform account (see ShareSDK): empty, as nobody signs in. */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userIcon;
    private String userName;

    void clear() {
        userId = null;
        userIcon = null;
        userName = null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
