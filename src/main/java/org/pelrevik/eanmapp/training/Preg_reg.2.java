package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.pelrevik.control.NumberPickerAge;

/**
 * Pregnancy registration screen; each date field has its own picker listener that checks the
 * chosen date against other fields before storing it.
 */
public class Preg_reg
        extends SuperActivity implements AdapterView.OnItemSelectedListener{
    EditText reg_date,preg_dob,weekReg,last_lmp,edd,vdrl_date,hiv_date,et_financial_year;
    String strreg_date,strlmp,reg_12week,stredd,strpreg_dob = "",strvdrl_date = "",strhiv_date = ""
            ,financial_year, age1 = "",pw_id = "";
    private String ec_reg_date;
    DatePicker datePicker;
    Cursor c;
    private int year;
    private int yearmc;
    private int monthmc;
    private int daymc;
    Date dtreg_date,dtreg_date1,dtminDob,dtedd,dtvdrl_date,dthiv_date;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
    NumberPickerAge age;
    /****************************
     * Picker dialog of every button (Registration date,DOB,VDRL date,HIV date)
     *********************************************/
    /* Registration Date Picker */
    private int year8;
    private int month8;
    private int day8;
    String survey_date;
    private DatePickerDialog.OnDateSetListener datePickerListener8 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear8, int selectedMonth8, int selectedDay8) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear8, selectedMonth8, selectedDay8);
            year8 = selectedYear8;
            month8 = selectedMonth8;
            day8 = selectedDay8;
            Calendar mc = Calendar.getInstance();
            yearmc = mc.get(Calendar.YEAR);
            monthmc = mc.get(Calendar.MONTH);
            daymc = mc.get(Calendar.DAY_OF_MONTH);
            // Stored text uses a zero-padded year-month-day form and month8 + 1, because
            // DatePicker months run from 0 to 11; for example, 2016, 2, 5 becomes "2016-03-05".
            strreg_date = String.format("%04d-%02d-%02d", year8, (month8 +1), day8);
            Date dtsurvey = null;	
            try {
                // The "yyyy-M-dd" pattern also parses zero-padded months, so the padded
                // strreg_date and the survey_date string both parse with it.
                dtsurvey = new SimpleDateFormat("yyyy-M-dd").parse(survey_date);
                dtreg_date = new SimpleDateFormat("yyyy-M-dd").parse(strreg_date);
                // "mm" in this pattern means minutes rather than months, so dtreg_date1 comes out
                // as a January date with the month value placed in the minutes.
                dtreg_date1 = new SimpleDateFormat("yyyy-mm-dd").parse(strreg_date);
                dtminDob = formatter.parse("2013" + "-" + 12 + "-" + 31);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // A registration date is accepted only if it falls after 31 Dec 2013 and on or after
            // the survey date; otherwise a toast is shown and nothing is stored.
            if(dtreg_date.after(dtminDob) && dtreg_date.getTime()>=	dtsurvey.getTime() ) {
                    // set selected date into textview
                    reg_date.setText(new StringBuilder().append(day8).append("-")
                            .append(DBAdapter.hmstr[month8]).append("-").append(year8));

                    strreg_date = String.format("%04d-%02d-%02d", year8, (month8 +1), day8);

                    // The financial year starts in April; for example, May 2016 gives "2016-17",
                    // and February 2016 gives "2015-16".
                    if((month8+1)>3)
                        financial_year = String.valueOf(year8)+	"-"+	String.valueOf((year8+1)%100);
                    else
                        financial_year = String.valueOf(year8-1)+	"-"+	String.valueOf(year8%100);
                    et_financial_year.setText(financial_year);

                    try{
                        Date ec_date = new SimpleDateFormat("yyyy-M-dd").parse(ec_reg_date);
                        // The years between the earlier ec_reg_date and this registration date are
                        // added to the stored age. If either parse fails, the whole step is
                        // skipped and age1 stays unchanged.
                        int year = getDiffYears(dtreg_date,ec_date);
                        age1 = String.valueOf(Integer.parseInt(age1) + year);
                        setCurrentDateOnView9();

                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    // A new registration date voids any LMP, week and EDD already entered, so they
                    // are cleared before the picker range is recomputed.
                    try {
                        last_lmp.setText("");
                        strlmp = "";
                        weekReg.setText("");
                        reg_12week = "";
                        edd.setText("");
                        stredd = "";
                        try {
                            Calendar mycal 	= Calendar.getInstance();

                            // The allowed LMP range runs from 10 months to 35 days before
                            // registration; for example, registration on 2016-06-10 allows
                            // 2015-08-10 through 2016-05-06.
                            mycal.setTime(dtreg_date);
                            mycal.add(Calendar.DAY_OF_MONTH, -35);

                            Calendar yearCal = Calendar.getInstance();
                            yearCal.setTime(dtreg_date);
                            yearCal.add(Calendar.MONTH, -10);
                            // The max date is set before the min date, so the picker is never left
                            // with a min later than its max while the range moves.
                            datePicker.setMaxDate(mycal.getTimeInMillis());
                            datePicker.setMinDate(yearCal.getTimeInMillis());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }
        }

    };

    /* DOB Date Picker */
    private int year9;
    private int month9;
    private int day9;
    private DatePickerDialog.OnDateSetListener datePickerListener9 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear9, int selectedMonth9, int selectedDay9) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear9, selectedMonth9, selectedDay9);
            year9 = selectedYear9;
            month9 = selectedMonth9;
            day9 = selectedDay9;
            // set selected date into textview
            Calendar mc = Calendar.getInstance();
            yearmc = mc.get(Calendar.YEAR);
            monthmc = mc.get(Calendar.MONTH);
            daymc = mc.get(Calendar.DAY_OF_MONTH);
            // A date of birth later than today is refused.
            if(c.after(mc)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else {
                preg_dob.setText(new StringBuilder().append(day9)
                        .append("-").append(DBAdapter.hmstr[month9]).append("-")
                        .append(year9));
                strpreg_dob = String.format("%04d-%02d-%02d", year9, (month9+1), day9);
                // Age is taken only from the year difference with the registration year (year8),
                // ignoring month and day; year8 stays 0 until a registration date has been chosen.
                int age_year = year8 - year9;
                age.setValue(age_year);
            }
        }

    };

    /* VDRL Date Picker */
    private int year10;
    private int month10;
    private int day10;
    private DatePickerDialog.OnDateSetListener datePickerListener10 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear10, int selectedMonth10, int selectedDay10) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear10, selectedMonth10, selectedDay10);
            year10 = selectedYear10;
            month10 = selectedMonth10;
            day10 = selectedDay10;



            try {
                dtvdrl_date = new SimpleDateFormat("yyyy-M-dd").parse(year10+"-"+(month10+1)+"-"+day10);
            } catch (ParseException e1) {
                e1.printStackTrace();
                // If parsing fails, the VDRL date falls back to the current time so the range
                // check below still has a value.
                dtvdrl_date = new Date();
            }
            // When pw_id is non-null, the date is accepted without the registration-to-EDD check.
            // It starts as "" and is therefore never null unless reassigned.
            if(pw_id != null)
            {
                vdrl_date.setText(new StringBuilder().append(day10).append("-")
                        .append(DBAdapter.hmstr[month10]).append("-").append(year10));
                strvdrl_date = String.format("%04d-%02d-%02d", year10, (month10 + 1), day10);
            }
            else if(dtedd != null) {
                // Without pw_id, the VDRL date must lie between the registration date and the EDD,
                // inclusive at both ends.
                if((dtvdrl_date.getTime() >= dtreg_date.getTime()) && (dtvdrl_date.getTime() <= dtedd.getTime())) {
                    // set selected date into textview
                    vdrl_date.setText(new StringBuilder().append(day10).append("-")
                            .append(DBAdapter.hmstr[month10]).append("-").append(year10)
							.append(""));

                    strvdrl_date = String.format("%04d-%02d-%02d", year10, (month10 + 1), day10);

                }
                else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // With no EDD yet, the user is told to enter the LMP first, since the EDD is what
                // bounds this date.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lb_prg_pelmpd), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /* HIV Date Picker */
    private int year11;
    private int month11;
    private int day11;
    private DatePickerDialog.OnDateSetListener datePickerListener11 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear11, int selectedMonth11, int selectedDay11) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear11, selectedMonth11, selectedDay11);
            year11 = selectedYear11;
            month11 = selectedMonth11;
            day11 = selectedDay11;
            try {
                // Unlike the VDRL picker, a parse failure here leaves dthiv_date at its previous
                // value, which may be null.
                dthiv_date = new SimpleDateFormat("yyyy-M-dd").parse(year11+"-"+(month11+1)+"-"+day11);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if(pw_id != null)
            {
                hiv_date.setText(new StringBuilder().append(day11).append("-")
                        .append(DBAdapter.hmstr[month11]).append("-").append(year11)
                        .append(""));
                strhiv_date = String.format("%04d-%02d-%02d", year11,(month11 + 1), day11);
            }
            else if(dtedd != null) {
                // The HIV test date follows the same registration-to-EDD rule as the VDRL date.
                if((dthiv_date.getTime() >= dtreg_date.getTime()) && (dthiv_date.getTime() <= dtedd.getTime())) {
                    // set selected date into textview
                    hiv_date.setText(new StringBuilder().append(day11).append("-")
                            .append(DBAdapter.hmstr[month11]).append("-").append(year11)
                            .append(""));

                    strhiv_date = String.format("%04d-%02d-%02d", year11,	(month11 + 1), day11);

                }
                else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lb_prg_pelmpd), Toast.LENGTH_SHORT).show();
            }
        }

    };

}
