package org.pelrevik.eanmapp.training;
import android.app.DatePickerDialog;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.pelrevik.control.MyTextView;

/**
 * Activity holding date pickers for one visit record; each listener checks the picked date against
 * dtdob, dtcdate or an earlier dose and only then fills its field, its yyyy-MM-dd string and, for
 * some, a fixed imm code.
 */
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener{
	

Cursor c;


private int year29,month29,day29;
private int year30,month30,day30;
private int year31,month31,day31;
private int year32,month32,day32;
private int year33,month33,day33;
private int year34,month34,day34;
private int year35,month35,day35;
private int year36,month36,day36;
private int year37,month37,day37;
private Calendar c9;


Date dtvitamina8,dtvitamina9,dttt10,dttt16,dtdeath,dthepb0,dtopv0,dtvitk,dtcdate,dtvitamina7,dtdob;

MyTextView exdate,death_date;

String strvitamina8,strvitamina9,immvitamina8,immvitamina9,strtt10,immtt10,strtt16,immtt16,strexdate,immhepb0,immopv0;

EditText vitamina8,vitamina9,tt10,tt16,hepb0,opv0,vitk;

String death_date1="";


private String lastVisitDate;

String vitk1,hepb01,opv01;




/**
 * Parse pattern with unpadded month, so strings built as year+"-"+(month+1)+"-"+day parse;
 * DatePicker months are 0-based, hence the +1 everywhere.
 */
SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-M-dd");
	private DatePickerDialog.OnDateSetListener datePickerListener29 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 year29 = selectedYear;
 month29 = selectedMonth;
 day29 = selectedDay;

 // Local c9 shadows the field; the lower bound here is dtdob plus 54 months.
 Calendar c9=Calendar.getInstance();
 	 
		c9.setTime(dtdob);
		c9.add(Calendar.MONTH,54);
		
 try {
		// If parsing fails the exception is only printed and dtvitamina8 keeps its previous value,
		// which may be null.
		dtvitamina8 = formatter.parse(year29+"-"+(month29+1)+"-"+day29);
 } catch (Exception e) {e.printStackTrace();}

 // Gap to the previous dose in whole days; Math.abs means a date 180 days before dtvitamina7
 // passes this test as well as one 180 days after.
 long diff_current = Math.abs(dtvitamina8.getTime()-dtvitamina7.getTime());
 long diffdays_current = diff_current / (24 * 60 * 60 * 1000);
 
 // Rejected when later than dtcdate or under 180 days from the previous dose; e.g. a gap of 179
 // days shows dateAlert and leaves the field unchanged.
 if( (dtvitamina8.after(dtcdate)) || (diffdays_current<180) ) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 }
 else if (dtvitamina8.getTime()<c9.getTimeInMillis()) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 } else {
 // Display form uses DBAdapter.hmstr indexed by the 0-based month, while the stored form below is
 // zero-padded with a 1-based month.
 vitamina8.setText(String.format("%d-%s-%d", day29, DBAdapter.hmstr[month29], year29));

 strvitamina8 = String.format("%04d-%02d-%02d", year29,(month29+1), day29);

 immvitamina8="30";
 }
 		}
	};


	private DatePickerDialog.OnDateSetListener datePickerListener30 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 year30 = selectedYear;
 month30 = selectedMonth;
 day30 = selectedDay;
 // Assigns the field c9, unlike the first listener; the bound is dtdob plus 5 years.
 c9=Calendar.getInstance();
	 
	c9.setTime(dtdob);
	c9.add(Calendar.YEAR,5);
	
 try {
	dtvitamina9 = formatter.parse(year30+"-"+(month30+1)+"-"+day30);
 } catch (Exception e) {e.printStackTrace();}
 
 // Depends on dtvitamina8 being set first; if that picker was never accepted this throws on a null
 // date.
 long diff_current = Math.abs(dtvitamina9.getTime()-dtvitamina8.getTime());
 long diffdays_current = diff_current / (24 * 60 * 60 * 1000);
 
 if( (dtvitamina9.after(dtcdate)) || (diffdays_current<180) ) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 }
 else if (dtvitamina9.getTime()<c9.getTimeInMillis()) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 } else {
	 
 vitamina9.setText(String.format("%d-%s-%d", day30, DBAdapter.hmstr[month30], year30));

 strvitamina9 = String.format("%04d-%02d-%02d",year30,(month30+1),day30);

 immvitamina9="31";
		}
	}
};


	private DatePickerDialog.OnDateSetListener datePickerListener31 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 year31 = selectedYear;
 month31 = selectedMonth;
 day31 = selectedDay;
 
 Calendar c10=Calendar.getInstance();
	 
	c10.setTime(dtdob);
	// Upper bound one year after dtdob; dates after it, or after dtcdate, are refused.
	c10.add(Calendar.DATE,365);
	
 try {
		dttt10 = formatter.parse(year31+"-"+(month31+1)+"-"+day31);
 } catch (Exception e) {e.printStackTrace();}

 if( (dttt10.after(dtcdate)) || (dttt10.getTime()>c10.getTimeInMillis()) ) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 }
 else {
 tt10.setText(String.format("%d-%s-%d", day31, DBAdapter.hmstr[month31], year31));

 strtt10 = String.format("%04d-%02d-%02d",year31,(month31+1),day31);

 immtt10="32";
		}
	}
};

	private DatePickerDialog.OnDateSetListener datePickerListener32 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 year32 = selectedYear;
 month32 = selectedMonth;
 day32 = selectedDay;
 Calendar c11=Calendar.getInstance();
	 
	c11.setTime(dtdob);
	// Bound is dtdob plus 16 years; the test reads dttt10, not dttt16.
	c11.add(Calendar.YEAR,16);
	
 try {
		dttt16 = formatter.parse(year32+"-"+(month32+1)+"-"+day32);
 } catch (Exception e) {e.printStackTrace();}
 
 // Any exception, such as a null dttt10, is swallowed, so nothing is shown and no field changes.
 try {
 if(dttt16.after(dtcdate) || dttt10.getTime()>c11.getTimeInMillis()) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 }
 else {
 tt16.setText(String.format("%d-%s-%d", day32, DBAdapter.hmstr[month32], year32));

 strtt16 = String.format("%04d-%02d-%02d", year32,(month32+1), day32);
 
 immtt16="22";
		}
		}catch(Exception e){}
	}
};


	private DatePickerDialog.OnDateSetListener datePickerListener33 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {

 Calendar c = Calendar.getInstance();
 Calendar currentC = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year33 = selectedYear;
 month33 = selectedMonth;
 day33 = selectedDay;

 Date currentDate=new Date();
 try {
	 dtdeath = formatter.parse(year33+"-"+(month33+1)+"-"+day33);
 	 // Today is reparsed through the formatter so it carries no time of day, letting a death date
 	 // of today pass the after() check.
 	 currentDate = formatter.parse(currentC.get(Calendar.YEAR)+"-"+(currentC.get(Calendar.MONTH)+1)+"-"+currentC.get(Calendar.DAY_OF_MONTH));
 } catch (Exception e) {e.printStackTrace();}
 
 // Falls back to dtdob when the last visit cannot be read.
 Date lastVisitDate = dtdob;
 
 try
 {
 // The last visit is taken as the final ":"-separated entry of the converted string.
 int count = DBAdapter.strtodate(Imnci_visit.this.lastVisitDate).split(":").length-1;
 String vDate = DBAdapter.strtodate(Imnci_visit.this.lastVisitDate).split(":")[count];
 // vDate is in day-month-year order with a month name; it is rebuilt as year-month-day, adding 1
 // to the 0-based month index.
 lastVisitDate = formatter.parse(vDate.split("-")[2]+"-"+
			(Integer.parseInt(getIntMonthFromString(vDate.split("-")[1]))+1)+"-"+vDate.split("-")[0]);
 }
 catch(Exception e){
	 e.printStackTrace();
 }

 
 
// A death date must not precede birth or the last recorded visit, and must not be in the future.
if (dtdeath.before(dtdob)||dtdeath.before(lastVisitDate)){
	Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
			Toast.LENGTH_SHORT).show();

}

