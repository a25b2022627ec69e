/*
 * Wraps Dialog so a caller can build, size and show one in a single constructor call. The three-
 * and four-argument constructors inflate the given layout, call show(), and then apply a window
 * with the given height, centred. The three-argument version wraps its width to the content and
 * uses a fixed shadowless style; the four-argument version fills the parent's width with the
 * caller's theme. When used as a dismiss or cancel listener, it sets the soft input mode to always
 * hidden.
 */
package org.pelrevik.eanmapp.training;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

public class CustomBottomDialog extends Dialog implements DialogInterface.OnDismissListener,DialogInterface.OnCancelListener{
	public CustomBottomDialog(Context context) {
		super(context);
	}

	public CustomBottomDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public CustomBottomDialog(Context ctx, int layoutId, int height) {
		super(ctx, R.style.DialogWithoutShadowAndAnimation);
		setContentView(layoutId);

		LayoutParams params = new LayoutParams();
		// copyFrom starts from the window's current attributes, so only width, height and gravity
		// are changed.
		params.copyFrom(getWindow().getAttributes());

		params.width = LayoutParams.WRAP_CONTENT;
		params.height = height;
		 
		params.gravity = Gravity.CENTER;

		// The dialog is already visible when the constructor returns, so callers must not call
		// show() expecting a first display.
		show();
		getWindow().setAttributes(params);
	}
	
	public CustomBottomDialog(Context ctx, int layoutId, int height,int theme) {
		super(ctx, theme);
		setContentView(layoutId);

		LayoutParams params = new LayoutParams();
		params.copyFrom(getWindow().getAttributes());

		params.width = LayoutParams.MATCH_PARENT;
		params.height = height;
		params.gravity = Gravity.CENTER;

		show();
		getWindow().setAttributes(params);
	}
 
	@SuppressLint("InlinedApi")
	@Override
	public void onDismiss(DialogInterface dialog) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
