/*
 * Runs a cough assessment form with two numeric fields and a yes/no choice. When the first field
 * loses focus holding more than 30, or the second more than 40, an alert dialog opens; the radio
 * handler repeats the second check. The submit button copies the inputs through a DataSetter into
 * static fields of Imnci_visit, then closes the screen. The timer button opens TimerActivity over
 * the form.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Cough extends Activity implements View.OnClickListener,
		View.OnFocusChangeListener {

	RadioGroup rb4;
	RadioButton radiobutton;
	Button timer, button3;
	TextView tv1, tv4, tv5, tv6;
	EditText et01, et2;
	/**
	 * These hold the last parsed values of et01 and et2. They stay null until the matching field
	 * first loses focus, or until a radio choice re-reads et2.
	 */
	Integer cough, cough1;

	/**
	 * Gathers the values of one submit before they are copied to Imnci_visit.
	 */
	DataSetter ds = new DataSetter();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cough);

		rb4 = (RadioGroup) findViewById(R.id.rb4);

		et01 = (EditText) findViewById(R.id.et01);
		et01.setOnFocusChangeListener(this);

		et2 = (EditText) findViewById(R.id.et2);
		et2.setOnFocusChangeListener(this);

		button3 = (Button) findViewById(R.id.button3);
		timer = (Button) findViewById(R.id.timer);

		// Loads the typeface from the app assets. The call throws if the asset is missing, so
		// onCreate would fail before any listener is set.
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/K010.ttf");

		tv4 = (TextView) findViewById(R.id.tv4);
		tv4.setTypeface(face);
		tv4.setText("");
		tv4.setTextSize(25);

		tv5 = (TextView) findViewById(R.id.tv5);
		tv5.setTypeface(face);
		tv5.setText("");
		tv5.setTextSize(25);

		tv6 = (TextView) findViewById(R.id.tv6);
		tv6.setTypeface(face);
		tv6.setText("");
		tv6.setTextSize(25);

		button3.setOnClickListener(this);
		timer.setOnClickListener(this);

	}

	@Override
	public void onClick(View butt) {
		switch (butt.getId()) {

		case R.id.button3:

			ds.setEt1((et01.getText().toString()));

			ds.setEt2((et2.getText().toString()));

			// Returns -1 when no radio button is checked. Then neither case runs, setRb4 is not
			// called, and cough3 receives whatever rb4 value ds already holds.
			int selectedId1 = rb4.getCheckedRadioButtonId();

			radiobutton = (RadioButton) findViewById(selectedId1);
			switch (selectedId1) {
			case R.id.radio13:
				ds.setRb4("Yes");
				break;
			case R.id.radio14:
				ds.setRb4("No");
				break;

			}

			// cough1, cough2 and cough3 are static fields of Imnci_visit, so the values stay
			// readable there after this activity finishes.
			new Imnci_visit();
			Imnci_visit.cough1 = ds.getEt1();
			new Imnci_visit();
			Imnci_visit.cough2 = ds.getEt2();
			new Imnci_visit();
			Imnci_visit.cough3 = ds.getRb4();
			finish();

			break;

		// Starts TimerActivity without finishing this screen, so the form and its entries are
		// still in place when the user returns.
		case R.id.timer:
			Intent i1 = new Intent(getApplicationContext(),
					TimerActivity.class);
			startActivity(i1);

		}
	}

	// An empty field or any text that is not an integer counts as -1, which never passes a limit.
	private int count(EditText field) {
		try {
			return Integer.parseInt(field.getText().toString());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {

		case R.id.et01:
			// The check runs only when focus leaves the field. For example, 31 opens the dialog,
			// while 30 does not, nor does an empty or non-numeric entry, which count turns into
			// -1.
			if (hasFocus == false) {
				cough = count(et01);
				if (cough > 30) {

					tv1 = new TextView(this);
					tv1.setText("");
					tv1.setTextColor(Color.parseColor("#DF013A"));
					tv1.setTextSize(30);
					// A view can have only one parent, and Dialog adds this one to a new layout,
					// so it is detached first if it is attached.
					ViewGroup parent = (ViewGroup) tv1.getParent();
					if (parent != null)
						parent.removeView(tv1);

					Dialog(tv1);
				}
			}
			break;

		case R.id.et2:
			if (hasFocus == false) {
				cough1 = count(et2);
				if (cough1 > 40) {
					tv1 = new TextView(this);
					tv1.setText("");
					tv1.setTextColor(Color.parseColor("#DF013A"));
					tv1.setTextSize(30);
					ViewGroup parent = (ViewGroup) tv1.getParent();
					if (parent != null)
						parent.removeView(tv1);

					Dialog(tv1);
				}
			}
			break;

		}
	}

	/**
	 * Choosing Yes always opens a dialog first; both choices then re-check et2 against the 40
	 * limit. So Yes with et2 at 41 opens two dialogs.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {

		case R.id.radio13:
			if (checked == true) {

				tv1 = new TextView(this);
				tv1.setText("");
				Dialog(tv1);
				tv1.setTextColor(Color.parseColor("#FF0000"));
				tv1.setTextSize(30);
				cough1 = count(et2);
				if (cough1 > 40) {
					tv1 = new TextView(this);
					tv1.setText("");
					tv1.setTextColor(Color.parseColor("#DF013A"));
					tv1.setTextSize(30);
					ViewGroup parent = (ViewGroup) tv1.getParent();
					if (parent != null)
						parent.removeView(tv1);

					Dialog(tv1);
				}
			}
			break;
		case R.id.radio14:
			if (checked == true) {

				cough1 = count(et2);

				if (cough1 > 40) {
					tv1 = new TextView(this);
					tv1.setText("");
					tv1.setTextColor(Color.parseColor("#DF013A"));
					tv1.setTextSize(30);
					ViewGroup parent = (ViewGroup) tv1.getParent();
					if (parent != null)
						parent.removeView(tv1);

					Dialog(tv1);
				}
			}
			break;
		}
	}

	/**
	 * Wraps the given text view in a new LinearLayout as the dialog body, with the app name as
	 * title. The OK listener is empty, so pressing OK only dismisses the dialog.
	 */
	public void Dialog(TextView tv1) {

		android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(
				this);
		Typeface face9 = Typeface.createFromAsset(getAssets(),
				"fonts/Kruti Dev 714 Normal.ttf");

		tv1.setTypeface(face9);
		LinearLayout LinearLayout1 = new LinearLayout(this);
		LinearLayout1.addView(tv1);

		tv1.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);
		alertDialog
				.setTitle(getResources().getString(R.string.app_name))
				.setPositiveButton(
						getResources().getString(R.string.lb_cpnc_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
		alertDialog.show();

	}

}
