/* RongCloud IM stand-in (imlib): who opens a customer-service conversation. */
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private String referrer;
    private String name;
    private String nickName;

    public String getReferrer() {
        return referrer;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder referrer(String referrer) {
            info.referrer = referrer;
            return this;
        }

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
