package org.pelrevik.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle that fits its bounds, as for a profile photo.
 */
public class RoundedImageView extends ImageView {

	private final Path clipPath = new Path();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Without the reset, each draw would add another circle to the path. The size may change
		// between draws.
		clipPath.reset();
		// A 200 × 100 view clips to a circle of radius 50 centred at (100, 50).
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f,
				Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// The clip must come before super.onDraw so the image is drawn only inside the circle.
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}
}
