<<<<<<< HEAD
/* Stand-in for iPlayer's player event listener: state changes and the video's size. */
=======
/** Stand-in for iPlayer's OnPlayerEventListener: told of each state change of a player. */
>>>>>>> main
package com.android.iplayer.listener;

import com.android.iplayer.model.PlayerState;

public interface OnPlayerEventListener {
    void onPlayerState(PlayerState state, String message);
<<<<<<< HEAD

    void onVideoSizeChanged(int width, int height);
=======
>>>>>>> main
}
