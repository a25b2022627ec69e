package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Baby's weight in kg, stepping by 0.1 from 0.5 to 10; typing accepts 0 to 10 with a decimal
 * point. Child_reg refuses a birth weight below 0.5 and ChildPnc an infant weight above 10.
 */
public class NumberPickerBirth extends NumberPickerRange {

	public NumberPickerBirth(Context context, AttributeSet attrs) {
		// Four characters fit values such as "2.35" or "10.0". A step below 1 switches the field
		// to decimal input.
		super(context, attrs, 0.5, 10, 0.1, 0, 10, 4);
	}
}
