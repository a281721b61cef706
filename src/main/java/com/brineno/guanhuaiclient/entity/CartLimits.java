package com.brineno.guanhuaiclient.entity;

/**
 * The purchase limits of a cart line: at least bottomLimit, at most topLimit pieces.
 */
public class CartLimits {
    private Integer bottomLimit = 1;
    private Integer topLimit = 99999999;

    public Integer getBottomLimit() {
        return bottomLimit;
    }

    public void setBottomLimit(Integer bottomLimit) {
        this.bottomLimit = bottomLimit;
    }

    public Integer getTopLimit() {
        return topLimit;
    }

    public void setTopLimit(Integer topLimit) {
        this.topLimit = topLimit;
    }
}
