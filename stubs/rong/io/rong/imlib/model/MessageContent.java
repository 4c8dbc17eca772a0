/* RongCloud IM stand-in (imlib): the body of a message; subclasses encode to and decode from JSON bytes. */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    /** Words the message search matches; none unless the type says. */
    public java.util.List<String> getSearchableWord() {
        return null;
    }
}
