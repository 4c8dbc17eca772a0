/* Stand-in for ShareSDK's Facebook sign-in platform (see cn.sharesdk.framework.ShareSDK). */
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
