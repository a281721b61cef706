/* Stand-in for ExoPlayer 2: a player that decodes nothing. It keeps its media item and repeat mode,
 * becomes ready on prepare (telling its listeners) and knows no video format. */
package com.google.android.exoplayer2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ExoPlayer implements Player {
    private final List<Player.Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private int repeatMode = REPEAT_MODE_OFF;
    private int state = STATE_IDLE;

    private ExoPlayer() {
    }

    public void setMediaItem(MediaItem item) {
        mediaItem = item;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        state = mediaItem == null ? STATE_IDLE : STATE_READY;
        for (Player.Listener l : new ArrayList<>(listeners)) {
            l.onPlaybackStateChanged(state);
        }
    }

    public Format getVideoFormat() {
        return null;
    }

    @Override
    public void release() {
        listeners.clear();
        state = STATE_IDLE;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }
}