else if(dtdeath.after(currentDate)){
	Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
			Toast.LENGTH_SHORT).show();
}
else {
	death_date.setText(String.format("%d-%s-%d", day33, DBAdapter.hmstr[month33], year33));

	death_date1 = String.format("%04d-%02d-%02d", year33,(month33+1), day33);
}

}	    
};

	private DatePickerDialog.OnDateSetListener datePickerListener34 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 Calendar c = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year34 = selectedYear;
 month34 = selectedMonth;
 day34 = selectedDay;

 try {
	 dthepb0 = formatter.parse(year34+"-"+(month34+1)+"-"+day34);
 } catch (Exception e) {e.printStackTrace();}
 
 // These birth-dose pickers only require a date on or after dtdob; there is no upper limit.
 if (dthepb0.before(dtdob)){
		Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();

 } else {
 hepb0.setText(String.format("%d-%s-%d", day34, DBAdapter.hmstr[month34], year34));

 hepb01 = String.format("%04d-%02d-%02d", year34,(month34+1), day34);
 
 immhepb0="12";
		}
}};

	private DatePickerDialog.OnDateSetListener datePickerListener35 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 Calendar c = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year35 = selectedYear;
 month35 = selectedMonth;
 day35 = selectedDay;

 try {
	 dtopv0 = formatter.parse(year35+"-"+(month35+1)+"-"+day35);
 } catch (Exception e) {e.printStackTrace();}
 
 if (dtopv0.before(dtdob)){
		Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();

 } else {
 opv0.setText(String.format("%d-%s-%d", day35, DBAdapter.hmstr[month35], year35));

 opv01 = String.format("%04d-%02d-%02d", year35,(month35+1), day35);
 
 immopv0="2";
	}
	}};

	private DatePickerDialog.OnDateSetListener datePickerListener36 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 Calendar c = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year36 = selectedYear;
 month36 = selectedMonth;
 day36 = selectedDay;

 try {
	 dtvitk = formatter.parse(year36+"-"+(month36+1)+"-"+day36);
 } catch (Exception e) {e.printStackTrace();}
 
 if (dtvitk.before(dtdob)){
		Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();

 } else {	 
 // No imm code is set for this field, unlike the other dose pickers.
 vitk.setText(String.format("%d-%s-%d", day36, DBAdapter.hmstr[month36], year36));

 vitk1 = String.format("%04d-%02d-%02d", year36,(month36+1), day36);
	}
}};
	
	private DatePickerDialog.OnDateSetListener datePickerListener37 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 Calendar c = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year37 = selectedYear;
 month37 = selectedMonth;
 day37 = selectedDay;

 // Accepted without any range check.
 exdate.setText(String.format("%d-%s-%d", day37, DBAdapter.hmstr[month37], year37));

 strexdate = String.format("%04d-%02d-%02d", year37,(month37+1), day37);

}};

}
