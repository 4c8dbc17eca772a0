/* RongCloud IM stand-in (imkit): voice playback. This stand-in has no voice messages, so nothing ever plays. */
package io.rong.imkit.manager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
