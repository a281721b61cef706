/* Stand-in for ExoPlayer 2's Player: the constants and listener the app uses. */
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void release();

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }
    }
}
