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

/**
 * Screen for recording an IMNCI visit and the child's immunisation dates. It also reacts to
 * spinner selections through OnItemSelectedListener.
 */
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener
{

private static int TAKE_PICTURE = 0;
    
/**
 * These fields are static, so every instance of this activity shares them, and their values
 * outlive the activity until the process ends.
 */
public static String mainutrition1,dehydration01,cough1,dehydration02,mainutrition2,dehydration03,cough2,dehydration04,mainutrition3,dehydration05,cough3,dehydration06,
                                 dehydration07,dehydration08,dehydration09;
     
	           
/**
 * Also static, so a weight set on one visit stays visible to the next instance until it is
 * overwritten.
 */
public static float f_weight;
	/**
	 * Static and shared between instances, like the fields above.
	 */
	static boolean radio_on=false;
	/**
	 * Each id must stay unique, because one id picks which date field a dialog fills. The MR, rota
	 * and IPV ids start at 117 so they do not collide with the numbered series 0 to 37.
	 */
	static final int DATE_DIALOG_ID = 0,DATE_DIALOG_ID2 = 2,DATE_DIALOG_ID3 =3,DATE_DIALOG_ID4 =4,
			 DATE_DIALOG_ID5=5,DATE_DIALOG_ID6=6,DATE_DIALOG_ID7=7,DATE_DIALOG_ID8=8,DATE_DIALOG_ID9=9,DATE_DIALOG_ID10=10,DATE_DIALOG_ID11=11,DATE_DIALOG_ID12=12,
			 DATE_DIALOG_ID13=13,DATE_DIALOG_ID14=14,DATE_DIALOG_ID15=15,DATE_DIALOG_ID16=16,DATE_DIALOG_ID17=17,DATE_DIALOG_ID18=18,DATE_DIALOG_ID19=19,DATE_DIALOG_ID20=20,DATE_DIALOG_ID21=21,
			 DATE_DIALOG_ID22=22,DATE_DIALOG_ID23=23,DATE_DIALOG_ID24=24,DATE_DIALOG_ID25=25,DATE_DIALOG_ID26=26,DATE_DIALOG_ID27=27,DATE_DIALOG_ID28=28,DATE_DIALOG_ID29=29,DATE_DIALOG_ID30=30,DATE_DIALOG_ID31=31,
			 DATE_DIALOG_ID32=32,DATE_DIALOG_ID33=33,DATE_DIALOG_ID34=34,DATE_DIALOG_ID35=35,DATE_DIALOG_ID36=36,DATE_DIALOG_ID37=37,DATE_DIALOG_ID1=1,DATE_DIALOG_ID_MR=117,DATE_DIALOG_ID_ROTA1=118,DATE_DIALOG_ID_ROTA2=119,DATE_DIALOG_ID_ROTA3=120,
			 DATE_DIALOG_ID_IPV1=121,DATE_DIALOG_ID_IPV2=122;		
	ImageButton button2,button7;
	/**
	 * These string codes are the defaults saved when the user picks nothing for the matching
	 * control.
	 */
	String death_cause1="0",death_date1="",clouser_reason1="0",place_death1="0",immu_medical="19",adverse1="3";
	RadioGroup clouser_reason,place_death,adverse_sign,adverse,rb1,rb2,rb3;
	String adverse_sign1;
ListView child_lv_visits;
	
	RadioButton radiobutton,radio_serious,radio_nonserious;
	CheckBox case_clouser;
	Button cont,save;

	Dialog myDialog;
	Locale myLocale;
    Spinner village, subcenter, asha, vreason,death_cause;
    String subcenter1, gps;
    private Context context;
    private Calendar c9;
    NumberPickerBirth cweight,cHeight;
    EditText tt16, meeting,vname,vdetail,vbatch, otherreason, nonserious_reason,
            death_cother, remark;
    MyTextView dob, mname, bname, gender, death_date, exdate,mobile;
    TextView tvheading, dpt1_text, dpt2_text, dpt3_text, dbooster1_text,pentavalent1_text,
            dbooster2_text, bcg_text, hepb1_text, hepb2_text, hepb3_text,opv0_text,vitk_text,pentavalent2_text, pentavalent3_text,hepb0_text;
    // general status
    EditText bcg,dpt1, dpt2, dpt3, opv0, hepb0,vitamina, dbooster1, dbooster2, hepb1, hepb2, hepb3,pentavalent1, pentavalent2, pentavalent3,
            poliyo1, poliyo2, poliyo3,vitk,vitamina2, vitamina3, vitamina4, vitamina5,vitamina6, vitamina7, vitamina8, vitamina9, pbooster1, pbooster2;
    EditText tt10, khasra, khasra2;
    String hepb01,
            infant_no, immbcg, immpentavalent1, immpentavalent2, immpentavalent3, immdpt1, immdpt2, _id, asha_id,
            immdpt3, immpoliyo1, immpoliyo2, immpoliyo3, immdbooster1, immdbooster2, immhepb1, immhepb2, immhepb3, immkhasra, immkhasra2,
            immvitamina, immopv0,immhepb0, cdate,
            immvitamina2, immvitamina3, immvitamina5, immvitamina4, immpbooster1, immpbooster2,immvitamina6, immvitamina7, immvitamina8, immvitamina9, immtt10, immtt16;
    MyTextView rchID1, rchSrNO;
    String rchID, opv01, mname1, rchSrNO1, mobile_id, bcg01,vitk1, mobile1;
    public ImageLoader imageLoader;
    private DBAdapter mydb;
    Cursor c;
    String anm_id,ChildRchId;
    String village_code,strtt10,strtt16, healthfacility_code, taluka_code, district_code, state_code, healthblock_code,healthsubfacility_code,HealthFacility_Type;
    ArrayList<PNCVisitTrack> child_trackvisit;
    /**
     * Must match the request code checked when the launched activity returns its result.
     */
    private int mRequestCode = 100;
    ImageButton child_height_graph,cscale,graph;
    ToggleButton internet_status;
    ImageView bimage,message,phone;
    String cname, ndate, csex1, pid, strhepb2, strdpt1, strdob, strdpt2;
    ImageButton meeting_date, date_death, date_ex, date_khasra, date_khasra2, date_dpt1, date_dpt2, date_dpt3, date_dbooster1, date_dbooster2, date_bcg, date_hepb1, date_hepb2, date_hepb3,
            hepb0_date, date_pentavalent1, date_pentavalent2, date_pentavalent3, date_poliyo1, date_poliyo2, date_poliyo3, opv0_date, date_vitamina,vitk_date,
            date_vitamina2, date_vitamina3, date_vitamina5,date_vitamina4, date_pbooster1, date_pbooster2, date_tt10,date_vitamina6, date_vitamina7, date_vitamina8,date_vitamina9, date_tt16;
    /**
     * These stay null until a date is parsed into them; check for null before comparing them.
     */
    Date  dtdpt1, dtdpt2, dtdpt3, dtdbooster1, dtdbooster2, dtbcg, 
            dthepb1, dthepb2, dthepb3, dthepb0,dtopv0,dtvitk, dtpentavalent1, dtpentavalent2, dtpentavalent3, 
            dtpoliyo1, dtpoliyo2, dtpoliyo3, dtpbooster1, 
            dtpbooster2, dtmeeting, dtkhasra, dtkhasra2, dtdob,
            dtvitamina, dtvitamina2, dtvitamina3, dtvitamina4, dtvitamina5, dtvitamina6,dtvitamina7,
    dtvitamina8,dtvitamina9, dttt10,dttt16 ,dtdeath;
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
    private int day,month,year,daymc,monthmc,yearmc;
    private int day1,day2,day3,day4,day5,day6,day7,day8,day9,day10,day11,day12,day13,day14,day15,day16,day17,day18,day19,
            day20,day21,day22,day23,day24,day25,day26,day27,day28,day29,day30,day31,day32,day33,day34,day35,day36,day37;
    private int month1,month2,month3,month4,month5,month6,month7,month8,month9,month10,month11,month12,month13,month14,month15,month16,month17,month18,month19,
            month20,month21,month22,month23,month24,month25,month26,month27,month28,month29,month30,month31,month32,month33,month34,month35,month36,month37;
    private int year1,year2,year3,year4,year5,year6,year7,year8,year9,year10,year11,year12,year13,year14,year15,year16,year17,year18,year19,
            year20,year21,year22,year23,year24,year25,year26,year27,year28,year29,year30,year31,year32,year33,year34,year35,year36,year37;
    /**
     * Kept as the text "false" rather than a boolean, because it is stored as a string value.
     */
    String case_clouser1="false",vreason1="0";
	Long month_no,week,days;
	String immIpv1,
    immIpv2, immMr, immRota1, immRota2, immRota3;
	 String strMr ,strRota1 ,strRota2 ,strRota3;
		EditText editText_ipv1,editText_ipv2,editText_mr,editText_rota1,editText_rota2,editText_rota3;
		TextView text_mr,text_rota1,text_rota2,text_rota3,text_ipv1,text_ipv2;
		private int dayMr,monthMr,yearMr;
		private int dayRota1,monthRota1,yearRota1;
		private int dayRota2,monthRota2,yearRota2;
		private int dayRota3,monthRota3,yearRota3;
		private int dayIpv1,monthIpv1,yearIpv1;
		private int dayIpv2,monthIpv2,yearIpv2;
		ImageButton date_mr, date_rota1,date_rota2,date_rota3,date_ipv1,date_ipv2;
		LinearLayout layRota1,layRota2,layRota3,layIpv1,layIpv2;
		Date dtMrVaccine,dtRota1,dtRota2,dtRota3,dtIpv1,dtIpv2;
		/**
		 * All start as null so unset child details can be told apart from empty text.
		 */
		String i__id=null,i_asha_id=null,i_village_id=null,i_mobile_id=null,i_rch_id=null,i_crch_id=null,i_sr_no=null,i_reg_date=null,
				i_cname=null,i_sex=null,i_mname=null,i_fname=null,i_address=null,i_whose_mobile=null,i_mobile=null,i_aadhar_no=null,i_dob=null,
				i_weight_birth=null,i_birth_place=null,i_birth_name=null,i_religion=null,i_caste=null,i_infant_no=null,i_birth_reg_ex1=null,
				i_birth_reg_ex2=null;			
	    Date dtLastImmunizationDate,dtcdate;
	    private String lastVisitDate;
	    /**
	     * A single space rather than an empty string, so this is never treated as empty before a
	     * language is chosen.
	     */
	    String language=" ";
		
		DataSetter ds= new DataSetter();
	   
	    ArrayAdapter<String> asha_adapter;
	    /**
	     * The single M formats months without a leading zero, so March is written as "3" rather
	     * than "03", unlike sdf below. Strings written by one format must not be compared as text
	     * with strings written by the other.
	     */
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	    List<String> Asha_lables= new ArrayList<String>();
	    /**
	     * The two-digit month keeps these strings the same length, so they sort in date order when
	     * compared as text.
	     */
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    
	    double a = Math.random();
	    /**
	     * Math.random() is in [0, 1), so ram is always between 0 and 99. It is drawn once when the
	     * activity is created and does not change afterwards.
	     */
	    int ram = (int) (a * 100);
	    
	    
	    
	    
			/**
			 * Characters listed here are rejected one at a time by filter1; the digits make fields
			 * using it letters-only.
			 */
			private String blockCharacterSet1 = "~#^|$%&*!_@%-+():;?,/>0123456789='<-\"";
			private String blockCharacterSet ="~#^|$%&*!_@%-+():;?,/>='<-\"";
			private String blockCharacterSet2 ="~#^|$%&*!_@%+:;?,/>='<-\"";
		    // Drops typed input that is one of the blocked characters
		    private InputFilter filter1 = new InputFilter() {
		        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {		        	
		        	// A typed character is matched as the whole inserted text, so one blocked
		        	// character is dropped. Pasted text of several characters passes unless that
		        	// whole text appears inside the block set.
		        	if(source != null && blockCharacterSet1.contains(("" + source)))
		        	{
		        		return "";
		        		}
		            	            
		            // Returning null keeps the input unchanged, while returning "" discards it;
		            // only these two results are used.
		            return null;
		           }
		    };
		    private InputFilter filter2 = new InputFilter() {
		        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {		        	
		        	// Unlike blockCharacterSet1, this set leaves digits and parentheses allowed,
		        	// so fields using it can take numbers.
		        	if(source != null && blockCharacterSet2.contains(("" + source)))
		        	{
		        		return "";
		        		}
		            	            
		            return null;
		           }
		    };	    
	    
	    String GetAsha_Name = "";
	    String strDOB ="";
	    String dobDate="";
		String dobMonth="";
	
}
