package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.pelrevik.control.MyTextView;

public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener {
	EditText vname, vbatch, vdetail, nonserious_reason, otherreason, death_cother;
	Spinner death_cause, vreason;
	MyTextView death_date, exdate;

	LinearLayout  lay_nonserious_reason, lay_vdetails, lay_vreason,
			lay_place, lay_death_date, lay_adverse, lay_cause_other, lay_death_cause,
			lay_otherreason, lay_exdate, lay_vbatch, lay_vname;
	RadioGroup   place_death, adverse;




	/**
	 * Sets every date field to today and attaches its date picker listener. The numbering is out
	 * of sequence and is kept as it stands; each set call comes before its matching listener call.
	 */
	private void initlizeAllCalendarButtons() {
		 setCurrentDateOnView1(); addListenerOnButton1();
		 setCurrentDateOnView2();  addListenerOnButton2();
		 setCurrentDateOnView3();  addListenerOnButton3();
		 setCurrentDateOnView4();  addListenerOnButton4();
		 
		 setCurrentDateOnView5();  addListenerOnButton5();
		 setCurrentDateOnView6();  addListenerOnButton6();
		 setCurrentDateOnView7();  addListenerOnButton7();
		 setCurrentDateOnView8();  addListenerOnButton8();
		 setCurrentDateOnView9();  addListenerOnButton9();
		 setCurrentDateOnView10();  addListenerOnButton10();
		 
		 setCurrentDateOnView11();  addListenerOnButton11();
		  
		   
		 setCurrentDateOnView12();  addListenerOnButton12();
		 setCurrentDateOnView13();  addListenerOnButton13();
		 setCurrentDateOnView14();  addListenerOnButton14();
		   
		 setCurrentDateOnView15();  addListenerOnButton15();
		 setCurrentDateOnView16();  addListenerOnButton16();
		 setCurrentDateOnView17();  addListenerOnButton17();
		   
		 setCurrentDateOnView18();  addListenerOnButton18();
		 setCurrentDateOnView19();  addListenerOnButton19();
		 setCurrentDateOnView20();  addListenerOnButton20();
		   
		 setCurrentDateOnView21();  addListenerOnButton21();
		 setCurrentDateOnView32();  addListenerOnButton32();
		 setCurrentDateOnView31();  addListenerOnButton31();
		   
		 setCurrentDateOnView30();  addListenerOnButton30();
		 setCurrentDateOnView23();  addListenerOnButton23();
		 setCurrentDateOnView24();  addListenerOnButton24();
		   
		 setCurrentDateOnView25();  addListenerOnButton25();
		 setCurrentDateOnView26();  addListenerOnButton26();
		   
		 setCurrentDateOnView27();  addListenerOnButton27();
		 setCurrentDateOnView28();  addListenerOnButton28();
		 setCurrentDateOnView29();  addListenerOnButton29();
		 setCurrentDateOnView33();  addListenerOnButton33();
		 setCurrentDateOnView34();  addListenerOnButton34();
		 setCurrentDateOnView35();  addListenerOnButton35();
		 setCurrentDateOnView36();  addListenerOnButton36();
		 setCurrentDateOnViewMr(); addListenerOnButtonMr();
		 setCurrentDateOnViewRota1();  addListenerOnButtonRota1();
		 setCurrentDateOnViewRota2();  addListenerOnButtonRota2();
		 setCurrentDateOnViewRota3();  addListenerOnButtonRota3();
		 setCurrentDateOnViewIpv1();  addListenerOnButtonIpv1();
		 setCurrentDateOnViewIpv2();  addListenerOnButtonIpv2();
		
		 setCurrentDateOnView37(); addListenerOnButton37();
		   

	} 


	
	 
	
	/**
	 * Handler for the radio buttons on this screen, bound by view id. A button that is being
	 * unchecked falls through each case without action, so every reset runs only on the newly
	 * checked choice.
	 */
	public void onRadioButtonClicked(View view) {
	    boolean checked = ((RadioButton) view).isChecked();
	    
	    // Check which radio button was clicked

	    switch(view.getId()) {
			
	        case R.id.death :
	            if (checked){
					// Choosing death wipes all death and other-reason input before showing the
					// death fields, so values entered under an earlier choice can't be kept while
					// hidden.
					death_date.setText("");
					death_cause.setSelection(0);
					place_death.clearCheck();
					death_cother.getText().clear();
					otherreason.getText().clear();
					
					lay_death_date.setVisibility(View.VISIBLE);
					lay_place.setVisibility(View.VISIBLE);
					lay_death_cause.setVisibility(View.VISIBLE);
					// The other-reason and other-cause rows start hidden even after a death is
					// chosen; showing them is left to other handlers.
					lay_otherreason.setVisibility(View.GONE);
					lay_cause_other.setVisibility(View.GONE);
				}
			   
	            break;

			// Adverse event
	        case R.id.adverse_signy:
	            if (checked){
					
					
					lay_adverse.setVisibility(View.VISIBLE);
				}
	           
	            break;

			case R.id.adverse_signn:
	            if (checked){
					// Answering no to an adverse event clears the serious/non-serious choice and
					// every field beneath it, then hides the whole block, so stale detail can't
					// linger.
					adverse.clearCheck();
					vreason.setSelection(0);
					vname.getText().clear();
					vbatch.getText().clear();
					nonserious_reason.getText().clear();
					exdate.setText("");
					vdetail.getText().clear();
					
					lay_vdetails.setVisibility(View.GONE);
					lay_vreason.setVisibility(View.GONE);
					lay_vbatch.setVisibility(View.GONE);
					lay_vname.setVisibility(View.GONE);
					lay_exdate.setVisibility(View.GONE);
					lay_nonserious_reason.setVisibility(View.GONE);
					lay_adverse.setVisibility(View.GONE);
				
				}
	           
	            break;

	        case R.id.serious:
	            if (checked){
					// Switching between serious and non-serious clears the same fields both times,
					// so a value typed under one kind never carries over to the other.
					vreason.setSelection(0);
					vname.getText().clear();
					vbatch.getText().clear();
					nonserious_reason.getText().clear();
					exdate.setText("");
					vdetail.getText().clear();
					
					lay_vdetails.setVisibility(View.VISIBLE);
					lay_vreason.setVisibility(View.VISIBLE);
					lay_vbatch.setVisibility(View.VISIBLE);
					lay_vname.setVisibility(View.VISIBLE);
					lay_exdate.setVisibility(View.VISIBLE);
					// A serious event asks for a reason from the spinner, while a non-serious one
					// asks for free text; each case hides the row the other shows.
					lay_nonserious_reason.setVisibility(View.GONE);
				}
	            
	            break;

			case R.id.nonserious:
	            if (checked){
	            	
					
					vreason.setSelection(0);
					vname.getText().clear();
					vbatch.getText().clear();
					nonserious_reason.getText().clear();
					exdate.setText("");
					vdetail.getText().clear();
					
					lay_vdetails.setVisibility(View.VISIBLE);
					lay_vreason.setVisibility(View.GONE);
					lay_vbatch.setVisibility(View.VISIBLE);
					lay_vname.setVisibility(View.VISIBLE);
	            	lay_exdate.setVisibility(View.VISIBLE);
					lay_nonserious_reason.setVisibility(View.VISIBLE);
				}
	            
	            break;
	            
	        case R.id.migrated :
	            if (checked){
					// Migration clears the same death fields as the death choice but hides all of
					// them, the other-reason row included.
					death_date.setText("");
					death_cause.setSelection(0);
					place_death.clearCheck();
					death_cother.getText().clear();
					otherreason.getText().clear();
					
					lay_death_date.setVisibility(View.GONE);
					lay_place.setVisibility(View.GONE);
					lay_death_cause.setVisibility(View.GONE);
					lay_otherreason.setVisibility(View.GONE);
					lay_cause_other.setVisibility(View.GONE);
				}
			    
	            break;
	       	            
	        case R.id.other:   
				if (checked){
					// Unlike migration, this case leaves the other-cause and other-reason text
					// untouched and only shows the other-reason row.
					death_date.setText("");
					death_cause.setSelection(0);
					place_death.clearCheck();
					
					lay_death_date.setVisibility(View.GONE);
					lay_place.setVisibility(View.GONE);
					lay_death_cause.setVisibility(View.GONE);
					lay_otherreason.setVisibility(View.VISIBLE);
					lay_cause_other.setVisibility(View.GONE);
					
				}
				   
				break;

	            
	        default:   
				
				
	            break;
	    }
		// ENDS SWITCH
	    
	} 
	
	
	/**
	 * Shows the given TextView inside a fresh layout in a dialog. The view is added to a new
	 * parent each call, so the same TextView can't be passed while it is still attached elsewhere.
	 */
	public void Dialog(TextView tv2){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		 // Loads the font from the app assets on every call; the asset path must match the bundled
		 // file name exactly.
		 Typeface Font9=Typeface.createFromAsset(getAssets(), "fonts/Kruti Dev 714 Normal.ttf");
	   		tv2.setTypeface(Font9);

		//Creating the layout 

		LinearLayout  LinearLayout1 =new LinearLayout(this);

		//Adding the textview to the layout

		LinearLayout1.addView(tv2);

		//Adding scroll movement 

		tv2.setMovementMethod(new ScrollingMovementMethod());

		//setting the layout as the dialog's view

		alertDialog.setView(LinearLayout1);
		// The OK button does nothing more than close the dialog.
		alertDialog.setTitle(getResources().getString(R.string.app_name)).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int which) {
            	
				
			 }
		 });
		 alertDialog.show();
}
	
	
	/**
	 * Shows a plain message dialog titled with the app name; OK only dismisses it.
	 */
	public void showAlert(String msg){
    	AlertDialog.Builder adb=new AlertDialog.Builder(this);
       adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {

			@Override

			public void onClick(DialogInterface dialog, int which) {

			}

		}).show();
	}

	


}
