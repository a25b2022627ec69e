/*
 * Runs one IMNCI follow-up visit screen for a registered child. onCreate loads the child's row
 * through DBAdapter, fills the header, and wires the spinners, radio groups and date buttons. Each
 * date button calls showDialog with a numeric id, and onCreateDialog turns that id into a
 * DatePickerDialog bounded by the date of birth or an earlier dose. Each OnDateSetListener parses
 * the picked day with formatter and either shows the dateAlert toast or writes a display text, a
 * yyyy-MM-dd string and an immunisation code into shared fields. saveVisit reads those fields,
 * stores each dose, queues tracking records and the visit row, and may open Child_medical. Static
 * fields carry the weight and the cough, dehydration and malnutrition answers between this screen
 * and the forms it starts.
 */
package org.pelrevik.eanmapp.training;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;
import org.pelrevik.control.NumberPickerBirth;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;
import android.view.View;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.widget.CompoundButton;

/**
 * ParentActivity supplies setLocale, Pback and Phome, which are overridden near the end of the
 * class. The spinners below attach their own listeners or none, so the two OnItemSelectedListener
 * methods at the end do nothing. All state lives in instance fields shared by the listeners,
 * onCreateDialog and saveVisit, so their order of use decides what gets saved.
 */
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener
{

private static int TAKE_PICTURE = 0;
    
/**
 * Answers written back by the Cough, Dehydration and Malnutrition forms. onCreate sets them to
 * null only on a fresh start. saveVisit joins them into one slash-separated string and strips the
 * text null from it, so an unanswered form leaves empty slots, such as Cough yes// when only the
 * first cough answer is set.
 */
public static String mainutrition1,dehydration01,cough1,dehydration02,mainutrition2,dehydration03,cough2,dehydration04,mainutrition3,dehydration05,cough3,dehydration06,
                                 dehydration07,dehydration08,dehydration09;
     
	           
/**
 * Weight shared with the scale screen. onCreate resets it to 0 only when there is no saved state,
 * then copies it into cweight. saveVisit refuses to save while the picker value is below 0.5, so
 * the untouched value of 0 always blocks a save.
 */
public static float f_weight;
	/**
	 * Static connectivity flag, refreshed in onCreate. It only chooses which background the
	 * internet_status toggle shows.
	 */
	static boolean radio_on=false;
	/**
	 * Dialog ids that match the literal numbers passed to showDialog and the case labels in
	 * onCreateDialog. The MR, rotavirus and IPV dialogs use 117 to 122, apart from the numbered
	 * doses.
	 */
	static final int DATE_DIALOG_ID = 0,DATE_DIALOG_ID2 = 2,DATE_DIALOG_ID3 =3,DATE_DIALOG_ID4 =4,
			 DATE_DIALOG_ID5=5,DATE_DIALOG_ID6=6,DATE_DIALOG_ID7=7,DATE_DIALOG_ID8=8,DATE_DIALOG_ID9=9,DATE_DIALOG_ID10=10,DATE_DIALOG_ID11=11,DATE_DIALOG_ID12=12,
			 DATE_DIALOG_ID13=13,DATE_DIALOG_ID14=14,DATE_DIALOG_ID15=15,DATE_DIALOG_ID16=16,DATE_DIALOG_ID17=17,DATE_DIALOG_ID18=18,DATE_DIALOG_ID19=19,DATE_DIALOG_ID20=20,DATE_DIALOG_ID21=21,
			 DATE_DIALOG_ID22=22,DATE_DIALOG_ID23=23,DATE_DIALOG_ID24=24,DATE_DIALOG_ID25=25,DATE_DIALOG_ID26=26,DATE_DIALOG_ID27=27,DATE_DIALOG_ID28=28,DATE_DIALOG_ID29=29,DATE_DIALOG_ID30=30,DATE_DIALOG_ID31=31,
			 DATE_DIALOG_ID32=32,DATE_DIALOG_ID33=33,DATE_DIALOG_ID34=34,DATE_DIALOG_ID35=35,DATE_DIALOG_ID36=36,DATE_DIALOG_ID37=37,DATE_DIALOG_ID1=1,DATE_DIALOG_ID_MR=117,DATE_DIALOG_ID_ROTA1=118,DATE_DIALOG_ID_ROTA2=119,DATE_DIALOG_ID_ROTA3=120,
			 DATE_DIALOG_ID_IPV1=121,DATE_DIALOG_ID_IPV2=122;		
	ImageButton button2,button7;
	/**
	 * Defaults for the values sent with a visit. saveVisit recomputes death_cause1,
	 * clouser_reason1, place_death1 and adverse1 on every save. Only the death-date listener sets
	 * death_date1, so an empty string there means no death date was picked. immu_medical is the
	 * code handed to Child_medical; the measles or DPT booster 1 listener replaces it with 19 or
	 * 10.
	 */
	String death_cause1="0",death_date1="",clouser_reason1="0",place_death1="0",immu_medical="19",adverse1="3";
	/**
	 * saveVisit reads clouser_reason, place_death and adverse by checked id. rb1 to rb3 are the
	 * three assessment questions, whose yes buttons start the Cough, Dehydration and Malnutrition
	 * forms through the listener built in onCreate.
	 */
	RadioGroup clouser_reason,place_death,adverse_sign,adverse,rb1,rb2,rb3;
	String adverse_sign1;
ListView child_lv_visits;
	
	RadioButton radiobutton,radio_serious,radio_nonserious;
	CheckBox case_clouser;
	Button cont,save;

	Dialog myDialog;
	Locale myLocale;
    /**
     * Only asha, death_cause and vreason are found and filled in onCreate. A death_cause or
     * vreason position is turned back into an id by rerunning the same query in saveVisit.
     */
    Spinner village, subcenter, asha, vreason,death_cause;
    String subcenter1, gps;
    private Context context;
    private Calendar c9;
    /**
     * Weight picker. Its value is checked, saved with the visit row and forwarded to Child_medical
     * as text. onActivityResult replaces it with the scale reading.
     */
    NumberPickerBirth cweight,cHeight;
    /**
     * Closure and adverse-event inputs. queueTracking HTML-encodes their text before placing it in
     * the tracking record. onRadioButtonClicked clears the sections that a new choice hides.
     */
    EditText tt16, meeting,vname,vdetail,vbatch, otherreason, nonserious_reason,
            death_cother, remark;
    MyTextView dob, mname, bname, gender, death_date, exdate,mobile;
    TextView tvheading, dpt1_text, dpt2_text, dpt3_text, dbooster1_text,pentavalent1_text,
            dbooster2_text, bcg_text, hepb1_text, hepb2_text, hepb3_text,opv0_text,vitk_text,pentavalent2_text, pentavalent3_text,hepb0_text;
    // general status
    EditText bcg,dpt1, dpt2, dpt3, opv0, hepb0,vitamina, dbooster1, dbooster2, hepb1, hepb2, hepb3,pentavalent1, pentavalent2, pentavalent3,
            poliyo1, poliyo2, poliyo3,vitk,vitamina2, vitamina3, vitamina4, vitamina5,vitamina6, vitamina7, vitamina8, vitamina9, pbooster1, pbooster2;
    EditText tt10, khasra, khasra2;
    /**
     * One immunisation code per dose, set by that dose's listener when a date is accepted (immbcg
     * becomes 1, immdpt1 becomes 7). A code stays null when the dose is not given. saveVisit
     * queues a tracking record only for doses whose code is not null. _id and infant_no identify
     * the child row, and cdate is today written unpadded, such as 2024-3-5.
     */
    String hepb01,
            infant_no, immbcg, immpentavalent1, immpentavalent2, immpentavalent3, immdpt1, immdpt2, _id, asha_id,
            immdpt3, immpoliyo1, immpoliyo2, immpoliyo3, immdbooster1, immdbooster2, immhepb1, immhepb2, immhepb3, immkhasra, immkhasra2,
            immvitamina, immopv0,immhepb0, cdate,
            immvitamina2, immvitamina3, immvitamina5, immvitamina4, immpbooster1, immpbooster2,immvitamina6, immvitamina7, immvitamina8, immvitamina9, immtt10, immtt16;
    MyTextView rchID1, rchSrNO;
    /**
     * opv01 and vitk1 hold the OPV zero and vitamin K date strings. rchSrNO1, mname1 and mobile1
     * come from the child row. mobile_id is _id followed by infant_no, built in onCreate.
     */
    String rchID, opv01, mname1, rchSrNO1, mobile_id, bcg01,vitk1, mobile1;
    public ImageLoader imageLoader;
    /**
     * Shared DBAdapter instance obtained in onCreate. Every child, ASHA, cause and reason lookup,
     * and every insert and queued record, goes through it.
     */
    private DBAdapter mydb;
    /**
     * One cursor field reused by onCreate, the ASHA spinner listener, saveVisit and the list
     * builders. column() reads the current row of whichever query assigned c last, so each read
     * must come straight after its own query and move.
     */
    Cursor c;
    String anm_id,ChildRchId;
    /**
     * Location and facility codes copied from the child row. queueTracking writes each of them
     * into the XML record, and the continue path forwards most of them to Child_medical.
     */
    String village_code,strtt10,strtt16, healthfacility_code, taluka_code, district_code, state_code, healthblock_code,healthsubfacility_code,HealthFacility_Type;
    ArrayList<PNCVisitTrack> child_trackvisit;
    /**
     * Request code for the scale screen. onActivityResult accepts a weight only when this code
     * comes back with RESULT_OK.
     */
    private int mRequestCode = 100;
    ImageButton child_height_graph,cscale,graph;
    ToggleButton internet_status;
    ImageView bimage,message,phone;
    String cname, ndate, csex1, pid, strhepb2, strdpt1, strdob, strdpt2;
    ImageButton meeting_date, date_death, date_ex, date_khasra, date_khasra2, date_dpt1, date_dpt2, date_dpt3, date_dbooster1, date_dbooster2, date_bcg, date_hepb1, date_hepb2, date_hepb3,
            hepb0_date, date_pentavalent1, date_pentavalent2, date_pentavalent3, date_poliyo1, date_poliyo2, date_poliyo3, opv0_date, date_vitamina,vitk_date,
            date_vitamina2, date_vitamina3, date_vitamina5,date_vitamina4, date_pbooster1, date_pbooster2, date_tt10,date_vitamina6, date_vitamina7, date_vitamina8,date_vitamina9, date_tt16;
	//dates
    Date  dtdpt1, dtdpt2, dtdpt3, dtdbooster1, dtdbooster2, dtbcg, 
            dthepb1, dthepb2, dthepb3, dthepb0,dtopv0,dtvitk, dtpentavalent1, dtpentavalent2, dtpentavalent3, 
            dtpoliyo1, dtpoliyo2, dtpoliyo3, dtpbooster1, 
            dtpbooster2, dtmeeting, dtkhasra, dtkhasra2, dtdob,
            dtvitamina, dtvitamina2, dtvitamina3, dtvitamina4, dtvitamina5, dtvitamina6,dtvitamina7,
    dtvitamina8,dtvitamina9, dttt10,dttt16 ,dtdeath;
    /**
     * yyyy-MM-dd strings read by saveVisit. A null value means the dose was not entered on this
     * visit, and nothing is inserted for it. Listeners 3 and 6 set some of these back to null so
     * that only one of DPT1 or Pentavalent 1 survives.
     */
    String stripv1, strpentavalent1, strpentavalent2, strpentavalent3,
            strpoliyo1, strpoliyo2, strpoliyo3, strpbooster1, strpbooster2,
            stripv2, strdbooster1, strdbooster2, strbcg, strhepb1, strhepb3, strexdate,
            strvitamina, strvitamina2,strvitamina3,strvitamina4, strvitamina5, strvitamina6,strvitamina7,strvitamina8,strvitamina9,
            strmeeting, strkhasra, strkhasra2;
    TextView vitamina2_text,poliyo1_text,poliyo2_text,
            poliyo3_text,pbooster1_text,pbooster2_text,
            tv0,tv1, tv2,vitamina3_text,vitamina4_text, vitamina5_text, vitamina6_text,vitamina7_text,vitamina8_text,vitamina9_text, tt10_text,tt16_text,khasra2_text, tv01, tv02, tv03, tv22, tv3, vitamina_text, khasra_text;
    LinearLayout lay1,lay2,lay3,lay4,lay5, lay6, lay7, lay8, lay9, lay10, lay11, lay12, lay13, lay14, lay15,
            lay16, lay17, lay18, lay19, lay20,lay21, lay22,lay23,lay24,lay25, lay26,lay27,lay28,  lay29, lay30, lay31, lay32,lay33;
    LinearLayout lay_death_date, lay_mr,lay_death_cause, lay_exdate, lay_cause_other, lay_otherreason, lay_clouser_reason, lay_place, lay_adverse, lay_vreason, linearLayout_previous_visit_date, lay_nonserious_reason, lay_remark,lay_vname,lay_vdetails,lay_vbatch;
    /**
     * Picker start values, one year, month and day per dialog, with zero-based months. The
     * setCurrentDateOnView methods seed them to today, and each pick overwrites them, accepted or
     * not. They only matter when onCreateDialog first builds that dialog, because showDialog
     * reuses the dialog afterwards.
     */
    private int day,month,year,daymc,monthmc,yearmc;
    private int day1,day2,day3,day4,day5,day6,day7,day8,day9,day10,day11,day12,day13,day14,day15,day16,day17,day18,day19,
            day20,day21,day22,day23,day24,day25,day26,day27,day28,day29,day30,day31,day32,day33,day34,day35,day36,day37;
    private int month1,month2,month3,month4,month5,month6,month7,month8,month9,month10,month11,month12,month13,month14,month15,month16,month17,month18,month19,
            month20,month21,month22,month23,month24,month25,month26,month27,month28,month29,month30,month31,month32,month33,month34,month35,month36,month37;
    private int year1,year2,year3,year4,year5,year6,year7,year8,year9,year10,year11,year12,year13,year14,year15,year16,year17,year18,year19,
            year20,year21,year22,year23,year24,year25,year26,year27,year28,year29,year30,year31,year32,year33,year34,year35,year36,year37;
    /**
     * String form of the closure checkbox, written as the Case_closure value. vreason1 is the id
     * of the selected serious-event reason, 0 when none.
     */
    String case_clouser1="false",vreason1="0";
	Long month_no,week,days;
	/**
	 * Codes and dates for the MR, rotavirus and IPV doses, paired the same way as the numbered
	 * doses. stripv1 and stripv2 hold the IPV dates.
	 */
	String immIpv1,
    immIpv2, immMr, immRota1, immRota2, immRota3;
	 String strMr ,strRota1 ,strRota2 ,strRota3;
		EditText editText_ipv1,editText_ipv2,editText_mr,editText_rota1,editText_rota2,editText_rota3;
		TextView text_mr,text_rota1,text_rota2,text_rota3,text_ipv1,text_ipv2;
	// MR
		private int dayMr,monthMr,yearMr;
	// ROTA 1
		private int dayRota1,monthRota1,yearRota1;
	// ROTA 2
		private int dayRota2,monthRota2,yearRota2;
	// ROTA 3
		private int dayRota3,monthRota3,yearRota3;
	// IPV 1
		private int dayIpv1,monthIpv1,yearIpv1;
	// IPV 2
		private int dayIpv2,monthIpv2,yearIpv2;
		ImageButton date_mr, date_rota1,date_rota2,date_rota3,date_ipv1,date_ipv2;
		LinearLayout layRota1,layRota2,layRota3,layIpv1,layIpv2;
		Date dtMrVaccine,dtRota1,dtRota2,dtRota3,dtIpv1,dtIpv2;
		String i__id=null,i_asha_id=null,i_village_id=null,i_mobile_id=null,i_rch_id=null,i_crch_id=null,i_sr_no=null,i_reg_date=null,
				i_cname=null,i_sex=null,i_mname=null,i_fname=null,i_address=null,i_whose_mobile=null,i_mobile=null,i_aadhar_no=null,i_dob=null,
				i_weight_birth=null,i_birth_place=null,i_birth_name=null,i_religion=null,i_caste=null,i_infant_no=null,i_birth_reg_ex1=null,
				i_birth_reg_ex2=null;			
	    /**
	     * dtcdate is today at midnight, parsed in onCreate. Every listener that checks "after
	     * today" compares against it, so picking today itself passes.
	     */
	    Date dtLastImmunizationDate,dtcdate;
	    /**
	     * Raw last visit date from the intent. Only the death-date listener reads it, as the
	     * earliest allowed death date.
	     */
	    private String lastVisitDate;
	    /**
	     * Suffix for the localised column names cause_ and value_ used by the list builders.
	     * onCreate replaces a missing or blank value with en.
	     */
	    String language=" ";
		
		DataSetter ds= new DataSetter();
	   
	    ArrayAdapter<String> asha_adapter;
	    /**
	     * Parses the unpadded year-month-day strings the listeners build, such as 2024-3-5, into
	     * dates at local midnight. Because the picked dates and today both go through this parser,
	     * before and after compare whole days.
	     */
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	    List<String> Asha_lables= new ArrayList<String>();
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    
	    double a = Math.random();
	    int ram = (int) (a * 100);
	    
	    
	    
	    
			/**
			 * Characters that the input filters reject. Set 1 also blocks digits and parentheses.
			 * Set 2 lets digits and parentheses through but blocks the rest.
			 */
			private String blockCharacterSet1 = "~#^|$%&*!_@%-+():;?,/>0123456789='<-\"";
			private String blockCharacterSet ="~#^|$%&*!_@%-+():;?,/>='<-\"";
			private String blockCharacterSet2 ="~#^|$%&*!_@%+:;?,/>='<-\"";
		    // Drops typed input that is one of the blocked characters
		    private InputFilter filter1 = new InputFilter() {
		        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {		        	
		        	// The test asks whether the set contains the whole typed source. A single
		        	// typed character is dropped when it appears in the set. A longer pasted run
		        	// is dropped only if that exact run occurs in the set. Returning null keeps
		        	// the input as typed.
		        	if(source != null && blockCharacterSet1.contains(("" + source)))
		        	{
		        		return "";
		        		}
		            	            
		            return null;
		           }
		    };
		    /**
		     * Same rule as filter1 but with blockCharacterSet2, so digits and parentheses are
		     * accepted here.
		     */
		    private InputFilter filter2 = new InputFilter() {
		        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {		        	
		        	if(source != null && blockCharacterSet2.contains(("" + source)))
		        	{
		        		return "";
		        		}
		            	            
		            return null;
		           }
		    };	    
	    
	    /**
	     * The asha spinner preselects by this name. strDOB, dobDate, dobMonth and dobYear are the
	     * parts of the date of birth split in onCreate, which case 1 of onCreateDialog parses to
	     * set the visit picker's minimum.
	     */
	    String GetAsha_Name = "";
	    String strDOB ="";
	    String dobDate="";
		String dobMonth="";
	
    String dobMonthNumeric = "";
    String dobYear = "";

    private DatePickerDialog.OnDateSetListener datePickerListener1 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear1,int selectedMonth1, int selectedDay1) {
            // Visit date listener. The date is accepted when it is not before birth, not after
            // today, and not equal to a visit date already stored in imnci_weight for this child.
            // Only then do meeting and strmeeting change.
            final Calendar c = Calendar.getInstance();
            final Calendar c1 = Calendar.getInstance();
            c.set(selectedYear1,selectedMonth1, selectedDay1);
            year1  = selectedYear1;
            month1 = selectedMonth1;
            day1   = selectedDay1;

            Date currentDate = new Date();
            ArrayList<String> visit_time = new ArrayList<String>();
            String clickDate="";

            // Builds the repeat-visit key with a two-digit month but an unpadded day. For example,
            // year 2024, month index 2 and day 5 give 2024-03-5. The contains check below finds a
            // repeat only if visit_date values are stored in this same shape.
            if (month1 + 1 < 10)
            {
                clickDate = "0"+(month1 + 1);
            }
            else
            {
                clickDate = ""+(month1 + 1);
            }

            clickDate = year1+"-"+clickDate+"-"+day1;

            try {
                dtmeeting= formatter.parse(year1+"-"+(month1 + 1)+"-"+day1);
                // Today is parsed through the same formatter so that both sides are midnight
                // dates. Comparing against new Date() would carry the current time and could
                // refuse today.
                currentDate = formatter.parse(c1.get(Calendar.YEAR)+"-"+(c1.get(Calendar.MONTH)+1)+"-"+c1.get(Calendar.DAY_OF_MONTH));
                // visit dates already recorded for this child
                Cursor mcursor = mydb.rawQuery("SELECT * FROM imnci_weight where _id = "+_id);
                // Collects every stored visit date for this child. If the query throws, the list
                // stays empty and no date is refused as a repeat.
                while (mcursor.moveToNext()) {
                    visit_time.add(mcursor.getString(mcursor.getColumnIndex("visit_date")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // dtdob is parsed in onCreate. All three refusals show the same dateAlert toast and
            // leave the meeting field unchanged.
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
                // The display form is day, month label, year, with the label taken from
                // DBAdapter.hmstr at the zero-based month. strmeeting gets the padded form, so 5
                // March 2024 becomes 2024-03-05.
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
            // BCG listener. The date must lie between birth and today, and then the code is 1. The
            // dialog already caps the picker at 365 days after birth.
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear2,selectedMonth2, selectedDay2);
            year2  = selectedYear2;
            month2 = selectedMonth2;
            day2   = selectedDay2;

            try {
                // formatter needs the one-based month, hence month2 + 1, because DatePicker
                // reports January as 0.
                dtbcg = formatter.parse(year2+"-"+(month2 + 1)+"-"+day2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both limits are strict, so a BCG date equal to the date of birth or to today is
            // accepted.
            if (dtbcg.after(dtcdate) || dtbcg.before(dtdob))
            {
                Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                bcg.setText(String.format("%d-%s-%d", day2,DBAdapter.hmstr[month2],year2));
                strbcg =  String.format("%04d-%02d-%02d", year2,month2+1,day2);
                immbcg = "1";
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener3 =  new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        @SuppressWarnings("deprecation")
        public void onDateSet(DatePicker view, int selectedYear3,int selectedMonth3, int selectedDay3) {
            // DPT1 listener. The date must lie between birth and today, and then the code is 7.
            // Accepting it also wipes Pentavalent 1, while listener 6 does the reverse, so a save
            // carries either DPT1 or Pentavalent 1, never both.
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
                // strpentavalent1 and immpentavalent1 must be cleared as well as the text, because
                // saveVisit inserts any dose whose date string is not null. dtpentavalent1 keeps
                // its value, so the Pentavalent 2 checks still see it.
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
            // Polio 1 listener. The date must lie between birth and today, and then the code is 3.
            // dtpoliyo1 is the date that the Polio 2 dialog minimum and gap check measure from.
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
            // Hepatitis B 1 listener. The date must lie between birth and today and at most 365
            // days after birth, and then the code is 13.
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear5,selectedMonth5, selectedDay5);
            year5  = selectedYear5;
            month5 = selectedMonth5;
            day5   = selectedDay5;


            final Calendar c9 = Calendar.getInstance();
            c9.setTime(dtdob);
            // Upper bound of dob plus 365 days. A child born 2022-05-01 may get this dose up to
            // 2023-05-01. The second branch refuses anything strictly later.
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
            // Pentavalent 1 listener. It uses the same window as Hepatitis B 1 and then sets code
            // 16. Accepting it wipes the DPT1 and Hepatitis B 1 texts, strings and codes, so
            // saveVisit stores neither of those doses.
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
            // DPT2 listener. The date must not be after today and must be at least 28 whole days
            // from DPT1, and then the code is 8. dtdpt1 is set by then, because case 7 of
            // onCreateDialog builds no dialog while dtdpt1 is null.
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
            // Whole days come from integer division of the millisecond difference, and Math.abs
            // makes the gap count in either direction. DPT1 on 2024-01-01 with DPT2 on 2024-01-28
            // gives 27 days and is refused, while 2024-01-29 gives 28 and passes.
            long diff_current=Math.abs(dtdpt2.getTime() - dtdpt1.getTime());
            diff_current=diff_current / (24 * 60 * 60 * 1000);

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
            // Polio 2 listener. The date must not be after today, must be at least 28 days from
            // Polio 1 and must be no later than two calendar years after birth, and then the code
            // is 4.
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear8,selectedMonth8, selectedDay8);
            year8  = selectedYear8;
            month8 = selectedMonth8;
            day8   = selectedDay8;

            final Calendar c9 = Calendar.getInstance();
            c9.setTime(dtdob);
            // Two calendar years, so a child born 2022-05-01 reaches the limit on 2024-05-01. That
            // day still passes because the check is strictly greater.
            c9.add(Calendar.YEAR, 2);

            try {
                dtpoliyo2 = formatter.parse(year8+"-"+(month8 + 1)+"-"+day8);
            } catch (Exception e) {
                e.printStackTrace();
            }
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

// Date-picker fields of the Imnci_visit activity and the listeners that validate
// and store the dates entered for each immunisation.

	String strdpt3;

	private DatePickerDialog.OnDateSetListener datePickerListener9 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear9,
				int selectedMonth9, int selectedDay9) {

			// Hepatitis B 2 listener. The date needs a gap of 28 days from Hepatitis B 1, must not
			// be after today and must fall within 365 days of birth, and then the code is 14. The
			// age limit is tested only after the other two pass.
			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear9, selectedMonth9, selectedDay9);

			year9 = selectedYear9;
			month9 = selectedMonth9;
			day9 = selectedDay9;

			// must not be later than one year after birth
			java.util.Calendar calDOB = Calendar.getInstance();
			calDOB.setTime(dtdob);
			calDOB.add(Calendar.DATE, 365);

			try {
				dthepb2 = formatter
						.parse(year9 + "-" + (month9 + 1) + "-" + day9);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The whole-day gap from Hepatitis B 1. dthepb1 is non-null here because case 9
			// refuses to build this dialog while it is null.
			long diff_current = Math.abs(dthepb2.getTime() - dthepb1.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dthepb2.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				// A date exactly on the 365-day limit is allowed (<=), the same outcome as the
				// strict > test in the first-dose listeners.
				if (dthepb2.getTime() <= calDOB.getTimeInMillis()) {
					hepb2.setText(String.format("%d-%s-%d", day9,
							DBAdapter.hmstr[month9], year9));
					strhepb2 = String.format("%04d-%02d-%02d", year9,
							month9 + 1, day9);
					immhepb2 = "14";
				} else {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener10 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear10,
				int selectedMonth10, int selectedDay10) {

			// Pentavalent 2 listener. The date must be 28 days from Pentavalent 1, not after today
			// and within 365 days of birth, and then the code is 17. Pentavalent 1 was set before
			// this dialog could open.
			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear10, selectedMonth10, selectedDay10);

			year10 = selectedYear10;
			month10 = selectedMonth10;
			day10 = selectedDay10;

			java.util.Calendar calDOB = Calendar.getInstance();
			calDOB.setTime(dtdob);
			calDOB.add(Calendar.DATE, 365);

			try {
				dtpentavalent2 = formatter.parse(year10 + "-" + (month10 + 1)
						+ "-" + day10);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			long diff_current = Math.abs(dtpentavalent2.getTime()
					- dtpentavalent1.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dtpentavalent2.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				if (dtpentavalent2.getTime() <= calDOB.getTimeInMillis()) {
					pentavalent2.setText(String.format("%d-%s-%d", day10,
							DBAdapter.hmstr[month10], year10));
					strpentavalent2 = String.format("%04d-%02d-%02d", year10,
							month10 + 1, day10);
					immpentavalent2 = "17";
				} else {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener11 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear11,
				int selectedMonth11, int selectedDay11) {

			// DPT3 listener. The date must not be after today and must be at least 28 days from
			// DPT2, with no age limit, and then the code is 9.
			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear11, selectedMonth11, selectedDay11);

			year11 = selectedYear11;
			month11 = selectedMonth11;
			day11 = selectedDay11;

			try {
				dtdpt3 = formatter.parse(year11 + "-" + (month11 + 1) + "-"
						+ day11);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			long diff_current = Math.abs(dtdpt3.getTime() - dtdpt2.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dtdpt3.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				dpt3.setText(String.format("%d-%s-%d", day11,
						DBAdapter.hmstr[month11], year11));
				strdpt3 = String.format("%04d-%02d-%02d", year11, month11 + 1,
						day11);
				immdpt3 = "9";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener12 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear12,
				int selectedMonth12, int selectedDay12) {

			// Polio 3 listener. The date must not be after today and must be at least 28 days from
			// Polio 2, and then the code is 5. dtpoliyo3 is the floor that the Polio booster 1
			// listener checks against.
			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear12, selectedMonth12, selectedDay12);

			year12 = selectedYear12;
			month12 = selectedMonth12;
			day12 = selectedDay12;

			try {
				dtpoliyo3 = formatter.parse(year12 + "-" + (month12 + 1) + "-"
						+ day12);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			long diff_current = Math.abs(dtpoliyo3.getTime()
					- dtpoliyo2.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dtpoliyo3.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				poliyo3.setText(String.format("%d-%s-%d", day12,
						DBAdapter.hmstr[month12], year12));
				strpoliyo3 = String
						.format("%04d-%02d-%02d", year12, month12 + 1, day12);
				immpoliyo3 = "5";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener13 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear13,
				int selectedMonth13, int selectedDay13) {

			// Pentavalent 3 listener. The date must not be after today and must be at least 28
			// days from Pentavalent 2, with no age cap, and then the code is 18.
			year13 = selectedYear13;
			month13 = selectedMonth13;
			day13 = selectedDay13;

			try {
				dtpentavalent3 = formatter.parse(year13 + "-" + (month13 + 1)
						+ "-" + day13);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			long diff_current = Math.abs(dtpentavalent3.getTime()
					- dtpentavalent2.getTime())
					/ (24 * 60 * 60 * 1000);
			if (dtpentavalent3.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				pentavalent3.setText(String.format("%d-%s-%d", day13,
						DBAdapter.hmstr[month13], year13));
				strpentavalent3 = String.format("%04d-%02d-%02d", year13,
						month13 + 1, day13);
				immpentavalent3 = "18";
			}

		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener14 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear14,
				int selectedMonth14, int selectedDay14) {

			// Measles listener. The date must not be after today and must fall within five years
			// of birth, and then the code is 19. Accepting it switches the screen to
			// continue-to-medical mode for this dose.
			year14 = selectedYear14;
			month14 = selectedMonth14;
			day14 = selectedDay14;

			// must not be later than five years after birth
			java.util.Calendar calDOB = Calendar.getInstance();
			calDOB.setTime(dtdob);
			calDOB.add(Calendar.YEAR, 5);

			try {
				dtkhasra = formatter.parse(year14 + "-" + (month14 + 1) + "-"
						+ day14);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			if (dtkhasra.after(dtcdate)) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				if (dtkhasra.getTime() <= calDOB.getTimeInMillis()) {
					khasra.setText(String.format("%d-%s-%d", day14,
							DBAdapter.hmstr[month14], year14));
					strkhasra = String.format("%04d-%02d-%02d", year14,
							month14 + 1, day14);
					immkhasra = "19";
					// After this, continue is shown and save is hidden for the rest of the screen.
					// No code here turns them back, so the visit can only be saved through
					// continue, which then opens Child_medical.
					cont.setVisibility(View.VISIBLE);
					save.setVisibility(View.GONE);
					immu_medical = "19";
					// strmeeting now holds the measles date. The visit row and the medical intent
					// use it instead of the picked visit date until the visit or DPT booster 1
					// listener overwrites it again.
					strmeeting = String.format("%04d-%02d-%02d", year14,
							month14 + 1, day14);

				} else {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener15 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear15,
				int selectedMonth15, int selectedDay15) {

			// Vitamin A 1 listener. The date must lie between birth and today, and then the code
			// is 23. dtvitamina is the reference for the 270-day gap that Vitamin A 2 needs.
			year15 = selectedYear15;
			month15 = selectedMonth15;
			day15 = selectedDay15;

			try {
				dtvitamina = formatter.parse(year15 + "-" + (month15 + 1) + "-"
						+ day15);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			if (dtvitamina.after(dtcdate) || dtvitamina.before(dtdob)) {

				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				vitamina.setText(String.format("%d-%s-%d", day15,
						DBAdapter.hmstr[month15], year15));
				strvitamina = String.format("%04d-%02d-%02d", year15,
						month15 + 1, day15);
				immvitamina = "23";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener16 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear16,
				int selectedMonth16, int selectedDay16) {

			// Measles 2 listener. It only refuses a date after today, and then the code is 20. The
			// dialog bounds it from 16 months after birth to five years from today.
			year16 = selectedYear16;
			month16 = selectedMonth16;
			day16 = selectedDay16;

			try {
				dtkhasra2 = formatter.parse(year16 + "-" + (month16 + 1) + "-"
						+ day16);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			if (dtkhasra2.after(dtcdate)) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				khasra2.setText(String.format("%d-%s-%d", day16,
						DBAdapter.hmstr[month16], year16));
				strkhasra2 = String.format("%04d-%02d-%02d", year16,
						month16 + 1, day16);
				immkhasra2 = "20";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener17 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear17,
				int selectedMonth17, int selectedDay17) {

			// Polio booster 1 listener. The date must not be after today and not before Polio 3,
			// and then the code is 6. This needs dtpoliyo3 already set, since before() cannot take
			// a null date.
			year17 = selectedYear17;
			month17 = selectedMonth17;
			day17 = selectedDay17;

			try {
				dtpbooster1 = formatter.parse(year17 + "-" + (month17 + 1)
						+ "-" + day17);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			if (dtpbooster1.after(dtcdate) || dtpbooster1.before(dtpoliyo3)) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				pbooster1.setText(String.format("%d-%s-%d", day17,
						DBAdapter.hmstr[month17], year17));
				strpbooster1 = String.format("%04d-%02d-%02d", year17,
						month17 + 1, day17);
				immpbooster1 = "6";
			}
		}
	};

/*
 * Date-picker listeners for the entry of vaccine and booster dates: each listener stores the
 * chosen date, checks it against the child's date of birth and the current date, and
 * updates the matching text field and stored string.
 */

	// ROTA1
	private DatePickerDialog.OnDateSetListener datePickerListenerRota1 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,	int selectedMonth17, int selectedDay17) {
			// Rotavirus 1 listener. The date must lie between birth and today and within 365 days
			// of birth, and then the code is 35. dtRota1 anchors the Rota 2 dialog minimum and its
			// 28-day gap check.
			yearRota1 = selectedYear17;
			monthRota1 = selectedMonth17;
			dayRota1 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtRota1 = formatter.parse(yearRota1 + "-"+ (monthRota1 + 1) + "-" + dayRota1);
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			if (dtRota1.after(dtcdate)|| dtRota1.before(dtdob)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if (dtRota1.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else {				
				
				editText_rota1.setText(String.format("%d-%s-%d",dayRota1,DBAdapter.hmstr[monthRota1],yearRota1));
				strRota1 = String.format("%04d-%02d-%02d", yearRota1,monthRota1+1, dayRota1);
				immRota1 = "35";
			}

		}

	};
	// ROTA2
	private DatePickerDialog.OnDateSetListener datePickerListenerRota2 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,int selectedMonth17, int selectedDay17) {
			// Rotavirus 2 listener. The date must be at least 28 days from Rota 1, not after today
			// and within 365 days of birth, and then the code is 37. Case 119 refuses to build the
			// dialog until dtRota1 exists.
			yearRota2 = selectedYear17;
			monthRota2 = selectedMonth17;
			dayRota2 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtRota2 = formatter.parse(yearRota2 + "-"+ (monthRota2 + 1) + "-" + dayRota2);
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			long diff_current = Math.abs(dtRota2.getTime() - dtRota1.getTime()) / (24 * 60 * 60 * 1000);

			
			if (dtRota2.after(dtcdate)|| diff_current < 28 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if (dtRota2.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{

				editText_rota2.setText(String.format("%d-%s-%d", dayRota2,DBAdapter.hmstr[monthRota2], yearRota2));
				strRota2 = String.format("%04d-%02d-%02d", yearRota2,monthRota2+1, dayRota2);
				immRota2 = "37";
			}

		}

	};

	// ROTA3
	private DatePickerDialog.OnDateSetListener datePickerListenerRota3 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,	int selectedMonth17, int selectedDay17) {
			// Rotavirus 3 listener. The date must be at least 28 days from Rota 2, not after today
			// and within 365 days of birth, and then the code is 38.
			yearRota3 = selectedYear17;
			monthRota3 = selectedMonth17;
			dayRota3 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtRota3 = formatter.parse(yearRota3 + "-"+ (monthRota3 + 1) + "-" + dayRota3);
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			long diff_current = Math.abs(dtRota3.getTime() - dtRota2.getTime()) / (24 * 60 * 60 * 1000);			
			
			if (dtRota3.after(dtcdate)|| diff_current < 28 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if (dtRota3.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{
				editText_rota3.setText(String.format("%d-%s-%d",dayRota3,DBAdapter.hmstr[monthRota3],yearRota3));
				strRota3 = String.format("%04d-%02d-%02d", yearRota3,monthRota3+1, dayRota3);
				immRota3 = "38";
			}

		}

	};

	// IPV1
	private DatePickerDialog.OnDateSetListener datePickerListenerIpv1 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,
				int selectedMonth17, int selectedDay17) {
			// IPV 1 listener. The date must lie between birth and today and within 365 days of
			// birth, and then the code is 39. It opens at DPT1's date fields, as set in case 121.
			yearIpv1 = selectedYear17;
			monthIpv1 = selectedMonth17;
			dayIpv1 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtIpv1 = formatter.parse(yearIpv1 + "-"+ (monthIpv1 + 1) + "-" + dayIpv1);
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
			if (dtIpv1.after(dtcdate)|| dtIpv1.before(dtdob)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();				
			} else if  (dtIpv1.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{
				editText_ipv1.setText(String.format("%d-%s-%d",dayIpv1,DBAdapter.hmstr[monthIpv1],yearIpv1));
				stripv1 = String.format("%04d-%02d-%02d", yearIpv1,monthIpv1+1, dayIpv1);
				immIpv1 = "39";
			}

		}

	};

	// IPV2
	private DatePickerDialog.OnDateSetListener datePickerListenerIpv2 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,
				int selectedMonth17, int selectedDay17) {
			// IPV 2 listener. The date needs at least 56 days from IPV 1 rather than 28, must not
			// be after today and must fall within 365 days of birth, and then the code is 40.
			yearIpv2 = selectedYear17;
			monthIpv2 = selectedMonth17;
			dayIpv2 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtIpv2 = formatter.parse(yearIpv2 + "-"+ (monthIpv2 + 1) + "-" + dayIpv2);
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// 24L makes the divisor a long. The result is the same as the int form, 86,400,000 ms
			// per day, so 55 days gives a refusal and 56 days passes.
			long diff_current = Math.abs(dtIpv2.getTime() - dtIpv1.getTime()) / (24L * 60 * 60 * 1000);
			
			
			if (dtIpv2.after(dtcdate)|| diff_current < 56 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if  (dtIpv2.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{
				editText_ipv2.setText(String.format("%d-%s-%d",dayIpv2,DBAdapter.hmstr[monthIpv2],yearIpv2));
				stripv2 = String.format("%04d-%02d-%02d", yearIpv2,monthIpv2+1, dayIpv2);
				immIpv2 = "40";
			}

		}

	};

	// Measles/Rubella
	private DatePickerDialog.OnDateSetListener datePickerListenerMr = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,int selectedMonth17, int selectedDay17) {
			// Measles-rubella listener. The date must not be after today, must be at least 180
			// days from the measles date and must fall within five years of birth, and then the
			// code is 33. dtkhasra is set because case 117 refuses to build the dialog without it.
			yearMr = selectedYear17;
			monthMr = selectedMonth17;
			dayMr = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.YEAR,5);
			
			try {
				dtMrVaccine = formatter.parse(yearMr + "-"+ (monthMr + 1) + "-" + dayMr);
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			long diff_current = Math.abs(dtMrVaccine.getTime() - dtkhasra.getTime()) / (24 * 60 * 60 * 1000);
			
			if (dtMrVaccine.after(dtcdate)|| diff_current < 180 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}else if  (dtMrVaccine.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();				
			} 
			else{
				editText_mr.setText(String.format("%d-%s-%d", dayMr,DBAdapter.hmstr[monthMr],yearMr));
				strMr = String.format("%04d-%02d-%02d", yearMr,monthMr+1, dayMr);
				immMr = "33";
			}

		}

	};	


	// IMMU 18
	private DatePickerDialog.OnDateSetListener datePickerListener18 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear18,
				int selectedMonth18, int selectedDay18) {
			// DPT booster 1 listener. It only refuses a date after today, and then the code is 10.
			// Like the measles listener, it shows continue, hides save, sets immu_medical to 10
			// and moves strmeeting to this date.
			year18 = selectedYear18;
			month18 = selectedMonth18;
			day18 = selectedDay18;

			try {
				dtdbooster1 = formatter.parse(year18 + "-" + (month18 + 1) + "-" + day18);				
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			if  (dtdbooster1.after(dtcdate)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else {
				dbooster1.setText(String.format("%d-%s-%d", day18,DBAdapter.hmstr[month18], year18));
				strdbooster1 = String.format("%04d-%02d-%02d", year18,month18+1, day18);
				immdbooster1 = "10";
				
				cont.setVisibility(View.VISIBLE);
				save.setVisibility(View.GONE);
				immu_medical = "10";
				strmeeting = String.format("%04d-%02d-%02d", year18,month18+1, day18);
				
			}

		}

	};

	// IMMU 19
	private DatePickerDialog.OnDateSetListener datePickerListener19 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear19,
				int selectedMonth19, int selectedDay19) {
			// Polio booster 2 listener. It only refuses a date after today, and then the code is
			// 11. Its row in saveVisit's table has no column name, so only the code and date
			// identify it.
			year19 = selectedYear19;
			month19 = selectedMonth19;
			day19 = selectedDay19;

			try {
				dtpbooster2 = formatter.parse(year19 + "-" + (month19 + 1) + "-" + day19);				
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			if  (dtpbooster2.after(dtcdate)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else {
				pbooster2.setText(String.format("%d-%s-%d", day19,DBAdapter.hmstr[month19], year19));
				strpbooster2 = String.format("%04d-%02d-%02d", year19,month19+1, day19);
				immpbooster2 = "11";
				
			}

		}

	};	 

/*
 * Fields and date-picker listeners for the later booster, hepatitis B and
 * vitamin A dose dates.
 */

	private DatePickerDialog.OnDateSetListener datePickerListener20 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear20,
				int selectedMonth20, int selectedDay20) {
			// DPT booster 2 listener. It only refuses a date after today, and then the code is 11,
			// the same code as Polio booster 2. The dialog's minimum is five years after birth.
			year20 = selectedYear20;
			month20 = selectedMonth20;
			day20 = selectedDay20;

			try {
				dtdbooster2 = formatter.parse(year20+"-"+(month20+1)+"-"+day20);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if(dtdbooster2.after(dtcdate)){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				// set selected date into text view
				dbooster2.setText(String.format("%d-%s-%d", day20, DBAdapter.hmstr[(month20)], year20));

				strdbooster2 =  String.format("%04d-%02d-%02d", year20, month20+1,day20);

				immdbooster2 = "11";
			}
			}
	};
	
	private DatePickerDialog.OnDateSetListener datePickerListener21 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear21,
				int selectedMonth21, int selectedDay21) {
			// Hepatitis B 3 listener. The date must be at least 28 days from Hepatitis B 2, not
			// after today and within 365 days of birth, and then the code is 15.
			year21 = selectedYear21;
			month21 = selectedMonth21;
			day21 = selectedDay21;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);

			try {
				dthepb3 = formatter.parse(year21+"-"+(month21+1)+"-"+day21);
			} catch (Exception e) {
				e.printStackTrace();
			}
			long diff_current = Math.abs(dthepb3.getTime() - dthepb2.getTime())
			/ (24 * 60 * 60 * 1000);

			if (dthepb3.after(dtcdate) || diff_current<28) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dthepb3.getTime()>c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					hepb3.setText(String.format("%d-%s-%d", day21, DBAdapter.hmstr[(month21)], year21));

					strhepb3 =  String.format("%04d-%02d-%02d", year21, month21+1,day21);

					immhepb3 = "15";
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener23 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear23,
				int selectedMonth23, int selectedDay23) {
			// Vitamin A 2 listener. The date must not be after today, no earlier than 16 months
			// after birth and at least 270 days from Vitamin A 1, and then the code is 24.
			// dtvitamina has no null guard here, so Vitamin A 1 must be picked first.
			year23 = selectedYear23;
			month23 = selectedMonth23;
			day23 = selectedDay23;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// Here the limit is a lower bound, not an upper one. A child born 2022-05-01 gives
			// 2023-09-01, and any earlier pick is refused.
			c9.add(Calendar.MONTH,16);
			
			try {
				dtvitamina2 = formatter.parse(year23+"-"+(month23+1)+"-"+day23);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina2.getTime() - dtvitamina.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina2.after(dtcdate) || dtvitamina2.getTime()<c9.getTimeInMillis() || diff_current<270){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				// set selected date into text view
				vitamina2.setText(String.format("%d-%s-%d", day23, DBAdapter.hmstr[(month23)], year23));

				strvitamina2 =  String.format("%04d-%02d-%02d", year23, month23+1,day23);

				immvitamina2 = "24";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener24 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear24,
				int selectedMonth24, int selectedDay24) {
			// Vitamin A 3 listener. The date must be at least 180 days from Vitamin A 2 and no
			// earlier than two years after birth, and then the code is 25. Vitamin A 4 to 9 follow
			// the same pattern with their own age floors and codes 26 to 31.
			year24 = selectedYear24;
			month24 = selectedMonth24;
			day24 = selectedDay24;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.YEAR,2);
			
			try {
				dtvitamina3 = formatter.parse(year24+"-"+(month24+1)+"-"+day24);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina3.getTime() - dtvitamina2.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina3.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina3.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina3.setText(String.format("%d-%s-%d", day24, DBAdapter.hmstr[(month24)], year24));

					strvitamina3 =  String.format("%04d-%02d-%02d", year24, month24+1,day24);

					immvitamina3 = "25";
				}
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener25 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear25,
				int selectedMonth25, int selectedDay25) {
			year25 = selectedYear25;
			month25 = selectedMonth25;
			day25 = selectedDay25;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// 30 months after birth, so a child born 2022-05-01 cannot get Vitamin A 4 before
			// 2024-11-01.
			c9.add(Calendar.MONTH,30);
			
			try {
				dtvitamina4 = formatter.parse(year25+"-"+(month25+1)+"-"+day25);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina4.getTime() - dtvitamina3.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina4.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina4.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina4.setText(String.format("%d-%s-%d", day25, DBAdapter.hmstr[(month25)], year25));

					strvitamina4 =  String.format("%04d-%02d-%02d", year25, month25+1,day25);

					immvitamina4 = "26";
				}
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener26 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear26,
				int selectedMonth26, int selectedDay26) {
			year26 = selectedYear26;
			month26 = selectedMonth26;
			day26 = selectedDay26;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// Three years, so a child born 2022-05-01 cannot get Vitamin A 5 before 2025-05-01.
			c9.add(Calendar.YEAR,3);
			
			try {
				dtvitamina5 = formatter.parse(year26+"-"+(month26+1)+"-"+day26);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina5.getTime() - dtvitamina4.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina5.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina5.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina5.setText(String.format("%d-%s-%d", day26, DBAdapter.hmstr[(month26)], year26));

					strvitamina5 =  String.format("%04d-%02d-%02d", year26, month26+1,day26);

					immvitamina5 = "27";
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener27 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear27,
				int selectedMonth27, int selectedDay27) {
			year27 = selectedYear27;
			month27 = selectedMonth27;
			day27 = selectedDay27;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// 42 months, so a child born 2022-05-01 cannot get Vitamin A 6 before 2025-11-01.
			c9.add(Calendar.MONTH,42);
			
			try {
				dtvitamina6 = formatter.parse(year27+"-"+(month27+1)+"-"+day27);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina6.getTime() - dtvitamina5.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina6.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina6.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina6.setText(String.format("%d-%s-%d", day27, DBAdapter.hmstr[(month27)], year27));

					strvitamina6 =  String.format("%04d-%02d-%02d", year27, month27+1,day27);

					immvitamina6 = "28";
				}
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener28 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear28,
				int selectedMonth28, int selectedDay28) {
			year28 = selectedYear28;
			month28 = selectedMonth28;
			day28 = selectedDay28;

			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// Four years, so a child born 2022-05-01 cannot get Vitamin A 7 before 2026-05-01.
			c9.add(Calendar.YEAR,4);
			
			try {
				dtvitamina7 = formatter.parse(year28+"-"+(month28+1)+"-"+day28);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina7.getTime() - dtvitamina6.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina7.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina7.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina7.setText(String.format("%d-%s-%d", day28, DBAdapter.hmstr[(month28)], year28));

					strvitamina7 =  String.format("%04d-%02d-%02d", year28, month28+1,day28);

					immvitamina7 = "29";
				}
			}
		}
	};


	private DatePickerDialog.OnDateSetListener datePickerListener29 
    = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
  int selectedMonth, int selectedDay) {
 year29 = selectedYear;
 month29 = selectedMonth;
 day29 = selectedDay;

 Calendar c9=Calendar.getInstance();
 	 
		c9.setTime(dtdob);
		// 54 months, so a child born 2022-05-01 cannot get Vitamin A 8 before 2026-11-01.
		c9.add(Calendar.MONTH,54);
		
 try {
		dtvitamina8 = formatter.parse(year29+"-"+(month29+1)+"-"+day29);
 } catch (Exception e) {e.printStackTrace();}

 long diff_current = Math.abs(dtvitamina8.getTime()-dtvitamina7.getTime());
 long diffdays_current = diff_current / (24 * 60 * 60 * 1000);
 
 if( (dtvitamina8.after(dtcdate)) || (diffdays_current<180) ) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 }
 else if (dtvitamina8.getTime()<c9.getTimeInMillis()) {
	 Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();
 } else {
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
 // Assigns the c9 field instead of a local, as the other listeners do. It is reset from dtdob on
 // every call, so an earlier value has no effect.
 c9=Calendar.getInstance();
	 
	c9.setTime(dtdob);
	c9.add(Calendar.YEAR,5);
	
 try {
	dtvitamina9 = formatter.parse(year30+"-"+(month30+1)+"-"+day30);
 } catch (Exception e) {e.printStackTrace();}
 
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
 // TT 10 listener. The date must not be after today and must fall within 365 days of birth, and
 // then the code is 32. The dialog's minimum is nine months after birth, so the usable window is
 // months nine to twelve.
 year31 = selectedYear;
 month31 = selectedMonth;
 day31 = selectedDay;
 
 Calendar c10=Calendar.getInstance();
	 
	c10.setTime(dtdob);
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
 // TT 16 listener. The date must not be after today and must fall within sixteen years of birth,
 // and then the code is 22. The dialog opens from 16 months after birth.
 year32 = selectedYear;
 month32 = selectedMonth;
 day32 = selectedDay;
 Calendar c11=Calendar.getInstance();
	 
	c11.setTime(dtdob);
	// Bound is dtdob plus 16 years.
	c11.add(Calendar.YEAR,16);
	
 try {
		dttt16 = formatter.parse(year32+"-"+(month32+1)+"-"+day32);
 } catch (Exception e) {e.printStackTrace();}
 
 // Any exception is swallowed, so nothing is shown and no field changes.
 try {
 if(dttt16.after(dtcdate) || dttt16.getTime()>c11.getTimeInMillis()) {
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

 // Death date listener. The date is accepted when it is not before birth, not before the last
 // visit and not after today. It fills only death_date and death_date1; the closure radios are
 // read at save time.
 Calendar c = Calendar.getInstance();
 Calendar currentC = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year33 = selectedYear;
 month33 = selectedMonth;
 day33 = selectedDay;

 Date currentDate=new Date();
 try {
	 dtdeath = formatter.parse(year33+"-"+(month33+1)+"-"+day33);
 	 // Today is parsed through formatter so the after() test compares midnight with midnight and
 	 // accepts today.
 	 currentDate = formatter.parse(currentC.get(Calendar.YEAR)+"-"+(currentC.get(Calendar.MONTH)+1)+"-"+currentC.get(Calendar.DAY_OF_MONTH));
 } catch (Exception e) {e.printStackTrace();}
 
 // Falls back to the date of birth when the last visit date is missing or does not parse, so the
 // birth check then stands alone.
 Date lastVisitDate = dtdob;
 
 try
 {
 // Takes the last ':'-separated part of strtodate's result and expects day-MON-year in it. For
 // example, 5-MAR-2024 becomes 2024-3-5, with getIntMonthFromString giving the zero-based month,
 // hence the + 1.
 int count = DBAdapter.strtodate(Imnci_visit.this.lastVisitDate).split(":").length-1;
 String vDate = DBAdapter.strtodate(Imnci_visit.this.lastVisitDate).split(":")[count];
 lastVisitDate = formatter.parse(vDate.split("-")[2]+"-"+
			(Integer.parseInt(getIntMonthFromString(vDate.split("-")[1]))+1)+"-"+vDate.split("-")[0]);
 }
 catch(Exception e){
	 e.printStackTrace();
 }

 
 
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
	 // Hepatitis B birth-dose listener. It only refuses a date before birth, and then the code is
	 // 12. The dialog caps it at one day after birth, or at today if that is earlier.
	 dthepb0 = formatter.parse(year34+"-"+(month34+1)+"-"+day34);
 } catch (Exception e) {e.printStackTrace();}
 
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
	 // OPV zero listener. It only refuses a date before birth, and then the code is 2. The dialog
	 // caps it at 15 days after birth, or at today.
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
	 // Vitamin K listener. It only refuses a date before birth. It sets no code, so saveVisit
	 // inserts its date but queues no tracking record for it.
	 dtvitk = formatter.parse(year36+"-"+(month36+1)+"-"+day36);
 } catch (Exception e) {e.printStackTrace();}
 
 if (dtvitk.before(dtdob)){
		Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),
				Toast.LENGTH_SHORT).show();

 } else {	 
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
 // Vaccine expiry listener. It runs no check, because the dialog caps the picker at today.
 // strexdate becomes the Vac_exp_date value in each tracking record.
 Calendar c = Calendar.getInstance();
 c.set(selectedYear, selectedMonth, selectedDay);
 year37 = selectedYear;
 month37 = selectedMonth;
 day37 = selectedDay;

 exdate.setText(String.format("%d-%s-%d", day37, DBAdapter.hmstr[month37], year37));

 strexdate = String.format("%04d-%02d-%02d", year37,(month37+1), day37);

}};

	/**
	 * Order matters here. The child row must load and strdob must parse into dtdob before any date
	 * dialog opens, because every picker bound and most listener checks read dtdob.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imnci_visit);
		setLocale("");
		context = this;
		mydb = DBAdapter.getInstance(getApplicationContext());
		// Blist and ChildReg_List put _id and asha_id as longs, Imnci_List puts asha_id as a String,
		// and infant_no comes as a String or an Integer, so each is read whatever its type.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// String.valueOf turns a missing _id into the text null. infant_no defaults to 1 when
			// absent and is replaced by the row's value once the row loads.
			_id = String.valueOf(extras.get("_id"));
			asha_id = extras.get("asha_id") == null ? null : String.valueOf(extras.get("asha_id"));
			infant_no = extras.get("infant_no") == null ? "1" : String.valueOf(extras.get("infant_no"));
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
			lastVisitDate = extras.getString("last_visit_date");
		}
		// A missing, blank or literal null language becomes en, so the column names built later
		// read cause_en and value_en.
		if (language == null || language.trim().isEmpty() || language.equals("null")) {
			language = "en";
		}
		// The child's row gives its names, dates, RCH IDs and location codes.
		c = mydb.getImnciChild(_id, infant_no);
		// When no row matches, the child fields stay null. Parsing the null strdob then throws
		// inside the try below, leaving dtdob null.
		if (c.moveToFirst()) {
			cname = column("cname");
			mname1 = column("name");
			mobile1 = column("mobile");
			strdob = column("dob");
			csex1 = column("csex");
			ChildRchId = column("crch_id");
			rchID = column("mcts_id");
			rchSrNO1 = column("rchSrNo");
			infant_no = column("infant_no");
			anm_id = column("anm_id");
			state_code = column("state_code");
			district_code = column("district_code");
			healthblock_code = column("healthblock_code");
			taluka_code = column("taluka_code");
			HealthFacility_Type = column("HealthFacility_Type");
			healthfacility_code = column("healthfacility_code");
			healthsubfacility_code = column("healthsubfacility_code");
			village_code = column("village_code");
			// An asha_id passed in the intent wins over the row's value. The spinner listener may
			// still replace it with the code of the selected name.
			if (asha_id == null) {
				asha_id = column("asha_id");
			}
		}
		// String concatenation, not addition, so _id 42 with infant_no 1 gives 421. This key is
		// passed to isRecordFailed and sendGPRSNIC and becomes the Mobile_ID in the XML.
		mobile_id = _id + infant_no;
		Calendar today = Calendar.getInstance();
		// Unpadded, such as 2024-3-5. formatter parses it into dtcdate, and queueTracking writes
		// it as Created_On.
		cdate = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
		try {
			dtcdate = formatter.parse(cdate);
			dtdob = formatter.parse(strdob);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The visit-date picker starts at the date of birth: day, month name and year of "d-MMM-yyyy".
		strDOB = DBAdapter.strtodate(strdob);
		// Only a three-part result fills the dob parts. Otherwise they stay empty, and case 1 of
		// onCreateDialog falls back to zeros when parsing them.
		String[] dobParts = strDOB.split("-");
		if (dobParts.length == 3) {
			dobDate = dobParts[0];
			dobMonth = dobParts[1];
			dobMonthNumeric = getIntMonthFromString(dobMonth);
			dobYear = dobParts[2];
		}

		tvheading = (TextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_dashboard_immunization));
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		internet_status.setBackgroundResource(radio_on ? R.drawable.btn_internet2 : R.drawable.btn_internet1);
		bname = (MyTextView) findViewById(R.id.bname);
		rchID1 = (MyTextView) findViewById(R.id.rchID1);
		rchSrNO = (MyTextView) findViewById(R.id.rchSrNO);
		mname = (MyTextView) findViewById(R.id.mname);
		dob = (MyTextView) findViewById(R.id.dob);
		gender = (MyTextView) findViewById(R.id.gender);
		mobile = (MyTextView) findViewById(R.id.mobile);
		bname.setText(cname);
		rchID1.setText(getResources().getString(R.string.lb_cml_rchid) + ChildRchId);
		rchSrNO.setText(getResources().getString(R.string.lb_cml_srno) + rchSrNO1);
		mname.setText(getResources().getString(R.string.lb_cml_mother) + mname1);
		dob.setText(getResources().getString(R.string.lb_cml_dob) + strDOB);
		gender.setText(csex1);
		mobile.setText(getResources().getString(R.string.lb_cpnc_mob) + mobile1);
		bimage = (ImageView) findViewById(R.id.bimage);
		imageLoader = new ImageLoader(context);
		// Looks for the child's photo in the ejan folder on external storage, named after _id with
		// a jpg extension. Tapping it opens the larger view from loadPhoto.
		imageLoader.DisplayThumbnail(Environment.getExternalStorageDirectory() + "/ejan/" + _id + ".jpg", bimage);
		bimage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadPhoto(bimage, 100, 100);
			}
		});
		phone = (ImageView) findViewById(R.id.phone);
		phone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dials the mother's number from the row. String.valueOf turns a null mobile into
				// the text null before it is encoded.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(String.valueOf(mobile1).trim()))));
			}
		});

		asha = (Spinner) findViewById(R.id.asha);
		// The spinner shows ASHA names, not codes. The code is looked up by name whenever a
		// selection is made.
		asha_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getAllAshaList());
		asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		asha.setAdapter(asha_adapter);
		Cursor ashaName = mydb.getAshaName(String.valueOf(asha_id));
		// Preselects the ASHA whose name belongs to asha_id. The name is kept in GetAsha_Name.
		if (ashaName.moveToFirst()) {
			GetAsha_Name = ashaName.getString(ashaName.getColumnIndex("asha_name"));
			asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
		}
		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Reassigns the shared cursor c and replaces asha_id with the code found for the
				// chosen name. It keeps the previous asha_id when no row matches.
				c = mydb.getAshaCode(parent.getItemAtPosition(position).toString());
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		death_cause = (Spinner) findViewById(R.id.death_cause);
		// Both lists come from the same queries that saveVisit reruns, so a spinner position there
		// maps to the same cursor row.
		death_cause.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getAllcauseInfant()));
		vreason = (Spinner) findViewById(R.id.vreason);
		vreason.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getAllVreason()));

		meeting = (EditText) findViewById(R.id.meeting);
		bcg = (EditText) findViewById(R.id.bcg);
		opv0 = (EditText) findViewById(R.id.opv0);
		hepb0 = (EditText) findViewById(R.id.hepb0);
		vitk = (EditText) findViewById(R.id.vitk);
		poliyo1 = (EditText) findViewById(R.id.poliyo1);
		poliyo2 = (EditText) findViewById(R.id.poliyo2);
		poliyo3 = (EditText) findViewById(R.id.poliyo3);
		dpt1 = (EditText) findViewById(R.id.dpt1);
		dpt2 = (EditText) findViewById(R.id.dpt2);
		dpt3 = (EditText) findViewById(R.id.dpt3);
		pentavalent1 = (EditText) findViewById(R.id.pentavalent1);
		pentavalent2 = (EditText) findViewById(R.id.pentavalent2);
		pentavalent3 = (EditText) findViewById(R.id.pentavalent3);
		hepb1 = (EditText) findViewById(R.id.hepb1);
		hepb2 = (EditText) findViewById(R.id.hepb2);
		hepb3 = (EditText) findViewById(R.id.hepb3);
		editText_rota1 = (EditText) findViewById(R.id.editText_rota1);
		editText_rota2 = (EditText) findViewById(R.id.editText_rota2);
		editText_rota3 = (EditText) findViewById(R.id.editText_rota3);
		editText_ipv1 = (EditText) findViewById(R.id.editText_ipv1);
		editText_ipv2 = (EditText) findViewById(R.id.editText_ipv2);
		khasra = (EditText) findViewById(R.id.khasra);
		khasra2 = (EditText) findViewById(R.id.khasra2);
		editText_mr = (EditText) findViewById(R.id.editText_mr);
		vitamina = (EditText) findViewById(R.id.vitamina);
		vitamina2 = (EditText) findViewById(R.id.vitamina2);
		vitamina3 = (EditText) findViewById(R.id.vitamina3);
		vitamina4 = (EditText) findViewById(R.id.vitamina4);
		vitamina5 = (EditText) findViewById(R.id.vitamina5);
		vitamina6 = (EditText) findViewById(R.id.vitamina6);
		vitamina7 = (EditText) findViewById(R.id.vitamina7);
		vitamina8 = (EditText) findViewById(R.id.vitamina8);
		vitamina9 = (EditText) findViewById(R.id.vitamina9);
		dbooster1 = (EditText) findViewById(R.id.dbooster1);
		dbooster2 = (EditText) findViewById(R.id.dbooster2);
		pbooster1 = (EditText) findViewById(R.id.pbooster1);
		pbooster2 = (EditText) findViewById(R.id.pbooster2);
		tt10 = (EditText) findViewById(R.id.tt10);
		tt16 = (EditText) findViewById(R.id.tt16);
		cweight = (NumberPickerBirth) findViewById(R.id.cweight);
		// Only a fresh start clears the static weight and answers. A recreated screen keeps the
		// values that the scale and assessment forms left behind.
		if (savedInstanceState == null) {
			f_weight = 0;
			mainutrition1 = dehydration01 = cough1 = dehydration02 = mainutrition2 = dehydration03 = cough2 = dehydration04 = null;
			mainutrition3 = dehydration05 = cough3 = dehydration06 = dehydration07 = dehydration08 = dehydration09 = null;
		}
		cweight.setValue(f_weight);
		adverse_sign = (RadioGroup) findViewById(R.id.adverse_sign);
		adverse = (RadioGroup) findViewById(R.id.adverse);
		clouser_reason = (RadioGroup) findViewById(R.id.clouser_reason);
		place_death = (RadioGroup) findViewById(R.id.place_death);
		case_clouser = (CheckBox) findViewById(R.id.case_clouser);
		vname = (EditText) findViewById(R.id.vname);
		vbatch = (EditText) findViewById(R.id.vbatch);
		vdetail = (EditText) findViewById(R.id.vdetail);
		nonserious_reason = (EditText) findViewById(R.id.nonserious_reason);
		exdate = (MyTextView) findViewById(R.id.exdate);
		death_date = (MyTextView) findViewById(R.id.death_date);
		death_cother = (EditText) findViewById(R.id.death_cother);
		otherreason = (EditText) findViewById(R.id.otherreason);
		remark = (EditText) findViewById(R.id.remark);
		lay_adverse = (LinearLayout) findViewById(R.id.lay_adverse);
		lay_vreason = (LinearLayout) findViewById(R.id.lay_vreason);
		lay_nonserious_reason = (LinearLayout) findViewById(R.id.lay_nonserious_reason);
		lay_vname = (LinearLayout) findViewById(R.id.lay_vname);
		lay_vbatch = (LinearLayout) findViewById(R.id.lay_vbatch);
		lay_exdate = (LinearLayout) findViewById(R.id.lay_exdate);
		lay_vdetails = (LinearLayout) findViewById(R.id.lay_vdetails);
		lay_clouser_reason = (LinearLayout) findViewById(R.id.lay_clouser_reason);
		lay_death_date = (LinearLayout) findViewById(R.id.lay_death_date);
		lay_place = (LinearLayout) findViewById(R.id.lay_place);
		lay_death_cause = (LinearLayout) findViewById(R.id.lay_death_cause);
		lay_cause_other = (LinearLayout) findViewById(R.id.lay_cause_other);
		lay_otherreason = (LinearLayout) findViewById(R.id.lay_otherreason);
		// All detail sections start hidden. The closure checkbox and onRadioButtonClicked reveal
		// them as choices are made.
		for (LinearLayout hidden : new LinearLayout[] { lay_adverse, lay_vreason, lay_nonserious_reason, lay_vname, lay_vbatch,
				lay_exdate, lay_vdetails, lay_clouser_reason, lay_death_date, lay_place, lay_death_cause, lay_cause_other, lay_otherreason }) {
			hidden.setVisibility(View.GONE);
		}
		// Unchecking only hides the reasons and keeps the radios checked. saveVisit sends closure
		// 0 whenever the box is unchecked, whatever radio is set.
		case_clouser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				lay_clouser_reason.setVisibility(checked ? View.VISIBLE : View.GONE);
			}
		});
		// Seeds every picker to today and binds its button. This also sets strmeeting to today's
		// date, which the next line shows through strtodate.
		initlizeAllCalendarButtons();
		meeting.setText(DBAdapter.strtodate(strmeeting));

		// A "yes" in the IMNCI assessment opens its form, which hands its answers back through the
		// static fields.
		RadioGroup.OnCheckedChangeListener assessment = new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only a yes button opens a form. A no, or a cleared group reporting -1, starts
				// nothing.
				Class<?> form = checkedId == R.id.rb1y ? Cough.class : checkedId == R.id.rb2y ? Dehydration.class
						: checkedId == R.id.rb3y ? Malnutrition.class : null;
				if (form != null) {
					startActivity(new Intent(getApplicationContext(), form));
				}
			}
		};
		rb1 = (RadioGroup) findViewById(R.id.rb1);
		rb2 = (RadioGroup) findViewById(R.id.rb2);
		rb3 = (RadioGroup) findViewById(R.id.rb3);
		rb1.setOnCheckedChangeListener(assessment);
		rb2.setOnCheckedChangeListener(assessment);
		rb3.setOnCheckedChangeListener(assessment);
		cscale = (ImageButton) findViewById(R.id.cscale);
		cscale.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The weight comes back in onActivityResult under mRequestCode.
				startActivityForResult(new Intent(getApplicationContext(), Weight_baby.class), mRequestCode);
			}
		});
		save = (Button) findViewById(R.id.save);
		cont = (Button) findViewById(R.id.cont);
		// Continue stays hidden until a measles or DPT booster 1 date is accepted.
		cont.setVisibility(View.GONE);
		View.OnClickListener saving = new View.OnClickListener() {
			public void onClick(View v) {
				// Both buttons save. Only continue also opens Child_medical afterwards.
				saveVisit(v == cont);
			}
		};
		save.setOnClickListener(saving);
		cont.setOnClickListener(saving);
	}

	/**
	 * Reads a named column from the current row of the shared cursor c. Callers must have moved c
	 * onto a row, or the read fails.
	 */
	private String column(String name) {
		return c.getString(c.getColumnIndex(name));
	}

	/**
	 * Saves the visit: each dose given (its date into the child's vaccine column and one
	 * SetXmlChildren_tracking_new record with its immunisation code), the closure, and the IMNCI
	 * weight and answers. With a measles or DPT booster dose, "continue" then opens the child's
	 * medical visit with that code (immu_medical).
	 */
	private void saveVisit(boolean medical) {
		// Maps the checked radios to the values sent. Closure is death, migrated or other only
		// while the box is checked, otherwise 0. Place is 1 for hospital, 2 for home, 3 for
		// transit and 0 for none. Adverse is 1 for serious, 2 for non-serious and 3 for none.
		int closure = clouser_reason.getCheckedRadioButtonId();
		clouser_reason1 = !case_clouser.isChecked() ? "0" : closure == R.id.death ? "death"
				: closure == R.id.migrated ? "migrated" : closure == R.id.other ? "other" : "0";
		case_clouser1 = String.valueOf(case_clouser.isChecked());
		int place = place_death.getCheckedRadioButtonId();
		place_death1 = place == R.id.hospital ? "1" : place == R.id.home ? "2" : place == R.id.transit ? "3" : "0";
		int kind = adverse.getCheckedRadioButtonId();
		adverse1 = kind == R.id.serious ? "1" : kind == R.id.nonserious ? "2" : "3";
		// moveToPosition fails for -1 or a position past the end, which leaves 0. The spinner
		// lists come from the same queries, so a valid position lands on the matching id.
		c = mydb.getSelectCauseInfant();
		death_cause1 = c.moveToPosition(death_cause.getSelectedItemPosition()) ? column("id") : "0";
		c = mydb.getSelectvreason();
		vreason1 = c.moveToPosition(vreason.getSelectedItemPosition()) ? column("id") : "0";
		// The checks run in order, and the first failure shows its alert and saves nothing. They
		// are: weight under 0.5, a death closure with no death date, a death closure whose cause
		// id is 0, then an earlier failed sync for this mobile_id.
		if ((float) cweight.getValue() < 0.5) {
			showAlert(getResources().getString(R.string.lb_cpnc_pecw));
		} else if (clouser_reason1.equals("death") && death_date1.length() == 0) {
			showAlert(getResources().getString(R.string.lb_cpnc_peidd));
		} else if (clouser_reason1.equals("death") && death_cause1.equals("0")) {
			showAlert(getResources().getString(R.string.msgDeathReason));
		} else if (mydb.isRecordFailed(mobile_id)) {
			showAlert(getString(R.string.sync_failed_msg));
		} else {
			// Each row is code, date string, column name. The date decides whether a dose is
			// inserted, and the code decides whether it is also queued. Vitamin K has a date but
			// no code, so it is inserted but not queued.
			String[][] doses = { { immbcg, strbcg, "bcg0" }, { immopv0, opv01, "opv0" }, { immhepb0, hepb01, "hepb0" },
					{ null, vitk1, "vitk" }, { immpoliyo1, strpoliyo1, "opv1" }, { immpoliyo2, strpoliyo2, "opv2" },
					{ immpoliyo3, strpoliyo3, "opv3" }, { immdpt1, strdpt1, "dpt1" }, { immdpt2, strdpt2, "dpt2" },
					{ immdpt3, strdpt3, "dpt3" }, { immpentavalent1, strpentavalent1, "pentavelent1" },
					{ immpentavalent2, strpentavalent2, "pentavalent2" }, { immpentavalent3, strpentavalent3, "pentavalent3" },
					{ immhepb1, strhepb1, "hepb1" }, { immhepb2, strhepb2, "hepb2" }, { immhepb3, strhepb3, "hepb3" },
					{ immRota1, strRota1, "rota1" }, { immRota2, strRota2, "rota2" }, { immRota3, strRota3, "rota3" },
					{ immIpv1, stripv1, "ipv1" }, { immIpv2, stripv2, "ipv2" }, { immkhasra, strkhasra, "khasra" },
					{ immkhasra2, strkhasra2, "khasra2" }, { immMr, strMr, "mr" }, { immdbooster1, strdbooster1, "dbooster1" },
					{ immdbooster2, strdbooster2, "dbooster2" }, { immpbooster1, strpbooster1, "pbooster1" },
					{ immpbooster2, strpbooster2, null }, { immvitamina, strvitamina, "vitamina" },
					{ immvitamina2, strvitamina2, "vitamina2" }, { immvitamina3, strvitamina3, "vitamina3" },
					{ immvitamina4, strvitamina4, "vitamina4" }, { immvitamina5, strvitamina5, "vitamina5" },
					{ immvitamina6, strvitamina6, "vitamina6" }, { immvitamina7, strvitamina7, "vitamina7" },
					{ immvitamina8, strvitamina8, "vitamina8" }, { immvitamina9, strvitamina9, "vitamina9" },
					{ immtt10, strtt10, "tt10" }, { immtt16, strtt16, "tt16" } };
			// Tracks whether any dose was queued. Each queued dose already carries the closure
			// fields, so a separate closure record is only needed when none was.
			boolean queued = false;
			for (String[] dose : doses) {
				if (dose[1] != null) {
					// One insert per dose with a date, all under the same child, ASHA, ANM and
					// village, with the column name telling them apart.
					mydb.insertImmunization(_id, ChildRchId, infant_no, cname, asha_id, anm_id, village_code, dose[2], dose[0], dose[1]);
					if (dose[0] != null) {
						queueTracking(dose[0], dose[1]);
						queued = true;
					}
				}
			}
			// A case closed without a dose still goes up, with no immunisation code.
			if (!queued && !clouser_reason1.equals("0")) {
				queueTracking("", "");
			}
			// Joins the static answers. For example, cough1 yes with everything else null gives
			// Cough yes//; Dehydration ////////; Malnutrition //, after every occurrence of the
			// text null is removed.
			String answers = ("Cough " + cough1 + "/" + cough2 + "/" + cough3 + "; Dehydration " + dehydration01 + "/"
					+ dehydration02 + "/" + dehydration03 + "/" + dehydration04 + "/" + dehydration05 + "/" + dehydration06
					+ "/" + dehydration07 + "/" + dehydration08 + "/" + dehydration09 + "; Malnutrition " + mainutrition1
					+ "/" + mainutrition2 + "/" + mainutrition3).replace("null", "");
			// strmeeting is the picked visit date, or the measles or DPT booster 1 date when one
			// of those was accepted after it.
			mydb.insertImnciVisit(_id, ChildRchId, strmeeting, String.valueOf(cweight.getValue()), answers, clouser_reason1,
					death_date1);
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.regAlert), Toast.LENGTH_SHORT).show();
			if (medical) {
				// Forwards the child's identity, location codes, weight, visit date and
				// immu_medical, the code of the dose that showed continue.
				Intent i = new Intent(getApplicationContext(), Child_medical.class);
				i.putExtra("_id", _id);
				i.putExtra("asha_id", asha_id);
				i.putExtra("anm_id", anm_id);
				i.putExtra("rchSrNO", rchSrNO1);
				i.putExtra("state_code", state_code);
				i.putExtra("district_code", district_code);
				i.putExtra("healthblock_code", healthblock_code);
				i.putExtra("healthfacility_code", healthfacility_code);
				i.putExtra("healthsubfacility_code", healthsubfacility_code);
				i.putExtra("village_code", village_code);
				i.putExtra("taluka_code", taluka_code);
				i.putExtra("language", language);
				i.putExtra("cweight", String.valueOf(cweight.getValue()));
				i.putExtra("cname", cname);
				i.putExtra("mname", mname1);
				i.putExtra("mobile", mobile1);
				i.putExtra("meeting", strmeeting);
				i.putExtra("csex1", csex1);
				i.putExtra("infant_no", infant_no);
				i.putExtra("dob", strdob);
				i.putExtra("ChildRchId", ChildRchId);
				i.putExtra("rchID", rchID);
				i.putExtra("immu_medical", immu_medical);
				startActivity(i);
			}
			// The screen closes after every successful save, whether or not Child_medical was
			// started.
			finish();
		}
	}

	/** Queues one SetXmlChildren_tracking_new record (one dose, or the closure alone). */
	private void queueTracking(String immuCode, String immuDate) {
		// Builds the record in two halves split at Registration_no, which is left empty here.
		// Free-text fields are HTML-encoded; codes, ids and dates are inserted as they are.
		String tracking = "<NewDataSet><Records><SNo>" + rchSrNO1 + "</SNo><State_Code>" + state_code
				+ "</State_Code><District_Code>" + district_code + "</District_Code><Rural_Urban>R</Rural_Urban><HealthBlock_Code>"
				+ healthblock_code + "</HealthBlock_Code><Taluka_Code>" + taluka_code + "</Taluka_Code><HealthFacility_Type>"
				+ HealthFacility_Type + "</HealthFacility_Type><HealthFacility_Code>" + healthfacility_code
				+ "</HealthFacility_Code><HealthSubFacility_Code>" + healthsubfacility_code + "</HealthSubFacility_Code><Village_Code>"
				+ village_code + "</Village_Code><Registration_no>";
		// Serious_Reason takes the selected reason id for a serious event and the typed text
		// otherwise. Other_reason is the closure reason text followed directly by the death cause
		// text.
		String tracking1 = "</Registration_no><Immu_code>" + immuCode + "</Immu_code><Immu_date>" + immuDate
				+ "</Immu_date><Vac_Name>" + TextUtils.htmlEncode(vname.getText().toString()) + "</Vac_Name><Vac_batch>"
				+ TextUtils.htmlEncode(vbatch.getText().toString()) + "</Vac_batch><Vac_manuf>"
				+ TextUtils.htmlEncode(vdetail.getText().toString()) + "</Vac_manuf><Vac_exp_date>" + strexdate
				+ "</Vac_exp_date><AEFI_Serious>" + adverse1 + "</AEFI_Serious><Serious_Reason>"
				+ (adverse1.equals("1") ? vreason1 : TextUtils.htmlEncode(nonserious_reason.getText().toString()))
				+ "</Serious_Reason><Case_closure>" + case_clouser1 + "</Case_closure><Reason_closure>" + clouser_reason1
				+ "</Reason_closure><DeathDate>" + death_date1 + "</DeathDate><DeathPlace>" + place_death1
				+ "</DeathPlace><Death_reason>" + death_cause1 + "</Death_reason><Other_reason>"
				+ TextUtils.htmlEncode(otherreason.getText().toString() + death_cother.getText().toString())
				+ "</Other_reason><Remarks>" + TextUtils.htmlEncode(remark.getText().toString()) + "</Remarks><ANM_ID>"
				+ anm_id + "</ANM_ID><ASHA_ID>" + asha_id + "</ASHA_ID><IP_address>0</IP_address><Created_by>" + anm_id
				+ "</Created_by><Mobile_ID>" + mobile_id + "</Mobile_ID><Created_On>" + cdate + "</Created_On></Records></NewDataSet>";
		// replace removes every occurrence of the text null, so unset values become empty
		// elements. A null strexdate, for example, gives an empty Vac_exp_date.
		mydb.sendGPRSNIC(tracking.replace("null", ""), tracking1.replace("null", ""), 0, mobile_id, ChildRchId,
				"SetXmlChildren_tracking_new", "0");
	}

	/**
	 * Each pair seeds one picker's year, month and day to today and binds its image button to
	 * showDialog with the matching id. It must run after setContentView, since the binders look up
	 * views. Id 22 has no pair and no dialog case.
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
	 * Click handler for the closure and adverse-event radio buttons. Each branch runs only when
	 * its button became checked, clears the inputs it is about to show or hide, and sets which
	 * detail layouts are visible.
	 */
	public void onRadioButtonClicked(View view) {
	    boolean checked = ((RadioButton) view).isChecked();
	    
	    // Check which radio button was clicked

	    switch(view.getId()) {
			
	        case R.id.death :
	            // Death shows date, place and cause and clears them first, so an earlier choice is
	            // not sent with the new closure.
	            if (checked){
					death_date.setText("");
					death_cause.setSelection(0);
					place_death.clearCheck();
					death_cother.getText().clear();
					otherreason.getText().clear();
					
					lay_death_date.setVisibility(View.VISIBLE);
					lay_place.setVisibility(View.VISIBLE);
					lay_death_cause.setVisibility(View.VISIBLE);
					lay_otherreason.setVisibility(View.GONE);
					lay_cause_other.setVisibility(View.GONE);
				}
			   
	            break;

			// Adverse event
	        case R.id.adverse_signy:
	            // Yes only reveals the serious or non-serious choice; the vaccine fields appear
	            // once one of those is picked.
	            if (checked){
					
					
					lay_adverse.setVisibility(View.VISIBLE);
				}
	           
	            break;

			case R.id.adverse_signn:
	            // No clears every vaccine detail field and the serious choice and hides them, so
	            // saveVisit reads adverse as 3 and empty texts.
	            if (checked){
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
	            // Serious shows the reason spinner with the vaccine fields. queueTracking then
	            // sends the reason id as Serious_Reason.
	            if (checked){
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
					lay_nonserious_reason.setVisibility(View.GONE);
				}
	            
	            break;

			case R.id.nonserious:
	            // Non-serious swaps the spinner for the free-text reason, which queueTracking
	            // sends encoded as Serious_Reason.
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
	            // Migrated clears and hides every death detail, so none of them is sent.
	            if (checked){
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
				// Other shows only the typed other reason. Unlike death and migrated, it leaves
				// otherreason and death_cother as typed.
				if (checked){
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
	 * Shows the given TextView in a scrolling alert with a font loaded from assets. The view must
	 * not already have a parent, because addView rejects a view that has one.
	 */
	public void Dialog(TextView tv2){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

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
		alertDialog.setTitle(getResources().getString(R.string.app_name)).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int which) {
            	
				
			 }
		 });
		 alertDialog.show();
}
	
	
	/**
	 * Plain alert with the app name and one OK button that only closes it. It does not block, so
	 * callers return straight after calling it.
	 */
	public void showAlert(String msg){
    	AlertDialog.Builder adb=new AlertDialog.Builder(this);
       adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {

			@Override

			public void onClick(DialogInterface dialog, int which) {

			}

		}).show();
	}

	/**
	 * onCreateDialog: Creates date picker dialog box
	 */
	@Override
	
	protected Dialog onCreateDialog(int id) {
		// showDialog calls this the first time each id is shown and then reuses the dialog built.
		// The bounds set here therefore reflect the dose dates known at that first showing.
		// Returning null shows nothing and lets a later tap try again.
		final Calendar c = Calendar.getInstance();
		final Calendar cal = Calendar.getInstance();
		int MIN_AGE_ENC = 28;  // Minimum period between different antigen doses
		int MAX_PREG_AGE = 180;  // Minimum days between the measles dose and the MR dose
		DatePickerDialog _date;
		switch (id) {
		case 1: // MEETING DATE
			_date = new DatePickerDialog(this, datePickerListener1, year1,
					month1, day1);
			// The visit picker opens at year1, month1 and day1, and its minimum is the birth date
			// rebuilt from the split dob parts.
			DatePicker dp1 = _date.getDatePicker();
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(meeting));
			Calendar mincalender = Calendar.getInstance();

			int iyear = 0, iday = 0;
			int imonth = 0;
			try {
				iyear = Integer.parseInt(dobYear);
				imonth = Integer.parseInt(dobMonthNumeric);
				iday = Integer.parseInt(dobDate);
			} catch (NumberFormatException nfe) {
				System.out.println("Could not parse " + nfe);
			}
			// imonth is already zero-based from getIntMonthFromString, which is what Calendar.set
			// expects.
			mincalender.set(iyear, imonth, iday);
			// Ten seconds are taken off so the birth day itself stays selectable despite the time
			// of day in mincalender.
			dp1.setMinDate(mincalender.getTimeInMillis() - 10000);

			Calendar setMaxDate = Calendar.getInstance();

			return _date;
		case 2: // BCG
			_date = new DatePickerDialog(this, datePickerListener2, year2,
					month2, day2);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(bcg));
			DatePicker dp2 = _date.getDatePicker();
			Calendar currentDate = Calendar.getInstance();
			c.setTime(dtdob);
			c.add(Calendar.DAY_OF_MONTH, 365); // 365 Days + DOB date
			// The maximum is the earlier of dob plus 365 days and now. A child born 2024-01-10
			// allows BCG up to 2025-01-09 once that day has passed, and up to today before then.
			if (c.getTimeInMillis() > currentDate.getTimeInMillis())
				dp2.setMaxDate(currentDate.getTimeInMillis());
			else
				dp2.setMaxDate(c.getTimeInMillis());
			return _date;
		case 3: // DPT1
			_date = new DatePickerDialog(this, datePickerListener3, year3,
					month3, day3);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dpt1));
			DatePicker dp3 = _date.getDatePicker();
			c.setTime(dtdob);
			c.add(Calendar.YEAR, 7); // 7 years +DOB date
			// The DPT1 picker runs from six weeks to seven years after birth. The listener
			// additionally refuses future dates.
			dp3.setMaxDate(c.getTimeInMillis());
			Calendar con = Calendar.getInstance();
			con.setTime(dtdob);
			con.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
			dp3.setMinDate(con.getTimeInMillis());
			return _date;
		case 4: // POLIYO1
			try {
				_date = new DatePickerDialog(this, datePickerListener4, year4,
						month4, day4);
				_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(poliyo1));
				DatePicker dp4 = _date.getDatePicker();

				c.setTime(dtdob);
				c.add(Calendar.YEAR, 2); // 2 years+DOB date
				dp4.setMaxDate(c.getTimeInMillis()); // 2years  from D.O.B
				
				Calendar con1 = Calendar.getInstance();
				con1.setTime(dtdob);
				con1.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
				dp4.setMinDate(con1.getTimeInMillis());
				return _date;

			} catch (Exception e) {
				e.printStackTrace();
			}
			// on failure falls through to the hepatitis 1 dialog
		case 5: // HEPATITIS1
			_date = new DatePickerDialog(this, datePickerListener5, year5,
					month5, day5);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb1));
			DatePicker dp5 = _date.getDatePicker();
			c.setTime(dtdob);
			c.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
			// The Hepatitis B 1 and Pentavalent 1 pickers only get a six-week minimum. Their
			// 365-day cap is enforced in the listeners.
			dp5.setMinDate(c.getTimeInMillis());
			return _date;
		case 6: // PENTAVALENT1
			_date = new DatePickerDialog(this, datePickerListener6, year6,
					month6, day6);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pentavalent1));
			DatePicker dp6 = _date.getDatePicker();
			c.setTime(dtdob);
			c.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
			dp6.setMinDate(c.getTimeInMillis());
			return _date;
		case 7: // DPT2
			_date = new DatePickerDialog(this, datePickerListener7, year7,
					month7, day7);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dpt2));
			DatePicker dp7 = _date.getDatePicker();
			// DPT2 min date=DTP1 +MIN_AGE_ENC days (ie 28 days)
			Calendar con2 = Calendar.getInstance();
			// dtdpt1 must already hold the DPT1 date. While it is null, no dialog is created for
			// this id.
			if (dtdpt1 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con2.setTime(dtdpt1);
			con2.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days +DPT1 date
			// This minimum is fixed when the dialog is first built. A later change to DPT1 does
			// not move it, although the listener's gap check does use the new date.
			dp7.setMinDate(con2.getTimeInMillis());
			return _date;
		case 8: // POLIYO2
			_date = new DatePickerDialog(this, datePickerListener8, year8,
					month8, day8);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(poliyo2));
			DatePicker dp8 = _date.getDatePicker();
			// min date of Polio2=Polio1 date + 28 days
			Calendar con3 = Calendar.getInstance();
			// dtpoliyo1 must be set by the time this dialog is first shown, otherwise no dialog
			// is created.
			if (dtpoliyo1 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con3.setTime(dtpoliyo1);
			con3.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp8.setMinDate(con3.getTimeInMillis());
			return _date;
		case 9: // HEPATITIS2
			_date = new DatePickerDialog(this, datePickerListener9, year9,
					month9, day9);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb2));
			DatePicker dp9 = _date.getDatePicker();
			// min date of hepb2=hepb1date + 28 days
			Calendar con4 = Calendar.getInstance();
			if (dthepb1 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con4.setTime(dthepb1);
			con4.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp9.setMinDate(con4.getTimeInMillis());
			return _date;
		case 10: // PENTAVALENT2
			_date = new DatePickerDialog(this, datePickerListener10, year10,
					month10, day10);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pentavalent2));
			DatePicker dp10 = _date.getDatePicker();
			// min date of pentavalent2=pentavalent1 date + 28 days
			Calendar con5 = Calendar.getInstance();
			if (dtpentavalent1 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con5.setTime(dtpentavalent1);
			con5.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp10.setMinDate(con5.getTimeInMillis());

			return _date;
		case 11: // DPT3
			_date = new DatePickerDialog(this, datePickerListener11, year11,
					month11, day11);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dpt3));
			DatePicker dp11 = _date.getDatePicker();
			Calendar con6 = Calendar.getInstance();
			if (dtdpt2 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con6.setTime(dtdpt2);
			con6.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days+DPT2 date
			dp11.setMinDate(con6.getTimeInMillis());
			return _date;
		case 12: // POLIYO3
			_date = new DatePickerDialog(this, datePickerListener12, year12,
					month12, day12);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(poliyo3));
			DatePicker dp12 = _date.getDatePicker();

			Calendar con7 = Calendar.getInstance();
			if (dtpoliyo2 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con7.setTime(dtpoliyo2);
			con7.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days+Polio2 date
			dp12.setMinDate(con7.getTimeInMillis());
			return _date;
		case 13: // PENTAVALENT3
			_date = new DatePickerDialog(this, datePickerListener13, year13,
					month13, day13);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pentavalent3));
			DatePicker dp13 = _date.getDatePicker();

			Calendar con8 = Calendar.getInstance();
			if (dtpentavalent2 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con8.setTime(dtpentavalent2);
			con8.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days+pentavalent2 date
			dp13.setMinDate(con8.getTimeInMillis());

			return _date;
		case 14: // KHASRA
			_date = new DatePickerDialog(this, datePickerListener14, year14,
					month14, day14);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(khasra));
			DatePicker dp14 = _date.getDatePicker();

			Calendar con9 = Calendar.getInstance();
			con9.setTime(dtdob);
			con9.add(Calendar.MONTH, 9); // 9 mnth+DOB date
			// Measles is available from nine months after birth. The five-year cap lives in the
			// listener.
			dp14.setMinDate(con9.getTimeInMillis());

			return _date;
		case 15: // VITAMIN A
			_date = new DatePickerDialog(this, datePickerListener15, year15,
					month15, day15);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina));
			DatePicker dp15 = _date.getDatePicker();

			Calendar con10 = Calendar.getInstance();
			con10.setTime(dtdob);
			con10.add(Calendar.MONTH, 9); // 9 mnth+DOB date
			// Vitamin A 1 is available from nine months after birth, with the listener refusing
			// future dates.
			dp15.setMinDate(con10.getTimeInMillis());

			return _date;
		case 16: // KHASRA2
			_date = new DatePickerDialog(this, datePickerListener16, year16,
					month16, day16);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(khasra2));
			DatePicker dp16 = _date.getDatePicker();
			// max date 5 years from today
			Calendar con11 = Calendar.getInstance();
			con11.setTime(dtdob);
			con11.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			// Measles 2 is available from 16 months after birth.
			dp16.setMinDate(con11.getTimeInMillis());

			Calendar maxcalendar = Calendar.getInstance();
			maxcalendar.add(Calendar.YEAR, 5); // 5 years from today
			// Unlike the other pickers, this maximum counts from today, not from birth.
			dp16.setMaxDate(maxcalendar.getTimeInMillis());

			return _date;
		case 17: // PBOOSTER
			_date = new DatePickerDialog(this, datePickerListener17, year17,
					month17, day17);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pbooster1));
			DatePicker dp17 = _date.getDatePicker();

			Calendar con12 = Calendar.getInstance();
			con12.setTime(dtdob);
			con12.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			// The Polio booster 1 picker opens at 16 months after birth. The listener also
			// requires a date on or after Polio 3.
			dp17.setMinDate(con12.getTimeInMillis());

			return _date;
		case 18: // DBOOSTER

			_date = new DatePickerDialog(this, datePickerListener18, year18,
					month18, day18);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dbooster1));
			DatePicker dp18 = _date.getDatePicker();

			Calendar con13 = Calendar.getInstance();
			con13.setTime(dtdob);
			con13.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			// The DPT booster 1 picker opens at 16 months after birth.
			dp18.setMinDate(con13.getTimeInMillis());
			return _date;
		case 19: // PBOOSTER2

			_date = new DatePickerDialog(this, datePickerListener19, year19,
					month19, day19);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pbooster2));
			DatePicker dp19 = _date.getDatePicker();

			Calendar c2 = Calendar.getInstance();
			// Polio booster 2 and the Vitamin A 2 to 9 pickers only cap at today. Their age floors
			// and gaps live in the listeners.
			dp19.setMaxDate(c2.getTimeInMillis());

			return _date;
		case 20: // DBOOSTER2
			_date = new DatePickerDialog(this, datePickerListener20, year20,
					month20, day20);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dbooster2));
			DatePicker dp20 = _date.getDatePicker();

			Calendar con14 = Calendar.getInstance();

			con14.setTime(dtdob);
			con14.add(Calendar.YEAR, 5); // 5 yrs+DOB date
			// DPT booster 2 is available from five years after birth, with no maximum set here.
			// The listener still refuses future dates.
			dp20.setMinDate(con14.getTimeInMillis());

			return _date;
		case 21: // Hepatitis3
			_date = new DatePickerDialog(this, datePickerListener21, year21,
					month21, day21);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb3));
			DatePicker dp21 = _date.getDatePicker();
			// min date of hepb3=hepb2date + 28 days
			Calendar con15 = Calendar.getInstance();
			if (dthepb2 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con15.setTime(dthepb2);
			con15.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp21.setMinDate(con15.getTimeInMillis());

			return _date;

		case 23: // Vitamin A2
			_date = new DatePickerDialog(this, datePickerListener23, year23,
					month23, day23);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina2));
			DatePicker dp23 = _date.getDatePicker();
			Calendar c23 = Calendar.getInstance();

			dp23.setMaxDate(c23.getTimeInMillis());
			return _date;
		case 24: // Vitamin A3
			_date = new DatePickerDialog(this, datePickerListener24, year24,
					month24, day24);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina3));
			DatePicker dp24 = _date.getDatePicker();
			Calendar c24 = Calendar.getInstance();
			dp24.setMaxDate(c24.getTimeInMillis());
			return _date;
		case 25: // Vitamin A4
			_date = new DatePickerDialog(this, datePickerListener25, year25,
					month25, day25);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina4));
			DatePicker dp25 = _date.getDatePicker();
			Calendar c25 = Calendar.getInstance();
			dp25.setMaxDate(c25.getTimeInMillis());
			return _date;
		case 26: // Vitamin A5
			_date = new DatePickerDialog(this, datePickerListener26, year26,
					month26, day26);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina5));
			DatePicker dp26 = _date.getDatePicker();
			Calendar c26 = Calendar.getInstance();
			dp26.setMaxDate(c26.getTimeInMillis());
			return _date;
		case 27: // Vitamin A6
			_date = new DatePickerDialog(this, datePickerListener27, year27,
					month27, day27);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina6));
			DatePicker dp27 = _date.getDatePicker();
			Calendar c27 = Calendar.getInstance();
			dp27.setMaxDate(c27.getTimeInMillis());
			return _date;
		case 28: // Vitamin A7
			_date = new DatePickerDialog(this, datePickerListener28, year28,
					month28, day28);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina7));
			DatePicker dp28 = _date.getDatePicker();
			Calendar c28 = Calendar.getInstance();
			dp28.setMaxDate(c28.getTimeInMillis());
			return _date;
		case 29: // Vitamin A8
			_date = new DatePickerDialog(this, datePickerListener29, year29,
					month29, day29);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina8));
			DatePicker dp29 = _date.getDatePicker();
			Calendar c29 = Calendar.getInstance();
			dp29.setMaxDate(c29.getTimeInMillis());
			return _date;
		case 30: // Vitamin A9
			_date = new DatePickerDialog(this, datePickerListener30, year30,
					month30, day30);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina9));
			DatePicker dp30 = _date.getDatePicker();
			Calendar c30 = Calendar.getInstance();
			dp30.setMaxDate(c30.getTimeInMillis());
			return _date;
		case 31: // TT10
			_date = new DatePickerDialog(this, datePickerListener31, year31,
					month31, day31);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(tt10));
			DatePicker dp31 = _date.getDatePicker();

			Calendar con21 = Calendar.getInstance();
			con21.setTime(dtdob);
			con21.add(Calendar.MONTH, 9); // 9 mnth+DOB date
			dp31.setMinDate(con21.getTimeInMillis());

			return _date;
		case 32: // TT16
			_date = new DatePickerDialog(this, datePickerListener32, year32,
					month32, day32);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(tt16));
			DatePicker dp32 = _date.getDatePicker();

			Calendar con22 = Calendar.getInstance();
			con22.setTime(dtdob);
			con22.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			dp32.setMinDate(con22.getTimeInMillis());

			return _date;
		case 33: // deathdate
			_date = new DatePickerDialog(this, datePickerListener33, year33,
					month33, day33);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(death_date));
			DatePicker dp33 = _date.getDatePicker();
			Calendar c33 = Calendar.getInstance();
			// The death picker starts at birth. The listener also checks the last visit date and
			// today.
			dp33.setMinDate(dtdob.getTime()); // DOB date

			return _date;
		case 34: // hepb0
			_date = new DatePickerDialog(this, datePickerListener34, year34,
					month34, day34);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb0));
			DatePicker dp34 = _date.getDatePicker();
			Calendar maxcalendar1 = Calendar.getInstance();
			Calendar mincalendar1 = Calendar.getInstance();
			mincalendar1.setTime(dtdob);
			mincalendar1.add(Calendar.DAY_OF_MONTH, 1); // 1 day from d.o.b
			// The maximum is the earlier of dob plus one day and now. A child born 2024-01-10 gets
			// 2024-01-11 as the last selectable day.
			if (mincalendar1.getTimeInMillis() > maxcalendar1
					.getTimeInMillis())
				dp34.setMaxDate(maxcalendar1.getTimeInMillis());
			else
				dp34.setMaxDate(mincalendar1.getTimeInMillis());

			return _date;
		case 35: // opv0
			_date = new DatePickerDialog(this, datePickerListener35, year35,
					month35, day35);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(opv0));
			DatePicker dp35 = _date.getDatePicker();
			Calendar maxcalendar2 = Calendar.getInstance();
			Calendar mincalendar2 = Calendar.getInstance();
			mincalendar2.setTime(dtdob);
			mincalendar2.add(Calendar.DAY_OF_MONTH, 15); // 15 day from d.o.b
			// Same rule with 15 days, so a child born 2024-01-10 gets 2024-01-25 unless today is
			// earlier.
			if (mincalendar2.getTimeInMillis() > maxcalendar2
					.getTimeInMillis())
				dp35.setMaxDate(maxcalendar2.getTimeInMillis());
			else
				dp35.setMaxDate(mincalendar2.getTimeInMillis());

			return _date;
		case 36: // vitk
			_date = new DatePickerDialog(this, datePickerListener36, year36,
					month36, day36);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitk));
			DatePicker dp36 = _date.getDatePicker();
			Calendar maxcalendar4 = Calendar.getInstance();
			Calendar mincalendar4 = Calendar.getInstance();
			mincalendar4.setTime(dtdob);
			mincalendar4.add(Calendar.DAY_OF_MONTH, 1); // 1 day from d.o.b
			// Vitamin K uses the hepatitis B birth-dose rule: at most one day after birth, or
			// today if earlier.
			if (mincalendar4.getTimeInMillis() > maxcalendar4
					.getTimeInMillis())
				dp36.setMaxDate(maxcalendar4.getTimeInMillis());
			else
				dp36.setMaxDate(mincalendar4.getTimeInMillis());

			return _date;
		case 37: // exdate
			_date = new DatePickerDialog(this, datePickerListener37, year37,
					month37, day37);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(exdate));
			DatePicker dp37 = _date.getDatePicker();
			Calendar c37 = Calendar.getInstance();
			// The expiry picker caps at today, and the listener adds no check of its own.
			dp37.setMaxDate(c37.getTimeInMillis());
			return _date;
		case 117: // mr
			// MR opens at the Polio booster 1 picker's date fields and needs a measles date. Its
			// minimum is that date plus 180 days, so measles on 2024-01-10 gives 2024-07-08.
			DatePickerDialog dpdialog1=new DatePickerDialog(this, datePickerListenerMr, year17,
					month17, day17);
			DatePicker dpMR = dpdialog1.getDatePicker();
			dpdialog1.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_mr));
			Calendar con16i = Calendar.getInstance();
			if (dtkhasra == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con16i.setTime(dtkhasra);
			con16i.add(Calendar.DAY_OF_MONTH, MAX_PREG_AGE); // 180 days + measles date
			dpMR.setMinDate(con16i.getTimeInMillis());
			return dpdialog1;

			
		case 118: // rota1
			// Rota 1 opens at DPT1's date fields and starts six weeks after birth.
			DatePickerDialog dpdialog2=new DatePickerDialog(this, datePickerListenerRota1, year3,
					month3, day3);
			DatePicker dpRota = dpdialog2.getDatePicker();
			dpdialog2.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_rota1));
			
			Calendar con17 = Calendar.getInstance();
			con17.setTime(dtdob);
			con17.add(Calendar.DAY_OF_MONTH, 42); 
			dpRota.setMinDate(con17.getTimeInMillis());
			return dpdialog2;
			
		case 119: // rota2
			// Rota 2 opens at Pentavalent 2's date fields and starts 28 days after Rota 1.
			DatePickerDialog dpdialog3=new DatePickerDialog(this, datePickerListenerRota2, year10,
					month10, day10);
			DatePicker dpRota2 = dpdialog3.getDatePicker();
			dpdialog3.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_rota2));
			
			Calendar con18 = Calendar.getInstance();
			if (dtRota1 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con18.setTime(dtRota1);
			con18.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			
			dpRota2.setMinDate(con18.getTimeInMillis());
			return dpdialog3;
			
		case 120: // rota3
			// Rota 3 also opens at Pentavalent 2's fields and starts 28 days after Rota 2.
			DatePickerDialog dpdialog4=new DatePickerDialog(this, datePickerListenerRota3, year10,
					month10, day10);
			DatePicker dpRota3 = dpdialog4.getDatePicker();
			dpdialog4.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_rota3));
			
			Calendar con19 = Calendar.getInstance();
			if (dtRota2 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con19.setTime(dtRota2);
			con19.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); 
			dpRota3.setMinDate(con19.getTimeInMillis());
			return dpdialog4;
			
		case 121: // ipv1
			// IPV 1 opens at DPT1's fields and starts six weeks after birth.
			DatePickerDialog dpdialog5=new DatePickerDialog(this, datePickerListenerIpv1, year3,
					month3, day3);
			DatePicker dpIpv1 = dpdialog5.getDatePicker();
			dpdialog5.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_ipv1));
			
			
			Calendar con20 = Calendar.getInstance();
			con20.setTime(dtdob);
			con20.add(Calendar.DAY_OF_MONTH, 42); // 6 weeks+DOB date
			dpIpv1.setMinDate(con20.getTimeInMillis());
			return dpdialog5;
			
		case 122: // ipv2
			DatePickerDialog dpdialog6=new DatePickerDialog(this, datePickerListenerIpv2, year10,
					month10, day10);
			DatePicker dpIpv2 = dpdialog6.getDatePicker();
			dpdialog6.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_ipv2));
			
			Calendar con23 = Calendar.getInstance();
			if (dtIpv1 == null) { Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show(); return null; }
			con23.setTime(dtIpv1);
			con23.add(Calendar.DAY_OF_MONTH, 56); // 8 weeks+IPV1 date
			dpIpv2.setMinDate(con23.getTimeInMillis());
			return dpdialog6;

		}
		// Ids without a case, such as 0 or 22, give no dialog.
		return null;
	}


	// Meeting date

	// BCG

	// DPT 1

	// Polio 1

	// HEPB 1

	// Pentavalent 1

	// DPT 2

	// Polio 2

	// HEPB 2

	// Pentavalent 2

	// DPT 3

	// Polio 3

	// Pentavalent 3

	// Khasra

	// Vit A

	// Khasra 2

	// P booster 1

	// D booster 1

	// P booster 2

	// D booster 2

	// HEPB 3

	// Vit A2

	// Vit A3

	// Vit A4

	// Vit A5

	// Vit A6

	// Vit A7

	// Date picker buttons

	public void setCurrentDateOnView1() {

		// Besides seeding the visit picker, this sets strmeeting to today's padded date, so a
		// visit saved without picking a date is dated today.
		final Calendar c = Calendar.getInstance();
		year1 = c.get(Calendar.YEAR);
		month1 = c.get(Calendar.MONTH);
		day1 = c.get(Calendar.DAY_OF_MONTH);

		// set current date

		strmeeting = java.lang.String.valueOf(String.format("%04d-%02d-%02d",
				year1, month1 + 1, day1));

	}

	public void addListenerOnButton1() {

		meeting_date = (ImageButton) findViewById(R.id.meeting_date);

		meeting_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each addListenerOnButton method does the same as this one: find its image button
				// and call showDialog with the id of its onCreateDialog case.
				showDialog(1);

			}

		});

	}

	public void setCurrentDateOnView2() {

		// BCG

		final Calendar c2 = Calendar.getInstance();
		// The remaining setCurrentDateOnView methods only reset their picker fields to today, with
		// the month zero-based as DatePickerDialog expects.
		year2 = c2.get(Calendar.YEAR);
		month2 = c2.get(Calendar.MONTH);
		day2 = c2.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton2() {

		date_bcg = (ImageButton) findViewById(R.id.date_bcg);

		date_bcg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(2);

			}

		});

	}

	public void setCurrentDateOnView3() {

		// DPT 1

		final Calendar c3 = Calendar.getInstance();
		year3 = c3.get(Calendar.YEAR);
		month3 = c3.get(Calendar.MONTH);
		day3 = c3.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton3() {

		date_dpt1 = (ImageButton) findViewById(R.id.date_dpt1);

		date_dpt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(3);

			}

		});

	}

	public void setCurrentDateOnView4() {

		// POLIO 1

		final Calendar c4 = Calendar.getInstance();
		year4 = c4.get(Calendar.YEAR);
		month4 = c4.get(Calendar.MONTH);
		day4 = c4.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton4() {

		date_poliyo1 = (ImageButton) findViewById(R.id.date_poliyo1);

		date_poliyo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(4);

			}

		});

	}

	public void setCurrentDateOnView5() {

		// HEpb 1

		final Calendar c5 = Calendar.getInstance();
		year5 = c5.get(Calendar.YEAR);
		month5 = c5.get(Calendar.MONTH);
		day5 = c5.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton5() {

		date_hepb1 = (ImageButton) findViewById(R.id.date_hepb1);

		date_hepb1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(5);

			}

		});

	}

	public void setCurrentDateOnView6() {

		// Pentavalent

		final Calendar c6 = Calendar.getInstance();
		year6 = c6.get(Calendar.YEAR);
		month6 = c6.get(Calendar.MONTH);
		day6 = c6.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton6() {

		date_pentavalent1 = (ImageButton) findViewById(R.id.date_pentavalent1);

		date_pentavalent1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(6);

			}

		});

	}

	public void setCurrentDateOnView7() {

		// DPT 2

		final Calendar c7 = Calendar.getInstance();
		year7 = c7.get(Calendar.YEAR);
		month7 = c7.get(Calendar.MONTH);
		day7 = c7.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton7() {

		date_dpt2 = (ImageButton) findViewById(R.id.date_dpt2);

		date_dpt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(7);

			}

		});

	}

	public void setCurrentDateOnView8() {

		// Polio 2

		final Calendar c8 = Calendar.getInstance();
		year8 = c8.get(Calendar.YEAR);
		month8 = c8.get(Calendar.MONTH);
		day8 = c8.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton8() {

		date_poliyo2 = (ImageButton) findViewById(R.id.date_poliyo2);

		date_poliyo2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(8);

			}

		});

	}

	public void setCurrentDateOnView9() {

		// HEPB 2

		final Calendar c9 = Calendar.getInstance();
		year9 = c9.get(Calendar.YEAR);
		month9 = c9.get(Calendar.MONTH);
		day9 = c9.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton9() {

		date_hepb2 = (ImageButton) findViewById(R.id.date_hepb2);

		date_hepb2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(9);

			}

		});

	}

	public void setCurrentDateOnView10() {

		// Pentavalent 2

		final Calendar c10 = Calendar.getInstance();
		year10 = c10.get(Calendar.YEAR);
		month10 = c10.get(Calendar.MONTH);
		day10 = c10.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton10() {

		date_pentavalent2 = (ImageButton) findViewById(R.id.date_pentavalent2);

		date_pentavalent2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(10);

			}

		});

	}

	public void setCurrentDateOnView11() {

		// DPT 3

		final Calendar c11 = Calendar.getInstance();
		year11 = c11.get(Calendar.YEAR);
		month11 = c11.get(Calendar.MONTH);
		day11 = c11.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton11() {

		date_dpt3 = (ImageButton) findViewById(R.id.date_dpt3);

		date_dpt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(11);

			}

		});

	}

	public void setCurrentDateOnView12() {

		// Polio 3

		final Calendar c12 = Calendar.getInstance();
		year12 = c12.get(Calendar.YEAR);
		month12 = c12.get(Calendar.MONTH);
		day12 = c12.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton12() {

		date_poliyo3 = (ImageButton) findViewById(R.id.date_poliyo3);

		date_poliyo3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(12);

			}

		});

	}

	public void setCurrentDateOnView13() {

		// Pentavalent 3

		final Calendar c13 = Calendar.getInstance();
		year13 = c13.get(Calendar.YEAR);
		month13 = c13.get(Calendar.MONTH);
		day13 = c13.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton13() {

		date_pentavalent3 = (ImageButton) findViewById(R.id.date_pentavalent3);

		date_pentavalent3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(13);

			}

		});

	}

	public void setCurrentDateOnView14() {

		// Khasra

		final Calendar c14 = Calendar.getInstance();
		year14 = c14.get(Calendar.YEAR);
		month14 = c14.get(Calendar.MONTH);
		day14 = c14.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton14() {

		date_khasra = (ImageButton) findViewById(R.id.date_khasra);

		date_khasra.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(14);

			}

		});

	}

	public void setCurrentDateOnView15() {

		// Vit A

		final Calendar c14 = Calendar.getInstance();
		year15 = c14.get(Calendar.YEAR);
		month15 = c14.get(Calendar.MONTH);
		day15 = c14.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton15() {

		date_vitamina = (ImageButton) findViewById(R.id.date_vitamina);

		date_vitamina.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(15);

			}

		});

	}

	public void setCurrentDateOnView16() {

		// Khasra 2

		final Calendar c16 = Calendar.getInstance();
		year16 = c16.get(Calendar.YEAR);
		month16 = c16.get(Calendar.MONTH);
		day16 = c16.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton16() {

		date_khasra2 = (ImageButton) findViewById(R.id.date_khasra2);

		date_khasra2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(16);

			}

		});

	}

	public void setCurrentDateOnView17() {

		// P booster 1

		final Calendar c17 = Calendar.getInstance();
		year17 = c17.get(Calendar.YEAR);
		month17 = c17.get(Calendar.MONTH);
		day17 = c17.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton17() {

		date_pbooster1 = (ImageButton) findViewById(R.id.date_pbooster1);

		date_pbooster1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(17);

			}

		});

	}
	public void setCurrentDateOnViewRota1() {

	    // Rota 1

	    final Calendar c24 = Calendar.getInstance();
	    // Seeds the Rota 1 fields, which the listener overwrites. The Rota 1 dialog itself opens
	    // at year3, month3 and day3 in case 118.
	    yearRota1 = c24.get(Calendar.YEAR);
	    monthRota1 = c24.get(Calendar.MONTH);
	    dayRota1 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonRota1() {

	    date_rota1 = (ImageButton) findViewById(R.id.date_rota1);

	    date_rota1.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(118);

	      }

	    });

	  }

	  public void setCurrentDateOnViewRota2() {

	    // Rota 2

	    final Calendar c24 = Calendar.getInstance();
	    // Seeds the Rota 2 fields. The dialog opens at year10, month10 and day10 in case 119.
	    yearRota2 = c24.get(Calendar.YEAR);
	    monthRota2 = c24.get(Calendar.MONTH);
	    dayRota2 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonRota2() {

	    date_rota2 = (ImageButton) findViewById(R.id.date_rota2);

	    date_rota2.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(119);

	      }

	    });

	  }

	  public void setCurrentDateOnViewRota3() {

	    // Rota 3

	    final Calendar c24 = Calendar.getInstance();
	    // Seeds the Rota 3 fields. The dialog opens at year10, month10 and day10 in case 120.
	    yearRota3 = c24.get(Calendar.YEAR);
	    monthRota3 = c24.get(Calendar.MONTH);
	    dayRota3 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonRota3() {

	    date_rota3 = (ImageButton) findViewById(R.id.date_rota3);

	    date_rota3.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(120);

	      }

	    });

	  }

	  public void setCurrentDateOnViewIpv1() {

	    // IPV 1

	    final Calendar c24 = Calendar.getInstance();
	    // Seeds the IPV 1 fields. The dialog opens at year3, month3 and day3 in case 121.
	    yearIpv1 = c24.get(Calendar.YEAR);
	    monthIpv1 = c24.get(Calendar.MONTH);
	    dayIpv1 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonIpv1() {

	    date_ipv1 = (ImageButton) findViewById(R.id.date_ipv1);

	    date_ipv1.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(121);

	      }

	    });

	  }

	  public void setCurrentDateOnViewIpv2() {

	    // IPV 2

	    final Calendar c24 = Calendar.getInstance();
	    // Seeds the IPV 2 fields. The dialog opens at year10, month10 and day10 in case 122.
	    yearIpv2 = c24.get(Calendar.YEAR);
	    monthIpv2 = c24.get(Calendar.MONTH);
	    dayIpv2 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonIpv2() {

	    date_ipv2 = (ImageButton) findViewById(R.id.date_ipv2);

	    date_ipv2.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(122);

	      }

	    });

	  }

	  public void setCurrentDateOnViewMr() {

	    // MR

	    final Calendar c24 = Calendar.getInstance();
	    // Seeds the MR fields. The dialog opens at year17, month17 and day17 in case 117.
	    yearMr = c24.get(Calendar.YEAR);
	    monthMr = c24.get(Calendar.MONTH);
	    dayMr = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonMr() {

	    date_mr = (ImageButton) findViewById(R.id.date_mr);

	    date_mr.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(117);

	      }

	    });

	  }



	public void setCurrentDateOnView18() {

		// D booster 1

		final Calendar c18 = Calendar.getInstance();
		year18 = c18.get(Calendar.YEAR);
		month18 = c18.get(Calendar.MONTH);
		day18 = c18.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton18() {

		date_dbooster1 = (ImageButton) findViewById(R.id.date_dbooster1);

		date_dbooster1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(18);

			}

		});

	}

	public void setCurrentDateOnView19() {

		// P booster 2

		final Calendar c19 = Calendar.getInstance();
		year19 = c19.get(Calendar.YEAR);
		month19 = c19.get(Calendar.MONTH);
		day19 = c19.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton19() {

		date_pbooster2 = (ImageButton) findViewById(R.id.date_pbooster2);

		date_pbooster2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(19);

			}

		});

	}

	public void setCurrentDateOnView20() {

		// D booster 2

		final Calendar c20 = Calendar.getInstance();
		year20 = c20.get(Calendar.YEAR);
		month20 = c20.get(Calendar.MONTH);
		day20 = c20.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton20() {

		date_dbooster2 = (ImageButton) findViewById(R.id.date_dbooster2);

		date_dbooster2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(20);

			}

		});

	}

	public void setCurrentDateOnView21() {

		// HEPB 3

		final Calendar c21 = Calendar.getInstance();
		year21 = c21.get(Calendar.YEAR);
		month21 = c21.get(Calendar.MONTH);
		day21 = c21.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton21() {

		date_hepb3 = (ImageButton) findViewById(R.id.date_hepb3);

		date_hepb3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(21);

			}

		});

	}

	public void setCurrentDateOnView23() {

		// Vit A2

		final Calendar c23 = Calendar.getInstance();
		year23 = c23.get(Calendar.YEAR);
		month23 = c23.get(Calendar.MONTH);
		day23 = c23.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton23() {

		date_vitamina2 = (ImageButton) findViewById(R.id.date_vitamina2);

		date_vitamina2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(23);

			}

		});

	}

	public void setCurrentDateOnView24() {

		// Vit A3

		final Calendar c22 = Calendar.getInstance();
		year24 = c22.get(Calendar.YEAR);
		month24 = c22.get(Calendar.MONTH);
		day24 = c22.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton24() {

		date_vitamina3 = (ImageButton) findViewById(R.id.date_vitamina3);

		date_vitamina3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(24);

			}

		});

	}

	public void setCurrentDateOnView25() {

		// Vit A4

		final Calendar c25 = Calendar.getInstance();
		year25 = c25.get(Calendar.YEAR);
		month25 = c25.get(Calendar.MONTH);
		day25 = c25.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton25() {

		date_vitamina4 = (ImageButton) findViewById(R.id.date_vitamina4);

		date_vitamina4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(25);

			}

		});

	}

	public void setCurrentDateOnView26() {

		// Vit A5

		final Calendar c26 = Calendar.getInstance();
		year26 = c26.get(Calendar.YEAR);
		month26 = c26.get(Calendar.MONTH);
		day26 = c26.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton26() {

		date_vitamina5 = (ImageButton) findViewById(R.id.date_vitamina5);

		date_vitamina5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(26);

			}

		});

	}

	public void setCurrentDateOnView27() {

		// Vit A6

		final Calendar c27 = Calendar.getInstance();
		year27 = c27.get(Calendar.YEAR);
		month27 = c27.get(Calendar.MONTH);
		day27 = c27.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton27() {

		date_vitamina6 = (ImageButton) findViewById(R.id.date_vitamina6);

		date_vitamina6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(27);

			}

		});

	}

	public void setCurrentDateOnView28() {

		// Vit A7

		final Calendar c28 = Calendar.getInstance();
		year28 = c28.get(Calendar.YEAR);
		month28 = c28.get(Calendar.MONTH);
		day28 = c28.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton28() {

		date_vitamina7 = (ImageButton) findViewById(R.id.date_vitamina7);

		date_vitamina7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(28);

			}

		});

	}


	public void setCurrentDateOnView29() {
		final Calendar c = Calendar.getInstance();
	   year29 = c.get(Calendar.YEAR);
	    month29 = c.get(Calendar.MONTH);
	    day29 = c.get(Calendar.DAY_OF_MONTH);

	
	}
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
	
	private String getIntMonthFromString(String s){
		// Maps exact upper-case three-letter month names to zero-based month numbers as strings,
		// so MAR gives 2. Any other text, lower case included, keeps the starting 0, the January
		// value.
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
			
			// Any other request code, or a scale screen closed without RESULT_OK, leaves the
			// weight as it was.
			if(requestCode == mRequestCode && resultCode == Activity.RESULT_OK) 
			{		
				// The scale's weight comes back as the string extra "weight" into the static
				// f_weight and the picker. Because f_weight is static, every instance of this
				// screen shares one value.
				f_weight=Float.parseFloat(data.getStringExtra("weight"));
				cweight.setValue(f_weight);				
				return;
			}			
	   }
	@Override
	public void onBackPressed() {
		// Back asks for confirmation. Yes closes only this screen and saves nothing; no dismisses
		// the dialog.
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
	

	public List<String> getAllcauseInfant() {
		// Lists the death causes from the cause_ column for the current language, in query order.
		// saveVisit relies on that order to turn a spinner position back into an id.
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectCauseInfant();
		if (c.moveToFirst()) {
		    do {
		    	lables1.add(c.getString(c.getColumnIndex("cause_"+language)));
		    } 
		    while (c.moveToNext());
		}
		return lables1;
		}
	
	public List<String> getAllVreason() {
		// Lists the serious-event reasons from the value_ column for the current language, in the
		// order saveVisit uses to read vreason1.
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
	public List<String> getAllVillageList(String subcenterlst) {
		List<String> lables1 = new ArrayList<String>();
		// Returns the village names for a subcenter, or the single entry All when the subcenter is
		// All in any letter case.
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
	public List<String> getAllAshaList() {
		// Lists the ASHA names in query order for the spinner. The spinner listener maps a chosen
		// name back to a code.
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
		  // Reapplies the stored locale whenever the screen returns, so a locale changed elsewhere
		  // applies to later resource reads.
		  setLocale("");
	  }	
	// The argument is ignored; the locale always comes from the application settings.
	@Override
	  public void setLocale(String lang) 
	  {			 
		    String languageToLoad=((GlobalVariable) this.getApplication()).getLocale();
		    Locale myLocale= new Locale(languageToLoad);
		    Resources res = this.getResources();
		    DisplayMetrics dm = res.getDisplayMetrics();
		    Configuration conf = res.getConfiguration();
		    conf.locale = myLocale;
		    // Updates the shared Resources configuration, so strings read afterwards use this
		    // locale. Views inflated before keep their text.
		    res.updateConfiguration(conf, dm);
	  }
	private void loadPhoto(ImageView imageView, int w, int h) 
	{
		// Shows the thumbnail's current drawable in a full-image dialog. The OK button only
		// dismisses it.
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
	
	@Override
	public void Pback(View v)
	{
		// Toolbar back uses the same confirmation as the back key, and yes closes only this
		// screen.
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
	@Override
	public void Phome(View v)
	{
		AlertDialog.Builder build=new AlertDialog.Builder(this);
		build.setMessage(getResources().getString(R.string.msgExit))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog , int id)
			{			
				// After confirmation, returns to Home with finish_all set. CLEAR_TOP with
				// SINGLE_TOP brings an existing Home forward and closes the screens above it, this
				// one included.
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
