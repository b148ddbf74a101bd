/*
 * Gets the map of each student entered for a parent being added.
 */
package com.seldavan.activity.house;

import java.util.Map;

/**
 * Told of a student entered for the new parent.
 */
interface StudentCallback {

	void addStudent(Map student);
}
