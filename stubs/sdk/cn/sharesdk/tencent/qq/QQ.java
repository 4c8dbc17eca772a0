/* Stand-in for ShareSDK's QQ sign-in platform (see cn.sharesdk.framework.ShareSDK). */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
