/** Stand-in for iPlayer's PlayerState: the states a player passes through. */
package com.android.iplayer.model;

public enum PlayerState {
    STATE_RESET, STATE_PREPARE, STATE_START, STATE_PAUSE, STATE_COMPLETION, STATE_ERROR, STATE_DESTROY
}
