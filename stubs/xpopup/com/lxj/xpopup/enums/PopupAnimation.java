/** Stand-in for XPopup's PopupAnimation: the names of the show animations (the stand-in animates nothing). */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop,
    TranslateFromBottom
}
