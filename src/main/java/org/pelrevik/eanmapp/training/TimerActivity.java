/*
 * Counts sixty seconds down on a tap. The click disables the button and starts a CountDownTimer
 * whose ticks show the seconds left. Its finish shows 0 and re-enables the button, and onDestroy
 * cancels a timer that was started.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Cough's breath-count timer: counts one minute down, the time in which the breaths are counted.
 */
public class TimerActivity extends Activity {

	TextView timer_text;
	Button timer_start;
	CountDownTimer countDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timer);
		timer_text = (TextView) findViewById(R.id.timer_text);
		timer_text.setText("60");
		timer_start = (Button) findViewById(R.id.timer_start);
		timer_start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				timer_start.setEnabled(false);
				countDown = new CountDownTimer(60000, 1000) {
					public void onTick(long millisUntilFinished) {
						// Rounds up, so 59,400 ms left shows (59400 + 999) / 1000 = 60. The
						// display reaches 1 before onFinish writes 0.
						timer_text.setText(String.valueOf((millisUntilFinished + 999) / 1000));
					}

					public void onFinish() {
						timer_text.setText("0");
						timer_start.setEnabled(true);
					}
				}.start();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// countDown stays null until the first tap, so this check covers an activity closed before
		// any countdown ran.
		if (countDown != null) {
			countDown.cancel();
		}
		super.onDestroy();
	}
}
