/*
 * Immutable pair that FileItemAdapter sets as a row TextView's tag and that FileSubmitListener
 * holds.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

/**
 * The tag of an option row of ArachiveFileSetActivity: its position and its text.
 */
class FileItemTag {

	final int position;
	final String text;

	FileItemTag(int position, String text) {
		this.position = position;
		this.text = text;
	}
}
