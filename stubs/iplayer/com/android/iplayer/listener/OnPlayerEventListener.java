/** Stand-in for iPlayer's OnPlayerEventListener: told of each state change of a player. */
package com.android.iplayer.listener;

import com.android.iplayer.model.PlayerState;

public interface OnPlayerEventListener {
    void onPlayerState(PlayerState state, String message);
}
