package com.seldavan.util.component.pulltorefresh;

import android.graphics.drawable.Drawable;

/**
 * Interface that defines the methods for the Loading Layouts.
 */
public interface ILoadingLayout {

	/**
	 * Set the text to display as the label for the pulled state
	 * 
	 * @param pullLabel
	 *            - CharSequence to display
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * Set the text to display as the label for the refreshing state
	 * 
	 * @param refreshingLabel
	 *            - CharSequence to display
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * Label shown once the pull has gone far enough that releasing starts the refresh.
	 */
	public void setReleaseLabel(CharSequence releaseLabel);

	public void setLoadingDrawable(Drawable drawable);

	/**
	 * Text shown beside the labels for when the content was last updated.
	 */
	public void setLastUpdatedLabel(CharSequence label);

}
