/*
 * Pairs an option row's position with its text; both are set once and never change.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

/**
 * The tag of an option row of ArachiveCommitSetActivity: its position and its text.
 */
class TimeItemTag {

	final int position;
	final String text;

	TimeItemTag(int position, String text) {
		this.position = position;
		this.text = text;
	}
}
