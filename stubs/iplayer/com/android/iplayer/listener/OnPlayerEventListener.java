/* Stand-in for iPlayer's player event listener: state changes and the video's size. */
package com.android.iplayer.listener;

import com.android.iplayer.model.PlayerState;

public interface OnPlayerEventListener {
    void onPlayerState(PlayerState state, String message);

    default void onVideoSizeChanged(int width, int height) {
    }
}
