package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.pelrevik.control.NumberPickerBirth;

/**
 * Screen that holds the date buttons, the weight picker and the lookup lists for a visit. Each
 * date button opens the dialog whose id is 29 to 37, and each id has its own year, month and day
 * fields.
 */
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener {
	ImageButton date_vitamina8,date_vitamina9,date_tt10,date_tt16,date_death,hepb0_date,opv0_date,vitk_date;
	ImageButton date_ex;
	Cursor c;
	String language=" ";
	private int year29,year30,year31,year32,year33,year34,year35,year36,year37;
	private int month29,month30,month31,month32,month33,month34,month35,month36,month37;
	private int day29,day30,day31,day32,day33,day34,day35,day36,day37;
	NumberPickerBirth cweight;
	public static float f_weight;
	private DBAdapter mydb;	
	private int mRequestCode=100;
	
	/**
	 * Sets the starting date for dialog 29 to today. The month is zero-based, as Calendar returns
	 * it.
	 */
	public void setCurrentDateOnView29() {
		final Calendar c = Calendar.getInstance();
	   year29 = c.get(Calendar.YEAR);
	    month29 = c.get(Calendar.MONTH);
	    day29 = c.get(Calendar.DAY_OF_MONTH);

	
	}
	/**
	 * Links the vitamin A 8 button to dialog 29. Call this after the layout is set, or
	 * findViewById returns null.
	 */
	public void addListenerOnButton29() {
		date_vitamina8 = (ImageButton) findViewById(R.id.date_vitamina8);  
		       date_vitamina8.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(29);
		        }
		  });
		
	}
	public void setCurrentDateOnView30() {
		final Calendar c = Calendar.getInstance();
	   year30 = c.get(Calendar.YEAR);
	    month30 = c.get(Calendar.MONTH);
	    day30 = c.get(Calendar.DAY_OF_MONTH);

	
	}
	public void addListenerOnButton30() {
		date_vitamina9 = (ImageButton) findViewById(R.id.date_vitamina9);  
		       date_vitamina9.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(30);
		        }
		  });
		
	}
	public void setCurrentDateOnView31() {
		final Calendar c = Calendar.getInstance();
	   year31 = c.get(Calendar.YEAR);
	    month31 = c.get(Calendar.MONTH);
	    day31 = c.get(Calendar.DAY_OF_MONTH);

	
	}
	public void addListenerOnButton31() {
		date_tt10 = (ImageButton) findViewById(R.id.date_tt10);  
		       date_tt10.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(31);
		        }
		  });
		
	}
	public void setCurrentDateOnView32() {
		final Calendar c = Calendar.getInstance();
	   year32 = c.get(Calendar.YEAR);
	    month32 = c.get(Calendar.MONTH);
	    day32 = c.get(Calendar.DAY_OF_MONTH);

	
	}
	public void addListenerOnButton32() {
		date_tt16 = (ImageButton) findViewById(R.id.date_tt16);  
		       date_tt16.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(32);
		        }
		  });
		
	}
	public void setCurrentDateOnView33() {
		final Calendar c = Calendar.getInstance();
	   year33 = c.get(Calendar.YEAR);
	    month33 = c.get(Calendar.MONTH);
	    day33 = c.get(Calendar.DAY_OF_MONTH);

	
	}
	public void addListenerOnButton33() {
		date_death = (ImageButton) findViewById(R.id.date_death);  
		       date_death.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(33);
		        }
		  });
		
	}
	
	/**
	 * Turns a three-letter upper-case month name into a zero-based month index, given as a string.
	 * "MAR" gives "2" and "DEC" gives "11". Any other text, including lower-case "mar", falls back
	 * to "0", the same as "JAN".
	 */
	private String getIntMonthFromString(String s){
		String s_month="0";
		if(s.equals("JAN"))
			s_month="0";
		else if(s.equals("FEB"))
			s_month="1";
		else if(s.equals("MAR"))
			s_month="2";
		else if(s.equals("APR"))
			s_month="3";
		else if(s.equals("MAY"))
			s_month="4";
		else if(s.equals("JUN"))
			s_month="5";
		else if(s.equals("JUL"))
			s_month="6";
		else if(s.equals("AUG"))
			s_month="7";
		else if(s.equals("SEP"))
			s_month="8";
		else if(s.equals("OCT"))
			s_month="9";
		else if(s.equals("NOV"))
			s_month="10";
		else if(s.equals("DEC"))
			s_month="11";
				
		return s_month;
	}
	public void setCurrentDateOnView34() {
		final Calendar c = Calendar.getInstance();
	   year34 = c.get(Calendar.YEAR);
	    month34 = c.get(Calendar.MONTH);
	    day34 = c.get(Calendar.DAY_OF_MONTH);

	
	}
	public void addListenerOnButton34() {
		hepb0_date = (ImageButton) findViewById(R.id.hepb0_date);  
		       hepb0_date.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(34);
		        }
		  });
		
	}
	public void setCurrentDateOnView35() {
		final Calendar c = Calendar.getInstance();
	   year35 = c.get(Calendar.YEAR);
	    month35 = c.get(Calendar.MONTH);
	    day35 = c.get(Calendar.DAY_OF_MONTH);

	
	}

	public void addListenerOnButton35() {
		opv0_date = (ImageButton) findViewById(R.id.opv0_date);  
		       opv0_date.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(35);
		        }
		  });
		
	}
	
	public void setCurrentDateOnView36() {
		final Calendar c = Calendar.getInstance();
	   year36 = c.get(Calendar.YEAR);
	    month36 = c.get(Calendar.MONTH);
	    day36 = c.get(Calendar.DAY_OF_MONTH);

	
	}

	public void addListenerOnButton36() {
		vitk_date = (ImageButton) findViewById(R.id.vitk_date);  
		       vitk_date.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(36);
		        }
		  });
		
	}
	

	public void setCurrentDateOnView37() 
	{
		final Calendar c = Calendar.getInstance();
	   year37 = c.get(Calendar.YEAR);
	    month37 = c.get(Calendar.MONTH);
	    day37 = c.get(Calendar.DAY_OF_MONTH);
	
	}
	
	public void addListenerOnButton37() 
	{				
		date_ex = (ImageButton) findViewById(R.id.date_ex);  
		       date_ex.setOnClickListener(new View.OnClickListener() { 
		        public void onClick(View v) {
		         showDialog(37);
		        }
		  });
		
	}
	   @Override
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	   {
			super.onActivityResult(requestCode, resultCode, data);
			
			// Only a result for this screen's own request code that comes back as RESULT_OK
			// updates the weight. Other results are passed to the superclass and then ignored.
			if(requestCode == mRequestCode && resultCode == Activity.RESULT_OK) 
			{		
				// The weight is read from the picker into the static f_weight and then written
				// back. Because f_weight is static, every instance of this screen shares one
				// value.
				f_weight=(float) cweight.getValue();
				cweight.setValue(f_weight);				
				return;
			}			
	   }
	/**
	 * Back asks for confirmation and finishes only on "yes". The dialog cannot be cancelled, so
	 * the user must pick an answer.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder build=new AlertDialog.Builder(this);
		build.setMessage(getResources().getString(R.string.msgExit))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog , int id)
		{
			Imnci_visit.this.finish();
		}
		})
		.setNegativeButton(getResources().getString(R.string.no),null)
		.show();	
	}
	

	/**
	 * Builds the list of infant death causes in the current language. The column read is "cause_"
	 * followed by language, so language must match a column suffix. With the initial single-space
	 * value, the lookup names a column that cannot be found.
	 */
	public List<String> getAllcauseInfant() {
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectCauseInfant();
		// An empty cursor gives an empty list, because moveToFirst returns false and the loop
		// never runs.
		if (c.moveToFirst()) {
		    do {
		    	lables1.add(c.getString(c.getColumnIndex("cause_"+language)));
		    } 
		    while (c.moveToNext());
		}
		return lables1;
		}
	
	/**
	 * Same pattern as the cause list, but reads the "value_" column for the current language.
	 */
	public List<String> getAllVreason() {
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectvreason();
		if (c.moveToFirst()) {
		    do {
		    	lables1.add(c.getString(c.getColumnIndex("value_"+language)));
		    } 
		    while (c.moveToNext());
		}
		return lables1;
		}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * Passing "All" in any letter case skips the database and returns the one entry "All". Any
	 * other value returns that subcenter's village names, which may be an empty list.
	 */
	public List<String> getAllVillageList(String subcenterlst) {
		List<String> lables1 = new ArrayList<String>();
		if(!subcenterlst.equalsIgnoreCase("All"))
		{
			c = mydb.getSelectVillageNewVillageDets(subcenterlst);
			if (c.moveToFirst()) {
				do 
				{
					lables1.add(c.getString(c.getColumnIndex("village_name")));
				}while(c.moveToNext());
			}
		}
		else
		{
			lables1.add("All");
		}
		
		return lables1;
		}
	/**
	 * Lists every ASHA name in the order the cursor returns them.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
		    do {
		    	lables1.add(c.getString(c.getColumnIndex("asha_name")));
		    } 
		    while (c.moveToNext());
		}
		return lables1;
		}
	@Override
	  public void onResume() 
	  {
		  super.onResume(); 		  
		  // The locale is reapplied on every resume, so a language changed in the application
		  // settings shows up when the user returns to this screen.
		  setLocale("");
	  }	
	// The argument is ignored; the locale always comes from the application settings.
	@Override
	  public void setLocale(String lang) 
	  {			 
		    // The language code comes from the application object, which must be a GlobalVariable
		    // or this cast fails.
		    String languageToLoad=((GlobalVariable) this.getApplication()).getLocale();
		    Locale myLocale= new Locale(languageToLoad);
		    Resources res = this.getResources();
		    DisplayMetrics dm = res.getDisplayMetrics();
		    Configuration conf = res.getConfiguration();
		    // The configuration is changed in place and then pushed back through
		    // updateConfiguration. Changing it alone would not affect resources that are loaded
		    // later.
		    conf.locale = myLocale;
		    res.updateConfiguration(conf, dm);
	  }
	/**
	 * Shows the drawable of the given ImageView at full size in a dialog. The w and h arguments
	 * are not used.
	 */
	private void loadPhoto(ImageView imageView, int w, int h) 
	{
		ImageView tempImageView = imageView;
		
		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater=(LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog,(ViewGroup)findViewById(R.id.layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(tempImageView.getDrawable());
		imageDialog.setView(layout);
		imageDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		  @Override
		  public void onClick(DialogInterface dialog, int which) {
			  dialog.dismiss();
		  }
		});
		imageDialog.show();
}
	
	/**
	 * The back button in the layout behaves the same as the system Back key.
	 */
	@Override
	public void Pback(View v)
	{
		AlertDialog.Builder build=new AlertDialog.Builder(this);
		build.setMessage(getResources().getString(R.string.msgExit))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog , int id)
		{
			Imnci_visit.this.finish();
		}
		})
		.setNegativeButton(getResources().getString(R.string.no),null)
		.show();
		
	}
	/**
	 * Goes to Home only after the user confirms. CLEAR_TOP with SINGLE_TOP reuses the existing
	 * Home activity and removes the screens above it, and "finish_all" is passed as an extra for
	 * Home to read.
	 */
	@Override
	public void Phome(View v)
	{
		AlertDialog.Builder build=new AlertDialog.Builder(this);
		build.setMessage(getResources().getString(R.string.msgExit))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog , int id)
			{			
				Intent i = new Intent(getApplicationContext(),Home.class);
				i.putExtra("finish_all", true);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);		
			}
		})
		.setNegativeButton(getResources().getString(R.string.no),null)
		.show();	
	}
}
