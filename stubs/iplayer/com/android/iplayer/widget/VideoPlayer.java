/*
 * Stand-in for iPlayer's VideoPlayer: a view that decodes nothing. It keeps the state a player
 * has (data source, playing, position, full screen) and tells its listener each state change.
 */
package com.android.iplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.iplayer.listener.OnPlayerEventListener;
import com.android.iplayer.model.PlayerState;

public class VideoPlayer extends FrameLayout {
    private String dataSource;
    private boolean playing;
    private long position;
    private boolean fullScreen;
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

    public void setDataSource(String url) {
        dataSource = url;
        position = 0;
    }

    public String getDataSource() {
        return dataSource;
    }

    /**
     * Nothing is opened: the listener hears PREPARE then START inside this call, not later from a
     * decoder.
     */
    public void prepareAsync() {
        setState(PlayerState.STATE_PREPARE);
        startPlay();
    }

    public void startPlay() {
        playing = true;
        setState(PlayerState.STATE_START);
    }

    public void play() {
        startPlay();
    }

    public void rePlay() {
        rePlay(0);
    }

    public void rePlay(long seekTo) {
        position = seekTo;
        startPlay();
    }

    public void playOrPause() {
        if (playing) pause();
        else startPlay();
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        setState(PlayerState.STATE_ON_PAUSE);
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        if (dataSource != null && state == PlayerState.STATE_ON_PAUSE) startPlay();
    }

    public void onStop() {
        playing = false;
        setState(PlayerState.STATE_STOP);
    }

    public void onReset() {
        playing = false;
        position = 0;
        dataSource = null;
        setState(PlayerState.STATE_RESET);
    }

    public void onDestroy() {
        onReset();
        setState(PlayerState.STATE_DESTROY);
    }

    public void seekTo(long position) {
        this.position = position;
    }

    /**
     * Unlike a real player, playback never moves this; only seekTo, rePlay, setDataSource and
     * onReset change it.
     */
    public int getCurrentPosition() {
        return (int) position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startFullScreen() {
        fullScreen = true;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public PlayerState getState() {
        return state;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    private void setState(PlayerState state) {
        this.state = state;
        if (listener != null) listener.onPlayerState(state, null);
    }
}
