/*
 * Supplies the interpolators used to animate a swipe menu's closing and opening.
 */
package com.seldavan.util.component.swipemenulistview;

import android.view.animation.Interpolator;

public interface ISwipeMenu {

	Interpolator getCloseInterpolator();

	Interpolator getOpenInterpolator();

}
