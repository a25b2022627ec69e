/*
 * A form screen that records three answers from radio groups and shows an alert dialog when
 * certain choices are checked. Pressing button6 reads each group's checked id, turns it into a
 * string through the shared DataSetter, copies the three values into a new Imnci_visit and closes
 * the screen. Checking one of six radio buttons builds a fresh TextView in tv1 and passes it to
 * Dialog, which wraps it in a layout inside an AlertDialog.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Malnutrition extends Activity implements View.OnClickListener{
	RadioGroup rb15, rb16, rb17;

	RadioButton radiobutton, normal;
	TextView tv1, tv19, tv20, tv21;
	Button submit;

	/**
	 * Holds the answers chosen at submit time; each activity instance gets its own DataSetter, so
	 * answers never carry over between screens.
	 */
	DataSetter ds= new DataSetter();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainutrition);
		
		rb15 = (RadioGroup) findViewById(R.id.rb15);
		rb16 = (RadioGroup) findViewById(R.id.rb16);
		rb17 = (RadioGroup) findViewById(R.id.rb17);
		submit = (Button) findViewById(R.id.button6);
		
		// Loaded once from assets and shared by the three labels and the radio46 button below.
		Typeface tfcnl = Typeface.createFromAsset(getAssets(), "fonts/K010.ttf");
		tv19 = (TextView) findViewById(R.id.tv19);
        tv19.setTypeface(tfcnl);
        tv19.setText("");
        tv19.setTextSize(25);
        tv20 = (TextView) findViewById(R.id.tv20);
        tv20.setTypeface(tfcnl);
        tv20.setText("");
        tv20.setTextSize(25);
        tv21 = (TextView) findViewById(R.id.tv21);
        tv21.setTypeface(tfcnl);
        tv21.setText("");
        tv21.setTextSize(25);
        
        normal = (RadioButton) findViewById(R.id.radio46);
        normal.setTypeface(tfcnl);
        normal.setText("");
        normal.setTextSize(25);
        
        
        // Submit is the only view given this listener, and onClick still checks for button6 before
        // reading the answers.
        submit.setOnClickListener(this);

	}
	@Override
	public void onClick(View butt) {
		switch(butt.getId()){
		case R.id.button6:
			// getCheckedRadioButtonId returns -1 when nothing in the group is checked; no case
			// then matches, so setRb15 is never called and that answer keeps whatever DataSetter
			// already held.
			int selectedId15 = rb15.getCheckedRadioButtonId();
			radiobutton = (RadioButton) findViewById(selectedId15);

			switch (selectedId15) {
			case R.id.radio38:
		    ds.setRb15(getResources().getString(R.string.lb_malnutrition_yes));
		  
		    break;
		case R.id.radio39:
		   ds.setRb15(getResources().getString(R.string.lb_malnutrition_no));
		  
		    
		    
		default:
			break;
		}
			int selectedId16 = rb16.getCheckedRadioButtonId();
			radiobutton = (RadioButton) findViewById(selectedId16);
			
			switch (selectedId16) {
			case R.id.radio40:
		    ds.setRb16(getResources().getString(R.string.lb_malnutrition_yes));
		  
	
		    break;
		case R.id.radio41:
		   ds.setRb16(getResources().getString(R.string.lb_malnutrition_no));
		
		    
		    
		default:
			break;
		}
			
			int selectedId17 = rb17.getCheckedRadioButtonId();
			radiobutton = (RadioButton) findViewById(selectedId17);
			
			// Four buttons map to the digits "1" to "4" and radio46 maps to the normal string; for
			// example, with radio44 checked setRb17 receives "3".
			switch (selectedId17) {
			case R.id.radio42:
		    ds.setRb17("1");
		  
		    break;
		case R.id.radio43:
		  ds.setRb17("2");
		
		    break;
		case R.id.radio44:
			ds.setRb17("3");
			  
		    break;
		case R.id.radio45:
			ds.setRb17("4");
			  
		    break;
		case R.id.radio46:
		    ds.setRb17(getResources().getString(R.string.lb_malnutrition_normal));
		  
		    
		    
		default:
			break;
		}
		// Copies the three stored answers into a new Imnci_visit before finish closes this screen.
		Imnci_visit stu= new Imnci_visit();
		stu.mainutrition1= ds.getRb15();
		 stu.mainutrition2= ds.getRb16();
		 stu.mainutrition3= ds.getRb17();
		  
			finish();
		break;
	default:
		break;
	}
		
	}
	/**
	 * Receives the clicked view and shows a dialog only when it is now checked and is radio38,
	 * radio40 or radio42 to radio45; radio39, radio41 and radio46 match no case, so they show
	 * nothing.
	 */
	public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio38:
                if (checked){
                	tv1 = new TextView(this);
        			tv1.setText("");
        			Dialog(tv1);
        				// These run after Dialog has already called show; the same TextView object
        				// is the dialog's content, so the colour and size still reach it.
        				tv1.setTextColor(Color.parseColor("#FF0000"));
        		        tv1.setTextSize(30);
                break;
            }
            break;
            case R.id.radio40:
            	if (checked){
            		tv1= new TextView(this);
                	tv1.setText("");
            		Dialog(tv1);
            		tv1.setTextColor(Color.parseColor("#FF0000"));
            		tv1.setTextSize(30);
            	   	break;
	            }
	            break;
            case R.id.radio42:
            	if (checked){
            		tv1= new TextView(this);
    				tv1.setText("");
    				Dialog(tv1);
    				tv1.setTextColor(Color.parseColor("#FF0000"));
    				tv1.setTextSize(30);
                    
                	break;
	            }
	            break;
            case R.id.radio43:
            	if (checked){
		            tv1= new TextView(this);
					tv1.setText("");
					Dialog(tv1);
					tv1.setTextColor(Color.parseColor("#FF0000"));
					tv1.setTextSize(30);
	               	break;
		            }
		            break;
            case R.id.radio44:
            	if (checked){
		            tv1= new TextView(this);
					tv1.setText("");
					Dialog(tv1);
					tv1.setTextColor(Color.parseColor("#FF0000"));
					tv1.setTextSize(30);
	                break;
	            }
	            break;
            case R.id.radio45:
            	if (checked){
		            tv1= new TextView(this);
					tv1.setText("");
					Dialog(tv1);
					tv1.setTextColor(Color.parseColor("#FF0000"));
					tv1.setTextSize(30);
	                break;
	            }
	            break;
                
        }
    }
	
	 /**
	  * tv2 must not already have a parent, since addView throws IllegalStateException for a view
	  * that is already attached; every caller here passes a newly made TextView.
	  */
	 public void Dialog(TextView tv2)
		{   
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		
				Typeface tfDialog = Typeface.createFromAsset(getAssets(), "fonts/Kruti Dev 714 Normal.ttf");
		
				tv2.setTypeface(tfDialog);
		
			
			LinearLayout ll= new LinearLayout(this);
			ll.addView(tv2);
			tv2.setMovementMethod(new ScrollingMovementMethod());
			alertDialog.setView(ll);
			
			alertDialog.setTitle(getResources().getString(R.string.app_name))
			
			.setPositiveButton(getResources().getString(R.string.lb_malnutrition_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
			
			});
			alertDialog.show();
		}

	
}
