/*
 * Three display modes that the people search switches between.
 */
package com.seldavan.activity.house;

/**
 * What the people search shows: nothing yet, the history and labels while typing, or the results.
 */
enum FindPeopleState {
	DEFAULT,
	RESULT,
	NOTICE
}
