/* Stand-in for iPlayer's PlayerState: the states a player reports to its listener. */
package com.android.iplayer.model;

public enum PlayerState {
    STATE_RESET, STATE_PREPARE, STATE_START, STATE_PLAY, STATE_ON_PLAY, STATE_PAUSE, STATE_ON_PAUSE,
    STATE_COMPLETION, STATE_ERROR, STATE_STOP, STATE_DESTROY
}
