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

    // travel-account: the rest of the account that the travel sign-in screens read
    public String getToken() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    /** The stored account as JSON: empty, as nobody signs in. */
    public String exportData() {
        return "{}";
    }
}
