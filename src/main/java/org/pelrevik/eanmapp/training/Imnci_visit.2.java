package org.pelrevik.eanmapp.training;
import android.app.DatePickerDialog;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener
{
    Cursor c;

    String _id;

    private Calendar c9;

    private int year1;
    private int month1;
    private int day1;
    private int year2;
    private int month2;
    private int day2;
    private int year3;
    private int month3;
    private int day3;
    private int year4;
    private int month4;
    private int day4;
    private int year5;
    private int month5;
    private int day5;
    private int year6;
    private int month6;
    private int day6;
    private int year7;
    private int month7;
    private int day7;
    private int year8;
    private int month8;
    private int day8;
    String immdpt1;
    String immdpt2;
    String immbcg;
    String immhepb1;
    String immpoliyo1;
    String immpentavalent1;
    String immpoliyo2;

    EditText meeting;
    EditText bcg;
    EditText dpt1;
    EditText dpt2;
    EditText hepb1;
    EditText pentavalent1;
    EditText poliyo1;
    EditText poliyo2;

    String strmeeting;
    String strbcg;
    String strdpt1;
    String strdpt2;
    String strhepb1;
    String strpentavalent1;
    String strpoliyo1;
    String strpoliyo2;

    /**
     * Single-letter "M" accepts one- or two-digit months, so the unpadded strings built in the
     * listeners parse. Parsed dates fall at midnight, so comparisons work by whole days.
     */
    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-M-dd");

    private DBAdapter mydb;

    String dobMonthNumeric = "";
    String dobYear = "";

    Date dtdob;
    Date dtmeeting;
    Date dtbcg;
    Date dtcdate;
    Date dtdpt1;
    Date dtdpt2;
    Date dthepb1;
    Date dtpoliyo1;
    Date dtpoliyo2;
    Date dtpentavalent1;

    private DatePickerDialog.OnDateSetListener datePickerListener1 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear1,int selectedMonth1, int selectedDay1) {
            final Calendar c = Calendar.getInstance();
            final Calendar c1 = Calendar.getInstance();
            // The calendar is set but never read; only the year, month and day fields feed the
            // checks.
            c.set(selectedYear1,selectedMonth1, selectedDay1);
            year1  = selectedYear1;
            month1 = selectedMonth1;
            day1   = selectedDay1;

            Date currentDate = new Date();
            ArrayList<String> visit_time = new ArrayList<String>();
            String clickDate="";

            if (month1 + 1 < 10)
            {
                clickDate = "0"+(month1 + 1);
            }
            else
            {
                clickDate = ""+(month1 + 1);
            }

            // Key matched against the stored visit_date values: zero-padded month, unpadded day.
            // For 5 March 2021 this gives "2021-03-5". A stored date in another layout will not
            // match, and the duplicate check below will miss it.
            clickDate = year1+"-"+clickDate+"-"+day1;

            try {
                // The picker month is 0-based, hence the +1 before parsing. The string is built
                // unpadded, which the "M" pattern of the formatter accepts.
                dtmeeting= formatter.parse(year1+"-"+(month1 + 1)+"-"+day1);
                // Today is rebuilt from year, month and day, so it falls at midnight like the
                // picked date. Picking today therefore passes the after() check; comparing against
                // new Date() directly would depend on the time of day.
                currentDate = formatter.parse(c1.get(Calendar.YEAR)+"-"+(c1.get(Calendar.MONTH)+1)+"-"+c1.get(Calendar.DAY_OF_MONTH));
                // visit dates already recorded for this child
                Cursor mcursor = mydb.rawQuery("SELECT * FROM imnci_weight where _id = "+_id);
                while (mcursor.moveToNext()) {
                    visit_time.add(mcursor.getString(mcursor.getColumnIndex("visit_date")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The checks run in order: before birth, then after today, then already recorded. All
            // three show the same message, and fields change only when all pass. If parsing failed
            // above, dtmeeting keeps its previous value.
            if (dtmeeting.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else if(dtmeeting.after(currentDate))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else if(visit_time.contains(clickDate))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Two formats are built from the same date. The screen shows day, month name and
                // year, with hmstr indexed by the 0-based picker month. The stored string is
                // zero-padded year-month-day, for example "2021-03-05".
                meeting.setText(String.format("%d-%s-%d", day1,DBAdapter.hmstr[month1],year1));
                strmeeting =  String.format("%04d-%02d-%02d", year1,month1+1,day1);
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener2 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear2,int selectedMonth2, int selectedDay2) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear2,selectedMonth2, selectedDay2);
            year2  = selectedYear2;
            month2 = selectedMonth2;
            day2   = selectedDay2;

            try {
                dtbcg = formatter.parse(year2+"-"+(month2 + 1)+"-"+day2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each dose must fall between the date of birth and dtcdate, both ends included. Both
            // dates must already be set before any picker opens, or the comparison throws.
            if (dtbcg.after(dtcdate) || dtbcg.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                bcg.setText(String.format("%d-%s-%d", day2,DBAdapter.hmstr[month2],year2));
                strbcg =  String.format("%04d-%02d-%02d", year2,month2+1,day2);
                // Each accepted dose sets its own immunization code alongside its date string.
                immbcg = "1";
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener3 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear3,int selectedMonth3, int selectedDay3) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear3,selectedMonth3, selectedDay3);
            year3  = selectedYear3;
            month3 = selectedMonth3;
            day3   = selectedDay3;

            try {
                dtdpt1 = formatter.parse(year3+"-"+(month3 + 1)+"-"+day3);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dtdpt1.after(dtcdate) || dtdpt1.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                dpt1.setText(String.format("%d-%s-%d", day3,DBAdapter.hmstr[month3],year3));
                strdpt1 =  String.format("%04d-%02d-%02d", year3,month3+1,day3);
                // Choosing the first DPT dose clears any pentavalent entry, the reverse of the
                // pentavalent listener.
                immdpt1 = "7";
                immpentavalent1=null;
                strpentavalent1=null;
                pentavalent1.setText("");
            }
        }
    };
    private DatePickerDialog.OnDateSetListener datePickerListener4 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear4,int selectedMonth4, int selectedDay4) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear4,selectedMonth4, selectedDay4);
            year4  = selectedYear4;
            month4 = selectedMonth4;
            day4   = selectedDay4;

            try {
                dtpoliyo1 = formatter.parse(year4+"-"+(month4 + 1)+"-"+day4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dtpoliyo1.after(dtcdate) || dtpoliyo1.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                poliyo1.setText(String.format("%d-%s-%d", day4,DBAdapter.hmstr[month4],year4));
                strpoliyo1 =  String.format("%04d-%02d-%02d", year4,month4+1,day4);
                immpoliyo1 = "3";
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener5 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear5,int selectedMonth5, int selectedDay5) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear5,selectedMonth5, selectedDay5);
            year5  = selectedYear5;
            month5 = selectedMonth5;
            day5   = selectedDay5;


            // Upper limit for this dose: 365 days after the date of birth, not one calendar year.
            // For a birth on 1 March 2020, the limit is 1 March 2021. A dose exactly on the limit
            // passes, since only later times are rejected.
            final Calendar c9 = Calendar.getInstance();
            c9.setTime(dtdob);
            c9.add(Calendar.DAY_OF_MONTH, 365);

            try {
                dthepb1 = formatter.parse(year5+"-"+(month5 + 1)+"-"+day5);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (dthepb1.after(dtcdate) || dthepb1.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else if(dthepb1.getTime() > c9.getTimeInMillis())
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                hepb1.setText(String.format("%d-%s-%d", day5,DBAdapter.hmstr[month5],year5));
                strhepb1 =  String.format("%04d-%02d-%02d", year5,month5+1,day5);
                immhepb1 = "13";
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener6 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear6,int selectedMonth6, int selectedDay6) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear6,selectedMonth6, selectedDay6);
            year6  = selectedYear6;
            month6 = selectedMonth6;
            day6   = selectedDay6;

            final Calendar c9 = Calendar.getInstance();
            c9.setTime(dtdob);
            c9.add(Calendar.DAY_OF_MONTH, 365);

            try {
                dtpentavalent1 = formatter.parse(year6+"-"+(month6 + 1)+"-"+day6);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (dtpentavalent1.after(dtcdate) || dtpentavalent1.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else if(dtpentavalent1.getTime() > c9.getTimeInMillis())
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                pentavalent1.setText(String.format("%d-%s-%d", day6,DBAdapter.hmstr[month6],year6));
                strpentavalent1 =  String.format("%04d-%02d-%02d", year6,month6+1,day6);
                // A pentavalent dose and the first DPT or Hep B doses exclude each other.
                // Recording pentavalent clears both the shown text and the stored values of the
                // other two.
                immpentavalent1 = "16";
                dpt1.setText("");
                hepb1.setText("");
                strhepb1 = null;
                immhepb1 = null;
                strdpt1 = null;
                immdpt1 = null;
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener7 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear7,int selectedMonth7, int selectedDay7) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear7,selectedMonth7, selectedDay7);
            year7  = selectedYear7;
            month7 = selectedMonth7;
            day7   = selectedDay7;

            try {
                dtdpt2 = formatter.parse(year7+"-"+(month7 + 1)+"-"+day7);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Days between the two doses, ignoring which came first: the absolute gap in
            // milliseconds divided by 86,400,000 and truncated. A gap of 27 days and 23 hours
            // gives 27, so it is rejected by the 28-day rule below.
            long diff_current=Math.abs(dtdpt2.getTime() - dtdpt1.getTime());
            diff_current=diff_current / (24 * 60 * 60 * 1000);

            // The second DPT dose needs dtdpt1, so the first dose must be picked before this one.
            // There is no lower bound at the date of birth here, only the 28-day gap.
            if (dtdpt2.after(dtcdate) || diff_current < 28)
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                dpt2.setText(String.format("%d-%s-%d", day7,DBAdapter.hmstr[month7],year7));
                strdpt2 =  String.format("%04d-%02d-%02d", year7,month7+1,day7);
                immdpt2 = "8";
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener8 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear8,int selectedMonth8, int selectedDay8) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear8,selectedMonth8, selectedDay8);
            year8  = selectedYear8;
            month8 = selectedMonth8;
            day8   = selectedDay8;

            final Calendar c9 = Calendar.getInstance();
            c9.setTime(dtdob);
            // Unlike the 365-day limits, this adds two calendar years to the date of birth. A
            // birth on 29 February lands on 28 February two years later.
            c9.add(Calendar.YEAR, 2);

            try {
                dtpoliyo2 = formatter.parse(year8+"-"+(month8 + 1)+"-"+day8);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same whole-day gap as the second DPT dose, here measured from the first polio date.
            // Because the gap is absolute, the order of the two doses does not matter, only their
            // distance.
            long diff_current=Math.abs(dtpoliyo2.getTime() - dtpoliyo1.getTime());
            diff_current=diff_current / (24 * 60 * 60 * 1000);

            if (dtpoliyo2.after(dtcdate) || diff_current < 28)
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else if(dtpoliyo2.getTime() > c9.getTimeInMillis())
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                poliyo2.setText(String.format("%d-%s-%d", day8,DBAdapter.hmstr[month8],year8));
                strpoliyo2 =  String.format("%04d-%02d-%02d", year8,month8+1,day8);
                immpoliyo2 = "4";
            }
        }
    };

}
