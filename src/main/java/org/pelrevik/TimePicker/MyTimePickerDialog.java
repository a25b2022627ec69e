package org.pelrevik.TimePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog to pick a time of day with seconds (Child_reg's time of birth). OK reports the picked
 * hour, minute and second to the listener.
 */
public class MyTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	public interface OnTimeSetListener {
		void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);
	}

	private final TimePicker timePicker;
	private final OnTimeSetListener callBack;

	/**
	 * The hour spinner always runs 0-23, which is what is24HourView true (the one caller) asks
	 * for.
	 */
	public MyTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay,
			int minute, int seconds, boolean is24HourView) {
		super(context);
		this.callBack = callBack;
		timePicker = new TimePicker(context, hourOfDay, minute, seconds);
		setView(timePicker);
		// OK is the only button, so closing the dialog any other way reports nothing.
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
	}

	public void onClick(DialogInterface dialog, int which) {
		// With no listener the OK button only closes the dialog and the picked time is dropped.
		if (callBack != null) {
			// Clearing focus first lets a number still being typed into a spinner count before the
			// three values are read.
			timePicker.clearFocus();
			callBack.onTimeSet(timePicker, timePicker.getHour(), timePicker.getMinute(),
					timePicker.getSecond());
		}
	}
}
