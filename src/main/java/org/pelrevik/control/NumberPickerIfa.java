package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Number of IFA tablets given to the mother at a PNC visit, 0 to 180 (the six-month
 * post-partum course of one tablet a day).
 */
public class NumberPickerIfa extends NumberPickerRange {

	public NumberPickerIfa(Context context, AttributeSet attrs) {
		// Three characters hold up to 180, and the buttons and typing share the range.
		super(context, attrs, 0, 180, 1, 0, 180, 3);
	}
}
