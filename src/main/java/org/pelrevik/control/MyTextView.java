package org.pelrevik.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for labels and values. It keeps the size, padding and colours that its
 * layout gives it (CustomHeadingTextView, by contrast, forces the heading-bar look).
 */
public class MyTextView extends TextView {

	public MyTextView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this constructor, so the layout's attributes apply.
	 */
	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
