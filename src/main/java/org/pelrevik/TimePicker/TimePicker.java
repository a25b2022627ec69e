/*
 * Lays the spinners out left to right in one row and keeps them as fields. The constructor sets
 * their starting values, and the getters read the current values straight from the spinners, so
 * the dialog gets whatever is shown when OK is pressed.
 */
package org.pelrevik.TimePicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A time of day with seconds: three number spinners for hour (0-23), minute and second.
 */
public class TimePicker extends LinearLayout {

	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;
	private final NumberPicker secondPicker;

	public TimePicker(Context context, int hourOfDay, int minute, int seconds) {
		super(context);
		setOrientation(HORIZONTAL);
		hourPicker = spinner(context, 23, hourOfDay);
		minutePicker = spinner(context, 59, minute);
		secondPicker = spinner(context, 59, seconds);
	}

	/**
	 * Width 0 with weight 1 makes the three spinners share the row equally, and the formatter pads
	 * values to two digits, so 5 shows as 05.
	 */
	private NumberPicker spinner(Context context, int max, int current) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setValue(current);
		picker.setFormatter(new NumberPicker.Formatter() {
			public String format(int value) {
				return String.format("%02d", value);
			}
		});
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	public int getHour() {
		return hourPicker.getValue();
	}

	public int getMinute() {
		return minutePicker.getValue();
	}

	public int getSecond() {
		return secondPicker.getValue();
	}
}
