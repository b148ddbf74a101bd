// Stand-in for MPAndroidChart's Easing (2.x API), which no registry serves; the charts do not animate.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutQuad }
}
