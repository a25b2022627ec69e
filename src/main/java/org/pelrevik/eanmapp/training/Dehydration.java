/*
 * Shows a form with one text field and eight radio-button questions, and hands the answers to
 * Imnci_visit when the submit button is pressed. onCreate binds the views, applies a font from the
 * assets to the labels and to nine of the radio buttons, and registers the submit listener.
 * onClick reads each group's checked id, turns it into "Yes" or "No" through a DataSetter, copies
 * every value into static fields of Imnci_visit and closes the screen. When certain radio buttons
 * become checked, onRadioButtonClicked builds a fresh TextView and shows it through Dialog in an
 * alert with an OK button.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Acts as the click listener for the submit button, which onCreate registers; onClick ignores
 * every other view id.
 */
public class Dehydration extends Activity implements View.OnClickListener{
	/**
	 * Holds the answers only between the reads in onClick and the copy into Imnci_visit; a new one
	 * is created with each instance of the activity.
	 */
	DataSetter ds = new DataSetter();
	EditText dehydration1;
	/**
	 * The group numbers are one ahead of the layout ids: dehydration2 is rb5 and is stored with
	 * setDehydration2, up to dehydration9, which is rb12.
	 */
	RadioGroup dehydration2,dehydration3,dehydration4,dehydration5,dehydration6,dehydration7,dehydration8,dehydration9;
	/**
	 * radio21 to radio29 are the buttons of the three-option groups dehydration5, dehydration6 and
	 * dehydration7, as the cases in onClick show; onCreate reads them here only to style them.
	 */
	RadioButton radiobutton,radio21,radio22,radio23,radio24,radio25,radio26,radio27,radio28,radio29;
	Button submit;
	/**
	 * tv1 is replaced by a new TextView every time a dialog is shown; tv7 to tv15 are the question
	 * labels styled in onCreate.
	 */
	TextView tv1,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before every findViewById call, because the lookups search the layout set here
		// and would return null without it.
		setContentView(R.layout.dehydration);
		dehydration1 =(EditText)findViewById(R.id.et3);
		dehydration2 =(RadioGroup)findViewById(R.id.rb5);
		dehydration3 =(RadioGroup)findViewById(R.id.rb6);
		dehydration4 =(RadioGroup)findViewById(R.id.rb7);
		dehydration5 =(RadioGroup)findViewById(R.id.rb8);
		dehydration6 =(RadioGroup)findViewById(R.id.rb9);
		dehydration7 =(RadioGroup)findViewById(R.id.rb10);
		dehydration8 =(RadioGroup)findViewById(R.id.rb11);
		dehydration9 =(RadioGroup)findViewById(R.id.rb12);
		submit=(Button)findViewById(R.id.button4);
    	// One Typeface object is shared by all the labels and radio buttons below, so the asset is
    	// read only once per onCreate.
    	Typeface face=Typeface.createFromAsset(getAssets(), "fonts/K010.ttf");
    	tv7=(TextView)findViewById(R.id.tv7);
    	tv7.setTypeface(face);
    	// The size is in scaled pixels, the unit setTextSize(float) uses, so it grows with the
    	// user's font-size setting.
    	tv7.setTextSize(25);
    	tv8=(TextView)findViewById(R.id.tv8);
    	tv8.setTypeface(face);
    	tv8.setTextSize(25);
    	tv9=(TextView)findViewById(R.id.tv9);
    	tv9.setTypeface(face);
    	tv9.setTextSize(25);
    	tv10=(TextView)findViewById(R.id.tv10);
    	tv10.setTypeface(face);
    	tv10.setTextSize(25);
    	tv11=(TextView)findViewById(R.id.tv11);
    	tv11.setTypeface(face);
    	tv11.setTextSize(25);
    	tv12=(TextView)findViewById(R.id.tv12);
    	tv12.setTypeface(face);
    	tv12.setTextSize(25);
    	tv13=(TextView)findViewById(R.id.tv13);
    	tv13.setTypeface(face);
    	tv13.setTextSize(25);
    	tv14=(TextView)findViewById(R.id.tv14);
    	tv14.setTypeface(face);
    	tv14.setTextSize(25);
    	tv15=(TextView)findViewById(R.id.tv15);
    	tv15.setTypeface(face);
    	tv15.setTextSize(25);
    	radio21=(RadioButton)findViewById(R.id.radio21);
    	radio21.setTypeface(face);
    	radio21.setTextSize(25);
    	radio22=(RadioButton)findViewById(R.id.radio22);
    	radio22.setTypeface(face);
    	radio22.setTextSize(25);
    	radio23=(RadioButton)findViewById(R.id.radio23);
    	radio23.setTypeface(face);
    	radio23.setTextSize(25);
    	radio24=(RadioButton)findViewById(R.id.radio24);
    	radio24.setTypeface(face);
    	radio24.setTextSize(25);
    	radio25=(RadioButton)findViewById(R.id.radio25);
    	radio25.setTypeface(face);
    	radio25.setTextSize(25);
    	radio26=(RadioButton)findViewById(R.id.radio26);
    	radio26.setTypeface(face);
    	radio26.setTextSize(25);
    	radio27=(RadioButton)findViewById(R.id.radio27);
    	radio27.setTypeface(face);
    	radio27.setTextSize(25);
    	radio28=(RadioButton)findViewById(R.id.radio28);
    	radio28.setTypeface(face);
    	radio28.setTextSize(25);
    	radio29=(RadioButton)findViewById(R.id.radio29);
    	radio29.setTypeface(face);
    	radio29.setTextSize(25);
    	// Registered last, so a click can only reach onClick after all the fields it reads have
    	// been bound.
    	submit.setOnClickListener(this);
	}
	public void onClick(View butt) 
	{
		switch(butt.getId())
		{
			case R.id.button4: 
			// The text is stored as typed, so a blank field is saved as an empty string rather
			// than skipped.
			ds.setDehydration1(dehydration1.getText().toString());
				
			// getCheckedRadioButtonId returns -1 when nothing in the group is checked; no case
			// matches -1, so the setter is not called and ds keeps the value it had for that
			// question.
			int selectedId1 = dehydration2.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId1);
			switch(selectedId1)
			{
			case R.id.radio15:
				ds.setDehydration2("Yes");
				break;
			case R.id.radio16:
				ds.setDehydration2("No");
				break;
			}
			
			int selectedId2 = dehydration3.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId2);
			switch(selectedId2)
			{
			case R.id.radio17:
				ds.setDehydration3("Yes");
				break;
			case R.id.radio18:
				ds.setDehydration3("No");
				break;
			}
			
			int selectedId3 = dehydration4.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId3);
			switch(selectedId3)
			{
			case R.id.radio19:
				ds.setDehydration4("Yes");
				break;
			case R.id.radio20:
				ds.setDehydration4("No");
				break;
			}
			
			int selectedId4 = dehydration5.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId4);
			switch(selectedId4)
			{
			// This group has three options but only two stored values: radio21 gives "Yes", while
			// radio22 and radio23 both give "No".
			case R.id.radio21:
				ds.setDehydration5("Yes");
				break;
			case R.id.radio22:
				ds.setDehydration5("No");
				break;
			case R.id.radio23:
				ds.setDehydration5("No");
				break;
			}
			
			int selectedId5 = dehydration6.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId5);
			switch(selectedId5)
			{
			// As in the group above, the first button gives "Yes" and the other two both give
			// "No".
			case R.id.radio24:
				ds.setDehydration6("Yes");
				break;
			case R.id.radio25:
				ds.setDehydration6("No");
				break;
			case R.id.radio26:
				ds.setDehydration6("No");
				break;
			}
			int selectedId6 = dehydration7.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId6);
			switch(selectedId6)
			{
			// Same three-to-two mapping: radio27 gives "Yes", radio28 and radio29 give "No".
			case R.id.radio27:
				ds.setDehydration7("Yes");
				break;
			case R.id.radio28:
				ds.setDehydration7("No");
				break;
			case R.id.radio29:
				ds.setDehydration7("No");
				break;
			}
			int selectedId7 = dehydration8.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId7);
			switch(selectedId7)
			{
			case R.id.radio30:
				ds.setDehydration8("Yes");
				break;
			case R.id.radio31:
				ds.setDehydration8("No");
				break;
			}
			int selectedId8 = dehydration9.getCheckedRadioButtonId();	
			radiobutton = (RadioButton) findViewById(selectedId8);
			switch(selectedId8)
			{
			case R.id.radio32:
				ds.setDehydration9("Yes");
				break;
			case R.id.radio33:
				ds.setDehydration9("No");
				break;
			}
			// The dehydration fields are assigned through the class name, so they are static; that
			// is how the answers outlive this activity once it finishes.
			new Imnci_visit();
			Imnci_visit.dehydration01=ds.getDehydration1();
			new Imnci_visit();
			Imnci_visit.dehydration02=ds.getDehydration2();
			new Imnci_visit();
			Imnci_visit.dehydration03=ds.getDehydration3();
			new Imnci_visit();
			Imnci_visit.dehydration04=ds.getDehydration4();
			new Imnci_visit();
			Imnci_visit.dehydration05=ds.getDehydration5();
			new Imnci_visit();
			Imnci_visit.dehydration06=ds.getDehydration6();
			new Imnci_visit();
			Imnci_visit.dehydration07=ds.getDehydration7();
			new Imnci_visit();
			Imnci_visit.dehydration08=ds.getDehydration8();
			new Imnci_visit();
			Imnci_visit.dehydration09=ds.getDehydration9();
			// Closes this screen and returns to the one beneath it in the back stack; it runs only
			// after all nine values have been copied.
			finish();
			break;
		}
	}
	/**
	 * The cast throws ClassCastException if the view is not a RadioButton. Only the ids listed
	 * here react. Most are the first option of each group, but radio22, radio25 and radio28 are
	 * also listed; any other id, such as radio16, does nothing.
	 */
	public void onRadioButtonClicked(View view) 
    {
    	// The check stops a dialog from appearing when the click leaves the button unchecked.
    	boolean checked = ((RadioButton) view).isChecked();

    	switch(view.getId())
    	{
 	
                                case R.id.radio15:
			                    	if (checked)
			                    	{
			                    		// A new TextView is needed each time, because Dialog adds
			                    		// it to a new LinearLayout, and addView throws
			                    		// IllegalStateException for a view that already has a
			                    		// parent.
			                    		tv1 = new TextView(this);
			                    		tv1.setText(" ");
			                    		// The colour and size set after this call still take
			                    		// effect, because the dialog displays this same TextView
			                    		// object and redraws it.
			                    		Dialog(tv1);
			                    		tv1.setTextColor(Color.parseColor("#FF0000"));
			                			tv1.setTextSize(30);
			                    	}
			                    		break;
                                case R.id.radio17:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    		break;
                                case R.id.radio19:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    		break;
                                // radio21 and radio22 both open the dialog, although onClick
                                // stores "Yes" for one and "No" for the other.
                                case R.id.radio21:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    		break;
                                case R.id.radio22:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);

			                    	}
			                    		break;
                                // radio24 and radio25 behave in the same way as radio21 and
                                // radio22 above.
                                case R.id.radio24:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    		break;
                                case R.id.radio25:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                        break;
                                // radio27 and radio28 follow the same pattern for the third
                                // three-option group.
                                case R.id.radio27:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    	break;
                                case R.id.radio28:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    	break;
                                case R.id.radio30:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    	break;
                                case R.id.radio32:
			                    	if (checked)
			                    	{
			                    		tv1 = new TextView(this);
			    	    				tv1.setText(" ");
			    	    				Dialog(tv1);
			    	    				tv1.setTextColor(Color.parseColor("#FF0000"));
			    	                	tv1.setTextSize(30);
			                    	}
			                    	break;
    	}
    }
	/**
	 * Wraps the given TextView in a new LinearLayout and uses it as the body of an alert dialog
	 * titled with the app name. The OK button's listener is empty, because an AlertDialog button
	 * already dismisses the dialog when pressed.
	 */
	public void Dialog(TextView tv)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    	// This font differs from the one onCreate applies, and it is read from the assets on every
    	// call.
    	Typeface face9=Typeface.createFromAsset(getAssets(), "fonts/Kruti Dev 714 Normal.ttf");
    	tv.setTypeface(face9);
		LinearLayout LinearLayout1 = new LinearLayout(this);
		LinearLayout1.addView(tv);
		// Lets text longer than the view scroll inside it instead of being cut off.
		tv.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);
		alertDialog.setTitle(getResources().getString(R.string.app_name))
				.setPositiveButton(getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						});
		// Returns immediately, without waiting for the user, so the caller's later changes to the
		// TextView run while the dialog is already open.
		alertDialog.show();
	}
}
