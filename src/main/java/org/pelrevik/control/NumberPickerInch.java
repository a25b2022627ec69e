/*
 * Whole-number steps of 1 through NumberPickerRange, with typed text limited to two characters.
 */
package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Inches of a height, 0 to 11.
 */
public class NumberPickerInch extends NumberPickerRange {

	public NumberPickerInch(Context context, AttributeSet attrs) {
		super(context, attrs, 0, 11, 1, 0, 11, 2);
	}
}
