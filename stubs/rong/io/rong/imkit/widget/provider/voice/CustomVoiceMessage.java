/* RongCloud IM stand-in (imkit, the app's fork): a voice message as its JSON reads; only its duration is used. */
package io.rong.imkit.widget.provider.voice;

public class CustomVoiceMessage {
    private String content;
    private int duration;

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
