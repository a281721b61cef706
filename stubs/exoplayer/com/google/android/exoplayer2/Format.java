/* Stand-in for ExoPlayer 2's Format: a video's size. */
package com.google.android.exoplayer2;

public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
