package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Number of babies of one delivery (total, live or still births), 0 to 6: Delivery registers
 * up to six live-born infants.
 */
public class NumberPickerDelivery extends NumberPickerRange {

	public NumberPickerDelivery(Context context, AttributeSet attrs) {
		// A single digit is typed, in the same range as the buttons.
		super(context, attrs, 0, 6, 1, 0, 6, 1);
	}
}
