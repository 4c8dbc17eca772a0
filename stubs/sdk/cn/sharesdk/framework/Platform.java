/*
 * Stand-in for a ShareSDK sign-in platform (see ShareSDK): no account is ever authorised, and a
 * request for the user's info answers "cancelled", i.e. not signed in.
 */
package cn.sharesdk.framework;

public class Platform {
    /** The action code reported for a user-info request. */
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disabled) {
    }

    /** No platform client app is installed here. */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    /** The user can't sign in with this platform here: the listener hears it was cancelled. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onCancel(this, ACTION_USER_INFOR);
        }
    }
}
