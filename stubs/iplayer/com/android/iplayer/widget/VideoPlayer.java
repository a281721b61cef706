/**
 * Stand-in for iPlayer's VideoPlayer: a view that keeps its data source and moves through the
 * player states (told to its listener) without decoding or drawing any media.
 */
package com.android.iplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.iplayer.listener.OnPlayerEventListener;
import com.android.iplayer.model.PlayerState;

public class VideoPlayer extends FrameLayout {
    private String dataSource;
    private PlayerState state = PlayerState.STATE_RESET;
    private OnPlayerEventListener listener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayerActionListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void prepareAsync() {
        setState(PlayerState.STATE_PREPARE);
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public String getDataSource() {
        return dataSource;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.STATE_START;
    }

    public void startPlay() {
        setState(dataSource == null || dataSource.isEmpty() ? PlayerState.STATE_ERROR : PlayerState.STATE_START);
    }

    public void rePlay() {
        startPlay();
    }

    public void onPause() {
        if (state == PlayerState.STATE_START) setState(PlayerState.STATE_PAUSE);
    }

    public void onResume() {
        if (state == PlayerState.STATE_PAUSE) setState(PlayerState.STATE_START);
    }

    public void onReset() {
        setState(PlayerState.STATE_RESET);
    }

    public void onDestroy() {
        setState(PlayerState.STATE_DESTROY);
    }

    private void setState(PlayerState newState) {
        state = newState;
        if (listener != null) listener.onPlayerState(newState, "");
    }
}
