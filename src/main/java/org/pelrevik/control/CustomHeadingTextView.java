/*
 * A TextView styled as a heading in code. Every constructor calls customize(), which sets layout
 * size, text size, padding, gravity and colours. Values set there replace those that XML
 * attributes gave for the same properties during super().
 */
package org.pelrevik.control;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrevik.eanmapp.training.R;

public class CustomHeadingTextView extends TextView {

	public CustomHeadingTextView(Context context) {
		super(context);
		customize();
	}

	public CustomHeadingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		customize();
	}

	public CustomHeadingTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		customize();
	}

	private void customize() {
		LinearLayout.LayoutParams mLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(mLayoutParam);
		// This float overload takes scaled pixels, so 20 means 20sp. The padding below is in raw
		// pixels.
		setTextSize(20);
		setPadding(5, 13, 10, 13);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(
				R.color.layout_bright_background));
		setTextColor(getResources().getColor(R.color.clrWhite));
	}

	/**
	 * Only delegates to the superclass.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
