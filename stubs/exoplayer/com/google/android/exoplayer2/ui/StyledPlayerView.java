/* Stand-in for ExoPlayer 2's StyledPlayerView: a frame that holds a player and its settings; it has
 * no controller and no video surface. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends AspectRatioFrameLayout {
    private Player player;
    private boolean useController = true;
    private int resizeMode = RESIZE_MODE_FIT;

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void hideController() {
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public View getVideoSurfaceView() {
        return null;
    }
}
