package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Woman's age in whole years. The buttons step from 10 to 49 and typing accepts 1 to 49: the
 * registration forms refuse an age below 10 or above 49 (DirectPWReg).
 */
public class NumberPickerAge extends NumberPickerRange {

	public NumberPickerAge(Context context, AttributeSet attrs) {
		// Typing starts at 1, not 10, because the filter checks the text after every key: the "4"
		// of "45" must pass on its own.
		super(context, attrs, 10, 49, 1, 1, 49, 2);
		// The forms start the picker at 9 for "not entered", as with NumberPickerHage: a "9" is
		// cleared on focus, and an empty field gets "9" back when focus leaves.
		valueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Only the exact text "9" is cleared, so a real value keeps its digits on
					// focus.
					if (valueText.getText().toString().equals("9")) {
						valueText.setText(null);
					}
				} else if (valueText.getText().toString().isEmpty()) {
					valueText.setText("9");
				}
			}
		});
	}
}
