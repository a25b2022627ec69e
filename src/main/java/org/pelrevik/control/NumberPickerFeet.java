package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The woman's height. Its caller (DirectPW's height button) reads the value as centimetres: it
 * stores it as the height, warns below 144 and divides by 2.54 for the BMI. So the buttons step
 * from 100 to 200 cm, and typing accepts up to 200.
 */
public class NumberPickerFeet extends NumberPickerRange {

	public NumberPickerFeet(Context context, AttributeSet attrs) {
		// Typing starts at 1 so that the first digit of a three-digit height can be entered.
		super(context, attrs, 100, 200, 1, 1, 200, 3);
	}
}
