package org.pelrevik.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

import org.pelrevik.eanmapp.training.R;

/**
 * Stepper shared by NumberPickerAge, Birth, Delivery, Ifa, Feet and Inch, shaped like
 * NumberPickerHage: a minus button, a value field and a plus button. The buttons step between
 * minimum and maximum (a long press repeats every REPEAT_DELAY ms until the finger lifts), and
 * the field refuses typed text that would leave a number outside [typedMin, typedMax].
 */
public abstract class NumberPickerRange extends LinearLayout {

	/**
	 * Milliseconds between steps while a button is held.
	 */
	private static final long REPEAT_DELAY = 50;
	private static final int TEXT_SIZE = 20;

	private final double minimum;
	private final double maximum;
	private final double step;
	private final DecimalFormat format;
	private final Handler repeatUpdateHandler = new Handler();
	private boolean autoIncrement = false;
	private boolean autoDecrement = false;

	ImageButton increment;
	ImageButton decrement;
	public EditText valueText;
	double value = 0;

	NumberPickerRange(Context context, AttributeSet attrs, double minimum, double maximum,
			double step, int typedMin, int typedMax, int maxLength) {
		super(context, attrs);
		this.minimum = minimum;
		this.maximum = maximum;
		this.step = step;
		// A step below 1 means decimal input. "#0.##" shows 0.5 as "0.5" and 2.3000000004 as
		// "2.3", while "#0" shows whole numbers only.
		boolean decimal = step < 1;
		format = new DecimalFormat(decimal ? "#0.##" : "#0");

		decrement = stepButton(context, R.drawable.minus, false);
		increment = stepButton(context, R.drawable.plus, true);

		valueText = new EditText(context);
		valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
		valueText.setBackgroundResource(R.drawable.custom_edit_txt_background);
		valueText.setWidth(100);
		valueText.setTextColor(Color.BLUE);
		valueText.setGravity(Gravity.CENTER);
		// Focus selects the shown number, so typing replaces it
		valueText.setSelectAllOnFocus(true);
		valueText.setInputType(decimal
				? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
				: InputType.TYPE_CLASS_NUMBER);
		// Filters run in order: first the length cap, then the range check on the text the edit
		// would leave. typedMin must not exceed the first digit of a valid number, or longer
		// numbers could never be typed.
		valueText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength),
				new InputFilterMinMax(typedMin, typedMax, decimal) });
		// Typed text becomes the value as soon as it parses; an empty field or a lone "." keeps
		// the previous value.
		valueText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				try {
					// Increment and decrement also pass through here, because they call setText.
					// The value is therefore re-read from the formatted text, which holds at most
					// two decimals.
					value = Double.parseDouble(s.toString());
				} catch (NumberFormatException nfe) {
				}
			}
		});
		// A start of 0 below typedMin is refused by the filter, so such a field starts empty.
		valueText.setText(format.format(value));

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The orientation comes from the layout's attributes, read by the super constructor.
		// Vertical puts plus above the field; the default horizontal puts minus on the left.
		if (getOrientation() == LinearLayout.VERTICAL) {
			addView(increment, params);
			addView(valueText, params);
			addView(decrement, params);
		} else {
			addView(decrement, params);
			addView(valueText, params);
			addView(increment, params);
		}
	}

	private ImageButton stepButton(Context context, int drawable, final boolean up) {
		ImageButton button = new ImageButton(context);
		button.setBackgroundResource(drawable);
		button.setMaxWidth(36);
		button.setMaxHeight(36);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (up) {
					increment();
				} else {
					decrement();
				}
			}
		});
		button.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				autoIncrement = up;
				autoDecrement = !up;
				repeatUpdateHandler.post(new RepetetiveUpdater());
				// Returning false leaves the long press unconsumed, so the release still counts as
				// a click and adds one more step.
				return false;
			}
		});
		button.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// CANCEL also ends the repeat, for when a parent takes over the gesture.
				if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					autoIncrement = false;
					autoDecrement = false;
				}
				// Returning false lets the button go on to handle the touch, so click and long
				// click still fire.
				return false;
			}
		});
		return button;
	}

	// Keeps stepping while a button is held after a long click
	class RepetetiveUpdater implements Runnable {
		public void run() {
			if (autoIncrement) {
				increment();
				// The next step is queued only while the flag holds. After release the chain stops
				// at the next run.
				repeatUpdateHandler.postDelayed(new RepetetiveUpdater(), REPEAT_DELAY);
			} else if (autoDecrement) {
				decrement();
				repeatUpdateHandler.postDelayed(new RepetetiveUpdater(), REPEAT_DELAY);
			}
		}
	}

	/**
	 * One step up, never past maximum; a value below the range (such as a form's "not entered"
	 * start) goes straight to minimum.
	 */
	public void increment() {
		// At maximum nothing changes and the field is not rewritten.
		if (value < maximum) {
			// Age at 9 becomes max(min(10, 49), 10) = 10. Birth at 9.95 becomes min(10.05, 10) =
			// 10.
			value = Math.max(Math.min(value + step, maximum), minimum);
			valueText.setText(format.format(value));
		}
	}

	/**
	 * One step down, never past minimum.
	 */
	public void decrement() {
		// A value at or below minimum, such as the "9" in Age, is left as it is.
		if (value > minimum) {
			value = Math.max(value - step, minimum);
			valueText.setText(format.format(value));
		}
	}

	public double getValue() {
		// Rounds to two decimals, so repeated 0.1 steps such as 2.3000000004 return 2.3.
		return Math.round(value * 100d) / 100d;
	}

	/**
	 * Values above maximum are clamped and negative values ignored; values from 0 up to minimum
	 * are kept, as the forms use them for "not entered yet".
	 */
	public void setValue(double newVal) {
		if (newVal > maximum) {
			newVal = maximum;
		}
		if (newVal >= 0) {
			value = newVal;
			// setText passes through the filters. A value outside [typedMin, typedMax], such as 0
			// for Feet, is kept in value while the field shows empty; the watcher then leaves
			// value alone.
			valueText.setText(format.format(value));
		}
	}

	// Accepts an edit only if the text it leaves is a number between min and max
	class InputFilterMinMax implements InputFilter {
		private final int min;
		private final int max;
		private final boolean decimal;

		InputFilterMinMax(int min, int max, boolean decimal) {
			this.min = min;
			this.max = max;
			this.decimal = decimal;
		}

		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
				int dstart, int dend) {
			// This is the text as it would be after the edit: before the selection, the new
			// characters, then the rest. Typing "5" after "4" gives "45".
			String result = dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end) + dest.subSequence(dend, dest.length());
			if (result.length() == 0) {
				// Clearing the field is allowed, so a new number can be typed.
				return null;
			}
			try {
				// Double.parseDouble accepts "1.", so a point can be typed before its decimals.
				// Both limits are inclusive.
				double input = decimal ? Double.parseDouble(result) : Integer.parseInt(result);
				if (input >= min && input <= max) {
					return null;
				}
			} catch (NumberFormatException nfe) {
			}
			// "" drops the inserted characters and keeps the old text; null accepts the edit
			// unchanged.
			return "";
		}
	}
}
