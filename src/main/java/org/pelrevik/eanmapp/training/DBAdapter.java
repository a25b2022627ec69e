/*
 * Keeps the app's single SQLite database: it creates every table with TEXT columns, seeds the
 * forms' pick lists, stores downloaded records and form entries, and answers the lists, counts and
 * dashboards the screens show. Callers share one instance from getInstance, and every method
 * reaches the database through db(), which reopens the helper's writable handle after a close.
 * Downloaded records enter through the Server* and insert* methods, which match existing rows by
 * RCH ID, case, visit or infant number, so a repeated download refreshes rows instead of adding
 * them. Uploads wait in pend_web, move to sync_record when the server takes them, and the RCH IDs
 * the server returns are written back by the InsertRCH* methods.
 */
package org.pelrevik.eanmapp.training;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database, appnic.db (the name the backup and restore copy).
 *
 * Tables:
 * state, anm_details, village, asha: the ANM's place in the hierarchy and the web-service login;
 * master_village, master_subcenter, master_facility, master_block: the WSmaster lists;
 * religion ... vaccine_reason: the pick lists of the forms (seeded in onCreate);
 * ecs, ecs_tracking: eligible couples and their visits;
 * preg: the beneficiary lists. One row per pregnancy (mother, and after delivery her first
 *   child: crch_id, cname, csex, infant_no 1 ...); child_only '1' marks a row of a further child
 *   (twins) or of a child registered without its mother's row. _id is TEXT, given by the callers
 *   (EC id + case no for a PW). Yes/no flags written by the Server* methods (abortion,
 *   metarnal_death) are '1' or '0'; dstate '1' = delivered; vaccine columns hold the dose date;
 * preg_reg, anc, anc_visit, delivery, pnc, infant, pnc_infant, birth_reg, immunization,
 * child_medical, imnci_weight: the detail rows of each service;
 * pend_web: the upload queue; sync_record, error_record, sync_error: upload results;
 * login_log, anm_log, notifications, ticket;
 * village_download: per village, the server's expected count and the download state of each service.
 */
public class DBAdapter extends SQLiteOpenHelper {

    /**
     * Changing this name makes SQLiteOpenHelper create a fresh, empty database under the new name,
     * and the records already stored stay in the old file where no query reaches them.
     */
    public static final String DATABASE_NAME = "appnic.db";
    /**
     * Raising the version makes SQLiteOpenHelper call onUpgrade, which is empty, so a table or
     * column added to TABLES reaches only installs that create the file from scratch.
     */
    private static final int DATABASE_VERSION = 1;

    /** Month names the date pickers print with "%d-%s-%d". */
    public static final String[] hmstr = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL",
            "AUG", "SEP", "OCT", "NOV", "DEC" };

    /** The twelve downloaded services, as the prefixes of their village_download columns. */
    static final String[] SERVICES = { "ec_reg", "ec_tracking", "pw_reg", "pw_medical", "anc",
            "delivery", "pnc", "infant", "infant_pnc", "child_reg", "vaccination", "child_medical" };

    /**
     * The one helper the app shares, built from the application context so that no activity is
     * held by it.
     */
    private static DBAdapter instance;
    /**
     * Cached writable handle; close() sets it to null, so db() knows to open a new one rather than
     * use a closed handle.
     */
    private SQLiteDatabase db;

    /**
     * The nine location columns of ecs and preg, ending in a comma so the next column name can
     * follow directly; putLocation fills exactly these names, so the two must change together.
     */
    private static final String LOCATION = "state_code,district_code,rural_urban,healthblock_code,taluka_code,"
            + "HealthFacility_Type,healthfacility_code,healthsubfacility_code,village_code,";

    /**
     * CREATE TABLE statements that onCreate runs in this order. Every column but the key is TEXT,
     * so numbers and dates compare as text unless a query CASTs them, which is why the counts
     * below wrap columns in CAST(... AS INTEGER).
     */
    private static final String[] TABLES = {
        table("state", "_id", "code,state_name_en,state_name_hi,user_id,pwd"),
        table("anm_details", "_id", "State_Code,StateName,District_Code,Dist_Name,HealthBlock_Code,Block_Name,"
                + "HealthFacilityCode,Phc_Name,HealthSubFacility_Code,SubPhc_Name,Village_Code,Village_Name,Name,"
                + "Taluka_Code,Taluka_Name,Contact_no,Aadhar_no,Asha_name,asha_id,Rural_Urban,HealthFacility_Type,"
                + "user_name,pwd"),
        table("village", "_id", "village_code,village_name,sub_center_code,sub_center_name,download_status,"
                + "vilage_population,eligible_couple,estimated_pw,estimated_infant,phc_name,phc_landline,phc_mob,"
                + "phc_address,fru_name,fru_landline,fru_mob,fru_address,transport_landline,transport_mob,"
                + "created_by,created_on,updated_by,updated_on,anm_count,asha_count,aww_count,mpw_count"),
        table("asha", "_id", "village_code,asha_name,asha_mobile,asha_code"),
        table("master_village", "_id", "district_code,taluka_code,pid,sid,vcode,name_e"),
        table("master_subcenter", "_id", "sid,name_e,pid,taluka_code,district_code"),
        table("master_facility", "_id", "pid,name_e,district_code,taluka_code,block_code,facility_type"),
        table("master_block", "_id", "block_code,name_e,district_code,taluka_code,mdds_code"),

        table("religion", "_id", "id,Name,Name_en,Name_hi"),
        table("bank", "_id", "bank_code,bank_name"),
        table("fp_method", "_id", "method_code,method_en,method_hi"),
        table("ppc_method", "_id", "ppc,method_en,method_hi"),
        table("whose_mobile", "_id", "whose_mobile_code,whose_mobile_name_en,whose_mobile_name_hi,child"),
        table("blood_group", "_id", "code,blood_group"),
        table("preg_outcome", "_id", "code,outcome_en,outcome_hi"),
        table("movement", "_id", "code,type_en,type_hi"),
        table("delivery_place", "_id", "DeliveryReffID,place"),
        table("delivery_conducted", "_id", "id,name_en,name_hi"),
        table("delivery_comp", "_id", "id,comp_en,comp_hi"),
        table("delivery_type", "_id", "code,dtype_en,dtype_hi"),
        table("referral_facility", "_id", "id,facility"),
        table("death_cause", "_id", "id,type,cause_en,cause_hi"),
        table("vaccine_reason", "_id", "id,value_en,value_hi"),

        table("ecs", "_id", "id,ec_no,rch_id,mcts_id,case_no,rchSrNo,financial_year,fin_year,survey_date,"
                + "name,age,age_at_marriage,hname,hage,hage_at_marriage,marriage_year,whose_mobile,mobile,address,"
                + "religion,caste,bpl,adhar,hadhar,bank_code,branch_name,acc_no,ifsc_code,hbank_name,hbank_branch,"
                + "hbank_acc,hifsc_code,children_born_male,childern_born_female,alive_son,alive_daughter,csex,"
                + "ychild_month,ychild_year,infertility,infertile_refer,pregnant,pregnant_test,family_planning,"
                + "method,when_,visit_no,re_reg,metarnal_death,ex_text1,ex_text2,ex_text3,ex_text4,ex_text5,"
                + "asha_id,anm_id,mobile_id,sent,status," + LOCATION + "created_on"),
        table("ecs_tracking", "_id", "ec_no,rch_id,case_no,ec_id,visit_date,pregnant,pregnant_test,preg_result,"
                + "method,other_method,visit_no,asha_id,anm_id,village_code,mobile_id,sent,created_on"),
        table("preg", null, "_id,ec_no,ec_id,mcts_id,crch_id,case_no,infant_no,rchSrNo,financial_year,reg_date,"
                + "name,age,birth_date,hname,hage,mobile,whose_mobile,aadhar,address,religion,caste,bpl,jsy,"
                + "height,gps,preg_comp,child_only,lmp,edd,dob,tob,mstate,dplace,dtype,dstate,drop_out,utime,live_birth,still_birth,"
                + "anc_checkup,anc1_date,anc2_date,anc3_date,anc4_date,tt1_date,tt2_date,ttb_date,sys,dia,hb,weight,high_risk,abortion,abortion_date,"
                + "metarnal_death,date_of_death,pnc_checkup,pnc_period,pnc1_date,pnc2_date,pnc3_date,pnc4_date,"
                + "pnc5_date,pnc6_date,pnc7_date,ipnc_checkup,ipnc_period,cname,csex,cweight,istate,Imnci_date,cdeath_date,clouser_reason,"
                + "bcg0,opv0,opv1,opv2,opv3,pbooster1,dpt1,dpt2,dpt3,dbooster1,dbooster2,hepb0,hepb1,hepb2,hepb3,"
                + "pentavelent1,pentavalent2,pentavalent3,khasra,khasra2,tt10,tt16,je1,je2,vitk,vitamina,vitamina2,"
                + "vitamina3,vitamina4,vitamina5,vitamina6,vitamina7,vitamina8,vitamina9,rota1,rota2,rota3,ipv1,ipv2,"
                + "mr,asha_anm,ex_text1,ex_text2,ex_text3,ex_text4,ex_text5,asha_id,anm_id,mobile_id,sent,status,"
                + LOCATION + "created_on"),
        table("preg_reg", "_id", "pid,rch_id,Srno,reg_date,name,age,dob,address,hname,hage,religion,caste,bpl,"
                + "whose_mobile,mobile,aadhar_no,bank_code,bank_name,branch_name,account_no,ifsc_code,lmp_date,"
                + "reg_12weeks,week_reg,edd_date,past_illness,other_past,blood_group,blood_group_test,total_preg,"
                + "last_preg_comp,other_last_comp,outcome_lastpreg,last_to_last_preg_comp,other_l2l_comp,"
                + "outcome_last_to_last,expected_facility,place_name,vdrl_test_date,vdrl_test_result,hiv_test,"
                + "hiv_test_date,hiv_test_result,height,weight,jsy,status,asha_id,anm_id,village_code,mobile_id,sent,"
                + "created_on"),
        table("anc", "_id", "pid,rch_id,visit_no,anc_type,anc_date,anc_place,anc_weeks,abortion,abortion_type,"
                + "abortion_facility,abortion_date,weight,sys,dia,hb,urine_test,urine_sugar,urine_albumin,"
                + "blood_sugar_test,fasting,post_prandial,tt_code,tt1_date,tt2_date,ttb_date,fa_tabs,ifa_tabs,"
                + "fundal_height,foetal_heart_rate,foetal_position,foetal_movements,high_risk_symptoms,"
                + "place_refferal,referral_facility,place_name,maternal_death,probable_cause,death_date,ppmc,other,"
                + "asha_id,anm_id,village_code,mobile_id,sent,created_on"),
        table("anc_visit", "_id", "pid,asha_id,weight,bp,hb,urine,ifa,created_on"),
        table("delivery", "_id", "pid,rch_id,dob,tob,delivery_place,location_delivery,delivery_location_id,"
                + "who_conduct_delivery,who_other,type_of_delivery,comp_during_delivery,other_comp,"
                + "delivery_outcomes,metarnal_death,probable_cause,other_cause,total_birth,live_birth,still_birth,"
                + "date_discharge,discharge_time,jsy,payment_date,jsy_payment,infant_no,asha_id,anm_id,village_code,"
                + "mobile_id,sent,created_on"),
        table("pnc", "_id", "pid,rch_id,dob,pnc_period,pnc_visit,pnc_date,ifa,ppc,ppc_other,danger_sign,"
                + "danger_sign_other,refferal_facility,place_name,mother_death,date_of_death,probable_cause,"
                + "other_cause,place_of_death,remaks,asha_id,anm_id,village_code,mobile_id,sent,created_on"),
        table("infant", "_id", "pid,rch_id,crch_id,infant_no,cname,csex,infant_term,corticosteroid,baby_cried,"
                + "resuscitation,higher_facility,birth_defect,other_defect,weight_infant,breast_feeding,opv0,bcg,"
                + "hepb0,vitk,asha_id,anm_id,village_code,mobile_id,sent,created_on"),
        table("pnc_infant", "_id", "pid,rch_id,crch_id,infant_no,pnc_period,pnc_visit,pnc_date,weight_infant,"
                + "danger_sign,danger_sign_other,referral_facility,place_name,infant_death,date_of_death,"
                + "probable_cause,other_cause,place_of_death,remarks,asha_id,anm_id,village_code,mobile_id,sent,"
                + "created_on"),
        table("birth_reg", "_id", "pid,mcts_id,crch_id,sr_no,reg_date,cname,csex,name,hname,address,"
                + "whose_mobile,mobile,aadhar_no,dob,weight_birth,birth_place,place_name,religion,caste,infant_no,"
                + "sno,extra,status,asha_id,anm_id,village_code,mobile_id,sent,created_on"),
        table("immunization", "_id", "pid,crch_id,infant_no,name,immu_code,immu_date,vaccine_name,vaccine_batch,"
                + "vaccine_exp_date,vaccine_manu,aefi_result,serious_reason,non_serious_reason,clouser_reason,"
                + "death_of_death,probable_cause,other_reason,place_of_death,remarks,asha_id,anm_id,village_code,"
                + "mobile_id,sent,created_on"),
        table("child_medical", "_id", "pid,crch_id,infant_no,visit_date,child_weight,breastfeeding,"
                + "complentary_feeding,month_complentary_feeding,duarrhoea,ors_given,pneumonia,antibiotic_given,"
                + "immu_code,remarks,asha_id,anm_id,village_code,mobile_id,sent,created_on"),
        table("imnci_weight", "_id", "pid,crch_id,visit_date,weight,msg,created_on"),

        table("pend_web", "id", "msg,msg1,url,rch_id,mobile_id,state_code,rtype,sent,message,error_count,"
                + "download_status,created_on"),
        table("sync_record", "id", "pend_id,xml,rch_id,mobile_id,url,message,download_status,created_on"),
        table("error_record", "id", "mobile_id,pend_id,message,created_on"),
        table("sync_error", "id", "pend_id,rch_id,url,message,status,created_on"),
        table("login_log", "id", "anm_id,state_code,district_code,blockcode,phc_code,subcenter_code,"
                + "last_login_timestamp,connection_status_at_lastlogin,sync_status"),
        table("anm_log", "id", "login_time,internet_status,pending_records,login_type,anm_id,previous_record,"
                + "record_entered,sync_record,logout_time"),
        table("notifications", "_id", "title,message,image_url,date,status"),
        table("ticket", "_id", "ticket_no,created_on"),
        table("village_download", "_id", "village_code,ec_reg_count,ec_reg_status,ec_tracking_count,"
                + "ec_tracking_status,pw_reg_count,pw_reg_status,pw_medical_count,pw_medical_status,anc_count,"
                + "anc_status,delivery_count,delivery_status,pnc_count,pnc_status,infant_count,infant_status,"
                + "infant_pnc_count,infant_pnc_status,child_reg_count,child_reg_status,vaccination_count,"
                + "vaccination_status,child_medical_count,child_medical_status"),
    };

    /** CREATE TABLE with an autoincrement key (none when key is null) and TEXT columns. */
    private static String table(String name, String key, String columns) {
        // Trace: table("ticket", "_id", "ticket_no,created_on") gives CREATE TABLE ticket (_id
        // INTEGER PRIMARY KEY AUTOINCREMENT, ticket_no TEXT, created_on TEXT), since each comma
        // becomes " TEXT, " and the last column gets " TEXT". With a null key, as for preg, _id is
        // one of the TEXT columns and callers supply its value.
        return "CREATE TABLE " + name + " (" + (key == null ? "" : key + " INTEGER PRIMARY KEY AUTOINCREMENT, ")
                + columns.replace(",", " TEXT, ") + " TEXT)";
    }

    /**
     * Private so that every caller goes through getInstance and shares one open database.
     */
    private DBAdapter(Context context) {
        // The null cursor factory gives the platform's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads arriving together cannot each build a helper over the same file.
     */
    public static synchronized DBAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new DBAdapter(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs once, when the database file does not exist yet: every statement of TABLES is
        // executed in order, then the lists are seeded.
        for (String sql : TABLES) {
            database.execSQL(sql);
        }
        // SQLiteOpenHelper runs onCreate inside a transaction, so seeding here means a failure
        // leaves no half-built database behind.
        seed(database);
    }

    /**
     * First-start rows. Nothing downloads the state list or the forms' pick lists, so they are
     * written here. The state row carries the web-service id and password that GetNHMdetail and
     * the rest of the first download send.
     */
    private static void seed(SQLiteDatabase database) {
        // The only state row; its user_id and pwd are the web-service account the first download
        // sends, so a different account is set by editing this row.
        rows(database, "state", "code,state_name_en,state_name_hi,user_id,pwd",
                "29|Test State|Test State|testws|testpass");
        // Every pick list starts with a row labelled "-- Select --" under code 0 (Z for
        // ppc_method); the spinner queries order by _id, so that row shows first because it is
        // inserted first.
        rows(database, "religion", "id,Name,Name_en,Name_hi",
                "0|-- Select --|-- Select --|-- चुनें --", "1|Hindu|Hindu|हिन्दू", "2|Muslim|Muslim|मुस्लिम",
                "3|Sikh|Sikh|सिख", "4|Christian|Christian|ईसाई", "5|Buddhist|Buddhist|बौद्ध", "6|Jain|Jain|जैन",
                "99|Other|Other|अन्य");
        rows(database, "bank", "bank_code,bank_name",
                "0|-- Select --", "1|State Bank", "2|Gramin Bank", "3|Post Office", "99|Other");
        // Codes E and F are the sterilisation codes that the family-planning dashboard methods
        // match with method IN ('E','F') and method='E' or 'F'.
        rows(database, "fp_method", "method_code,method_en,method_hi",
                "0|-- Select--|-- चुनें --", "A|Condom|कंडोम", "B|Oral pills|गर्भनिरोधक गोली", "C|IUCD|आईयूसीडी",
                "D|Injectable|इंजेक्शन", "E|Female sterilisation|महिला नसबंदी", "F|Male sterilisation|पुरुष नसबंदी",
                "G|Emergency pill|आपातकालीन गोली", "I|Other|अन्य");
        // Z is the select row of this list, which PPC_USED leaves out together with blank, '0' and
        // 'N'.
        rows(database, "ppc_method", "ppc,method_en,method_hi",
                "Z|-- Select --|-- चुनें --", "A|PPIUCD|पीपीआईयूसीडी", "B|Female sterilisation|महिला नसबंदी",
                "C|Male sterilisation|पुरुष नसबंदी", "D|Condom|कंडोम", "E|Oral pills|गर्भनिरोधक गोली", "F|Other|अन्य");
        // The last cell fills the child column; getSelectMobileChild lists only rows with child
        // '1', so Self and Husband, marked 0, are not offered in the child registration.
        rows(database, "whose_mobile", "whose_mobile_code,whose_mobile_name_en,whose_mobile_name_hi,child",
                "0|-- Select --|-- चुनें --|1", "W|Self|स्वयं|0", "H|Husband|पति|0", "M|Mother|माँ|1",
                "F|Father|पिता|1", "R|Relative|रिश्तेदार|1", "N|Neighbour|पड़ोसी|1", "O|Other|अन्य|1");
        // Blood groups are looked up by their label through getBgroupCode, so the label text must
        // stay exactly as seeded.
        rows(database, "blood_group", "code,blood_group",
                "0|-- Select --", "1|A+", "2|A-", "3|B+", "4|B-", "5|AB+", "6|AB-", "7|O+", "8|O-", "9|Not known");
        rows(database, "preg_outcome", "code,outcome_en,outcome_hi",
                "0|-- Select --|-- चुनें --", "1|Live birth|जीवित जन्म", "2|Still birth|मृत जन्म",
                "3|Abortion|गर्भपात", "4|Not applicable|लागू नहीं");
        rows(database, "movement", "code,type_en,type_hi",
                "0|-- Select --|-- चुनें --", "1|Normal|सामान्य", "2|Decreased|कम", "3|Absent|अनुपस्थित");
        // DeliveryReffID is the code stored in delivery.delivery_place and
        // master_facility.facility_type; PUBLIC_PLACES, PRIVATE_PLACES, the home test '22' and
        // getPlaceLocations all compare with these codes, so renumbering a row changes their
        // results.
        rows(database, "delivery_place", "DeliveryReffID,place",
                "0|-- Select --", "1|District hospital", "2|Community health centre", "3|Primary health centre",
                "4|Sub centre", "5|Private hospital", "19|In transit", "21|Other", "22|Home");
        // Codes 1 to 3 here form SBA_CONDUCTED, the attendants the home-delivery counts treat as
        // skilled.
        rows(database, "delivery_conducted", "id,name_en,name_hi",
                "0|-- Select --|-- चुनें --", "1|Doctor|डॉक्टर", "2|ANM|एएनएम", "3|Staff nurse|स्टाफ नर्स",
                "4|Relative|रिश्तेदार", "99|Other|अन्य");
        rows(database, "delivery_comp", "id,comp_en,comp_hi",
                "0|-- Select --|-- चुनें --", "1|PPH|पीपीएच", "2|Retained placenta|अपरा का रुकना",
                "3|Obstructed labour|बाधित प्रसव", "4|Prolapsed cord|गर्भनाल का बाहर आना", "99|Other|अन्य");
        // Code 2 is the one the C-section dashboards match with type_of_delivery='2'.
        rows(database, "delivery_type", "code,dtype_en,dtype_hi",
                "0|-- Select --|-- चुनें --", "1|Normal|सामान्य", "2|Caesarean|सिजेरियन", "3|Assisted|सहायक");
        rows(database, "referral_facility", "id,facility",
                "0|-- Select --", "1|Primary health centre", "2|Community health centre", "3|District hospital",
                "21|Other facility", "99|Other");
        // Four lists share this table, told apart by the type cell; each spinner and code lookup
        // filters on its type, which is why the ids repeat from one type to the next.
        rows(database, "death_cause", "id,type,cause_en,cause_hi",
                "0|infant|-- Select --|-- चुनें --", "1|infant|Sepsis|सेप्सिस", "2|infant|Asphyxia|दम घुटना",
                "3|infant|Low birth weight|कम जन्म भार", "4|infant|Pneumonia|निमोनिया", "99|infant|Other|अन्य",
                "0|delivery|-- Select --|-- चुनें --", "1|delivery|Bleeding|रक्तस्राव", "2|delivery|Eclampsia|एक्लेम्पसिया",
                "3|delivery|Obstructed labour|बाधित प्रसव", "99|delivery|Other|अन्य",
                "0|pnc|-- Select --|-- चुनें --", "1|pnc|Bleeding|रक्तस्राव", "2|pnc|High fever|तेज बुखार",
                "3|pnc|Abortion|गर्भपात", "99|pnc|Other|अन्य",
                "0|infant_pnc|-- Select --|-- चुनें --", "1|infant_pnc|Sepsis|सेप्सिस", "2|infant_pnc|Asphyxia|दम घुटना",
                "3|infant_pnc|Low birth weight|कम जन्म भार", "99|infant_pnc|Other|अन्य");
        // Listed by getSelectvreason in _id order, the select row first.
        rows(database, "vaccine_reason", "id,value_en,value_hi",
                "0|-- Select --|-- चुनें --", "1|Vaccine not available|टीका उपलब्ध नहीं",
                "2|Child sick|बच्चा बीमार", "3|Family refused|परिवार ने मना किया", "99|Other|अन्य");
    }

    /** Inserts rows given as "a|b|c" strings into the named columns. */
    private static void rows(SQLiteDatabase database, String table, String columns, String... values) {
        // Column names come in the same order as the cells of each row string.
        String[] names = columns.split(",");
        for (String row : values) {
            // The -1 limit keeps trailing empty cells, so "a|" still yields two cells and the loop
            // below does not index past the end.
            String[] cells = row.split("\\|", -1);
            ContentValues cv = new ContentValues();
            for (int i = 0; i < names.length; i++) {
                // One cell per column is required; a row string with fewer cells than names throws
                // ArrayIndexOutOfBoundsException during onCreate.
                cv.put(names[i], cells[i]);
            }
            // insert reports failure by returning -1 rather than throwing, and the seed does not
            // check it.
            database.insert(table, null, cv);
        }
    }

    /**
     * Nothing to migrate while the version stays 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** The open database; reopened after close() or a restore that replaced the file. */
    private SQLiteDatabase db() {
        // isOpen covers the case where the helper's close, or replacing the database file, closed
        // the handle while this field still holds it.
        if (db == null || !db.isOpen()) {
            // getWritableDatabase returns the helper's cached handle when it is open and creates
            // and seeds the file on first use.
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public synchronized void close() {
        // Closes the helper's handle; clearing the field makes the next db() call open a new one
        // instead of returning a closed handle.
        super.close();
        db = null;
    }

    public void myclose() {
        // Same as close().
        close();
    }

    /**
     * Stored date "yyyy-MM-dd" (or "yyyy-MM-ddTHH:mm:ss") to the form the date pickers print,
     * "d-MMM-yyyy" with the month from hmstr. Several dates joined by ":" are each converted;
     * anything else comes back unchanged, null as "".
     */
    public static String strtodate(String date) {
        // null becomes "" so a screen can set the result straight into a text field.
        if (date == null) {
            return "";
        }
        // The time part, such as T10:30:00, T10:30:00.5 or T10:30:00+05:30, is stripped first
        // because its colons would otherwise split the date. Splitting on ":" with limit -1 keeps
        // empty pieces, so "2024-03-05:" comes back as "5-MAR-2024:".
        String[] parts = date.replaceAll("T\\d{2}:\\d{2}(:\\d{2})?(\\.\\d+)?([+-]\\d{2}:\\d{2})?", "").split(":", -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                out.append(':');
            }
            String part = parts[i];
            // A piece counts as a date only when it has three dash-separated parts with a
            // four-digit year first, so "05-03-2024" is returned unchanged.
            String[] ymd = part.trim().split("-");
            try {
                if (ymd.length == 3 && ymd[0].length() == 4) {
                    int month = Integer.parseInt(ymd[1]);
                    // Trace: "2024-03-05" gives month 3, hmstr[2] "MAR", and %d drops the leading
                    // zero of the day, so the result is "5-MAR-2024".
                    part = String.format("%d-%s-%d", Integer.parseInt(ymd[2]), hmstr[month - 1],
                            Integer.parseInt(ymd[0]));
                }
            } catch (RuntimeException e) {
                // not a stored date: shown as it is
            }
            // A month outside 1..12 or a non-numeric part throws inside the try, and the piece is
            // appended as it came: "2024-13-01" stays "2024-13-01".
            out.append(part);
        }
        return out.toString();
    }

    /** Logout: every row of every table goes; the seeded lists come back. */
    public void delete() {
        // Table names come from sqlite_master rather than TABLES, so rows of every table the file
        // holds are cleared; android_metadata and sqlite_sequence belong to the platform and
        // SQLite and are skipped.
        SQLiteDatabase database = db();
        Cursor c = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','sqlite_sequence')",
                null);
        // Names are collected and the cursor closed before any delete, so no cursor stays open
        // over sqlite_master while tables change.
        List<String> names = new ArrayList<String>();
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        for (String name : names) {
            // Deleting rows keeps the tables, and sqlite_sequence is not touched, so AUTOINCREMENT
            // keys continue above the values used before logout.
            database.delete(name, null, null);
        }
        // Seeding again restores the state row and the pick lists, which login needs before
        // anything is downloaded.
        seed(database);
    }

    public Cursor rawQuery(String sql) {
        // Runs SQL with no bound arguments; the caller owns the returned cursor and must close it.
        return db().rawQuery(sql, null);
    }

    // ---------------------------------------------------------------------------------------
    // Small helpers
    // ---------------------------------------------------------------------------------------

    /** Rows of a pregnancy (not the extra rows of further children). */
    static final String MOTHER_ROW = "IFNULL(child_only,'0')='0'";
    /** Rows that carry a child. */
    static final String CHILD_ROW = "IFNULL(crch_id,'')<>''";

    /** First column of the first row as an int, 0 when there is none. */
    int intQuery(String sql, String... args) {
        // Arguments bind to the ? placeholders in order. A NULL first column, as SUM gives over no
        // rows, reads as 0 through getInt.
        Cursor c = db().rawQuery(sql, args);
        int value = 0;
        if (c.moveToFirst()) {
            value = c.getInt(0);
        }
        // The cursor is closed here, so callers receive a plain int and hold nothing open.
        c.close();
        return value;
    }

    /** First column of the first row, "" when there is none. */
    String stringQuery(String sql, String... args) {
        Cursor c = db().rawQuery(sql, args);
        String value = "";
        // The null check turns an aggregate over no rows, such as MAX on an empty table, which
        // returns one row holding NULL, into "" instead of null.
        if (c.moveToFirst() && c.getString(0) != null) {
            value = c.getString(0);
        }
        c.close();
        return value;
    }

    /** Updates the rows that match, or inserts the values when none does. */
    long upsert(String table, ContentValues values, String where, String... args) {
        // Update first: every row matching where receives all the values, and only when no row
        // matched is a new row inserted.
        int updated = db().update(table, values, where, args);
        if (updated > 0) {
            // -1 marks an update; insert also returns -1 when it fails, so a caller cannot tell
            // those two apart from the result.
            return -1;
        }
        // A new row carries only the values given; every other column stays NULL.
        return db().insert(table, null, values);
    }

    /** A yes/no value from the server as '1' or '0' (a date or a code counts as yes). */
    static String flag(String value) {
        if (value == null) {
            return "0";
        }
        String v = value.trim();
        // Trace: null, "", " 0 ", "n", "No" and "FALSE" give "0"; "Y", "1", "2024-05-01" or any
        // code give "1", so a date or code from the server counts as yes.
        return (v.length() == 0 || v.equals("0") || v.equalsIgnoreCase("N") || v.equalsIgnoreCase("No")
                || v.equalsIgnoreCase("false")) ? "0" : "1";
    }

    private static boolean empty(String value) {
        // Null or whitespace only counts as empty; "0" does not.
        return value == null || value.trim().length() == 0;
    }

    /** Puts the value only when it is not empty, so a later record does not wipe an earlier one. */
    private static void putIf(ContentValues cv, String column, String value) {
        // Leaving the column out means an update keeps the stored value, and an insert leaves it
        // NULL.
        if (!empty(value)) {
            cv.put(column, value);
        }
    }

    private static int toInt(String value) {
        try {
            // The value is trimmed first, so " 3 " gives 3; null throws NullPointerException,
            // which the catch takes with the rest, so null, "" and "3a" all give 0.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void putLocation(ContentValues cv, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode,
            String subFacilityCode, String villageCode) {
        // Fills the nine columns named in LOCATION with the caller's codes, nulls included.
        cv.put("state_code", stateCode);
        cv.put("district_code", districtCode);
        cv.put("rural_urban", ruralUrban);
        cv.put("healthblock_code", blockCode);
        cv.put("taluka_code", talukaCode);
        cv.put("HealthFacility_Type", facilityType);
        cv.put("healthfacility_code", facilityCode);
        cv.put("healthsubfacility_code", subFacilityCode);
        cv.put("village_code", villageCode);
    }

    // ---------------------------------------------------------------------------------------
    // State, ANM, villages, ASHAs, master lists (first start)
    // ---------------------------------------------------------------------------------------

    public Cursor getSelectState() {
        // In insertion order, so the seeded row comes first.
        return db().rawQuery("SELECT * FROM state ORDER BY _id", null);
    }

    /** The state row for a name as the spinner shows it (English or Hindi): code, user_id, pwd. */
    public Cursor getStateCode(String stateName) {
        // Both label columns are tried because the spinner may show the state in either language;
        // the same name is bound to both placeholders.
        return db().rawQuery("SELECT * FROM state WHERE state_name_en=? OR state_name_hi=?",
                new String[] { stateName, stateName });
    }

    /** The ANM's record (GetNHMdetail) with the web-service id (user_name) and password. */
    public Cursor getVillageDetails1() {
        // anm_details holds at most one row, since insertAnmDetails deletes before it inserts.
        return db().rawQuery("SELECT * FROM anm_details", null);
    }

    public int getNHM_recordCount() {
        // 0 until insertAnmDetails has stored the ANM's record.
        return intQuery("SELECT COUNT(*) FROM anm_details");
    }

    public int getVillage_recordCount() {
        return intQuery("SELECT COUNT(*) FROM village");
    }

    public void deleteNHM_record() {
        // Empties anm_details, after which getNHM_recordCount reads 0.
        db().delete("anm_details", null, null);
    }

    public void insertAnmDetails(String stateCode, String stateName, String districtCode, String distName,
            String blockCode, String blockName, String facilityCode, String phcName, String subFacilityCode,
            String subPhcName, String villageCode, String villageName, String name, String talukaCode,
            String talukaName, String contactNo, String aadharNo, String ashaName, String ashaId,
            String ruralUrban, String facilityType, String webserviceId, String webservicePwd) {
        // The last two parameters fill user_name and pwd, the web-service login read back through
        // getVillageDetails1.
        ContentValues cv = new ContentValues();
        cv.put("State_Code", stateCode);
        cv.put("StateName", stateName);
        cv.put("District_Code", districtCode);
        cv.put("Dist_Name", distName);
        cv.put("HealthBlock_Code", blockCode);
        cv.put("Block_Name", blockName);
        cv.put("HealthFacilityCode", facilityCode);
        cv.put("Phc_Name", phcName);
        cv.put("HealthSubFacility_Code", subFacilityCode);
        cv.put("SubPhc_Name", subPhcName);
        cv.put("Village_Code", villageCode);
        cv.put("Village_Name", villageName);
        cv.put("Name", name);
        cv.put("Taluka_Code", talukaCode);
        cv.put("Taluka_Name", talukaName);
        cv.put("Contact_no", contactNo);
        cv.put("Aadhar_no", aadharNo);
        cv.put("Asha_name", ashaName);
        cv.put("asha_id", ashaId);
        cv.put("Rural_Urban", ruralUrban);
        cv.put("HealthFacility_Type", facilityType);
        cv.put("user_name", webserviceId);
        cv.put("pwd", webservicePwd);
        // Delete then insert keeps exactly one ANM row, which readers that take the first row
        // (moveToFirst, LIMIT 1) rely on.
        db().delete("anm_details", null, null);
        db().insert("anm_details", null, cv);
    }

    public void insertVillageDetails(String villageName, String villageCode, String subCentreId,
            String subCentreName) {
        ContentValues cv = new ContentValues();
        cv.put("village_name", villageName);
        cv.put("village_code", villageCode);
        cv.put("sub_center_code", subCentreId);
        cv.put("sub_center_name", subCentreName);
        // Keyed on village_code, so a repeated download refreshes a village's name and sub-centre
        // instead of adding a second row; download_status and the profile columns keep their
        // stored values on update.
        upsert("village", cv, "village_code=?", villageCode);
    }

    public void insertAshaDetails(String villageCode, String ashaName, String ashaMobile, String ashaCode) {
        ContentValues cv = new ContentValues();
        cv.put("village_code", villageCode);
        cv.put("asha_name", ashaName);
        cv.put("asha_mobile", ashaMobile);
        cv.put("asha_code", ashaCode);
        // An ASHA is one row per village and code, so the same code under two villages gives two
        // rows.
        upsert("asha", cv, "village_code=? AND asha_code=?", villageCode, ashaCode);
    }

    /** Village "0", "MCTS": the records kept at the sub-centre, downloaded like a village. */
    public void insertMctsVillageWthCodeZero() {
        // Returns early when village 0 already exists, so calling this on every download adds it
        // once.
        if (intQuery("SELECT COUNT(*) FROM village WHERE village_code='0'") > 0) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("village_code", "0");
        cv.put("village_name", "MCTS");
        // The sub-centre comes from the ANM record; with no ANM row yet, the MCTS village is
        // inserted with empty sub-centre columns.
        Cursor c = db().rawQuery("SELECT HealthSubFacility_Code, SubPhc_Name FROM anm_details", null);
        if (c.moveToFirst()) {
            cv.put("sub_center_code", c.getString(0));
            cv.put("sub_center_name", c.getString(1));
        }
        c.close();
        db().insert("village", null, cv);
    }

    public void deleteVillageCodeZero() {
        // Removes only the MCTS village; its village_download row stays until deleteTotalCount
        // runs.
        db().delete("village", "village_code='0'", null);
    }

    /** Villages in download order: village_code, Village_Name (also village_name), sub_center_code. */
    public Cursor getSelectVillage() {
        // village_name is returned twice, once under the alias Village_Name, so readers using
        // either name work; ORDER BY _id gives insertion order, the order the resumable download
        // follows.
        return db().rawQuery("SELECT _id, village_code, village_name AS Village_Name, village_name, "
                + "sub_center_code, sub_center_name FROM village ORDER BY _id", null);
    }

    public String getVillageNameByVillageCode(String villageCode) {
        // The first matching village's name, or "" for an unknown code.
        return stringQuery("SELECT village_name FROM village WHERE village_code=?", villageCode);
    }

    public int getSubCenterCount() {
        // COUNT(DISTINCT) ignores NULL codes, and the MCTS village 0 is left out of the count.
        return intQuery("SELECT COUNT(DISTINCT sub_center_code) FROM village WHERE village_code<>'0'");
    }

    /** GetVillageWiseRecord: the village profile. */
    public void VillageUpdate(String villageCode, String population, String eligibleCouples, String estimatedPw,
            String estimatedInfant, String phcLandline, String phcMobile, String fruName, String fruLandline,
            String fruMobile, String transportLandline, String transportMobile, String createdBy,
            String createdOn, String updatedBy, String updatedOn, String phcName, String phcAddress,
            String fruAddress, String anmCount, String ashaCount, String awwCount, String mpwCount) {
        // Every field is put, nulls included, so a missing value clears the stored one; this only
        // updates, so a village code not yet in the table changes nothing.
        ContentValues cv = new ContentValues();
        cv.put("vilage_population", population);
        cv.put("eligible_couple", eligibleCouples);
        cv.put("estimated_pw", estimatedPw);
        cv.put("estimated_infant", estimatedInfant);
        cv.put("phc_landline", phcLandline);
        cv.put("phc_mob", phcMobile);
        cv.put("fru_name", fruName);
        cv.put("fru_landline", fruLandline);
        cv.put("fru_mob", fruMobile);
        cv.put("transport_landline", transportLandline);
        cv.put("transport_mob", transportMobile);
        cv.put("created_by", createdBy);
        cv.put("created_on", createdOn);
        cv.put("updated_by", updatedBy);
        cv.put("updated_on", updatedOn);
        cv.put("phc_name", phcName);
        cv.put("phc_address", phcAddress);
        cv.put("fru_address", fruAddress);
        cv.put("anm_count", anmCount);
        cv.put("asha_count", ashaCount);
        cv.put("aww_count", awwCount);
        cv.put("mpw_count", mpwCount);
        db().update("village", cv, "village_code=?", new String[] { villageCode });
    }

    public void InsertMasterVillage(String districtCode, String talukaCode, String facilityCode,
            String subCentreCode, String villageCode, String villageName) {
        ContentValues cv = new ContentValues();
        cv.put("district_code", districtCode);
        cv.put("taluka_code", talukaCode);
        cv.put("pid", facilityCode);
        cv.put("sid", subCentreCode);
        cv.put("vcode", villageCode);
        cv.put("name_e", villageName);
        // A master village is one row per village code and sub-centre code.
        upsert("master_village", cv, "vcode=? AND sid=?", villageCode, subCentreCode);
    }

    public void InsertMasterSubcenter(String subCentreCode, String subCentreName, String facilityCode,
            String talukaCode, String districtCode) {
        ContentValues cv = new ContentValues();
        cv.put("sid", subCentreCode);
        cv.put("name_e", subCentreName);
        cv.put("pid", facilityCode);
        cv.put("taluka_code", talukaCode);
        cv.put("district_code", districtCode);
        // One row per sub-centre code.
        upsert("master_subcenter", cv, "sid=?", subCentreCode);
    }

    public void InsertMasterFacility(String facilityCode, String facilityName, String districtCode,
            String talukaCode, String blockCode, String facilityType) {
        ContentValues cv = new ContentValues();
        cv.put("pid", facilityCode);
        cv.put("name_e", facilityName);
        cv.put("district_code", districtCode);
        cv.put("taluka_code", talukaCode);
        cv.put("block_code", blockCode);
        cv.put("facility_type", facilityType);
        // One row per facility code; facility_type is what getPlaceLocations compares with the
        // delivery_place code.
        upsert("master_facility", cv, "pid=?", facilityCode);
    }

    public void InsertMasterBlock(String blockCode, String blockName, String districtCode, String talukaCode,
            String mddsCode) {
        ContentValues cv = new ContentValues();
        cv.put("block_code", blockCode);
        cv.put("name_e", blockName);
        cv.put("district_code", districtCode);
        cv.put("taluka_code", talukaCode);
        cv.put("mdds_code", mddsCode);
        // One row per block code.
        upsert("master_block", cv, "block_code=?", blockCode);
    }

    // ---------------------------------------------------------------------------------------
    // Per-village download counts and states (village_download), resumable download
    // ---------------------------------------------------------------------------------------

    /** Sets one column of a village's village_download row, creating the row. */
    private void setDownload(String villageCode, String column, String value) {
        // Only village_code and the one column are put, so the upsert changes that column alone on
        // an existing row, or creates a row whose other columns start NULL, which reads as count 0
        // and not done.
        ContentValues cv = new ContentValues();
        cv.put("village_code", villageCode);
        cv.put(column, value);
        upsert("village_download", cv, "village_code=?", villageCode);
    }

    private int downloadCount(String villageCode, String service) {
        // Counts are stored as text; CAST makes them integers and IFNULL makes a missing count 0.
        // The service prefix is pasted into the column name, so it must be one of SERVICES.
        return intQuery("SELECT CAST(IFNULL(" + service + "_count,'0') AS INTEGER) FROM village_download "
                + "WHERE village_code=?", villageCode);
    }

    private int allDownloadCount(String service) {
        // Sums every village's count; over no rows SUM gives NULL, which intQuery returns as 0.
        return intQuery("SELECT SUM(CAST(IFNULL(" + service + "_count,'0') AS INTEGER)) FROM village_download");
    }

    private boolean downloadDone(String villageCode, String service) {
        // Done means the status holds exactly "1"; NULL, "0" or no row at all count as not done.
        return "1".equals(stringQuery("SELECT " + service + "_status FROM village_download WHERE village_code=?",
                villageCode));
    }

    /** True when every village of the list has the service downloaded. */
    private boolean downloadStatus(List<String> villageCodes, String service) {
        // An empty list counts as all done.
        for (String villageCode : villageCodes) {
            if (!downloadDone(villageCode, service)) {
                return false;
            }
        }
        return true;
    }

    /** The first village of the list whose download of the service is not done; "" when all are. */
    private String resumeVillageCode(List<String> villageCodes, String service) {
        // Villages are tried in the list's order, so the first one not done is where a resumed
        // download starts.
        for (String villageCode : villageCodes) {
            if (!downloadDone(villageCode, service)) {
                return villageCode;
            }
        }
        return "";
    }

    /** The expected counts of the villages of the list already downloaded (the progress to resume from). */
    private int loadedCounts(List<String> villageCodes, String service) {
        // Trace: villages A (count 12, done), B (count 8, done) and C (count 5, not done) give 20,
        // the records already loaded before C resumes.
        int total = 0;
        for (String villageCode : villageCodes) {
            if (downloadDone(villageCode, service)) {
                total += downloadCount(villageCode, service);
            }
        }
        return total;
    }

    /**
     * Stores the number of records the server reports for a village and service, the target that
     * progress and loadedCounts use.
     */
    public void ec_regCountUpdate(String villageCode, String count) { setDownload(villageCode, "ec_reg_count", count); }
    public void ec_trackingCountUpdate(String villageCode, String count) { setDownload(villageCode, "ec_tracking_count", count); }
    public void pwRegCountUpdate(String villageCode, String count) { setDownload(villageCode, "pw_reg_count", count); }
    public void pw_medicalCountUpdate(String villageCode, String count) { setDownload(villageCode, "pw_medical_count", count); }
    public void ancCountUpdate(String villageCode, String count) { setDownload(villageCode, "anc_count", count); }
    public void deliveryCountUpdate(String villageCode, String count) { setDownload(villageCode, "delivery_count", count); }
    public void pncCountUpdate(String villageCode, String count) { setDownload(villageCode, "pnc_count", count); }
    public void infantCountUpdate(String villageCode, String count) { setDownload(villageCode, "infant_count", count); }
    public void infantPncCountUpdate(String villageCode, String count) { setDownload(villageCode, "infant_pnc_count", count); }
    public void childRegCountUpdate(String villageCode, String count) { setDownload(villageCode, "child_reg_count", count); }
    public void vaccinationCountUpdate(String villageCode, String count) { setDownload(villageCode, "vaccination_count", count); }
    public void childMedicalCountUpdate(String villageCode, String count) { setDownload(villageCode, "child_medical_count", count); }

    /**
     * The status is stored as the int's text; downloadDone accepts only "1" as done.
     */
    public void ec_regCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "ec_reg_status", String.valueOf(status)); }
    public void ec_trackingCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "ec_tracking_status", String.valueOf(status)); }
    public void pwRegCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "pw_reg_status", String.valueOf(status)); }
    public void ancCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "anc_status", String.valueOf(status)); }
    public void deliveryCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "delivery_status", String.valueOf(status)); }
    public void pncCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "pnc_status", String.valueOf(status)); }
    public void infantCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "infant_status", String.valueOf(status)); }
    public void infantPncCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "infant_pnc_status", String.valueOf(status)); }
    public void childRegCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "child_reg_status", String.valueOf(status)); }
    public void vaccinationCountStatusUpdate(String villageCode, int status) { setDownload(villageCode, "vaccination_status", String.valueOf(status)); }

    /** EC registration finished for every village (those with no record included). */
    public void ec_regCountStatusUpdateAll() {
        // The UNION takes every village code found in either table, without duplicates, so a
        // village that got no EC record and so no count row is still marked done.
        Cursor c = db().rawQuery("SELECT village_code FROM village UNION SELECT village_code FROM village_download",
                null);
        List<String> codes = new ArrayList<String>();
        while (c.moveToNext()) {
            codes.add(c.getString(0));
        }
        c.close();
        // Each call creates the village's village_download row when it is missing.
        for (String villageCode : codes) {
            setDownload(villageCode, "ec_reg_status", "1");
        }
    }

    /** The whole download of a village is done. */
    public void updateFullCountStatus(String villageCode, int status) {
        // This flag lives in village.download_status, not in village_download.
        ContentValues cv = new ContentValues();
        cv.put("download_status", String.valueOf(status));
        db().update("village", cv, "village_code=?", new String[] { villageCode });
    }

    public boolean getFullDownloadStatusForAllVillageAndAllService(List<String> villageCodes) {
        for (String villageCode : villageCodes) {
            // Only "1" counts as done; an empty list returns true.
            if (!"1".equals(stringQuery("SELECT download_status FROM village WHERE village_code=?", villageCode))) {
                return false;
            }
        }
        return true;
    }

    /** Drops the count rows of villages no longer in the village list. */
    public void deleteTotalCount() {
        // The subquery reads the current village list, so run this after the list has been
        // refreshed to drop count rows of villages that left it.
        db().delete("village_download", "village_code NOT IN (SELECT village_code FROM village)", null);
    }

    /**
     * Each wrapper passes its service's column prefix; the prefix must name a _count and _status
     * pair in village_download.
     */
    public boolean getDownloadStatusForEcReg(List<String> v) { return downloadStatus(v, "ec_reg"); }
    public boolean getDownloadStatusForEcTracking(List<String> v) { return downloadStatus(v, "ec_tracking"); }
    public boolean getDownloadStatusForPwReg(List<String> v) { return downloadStatus(v, "pw_reg"); }
    public boolean getDownloadStatusForAnc(List<String> v) { return downloadStatus(v, "anc"); }
    public boolean getDownloadStatusForDelivery(List<String> v) { return downloadStatus(v, "delivery"); }
    public boolean getDownloadStatusForPnc(List<String> v) { return downloadStatus(v, "pnc"); }
    public boolean getDownloadStatusForInfant(List<String> v) { return downloadStatus(v, "infant"); }
    public boolean getDownloadStatusForInfantPnc(List<String> v) { return downloadStatus(v, "infant_pnc"); }
    public boolean getDownloadStatusForChildReg(List<String> v) { return downloadStatus(v, "child_reg"); }
    public boolean getDownloadStatusForVaccination(List<String> v) { return downloadStatus(v, "vaccination"); }

    /**
     * Each returns the first village of the list whose service is not done, or "" when every one
     * is.
     */
    public String getResumeVillageCodeForEcReg(List<String> v) { return resumeVillageCode(v, "ec_reg"); }
    public String getResumeVillageCodeForEcTracking(List<String> v) { return resumeVillageCode(v, "ec_tracking"); }
    public String getResumeVillageCodeForPwReg(List<String> v) { return resumeVillageCode(v, "pw_reg"); }
    public String getResumeVillageCodeForAnc(List<String> v) { return resumeVillageCode(v, "anc"); }
    public String getResumeVillageCodeForDelivery(List<String> v) { return resumeVillageCode(v, "delivery"); }
    public String getResumeVillageCodeForPnc(List<String> v) { return resumeVillageCode(v, "pnc"); }
    public String getResumeVillageCodeForInfant(List<String> v) { return resumeVillageCode(v, "infant"); }
    public String getResumeVillageCodeForInfantPnc(List<String> v) { return resumeVillageCode(v, "infant_pnc"); }
    public String getResumeVillageCodeForChildReg(List<String> v) { return resumeVillageCode(v, "child_reg"); }
    public String getResumeVillageCodeForVaccination(List<String> v) { return resumeVillageCode(v, "vaccination"); }

    /**
     * Each sums the expected counts of the list's villages already done for the service.
     */
    public int getLoadedCountsForEcReg(List<String> v) { return loadedCounts(v, "ec_reg"); }
    public int getLoadedCountsForEcTracking(List<String> v) { return loadedCounts(v, "ec_tracking"); }
    public int getLoadedCountsForPwReg(List<String> v) { return loadedCounts(v, "pw_reg"); }
    public int getLoadedCountsForAnc(List<String> v) { return loadedCounts(v, "anc"); }
    public int getLoadedCountsForDelivery(List<String> v) { return loadedCounts(v, "delivery"); }
    public int getLoadedCountsForPnc(List<String> v) { return loadedCounts(v, "pnc"); }
    public int getLoadedCountsForInfant(List<String> v) { return loadedCounts(v, "infant"); }
    public int getLoadedCountsForInfantPnc(List<String> v) { return loadedCounts(v, "infant_pnc"); }
    public int getLoadedCountsForChildReg(List<String> v) { return loadedCounts(v, "child_reg"); }
    public int getLoadedCountsForVaccination(List<String> v) { return loadedCounts(v, "vaccination"); }

    /**
     * Each sums the expected counts of every village in village_download, done or not.
     */
    public int getAllECRegCount() { return allDownloadCount("ec_reg"); }
    public int getAllECTrackingCount() { return allDownloadCount("ec_tracking"); }
    public int getAllPWRegCount() { return allDownloadCount("pw_reg"); }
    public int getAllAncCount() { return allDownloadCount("anc"); }
    public int getAllDeliveryCount() { return allDownloadCount("delivery"); }
    public int getAllPncCount() { return allDownloadCount("pnc"); }
    public int getAllInfantCount() { return allDownloadCount("infant"); }
    public int getAllInfantPncCount() { return allDownloadCount("infant_pnc"); }
    public int getAllChildRegCount() { return allDownloadCount("child_reg"); }
    public int getAllVaccinationCount() { return allDownloadCount("vaccination"); }

    /**
     * Each reads one village's expected count, 0 when there is no row.
     */
    public int getECRegCountByVillageCode(String v) { return downloadCount(v, "ec_reg"); }
    public int getECTrackingCountByVillageCode(String v) { return downloadCount(v, "ec_tracking"); }
    public int getPWRegCountByVillageCode(String v) { return downloadCount(v, "pw_reg"); }
    public int getAncCountByVillageCode(String v) { return downloadCount(v, "anc"); }
    public int getDeliveryCountByVillageCode(String v) { return downloadCount(v, "delivery"); }
    public int getPncCountByVillageCode(String v) { return downloadCount(v, "pnc"); }
    public int getInfantCountByVillageCode(String v) { return downloadCount(v, "infant"); }
    public int getInfantPncCountByVillageCode(String v) { return downloadCount(v, "infant_pnc"); }
    public int getChildRegCountByVillageCode(String v) { return downloadCount(v, "child_reg"); }
    public int getVaccinationCountByVillageCode(String v) { return downloadCount(v, "vaccination"); }

    // ---------------------------------------------------------------------------------------
    // Downloaded records (GetServerRegistrationDetails) and the local passes after them
    // ---------------------------------------------------------------------------------------

    /** The EC's case number; "1" (the first case) when the EC is not here yet. */
    public String getCaseNoFromEcs(String registrationNo) {
        // A missing couple and a NULL case_no both come back as "" from stringQuery and become
        // "1".
        String caseNo = stringQuery("SELECT case_no FROM ecs WHERE rch_id=?", registrationNo);
        return caseNo.length() == 0 ? "1" : caseNo;
    }

    public Cursor getEcId(String registrationNo) {
        // Every column of the couples with this RCH ID; the caller closes the cursor.
        return db().rawQuery("SELECT * FROM ecs WHERE rch_id=?", new String[] { registrationNo });
    }

    /** Mode 1: an eligible couple, inserted or refreshed by its RCH ID. */
    public void ServerECreg(String stateCode, String districtCode, String ruralUrban, String blockCode,
            String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear,
            String registerSrno, String nameWife, String nameHusband, String whoseMobile, String mobileNo,
            String wifeAge, String wifeMarryAge, String husbandAge, String husbandMarryAge, String address,
            String religionCode, String caste, String maleChildBorn, String femaleChildBorn,
            String maleChildLive, String femaleChildLive, String youngChildGender, String youngChildMonths,
            String youngChildYears, String infertilityStatus, String infertilityRefer, String pregnant,
            String pregnantTest, String anmId, String ashaId, String aadharNo, String bplApl,
            String husbandAadhaarNo, String regDate, String id, String caseNo) {
        ContentValues cv = new ContentValues();
        putLocation(cv, stateCode, districtCode, ruralUrban, blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        // mcts_id repeats rch_id so queries written against either column find the couple.
        cv.put("rch_id", registrationNo);
        cv.put("mcts_id", registrationNo);
        cv.put("financial_year", financialYr);
        cv.put("fin_year", financialYear);
        cv.put("rchSrNo", registerSrno);
        cv.put("name", nameWife);
        cv.put("hname", nameHusband);
        cv.put("whose_mobile", whoseMobile);
        cv.put("mobile", mobileNo);
        cv.put("age", wifeAge);
        cv.put("age_at_marriage", wifeMarryAge);
        cv.put("hage", husbandAge);
        cv.put("hage_at_marriage", husbandMarryAge);
        cv.put("address", address);
        cv.put("religion", religionCode);
        cv.put("caste", caste);
        cv.put("children_born_male", maleChildBorn);
        cv.put("childern_born_female", femaleChildBorn);
        cv.put("alive_son", maleChildLive);
        cv.put("alive_daughter", femaleChildLive);
        cv.put("csex", youngChildGender);
        cv.put("ychild_month", youngChildMonths);
        cv.put("ychild_year", youngChildYears);
        cv.put("infertility", infertilityStatus);
        cv.put("infertile_refer", infertilityRefer);
        cv.put("pregnant", pregnant);
        cv.put("pregnant_test", pregnantTest);
        cv.put("anm_id", anmId);
        cv.put("asha_id", ashaId);
        cv.put("adhar", aadharNo);
        cv.put("bpl", bplApl);
        cv.put("hadhar", husbandAadhaarNo);
        // The registration date goes into survey_date, which the dashboards filter by financial
        // year, and also into ex_text2.
        cv.put("survey_date", regDate);
        cv.put("ex_text2", regDate);
        cv.put("case_no", caseNo);
        // An existing couple is matched by RCH ID and refreshed; its id, ec_no, mobile_id and
        // visit count are put only on the insert path below, so an update keeps them.
        if (db().update("ecs", cv, "rch_id=?", new String[] { registrationNo }) == 0) {
            cv.put("id", id);
            cv.put("ec_no", id);
            // A downloaded couple takes its server id as ec_no and mobile_id as well, so the sync
            // lists, which match a record by any of these, find it.
            cv.put("mobile_id", id);
            // A new couple starts at visit 0, so ServerECTracking's visit test lets its first
            // visit through.
            cv.put("visit_no", "0");
            db().insert("ecs", null, cv);
        }
    }

    /** A newer case of an EC that is here: its case number and pregnancy state. */
    public void updateCaseNoEcs(String registrationNo, String caseNo, String pregnant) {
        ContentValues cv = new ContentValues();
        // Moves the couple to its newer case and pregnancy state, matched by RCH ID.
        cv.put("case_no", caseNo);
        cv.put("pregnant", pregnant);
        db().update("ecs", cv, "rch_id=?", new String[] { registrationNo });
    }

    /** Mode 2: the EC's latest tracking visit (method, date, visit number, pregnancy state). */
    public void ServerECTracking(String stateCode, String districtCode, String ruralUrban, String blockCode,
            String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear,
            String registerSrno, String visitDate, String visitNo, String method, String other,
            String pregnant, String mobileId, String caseNo) {
        ContentValues cv = new ContentValues();
        // Only the couple's latest state lands on ecs; the visit rows go to ecs_tracking through
        // InsertEcsTracking.
        cv.put("when_", visitDate);
        cv.put("visit_no", visitNo);
        cv.put("family_planning", method);
        cv.put("method", method);
        cv.put("pregnant", pregnant);
        // The visit test keeps an older visit that arrives after a newer one from overwriting it:
        // with visit_no 3 stored, visit 2 matches no row while 3 or 4 is written. A NULL visit_no
        // counts as 0, and a non-numeric visit number binds as 0.
        db().update("ecs", cv, "rch_id=? AND CAST(IFNULL(visit_no,'0') AS INTEGER)<=?",
                new String[] { registrationNo, String.valueOf(toInt(visitNo)) });
    }

    /** One EC tracking visit; a visit of a registered EC is stored once (by RCH ID, case and visit number). */
    public void InsertEcsTracking(String ecNo, String registrationNo, String caseNo, String ecId, String visitDate,
            String pregnant, String pregnantTest, String method, String otherMethod, String visitNo,
            String ashaId, String anmId, String villageCode, String pregResult) {
        ContentValues cv = new ContentValues();
        cv.put("ec_no", ecNo);
        cv.put("rch_id", registrationNo);
        cv.put("case_no", caseNo);
        cv.put("ec_id", ecId);
        cv.put("visit_date", visitDate);
        cv.put("pregnant", pregnant);
        cv.put("pregnant_test", pregnantTest);
        cv.put("method", method);
        cv.put("other_method", otherMethod);
        cv.put("visit_no", visitNo);
        cv.put("asha_id", ashaId);
        cv.put("anm_id", anmId);
        cv.put("village_code", villageCode);
        cv.put("preg_result", pregResult);
        // Without an RCH ID or visit number there is no key to match, so each call adds a row.
        if (empty(registrationNo) || empty(visitNo)) {
            db().insert("ecs_tracking", null, cv);
        } else {
            // A NULL case_no is compared as "" on both sides, so visits of a couple without a case
            // number still match each other.
            upsert("ecs_tracking", cv, "rch_id=? AND IFNULL(case_no,'')=? AND visit_no=?", registrationNo,
                    caseNo == null ? "" : caseNo, visitNo);
        }
    }

    /** Mode 3: a pregnancy (row of preg), keyed by the woman's RCH ID and case number. */
    public void ServerPregReg(String registerSrno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear, String namePw,
            String nameHusband, String address, String regDate, String mobileNo, String mobileRelatesTo,
            String religionCode, String caste, String bplApl, String birthDate, String age, String anmId,
            String ashaId, String jsyBeneficiary, String mobileId, String id, String ecId, String caseNo) {
        ContentValues cv = new ContentValues();
        putLocation(cv, stateCode, districtCode, ruralUrban, blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        cv.put("rchSrNo", registerSrno);
        cv.put("mcts_id", registrationNo);
        cv.put("financial_year", financialYr);
        cv.put("name", namePw);
        cv.put("hname", nameHusband);
        cv.put("address", address);
        cv.put("reg_date", regDate);
        cv.put("mobile", mobileNo);
        cv.put("whose_mobile", mobileRelatesTo);
        cv.put("religion", religionCode);
        cv.put("caste", caste);
        cv.put("bpl", bplApl);
        cv.put("birth_date", birthDate);
        cv.put("age", age);
        cv.put("anm_id", anmId);
        cv.put("asha_id", ashaId);
        cv.put("jsy", jsyBeneficiary);
        cv.put("mobile_id", mobileId);
        cv.put("case_no", caseNo);
        // The husband's age, Aadhaar and EC number come from the couple's row because this record
        // does not carry them; with no couple here they stay unset.
        Cursor ec = db().rawQuery("SELECT ec_no, hage, adhar FROM ecs WHERE rch_id=?", new String[] { registrationNo });
        if (ec.moveToFirst()) {
            cv.put("ec_no", ec.getString(0));
            cv.put("hage", ec.getString(1));
            cv.put("aadhar", ec.getString(2));
        }
        ec.close();
        // A pregnancy is matched by the woman's RCH ID, case number and being a mother row, so her
        // second pregnancy (case 2) gets its own row and a child-only row carrying her RCH ID is
        // not overwritten.
        if (db().update("preg", cv, "mcts_id=? AND IFNULL(case_no,'')=? AND " + MOTHER_ROW,
                new String[] { registrationNo, caseNo == null ? "" : caseNo }) == 0) {
            // Only a new row gets the key and the start states: child_only '0' so MOTHER_ROW
            // matches it, not delivered, no dropout, and no ANC or PNC done.
            cv.put("_id", id);
            cv.put("ec_id", ecId);
            cv.put("child_only", "0");
            cv.put("mstate", "0");
            cv.put("dstate", "0");
            cv.put("drop_out", "0");
            cv.put("anc_checkup", "0");
            cv.put("pnc_checkup", "0");
            db().insert("preg", null, cv);
        }
    }

    /** Mode 3: the registration details (preg_reg). */
    public void insertPregReg1(String ashaId, String id, String registrationNo, String regDate, String registerSrno,
            String namePw, String age, String birthDate, String address, String nameHusband, String religionCode,
            String caste, String mobileRelatesTo, String mobileNo, String anmId, String villageCode, String bplApl) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("rch_id", registrationNo);
        cv.put("reg_date", regDate);
        cv.put("Srno", registerSrno);
        cv.put("name", namePw);
        cv.put("age", age);
        cv.put("dob", birthDate);
        cv.put("address", address);
        cv.put("hname", nameHusband);
        cv.put("religion", religionCode);
        cv.put("caste", caste);
        cv.put("whose_mobile", mobileRelatesTo);
        cv.put("mobile", mobileNo);
        cv.put("anm_id", anmId);
        cv.put("village_code", villageCode);
        cv.put("bpl", bplApl);
        // One registration per RCH ID and pregnancy id, a NULL pid matched as "".
        upsert("preg_reg", cv, "rch_id=? AND IFNULL(pid,'')=?", registrationNo, id == null ? "" : id);
    }

    /** Mode 4: the mother's LMP and EDD on her pregnancy row. */
    public void NewServerMedical(String sno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear, String lmpDate,
            String reg12Weeks, String eddDate, String bloodGroup, String pastIllness, String otherPastIllness,
            String noOfPregnancy, String lastPregComplication, String otherLastComplication,
            String outcomeLastPreg, String l2lPregComplication, String outcomeL2lPreg,
            String expectedDeliveryPlace, String placeName, String vdrlDate, String vdrlDateRaw,
            String vdrlResult, String hivTest, String hivDate, String anmId, String ashaId, String hivResult,
            String mobileId, String bloodGroupTest) {
        // Only LMP, EDD and the last pregnancy's complication reach the pregnancy row; the medical
        // history goes to preg_reg through insertPregReg2.
        ContentValues cv = new ContentValues();
        putIf(cv, "lmp", lmpDate);
        putIf(cv, "edd", eddDate);
        putIf(cv, "preg_comp", lastPregComplication);
        // update throws IllegalArgumentException when given no values, so nothing is written when
        // all three fields are blank.
        if (cv.size() > 0) {
            // Matched by RCH ID alone, so every mother row of the woman takes the values.
            db().update("preg", cv, "mcts_id=? AND " + MOTHER_ROW, new String[] { registrationNo });
        }
    }

    /** Mode 4: the medical details (preg_reg). */
    public void insertPregReg2(String registrationNo, String lmpDate, String reg12Weeks, String eddDate,
            String pastIllness, String otherPastIllness, String bloodGroup, String noOfPregnancy,
            String lastPregComplication, String outcomeLastPreg, String otherLastComplication,
            String l2lPregComplication, String otherL2lComplication, String outcomeL2lPreg,
            String expectedDeliveryPlace, String vdrlDate, String vdrlResult, String hivDate, String hivResult,
            String anmId, String villageCode) {
        ContentValues cv = new ContentValues();
        cv.put("rch_id", registrationNo);
        cv.put("lmp_date", lmpDate);
        cv.put("reg_12weeks", reg12Weeks);
        cv.put("edd_date", eddDate);
        cv.put("past_illness", pastIllness);
        cv.put("other_past", otherPastIllness);
        cv.put("blood_group", bloodGroup);
        cv.put("total_preg", noOfPregnancy);
        cv.put("last_preg_comp", lastPregComplication);
        cv.put("outcome_lastpreg", outcomeLastPreg);
        cv.put("other_last_comp", otherLastComplication);
        cv.put("last_to_last_preg_comp", l2lPregComplication);
        cv.put("other_l2l_comp", otherL2lComplication);
        cv.put("outcome_last_to_last", outcomeL2lPreg);
        cv.put("expected_facility", expectedDeliveryPlace);
        cv.put("vdrl_test_date", vdrlDate);
        cv.put("vdrl_test_result", vdrlResult);
        cv.put("hiv_test_date", hivDate);
        cv.put("hiv_test_result", hivResult);
        cv.put("anm_id", anmId);
        cv.put("village_code", villageCode);
        // Keyed on RCH ID only, so it reaches every preg_reg row of the woman; with none, the
        // inserted row holds these columns and no pid.
        upsert("preg_reg", cv, "rch_id=?", registrationNo);
    }

    /** The pregnancy row of a woman (latest case first; her first child's row is the same row). */
    public Cursor getBeneficiaryId(String registrationNo) {
        // Case numbers are cast so case 10 sorts above case 9; moveToFirst on the result gives the
        // latest pregnancy.
        return db().rawQuery("SELECT * FROM preg WHERE mcts_id=? AND " + MOTHER_ROW
                + " ORDER BY CAST(IFNULL(case_no,'0') AS INTEGER) DESC", new String[] { registrationNo });
    }

    /** Same row, for copying into the row of a further child. */
    public Cursor getInfantMotherDetail(String registrationNo) {
        // Same query as getBeneficiaryId.
        return getBeneficiaryId(registrationNo);
    }

    /**
     * The column name comes from the caller and is pasted into the SQL column list, so ServerANC
     * writes a visit date only into a column named here.
     */
    private static final List<String> ANC_DATE_COLUMNS = java.util.Arrays.asList("anc1_date", "anc2_date",
            "anc3_date", "anc4_date");

    /** Mode 5: the pregnancy row's ANC state (visits done, latest readings, TT, abortion, death). */
    public void ServerANC(String sno, String stateCode, String districtCode, String ruralUrban, String blockCode,
            String talukaCode, String facilityType, String facilityCode, String subFacilityCode, String villageCode,
            String registrationNo, String financialYr, String financialYear, String visitNumber, String ancType,
            String visitDate, String pregnancyMonth, String abortionIfAny, String abortionType,
            String abortionPregWeeks, String weight, String bpSystolic, String bpDiastolic, String odemaFeet,
            String hbGm, String urineAlbumin, String urineSugar, String bloodSugarFasting,
            String bloodSugarPostPrandial, String tt1Date, String tt2Date, String ttbDate, String faGiven,
            String ifaGiven, String abdomenFh, String abdomenFhs, String abdomenFp, String foetalMovements,
            String symptomsHighRisk, String referralDate, String referralFacility, String referralLocation,
            String maternalDeath, String deathDate, String deathReason, String anmId, String ashaId,
            String abortionDate, String urineTest, String bloodSugarTest, String ttDate, String ttCode,
            String ppmc, String other, String mobileId, String ancDateColumn) {
        ContentValues cv = new ContentValues();
        // The record's visit number becomes the check-up count as received, without comparing it
        // with the stored one.
        cv.put("anc_checkup", visitNumber);
        if (ANC_DATE_COLUMNS.contains(ancDateColumn)) {
            putIf(cv, ancDateColumn, visitDate);
        }
        // Readings go through putIf, so a visit without a weight or BP keeps the readings an
        // earlier visit stored.
        putIf(cv, "weight", weight);
        putIf(cv, "sys", bpSystolic);
        putIf(cv, "dia", bpDiastolic);
        putIf(cv, "hb", hbGm);
        putIf(cv, "tt1_date", tt1Date);
        putIf(cv, "tt2_date", tt2Date);
        putIf(cv, "ttb_date", ttbDate);
        putIf(cv, "high_risk", symptomsHighRisk);
        // Abortion and death are only ever set to "1" here: flag reads a date, Y or code as yes,
        // and a blank or N leaves the stored flag untouched.
        if (flag(abortionIfAny).equals("1")) {
            cv.put("abortion", "1");
            putIf(cv, "abortion_date", abortionDate);
        }
        if (flag(maternalDeath).equals("1")) {
            cv.put("metarnal_death", "1");
            putIf(cv, "date_of_death", deathDate);
        }
        db().update("preg", cv, "mcts_id=? AND " + MOTHER_ROW, new String[] { registrationNo });
    }

    /** Mode 5: one ANC visit (anc), stored once per pregnancy and visit date. */
    public void insertANC(String ashaId, String id, String registrationNo, String villageCode, String anmId,
            String ancPlace, String ancDate, String visitNo, String ancWeeks, String ancType, String abortion,
            String abortionType, String abortionFacility, String abortionDate, String weight, String bpDiastolic,
            String bpSystolic, String hb, String urineSugar, String urineAlbumin, String fasting,
            String postPrandial, String tt1Date, String tt2Date, String ttbDate, String faTabs, String ifaTabs,
            String fundalHeight, String foetalHeartRate, String foetalPosition, String foetalMovements,
            String highRiskSymptoms, String placeRefferal, String referralFacility, String placeName,
            String maternalDeath, String probableCause, String deathDate) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("rch_id", registrationNo);
        cv.put("village_code", villageCode);
        cv.put("anm_id", anmId);
        cv.put("anc_place", ancPlace);
        cv.put("anc_date", ancDate);
        cv.put("visit_no", visitNo);
        cv.put("anc_weeks", ancWeeks);
        cv.put("anc_type", ancType);
        cv.put("abortion", abortion);
        cv.put("abortion_type", abortionType);
        cv.put("abortion_facility", abortionFacility);
        cv.put("abortion_date", abortionDate);
        cv.put("weight", weight);
        cv.put("dia", bpDiastolic);
        cv.put("sys", bpSystolic);
        cv.put("hb", hb);
        cv.put("urine_sugar", urineSugar);
        cv.put("urine_albumin", urineAlbumin);
        cv.put("fasting", fasting);
        cv.put("post_prandial", postPrandial);
        cv.put("tt1_date", tt1Date);
        cv.put("tt2_date", tt2Date);
        cv.put("ttb_date", ttbDate);
        cv.put("fa_tabs", faTabs);
        cv.put("ifa_tabs", ifaTabs);
        cv.put("fundal_height", fundalHeight);
        cv.put("foetal_heart_rate", foetalHeartRate);
        cv.put("foetal_position", foetalPosition);
        cv.put("foetal_movements", foetalMovements);
        cv.put("high_risk_symptoms", highRiskSymptoms);
        cv.put("place_refferal", placeRefferal);
        cv.put("referral_facility", referralFacility);
        cv.put("place_name", placeName);
        cv.put("maternal_death", maternalDeath);
        cv.put("probable_cause", probableCause);
        cv.put("death_date", deathDate);
        // With no visit date there is no key, so the visit is added as a new row.
        if (empty(ancDate)) {
            db().insert("anc", null, cv);
        } else {
            // A visit is the pair of pregnancy id and visit date, so downloading the same visit
            // twice refreshes its row.
            upsert("anc", cv, "pid=? AND anc_date=?", id, ancDate);
        }
    }

    /** The first ANC visit's readings (anc_visit, one row per pregnancy). */
    public void insertAncVisit1(String ashaId, String id, String weight, String bp, String hb, String urine,
            String ifa) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("weight", weight);
        cv.put("bp", bp);
        cv.put("hb", hb);
        cv.put("urine", urine);
        cv.put("ifa", ifa);
        // One row per pregnancy: a later call overwrites the readings stored for it.
        upsert("anc_visit", cv, "pid=?", id);
    }

    /** Mode 6: the pregnancy row becomes delivered. */
    public void ServerDelivery(String sno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String deliveryDate, String deliveryPlace,
            String deliveryLocation, String conductedBy, String conductedOther, String deliveryType, String comp1,
            String comp2, String comp3, String comp4, String deathCause, String deathOther, String outcomes,
            String dischargeDate, String jsyBeneficiary, String jsyPaidDate, String jsyChequeNo, String anmId,
            String ashaId, String deliveryTime, String dischargeTime, String liveBirth, String stillBirth,
            String deliveryComplication, String mobileId) {
        ContentValues cv = new ContentValues();
        // dstate "1" takes the row out of the pregnancies going on and into the delivered and PNC
        // lists.
        cv.put("dstate", "1");
        putIf(cv, "dob", deliveryDate);
        putIf(cv, "tob", deliveryTime);
        putIf(cv, "dplace", deliveryPlace);
        putIf(cv, "dtype", deliveryType);
        putIf(cv, "live_birth", liveBirth);
        putIf(cv, "still_birth", stillBirth);
        putIf(cv, "jsy", jsyBeneficiary);
        // deathCause is read as yes or no through flag, so any cause code recorded marks the
        // mother's death.
        if (flag(deathCause).equals("1")) {
            cv.put("metarnal_death", "1");
        }
        db().update("preg", cv, "mcts_id=? AND " + MOTHER_ROW, new String[] { registrationNo });
    }

    /** Mode 6: the delivery details (delivery, one row per pregnancy). */
    public void insertDelivery(String ashaId, String id, String registrationNo, String villageCode, String anmId,
            String dob, String tob, String deliveryPlace, String deliveryLocation, String conductedBy,
            String conductedOther, String deliveryType, String complication, String otherComplication,
            String maternalDeath, String probableCause, String totalBirth, String liveBirth, String stillBirth,
            String dischargeDate, String dischargeTime, String jsy, String paymentDate, String jsyPayment,
            String deliveryLocationId) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("rch_id", registrationNo);
        cv.put("village_code", villageCode);
        cv.put("anm_id", anmId);
        cv.put("dob", dob);
        cv.put("tob", tob);
        cv.put("delivery_place", deliveryPlace);
        cv.put("location_delivery", deliveryLocation);
        cv.put("who_conduct_delivery", conductedBy);
        cv.put("who_other", conductedOther);
        cv.put("type_of_delivery", deliveryType);
        cv.put("comp_during_delivery", complication);
        cv.put("other_comp", otherComplication);
        cv.put("metarnal_death", maternalDeath);
        cv.put("probable_cause", probableCause);
        // delivery_outcomes holds the total number of births.
        cv.put("delivery_outcomes", totalBirth);
        cv.put("live_birth", liveBirth);
        cv.put("still_birth", stillBirth);
        cv.put("date_discharge", dischargeDate);
        cv.put("discharge_time", dischargeTime);
        cv.put("jsy", jsy);
        cv.put("payment_date", paymentDate);
        cv.put("jsy_payment", jsyPayment);
        cv.put("delivery_location_id", deliveryLocationId);
        // One delivery per pregnancy id, a null id matched as "".
        upsert("delivery", cv, "pid=?", id == null ? "" : id);
    }

    /** The EC of a woman whose pregnancy was re-registered is due for re-registration ('S'). */
    public void updateReRegStatus(String registrationNo) {
        ContentValues cv = new ContentValues();
        cv.put("pregnant", "S");
        // 'S' is the state getECRecount and the re-registration lists look for; it also drops the
        // couple from EC_PREGNANT, which needs 'Y'.
        db().update("ecs", cv, "rch_id=?", new String[] { registrationNo });
    }

    /**
     * The seven visit date columns; ServerPNC writes a caller-named column only when it is listed
     * here, since the name goes into the SQL.
     */
    private static final List<String> PNC_DATE_COLUMNS = java.util.Arrays.asList("pnc1_date", "pnc2_date",
            "pnc3_date", "pnc4_date", "pnc5_date", "pnc6_date", "pnc7_date");

    /** Mode 8: the pregnancy row's mother PNC state (visits done, the visit's date, death). */
    public void ServerPNC(String sno, String stateCode, String districtCode, String ruralUrban, String blockCode,
            String talukaCode, String facilityType, String facilityCode, String subFacilityCode, String villageCode,
            String registrationNo, String financialYr, String financialYear, String pncNo, String pncDateColumn,
            String pncType, String pncDate, String ifaTabs, String dangerSign, String dangerSignOther,
            String referralFacility, String ppc, String otherPpc, String motherDeath, String placeOfDeath,
            String deathDate, String deathReason, String deathReasonOther, String femaleChildLive,
            String youngChildGender, String youngChildMonths, String youngChildYears, String infertilityStatus,
            String remarks, String anmId, String ashaId, String mobileId) {
        ContentValues cv = new ContentValues();
        if (PNC_DATE_COLUMNS.contains(pncDateColumn)) {
            putIf(cv, pncDateColumn, pncDate);
        }
        putIf(cv, "pnc_period", pncType);
        if (flag(motherDeath).equals("1")) {
            cv.put("metarnal_death", "1");
            putIf(cv, "date_of_death", deathDate);
        }
        // Skipped when nothing was put, because update with no values throws.
        if (cv.size() > 0) {
            db().update("preg", cv, "mcts_id=? AND " + MOTHER_ROW, new String[] { registrationNo });
        }
        ContentValues count = new ContentValues();
        // The count is raised separately and only upward: the WHERE keeps rows whose stored count
        // is lower, so with 3 stored a visit numbered 2 changes nothing and visit 5 sets it to 5.
        count.put("pnc_checkup", String.valueOf(toInt(pncNo)));
        db().update("preg", count, "mcts_id=? AND " + MOTHER_ROW + " AND CAST(IFNULL(pnc_checkup,'0') AS INTEGER)<?",
                new String[] { registrationNo, String.valueOf(toInt(pncNo)) });
    }

    /** A mother PNC visit (pnc), stored once per pregnancy and visit number. */
    public void updateInsertPnc(String ashaId, String id, String villageCode, String anmId, String registrationNo,
            String dob, String pncPeriod, String pncVisit, String pncDate, String ifa, String ppc, String ppcOther,
            String dangerSign, String dangerSignOther, String referralFacility, String placeName,
            String motherDeath, String dateOfDeath, String probableCause, String otherCause, String placeOfDeath,
            String remarks) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("village_code", villageCode);
        cv.put("anm_id", anmId);
        cv.put("rch_id", registrationNo);
        cv.put("dob", dob);
        cv.put("pnc_period", pncPeriod);
        cv.put("pnc_visit", pncVisit);
        cv.put("pnc_date", pncDate);
        cv.put("ifa", ifa);
        cv.put("ppc", ppc);
        cv.put("ppc_other", ppcOther);
        cv.put("danger_sign", dangerSign);
        cv.put("danger_sign_other", dangerSignOther);
        cv.put("refferal_facility", referralFacility);
        cv.put("place_name", placeName);
        cv.put("mother_death", motherDeath);
        cv.put("date_of_death", dateOfDeath);
        cv.put("probable_cause", probableCause);
        cv.put("other_cause", otherCause);
        cv.put("place_of_death", placeOfDeath);
        cv.put("remaks", remarks);
        // One visit row per pregnancy id and visit number, NULLs compared as "".
        upsert("pnc", cv, "pid=? AND IFNULL(pnc_visit,'')=?", id == null ? "" : id, pncVisit == null ? "" : pncVisit);
    }

    /** Mode 7, first infant: the child's details go on the pregnancy row. */
    public void ServerInfant(String sno, String stateCode, String districtCode, String ruralUrban, String blockCode,
            String talukaCode, String facilityType, String facilityCode, String subFacilityCode, String villageCode,
            String registrationNo, String financialYr, String financialYear, String infantNo, String infantId,
            String infantName, String infantTerm, String babyCried, String resuscitation, String defect,
            String gender, String weight, String breastFeeding, String opvDate, String bcgDate, String hepbDate,
            String vitkDate, String anmId, String ashaId, String corticosteroid, String mobileId) {
        // The first child lives on its mother's row, so this updates the mother rows of the RCH ID
        // instead of creating a row.
        ContentValues cv = infantValues(infantNo, infantId, infantName, gender, weight, opvDate, bcgDate, hepbDate,
                vitkDate);
        db().update("preg", cv, "mcts_id=? AND " + MOTHER_ROW, new String[] { registrationNo });
    }

    private static ContentValues infantValues(String infantNo, String infantId, String infantName, String gender,
            String weight, String opvDate, String bcgDate, String hepbDate, String vitkDate) {
        ContentValues cv = new ContentValues();
        // A blank infant number becomes "1"; trimming keeps " 2" from being stored with its space.
        cv.put("infant_no", empty(infantNo) ? "1" : infantNo.trim());
        // Child fields go through putIf, so a blank value in a later record leaves what an earlier
        // download stored.
        putIf(cv, "crch_id", infantId);
        putIf(cv, "cname", infantName);
        putIf(cv, "csex", gender);
        putIf(cv, "cweight", weight);
        putIf(cv, "opv0", opvDate);
        putIf(cv, "bcg0", bcgDate);
        putIf(cv, "hepb0", hepbDate);
        putIf(cv, "vitk", vitkDate);
        return cv;
    }

    /** Mode 7, a further infant: a row of its own, copied from the mother's pregnancy row. */
    public void ServerCreateInfant(String motherId, String mobile, String hname, String name, String dob,
            String mstate, String dplace, String dtype, String dstate, String dropOut, String utime,
            String liveBirth, String ecNo, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear, String infantNo,
            String infantId, String infantName, String infantTerm, String babyCried, String resuscitation,
            String defect, String gender, String weight, String breastFeeding, String opvDate, String bcgDate,
            String hepbDate, String vitkDate, String anmId, String ashaId, String corticosteroid) {
        ContentValues cv = infantValues(infantNo, infantId, infantName, gender, weight, opvDate, bcgDate, hepbDate,
                vitkDate);
        putLocation(cv, stateCode, districtCode, ruralUrban, blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        cv.put("mcts_id", registrationNo);
        cv.put("financial_year", financialYr);
        cv.put("mobile", mobile);
        cv.put("hname", hname);
        cv.put("name", name);
        cv.put("dob", dob);
        cv.put("mstate", mstate);
        cv.put("dplace", dplace);
        cv.put("dtype", dtype);
        cv.put("dstate", dstate);
        cv.put("drop_out", dropOut);
        cv.put("utime", utime);
        cv.put("live_birth", liveBirth);
        cv.put("ec_no", ecNo);
        cv.put("anm_id", anmId);
        cv.put("asha_id", ashaId);
        // child_only '1' keeps this row out of MOTHER_ROW, so the mother lists and counts do not
        // count a twin as another pregnancy.
        cv.put("child_only", "1");
        // Read back from cv so the key uses the defaulted or trimmed number infantValues stored.
        String number = cv.getAsString("infant_no");
        // A further child is matched among the child-only rows by its mother's RCH ID and its
        // infant number.
        if (db().update("preg", cv, "mcts_id=? AND child_only='1' AND infant_no=?",
                new String[] { registrationNo, number }) == 0) {
            // The key is the mother's id with the infant number appended: mother 4512 and infant 2
            // give "45122", the same rule insertTwins and InsertInfantRCH use.
            cv.put("_id", motherId + number);
            db().insert("preg", null, cv);
        }
    }

    /** Mode 7: the infant's birth details (infant), one row per mother and infant number. */
    public void insertInfantDetails(String ashaId, String id, String registrationNo, String infantId,
            String villageCode, String anmId, String infantTerm, String corticosteroid, String gender,
            String babyCried, String resuscitation, String higherFacility, String defect, String otherDefect,
            String weight, String breastFeeding, String opvDate, String bcgDate, String hepbDate, String vitkDate,
            String infantName, String infantNo) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("rch_id", registrationNo);
        cv.put("crch_id", infantId);
        cv.put("village_code", villageCode);
        cv.put("anm_id", anmId);
        cv.put("infant_term", infantTerm);
        cv.put("corticosteroid", corticosteroid);
        cv.put("csex", gender);
        cv.put("baby_cried", babyCried);
        cv.put("resuscitation", resuscitation);
        cv.put("higher_facility", higherFacility);
        cv.put("birth_defect", defect);
        cv.put("other_defect", otherDefect);
        cv.put("weight_infant", weight);
        cv.put("breast_feeding", breastFeeding);
        cv.put("opv0", opvDate);
        cv.put("bcg", bcgDate);
        cv.put("hepb0", hepbDate);
        cv.put("vitk", vitkDate);
        cv.put("cname", infantName);
        cv.put("infant_no", infantNo);
        // One row per mother RCH ID and infant number, NULLs compared as "".
        upsert("infant", cv, "rch_id=? AND IFNULL(infant_no,'')=?", registrationNo == null ? "" : registrationNo,
                infantNo == null ? "" : infantNo);
    }

    /** Mode 12: the child's infant PNC state on its row. */
    public void ServerChildPnc(String sno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear,
            String infantRegistration, String pncNo, String pncType, String pncDate, String infantWeight,
            String dangerSign, String dangerSignOther, String referralFacility, String referralOther,
            String infantDeath, String placeOfDeath, String infantDeathDate, String deathReason,
            String deathReasonOther, String remarks, String anmId, String ashaId, String mobileId) {
        ContentValues cv = new ContentValues();
        putIf(cv, "ipnc_period", pncType);
        if (flag(infantDeath).equals("1")) {
            // Only the part before a 'T' is kept, so "2024-05-01T00:00:00" is stored as
            // "2024-05-01"; a blank date gives null, which putIf skips.
            putIf(cv, "cdeath_date", empty(infantDeathDate) ? null : infantDeathDate.split("T")[0]);
        }
        if (cv.size() > 0) {
            // Matched by child RCH ID, so it reaches the mother's row for a first child and the
            // child-only row for the others.
            db().update("preg", cv, "crch_id=?", new String[] { infantRegistration });
        }
        ContentValues count = new ContentValues();
        // As for the mother's PNC, the count only rises: the update applies where the stored count
        // is lower than this visit's number.
        count.put("ipnc_checkup", String.valueOf(toInt(pncNo)));
        db().update("preg", count, "crch_id=? AND CAST(IFNULL(ipnc_checkup,'0') AS INTEGER)<?",
                new String[] { infantRegistration, String.valueOf(toInt(pncNo)) });
    }

    /** An infant PNC visit (pnc_infant), stored once per child and visit number. */
    public void updateInsertPncInfant(String ashaId, String id, String villageCode, String anmId,
            String registrationNo, String childRegistrationNo, String pncPeriod, String pncVisit, String pncDate,
            String weight, String dangerSign, String dangerSignOther, String referralFacility, String placeName,
            String infantDeath, String dateOfDeath, String probableCause, String otherCause, String placeOfDeath,
            String remarks, String infantNo) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("village_code", villageCode);
        cv.put("anm_id", anmId);
        cv.put("rch_id", registrationNo);
        cv.put("crch_id", childRegistrationNo);
        cv.put("pnc_period", pncPeriod);
        cv.put("pnc_visit", pncVisit);
        cv.put("pnc_date", pncDate);
        cv.put("weight_infant", weight);
        cv.put("danger_sign", dangerSign);
        cv.put("danger_sign_other", dangerSignOther);
        cv.put("referral_facility", referralFacility);
        cv.put("place_name", placeName);
        cv.put("infant_death", infantDeath);
        cv.put("date_of_death", dateOfDeath);
        cv.put("probable_cause", probableCause);
        cv.put("other_cause", otherCause);
        cv.put("place_of_death", placeOfDeath);
        cv.put("remarks", remarks);
        cv.put("infant_no", infantNo);
        // A child without an RCH ID is keyed by pregnancy, infant number and visit; one with an
        // RCH ID by that ID and the visit.
        if (empty(childRegistrationNo)) {
            upsert("pnc_infant", cv, "pid=? AND IFNULL(infant_no,'')=? AND IFNULL(pnc_visit,'')=?",
                    id == null ? "" : id, infantNo == null ? "" : infantNo, pncVisit == null ? "" : pncVisit);
        } else {
            upsert("pnc_infant", cv, "crch_id=? AND IFNULL(pnc_visit,'')=?", childRegistrationNo,
                    pncVisit == null ? "" : pncVisit);
        }
    }

    /** First column: how many rows carry this child RCH ID. */
    public Cursor getCheckChild(String childRegistrationNo) {
        // The count is in column 0; the caller reads it and closes the cursor.
        return db().rawQuery("SELECT COUNT(*) FROM preg WHERE crch_id=?", new String[] { childRegistrationNo });
    }

    public Cursor getChildId(String childRegistrationNo) {
        // Every preg row carrying this child RCH ID.
        return db().rawQuery("SELECT * FROM preg WHERE crch_id=?", new String[] { childRegistrationNo });
    }

    /**
     * The mother's details go through putIf, so a child record lacking them does not blank the
     * mother's row it is written onto.
     */
    private static ContentValues birthRegValues(String registerSrno, String stateCode, String districtCode,
            String ruralUrban, String blockCode, String talukaCode, String facilityType, String facilityCode,
            String subFacilityCode, String villageCode, String financialYr, String registrationDate,
            String nameChild, String gender, String motherRegNo, String nameMother, String mobileNo,
            String address, String religionCode, String caste, String anmId, String ashaId, String nameFather,
            String mobileRelatesTo, String weight, String birthDate) {
        ContentValues cv = new ContentValues();
        putLocation(cv, stateCode, districtCode, ruralUrban, blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        cv.put("rchSrNo", registerSrno);
        cv.put("financial_year", financialYr);
        cv.put("reg_date", registrationDate);
        cv.put("cname", nameChild);
        cv.put("csex", gender);
        putIf(cv, "mcts_id", motherRegNo);
        putIf(cv, "name", nameMother);
        putIf(cv, "hname", nameFather);
        putIf(cv, "mobile", mobileNo);
        putIf(cv, "whose_mobile", mobileRelatesTo);
        putIf(cv, "address", address);
        putIf(cv, "religion", religionCode);
        putIf(cv, "caste", caste);
        cv.put("anm_id", anmId);
        cv.put("asha_id", ashaId);
        putIf(cv, "cweight", weight);
        putIf(cv, "dob", birthDate);
        return cv;
    }

    /** Mode 9: a child that is here already (by its RCH ID). */
    public void ServerBirthReg(String registerSrno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear,
            String registerSrno2, String registrationDate, String nameChild, String gender, String motherRegNo,
            String motherIdNo, String idNo, String nameMother, String mobileNo, String address,
            String religionCode, String caste, String anmId, String ashaId, String nameFather,
            String mobileRelatesTo, String weight, String mobileId, String childAadharNo,
            String birthCertificateNo, String birthDate, String birthPlace, String createdOn) {
        ContentValues cv = birthRegValues(registerSrno, stateCode, districtCode, ruralUrban, blockCode, talukaCode,
                facilityType, facilityCode, subFacilityCode, villageCode, financialYr, registrationDate, nameChild,
                gender, motherRegNo, nameMother, mobileNo, address, religionCode, caste, anmId, ashaId,
                nameFather, mobileRelatesTo, weight, birthDate);
        // Reaches every row carrying this child RCH ID; a child not here is created by
        // ServerInsertBirthReg instead.
        db().update("preg", cv, "crch_id=?", new String[] { registrationNo });
    }

    /** Mode 9: a child that is not here: a row of its own, its _id the child's RCH ID. */
    public void ServerInsertBirthReg(String registerSrno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String registrationNo, String financialYr, String financialYear,
            String registerSrno2, String registrationDate, String nameChild, String gender, String motherRegNo,
            String motherIdNo, String idNo, String nameMother, String mobileNo, String address,
            String religionCode, String caste, String anmId, String ashaId, String nameFather,
            String mobileRelatesTo, String weight, String mobileId, String childAadharNo,
            String birthCertificateNo, String birthDate, String birthPlace, String createdOn, String id) {
        ContentValues cv = birthRegValues(registerSrno, stateCode, districtCode, ruralUrban, blockCode, talukaCode,
                facilityType, facilityCode, subFacilityCode, villageCode, financialYr, registrationDate, nameChild,
                gender, motherRegNo, nameMother, mobileNo, address, religionCode, caste, anmId, ashaId,
                nameFather, mobileRelatesTo, weight, birthDate);
        // The key is the id passed in; the child's RCH ID goes into crch_id.
        cv.put("_id", id);
        cv.put("crch_id", registrationNo);
        // A child registered without its mother's row counts as infant 1 of case 1, already
        // delivered, and child_only so the mother lists skip it.
        cv.put("infant_no", "1");
        cv.put("case_no", "1");
        cv.put("child_only", "1");
        cv.put("dstate", "1");
        cv.put("mobile_id", mobileId);
        // A plain insert, so a second call for the same child adds a second row.
        db().insert("preg", null, cv);
    }

    /** Mode 9: the child's registration details (birth_reg), one row per child. */
    public void insertBirtregUpdate(String ashaId, String villageCode, String id, String motherRegNo,
            String registrationNo, String registerSrno, String registrationDate, String nameChild, String gender,
            String nameMother, String nameFather, String address, String mobileRelatesTo, String mobileNo,
            String childAadharNo, String birthDate, String weight, String birthPlace, String religionCode,
            String caste, String status, String sno, String extra) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("village_code", villageCode);
        cv.put("pid", id);
        cv.put("mcts_id", motherRegNo);
        cv.put("crch_id", registrationNo);
        cv.put("sr_no", registerSrno);
        cv.put("reg_date", registrationDate);
        cv.put("cname", nameChild);
        cv.put("csex", gender);
        cv.put("name", nameMother);
        cv.put("hname", nameFather);
        cv.put("address", address);
        cv.put("whose_mobile", mobileRelatesTo);
        cv.put("mobile", mobileNo);
        cv.put("aadhar_no", childAadharNo);
        cv.put("dob", birthDate);
        cv.put("weight_birth", weight);
        cv.put("birth_place", birthPlace);
        cv.put("religion", religionCode);
        cv.put("caste", caste);
        cv.put("status", status);
        cv.put("sno", sno);
        cv.put("extra", extra);
        // The crch_id<>'0' clause keeps a child holding the placeholder "0" from matching other
        // such children, so each of them is inserted as its own row.
        upsert("birth_reg", cv, "crch_id=? AND crch_id<>'0'", registrationNo == null ? "" : registrationNo);
    }

    /** Mode 10: one dose given to a child (immunization), once per child and vaccine code. */
    public void InsertImnciUpdate(String ashaId, String id, String aefiSerious, String seriousReason,
            String vaccineName, String vaccineBatch, String vaccineExpDate, String vaccineManufacturer,
            String closureReason, String deathDate, String deathReason, String infantNo, String anmId,
            String beneficiaryName, String childRegistrationNo, String immuCode, String immuDate) {
        ContentValues cv = new ContentValues();
        // When the child is here, its own row supplies pid, infant number and village, replacing
        // the values the caller passed.
        Cursor child = getChildId(childRegistrationNo);
        if (child.moveToFirst()) {
            id = child.getString(child.getColumnIndex("_id"));
            infantNo = child.getString(child.getColumnIndex("infant_no"));
            cv.put("village_code", child.getString(child.getColumnIndex("village_code")));
        }
        child.close();
        cv.put("asha_id", ashaId);
        cv.put("pid", id);
        cv.put("aefi_result", aefiSerious);
        cv.put("serious_reason", seriousReason);
        cv.put("vaccine_name", vaccineName);
        cv.put("vaccine_batch", vaccineBatch);
        cv.put("vaccine_exp_date", vaccineExpDate);
        cv.put("vaccine_manu", vaccineManufacturer);
        cv.put("clouser_reason", closureReason);
        cv.put("death_of_death", deathDate);
        cv.put("probable_cause", deathReason);
        cv.put("infant_no", infantNo);
        cv.put("anm_id", anmId);
        cv.put("name", beneficiaryName);
        cv.put("crch_id", childRegistrationNo);
        cv.put("immu_code", immuCode);
        cv.put("immu_date", immuDate);
        // One dose row per child and vaccine code; downloading the same code again refreshes it.
        upsert("immunization", cv, "crch_id=? AND immu_code=?", childRegistrationNo == null ? "" : childRegistrationNo,
                immuCode == null ? "" : immuCode);
    }

    /** An interrupted child-tracking download starts again from nothing. */
    public void deleteChildTracking_record() {
        // Empties the whole immunization table.
        db().delete("immunization", null, null);
    }

    public Cursor getImmuDetails() {
        // Only the child, code, date and closure columns, in that order.
        return db().rawQuery("SELECT crch_id, immu_code, immu_date, clouser_reason FROM immunization", null);
    }

    /**
     * The preg columns a dose date may be written to; Serverimmu and insertImmunization check a
     * caller's column name against this list before using it in the SQL.
     */
    static final List<String> VACCINE_COLUMNS = java.util.Arrays.asList("bcg0", "opv0", "opv1", "opv2", "opv3",
            "pbooster1", "dpt1", "dpt2", "dpt3", "dbooster1", "dbooster2", "hepb0", "hepb1", "hepb2", "hepb3",
            "pentavelent1", "pentavalent2", "pentavalent3", "khasra", "khasra2", "tt10", "tt16", "vitamina",
            "vitamina2", "vitamina3", "vitamina4", "vitamina5", "vitamina6", "vitamina7", "vitamina8", "vitamina9",
            "rota1", "rota2", "rota3", "ipv1", "ipv2", "mr", "je1", "je2", "vitk");

    /** The dose date into the child's vaccine column (and the case closure reason). */
    public void Serverimmu(String childRegistrationNo, String vaccineColumn, String immuDate, String closureReason) {
        ContentValues cv = new ContentValues();
        if (VACCINE_COLUMNS.contains(vaccineColumn)) {
            cv.put(vaccineColumn, immuDate);
        }
        putIf(cv, "clouser_reason", closureReason);
        // Skipped when the column is not listed and no closure reason came, because update with no
        // values throws.
        if (cv.size() > 0) {
            db().update("preg", cv, "crch_id=?", new String[] { childRegistrationNo });
        }
    }

    /** RCH IDs of the pregnancies still going on (not delivered, aborted or ended by death). */
    public Cursor getRecordPregReg() {
        // IFNULL makes a missing flag count as "0", so a row never given a flag is treated as
        // going on; mcts_id is aliased to rch_id for the reader.
        return db().rawQuery("SELECT mcts_id AS rch_id FROM preg WHERE " + MOTHER_ROW
                + " AND IFNULL(dstate,'0')<>'1' AND IFNULL(abortion,'0')<>'1' AND IFNULL(metarnal_death,'0')<>'1'"
                + " AND IFNULL(mcts_id,'')<>''", null);
    }

    /** The EC of a woman with a pregnancy going on is pregnant. */
    public void pregRegStatus1(String registrationNo) {
        ContentValues cv = new ContentValues();
        cv.put("pregnant", "Y");
        // 'Y' takes the couple off the open EC lists and puts it on EC_PREGNANT.
        db().update("ecs", cv, "rch_id=?", new String[] { registrationNo });
    }

    public Cursor getMaternalDeathList() {
        // Mother rows only, so a child's row does not repeat the death.
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND metarnal_death='1' ORDER BY name", null);
    }

    /** The EC of a woman who died is closed. */
    public void ECMaternalDeathStatus(String registrationNo) {
        ContentValues cv = new ContentValues();
        cv.put("metarnal_death", "1");
        // Closes the couple; EC_OPEN and the EC due lists leave out rows with metarnal_death '1'.
        db().update("ecs", cv, "rch_id=?", new String[] { registrationNo });
    }

    public void deleteNull() {
        // Couples without a name go; pregnancy rows go only when both the mother's and the child's
        // name are missing, so child-only rows with a child name stay.
        db().delete("ecs", "name IS NULL", null);
        db().delete("preg", "name IS NULL AND cname IS NULL", null);
    }

    // ---------------------------------------------------------------------------------------
    // Totals of the download alerts and the per-village summary
    // ---------------------------------------------------------------------------------------

    /** ECs of a village ("" = all villages). */
    public Cursor getTotalVillageBasedECCount(String villageCode) {
        if (empty(villageCode)) {
            // Every couple when the village is blank.
            return db().rawQuery("SELECT * FROM ecs", null);
        }
        return db().rawQuery("SELECT * FROM ecs WHERE village_code=?", new String[] { villageCode });
    }

    /** Pregnancies of a village ("" = all villages). */
    public Cursor getTotalVillageBasedPwCount(String villageCode) {
        if (empty(villageCode)) {
            // Mother rows with an RCH ID only, so pregnancies still waiting for one are not
            // counted.
            return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND IFNULL(mcts_id,'')<>''", null);
        }
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND IFNULL(mcts_id,'')<>'' AND village_code=?",
                new String[] { villageCode });
    }

    /** Children of a village ("" = all villages). */
    public Cursor getTotalVillageBasedChildCount(String villageCode) {
        if (empty(villageCode)) {
            // CHILD_ROW accepts the placeholder RCH ID "0", so children waiting for an ID are
            // included.
            return db().rawQuery("SELECT * FROM preg WHERE " + CHILD_ROW, null);
        }
        return db().rawQuery("SELECT * FROM preg WHERE " + CHILD_ROW + " AND village_code=?", new String[] { villageCode });
    }

    /** Active ECs of a village: not pregnant, not closed by death. */
    public Cursor getAllEcsListAlphaByVillageCode(String villageCode) {
        // Ordered by the woman's name for the list screen.
        return db().rawQuery("SELECT * FROM ecs WHERE village_code=? AND IFNULL(pregnant,'')<>'Y'"
                + " AND IFNULL(metarnal_death,'0')<>'1' ORDER BY name", new String[] { villageCode });
    }

    /** Condition of a pregnancy going on in a village (not delivered, aborted or ended by death). */
    private static final String ACTIVE_PREGNANCY = MOTHER_ROW + " AND village_code=? AND IFNULL(mcts_id,'')<>''"
            + " AND IFNULL(dstate,'0')<>'1' AND IFNULL(abortion,'0')<>'1' AND IFNULL(metarnal_death,'0')<>'1'";

    /** Pregnancies of a village with no ANC yet. */
    public int getPregCountByVillageCode(String villageCode) {
        // The village binds to the single ? inside ACTIVE_PREGNANCY.
        return intQuery("SELECT COUNT(*) FROM preg WHERE " + ACTIVE_PREGNANCY
                + " AND CAST(IFNULL(anc_checkup,'0') AS INTEGER)=0", villageCode);
    }

    /** Pregnancies of a village with at least one ANC. */
    public int getAncCountByVillageCode1(String villageCode) {
        // Same condition as above with at least one check-up.
        return intQuery("SELECT COUNT(*) FROM preg WHERE " + ACTIVE_PREGNANCY
                + " AND CAST(IFNULL(anc_checkup,'0') AS INTEGER)>0", villageCode);
    }

    /** Delivered mothers of a village, alive. */
    public int getPncCountByVillageCode1(String villageCode) {
        // Delivered (dstate '1') mothers of the village whose death is not recorded.
        return intQuery("SELECT COUNT(*) FROM preg WHERE " + MOTHER_ROW + " AND village_code=? AND dstate='1'"
                + " AND IFNULL(metarnal_death,'0')<>'1' AND IFNULL(mcts_id,'')<>''", villageCode);
    }

    public Cursor getAbortionsCountBasedVillage(String villageCode) {
        // Mother rows of the village marked aborted; the caller reads the count from the cursor.
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND village_code=? AND abortion='1'",
                new String[] { villageCode });
    }

    public Cursor getMaternalDeathCountByVillageCode(String villageCode) {
        // Mother rows of the village marked dead.
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND village_code=? AND metarnal_death='1'",
                new String[] { villageCode });
    }

    // ---- Login, Home, Registration, notifications, the upload queue's bookkeeping ----
    // login, Home and its drawer, village profile, registration tiles, feedback,
    // alerts, notifications, and the upload-queue bookkeeping that Home's resync shares with the
    // sync screens.

    /** "yyyy-MM-dd HH:mm:ss" of now, the form the sync counts compare with. */
    static String syncTimestamp() {
        // Locale.US keeps Western digits whatever the phone's language, so stored timestamps
        // compare correctly as text.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** "2024%" during the financial year April 2024 - March 2025 (financial_year is "2024-25" or "2024"). */
    static String currentFinancialYearPrefix() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR);
        // Calendar months start at 0, so January to March come before APRIL and belong to the year
        // that began the April before: in February 2025 the prefix is "2024%".
        if (now.get(java.util.Calendar.MONTH) < java.util.Calendar.APRIL) {
            year--;
        }
        // The % makes a LIKE pattern that matches both "2024-25" and "2024".
        return year + "%";
    }

    /** " AND village_code=?" with its argument, or nothing for "" (all villages). */
    private static String villageFilter(String villageCode, List<String> args) {
        // The argument is added in the same call that adds its ?, so callers must call this at the
        // point where its clause sits in the SQL to keep args in placeholder order.
        if (empty(villageCode)) {
            return "";
        }
        args.add(villageCode);
        return " AND village_code=?";
    }

    private Cursor query(String sql, List<String> args) {
        // Binds the collected arguments in order; the caller closes the cursor.
        return db().rawQuery(sql, args.toArray(new String[args.size()]));
    }

    // ---- record counters (Home, LoginScreen, SyncAll) ----

    /** Records entered on this phone: the ones waiting in the upload queue plus the ones sent. */
    public String getTotalRecordCount() {
        // Queued plus sent upload rows.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM pend_web") + intQuery("SELECT COUNT(*) FROM sync_record"));
    }

    /** Records still waiting in the upload queue. */
    public String getTotalPendingCount() {
        return String.valueOf(intQuery("SELECT COUNT(*) FROM pend_web"));
    }

    /** Queued records that the server refused (they carry its message). */
    public String getTotalErrorRecordCount() {
        // A queued row with a non-empty message is one the server refused.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM pend_web WHERE IFNULL(message,'')<>''"));
    }

    public String getRecordFailedSyncCount() {
        // Same count as getTotalErrorRecordCount.
        return getTotalErrorRecordCount();
    }

    public String getRecordsuccessfullRecordsCount() {
        // Every row the server accepted.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM sync_record"));
    }

    /** Time of the last record sent, "" when none was. */
    public String getLastSync() {
        // MAX over text works because syncTimestamp writes a fixed-width form that sorts as text.
        return stringQuery("SELECT MAX(created_on) FROM sync_record");
    }

    // ---- logs ----

    public void insertAnmLog(String loginTime, String internetStatus, String pendingRecords, String loginType,
            String anmId, String totalRecords) {
        // record_entered, sync_record and logout_time are filled later by updateAnmLog.
        ContentValues cv = new ContentValues();
        cv.put("login_time", loginTime);
        cv.put("internet_status", internetStatus);
        cv.put("pending_records", pendingRecords);
        cv.put("login_type", loginType);
        cv.put("anm_id", anmId);
        cv.put("previous_record", totalRecords);
        db().insert("anm_log", null, cv);
    }

    /** The log of the latest login. */
    public Cursor getAnmLog() {
        // The highest id is the latest insert, since the key autoincrements.
        return db().rawQuery("SELECT * FROM anm_log ORDER BY id DESC LIMIT 1", null);
    }

    public void updateAnmLog(String id, String recordEntered, String syncRecord, String logoutTime) {
        ContentValues cv = new ContentValues();
        cv.put("record_entered", recordEntered);
        cv.put("sync_record", syncRecord);
        cv.put("logout_time", logoutTime);
        // Matched by the id of the anm_log row, read from getAnmLog.
        db().update("anm_log", cv, "id=?", new String[] { id });
    }

    public long insertLoginLog(String anmId, String stateCode, String districtCode, String blockCode,
            String phcCode, String subcenterCode, String lastLogin, String connectionStatus, String syncStatus) {
        ContentValues cv = new ContentValues();
        cv.put("anm_id", anmId);
        cv.put("state_code", stateCode);
        cv.put("district_code", districtCode);
        cv.put("blockcode", blockCode);
        cv.put("phc_code", phcCode);
        cv.put("subcenter_code", subcenterCode);
        cv.put("last_login_timestamp", lastLogin);
        cv.put("connection_status_at_lastlogin", connectionStatus);
        cv.put("sync_status", syncStatus);
        // Returns the new row id, which updateLoginLog takes back.
        return db().insert("login_log", null, cv);
    }

    public void updateLoginLog(long id, String syncStatus) {
        ContentValues cv = new ContentValues();
        cv.put("sync_status", syncStatus);
        // Matched by the id insertLoginLog returned.
        db().update("login_log", cv, "id=?", new String[] { String.valueOf(id) });
    }

    // ---- upload queue results (Home's resync, SmsService, SyncAll) ----

    /** Queued mother-medical records, oldest first. */
    public Cursor getPdataListMotherMedical() {
        // Oldest first by queue id.
        return db().rawQuery("SELECT * FROM pend_web WHERE url='SetXmlMother_medical_new' ORDER BY id", null);
    }

    /** The server's message on a queued record; a non-empty one marks it failed. */
    public void setError(int id, String message) {
        // A non-empty message takes the row out of getPdataList until the message is cleared.
        ContentValues cv = new ContentValues();
        cv.put("message", message);
        db().update("pend_web", cv, "id=?", new String[] { String.valueOf(id) });
    }

    /** Counts a refusal of a record that is still queued and keeps its message. */
    public void setIncrementalError(String mobileId, int id, String message) {
        // A record no longer queued, for example accepted and moved to sync_record, is not
        // counted.
        if (intQuery("SELECT COUNT(*) FROM pend_web WHERE id=?", String.valueOf(id)) == 0) {
            return;
        }
        // Done in SQL so the increment reads the current value; NULL counts as 0, so the first
        // refusal stores 1.
        db().execSQL("UPDATE pend_web SET error_count=CAST(IFNULL(error_count,'0') AS INTEGER)+1 WHERE id=?",
                new Object[] { id });
        ContentValues cv = new ContentValues();
        cv.put("mobile_id", mobileId);
        cv.put("pend_id", String.valueOf(id));
        cv.put("message", message);
        cv.put("created_on", syncTimestamp());
        // Each refusal also leaves a dated row in error_record.
        db().insert("error_record", null, cv);
    }

    /** Keeps a refusal for the error report (Error_Occurs), status '0' until it is reported. */
    public void setErrorSync(int id, String message) {
        // Copies the queued record's RCH ID and method into sync_error; a record no longer queued
        // adds nothing.
        Cursor c = db().rawQuery("SELECT rch_id, url FROM pend_web WHERE id=?", new String[] { String.valueOf(id) });
        if (c.moveToFirst()) {
            ContentValues cv = new ContentValues();
            cv.put("pend_id", String.valueOf(id));
            cv.put("rch_id", c.getString(0));
            cv.put("url", c.getString(1));
            cv.put("message", message);
            cv.put("status", "0");
            cv.put("created_on", syncTimestamp());
            db().insert("sync_error", null, cv);
        }
        c.close();
    }

    /** Refusals not yet reported to the server. */
    public Cursor getSyncError() {
        // Refusals with a message and status still '0'; updateErrorStatus sets '1' once reported.
        return db().rawQuery("SELECT * FROM sync_error WHERE IFNULL(status,'0')='0' AND IFNULL(message,'')<>''", null);
    }

    public void updateErrorStatus(int id) {
        ContentValues cv = new ContentValues();
        cv.put("status", "1");
        // Marks one sync_error row reported, by its id.
        db().update("sync_error", cv, "id=?", new String[] { String.valueOf(id) });
    }

    /** A record the server accepted leaves the queue. */
    public void deleteWeb(int id) {
        // Removes one queued record by id.
        db().delete("pend_web", "id=?", new String[] { String.valueOf(id) });
    }

    /**
     * created_on is what sentCount and getLastSync compare.
     */
    public void InsertSyncRecord(int pendId, String xml, String rchId, String mobileId, String url, String message) {
        ContentValues cv = new ContentValues();
        cv.put("pend_id", String.valueOf(pendId));
        cv.put("xml", xml);
        cv.put("rch_id", rchId);
        cv.put("mobile_id", mobileId);
        cv.put("url", url);
        cv.put("message", message);
        cv.put("created_on", syncTimestamp());
        db().insert("sync_record", null, cv);
    }

    /** The RCH ID the server gave a new EC goes on its EC row. */
    public void InsertRCH(String rchId, String mobileId) {
        ContentValues cv = new ContentValues();
        cv.put("rch_id", rchId);
        cv.put("mcts_id", rchId);
        // Matched by mobile_id, the local key the queued upload carried.
        db().update("ecs", cv, "mobile_id=?", new String[] { mobileId });
    }

    /** ... on the woman's pregnancy rows. */
    public void InsertRCH1(String rchId, String mobileId) {
        ContentValues cv = new ContentValues();
        cv.put("mcts_id", rchId);
        // Her pregnancy rows are found directly by mobile ID, or through the id of the couple with
        // that mobile ID.
        db().update("preg", cv, "mobile_id=? OR ec_id IN (SELECT id FROM ecs WHERE mobile_id=?)",
                new String[] { mobileId, mobileId });
    }

    /** ... on her EC visits and pregnancy registration. */
    public void InsertRCH2(String rchId, String mobileId) {
        ContentValues cv = new ContentValues();
        cv.put("rch_id", rchId);
        db().update("ecs_tracking", cv, "mobile_id=? OR ec_id IN (SELECT id FROM ecs WHERE mobile_id=?)",
                new String[] { mobileId, mobileId });
        // preg_reg rows are reached by their own mobile ID, or through her pregnancies' ids linked
        // by ec_id to the couple.
        db().update("preg_reg", cv, "mobile_id=? OR pid IN (SELECT _id FROM preg WHERE ec_id IN "
                + "(SELECT id FROM ecs WHERE mobile_id=?))", new String[] { mobileId, mobileId });
    }

    /** ... on her records still queued, so they go up with it. */
    public void InsertRCHSync(String rchId, String mobileId) {
        ContentValues cv = new ContentValues();
        cv.put("rch_id", rchId);
        // Rewrites rch_id on her queued records, so an upload built as msg + RCH ID + msg1 carries
        // the new ID; pregnancy records are found through preg._id matched against their
        // mobile_id.
        db().update("pend_web", cv, "mobile_id=? OR mobile_id IN (SELECT _id FROM preg WHERE ec_id IN "
                + "(SELECT id FROM ecs WHERE mobile_id=?))", new String[] { mobileId, mobileId });
    }

    /** The RCH ID the server gave a new child goes on its child row (a first infant is on its mother's row: _id + 1). */
    public void InsertInfantRCH(String mobileId, String childRchId) {
        ContentValues cv = new ContentValues();
        cv.put("crch_id", childRchId);
        // The second branch finds a first infant on its mother's row by appending infant_no to
        // _id: row "4512" with infant_no 1 matches mobile ID "45121".
        db().update("preg", cv, "mobile_id=? OR (IFNULL(child_only,'0')<>'1' AND _id || infant_no=?)",
                new String[] { mobileId, mobileId });
    }

    /** ... on its birth registration. */
    public void InsertInfantRCH1(String mobileId, String childRchId) {
        ContentValues cv = new ContentValues();
        cv.put("crch_id", childRchId);
        // A birth_reg row without an infant number is treated as infant 1 in the composite key.
        db().update("birth_reg", cv, "mobile_id=? OR pid || IFNULL(infant_no,'1')=?", new String[] { mobileId, mobileId });
        db().update("infant", cv, "mobile_id=? OR pid || infant_no=?", new String[] { mobileId, mobileId });
    }

    /** ... on its records still queued. */
    public void InsertInfantRCHSync(String mobileId, String childRchId) {
        ContentValues cv = new ContentValues();
        cv.put("rch_id", childRchId);
        // Only records queued under that mobile ID take the child's RCH ID.
        db().update("pend_web", cv, "mobile_id=?", new String[] { mobileId });
    }

    /** Records of one SOAP method sent since a time ("yyyy-MM-dd HH:mm:ss"). */
    private int sentCount(String url, String since) {
        // Timestamps compare as text, which holds for the fixed yyyy-MM-dd HH:mm:ss form
        // syncTimestamp writes.
        return intQuery("SELECT COUNT(*) FROM sync_record WHERE url=? AND IFNULL(created_on,'')>=?", url, since);
    }

    /** Records of one SOAP method still queued. */
    private int notSentCount(String url, String since) {
        // Counts every queued record of the method.
        return intQuery("SELECT COUNT(*) FROM pend_web WHERE url=?", url);
    }

    /**
     * Each pair gives one upload method's sent and still-queued counts; the method name must equal
     * pend_web.url exactly.
     */
    public int getECSentCount(String since) { return sentCount("SetXmlEligibleCouple_new", since); }
    public int getECNotSentCount(String since) { return notSentCount("SetXmlEligibleCouple_new", since); }
    public int getECTrackingSentCount(String since) { return sentCount("SetXmlEligibleCouple_tracking", since); }
    public int getECTrackingNotSentCount(String since) { return notSentCount("SetXmlEligibleCouple_tracking", since); }
    public int getPwRegistrationSentCount(String since) { return sentCount("SetXmlMother_registration_new", since); }
    public int getPwRegistrationNotSentCount(String since) { return notSentCount("SetXmlMother_registration_new", since); }
    public int getDirectPwRegistrationSentCount(String since) { return sentCount("SetXmlPWDirectData_Entry", since); }
    public int getDirectPwRegistrationNotSentCount(String since) { return notSentCount("SetXmlPWDirectData_Entry", since); }
    public int getMotherMedicalSentCount(String since) { return sentCount("SetXmlMother_medical_new", since); }
    public int getMotherMedicalNotSentCount(String since) { return notSentCount("SetXmlMother_medical_new", since); }
    public int getMotherAncSentCount(String since) { return sentCount("SetXmlMother_ANC_new", since); }
    public int getMotherAncNotSentCount(String since) { return notSentCount("SetXmlMother_ANC_new", since); }
    public int getDeliverySentCount(String since) { return sentCount("SetXmlMother_delivery_new", since); }
    public int getDeliveryNotSentCount(String since) { return notSentCount("SetXmlMother_delivery_new", since); }
    public int getMotherPncSentCount(String since) { return sentCount("SetXmlMother_pnc", since); }
    public int getMotherPncNotSentCount(String since) { return notSentCount("SetXmlMother_pnc", since); }
    public int getInfantRegistrationSentCount(String since) { return sentCount("SetXmlMother_infant_new", since); }
    public int getInfantRegistrationNotSentCount(String since) { return notSentCount("SetXmlMother_infant_new", since); }
    public int getInfantPncSentCount(String since) { return sentCount("SetXmlChildren_pnc", since); }
    public int getInfantPncNotSentCount(String since) { return notSentCount("SetXmlChildren_pnc", since); }
    public int getChildRegistrationSentCount(String since) { return sentCount("SetXmlChild_registration_new", since); }
    public int getChildRegistrationNotSentCount(String since) { return notSentCount("SetXmlChild_registration_new", since); }
    public int getChildTrackingSentCount(String since) { return sentCount("SetXmlChildren_tracking_new", since); }
    public int getChildTrackingNotSentCount(String since) { return notSentCount("SetXmlChildren_tracking_new", since); }
    public int getChildMedicalSentCount(String since) { return sentCount("SetXmlChildren_tracking_Medical", since); }
    public int getChildMedicalNotSentCount(String since) { return notSentCount("SetXmlChildren_tracking_Medical", since); }

    // ---- villages, sub-centres and ASHAs (Home, FeedBack, Village_profile and the list screens) ----

    public Cursor getSelectVillagenew() {
        // Every village, sorted by name.
        return db().rawQuery("SELECT * FROM village ORDER BY village_name", null);
    }

    /** The ANM's details for one of her villages. */
    public Cursor getVillageDetails(String villageName) {
        // The ANM row whose village name matches.
        return db().rawQuery("SELECT * FROM anm_details WHERE Village_Name=?", new String[] { villageName });
    }

    public List<String> getAllSubCentersVillageDets() {
        List<String> names = new ArrayList<String>();
        // DISTINCT and the blank filter give each sub-centre once, sorted by name.
        Cursor c = db().rawQuery("SELECT DISTINCT sub_center_name FROM village WHERE IFNULL(sub_center_name,'')<>''"
                + " ORDER BY sub_center_name", null);
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }

    public Cursor getSubcenterCode(String subCenterName) {
        // The sub-centre code from the ANM record when its name matches.
        return db().rawQuery("SELECT HealthSubFacility_Code FROM anm_details WHERE SubPhc_Name=?",
                new String[] { subCenterName });
    }

    /** The sub-centre code of a sub-centre name, from the village list (column 0). */
    public Cursor getSubcenterCodeVillageDets(String subCenterName) {
        // DISTINCT gives each code once if several villages share the sub-centre.
        return db().rawQuery("SELECT DISTINCT sub_center_code FROM village WHERE sub_center_name=?",
                new String[] { subCenterName });
    }

    /** Villages of a sub-centre ("" = all the ANM's villages). */
    public Cursor getSelectVillageNewVillageDets(String subCenterCode) {
        // The ?='' test lets one statement serve both cases: an empty code matches every village.
        return db().rawQuery("SELECT * FROM village WHERE sub_center_code=? OR ?='' ORDER BY village_name",
                new String[] { subCenterCode, subCenterCode });
    }

    public Cursor getVillageCode(String villageName) {
        // Every village with that name; the caller reads column 0.
        return db().rawQuery("SELECT village_code FROM village WHERE village_name=?", new String[] { villageName });
    }

    public Cursor getVillagePro(String villageCode) {
        // The village's full profile row.
        return db().rawQuery("SELECT * FROM village WHERE village_code=?", new String[] { villageCode });
    }

    public Cursor getSelectAsha1(String villageCode) {
        // Either of these two spinner labels lists every ASHA, ignoring case.
        if ("ALL".equalsIgnoreCase(villageCode) || "MCTS Entry".equalsIgnoreCase(villageCode)) {
            return db().rawQuery("SELECT * FROM asha ORDER BY asha_name", null);
        }
        return db().rawQuery("SELECT * FROM asha WHERE village_code=? ORDER BY asha_name", new String[] { villageCode });
    }

    public Cursor getAshaCode(String ashaName) {
        // The codes of ASHAs with that exact name.
        return db().rawQuery("SELECT asha_code FROM asha WHERE asha_name=?", new String[] { ashaName });
    }

    // ---- notifications (MyFirebaseMessagingService, NotificationsActivity) ----

    /** A push message as received, unread (status 0). */
    public void insertNotifications(String title, String message, String imageUrl, String date) {
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("message", message);
        cv.put("image_url", imageUrl);
        cv.put("date", date);
        // A new message starts with status "0", which updateNotificationStatus changes.
        cv.put("status", "0");
        db().insert("notifications", null, cv);
    }

    public int getAllNotificationCount() {
        // Every stored message, read or not.
        return intQuery("SELECT COUNT(*) FROM notifications");
    }

    /** Newest first, with the column names the inbox rows read. */
    public Cursor getNotificationsList() {
        // The aliases give the column names the inbox reads, and status is cast to an integer;
        // newest first by _id.
        return db().rawQuery("SELECT _id, title, message AS push_message, image_url, date AS push_submission_date,"
                + " CAST(IFNULL(status,'0') AS INTEGER) AS status FROM notifications ORDER BY _id DESC", null);
    }

    public void updateNotificationStatus(String id, int status) {
        ContentValues cv = new ContentValues();
        cv.put("status", String.valueOf(status));
        // Stored as the int's text.
        db().update("notifications", cv, "_id=?", new String[] { id });
    }

    // ---- feedback ----

    public void InsertTicket(String ticketNo) {
        ContentValues cv = new ContentValues();
        cv.put("ticket_no", ticketNo);
        // Timestamped with syncTimestamp.
        cv.put("created_on", syncTimestamp());
        db().insert("ticket", null, cv);
    }

    // ---- alerts (AlertActivity) ----

    /** Pregnancies going on (not delivered, aborted or ended by death), any village. */
    private static final String PREGNANCY_GOING_ON = MOTHER_ROW + " AND IFNULL(mcts_id,'')<>''"
            + " AND IFNULL(dstate,'0')<>'1' AND IFNULL(abortion,'0')<>'1' AND IFNULL(metarnal_death,'0')<>'1'";

    /** Children alive. */
    private static final String CHILD_ALIVE = CHILD_ROW + " AND IFNULL(cdeath_date,'')=''";

    public Cursor getCurrentMonthDeliveries() {
        // strftime compares the EDD's year and month with today's in local time; an EDD not in
        // yyyy-MM-dd form gives NULL and is left out.
        return db().rawQuery("SELECT * FROM preg WHERE " + PREGNANCY_GOING_ON
                + " AND strftime('%Y-%m', edd)=strftime('%Y-%m','now','localtime') ORDER BY edd", null);
    }

    public Cursor getPendingdeliveriesAfterEDD() {
        // date(edd) before today's local date, blank EDDs excluded.
        return db().rawQuery("SELECT * FROM preg WHERE " + PREGNANCY_GOING_ON
                + " AND IFNULL(edd,'')<>'' AND date(edd)<date('now','localtime') ORDER BY edd", null);
    }

    public Cursor getWithoutAadhar() {
        // Couples with no Aadhaar number recorded.
        return db().rawQuery("SELECT * FROM ecs WHERE IFNULL(adhar,'')='' ORDER BY name", null);
    }

    public Cursor getWithoutBank() {
        // Couples with no bank account number recorded.
        return db().rawQuery("SELECT * FROM ecs WHERE IFNULL(acc_no,'')='' ORDER BY name", null);
    }

    /** Children born under 2.5 kg. */
    public Cursor getLBWChildList() {
        // A blank or zero weight counts as not weighed and is left out; the constant column pera
        // with value 4 is added to every row.
        return db().rawQuery("SELECT *, 4 AS pera FROM preg WHERE " + CHILD_ROW
                + " AND CAST(IFNULL(cweight,'0') AS REAL)>0 AND CAST(cweight AS REAL)<2.5 ORDER BY cname", null);
    }

    /** Children alive who lack BCG or measles ("" = all villages). */
    public Cursor getFullImmunizationBasedVillage(String villageCode) {
        List<String> args = new ArrayList<String>();
        // The village clause comes first so its argument precedes no other; khasra is the column
        // tested with bcg0.
        return query("SELECT * FROM preg WHERE " + CHILD_ALIVE + villageFilter(villageCode, args)
                + " AND (IFNULL(bcg0,'')='' OR IFNULL(khasra,'')='') ORDER BY cname", args);
    }

    // ---- the tiles of Registration ----

    /** Eligible couples not pregnant and not closed by death. */
    public Cursor getAllEcsListAlpha() {
        // child is the sum of living sons and daughters, and resources the family-planning method
        // or "".
        return db().rawQuery("SELECT *, CAST(IFNULL(alive_son,'0') AS INTEGER)+CAST(IFNULL(alive_daughter,'0') AS INTEGER)"
                + " AS child, IFNULL(family_planning,'') AS resources FROM ecs"
                + " WHERE IFNULL(pregnant,'')<>'Y' AND IFNULL(metarnal_death,'0')<>'1' ORDER BY name", null);
    }

    public Cursor getTotalRegisteredEC() {
        // Every couple.
        return db().rawQuery("SELECT * FROM ecs", null);
    }

    public Cursor getTotalRegisteredECFinanCialYear() {
        // Matched by LIKE on the current year's prefix, so "2024-25" and "2024" both fall in the
        // 2024 year.
        return db().rawQuery("SELECT * FROM ecs WHERE IFNULL(financial_year,'') LIKE ?",
                new String[] { currentFinancialYearPrefix() });
    }

    /** ECs due for re-registration ('S', set when a pregnancy ended). */
    public String getECRecount() {
        // Couples in state 'S'.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM ecs WHERE pregnant='S'"));
    }

    /** ECs whose Aadhaar or bank account is missing ("" = all villages). */
    public Cursor getECAadharPendingRecords(String villageCode) {
        List<String> args = new ArrayList<String>();
        // Either field missing is enough.
        return query("SELECT * FROM ecs WHERE (IFNULL(adhar,'')='' OR IFNULL(acc_no,'')='')"
                + villageFilter(villageCode, args) + " ORDER BY name", args);
    }

    /** Pregnancies with no ANC yet. */
    public String getPregCount() {
        // Pregnancies going on with no check-up yet, any village.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + PREGNANCY_GOING_ON
                + " AND CAST(IFNULL(anc_checkup,'0') AS INTEGER)=0"));
    }

    public String getPregCountFinancialYear() {
        // As getPregCount, within the current financial year by prefix.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + PREGNANCY_GOING_ON
                + " AND CAST(IFNULL(anc_checkup,'0') AS INTEGER)=0 AND IFNULL(financial_year,'') LIKE ?",
                currentFinancialYearPrefix()));
    }

    /** Pregnancies with at least one ANC. */
    public String getAncCount() {
        // Pregnancies going on with at least one check-up.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + PREGNANCY_GOING_ON
                + " AND CAST(IFNULL(anc_checkup,'0') AS INTEGER)>0"));
    }

    public String getAncCountFinancialYear() {
        // As getAncCount, within the current financial year by prefix.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + PREGNANCY_GOING_ON
                + " AND CAST(IFNULL(anc_checkup,'0') AS INTEGER)>0 AND IFNULL(financial_year,'') LIKE ?",
                currentFinancialYearPrefix()));
    }

    /** Pregnancies awaiting delivery. */
    public String getDeliveryCount() {
        // Every pregnancy still going on.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + PREGNANCY_GOING_ON));
    }

    /** Delivered mothers, alive. */
    public String getPncCount() {
        // Delivered mothers with no death recorded and an RCH ID.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + MOTHER_ROW
                + " AND dstate='1' AND IFNULL(metarnal_death,'0')<>'1' AND IFNULL(mcts_id,'')<>''"));
    }

    public String getPncCountFinancialYear() {
        // As getPncCount, within the current financial year by prefix.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + MOTHER_ROW
                + " AND dstate='1' AND IFNULL(metarnal_death,'0')<>'1' AND IFNULL(mcts_id,'')<>''"
                + " AND IFNULL(financial_year,'') LIKE ?", currentFinancialYearPrefix()));
    }

    public Cursor getAbortionsCountBasedVillageFinancialYear(String villageCode) {
        List<String> args = new ArrayList<String>();
        // The village clause is built before the year prefix is added, so the arguments line up
        // with the ? order in the SQL.
        String village = villageFilter(villageCode, args);
        args.add(currentFinancialYearPrefix());
        return query("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND abortion='1'" + village
                + " AND IFNULL(financial_year,'') LIKE ?", args);
    }

    public Cursor getMaternalDeathCount() {
        // Mother rows marked dead, any village.
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND metarnal_death='1'", null);
    }

    public Cursor getMaternalDeathListFinancialYear() {
        // Mother rows marked dead in the current financial year.
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND metarnal_death='1'"
                + " AND IFNULL(financial_year,'') LIKE ?", new String[] { currentFinancialYearPrefix() });
    }

    /** Live infants, by name. */
    public Cursor getAllInfantListAlpha() {
        // Children with no death date, by name.
        return db().rawQuery("SELECT * FROM preg WHERE " + CHILD_ALIVE + " ORDER BY cname", null);
    }

    /** Children in their first 42 days. */
    public String getChildPncCount() {
        // date('now','localtime','-42 days') is the day 42 days back, so a child born on or after
        // it is in its first 42 days; a dob not in ISO form makes date() NULL and the child is
        // left out.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + CHILD_ALIVE
                + " AND date(dob)>=date('now','localtime','-42 days')"));
    }

    /** Children registered by birth registration. */
    public String getDirectChildRegCount() {
        // Every birth_reg row.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM birth_reg"));
    }

    public String getDirectChildRegCountFinancialYear() {
        String prefix = currentFinancialYearPrefix();
        // The prefix "2024%" gives the start date "2024-04-01".
        String start = prefix.substring(0, 4) + "-04-01";
        return String.valueOf(intQuery("SELECT COUNT(*) FROM birth_reg WHERE date(reg_date)>=?", start));
    }

    /** Live children with an RCH ID (the child register). */
    public String getInfantTrackingCount() {
        // Live child rows, including those still holding the placeholder RCH ID "0".
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + CHILD_ALIVE));
    }

    public String getInfantTrackingCountFinancialYear() {
        // As above, within the current financial year by prefix.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + CHILD_ALIVE
                + " AND IFNULL(financial_year,'') LIKE ?", currentFinancialYearPrefix()));
    }

    /** Live children under five. */
    public String getImnciCount() {
        // Live children born on or after the day five years ago.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + CHILD_ALIVE
                + " AND date(dob)>=date('now','localtime','-5 years')"));
    }

    public String getImnciCountFinancialYear() {
        // As above, within the current financial year by prefix.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + CHILD_ALIVE
                + " AND date(dob)>=date('now','localtime','-5 years') AND IFNULL(financial_year,'') LIKE ?",
                currentFinancialYearPrefix()));
    }

    /** Pregnancies registered directly (EC and PW in one go). */
    public String getDirectPWcount() {
        // Counted from the upload records, queued and sent, by method name.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM pend_web WHERE url='SetXmlPWDirectData_Entry'")
                + intQuery("SELECT COUNT(*) FROM sync_record WHERE url='SetXmlPWDirectData_Entry'"));
    }

    public Cursor getInfantDeathList() {
        // Children with a death date, by child name.
        return db().rawQuery("SELECT * FROM preg WHERE " + CHILD_ROW + " AND IFNULL(cdeath_date,'')<>'' ORDER BY cname",
                null);
    }

    /** Children whose immunisation record was closed by death. */
    public Cursor getChildDeathCount() {
        // LIKE matches "death" anywhere in the closure reason and ignores ASCII case.
        return db().rawQuery("SELECT * FROM preg WHERE " + CHILD_ROW + " AND IFNULL(clouser_reason,'') LIKE '%death%'"
                + " ORDER BY cname", null);
    }

    /**
     * Children whose register serial number is 0 or missing ("" = all villages); mname is the
     * mother, fname the father, and the birth registration gives the rest of the record that
     * SrNoUpdateActivity sends again.
     */
    public Cursor getAllWithoutSrNo(String villageCode) {
        List<String> args = new ArrayList<String>();
        // A correlated subquery per column takes the first birth_reg row of the same child;
        // String.format fills the column and its alias, so extra comes back as birth_reg_ex1.
        String birthReg = "(SELECT %s FROM birth_reg b WHERE b.crch_id=preg.crch_id LIMIT 1) AS %s";
        // CAST of a blank or non-numeric serial gives 0, so those rows count as missing a serial
        // too.
        return query("SELECT *, name AS mname, hname AS fname, " + String.format(birthReg, "birth_place", "birth_place")
                + ", " + String.format(birthReg, "weight_birth", "weight_birth") + ", "
                + String.format(birthReg, "aadhar_no", "aadhar_no") + ", " + String.format(birthReg, "extra", "birth_reg_ex1")
                + " FROM preg WHERE " + CHILD_ROW
                + " AND CAST(IFNULL(rchSrNo,'0') AS INTEGER)=0" + villageFilter(villageCode, args) + " ORDER BY cname", args);
    }

    // ---- Synchronisation ----
    // synchronisation. The upload queue pend_web holds the records still to be sent (a
    // non-empty message marks one the server refused); sync_record holds the ones the server took.
    // The sync screens see both as one list: sent '0' for the queued rows, '1' for the sent ones.

    /** Upload methods of the woman's services (SyncAll counters, BeneficiarySyncPending PW list). */
    static final String[] SYNC_WOMAN_URLS = { "SetXmlEligibleCouple_new", "SetXmlEligibleCouple_tracking",
            "SetXmlMother_registration_new", "SetXmlPWDirectData_Entry", "SetXmlMother_medical_new",
            "SetXmlMother_ANC_new", "SetXmlMother_delivery_new", "SetXmlMother_pnc", "SetXmlMother_infant_new" };
    /** Upload methods of the child's services. */
    static final String[] SYNC_CHILD_URLS = { "SetXmlChildren_pnc", "SetXmlChild_registration_new",
            "SetXmlChildren_tracking_new", "SetXmlChildren_tracking_Medical" };

    /** Queued and sent records as one table (_id negative for the sent ones). */
    private static final String SYNC_QUEUE = "(SELECT id AS _id, url, mobile_id, rch_id, '0' AS sent,"
            + " IFNULL(message,'') AS message, IFNULL(download_status,'0') AS download_status, created_on FROM pend_web"
            + " UNION ALL SELECT -id, url, mobile_id, rch_id, '1', IFNULL(message,''), IFNULL(download_status,'0'),"
            + " created_on FROM sync_record)";

    /** " AND q.url IN (?,...)" for the given methods, their names added to args. */
    private static String syncUrlFilter(List<String> args, String... urls) {
        // Trace: two methods give " AND q.url IN (?,?)" and both names are appended to args, after
        // any argument already there.
        StringBuilder sql = new StringBuilder(" AND q.url IN (");
        for (int i = 0; i < urls.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
            args.add(urls[i]);
        }
        return sql.append(')').toString();
    }

    /** The condition of a counter or a list: "error" (refused), else sent "1", "0" (waiting) or all. */
    private static String syncStateFilter(String isSent, String isError) {
        // The error test comes first and overrides isSent, so ("1", "error") counts refused
        // records, as the ErrorCount methods ask.
        if (isError != null && isError.length() > 0) {
            return " AND q.message<>''";
        }
        if ("1".equals(isSent)) {
            // In SYNC_QUEUE only sync_record rows carry sent '1'.
            return " AND q.sent='1'";
        }
        if ("0".equals(isSent)) {
            // Waiting means queued and not refused.
            return " AND q.sent='0' AND q.message=''";
        }
        // Any other isSent, such as "2", adds no condition and counts queued and sent rows
        // together.
        return "";
    }

    private String syncCount(String isSent, String isError, String... urls) {
        List<String> args = new ArrayList<String>();
        // WHERE 1=1 lets every filter that follows begin with AND.
        String sql = "SELECT COUNT(*) FROM " + SYNC_QUEUE + " q WHERE 1=1" + syncUrlFilter(args, urls)
                + syncStateFilter(isSent, isError);
        return String.valueOf(intQuery(sql, args.toArray(new String[args.size()])));
    }

    // ---- SyncAll counters: entered (queued + sent), synced, pending, error ----

    public String getEligibleCoupleTotalCount() { return syncCount("2", "", "SetXmlEligibleCouple_new"); }
    /**
     * Each service has four counters: total "2" (queued and sent), synced "1", pending "0"
     * (queued, not refused) and error (refused).
     */
    public String getEligibleCoupleSyncedCount() { return syncCount("1", "", "SetXmlEligibleCouple_new"); }
    public String getEligibleCouplePendingCount() { return syncCount("0", "", "SetXmlEligibleCouple_new"); }
    public String getEligibleCoupleErrorCount() { return syncCount("1", "error", "SetXmlEligibleCouple_new"); }
    public String getEligibleCoupleTrackingTotalCount() { return syncCount("2", "", "SetXmlEligibleCouple_tracking"); }
    public String getEligibleCoupleTrackingSyncedCount() { return syncCount("1", "", "SetXmlEligibleCouple_tracking"); }
    public String getEligibleCoupleTrackingPendingCount() { return syncCount("0", "", "SetXmlEligibleCouple_tracking"); }
    public String getEligibleCoupleTrackingErrorCount() { return syncCount("1", "error", "SetXmlEligibleCouple_tracking"); }
    /**
     * The PW counters cover the EC-based and the direct registrations together.
     */
    public String getPWTotalCount() { return syncCount("2", "", "SetXmlMother_registration_new", "SetXmlPWDirectData_Entry"); }
    public String getPWSyncedCount() { return syncCount("1", "", "SetXmlMother_registration_new", "SetXmlPWDirectData_Entry"); }
    public String getPWPendingCount() { return syncCount("0", "", "SetXmlMother_registration_new", "SetXmlPWDirectData_Entry"); }
    public String getPWErrorCount() { return syncCount("1", "error", "SetXmlMother_registration_new", "SetXmlPWDirectData_Entry"); }
    public String getPWMedicalTotalCount() { return syncCount("2", "", "SetXmlMother_medical_new"); }
    public String getPWMedicalSyncedCount() { return syncCount("1", "", "SetXmlMother_medical_new"); }
    public String getPWMedicalPendingCount() { return syncCount("0", "", "SetXmlMother_medical_new"); }
    public String getPWMedicalErrorCount() { return syncCount("1", "error", "SetXmlMother_medical_new"); }
    public String getAncTotalCount() { return syncCount("2", "", "SetXmlMother_ANC_new"); }
    public String getAncSyncedCount() { return syncCount("1", "", "SetXmlMother_ANC_new"); }
    public String getAncPendingCount() { return syncCount("0", "", "SetXmlMother_ANC_new"); }
    public String getAncErrorCount() { return syncCount("1", "error", "SetXmlMother_ANC_new"); }
    public String getDeliveryTotalCount() { return syncCount("2", "", "SetXmlMother_delivery_new"); }
    public String getDeliverySyncedCount() { return syncCount("1", "", "SetXmlMother_delivery_new"); }
    public String getDeliveryPendingCount() { return syncCount("0", "", "SetXmlMother_delivery_new"); }
    public String getDeliveryErrorCount() { return syncCount("1", "error", "SetXmlMother_delivery_new"); }
    public String getMotherPncTotalCount() { return syncCount("2", "", "SetXmlMother_pnc"); }
    public String getMotherPncSyncedCount() { return syncCount("1", "", "SetXmlMother_pnc"); }
    public String getMotherPncPendingCount() { return syncCount("0", "", "SetXmlMother_pnc"); }
    public String getMotherPncErrorCount() { return syncCount("1", "error", "SetXmlMother_pnc"); }
    public String getInfantDetailTotalCount() { return syncCount("2", "", "SetXmlMother_infant_new"); }
    public String getInfantDetailSyncedCount() { return syncCount("1", "", "SetXmlMother_infant_new"); }
    public String getInfantDetailPendingCount() { return syncCount("0", "", "SetXmlMother_infant_new"); }
    public String getInfantDetailErrorCount() { return syncCount("1", "error", "SetXmlMother_infant_new"); }
    public String getInfantPncTotalCount() { return syncCount("2", "", "SetXmlChildren_pnc"); }
    public String getInfantPncSyncedCount() { return syncCount("1", "", "SetXmlChildren_pnc"); }
    public String getInfantPncPendingCount() { return syncCount("0", "", "SetXmlChildren_pnc"); }
    public String getInfantPncErrorCount() { return syncCount("1", "error", "SetXmlChildren_pnc"); }
    public String getChildRegistrationTotalCount() { return syncCount("2", "", "SetXmlChild_registration_new"); }
    public String getChildRegistrationSyncedCount() { return syncCount("1", "", "SetXmlChild_registration_new"); }
    public String getChildRegistrationPendingCount() { return syncCount("0", "", "SetXmlChild_registration_new"); }
    public String getChildRegistrationErrorCount() { return syncCount("1", "error", "SetXmlChild_registration_new"); }
    public String getChildTrackingTotalCount() { return syncCount("2", "", "SetXmlChildren_tracking_new"); }
    public String getChildTrackingSyncedCount() { return syncCount("1", "", "SetXmlChildren_tracking_new"); }
    public String getChildTrackingPendingCount() { return syncCount("0", "", "SetXmlChildren_tracking_new"); }
    public String getChildTrackingErrorCount() { return syncCount("1", "error", "SetXmlChildren_tracking_new"); }
    public String getChildMedicalTotalCount() { return syncCount("2", "", "SetXmlChildren_tracking_Medical"); }
    public String getChildMedicalSyncedCount() { return syncCount("1", "", "SetXmlChildren_tracking_Medical"); }
    public String getChildMedicalPendingCount() { return syncCount("0", "", "SetXmlChildren_tracking_Medical"); }
    public String getChildMedicalErrorCount() { return syncCount("1", "error", "SetXmlChildren_tracking_Medical"); }

    /** Queued records of the EC services (SyncAll's ecUrls). */
    public String getECpendCount() {
        // Counted straight from pend_web, refused records included.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM pend_web WHERE url IN (?,?)",
                "SetXmlEligibleCouple_tracking", "SetXmlEligibleCouple_new"));
    }

    /** Queued records of the infant and child services (SyncAll's childUrls). */
    public String getChildpendCount() {
        // Five child-related methods, refused records included.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM pend_web WHERE url IN (?,?,?,?,?)",
                "SetXmlMother_infant_new", "SetXmlChildren_tracking_new", "SetXmlChildren_tracking_Medical",
                "SetXmlChildren_pnc", "SetXmlChild_registration_new"));
    }

    /** Records the server took. */
    public String getSuccessfullSyncCount() {
        // Every row the server accepted.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM sync_record"));
    }

    // ---- the upload loop (SmsService, SyncAll) ----

    /** Queued records to send, oldest first; a refused one waits until it is mended. */
    public Cursor getPdataList() {
        // Rows with a message, the refused ones, are held back; ORDER BY id sends records in the
        // order they were queued.
        return db().rawQuery("SELECT * FROM pend_web WHERE IFNULL(message,'')='' ORDER BY id", null);
    }

    /** Sent, but no RCH ID came back: the beneficiary's registration stays unsent ('0'). */
    public void updateSentAsZero(String mobileId) {
        // The couple and pregnancy rows of that mobile ID both go back to sent '0'.
        ContentValues cv = new ContentValues();
        cv.put("sent", "0");
        db().update("ecs", cv, "mobile_id=?", new String[] { mobileId });
        db().update("preg", cv, "mobile_id=?", new String[] { mobileId });
    }

    /** The latest login not yet reported to the server. */
    public Cursor getLoginLogDataWhichNotSynced() {
        // Newest first, so moveToFirst gives the latest login not reported.
        return db().rawQuery("SELECT * FROM login_log WHERE IFNULL(sync_status,'0')<>'1' ORDER BY id DESC", null);
    }

    // ---- BeneficiarySyncPending: the records behind a counter, with the beneficiary's name ----

    private static final String SYNC_WOMAN_COLUMNS = "SELECT q._id, q.url, q.sent, q.message, q.download_status,"
            + " q.mobile_id, CASE WHEN IFNULL(e.rch_id,'') NOT IN ('','0') THEN e.rch_id ELSE q.rch_id END AS rch_id,"
            + " e.name AS name, e.hname AS hname, e.age AS age, e.mobile AS mobile, g.name AS pw_name,"
            + " g.hname AS pw_hname, g.mcts_id AS pw_rchID, g.mobile AS pw_mobile FROM " + SYNC_QUEUE + " q"
            + " LEFT JOIN ecs e ON e._id=(SELECT _id FROM ecs WHERE mobile_id=q.mobile_id OR id=q.mobile_id"
            + " OR ec_no=q.mobile_id OR (IFNULL(q.rch_id,'') NOT IN ('','0') AND rch_id=q.rch_id) LIMIT 1)"
            + " LEFT JOIN preg g ON g.rowid=(SELECT rowid FROM preg WHERE " + MOTHER_ROW + " AND (mobile_id=q.mobile_id"
            + " OR _id=q.mobile_id OR (IFNULL(q.rch_id,'') NOT IN ('','0') AND mcts_id=q.rch_id)) LIMIT 1) WHERE 1=1";

    /**
     * Each record joins at most one child row through a LIMIT 1 subquery on rowid, matched by
     * mobile ID, or by a real child RCH ID when the record's rch_id is not '' or '0'. The child's
     * own crch_id wins over the record's when it holds a real ID.
     */
    private static final String SYNC_CHILD_COLUMNS = "SELECT q._id, q.url, q.sent, q.message, q.download_status,"
            + " q.mobile_id, q.mobile_id AS child_mcts, c.cname AS cname, c.name AS name, c.mobile AS mobile,"
            + " c.ec_no AS ec_no, c.age AS age,"
            + " CASE WHEN IFNULL(c.crch_id,'') NOT IN ('','0') THEN c.crch_id ELSE q.rch_id END AS crch_id"
            + " FROM " + SYNC_QUEUE + " q LEFT JOIN preg c ON c.rowid=(SELECT rowid FROM preg WHERE mobile_id=q.mobile_id"
            + " OR (IFNULL(q.rch_id,'') NOT IN ('','0') AND crch_id=q.rch_id) LIMIT 1) WHERE 1=1";

    /** Rows of the given methods and state whose name, RCH ID or mobile number holds the search text. */
    private Cursor syncList(String columns, String nameSearch, String search, String isSent, String isError,
            String... urls) {
        List<String> args = new ArrayList<String>();
        String sql = columns + syncUrlFilter(args, urls) + syncStateFilter(isSent, isError);
        // The search text is matched against the concatenated names, IDs and mobile numbers, so
        // one LIKE covers them all; it is trimmed and wrapped in %.
        if (!empty(search)) {
            sql += " AND (" + nameSearch + " LIKE ?)";
            args.add("%" + search.trim() + "%");
        }
        // Newest first; _id breaks ties, with sent rows carrying negative ids in SYNC_QUEUE.
        return query(sql + " ORDER BY q.created_on DESC, q._id DESC", args);
    }

    /**
     * The woman's and couple's names, both RCH IDs and both mobiles joined by spaces, blanks as
     * "".
     */
    private static final String SYNC_WOMAN_SEARCH = "IFNULL(g.name,'')||' '||IFNULL(e.name,'')||' '||IFNULL(e.rch_id,'')"
            + "||' '||IFNULL(q.rch_id,'')||' '||IFNULL(e.mobile,'')||' '||IFNULL(g.mobile,'')";
    /**
     * The child's name, RCH IDs and mobile joined by spaces.
     */
    private static final String SYNC_CHILD_SEARCH = "IFNULL(c.cname,'')||' '||IFNULL(c.crch_id,'')||' '||IFNULL(q.rch_id,'')"
            + "||' '||IFNULL(c.mobile,'')";

    public Cursor getConDataSearchNew(String search, String isSent, String isError, String url) {
        // One method's records, woman's columns.
        return syncList(SYNC_WOMAN_COLUMNS, SYNC_WOMAN_SEARCH, search, isSent, isError, url);
    }

    /** PW registrations, from a registered EC or direct. */
    public Cursor getConDataSearchPW(String search, String isSent, String isError) {
        // Both PW registration methods together.
        return syncList(SYNC_WOMAN_COLUMNS, SYNC_WOMAN_SEARCH, search, isSent, isError,
                "SetXmlMother_registration_new", "SetXmlPWDirectData_Entry");
    }

    /** Every record of the woman's services. */
    public Cursor getConDataSearch(String search) {
        // Every woman's method, queued and sent.
        return syncList(SYNC_WOMAN_COLUMNS, SYNC_WOMAN_SEARCH, search, "2", "", SYNC_WOMAN_URLS);
    }

    public Cursor getFullChildListSearchNew(String search, String isSent, String isError, String url) {
        // One method's records, child's columns.
        return syncList(SYNC_CHILD_COLUMNS, SYNC_CHILD_SEARCH, search, isSent, isError, url);
    }

    public Cursor getFullChildListSearchChildRegistration(String search, String isSent, String isError) {
        // Child registrations only.
        return syncList(SYNC_CHILD_COLUMNS, SYNC_CHILD_SEARCH, search, isSent, isError, "SetXmlChild_registration_new");
    }

    /** Every record of the child's services. */
    public Cursor getFullChildListSearch(String search) {
        // Every child method, queued and sent.
        return syncList(SYNC_CHILD_COLUMNS, SYNC_CHILD_SEARCH, search, "2", "", SYNC_CHILD_URLS);
    }

    // ---- BeneficiarySync: one beneficiary's records, and its re-download ----

    /** A woman's records (by the record's mobile ID, or any record of her RCH ID), sent ones first. */
    public Cursor getSinglePW(String mobileId, String rchId) {
        List<String> args = new ArrayList<String>();
        // The second branch applies only when rchId is a real ID, not '', '0' or the text "null";
        // it then takes records carrying that ID and records whose mobile ID belongs to her couple
        // or pregnancy rows.
        String sql = "SELECT * FROM " + SYNC_QUEUE + " q WHERE (q.mobile_id=? OR (? NOT IN ('','0','null') AND"
                + " (q.rch_id=? OR q.mobile_id IN (SELECT mobile_id FROM ecs WHERE rch_id=? UNION SELECT id FROM ecs"
                + " WHERE rch_id=? UNION SELECT ec_no FROM ecs WHERE rch_id=? UNION SELECT mobile_id FROM preg"
                + " WHERE mcts_id=?))))";
        args.add(mobileId == null ? "" : mobileId);
        // Six copies because the RCH ID fills six placeholders after the mobile ID: the real-ID
        // test, the direct match and four subqueries.
        for (int i = 0; i < 6; i++) {
            args.add(rchId == null ? "" : rchId);
        }
        // sent DESC puts sent records ('1') before queued ones, then oldest first.
        sql += syncUrlFilter(args, SYNC_WOMAN_URLS) + " ORDER BY q.sent DESC, q.created_on, q._id";
        return query(sql, args);
    }

    /** A child's records (by the record's mobile ID, or any record of its RCH ID), sent ones first. */
    public Cursor getSingleChild(String mobileId, String rchId, String ecNo) {
        List<String> args = new ArrayList<String>();
        String sql = "SELECT * FROM " + SYNC_QUEUE + " q WHERE (q.mobile_id=? OR (? NOT IN ('','0','null') AND"
                + " (q.rch_id=? OR q.mobile_id IN (SELECT mobile_id FROM preg WHERE crch_id=?))))";
        args.add(mobileId == null ? "" : mobileId);
        // Three copies: the real-ID test, the direct match and the preg subquery.
        for (int i = 0; i < 3; i++) {
            args.add(rchId == null ? "" : rchId);
        }
        sql += syncUrlFilter(args, SYNC_CHILD_URLS) + " ORDER BY q.sent DESC, q.created_on, q._id";
        return query(sql, args);
    }

    /** After a re-download the beneficiary's sent records show as downloaded from the server. */
    public void updateDownloadStatusPendWeb(String rchId) {
        ContentValues cv = new ContentValues();
        cv.put("download_status", "1");
        String where = "rch_id=? OR mobile_id IN (SELECT mobile_id FROM ecs WHERE rch_id=? UNION SELECT id FROM ecs"
                + " WHERE rch_id=? UNION SELECT mobile_id FROM preg WHERE mcts_id=? OR crch_id=?)";
        // The same five-argument condition is applied to sent and queued records alike.
        String[] args = { rchId, rchId, rchId, rchId, rchId };
        db().update("sync_record", cv, where, args);
        db().update("pend_web", cv, where, args);
    }

    // The local rows a re-download replaces, by the beneficiary's RCH ID.
    public void deleteEcsTracking(String rchId) { db().delete("ecs_tracking", "rch_id=?", new String[] { rchId }); }
    /**
     * These delete by RCH ID, except preg_reg by register serial number and anc_visit by pregnancy
     * id.
     */
    public void deletePregReg1(String registerSrno) { db().delete("preg_reg", "Srno=?", new String[] { registerSrno }); }
    public void deleteANC(String rchId) { db().delete("anc", "rch_id=?", new String[] { rchId }); }
    public void deleteAncVisit1(String id) { db().delete("anc_visit", "pid=?", new String[] { id }); }
    public void deleteDelivery(String rchId) { db().delete("delivery", "rch_id=?", new String[] { rchId }); }
    public void deletePnc(String rchId) { db().delete("pnc", "rch_id=?", new String[] { rchId }); }
    public void deleteInfantDetails(String rchId) { db().delete("infant", "rch_id=?", new String[] { rchId }); }
    public void deletePncInfant(String rchId) { db().delete("pnc_infant", "rch_id=?", new String[] { rchId }); }
    public void deleteImnci(String childRchId) { db().delete("immunization", "crch_id=?", new String[] { childRchId }); }

    public void deleteBirtreg(String motherRchId, String childRchId) {
        // IFNULL lets a birth registration without a mother RCH ID match when "" is passed.
        db().delete("birth_reg", "IFNULL(mcts_id,'')=? AND crch_id=?", new String[] { motherRchId, childRchId });
    }

    // ---- deleting a record that is queued or refused (BeneficiarySync, the pending list) ----

    /** Drops the queued uploads of one method for a mobile ID, and the service's rows of that mobile ID. */
    private void syncDeleteRecord(String mobileId, String url, String table, String where) {
        // Only the queued uploads of this one method go.
        db().delete("pend_web", "mobile_id=? AND url=?", new String[] { mobileId, url });
        // The where passed in names two placeholders, mobile_id and a key column, both bound to
        // the same mobile ID.
        db().delete(table, where, new String[] { mobileId, mobileId });
    }

    public void DeleteECRecord(String mobileId) {
        // The couple is matched by its mobile ID or its EC id.
        syncDeleteRecord(mobileId, "SetXmlEligibleCouple_new", "ecs", "mobile_id=? OR id=?");
    }

    public void DeleteECTrackingRecord(String mobileId, String ecId, String ecNo) {
        // Any of three identifiers may be the mobile_id the queued tracking record holds.
        db().delete("pend_web", "mobile_id IN (?,?,?) AND url=?",
                new String[] { mobileId, ecId, ecNo, "SetXmlEligibleCouple_tracking" });
        db().delete("ecs_tracking", "mobile_id=? OR ec_id=? OR ec_no=?", new String[] { mobileId, ecId, ecNo });
    }

    public void DeletePWRecord(String mobileId) {
        db().delete("pend_web", "mobile_id=? AND url IN (?,?,?)", new String[] { mobileId,
                "SetXmlMother_registration_new", "SetXmlMother_medical_new", "SetXmlPWDirectData_Entry" });
        db().delete("preg_reg", "mobile_id=? OR pid=?", new String[] { mobileId, mobileId });
        // Only mother rows go, so child-only rows of her twins stay.
        db().delete("preg", MOTHER_ROW + " AND (mobile_id=? OR _id=?)", new String[] { mobileId, mobileId });
    }

    public void DeleteANCRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlMother_ANC_new", "anc", "mobile_id=? OR pid=?");
    }

    public void DeleteDeliveryRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlMother_delivery_new", "delivery", "mobile_id=? OR pid=?");
    }

    public void DeleteMotherPNCRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlMother_pnc", "pnc", "mobile_id=? OR pid=?");
    }

    public void DeleteInfantRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlMother_infant_new", "infant", "mobile_id=? OR pid=?");
    }

    public void DeleteInfantPNCRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlChildren_pnc", "pnc_infant", "mobile_id=? OR pid=?");
    }

    public void DeleteChildRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlChild_registration_new", "birth_reg", "mobile_id=? OR pid=?");
        // Child-only rows of that mobile ID go too, so the child leaves the child lists.
        db().delete("preg", "child_only='1' AND mobile_id=?", new String[] { mobileId });
    }

    public void DeleteChildTrackingRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlChildren_tracking_new", "immunization", "mobile_id=? OR pid=?");
    }

    public void DeleteChildTrackingMedicalRecord(String mobileId) {
        syncDeleteRecord(mobileId, "SetXmlChildren_tracking_Medical", "child_medical", "mobile_id=? OR pid=?");
    }

    // ---- the expandable pending / failed lists (SyncExpandable*ListAdapter) ----

    /** Each row's columns joined by ":" in the table's column order. */
    private List<String> syncJoinedRows(String sql, String... args) {
        // Columns join with ":" in the query's order; a NULL column is appended as the text
        // "null".
        List<String> rows = new ArrayList<String>();
        Cursor c = db().rawQuery(sql, args);
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.append(i == 0 ? "" : ":").append(c.getString(i));
            }
            rows.add(row.toString());
        }
        c.close();
        return rows;
    }

    private boolean syncExists(String table, String where, String... args) {
        // True when at least one row matches.
        return intQuery("SELECT COUNT(*) FROM " + table + " WHERE " + where, args) > 0;
    }

    /** The EC's fields in the order the pending list's Edit reads them (75; '' for those ecs does not keep). */
    public List<String> ECDataBasedID(String id) {
        // The '' literals hold the positions of fields ecs does not store, so each later field
        // stays at the position the Edit screen reads; adding or removing a column shifts all that
        // follow.
        return syncJoinedRows("SELECT id,ec_no,mcts_id,district_code,healthblock_code,healthfacility_code,"
                + "healthsubfacility_code,village_code,survey_date,'',name,age,'',hname,hage,'',address,mobile,caste,"
                + "religion,marriage_year,bpl,alive_son,alive_daughter,ychild_year,ychild_month,'','','','','','','',"
                + "'','','','',csex,pregnant,'',when_,family_planning,method,'','','',adhar,hadhar,'',rch_id,mobile_id,"
                + "asha_id,visit_no,rchSrNo,re_reg,bank_code,branch_name,acc_no,ifsc_code,case_no,whose_mobile,"
                + "age_at_marriage,hbank_name,hbank_acc,hbank_branch,children_born_male,childern_born_female,"
                + "infertility,infertile_refer,financial_year,ex_text1,ex_text2,ex_text3,ex_text4,ex_text5 "
                + "FROM ecs WHERE id=? OR mobile_id=? OR ec_no=?", id, id, id);
    }

    public List<String> ECTrackingDBMobileID(String mobileId) {
        // Every column, newest visit first.
        return syncJoinedRows("SELECT * FROM ecs_tracking WHERE mobile_id=? ORDER BY _id DESC", mobileId);
    }

    public List<String> GetECTrackingID(String id) {
        // Only the _id of each visit, newest first.
        return syncJoinedRows("SELECT _id FROM ecs_tracking WHERE mobile_id=? OR ec_id=? OR ec_no=? ORDER BY _id DESC",
                id, id, id);
    }

    public List<String> ECTrackingDataBasedID(String rowId) {
        // One visit row by its _id.
        return syncJoinedRows("SELECT * FROM ecs_tracking WHERE _id=?", rowId);
    }

    public List<String> PWDataBasedID(String id) {
        // Mother rows only, by key or mobile ID.
        return syncJoinedRows("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND (_id=? OR mobile_id=?)", id, id);
    }

    public List<String> PregRegDataBasedID(String id) {
        // By pregnancy id or mobile ID.
        return syncJoinedRows("SELECT * FROM preg_reg WHERE pid=? OR mobile_id=?", id, id);
    }

    public List<String> GetANCVisitID(String id) {
        // Only the _id of each visit, newest first.
        return syncJoinedRows("SELECT _id FROM anc WHERE pid=? OR mobile_id=? ORDER BY _id DESC", id, id);
    }

    public List<String> ANCDataBasedID(String rowId) {
        // One ANC row by its _id.
        return syncJoinedRows("SELECT * FROM anc WHERE _id=?", rowId);
    }

    public List<String> ANCVisitDataBasedID(String id) {
        // By pregnancy id.
        return syncJoinedRows("SELECT * FROM anc_visit WHERE pid=?", id);
    }

    public List<String> DeliveryBasedID(String id) {
        // By pregnancy id or mobile ID.
        return syncJoinedRows("SELECT * FROM delivery WHERE pid=? OR mobile_id=?", id, id);
    }

    public List<String> PNCBasedID(String id) {
        // Newest first.
        return syncJoinedRows("SELECT * FROM pnc WHERE pid=? OR mobile_id=? ORDER BY _id DESC", id, id);
    }

    /** Whether an EC has tracking visits (then it cannot be deleted). */
    public boolean checkDataExists(String id) {
        return syncExists("ecs_tracking", "ec_id=? OR ec_no=? OR mobile_id=?", id, id, id);
    }

    public boolean checkDataExistsPregnantWoman(String id) {
        // True when the couple has any pregnancy row.
        return syncExists("preg", MOTHER_ROW + " AND (ec_id=? OR ec_no=? OR _id=?)", id, id, id);
    }

    public boolean checkDataExistsANC(String id) {
        // pid is tried as the pregnancy id itself, then as any pregnancy of the couple whose id or
        // number is given.
        return syncExists("anc", "pid=? OR pid IN (SELECT _id FROM preg WHERE ec_id=? OR ec_no=?)", id, id, id);
    }

    public boolean checkDataExistsDelivery(String id) {
        return syncExists("delivery", "pid=? OR pid IN (SELECT _id FROM preg WHERE ec_id=? OR ec_no=?)", id, id, id);
    }

    public boolean checkDataExistsMotherPNC(String id) {
        return syncExists("pnc", "pid=? OR pid IN (SELECT _id FROM preg WHERE ec_id=? OR ec_no=?)", id, id, id);
    }

    public boolean checkDataExistsInfantDetails(String id) {
        return syncExists("infant", "pid=? OR pid IN (SELECT _id FROM preg WHERE ec_id=? OR ec_no=?)", id, id, id);
    }

    public boolean checkDataExistsInfantPNC(String id) {
        return syncExists("pnc_infant", "pid=? OR pid IN (SELECT _id FROM preg WHERE ec_id=? OR ec_no=?)", id, id, id);
    }

    public boolean checkDataExistsChildTracking(String id) {
        // By child row id or mobile ID.
        return syncExists("immunization", "pid=? OR mobile_id=?", id, id);
    }

    /** The refused mother-medical uploads of a mobile ID. */
    public Cursor getPWMedicalFailedRecords(String mobileId) {
        // Refused means the row carries the server's message.
        return db().rawQuery("SELECT * FROM pend_web WHERE url=? AND mobile_id=? AND IFNULL(message,'')<>''",
                new String[] { "SetXmlMother_medical_new", mobileId });
    }

    /** A refused record that was sent again and taken: it leaves the queue as sent. */
    public void updatefailed(String pendId) {
        Cursor c = db().rawQuery("SELECT * FROM pend_web WHERE id=?", new String[] { pendId });
        if (c.moveToFirst()) {
            String rchId = c.getString(c.getColumnIndex("rch_id"));
            // The stored xml is rebuilt as msg + RCH ID + msg1, a null RCH ID as "", the form the
            // upload sends.
            InsertSyncRecord(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("msg"))
                    + (rchId == null ? "" : rchId) + c.getString(c.getColumnIndex("msg1")), rchId,
                    c.getString(c.getColumnIndex("mobile_id")), c.getString(c.getColumnIndex("url")), "");
            // Deleted only after the sync_record insert, so the record is in one table or the
            // other throughout.
            deleteWeb(c.getInt(c.getColumnIndex("id")));
        }
        c.close();
    }

    // ---- Update (whole-service re-download) ----

    /** Readings of ANC visit 2, 3 or 4 on that visit's anc row. */
    private void syncAncVisit(String visitNo, String ashaId, String id, String weight, String bp, String hb,
            String urine, String ifa) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("weight", weight);
        // "120/80" splits into sys 120 and dia 80; with no slash dia is "", and a null bp gives
        // two empty values.
        String[] sysDia = (bp == null ? "" : bp).split("/", -1);
        cv.put("sys", sysDia[0]);
        cv.put("dia", sysDia.length > 1 ? sysDia[1] : "");
        cv.put("hb", hb);
        cv.put("urine_test", urine);
        cv.put("ifa_tabs", ifa);
        // Only the anc row of that pregnancy and visit is updated; no row is created when it is
        // missing.
        db().update("anc", cv, "pid=? AND visit_no=?", new String[] { id == null ? "" : id, visitNo });
    }

    public void updateAncVisit2(String ashaId, String id, String weight, String bp, String hb, String urine, String ifa) {
        syncAncVisit("2", ashaId, id, weight, bp, hb, urine, ifa);
    }

    public void updateAncVisit3(String ashaId, String id, String weight, String bp, String hb, String urine, String ifa) {
        syncAncVisit("3", ashaId, id, weight, bp, hb, urine, ifa);
    }

    public void updateAncVisit4(String ashaId, String id, String weight, String bp, String hb, String urine, String ifa) {
        syncAncVisit("4", ashaId, id, weight, bp, hb, urine, ifa);
    }

    /** Mode 11: a child medical visit (child_medical), once per child and visit date. */
    public void ServerChildMedical(String sno, String stateCode, String districtCode, String ruralUrban,
            String blockCode, String talukaCode, String facilityType, String facilityCode, String subFacilityCode,
            String villageCode, String childRegistrationNo, String financialYr, String financialYear, String immuCode,
            String breastfeeding, String complementaryFeeding, String monthComplementaryFeeding, String visitDate,
            String childWeight, String diarrhoea, String orsGiven, String pneumonia, String antibioticsGiven,
            String remarks, String anmId, String ashaId, String mobileId) {
        ContentValues cv = new ContentValues();
        // The child's row supplies pid and infant number when the child is here; otherwise they
        // stay unset.
        Cursor child = getChildId(childRegistrationNo);
        if (child.moveToFirst()) {
            cv.put("pid", child.getString(child.getColumnIndex("_id")));
            cv.put("infant_no", child.getString(child.getColumnIndex("infant_no")));
        }
        child.close();
        cv.put("crch_id", childRegistrationNo);
        cv.put("village_code", villageCode);
        cv.put("visit_date", visitDate);
        cv.put("child_weight", childWeight);
        cv.put("breastfeeding", breastfeeding);
        cv.put("complentary_feeding", complementaryFeeding);
        cv.put("month_complentary_feeding", monthComplementaryFeeding);
        cv.put("duarrhoea", diarrhoea);
        cv.put("ors_given", orsGiven);
        cv.put("pneumonia", pneumonia);
        cv.put("antibiotic_given", antibioticsGiven);
        cv.put("immu_code", immuCode);
        cv.put("remarks", remarks);
        cv.put("anm_id", anmId);
        cv.put("asha_id", ashaId);
        // One row per child and visit date, NULLs compared as "".
        upsert("child_medical", cv, "crch_id=? AND IFNULL(visit_date,'')=?", childRegistrationNo == null ? ""
                : childRegistrationNo, visitDate == null ? "" : visitDate);
    }

    // ---- Eligible couples and pregnant women ----
    // eligible couples and pregnant women: registration, tracking, ANC, delivery, PNC,
    // the outcome lists and the advanced search.

    /** Couples on the EC list: not pregnant and not closed by a death. */
    private static final String EC_OPEN = "IFNULL(pregnant,'')<>'Y' AND IFNULL(metarnal_death,'0')<>'1'";
    /** Couples found pregnant (tracking or registration), the PW registration list. */
    private static final String EC_PREGNANT = "pregnant='Y' AND IFNULL(metarnal_death,'0')<>'1'";
    /** A pregnancy going on: not delivered, aborted or ended by the mother's death. */
    private static final String PW_CURRENT = MOTHER_ROW + " AND IFNULL(dstate,'0')<>'1'"
            + " AND IFNULL(abortion,'0')<>'1' AND IFNULL(metarnal_death,'0')<>'1'";
    /** Mothers in the 42 days after delivery with PNC visits left. */
    private static final String PNC_DUE = MOTHER_ROW + " AND dstate='1' AND IFNULL(metarnal_death,'0')<>'1'"
            + " AND IFNULL(dob,'')<>'' AND date(dob)>=date('now','localtime','-42 days')"
            + " AND CAST(IFNULL(pnc_checkup,'0') AS INTEGER)<7";
    /** The list adapters of the EC screens bind "child" (living children) and "resources" (FP method). */
    private static final String EC_COLUMNS = "SELECT *, CAST(IFNULL(alive_son,'0') AS INTEGER)"
            + "+CAST(IFNULL(alive_daughter,'0') AS INTEGER) AS child, IFNULL(family_planning,'') AS resources FROM ecs WHERE ";
    /**
     * %s takes the table's RCH ID column (rch_id for ecs, mcts_id or crch_id for preg), and the
     * four ? all bind the same pattern.
     */
    private static final String NAME_LIKE = " AND (name LIKE ? OR hname LIKE ? OR mobile LIKE ? OR IFNULL(%s,'') LIKE ?)";

    /** The rows of a list in a village ("" = all villages). */
    private Cursor listRows(String select, String condition, String villageCode, String order) {
        // select ends with WHERE and condition follows it directly, so each caller's select must
        // end that way.
        if (empty(villageCode)) {
            return db().rawQuery(select + condition + " ORDER BY " + order, null);
        }
        return db().rawQuery(select + condition + " AND village_code=? ORDER BY " + order, new String[] { villageCode });
    }

    /** The rows of a list whose name, husband's name, mobile or RCH ID holds the text. */
    private Cursor searchRows(String select, String condition, String rchColumn, String text, String order) {
        // The text is wrapped in % so it matches anywhere; a % or _ inside the text acts as a LIKE
        // wildcard.
        String like = "%" + text + "%";
        return db().rawQuery(select + condition + String.format(NAME_LIKE, rchColumn) + " ORDER BY " + order,
                new String[] { like, like, like, like });
    }

    private int searchCount(String table, String condition, String rchColumn, String text) {
        // Same pattern as searchRows, counted instead of listed.
        String like = "%" + text + "%";
        return intQuery("SELECT COUNT(*) FROM " + table + " WHERE " + condition + String.format(NAME_LIKE, rchColumn),
                like, like, like, like);
    }

    // ---- eligible couples ----

    public Cursor getAllEcsList1(String villageCode) { return listRows(EC_COLUMNS, EC_OPEN, villageCode, "_id DESC"); }
    /**
     * The open couples whose name, husband, mobile or RCH ID holds the text.
     */
    public Cursor getAllEcsListCustom(String text) { return searchRows(EC_COLUMNS, EC_OPEN, "rch_id", text, "name"); }
    public int getEccCountCustom(String text) { return searchCount("ecs", EC_OPEN, "rch_id", text); }

    /** ECs due for re-registration ('S': the pregnancy ended). */
    public Cursor getAllEcReList() { return listRows(EC_COLUMNS, "pregnant='S'", "", "_id DESC"); }
    /**
     * Couples due for re-registration, by name.
     */
    public Cursor getAllEcReListAlpha() { return listRows(EC_COLUMNS, "pregnant='S'", "", "name"); }
    public Cursor getAllEcReListCustom(String text) { return searchRows(EC_COLUMNS, "pregnant='S'", "rch_id", text, "name"); }

    /** The number of ECs here; DirectPWReg numbers a new couple from it. */
    public String getTotalECCount() {
        // Counts every couple row.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM ecs"));
    }

    /** A new EC id, one above the highest in use. */
    public long getECNo() {
        // CAST makes ids compare as numbers so "10" beats "9"; an empty table gives 0 + 1 = 1.
        Cursor c = db().rawQuery("SELECT IFNULL(MAX(CAST(id AS INTEGER)),0)+1 FROM ecs", null);
        long next = c.moveToFirst() ? c.getLong(0) : 1;
        c.close();
        return next;
    }

    /** The EC's RCH ID (column rch_id) by its id. */
    public Cursor getRchId(String id) {
        return db().rawQuery("SELECT rch_id FROM ecs WHERE id=?", new String[] { id });
    }

    /** An EC registered in a form (by its id, again when opened from the pending list); sent '0' until uploaded. */
    public void insertEcsReg(ContentValues ec) {
        // sent '0' is put before the update, so editing a stored couple marks it unsent again.
        ec.put("sent", "0");
        // Matched by id; the visit count and creation time are set only for a new couple, so edits
        // keep them.
        if (db().update("ecs", ec, "id=?", new String[] { ec.getAsString("id") }) == 0) {
            ec.put("visit_no", "0");
            ec.put("created_on", syncTimestamp());
            db().insert("ecs", null, ec);
        }
    }

    /** An EC registered with its pregnancy in one go (DirectPWReg). */
    public void insertEcs(String ecNo, String districtCode, String blockCode, String facilityCode, String subCenter,
            String villageCode, String regDate, String name, String age, String hname, String hage, String address,
            String mobile, String religion, String caste, String p16, String bpl, String bornMale, String bornFemale,
            String aliveSon, String aliveDaughter, String p22, String p23, String p24, String p25, String p26,
            String p27, String p28, String p29, String p30, String pregnant, String p32, String p33, String p34,
            String p35, String p36, String p37, String p38, String p39, String p40, String p41,
            String ashaId, String id, String p44, String p45, String p46, String p47, String p48,
            String whoseMobile, String financialYear, String p51, String p52, String p53, String p54, String p55,
            String p56, String p57, String p58, String p59) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        // mobile_id and ec_no both take the EC number, the local key the uploads and sync lists
        // look for.
        cv.put("mobile_id", ecNo);
        cv.put("ec_no", ecNo);
        cv.put("district_code", districtCode);
        cv.put("healthblock_code", blockCode);
        cv.put("healthfacility_code", facilityCode);
        cv.put("village_code", villageCode);
        cv.put("survey_date", regDate);
        cv.put("ex_text2", regDate);
        cv.put("name", name);
        cv.put("age", age);
        cv.put("hname", hname);
        cv.put("hage", hage);
        cv.put("address", address);
        cv.put("mobile", mobile);
        cv.put("religion", religion);
        cv.put("caste", caste);
        cv.put("bpl", bpl);
        cv.put("children_born_male", bornMale);
        cv.put("childern_born_female", bornFemale);
        cv.put("alive_son", aliveSon);
        cv.put("alive_daughter", aliveDaughter);
        cv.put("pregnant", pregnant);
        cv.put("asha_id", ashaId);
        cv.put("whose_mobile", whoseMobile);
        cv.put("financial_year", financialYear);
        cv.put("case_no", "1");
        // The couple starts at case 1 and is saved through insertEcsReg, so a second call with the
        // same id updates it.
        insertEcsReg(cv);
    }

    /** An EC tracking visit: the couple's method, pregnancy state and visit count. */
    public void updateEcs(String ecNo, String method, String pregnant, String visitDate, String startDate,
            int visitNo, String id, String sent) {
        ContentValues cv = new ContentValues();
        cv.put("family_planning", method);
        cv.put("method", method);
        cv.put("pregnant", pregnant);
        cv.put("when_", visitDate);
        cv.put("visit_no", String.valueOf(visitNo));
        cv.put("sent", sent);
        // The couple may be named by row _id or by EC id; a null id is matched as "".
        db().update("ecs", cv, "_id=? OR id=?", new String[] { ecNo, id == null ? "" : id });
    }

    // ---- pregnancy registration ----

    /** ECs found pregnant: those whose pregnancy is to be registered or was. */
    public Cursor getAllPregList() { return listRows(EC_COLUMNS, EC_PREGNANT, "", "_id DESC"); }
    /**
     * Pregnant couples of a village, newest first.
     */
    public Cursor getAllPregList1(String villageCode) { return listRows(EC_COLUMNS, EC_PREGNANT, villageCode, "_id DESC"); }
    public Cursor getAllPregListAlpha() { return listRows(EC_COLUMNS, EC_PREGNANT, "", "name"); }
    public Cursor getAllPregListCustom(String text) { return searchRows(EC_COLUMNS, EC_PREGNANT, "rch_id", text, "name"); }
    /**
     * Counted with the same search as getAllPregListCustom.
     */
    public int getPregCountCustom(String text) { return searchCount("ecs", EC_PREGNANT, "rch_id", text); }

    /** The pregnancy row (preg) of a registration, keyed by the EC id and case number. */
    public void insertPreg(String ashaId, String id, String name, String age, String ecId, String hname, String hage,
            String mobile, String pregComp, String lmp, String ancCheckup, String height, String weight, String edd,
            String createdOn, String gps, String anmId, String stateCode, String districtCode, String blockCode,
            String facilityCode, String subFacilityCode, String villageCode, String talukaCode, String rchSrNo,
            String jsy, String rchId, String caseNo, String facilityType, String financialYear, String regDate) {
        ContentValues cv = new ContentValues();
        // Rural/urban is stored as "R" for a pregnancy registered on the phone.
        putLocation(cv, stateCode, districtCode, "R", blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        cv.put("asha_id", ashaId);
        cv.put("name", name);
        cv.put("age", age);
        cv.put("ec_id", ecId);
        // ec_no is read from the couple's row; an unknown ecId gives "".
        cv.put("ec_no", stringQuery("SELECT ec_no FROM ecs WHERE id=?", ecId == null ? "" : ecId));
        cv.put("hname", hname);
        cv.put("hage", hage);
        cv.put("mobile", mobile);
        cv.put("preg_comp", pregComp);
        cv.put("lmp", lmp);
        cv.put("anc_checkup", ancCheckup);
        cv.put("height", height);
        cv.put("weight", weight);
        cv.put("edd", edd);
        cv.put("created_on", createdOn);
        cv.put("gps", gps);
        cv.put("anm_id", anmId);
        cv.put("rchSrNo", rchSrNo);
        cv.put("jsy", jsy);
        // A blank or "0" RCH ID is left out, so an update does not wipe an ID the server gave
        // later.
        if (!empty(rchId) && !rchId.equals("0")) {
            cv.put("mcts_id", rchId);
        }
        cv.put("case_no", caseNo);
        cv.put("financial_year", financialYear);
        cv.put("reg_date", regDate);
        cv.put("mobile_id", id);
        cv.put("sent", "0");
        // Keyed by _id = id, and mobile_id is the same id, which InsertRCH1 later uses to stamp
        // the RCH ID.
        if (db().update("preg", cv, "_id=?", new String[] { id }) == 0) {
            cv.put("_id", id);
            // A new pregnancy starts as a mother row not delivered, with no PNC done.
            cv.put("child_only", "0");
            cv.put("dstate", "0");
            cv.put("mstate", "0");
            cv.put("pnc_checkup", "0");
            db().insert("preg", null, cv);
        }
    }

    /** The registration and medical history of a pregnancy (preg_reg). */
    public void insertPregReg(String ashaId, String id, String rchId, String regDate, String srNo, String name,
            String age, String dob, String address, String hname, String hage, String religion, String caste,
            String whoseMobile, String mobile, String aadhar, String bankName, String branchName, String accountNo,
            String ifsc, String lmp, String reg12Weeks, String weekReg, String edd, String pastIllness,
            String otherPast, String bloodGroup, String totalPreg, String lastPregComp, String outcomeLastToLast,
            String otherLastComp, String lastToLastComp, String otherL2lComp, String outcomeLastPreg,
            String expectedFacility, String vdrlDate, String vdrlResult, String hivDate, String hivResult,
            String height, String weight, String anmId, String villageCode, String bpl) {
        // columns[i] pairs with values[i], so the two arrays must keep the same length and order.
        String[] columns = { "asha_id", "pid", "rch_id", "reg_date", "Srno", "name", "age", "dob", "address", "hname",
                "hage", "religion", "caste", "whose_mobile", "mobile", "aadhar_no", "bank_name", "branch_name",
                "account_no", "ifsc_code", "lmp_date", "reg_12weeks", "week_reg", "edd_date", "past_illness",
                "other_past", "blood_group", "total_preg", "last_preg_comp", "outcome_last_to_last",
                "other_last_comp", "last_to_last_preg_comp", "other_l2l_comp", "outcome_lastpreg",
                "expected_facility", "vdrl_test_date", "vdrl_test_result", "hiv_test_date", "hiv_test_result",
                "height", "weight", "anm_id", "village_code", "bpl" };
        String[] values = { ashaId, id, rchId, regDate, srNo, name, age, dob, address, hname, hage, religion, caste,
                whoseMobile, mobile, aadhar, bankName, branchName, accountNo, ifsc, lmp, reg12Weeks, weekReg, edd,
                pastIllness, otherPast, bloodGroup, totalPreg, lastPregComp, outcomeLastToLast, otherLastComp,
                lastToLastComp, otherL2lComp, outcomeLastPreg, expectedFacility, vdrlDate, vdrlResult, hivDate,
                hivResult, height, weight, anmId, villageCode, bpl };
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], values[i]);
        }
        cv.put("mobile_id", id);
        cv.put("sent", "0");
        cv.put("created_on", syncTimestamp());
        // One registration row per pregnancy id, a null id matched as "".
        upsert("preg_reg", cv, "pid=?", id == null ? "" : id);
    }

    /** The registration's planned place, HIV and blood-group tests and JSY (preg_reg), as Preg_reg uploads them. */
    public void updatePregRegTests(String id, String placeName, String hivTest, String bloodGroupTest, String jsy) {
        ContentValues cv = new ContentValues();
        cv.put("place_name", placeName);
        cv.put("hiv_test", hivTest);
        cv.put("blood_group_test", bloodGroupTest);
        cv.put("jsy", jsy);
        // Matched by pregnancy id; no row is created if none exists.
        db().update("preg_reg", cv, "pid=?", new String[] { id });
    }

    /** The EC whose pregnancy was registered is pregnant, with this pregnancy (ex_text3). */
    public void ecUpdateEcs(String ecId, String pregnancyId) {
        ContentValues cv = new ContentValues();
        cv.put("pregnant", "Y");
        cv.put("ex_text3", pregnancyId);
        // ex_text3 keeps the pregnancy's id on the couple's row.
        db().update("ecs", cv, "id=?", new String[] { ecId == null ? "" : ecId });
    }

    /** The same, for the EC named by its EC number (_id of the EC list). */
    public void ecUpdatepend(String ecNo, String pregnancyId) {
        ContentValues cv = new ContentValues();
        cv.put("pregnant", "Y");
        cv.put("ex_text3", pregnancyId);
        // Same change, matched on the couple's row _id.
        db().update("ecs", cv, "_id=?", new String[] { ecNo == null ? "" : ecNo });
    }

    /** The EC's pregnancy is registered: it is no longer due for re-registration. */
    public void pregRegStatus(String ecId) {
        ContentValues cv = new ContentValues();
        cv.put("pregnant", "Y");
        // re_reg '0' marks the couple no longer due for re-registration.
        cv.put("re_reg", "0");
        db().update("ecs", cv, "id=?", new String[] { ecId == null ? "" : ecId });
    }

    // ---- ANC ----

    /** Pregnancies going on, the nearest EDD first. */
    public Cursor getAllAncList() { return listRows("SELECT * FROM preg WHERE ", PW_CURRENT, "", "edd"); }
    /**
     * Pregnancies going on in one village, nearest EDD first.
     */
    public Cursor getAllAncListVillageWise(String villageCode) { return listRows("SELECT * FROM preg WHERE ", PW_CURRENT, villageCode, "edd"); }
    public Cursor getAllAncListAlpah() { return listRows("SELECT * FROM preg WHERE ", PW_CURRENT, "", "name"); }
    public Cursor getAllAncListcustom(String text) { return searchRows("SELECT * FROM preg WHERE ", PW_CURRENT, "mcts_id", text, "edd"); }
    /**
     * Counted with the same search as getAllAncListcustom.
     */
    public int getAncCountCustom(String text) { return searchCount("preg", PW_CURRENT, "mcts_id", text); }

    /** The pregnancy row of a form ("_id"). */
    public Cursor getPncVisit(String ashaId, String id) {
        // Looked up by id alone.
        return db().rawQuery("SELECT * FROM preg WHERE _id=?", new String[] { id });
    }

    /**
     * An ANC visit (Anc_visit): the visit's row in anc and its measures in anc_visit, and on the
     * pregnancy the count of check-ups, the visit's date (anc1..4_date) and its latest measures.
     */
    public void insertAncVisit(ContentValues anc, int visitNo) {
        String id = anc.getAsString("pid");
        // The visit number, sent flag and time are written into the caller's ContentValues, so the
        // object passed in is changed.
        anc.put("visit_no", String.valueOf(visitNo));
        anc.put("sent", "0");
        anc.put("created_on", syncTimestamp());
        // Keyed on pregnancy and visit number, so saving visit 2 again edits that visit.
        upsert("anc", anc, "pid=? AND visit_no=?", id, String.valueOf(visitNo));
        ContentValues visit = new ContentValues();
        visit.put("pid", id);
        visit.put("asha_id", anc.getAsString("asha_id"));
        visit.put("weight", anc.getAsString("weight"));
        // Joined as "sys/dia", the form syncAncVisit splits again.
        visit.put("bp", anc.getAsString("sys") + "/" + anc.getAsString("dia"));
        visit.put("hb", anc.getAsString("hb"));
        visit.put("urine", anc.getAsString("urine_albumin"));
        visit.put("ifa", anc.getAsString("ifa_tabs"));
        visit.put("created_on", anc.getAsString("anc_date"));
        // anc_visit gets a new row on every call, unlike the keyed anc row.
        db().insert("anc_visit", null, visit);
        ContentValues preg = new ContentValues();
        preg.put("anc_checkup", String.valueOf(visitNo));
        // Only visits 1 to 4 have a date column; a fifth visit still raises the count.
        if (visitNo >= 1 && visitNo <= 4) {
            preg.put("anc" + visitNo + "_date", anc.getAsString("anc_date"));
        }
        putIf(preg, "sys", anc.getAsString("sys"));
        putIf(preg, "dia", anc.getAsString("dia"));
        putIf(preg, "hb", anc.getAsString("hb"));
        putIf(preg, "weight", anc.getAsString("weight"));
        putIf(preg, "tt1_date", anc.getAsString("tt1_date"));
        putIf(preg, "tt2_date", anc.getAsString("tt2_date"));
        putIf(preg, "ttb_date", anc.getAsString("ttb_date"));
        putIf(preg, "high_risk", anc.getAsString("high_risk_symptoms"));
        // The form stores "Y"; on the pregnancy row the flags become "1", the form the counts
        // test.
        if ("Y".equals(anc.getAsString("abortion"))) {
            preg.put("abortion", "1");
            preg.put("abortion_date", anc.getAsString("abortion_date"));
        }
        if ("Y".equals(anc.getAsString("maternal_death"))) {
            preg.put("metarnal_death", "1");
            preg.put("date_of_death", anc.getAsString("death_date"));
        }
        db().update("preg", preg, "_id=?", new String[] { id });
    }

    // ---- delivery ----

    /** Pregnancies awaiting delivery, the nearest EDD first; rch_id is that of a delivery already recorded. */
    private static final String DELIVERY_ROWS = "SELECT *, (SELECT d.rch_id FROM delivery d WHERE d.pid=preg._id)"
            + " AS rch_id FROM preg WHERE ";
    /**
     * rch_id is the recorded delivery's RCH ID, or NULL when no delivery row exists for the
     * pregnancy.
     */
    public Cursor getAllDeliveryList() { return listRows(DELIVERY_ROWS, PW_CURRENT, "", "edd"); }
    public Cursor getAllDeliveryListVillageWise(String villageCode) { return listRows(DELIVERY_ROWS, PW_CURRENT, villageCode, "edd"); }
    public Cursor getAllDeliveryListAlpha() { return listRows(DELIVERY_ROWS, PW_CURRENT, "", "name"); }
    public Cursor getAllDeliveryListCustom(String text) { return searchRows(DELIVERY_ROWS, PW_CURRENT, "mcts_id", text, "edd"); }

    public Cursor getDeliveryDataFromRCHID(String rchId) {
        // A null RCH ID is matched as "".
        return db().rawQuery("SELECT * FROM delivery WHERE rch_id=?", new String[] { rchId == null ? "" : rchId });
    }

    /**
     * The delivery on the pregnancy row: delivered, date, place, type and live births; the first
     * live-born child (infant_no 1) is on this row when hasChild is 1.
     */
    public void updatePnc1(String ashaId, String id, String dob, String mstate, String dplace, String dtype,
            String createdOn, String liveBirth, int hasChild) {
        ContentValues cv = new ContentValues();
        cv.put("dstate", "1");
        cv.put("dob", dob);
        cv.put("mstate", mstate);
        cv.put("dplace", dplace);
        cv.put("dtype", dtype);
        cv.put("utime", createdOn);
        // Live births may arrive as "1.0"; parsing as a double and rounding stores "1". A blank
        // value throws NumberFormatException.
        cv.put("live_birth", String.valueOf(Math.round(Double.parseDouble(liveBirth))));
        // The PNC count starts again at 0 for the delivered pregnancy.
        cv.put("pnc_checkup", "0");
        if (hasChild == 1) {
            cv.put("infant_no", "1");
        }
        // mstate "1" is read as the mother's death, as in updatePncVisit.
        if ("1".equals(mstate)) {
            cv.put("metarnal_death", "1");
        }
        db().update("preg", cv, "_id=?", new String[] { id });
    }

    /** A further live-born child of a delivery (twins ...): a row of its own, _id = mother's id + infant number. */
    public void insertTwins(String ashaId, String id, String name, String hname, String mobile, String dob,
            String mstate, String dplace, String dtype, String createdOn, String liveBirth, int infantNo,
            String rchId, String religion, String caste, String ecNo, String stateCode, String districtCode,
            String blockCode, String talukaCode, String facilityCode, String subFacilityCode, String facilityType,
            String anmId, String villageCode) {
        ContentValues cv = new ContentValues();
        putLocation(cv, stateCode, districtCode, "R", blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        cv.put("asha_id", ashaId);
        cv.put("name", name);
        cv.put("hname", hname);
        cv.put("mobile", mobile);
        cv.put("dob", dob);
        cv.put("mstate", mstate);
        cv.put("dplace", dplace);
        cv.put("dtype", dtype);
        cv.put("dstate", "1");
        cv.put("utime", createdOn);
        cv.put("live_birth", String.valueOf(Math.round(Double.parseDouble(liveBirth))));
        cv.put("infant_no", String.valueOf(infantNo));
        cv.put("mcts_id", rchId);
        cv.put("religion", religion);
        cv.put("caste", caste);
        cv.put("ec_no", ecNo);
        cv.put("anm_id", anmId);
        cv.put("child_only", "1");
        // Key and mobile ID are the mother's id plus the infant number: id "4512" and infant 2
        // give "45122".
        cv.put("mobile_id", id + infantNo);
        cv.put("sent", "0");
        // An existing twin row is updated, so saving the delivery again adds no second child.
        if (db().update("preg", cv, "_id=?", new String[] { id + infantNo }) == 0) {
            cv.put("_id", id + infantNo);
            db().insert("preg", null, cv);
        }
    }

    /** A delivery edited from the sync list: its date and counts. */
    public void updateDDelivery(String rchId, String id, String dob, String totalBirth, String liveBirth,
            String stillBirth) {
        ContentValues cv = new ContentValues();
        cv.put("dob", dob);
        cv.put("delivery_outcomes", totalBirth);
        cv.put("live_birth", liveBirth);
        cv.put("still_birth", stillBirth);
        // Matched by pregnancy id or RCH ID.
        db().update("delivery", cv, "pid=? OR rch_id=?", new String[] { id, rchId == null ? "" : rchId });
        ContentValues preg = new ContentValues();
        preg.put("dob", dob);
        preg.put("live_birth", liveBirth);
        preg.put("still_birth", stillBirth);
        db().update("preg", preg, "_id=?", new String[] { id });
    }

    /** The pregnancy of the EC (by its id) ended on this date: the couple is due for re-registration. */
    public void updateedd(String ecId, String dob) {
        ContentValues cv = new ContentValues();
        cv.put("pregnant", "S");
        // ex_text5 holds the date the pregnancy ended.
        cv.put("ex_text5", dob);
        db().update("ecs", cv, "id=?", new String[] { ecId });
    }

    /** The EC (by its id) is closed by the mother's death. */
    public void updateMotherStatus(String ecId) {
        ContentValues cv = new ContentValues();
        cv.put("metarnal_death", "1");
        // Matched by EC id.
        db().update("ecs", cv, "id=?", new String[] { ecId });
    }

    public void Updatefinancial_year(String id, String financialYear) {
        ContentValues cv = new ContentValues();
        cv.put("financial_year", financialYear);
        // _id LIKE id + "_" matches ids exactly one character longer, the twin rows: "45122" for
        // id "4512".
        db().update("preg", cv, "_id=? OR (child_only='1' AND _id LIKE ?)", new String[] { id, id + "_" });
    }

    // ---- PNC ----

    public Cursor getAllPncVisitList() { return listRows("SELECT * FROM preg WHERE ", PNC_DUE, "", "dob"); }
    /**
     * PNC-due mothers of one village, earliest delivery first.
     */
    public Cursor getAllPncVisitListVillageWise(String villageCode) { return listRows("SELECT * FROM preg WHERE ", PNC_DUE, villageCode, "dob"); }
    public Cursor getAllPncVisitListAlpha() { return listRows("SELECT * FROM preg WHERE ", PNC_DUE, "", "name"); }
    public Cursor getAllPncVisitListCustom(String text) { return searchRows("SELECT * FROM preg WHERE ", PNC_DUE, "mcts_id", text, "dob"); }

    /** The mother PNC visits of a pregnancy, in visit order. */
    public Cursor getAllPNCDetails(String id) {
        // pnc_visit is cast so visits sort numerically.
        return db().rawQuery("SELECT * FROM pnc WHERE pid=? ORDER BY CAST(pnc_visit AS INTEGER)", new String[] { id });
    }

    public Cursor getCurrentPncVisit(String id) {
        // The pregnancy's PNC count only.
        return db().rawQuery("SELECT pnc_checkup FROM preg WHERE _id=?", new String[] { id });
    }

    /** A mother PNC visit on the pregnancy row: visits done, the visit's date and the mother's state. */
    public void updatePncVisit(String ashaId, String id, String dob, String mstate, int pncVisit, String pncDate) {
        ContentValues cv = new ContentValues();
        // The count is set to this visit's number as given.
        cv.put("pnc_checkup", String.valueOf(pncVisit));
        // Visits 1 to 7 map to pnc1_date through pnc7_date.
        if (pncVisit >= 1 && pncVisit <= 7) {
            cv.put("pnc" + pncVisit + "_date", pncDate);
        }
        cv.put("mstate", mstate);
        if ("1".equals(mstate)) {
            cv.put("metarnal_death", "1");
        }
        db().update("preg", cv, "_id=?", new String[] { id });
    }

    /** A PNC visit edited from the sync list: its date (pnc row id). */
    public void updateDPncVisit(String id, String pncDate) {
        ContentValues cv = new ContentValues();
        cv.put("pnc_date", pncDate);
        // Matched by the pnc row's own _id.
        db().update("pnc", cv, "_id=?", new String[] { id });
    }

    /** ... and on the pregnancy row, the date of that visit. */
    public void updateDPRPncVisit(String id, String pncDate) {
        // Looks up the pnc row's pregnancy and visit number, then writes the date into that
        // visit's column; a visit outside 1..7 changes nothing.
        Cursor c = db().rawQuery("SELECT pid, pnc_visit FROM pnc WHERE _id=?", new String[] { id });
        if (c.moveToFirst() && toInt(c.getString(1)) >= 1 && toInt(c.getString(1)) <= 7) {
            ContentValues cv = new ContentValues();
            cv.put("pnc" + toInt(c.getString(1)) + "_date", pncDate);
            db().update("preg", cv, "_id=?", new String[] { c.getString(0) });
        }
        c.close();
    }

    // ---- infant details after delivery ----

    /** Delivered mothers with live births whose infants' details are not all recorded. */
    public Cursor getInfantDueList() {
        // Compares live births with the infant rows of the pregnancy: 2 live births and 1 infant
        // recorded keeps the mother on the list.
        return db().rawQuery("SELECT * FROM preg WHERE " + MOTHER_ROW + " AND dstate='1'"
                + " AND CAST(IFNULL(live_birth,'0') AS INTEGER)>(SELECT COUNT(*) FROM infant i WHERE i.pid=preg._id)"
                + " ORDER BY dob", null);
    }

    /** The infant's details on its row of preg; a child without an RCH ID yet has crch_id "0". */
    public void updateInfantRow(String id, ContentValues child) {
        db().update("preg", child, "_id=?", new String[] { id });
        // After the update, a row left without a child RCH ID gets "0", the placeholder CHILD_ROW
        // accepts, so the child shows in the child lists.
        db().execSQL("UPDATE preg SET crch_id='0' WHERE _id=? AND IFNULL(crch_id,'')=''", new Object[] { id });
    }

    /** The number of infants whose details are recorded for a pregnancy. */
    public int getInfantDetailCount(String id) {
        // Infant rows of the pregnancy.
        return intQuery("SELECT COUNT(*) FROM infant WHERE pid=?", id);
    }

    // ---- outcome lists ----

    private static final String ABORTION = MOTHER_ROW + " AND abortion='1'";
    /**
     * Aborted pregnancies, newest first.
     */
    public Cursor getAbortionList() { return listRows("SELECT * FROM preg WHERE ", ABORTION, "", "_id DESC"); }
    public Cursor getAbortionList1(String villageCode) { return listRows("SELECT * FROM preg WHERE ", ABORTION, villageCode, "_id DESC"); }
    public Cursor getAbortionListAlpha() { return listRows("SELECT * FROM preg WHERE ", ABORTION, "", "name"); }
    public Cursor getAbortionListCustom(String text) { return searchRows("SELECT * FROM preg WHERE ", ABORTION, "mcts_id", text, "name"); }

    private static final String MATERNAL_DEATH = MOTHER_ROW + " AND metarnal_death='1'";
    /**
     * Mothers marked dead in one village, by name.
     */
    public Cursor getMaternalDeathList1(String villageCode) { return listRows("SELECT * FROM preg WHERE ", MATERNAL_DEATH, villageCode, "name"); }
    public Cursor getMaternalDeathListAlpha() { return listRows("SELECT * FROM preg WHERE ", MATERNAL_DEATH, "", "name"); }
    public Cursor getMaternalDeathListCustom(String text) { return searchRows("SELECT * FROM preg WHERE ", MATERNAL_DEATH, "mcts_id", text, "name"); }

    private static final String INFANT_DEATH = CHILD_ROW + " AND IFNULL(cdeath_date,'')<>''";
    /**
     * Children with a death date in one village.
     */
    public Cursor getInfantDeathList1(String villageCode) { return listRows("SELECT * FROM preg WHERE ", INFANT_DEATH, villageCode, "cname"); }
    public Cursor getInfantDeathListAlpha() { return listRows("SELECT * FROM preg WHERE ", INFANT_DEATH, "", "cname"); }
    public Cursor getInfantDeathListCustom(String text) { return searchRows("SELECT * FROM preg WHERE ", INFANT_DEATH, "crch_id", text, "cname"); }

    // ---- Aadhaar and bank details ----

    /** ECs whose Aadhaar and bank account are both recorded ("" = all villages). */
    public Cursor getUpdatedRecords(String villageCode) {
        // Couples with both fields filled.
        return listRows("SELECT * FROM ecs WHERE ", "IFNULL(adhar,'')<>'' AND IFNULL(acc_no,'')<>''", villageCode, "name");
    }

    /** Whether another beneficiary already has this Aadhaar number. */
    public boolean isAadharExist(String aadhar, String rchId) {
        // Couples with the same RCH ID are excluded, so a woman's own number does not count as
        // taken.
        return intQuery("SELECT COUNT(*) FROM ecs WHERE adhar=? AND IFNULL(rch_id,'')<>?", aadhar,
                rchId == null ? "" : rchId) > 0;
    }

    public void updateDetails(String aadhar, String bankCode, String branch, String accNo, String ifsc, String rchId) {
        ContentValues cv = new ContentValues();
        cv.put("adhar", aadhar);
        cv.put("bank_code", bankCode);
        cv.put("branch_name", branch);
        cv.put("acc_no", accNo);
        cv.put("ifsc_code", ifsc);
        // Matched by RCH ID.
        db().update("ecs", cv, "rch_id=?", new String[] { rchId });
    }

    public Cursor getSelectBank() {
        // Codes are cast so 99 sorts after 3.
        return db().rawQuery("SELECT * FROM bank ORDER BY CAST(bank_code AS INTEGER)", null);
    }

    public Cursor getBankCode(String bankName) {
        // The code of the bank with this exact name.
        return db().rawQuery("SELECT bank_code FROM bank WHERE bank_name=?", new String[] { bankName });
    }

    // ---- advanced search ----

    /** Local ECs matching every search field given (RCH ID, Aadhaar, mobile, names, account, FY). */
    public Cursor searchRecords(String rchId, String aadhar, String mobile, String wifeName, String husbandName,
            String accNo, String financialYear) {
        StringBuilder where = new StringBuilder("1=1");
        List<String> args = new ArrayList<String>();
        // These fields match exactly, after trimming.
        String[][] exact = { { "rch_id", rchId }, { "adhar", aadhar }, { "mobile", mobile }, { "acc_no", accNo } };
        for (String[] field : exact) {
            if (!empty(field[1])) {
                where.append(" AND ").append(field[0]).append("=?");
                args.add(field[1].trim());
            }
        }
        // Names match anywhere in the field.
        String[][] like = { { "name", wifeName }, { "hname", husbandName } };
        for (String[] field : like) {
            if (!empty(field[1])) {
                where.append(" AND ").append(field[0]).append(" LIKE ?");
                args.add("%" + field[1].trim() + "%");
            }
        }
        // The spinner's "select" and "all" choices mean no year filter.
        if (!empty(financialYear) && !financialYear.equalsIgnoreCase("select") && !financialYear.equalsIgnoreCase("all")) {
            where.append(" AND financial_year=?");
            args.add(financialYear);
        }
        // EC_COLUMNS ends with WHERE, so the condition begins with 1=1.
        return query(EC_COLUMNS + where + " ORDER BY name", args);
    }

    public boolean isRCHIDExist(String rchId) {
        // True when the ID is on a couple or on any preg row.
        return intQuery("SELECT COUNT(*) FROM ecs WHERE rch_id=?", rchId) > 0
                || intQuery("SELECT COUNT(*) FROM preg WHERE mcts_id=?", rchId) > 0;
    }

    public boolean isRCHIDExistInPreg(String rchId) {
        // Mother rows only.
        return intQuery("SELECT COUNT(*) FROM preg WHERE mcts_id=? AND " + MOTHER_ROW, rchId) > 0;
    }

    /** The woman's pregnancy rows (_id), the latest case last. */
    public Cursor getPWId(String rchId) {
        // Ascending, the latest case last, the reverse of getBeneficiaryId.
        return db().rawQuery("SELECT _id FROM preg WHERE mcts_id=? AND " + MOTHER_ROW
                + " ORDER BY CAST(IFNULL(case_no,'0') AS INTEGER)", new String[] { rchId });
    }

    /** The EC of an imported pregnancy takes the next case number. */
    public void updatePancstatus(String ecNo, int caseNo) {
        ContentValues cv = new ContentValues();
        cv.put("case_no", String.valueOf(caseNo));
        // The couple may be named by EC number or id.
        db().update("ecs", cv, "ec_no=? OR id=?", new String[] { ecNo, ecNo });
    }

    // ---- the upload queue ----

    /** Queues a record for upload (msg + RCH ID + msg1 is its xmlData). */
    public void sendGPRSNIC(String msg, String msg1, int sent, String mobileId, String rchId, String url, String rtype) {
        // The state code comes from the ANM row, "" when there is none.
        sendGPRSNICreg(msg, msg1, sent, mobileId, rchId, url, rtype,
                stringQuery("SELECT State_Code FROM anm_details LIMIT 1"));
    }

    public void sendGPRSNICreg(String msg, String msg1, int sent, String mobileId, String rchId, String url,
            String rtype, String stateCode) {
        ContentValues cv = new ContentValues();
        cv.put("msg", msg);
        cv.put("msg1", msg1);
        cv.put("sent", String.valueOf(sent));
        cv.put("mobile_id", mobileId);
        cv.put("rch_id", rchId);
        cv.put("url", url);
        cv.put("rtype", rtype);
        cv.put("state_code", stateCode);
        // error_count starts at 0 for setIncrementalError to raise.
        cv.put("error_count", "0");
        // created_on is what the sync lists sort by.
        cv.put("created_on", syncTimestamp());
        db().insert("pend_web", null, cv);
    }

    /** Whether an upload of this beneficiary was refused by the server (its message is kept). */
    public boolean isRecordFailed(String mobileId) {
        // True when any queued record of the mobile ID carries a message.
        return intQuery("SELECT COUNT(*) FROM pend_web WHERE mobile_id=? AND IFNULL(message,'')<>''",
                mobileId == null ? "" : mobileId) > 0;
    }

    // ---- pick lists of the forms (labels in English or Hindi) ----

    private Cursor pick(String table, String codeColumn, String where, String... args) {
        // table, column and where are pasted into the SQL; only the args are bound.
        return db().rawQuery("SELECT " + codeColumn + " FROM " + table + " WHERE " + where, args);
    }

    public Cursor getSelectMethod() { return db().rawQuery("SELECT * FROM fp_method ORDER BY _id", null); }
    /**
     * Labels may be English or Hindi; the label binds to both columns.
     */
    public Cursor getMethodCode(String label) { return pick("fp_method", "method_code", "method_en=? OR method_hi=?", label, label); }
    public Cursor getSelectMobile() { return db().rawQuery("SELECT * FROM whose_mobile ORDER BY _id", null); }
    public Cursor getMobileCode(String label) {
        // A null label becomes "" because binding null throws.
        String name = label == null ? "" : label;
        return pick("whose_mobile", "whose_mobile_code", "whose_mobile_name_en=? OR whose_mobile_name_hi=?", name, name);
    }
    public Cursor getMobileName(String code) { return pick("whose_mobile", "*", "whose_mobile_code=?", code); }
    public Cursor getSelectBloodGroup() { return db().rawQuery("SELECT * FROM blood_group ORDER BY _id", null); }
    public Cursor getBgroupCode(String label) { return pick("blood_group", "code", "blood_group=?", label); }
    public Cursor getSelectDOutcome() { return db().rawQuery("SELECT * FROM preg_outcome ORDER BY _id", null); }
    public Cursor getOutcomeCode(String label) { return pick("preg_outcome", "code", "outcome_en=? OR outcome_hi=?", label, label); }
    public Cursor getSelectMovement() { return db().rawQuery("SELECT * FROM movement ORDER BY _id", null); }
    public Cursor getSelectDPlace() { return db().rawQuery("SELECT * FROM delivery_place ORDER BY _id", null); }
    /**
     * Same as getSelectDPlace.
     */
    public Cursor getSelectDplace() { return getSelectDPlace(); }
    public Cursor getDPlaceCode(String label) { return pick("delivery_place", "DeliveryReffID", "place=?", label); }
    /**
     * The code is aliased to id for readers that read that column.
     */
    public Cursor getDpalceCode(String label) { return pick("delivery_place", "DeliveryReffID AS id", "place=?", label); }
    public String getDPlaceNameFromCode(String code) { return stringQuery("SELECT place FROM delivery_place WHERE DeliveryReffID=?", code); }
    public Cursor getSelectdtype() { return db().rawQuery("SELECT * FROM delivery_type ORDER BY _id", null); }
    public Cursor getDeliveryType(String label) { return pick("delivery_type", "code", "dtype_en=? OR dtype_hi=?", label, label); }
    public String getDeliveryTypeLabelFromCode(String code, String language) {
        // Any language but "hi" reads the English label.
        return stringQuery("SELECT " + ("hi".equals(language) ? "dtype_hi" : "dtype_en") + " FROM delivery_type WHERE code=?", code);
    }
    public Cursor getSelectDConducted() { return db().rawQuery("SELECT * FROM delivery_conducted ORDER BY _id", null); }
    public Cursor getDConductedCode(String label) { return pick("delivery_conducted", "id", "name_en=? OR name_hi=?", label, label); }
    public String getSelectDConductedLabel(String code, String language) {
        // Any language but "hi" reads the English label.
        return stringQuery("SELECT " + ("hi".equals(language) ? "name_hi" : "name_en") + " FROM delivery_conducted WHERE id=?", code);
    }
    public Cursor getSelectComp() { return db().rawQuery("SELECT * FROM delivery_comp ORDER BY _id", null); }
    public Cursor getDeliveryCompCode(String label) { return pick("delivery_comp", "id", "comp_en=? OR comp_hi=?", label, label); }
    /**
     * Only the delivery causes of death_cause.
     */
    public Cursor getSelectDeathCauseDelivery() { return db().rawQuery("SELECT * FROM death_cause WHERE type='delivery' ORDER BY _id", null); }
    public Cursor getDeathCodeDelivery(String label) { return pick("death_cause", "id", "type='delivery' AND (cause_en=? OR cause_hi=?)", label, label); }
    public Cursor getSelectDeathCausePnc() { return db().rawQuery("SELECT * FROM death_cause WHERE type='pnc' ORDER BY _id", null); }
    public Cursor getDeathCodePnc(String label) { return pick("death_cause", "id", "type='pnc' AND (cause_en=? OR cause_hi=?)", label, label); }
    public Cursor getSelectPPc() { return db().rawQuery("SELECT * FROM ppc_method ORDER BY _id", null); }
    public Cursor getPPCCode(String label) { return pick("ppc_method", "ppc", "method_en=? OR method_hi=?", label, label); }
    public Cursor getSelectReferralPNC() { return db().rawQuery("SELECT * FROM referral_facility ORDER BY _id", null); }
    public Cursor getReferralPNCCode(String label) { return pick("referral_facility", "id", "facility=?", label); }
    /**
     * A null ASHA id is matched as "".
     */
    public Cursor getSelectedAshaName(String ashaId) { return pick("asha", "*", "asha_code=?", ashaId == null ? "" : ashaId); }

    /** The code of a place picked after its type: a village (vcode), a sub-centre (sid), a facility (pid). */
    public Cursor getVillageCodebasedName(String name) { return pick("master_village", "vcode", "name_e=?", name); }
    /**
     * The sub-centre code for a name.
     */
    public Cursor getSubCodebasedName(String name) { return pick("master_subcenter", "sid", "name_e=?", name); }
    /**
     * The facility code for a name.
     */
    public Cursor getPID(String name) { return pick("master_facility", "pid", "name_e=?", name); }

    // ---- Children ----
    // children (registration, newborn PNC, immunisation and IMNCI visits, medical
    // visits, serial numbers, deaths). A child is a preg row with a child RCH ID ("0" while the
    // server has not given one yet, as Child_reg keeps it).

    /** Children alive. */
    private static final String CHILD_LIVE = CHILD_ROW + " AND IFNULL(cdeath_date,'')=''"
            + " AND IFNULL(clouser_reason,'') NOT LIKE '%death%'";
    /** Children dead (closed by death or died during a PNC visit). */
    private static final String CHILD_DEAD = CHILD_ROW + " AND (IFNULL(cdeath_date,'')<>''"
            + " OR IFNULL(clouser_reason,'') LIKE '%death%')";
    /** Newborns: up to 42 days old (the home-based newborn care period). */
    private static final String NEWBORN = CHILD_LIVE + " AND date(dob)>=date('now','localtime','-42 days')";
    /** Children under five (IMNCI). */
    private static final String UNDER_FIVE = CHILD_LIVE + " AND date(dob)>=date('now','localtime','-5 years')";
    /** The search of the child lists: child or parent name, RCH ID or mobile. */
    private static final String CHILD_SEARCH = " AND (IFNULL(cname,'') LIKE ? OR IFNULL(name,'') LIKE ?"
            + " OR IFNULL(hname,'') LIKE ? OR IFNULL(crch_id,'') LIKE ? OR IFNULL(mobile,'') LIKE ?)";

    private Cursor childList(String condition, String order) {
        // No village filter.
        return db().rawQuery("SELECT * FROM preg WHERE " + condition + " ORDER BY " + order, null);
    }

    /** The children of a village ("" = all villages). */
    private Cursor childList(String condition, String villageCode, String order) {
        // A null or empty village lists every village.
        if (villageCode == null || villageCode.length() == 0) {
            return childList(condition, order);
        }
        return db().rawQuery("SELECT * FROM preg WHERE " + condition + " AND village_code=? ORDER BY " + order,
                new String[] { villageCode });
    }

    /**
     * Five ? bind the same pattern; a null text matches everything.
     */
    private Cursor childSearch(String condition, String text) {
        String like = "%" + (text == null ? "" : text.trim()) + "%";
        return db().rawQuery("SELECT * FROM preg WHERE " + condition + CHILD_SEARCH + " ORDER BY name",
                new String[] { like, like, like, like, like });
    }

    private static String orEmpty(String value) {
        // Null becomes "" so it can be bound.
        return value == null ? "" : value;
    }

    // ---- ChildPnc_List ----

    public Cursor getAllChildPncList() { return childList(NEWBORN, "dob DESC"); }
    /**
     * Newborns of a village, newest first.
     */
    public Cursor getAllChildPncList1(String villageCode) { return childList(NEWBORN, villageCode, "dob DESC"); }
    public Cursor getAllChildPncListAlpha() { return childList(NEWBORN, "name"); }
    public Cursor getAllChildPncListCustom(String text) { return childSearch(NEWBORN, text); }

    // ---- ChildReg_List ----

    public Cursor getAllChildRegList() { return childList(CHILD_LIVE, "dob DESC"); }
    /**
     * Living children of a village, newest first.
     */
    public Cursor getAllChildRegList1(String villageCode) { return childList(CHILD_LIVE, villageCode, "dob DESC"); }
    public Cursor getAllChildRegListAlpha() { return childList(CHILD_LIVE, "name"); }
    public Cursor getAllChildRegListCustom(String text) { return childSearch(CHILD_LIVE, text); }

    public String getChildRegCount() {
        // Counted with the same condition as the list.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + CHILD_LIVE));
    }

    public String getChildRegCountCustom(String text) {
        // Counts by running the search and taking the cursor's row count.
        return String.valueOf(getAllChildRegListCustom(text).getCount());
    }

    // ---- Imnci_List ----

    public Cursor getAllImnciList() { return childList(UNDER_FIVE, "dob DESC"); }
    /**
     * Children under five in a village.
     */
    public Cursor getAllImnciList1(String villageCode) { return childList(UNDER_FIVE, villageCode, "dob DESC"); }
    public Cursor getAllImnciListAlpha() { return childList(UNDER_FIVE, "name"); }
    public Cursor getAllImnciListCustom(String text) { return childSearch(UNDER_FIVE, text); }

    public String getImnciCountCustom(String text) {
        // Counted from the search's row count.
        return String.valueOf(getAllImnciListCustom(text).getCount());
    }

    // ---- ChildDeath ----

    public Cursor getChildDeath() { return childList(CHILD_DEAD, "cdeath_date DESC"); }
    /**
     * Dead children in a village, latest death first.
     */
    public Cursor getChildDeath(String villageCode) { return childList(CHILD_DEAD, villageCode, "cdeath_date DESC"); }
    public Cursor getChildDeathAlpha() { return childList(CHILD_DEAD, "name"); }
    public Cursor getChildDeathCustom(String text) { return childSearch(CHILD_DEAD, text); }

    // ---- ChildPnc ----

    /** The child's row (mother, location, RCH IDs, visits done in ex_text1), by child RCH ID. */
    public Cursor getInfantPncVisit(String childRchId) {
        // A null RCH ID is matched as "".
        return db().rawQuery("SELECT * FROM preg WHERE crch_id=?", new String[] { orEmpty(childRchId) });
    }

    /** The child's newborn PNC visits, by child RCH ID. */
    public Cursor getAllInfantPNCDetails2(String childRchId) {
        // Visits in numeric order.
        return db().rawQuery("SELECT * FROM pnc_infant WHERE crch_id=? ORDER BY CAST(pnc_visit AS INTEGER)",
                new String[] { orEmpty(childRchId) });
    }

    /** Date of the child's latest dose, "" when none. */
    public String getLastImmunizationDate(String childRchId) {
        // MAX over ISO dates gives the latest; "" when the child has no dose.
        return stringQuery("SELECT MAX(immu_date) FROM immunization WHERE crch_id=?", orEmpty(childRchId));
    }

    /** A newborn PNC visit done: one more visit on the child's row, its period, and a death. */
    public void updateIPncVisit(String ashaId, String id, String dob, String infantDeath, int pncType, int infantNo,
            String deathDate) {
        // The child is the row with this _id and infant number; infant 0 is read as 1, and a NULL
        // stored infant_no also counts as 1.
        String where = "_id=? AND CAST(IFNULL(infant_no,'1') AS INTEGER)=?";
        String[] args = { orEmpty(id), String.valueOf(infantNo == 0 ? 1 : infantNo) };
        // ex_text1 counts the newborn visits done and the same +1 value goes into ipnc_checkup, so
        // both move together: 2 stored becomes 3 in each.
        db().execSQL("UPDATE preg SET ex_text1=CAST(IFNULL(ex_text1,'0') AS INTEGER)+1, ipnc_checkup="
                + "CAST(IFNULL(ex_text1,'0') AS INTEGER)+1 WHERE " + where, args);
        ContentValues cv = new ContentValues();
        cv.put("ipnc_period", String.valueOf(pncType));
        // A death sets the closure reason "death", which CHILD_DEAD's LIKE '%death%' matches.
        if ("1".equals(infantDeath)) {
            cv.put("clouser_reason", "death");
            cv.put("cdeath_date", deathDate);
        }
        db().update("preg", cv, where, args);
    }

    /** The date of a newborn PNC visit opened again from the pending list (s_id = its pnc_infant row). */
    public void updateDInfantPNC(String id, String pncDate) {
        ContentValues cv = new ContentValues();
        cv.put("pnc_date", pncDate);
        // Matched by the pnc_infant row's own _id.
        db().update("pnc_infant", cv, "_id=?", new String[] { orEmpty(id) });
    }

    public Cursor getReferCode(String label) {
        // The referral facility id for a label.
        return db().rawQuery("SELECT id FROM referral_facility WHERE facility=?", new String[] { orEmpty(label) });
    }

    public Cursor getSelectCauseInfantpnc() {
        // Only the infant PNC causes.
        return db().rawQuery("SELECT * FROM death_cause WHERE type='infant_pnc' ORDER BY _id", null);
    }

    public Cursor getCauseInfantCodepnc(String label) {
        // The label binds to both language columns.
        return db().rawQuery("SELECT id FROM death_cause WHERE type='infant_pnc' AND (cause_en=? OR cause_hi=?)",
                new String[] { orEmpty(label), orEmpty(label) });
    }

    public Cursor getSelectDeathCause() {
        // The infant causes of death_cause.
        return db().rawQuery("SELECT * FROM death_cause WHERE type='infant' ORDER BY _id", null);
    }

    // ---- Imnci_visit ----

    public Cursor getSelectCauseInfant() {
        // Same query as getSelectDeathCause.
        return db().rawQuery("SELECT * FROM death_cause WHERE type='infant' ORDER BY _id", null);
    }

    public Cursor getSelectvreason() {
        // In _id order, the select row first.
        return db().rawQuery("SELECT * FROM vaccine_reason ORDER BY _id", null);
    }

    /** The child of an immunisation / IMNCI visit: its row by the mother's key and infant number. */
    public Cursor getImnciChild(String id, String infantNo) {
        // The ORDER BY puts the row whose infant number equals the one asked first; the other
        // child rows of the same _id follow.
        return db().rawQuery("SELECT * FROM preg WHERE _id=? AND " + CHILD_ROW
                + " ORDER BY CAST(IFNULL(infant_no,'1') AS INTEGER)=CAST(? AS INTEGER) DESC",
                new String[] { orEmpty(id), orEmpty(infantNo) });
    }

    /**
     * A dose given at a visit: its date into the child's vaccine column (the column of the
     * immunisation code, as the first download maps them) and the immunization row.
     */
    public void insertImmunization(String id, String childRchId, String infantNo, String name, String ashaId,
            String anmId, String villageCode, String vaccineColumn, String immuCode, String immuDate) {
        ContentValues dose = new ContentValues();
        if (VACCINE_COLUMNS.contains(vaccineColumn)) {
            // The column name is checked against VACCINE_COLUMNS before use, and the row is
            // matched by _id and child RCH ID.
            dose.put(vaccineColumn, immuDate);
            db().update("preg", dose, "_id=? AND IFNULL(crch_id,'')=?", new String[] { orEmpty(id), orEmpty(childRchId) });
        }
        ContentValues cv = new ContentValues();
        cv.put("pid", id);
        cv.put("crch_id", childRchId);
        cv.put("infant_no", infantNo);
        cv.put("name", name);
        cv.put("asha_id", ashaId);
        cv.put("anm_id", anmId);
        cv.put("village_code", villageCode);
        cv.put("immu_code", immuCode);
        cv.put("immu_date", immuDate);
        cv.put("sent", "0");
        // One dose row per pregnancy id, child and vaccine code: saving the same dose again
        // updates its date.
        upsert("immunization", cv, "pid=? AND IFNULL(crch_id,'')=? AND immu_code=?", orEmpty(id), orEmpty(childRchId),
                orEmpty(immuCode));
    }

    /** An IMNCI visit: its date and weight (imnci_weight, msg = the assessment answers) and the closure. */
    public void insertImnciVisit(String id, String childRchId, String visitDate, String weight, String msg,
            String closureReason, String deathDate) {
        ContentValues cv = new ContentValues();
        cv.put("pid", id);
        cv.put("crch_id", childRchId);
        cv.put("visit_date", visitDate);
        cv.put("weight", weight);
        cv.put("msg", msg);
        // Each visit adds a row.
        db().insert("imnci_weight", null, cv);
        ContentValues child = new ContentValues();
        child.put("Imnci_date", visitDate);
        // A closure reason "0" (none chosen) or null leaves the child open; the death date is
        // written only with a closure.
        if (closureReason != null && !closureReason.equals("0")) {
            child.put("clouser_reason", closureReason);
            if (deathDate != null && deathDate.length() > 0) {
                child.put("cdeath_date", deathDate);
            }
        }
        db().update("preg", child, "_id=? AND IFNULL(crch_id,'')=?", new String[] { orEmpty(id), orEmpty(childRchId) });
    }

    // ---- Child_reg ----

    public Cursor getSelectMobileChild() {
        // Only the relations marked for children.
        return db().rawQuery("SELECT * FROM whose_mobile WHERE child='1' ORDER BY _id", null);
    }

    public Cursor getMobileCodeChild(String label) {
        // The code of the relation label, in either language.
        return db().rawQuery("SELECT whose_mobile_code FROM whose_mobile WHERE whose_mobile_name_en=? OR whose_mobile_name_hi=?",
                new String[] { orEmpty(label), orEmpty(label) });
    }

    public Cursor getSelectReligion() {
        // In _id order, the select row first.
        return db().rawQuery("SELECT * FROM religion ORDER BY _id", null);
    }

    public Cursor getReligionCode(String label) {
        // The religion id for a label in either language.
        return db().rawQuery("SELECT id FROM religion WHERE Name_en=? OR Name_hi=?", new String[] { orEmpty(label), orEmpty(label) });
    }

    public Cursor getApalceCode(String label) {
        // The delivery_place code for a place label.
        return db().rawQuery("SELECT DeliveryReffID FROM delivery_place WHERE place=?", new String[] { orEmpty(label) });
    }

    /** Address, caste and religion of the family of a pregnancy (by its EC number). */
    public Cursor getInfantDetails(String ecNo) {
        // Rows of the EC number with an address recorded.
        return db().rawQuery("SELECT address, caste, religion FROM preg WHERE ec_no=? AND IFNULL(address,'')<>''",
                new String[] { orEmpty(ecNo) });
    }

    private static ContentValues childValues(String ashaId, String regDate, String cname, String name, String hname,
            String ecNo, String mobile, String dob, String motherRchId, String childRchId, String csex, String anmId,
            String stateCode, String districtCode, String blockCode, String facilityCode, String subFacilityCode,
            String villageCode, String talukaCode, String facilityType, String financialYear, String rchSrNo) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("reg_date", regDate);
        cv.put("cname", cname);
        cv.put("name", name);
        cv.put("hname", hname);
        cv.put("ec_no", ecNo);
        cv.put("mobile", mobile);
        cv.put("dob", dob);
        cv.put("mcts_id", motherRchId);
        // A blank child RCH ID is stored as "0", the placeholder that keeps the row in CHILD_ROW.
        cv.put("crch_id", childRchId == null || childRchId.trim().length() == 0 ? "0" : childRchId.trim());
        cv.put("csex", csex);
        cv.put("anm_id", anmId);
        putLocation(cv, stateCode, districtCode, "R", blockCode, talukaCode, facilityType, facilityCode,
                subFacilityCode, villageCode);
        cv.put("financial_year", financialYear);
        cv.put("rchSrNo", rchSrNo);
        return cv;
    }

    /** A child registered on this phone: a row of its own (key _id, mobile ID _id + infant number). */
    public void insertBirtreg(String ashaId, String id, String regDate, String cname, String name, String hname,
            String ecNo, String mobile, String dob, String motherRchId, String childRchId, String createdOn,
            String csex, String anmId, String stateCode, String districtCode, String blockCode, String facilityCode,
            String subFacilityCode, String villageCode, String talukaCode, String facilityType, int infantNo,
            String financialYear, String rchSrNo, String weight) {
        ContentValues cv = childValues(ashaId, regDate, cname, name, hname, ecNo, mobile, dob, motherRchId, childRchId,
                csex, anmId, stateCode, districtCode, blockCode, facilityCode, subFacilityCode, villageCode, talukaCode,
                facilityType, financialYear, rchSrNo);
        cv.put("cweight", weight);
        cv.put("_id", id);
        cv.put("infant_no", String.valueOf(infantNo));
        // The mobile ID is the id plus the infant number: id "4512" and infant 2 give "45122",
        // which InsertInfantRCH matches when the server returns the child's RCH ID.
        cv.put("mobile_id", id + infantNo);
        cv.put("case_no", "1");
        // child_only keeps this row out of the mother lists and counts.
        cv.put("child_only", "1");
        cv.put("dstate", "1");
        cv.put("sent", "0");
        cv.put("created_on", createdOn);
        // A plain insert, so calling it twice adds two rows.
        db().insert("preg", null, cv);
    }

    /** A child's registration edited: its row (by _id and infant number). */
    public void updateBirtreg(String ashaId, String id, String regDate, String cname, String name, String hname,
            String ecNo, String mobile, String dob, String motherRchId, String childRchId, String createdOn,
            String csex, String anmId, String stateCode, String districtCode, String blockCode, String facilityCode,
            String subFacilityCode, String villageCode, String talukaCode, String facilityType, Integer infantNo,
            String financialYear, String rchSrNo, String weight) {
        ContentValues cv = childValues(ashaId, regDate, cname, name, hname, ecNo, mobile, dob, motherRchId, childRchId,
                csex, anmId, stateCode, districtCode, blockCode, facilityCode, subFacilityCode, villageCode, talukaCode,
                facilityType, financialYear, rchSrNo);
        cv.put("cweight", weight);
        // Matched by _id and infant number, a NULL stored infant_no counting as 1.
        db().update("preg", cv, "_id=? AND CAST(IFNULL(infant_no,'1') AS INTEGER)=?",
                new String[] { orEmpty(id), String.valueOf(infantNo) });
    }

    /** A child's registration details edited (birth_reg row i__id). */
    public void updateinsertBirtregUpdateAAA(int rowId, String ashaId, String villageCode, String id,
            String motherRchId, String childRchId, String registerSrno, String regDate, String cname, String csex,
            String name, String hname, String address, String whoseMobile, String mobile, String aadhar, String dob,
            String weight, String birthPlace, String religion, String caste, String infantNo, String sno) {
        ContentValues cv = new ContentValues();
        cv.put("asha_id", ashaId);
        cv.put("village_code", villageCode);
        cv.put("pid", id);
        cv.put("mcts_id", motherRchId);
        cv.put("crch_id", childRchId);
        cv.put("sr_no", registerSrno);
        cv.put("reg_date", regDate);
        cv.put("cname", cname);
        cv.put("csex", csex);
        cv.put("name", name);
        cv.put("hname", hname);
        cv.put("address", address);
        cv.put("whose_mobile", whoseMobile);
        cv.put("mobile", mobile);
        cv.put("aadhar_no", aadhar);
        cv.put("dob", dob);
        cv.put("weight_birth", weight);
        cv.put("birth_place", birthPlace);
        cv.put("religion", religion);
        cv.put("caste", caste);
        cv.put("infant_no", infantNo);
        cv.put("sno", sno);
        // Matched by the birth_reg row's _id.
        db().update("birth_reg", cv, "_id=?", new String[] { String.valueOf(rowId) });
    }

    /** An edited record: replaces the queued one of the same mobile ID and method, else queues it. */
    public void sendGPRSNICregupdate(String msg, String msg1, int sent, String mobileId, String rchId, String url,
            String rtype, String stateCode) {
        // Delete then insert gives the edited record a new id and time, so it moves to the end of
        // the upload order.
        db().delete("pend_web", "mobile_id=? AND url=?", new String[] { orEmpty(mobileId), orEmpty(url) });
        sendGPRSNICreg(msg, msg1, sent, mobileId, rchId, url, rtype, stateCode);
    }

    // ---- SrNoUpdateActivity ----

    /** A child's register serial number, fixed (status "1": to be sent). */
    public void updateSrNo(String srNo, String childRchId, String status) {
        ContentValues cv = new ContentValues();
        cv.put("rchSrNo", srNo);
        // The serial goes on every preg row of the child, and its birth_reg rows take it with the
        // status.
        db().update("preg", cv, "crch_id=?", new String[] { orEmpty(childRchId) });
        ContentValues reg = new ContentValues();
        reg.put("sr_no", srNo);
        reg.put("status", status);
        db().update("birth_reg", reg, "crch_id=?", new String[] { orEmpty(childRchId) });
    }

    // ---- Work plans, due lists, logistics, high risk ----
    // the VHSND due lists and counts (WorkPlan_menu_vhsn, Blist, BeneficiaryWorkPlan,
    // Logistic) and the high-risk lists (HighRisk_menu, HighRisk_list).
    //
    // A due date is "yyyy-MM-dd", as the forms and the Server* methods store dates; it is bound
    // once as ?1 and compared with the stored dates (their first ten characters).

    /** The due date asked for; a list opened without one (null) is due as of today. */
    private static String dueDate(String date) {
        // A given date is used as it stands, so it must be yyyy-MM-dd to compare with the date()
        // values.
        return date != null ? date
                : new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    /** Living children with a date of birth: the rows a vaccine dose can fall due on. */
    private static final String DUE_CHILD = CHILD_ROW + " AND IFNULL(cdeath_date,'')='' AND IFNULL(dob,'')<>''";

    /**
     * The dose in column is due on ?1 when it is not given, nor its alternative (pentavalent for
     * DPT and hepatitis B, DPT for pentavalent), the child is at least from and less than until
     * old (date modifiers on the date of birth) and, for a dose that follows another, the earlier
     * one was given at least gap before.
     */
    static String doseDue(String column, String alternative, String from, String until, String previous,
            String gap) {
        // ?1 is a numbered parameter, so every ?1 binds the same due date. Trace for DUE_OPV2 on
        // 2024-03-01, child born 2023-12-01: dob + 70 days is 2024-02-09, on or before the due
        // date and before dob + 5 years; opv2 is blank; opv1 given 2024-01-15 plus 28 days is
        // 2024-02-12, also on or before, so the dose is due.
        return "(IFNULL(" + column + ",'')=''"
                + (alternative == null ? "" : " AND IFNULL(" + alternative + ",'')=''")
                + " AND date(substr(dob,1,10),'" + from + "')<=?1 AND ?1<date(substr(dob,1,10),'" + until + "')"
                + (previous == null ? "" : " AND IFNULL(" + previous + ",'')<>'' AND date(substr(" + previous
                        + ",1,10),'" + gap + "')<=?1")
                + ")";
    }

    /** Vitamin A dose n (2 to 9): from 16 months, then every six months, until five years. */
    private static String vitaminADue(int dose) {
        // Trace: dose 2 starts at 16 months and needs vitamina six months before; dose 3 starts at
        // 16 + 6 = 22 months after dose 2; dose 9 starts at 16 + 42 = 58 months after dose 8.
        return doseDue("vitamina" + dose, null, "+" + (16 + 6 * (dose - 2)) + " months", "+5 years",
                dose == 2 ? "vitamina" : "vitamina" + (dose - 1), "+6 months");
    }

    /**
     * BCG within a year, OPV0 within 15 days, hepatitis B0 and vitamin K only on the day of birth,
     * until dob + 1 day.
     */
    static final String DUE_BCG = doseDue("bcg0", null, "+0 days", "+1 year", null, null);
    static final String DUE_OPV0 = doseDue("opv0", null, "+0 days", "+15 days", null, null);
    static final String DUE_HEPB0 = doseDue("hepb0", null, "+0 days", "+1 day", null, null);
    static final String DUE_VITK = doseDue("vitk", null, "+0 days", "+1 day", null, null);
    /**
     * OPV from 42 days, then 70 and 98 days, each 28 days after the previous dose.
     */
    static final String DUE_OPV1 = doseDue("opv1", null, "+42 days", "+5 years", null, null);
    static final String DUE_OPV2 = doseDue("opv2", null, "+70 days", "+5 years", "opv1", "+28 days");
    static final String DUE_OPV3 = doseDue("opv3", null, "+98 days", "+5 years", "opv2", "+28 days");
    /**
     * DPT and pentavalent exclude each other: a child given pentavelent1 is not due DPT1, and one
     * given dpt1 is not due pentavalent 1.
     */
    static final String DUE_DPT1 = doseDue("dpt1", "pentavelent1", "+42 days", "+7 years", null, null);
    static final String DUE_DPT2 = doseDue("dpt2", "pentavalent2", "+70 days", "+7 years", "dpt1", "+28 days");
    static final String DUE_DPT3 = doseDue("dpt3", "pentavalent3", "+98 days", "+7 years", "dpt2", "+28 days");
    /**
     * Hepatitis B 1 to 3 are not due once the matching pentavalent dose is given, and end at one
     * year.
     */
    static final String DUE_HEPB1 = doseDue("hepb1", "pentavelent1", "+42 days", "+1 year", null, null);
    static final String DUE_HEPB2 = doseDue("hepb2", "pentavalent2", "+70 days", "+1 year", "hepb1", "+28 days");
    static final String DUE_HEPB3 = doseDue("hepb3", "pentavalent3", "+98 days", "+1 year", "hepb2", "+28 days");
    static final String DUE_PENTA1 = doseDue("pentavelent1", "dpt1", "+42 days", "+1 year", null, null);
    static final String DUE_PENTA2 = doseDue("pentavalent2", "dpt2", "+70 days", "+1 year", "pentavelent1", "+28 days");
    static final String DUE_PENTA3 = doseDue("pentavalent3", "dpt3", "+98 days", "+1 year", "pentavalent2", "+28 days");
    /**
     * Measles, the first vitamin A and JE1 from nine months to five years.
     */
    static final String DUE_MEASLES1 = doseDue("khasra", null, "+9 months", "+5 years", null, null);
    static final String DUE_VITA1 = doseDue("vitamina", null, "+9 months", "+5 years", null, null);
    static final String DUE_JE1 = doseDue("je1", null, "+9 months", "+5 years", null, null);
    /**
     * Second measles from 16 months, 28 days after the first.
     */
    static final String DUE_MEASLES2 = doseDue("khasra2", null, "+16 months", "+5 years", "khasra", "+28 days");
    /**
     * DPT booster 1 from 16 months and six months after DPT3; booster 2 from five years and six
     * months after booster 1.
     */
    static final String DUE_DPTB1 = doseDue("dbooster1", null, "+16 months", "+7 years", "dpt3", "+6 months");
    static final String DUE_DPTB2 = doseDue("dbooster2", null, "+5 years", "+7 years", "dbooster1", "+6 months");
    static final String DUE_OPVB = doseDue("pbooster1", null, "+16 months", "+5 years", "opv3", "+6 months");
    static final String DUE_JE2 = doseDue("je2", null, "+16 months", "+5 years", "je1", "+28 days");

    /** Any dose of the schedule (the immunisation total). */
    static final String DUE_ANY_DOSE = DUE_BCG + " OR " + DUE_OPV0 + " OR " + DUE_HEPB0 + " OR " + DUE_VITK
            + " OR " + DUE_OPV1 + " OR " + DUE_OPV2 + " OR " + DUE_OPV3 + " OR " + DUE_DPT1 + " OR " + DUE_DPT2
            + " OR " + DUE_DPT3 + " OR " + DUE_HEPB1 + " OR " + DUE_HEPB2 + " OR " + DUE_HEPB3 + " OR " + DUE_PENTA1
            + " OR " + DUE_PENTA2 + " OR " + DUE_PENTA3 + " OR " + DUE_MEASLES1 + " OR " + DUE_VITA1 + " OR "
            + DUE_JE1 + " OR " + DUE_MEASLES2 + " OR " + DUE_DPTB1 + " OR " + DUE_DPTB2 + " OR " + DUE_OPVB + " OR "
            + DUE_JE2 + " OR " + vitaminADue(2) + " OR " + vitaminADue(3) + " OR " + vitaminADue(4) + " OR "
            + vitaminADue(5) + " OR " + vitaminADue(6) + " OR " + vitaminADue(7) + " OR " + vitaminADue(8) + " OR "
            + vitaminADue(9);

    /** Pregnancies going on (not delivered, aborted or ended by death) whose LMP is known. */
    private static final String DUE_PREGNANCY = MOTHER_ROW + " AND IFNULL(dstate,'0')<>'1'"
            + " AND IFNULL(abortion,'0')<>'1' AND IFNULL(metarnal_death,'0')<>'1' AND IFNULL(lmp,'')<>''";

    /**
     * ANC visit n is due on ?1 when n-1 visits are done and the pregnancy is at least fromWeek
     * weeks on (ANC1 from the LMP, ANC2 from 14, ANC3 from 28, ANC4 from 36 weeks), before 42
     * weeks; a missed visit stays due until it is done.
     */
    static String ancDue(int visit, int fromWeek) {
        // Trace: ANC2 needs anc_checkup = 1 and LMP + 98 days on or before ?1, and ?1 before LMP +
        // 294 days (42 weeks). With LMP 2024-01-01 and one visit done, ANC2 is due from
        // 2024-04-08.
        return "(CAST(IFNULL(anc_checkup,'0') AS INTEGER)=" + (visit - 1) + " AND date(substr(lmp,1,10),'+"
                + (fromWeek * 7) + " days')<=?1 AND ?1<date(substr(lmp,1,10),'+294 days'))";
    }

    /**
     * ANC1 is due from the LMP itself.
     */
    static final String DUE_ANC1 = ancDue(1, 0);
    static final String DUE_ANC2 = ancDue(2, 14);
    static final String DUE_ANC3 = ancDue(3, 28);
    static final String DUE_ANC4 = ancDue(4, 36);

    /**
     * The due date binds to ?1 in DUE_CHILD and in the dose condition.
     */
    private String dueChildCount(String condition, String date) {
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + DUE_CHILD + " AND (" + condition + ")",
                dueDate(date)));
    }

    /** The children due: child name (or the mother's), date of birth as edd, age in days. */
    private Cursor dueChildList(String condition, String date, String... more) {
        // args[0] binds ?1 (the due date), and the extra values bind ?2, ?3 ... in order, as
        // getBcgListV binds the village to ?2.
        String[] args = new String[more.length + 1];
        args[0] = dueDate(date);
        System.arraycopy(more, 0, args, 1, more.length);
        // day is the age in days at the due date: born 2024-01-01 and due 2024-01-31 gives 30. A
        // blank child name falls back to the mother's through NULLIF.
        return db().rawQuery("SELECT _id, ec_no, asha_id, infant_no, istate, dstate, village_code, mcts_id, crch_id,"
                + " IFNULL(NULLIF(cname,''),name) AS name, dob AS edd, julianday(?1)-julianday(substr(dob,1,10)) AS day"
                + " FROM preg WHERE " + DUE_CHILD + " AND (" + condition + ") ORDER BY dob", args);
    }

    private String dueAncCount(String condition, String date) {
        // The due date binds to ?1 in the visit condition.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + DUE_PREGNANCY + " AND (" + condition + ")",
                dueDate(date)));
    }

    /** The women due: name, EDD, days since the LMP. */
    private Cursor dueAncList(String condition, String date) {
        // day is the number of days from the LMP to the due date.
        return db().rawQuery("SELECT _id, ec_no, asha_id, infant_no, istate, dstate, village_code, mcts_id, name, edd,"
                + " julianday(?1)-julianday(substr(lmp,1,10)) AS day FROM preg WHERE " + DUE_PREGNANCY
                + " AND (" + condition + ") ORDER BY lmp", new String[] { dueDate(date) });
    }

    /**
     * Children due any dose of the schedule.
     */
    public String getImmucount(String date) { return dueChildCount(DUE_ANY_DOSE, date); }
    public String getBCG(String date) { return dueChildCount(DUE_BCG, date); }
    public String getOpv0(String date) { return dueChildCount(DUE_OPV0, date); }
    public String getHepb0(String date) { return dueChildCount(DUE_HEPB0, date); }
    public String getvitk(String date) { return dueChildCount(DUE_VITK, date); }
    public String getOpv1(String date) { return dueChildCount(DUE_OPV1, date); }
    public String getOpv2(String date) { return dueChildCount(DUE_OPV2, date); }
    public String getOpv3(String date) { return dueChildCount(DUE_OPV3, date); }
    public String getDPT1(String date) { return dueChildCount(DUE_DPT1, date); }
    public String getDPT2(String date) { return dueChildCount(DUE_DPT2, date); }
    public String getDPT3(String date) { return dueChildCount(DUE_DPT3, date); }
    public String getHepb1(String date) { return dueChildCount(DUE_HEPB1, date); }
    public String getHepb2(String date) { return dueChildCount(DUE_HEPB2, date); }
    public String getHepb3(String date) { return dueChildCount(DUE_HEPB3, date); }
    public String getPentavalent1(String date) { return dueChildCount(DUE_PENTA1, date); }
    public String getPentavalent2(String date) { return dueChildCount(DUE_PENTA2, date); }
    public String getPentavalent3(String date) { return dueChildCount(DUE_PENTA3, date); }
    public String getMeaseals(String date) { return dueChildCount(DUE_MEASLES1, date); }
    public String getVitamina(String date) { return dueChildCount(DUE_VITA1, date); }
    public String getje1(String date) { return dueChildCount(DUE_JE1, date); }
    public String getMeasles2(String date) { return dueChildCount(DUE_MEASLES2, date); }
    public String getdptBooster1(String date) { return dueChildCount(DUE_DPTB1, date); }
    public String getOpvBooster(String date) { return dueChildCount(DUE_OPVB, date); }
    public String getje2(String date) { return dueChildCount(DUE_JE2, date); }
    public String getvitamina2(String date) { return dueChildCount(vitaminADue(2), date); }
    public String getvitamina3(String date) { return dueChildCount(vitaminADue(3), date); }
    public String getvitamina4(String date) { return dueChildCount(vitaminADue(4), date); }
    public String getvitamina5(String date) { return dueChildCount(vitaminADue(5), date); }
    public String getvitamina6(String date) { return dueChildCount(vitaminADue(6), date); }
    public String getvitamina7(String date) { return dueChildCount(vitaminADue(7), date); }
    public String getvitamina8(String date) { return dueChildCount(vitaminADue(8), date); }
    public String getvitamina9(String date) { return dueChildCount(vitaminADue(9), date); }

    /**
     * Children due any dose, oldest first.
     */
    public Cursor getImmuList(String date) { return dueChildList(DUE_ANY_DOSE, date); }
    public Cursor getBcgList(String date) { return dueChildList(DUE_BCG, date); }
    public Cursor getOpv0List(String date) { return dueChildList(DUE_OPV0, date); }
    public Cursor getVitkList(String date) { return dueChildList(DUE_VITK, date); }
    public Cursor getOpv1List(String date) { return dueChildList(DUE_OPV1, date); }
    public Cursor getOpv2List(String date) { return dueChildList(DUE_OPV2, date); }
    public Cursor getOpv3List(String date) { return dueChildList(DUE_OPV3, date); }
    public Cursor getDPT1List(String date) { return dueChildList(DUE_DPT1, date); }
    public Cursor getDPT2List(String date) { return dueChildList(DUE_DPT2, date); }
    public Cursor getDPT3List(String date) { return dueChildList(DUE_DPT3, date); }
    public Cursor getHepb1List(String date) { return dueChildList(DUE_HEPB1, date); }
    public Cursor getHepb2List(String date) { return dueChildList(DUE_HEPB2, date); }
    public Cursor getHepb3List(String date) { return dueChildList(DUE_HEPB3, date); }
    public Cursor getPentavalent1List(String date) { return dueChildList(DUE_PENTA1, date); }
    public Cursor getPentavalent2List(String date) { return dueChildList(DUE_PENTA2, date); }
    public Cursor getPentavalent3List(String date) { return dueChildList(DUE_PENTA3, date); }
    public Cursor getMeasealsList(String date) { return dueChildList(DUE_MEASLES1, date); }
    public Cursor getVitaminaList(String date) { return dueChildList(DUE_VITA1, date); }
    public Cursor getJe1List(String date) { return dueChildList(DUE_JE1, date); }
    public Cursor getMeasles2List(String date) { return dueChildList(DUE_MEASLES2, date); }
    public Cursor getdptBooster1List(String date) { return dueChildList(DUE_DPTB1, date); }
    public Cursor getdptBooster2List(String date) { return dueChildList(DUE_DPTB2, date); }
    public Cursor getOpvBoosterList(String date) { return dueChildList(DUE_OPVB, date); }
    public Cursor getJe2List(String date) { return dueChildList(DUE_JE2, date); }
    public Cursor getVitamina2List(String date) { return dueChildList(vitaminADue(2), date); }
    public Cursor getVitamina3List(String date) { return dueChildList(vitaminADue(3), date); }
    public Cursor getVitamina4List(String date) { return dueChildList(vitaminADue(4), date); }
    public Cursor getVitamina5List(String date) { return dueChildList(vitaminADue(5), date); }
    public Cursor getVitamina6List(String date) { return dueChildList(vitaminADue(6), date); }
    public Cursor getVitamina7List(String date) { return dueChildList(vitaminADue(7), date); }
    public Cursor getVitamina8List(String date) { return dueChildList(vitaminADue(8), date); }
    public Cursor getVitamina9List(String date) { return dueChildList(vitaminADue(9), date); }

    /** The children of one village due BCG. */
    public Cursor getBcgListV(String villageCode, String date) {
        // The village binds to ?2 after the due date.
        return dueChildList(DUE_BCG + " AND village_code=?2", date, villageCode);
    }

    public String getANCcount(String date) {
        // The four visit tests are joined by OR inside the parentheses dueAncCount adds, so
        // DUE_PREGNANCY still applies to all of them.
        return dueAncCount(DUE_ANC1 + " OR " + DUE_ANC2 + " OR " + DUE_ANC3 + " OR " + DUE_ANC4, date);
    }
    public String getAnc1(String date) { return dueAncCount(DUE_ANC1, date); }
    public String getAnc2(String date) { return dueAncCount(DUE_ANC2, date); }
    public String getAnc3(String date) { return dueAncCount(DUE_ANC3, date); }
    public String getAnc4(String date) { return dueAncCount(DUE_ANC4, date); }

    public Cursor getANCList(String date) {
        // Same OR-joined condition as getANCcount.
        return dueAncList(DUE_ANC1 + " OR " + DUE_ANC2 + " OR " + DUE_ANC3 + " OR " + DUE_ANC4, date);
    }
    public Cursor getAnc1List(String date) { return dueAncList(DUE_ANC1, date); }
    public Cursor getAnc2List(String date) { return dueAncList(DUE_ANC2, date); }
    public Cursor getAnc3List(String date) { return dueAncList(DUE_ANC3, date); }
    public Cursor getAnc4List(String date) { return dueAncList(DUE_ANC4, date); }

    /** Eligible couples to counsel: registered, not pregnant, not closed by death. */
    private static final String DUE_EC = "IFNULL(pregnant,'')<>'Y' AND IFNULL(metarnal_death,'0')<>'1'";

    public Cursor getAllEcsListReg() {
        // Open couples by name.
        return db().rawQuery("SELECT * FROM ecs WHERE " + DUE_EC + " ORDER BY name", null);
    }

    public String getECcount() {
        // Same condition, counted.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM ecs WHERE " + DUE_EC));
    }

    // ---- high-risk pregnancies: the latest readings on the pregnancy row ----

    private static final String RISK_PREGNANCY = MOTHER_ROW + " AND IFNULL(dstate,'0')<>'1'"
            + " AND IFNULL(abortion,'0')<>'1' AND IFNULL(metarnal_death,'0')<>'1'";

    /** A reading that is recorded (not empty) and whose value (# in test) meets the test. */
    private static String reading(String column, String test) {
        // Trace: reading("hb", "#>0 AND #<11") gives (IFNULL(hb,'')<>'' AND CAST(hb AS REAL)>0 AND
        // CAST(hb AS REAL)<11), so a blank reading is never counted.
        return "(IFNULL(" + column + ",'')<>'' AND " + test.replace("#", "CAST(" + column + " AS REAL)") + ")";
    }

    /** Systolic 140 or more, or diastolic 90 or more. */
    static final String HIGH_BP = "(" + reading("sys", "#>=140") + " OR " + reading("dia", "#>=90") + ")";
    /** Systolic under 90, or diastolic under 60 (a zero is no reading). */
    static final String LOW_BP = "(" + reading("sys", "#>0 AND #<90") + " OR " + reading("dia", "#>0 AND #<60") + ")";
    /** Haemoglobin under 11 g/dl. */
    static final String LOW_HB = reading("hb", "#>0 AND #<11");
    /** Weight under 45 kg. */
    static final String LOW_WEIGHT = reading("weight", "#>0 AND #<45");

    private String riskCount(String condition) {
        // Pregnancies going on that meet the reading's test.
        return String.valueOf(intQuery("SELECT COUNT(*) FROM preg WHERE " + RISK_PREGNANCY + " AND " + condition));
    }

    /** The rows LazyCursorAdapterHighRisk shows; pera picks the reading (0 BP high, 1 BP low, 2 Hb, 3 weight). */
    private Cursor riskList(String condition, int pera) {
        // mcts_id comes back as "" when missing; the list is ordered by name.
        return db().rawQuery("SELECT _id, name, hname, edd, sys, dia, hb, weight, cweight, IFNULL(mcts_id,'') AS mcts_id, "
                + pera + " AS pera FROM preg WHERE " + RISK_PREGNANCY + " AND " + condition + " ORDER BY name", null);
    }

    public String getHighBpCount() { return riskCount(HIGH_BP); }
    public String getLowBPCount() { return riskCount(LOW_BP); }
    public String getHBCount() { return riskCount(LOW_HB); }
    public String getWeightCount() { return riskCount(LOW_WEIGHT); }

    public Cursor getHighBPList() { return riskList(HIGH_BP, 0); }
    public Cursor getLowBPList() { return riskList(LOW_BP, 1); }
    public Cursor getHBList() { return riskList(LOW_HB, 2); }
    public Cursor getWeightList() { return riskList(LOW_WEIGHT, 3); }

    // ---- RCH registers and dashboards ----
    // the RCH registers, the beneficiary detail screens and the dashboard counts.

    /**
     * A financial year as the spinners show it ("2016-17") to its first and last day,
     * {"2016-04-01", "2017-03-31"}; null ("All", "" or any other text) means every year.
     */
    static String[] financialYearBounds(String financialYear) {
        // Only "dddd-dd" is accepted, and the two digits after the dash are not used: "2016-17"
        // gives 2016-04-01 to 2017-03-31, while "2016" or "All" give null.
        if (financialYear == null || !financialYear.trim().matches("\\d{4}-\\d{2}")) {
            return null;
        }
        int start = Integer.parseInt(financialYear.trim().substring(0, 4));
        return new String[] { start + "-04-01", (start + 1) + "-03-31" };
    }

    /**
     * The rows of table where condition holds, of one village (null, "" or "All": every village)
     * and with dateColumn (a stored yyyy-MM-dd date) inside the financial year.
     */
    private Cursor dashRows(String table, String condition, String dateColumn, String villageCode,
            String financialYear) {
        StringBuilder sql = new StringBuilder("SELECT * FROM " + table + " WHERE " + condition);
        List<String> args = new ArrayList<String>();
        // null, "" or "All" (any case) add no village filter.
        if (!empty(villageCode) && !villageCode.equalsIgnoreCase("All")) {
            sql.append(" AND village_code=?");
            args.add(villageCode);
        }
        String[] bounds = financialYearBounds(financialYear);
        if (bounds != null) {
            // The first ten characters of the date compare as text with BETWEEN, which holds for
            // yyyy-MM-dd; a blank date falls outside every year.
            sql.append(" AND substr(IFNULL(" + dateColumn + ",''),1,10) BETWEEN ? AND ?");
            args.add(bounds[0]);
            args.add(bounds[1]);
        }
        // Ordered by _id; the caller closes the cursor.
        return query(sql.toString() + " ORDER BY _id", args);
    }

    /** Eligible couples, by registration (survey) date. */
    private Cursor ecRows(String condition, String villageCode, String financialYear) {
        // Couples, filtered by survey_date.
        return dashRows("ecs", condition, "survey_date", villageCode, financialYear);
    }

    /** Registered pregnant women, by registration date. */
    private Cursor pwRows(String condition, String villageCode, String financialYear) {
        // Registered mother rows, filtered by registration date.
        return dashRows("preg", REG_PW_ROW + " AND " + condition, "reg_date", villageCode, financialYear);
    }

    /** Delivered women, by delivery date. */
    private Cursor deliveredRows(String condition, String villageCode, String financialYear) {
        // Delivered mothers, filtered by the delivery date held in dob.
        return dashRows("preg", REG_PW_ROW + " AND IFNULL(dstate,'0')='1' AND " + condition, "dob", villageCode,
                financialYear);
    }

    /** Children, by date of birth. */
    private Cursor childRows(String condition, String villageCode, String financialYear) {
        // Child rows, filtered by date of birth.
        return dashRows("preg", CHILD_ROW + " AND " + condition, "dob", villageCode, financialYear);
    }

    /**
     * Mother rows with an RCH ID.
     */
    private static final String REG_PW_ROW = MOTHER_ROW + " AND IFNULL(mcts_id,'')<>''";
    /**
     * Not delivered, aborted or ended by the mother's death.
     */
    private static final String PW_ONGOING = "IFNULL(dstate,'0')<>'1' AND IFNULL(abortion,'0')<>'1'"
            + " AND IFNULL(metarnal_death,'0')<>'1'";
    /**
     * No death recorded.
     */
    private static final String MOTHER_ALIVE = "IFNULL(metarnal_death,'0')<>'1'";
    /**
     * No child death date.
     */
    private static final String CHILD_LIVING = "IFNULL(cdeath_date,'')=''";
    /**
     * Living sons plus daughters: 1 son and 1 daughter give 2.
     */
    private static final String LIVING_CHILDREN = "(CAST(IFNULL(alive_son,'0') AS INTEGER)"
            + "+CAST(IFNULL(alive_daughter,'0') AS INTEGER))";
    /**
     * Blank, '0' and 'Z' count as no method.
     */
    private static final String FP_METHOD = "IFNULL(method,'') NOT IN ('','0','Z')";
    /**
     * A couple counts when any mother PNC visit with its RCH ID recorded a postpartum method, the
     * select rows and 'N' left out.
     */
    private static final String PPC_USED = "rch_id IN (SELECT rch_id FROM pnc WHERE IFNULL(ppc,'') NOT IN ('','0','N','Z'))";
    /**
     * Couples whose RCH ID has a delivered pregnancy row.
     */
    private static final String DELIVERED_EC = "rch_id IN (SELECT mcts_id FROM preg WHERE dstate='1')";
    /**
     * Check-ups done as an integer, blank as 0.
     */
    private static final String ANC_DONE = "CAST(IFNULL(anc_checkup,'0') AS INTEGER)";
    private static final String PNC_DONE = "CAST(IFNULL(pnc_checkup,'0') AS INTEGER)";
    private static final String IPNC_DONE = "CAST(IFNULL(ipnc_checkup,'0') AS INTEGER)";
    /**
     * Hb under 7 on a pregnancy going on.
     */
    private static final String SEVERE = PW_ONGOING + " AND IFNULL(hb,'')<>'' AND CAST(hb AS REAL)<7";
    /**
     * Pregnancies going on with any high-risk value but blank, '0' or 'N'.
     */
    private static final String HIGH_RISK = PW_ONGOING + " AND IFNULL(high_risk,'') NOT IN ('','0','N')";
    /**
     * Seeded as district hospital, community and primary health centre and sub centre;
     * PRIVATE_PLACES is the seeded private hospital.
     */
    private static final String PUBLIC_PLACES = "('1','2','3','4')";
    private static final String PRIVATE_PLACES = "('5')";
    /**
     * Seeded as doctor, ANM and staff nurse.
     */
    private static final String SBA_CONDUCTED = "('1','2','3')";
    /**
     * Weight above 0 and below 2.5.
     */
    private static final String LBW_CHILD = "CAST(IFNULL(cweight,'0') AS REAL)>0 AND CAST(cweight AS REAL)<2.5";
    /**
     * BCG, the third OPV or second IPV, the third pentavalent or DPT, and measles or MR.
     */
    private static final String FULL_IMMUNIZATION = "IFNULL(bcg0,'')<>'' AND (IFNULL(opv3,'')<>'' OR IFNULL(ipv2,'')<>'')"
            + " AND (IFNULL(pentavalent3,'')<>'' OR IFNULL(dpt3,'')<>'') AND (IFNULL(khasra,'')<>'' OR IFNULL(mr,'')<>'')";
    /**
     * Measles or MR given.
     */
    private static final String MEASLES = "(IFNULL(khasra,'')<>'' OR IFNULL(mr,'')<>'')";
    /**
     * 'now' here is UTC, while the lists above add 'localtime', so near midnight the two can
     * differ by a day.
     */
    private static final String ONE_YEAR_OLD = "dob<=date('now','-1 year')";

    /** Rows of delivered women whose delivery (delivery table) matches the condition. */
    private static String deliveryWith(String condition) {
        // The delivered rows whose delivery row matches.
        return "_id IN (SELECT pid FROM delivery WHERE " + condition + ")";
    }

    /** Age at death of a child in years. */
    private static String deathAge(String from, String to) {
        // Trace: born 2023-01-01 and died 2024-07-01 is 547 days, 547 / 365.25 is about 1.5, which
        // falls in deathAge("1", "2").
        return "IFNULL(cdeath_date,'')<>'' AND (julianday(cdeath_date)-julianday(dob))/365.25>=" + from
                + " AND (julianday(cdeath_date)-julianday(dob))/365.25<" + to;
    }

    private int countRows(Cursor c) {
        // Takes the row count and closes the cursor.
        int n = c.getCount();
        c.close();
        return n;
    }

    // ---- villages, sub-centres and ASHAs of the filters ----

    public Cursor getSelectAsha() {
        // Every ASHA by name.
        return db().rawQuery("SELECT * FROM asha ORDER BY asha_name", null);
    }

    public List<String> getAllSubCentersVillageDetsAll() {
        List<String> names = new ArrayList<String>();
        // Unlike getAllSubCentersVillageDets, not sorted.
        Cursor c = db().rawQuery("SELECT DISTINCT sub_center_name FROM village WHERE IFNULL(sub_center_name,'')<>''", null);
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }

    /** village_code, village_name of a sub-centre ("": all) and village name ("" or "All": all). */
    public Cursor getVillagesBySubCenterName(String subCenterName, String villageName) {
        StringBuilder sql = new StringBuilder("SELECT village_code, village_name FROM village WHERE 1=1");
        List<String> args = new ArrayList<String>();
        // An empty sub-centre lists every village.
        if (subCenterName != null && subCenterName.length() > 0) {
            sql.append(" AND sub_center_name=?");
            args.add(subCenterName);
        }
        // An empty or "All" village name lists every village of the sub-centre.
        if (villageName != null && villageName.length() > 0 && !villageName.equalsIgnoreCase("All")) {
            sql.append(" AND village_name=?");
            args.add(villageName);
        }
        return query(sql.append(" ORDER BY _id").toString(), args);
    }

    /** Every village's profile (eligible_couple, estimated_pw ... the targets). */
    public Cursor getVillagePro1() {
        // Every village's profile row.
        return db().rawQuery("SELECT * FROM village", null);
    }

    public Cursor getVillageDetsInfo(String villageCode) {
        // One village's profile row.
        return db().rawQuery("SELECT * FROM village WHERE village_code=?", new String[] { villageCode });
    }

    // ---- registers ----

    public Cursor getTotalECSList() { return ecRows("1=1", "", null); }
    /**
     * Every couple of one village, any year.
     */
    public Cursor getTotalECSList(String villageCode) { return ecRows("1=1", villageCode, null); }
    public Cursor getTotalECSList(String villageCode, String financialYear) { return ecRows("1=1", villageCode, financialYear); }

    /** ECs of a village whose RCH ID, name, husband's name or mobile holds the text. */
    public Cursor getTotalECSListSearch(String villageCode, String text) {
        // IFNULL(?,'')='' lets a null or empty village match every village, so the village is
        // bound twice.
        String like = "%" + text + "%";
        return db().rawQuery("SELECT * FROM ecs WHERE (IFNULL(?,'')='' OR village_code=?) AND (rch_id LIKE ? OR name LIKE ?"
                + " OR hname LIKE ? OR mobile LIKE ?) ORDER BY _id", new String[] { villageCode, villageCode, like, like, like, like });
    }

    /**
     * Every registered mother row.
     */
    public Cursor getAllPWList() { return pwRows("1=1", "", null); }

    /**
     * Every child row.
     */
    public Cursor getAllChildList() { return childRows("1=1", "", null); }
    public Cursor getAllChildList(String villageCode) { return childRows("1=1", villageCode, null); }
    public Cursor getAllChildList(String villageCode, String financialYear) { return childRows("1=1", villageCode, financialYear); }
    /**
     * Low-birth-weight children, any village or year.
     */
    public Cursor getAllLBWRegisterList() { return childRows(LBW_CHILD, "", null); }
    public Cursor getAllLBWRegisterList(String villageCode, String financialYear) { return childRows(LBW_CHILD, villageCode, financialYear); }

    /** Children of a village whose RCH ID, name, mother's or father's name or mobile holds the text. */
    public Cursor Child_Search(String villageCode, String text) {
        String like = "%" + text + "%";
        // The village is bound twice, as in getTotalECSListSearch.
        return db().rawQuery("SELECT * FROM preg WHERE " + CHILD_ROW + " AND (IFNULL(?,'')='' OR village_code=?) AND (crch_id LIKE ?"
                + " OR cname LIKE ? OR name LIKE ? OR hname LIKE ? OR mobile LIKE ?) ORDER BY _id",
                new String[] { villageCode, villageCode, like, like, like, like, like });
    }

    /**
     * Pregnant women of a village and of one register (type: anc, pnc (delivered), highrisk,
     * severeanemic; any other: every woman) whose RCH ID, name, husband's name or mobile holds the text.
     */
    public Cursor getPWListSearch(String villageCode, String text, String type) {
        // type picks the register: "anc" at least one check-up, "pnc" delivered and alive,
        // "highrisk", "severeanemic", any other none; compared ignoring case.
        String like = "%" + text + "%", within = "anc".equalsIgnoreCase(type) ? ANC_DONE + ">=1"
                : "pnc".equalsIgnoreCase(type) ? "IFNULL(dstate,'0')='1' AND " + MOTHER_ALIVE
                : "highrisk".equalsIgnoreCase(type) ? HIGH_RISK : "severeanemic".equalsIgnoreCase(type) ? SEVERE : "1=1";
        return db().rawQuery("SELECT * FROM preg WHERE " + REG_PW_ROW + " AND " + within + " AND (IFNULL(?,'')='' OR village_code=?) AND (mcts_id LIKE ?"
                + " OR name LIKE ? OR hname LIKE ? OR mobile LIKE ?) ORDER BY _id", new String[] { villageCode, villageCode, like, like, like, like });
    }

    // ---- beneficiary details ----

    public Cursor getECProfile(String id) {
        // The couple by EC id.
        return db().rawQuery("SELECT * FROM ecs WHERE id=?", new String[] { id });
    }

    /** The EC of a pregnancy (by the pregnancy's id) or of an EC number. */
    public Cursor getECProfileECNO(String id) {
        // id may be an EC number or a pregnancy's _id; the subquery turns the latter into its EC
        // number.
        return db().rawQuery("SELECT * FROM ecs WHERE ec_no=? OR ec_no=(SELECT ec_no FROM preg WHERE _id=?)",
                new String[] { id, id });
    }

    public Cursor getEcTrackingList(String ecId) {
        // Visits in numeric order.
        return db().rawQuery("SELECT * FROM ecs_tracking WHERE ec_id=? ORDER BY CAST(visit_no AS INTEGER)",
                new String[] { ecId });
    }

    /** The family planning method of a code (method_en, and the same name as method). */
    public Cursor getMethodName(String code) {
        // method_en is repeated under the name method.
        return db().rawQuery("SELECT method_code, method_en, method_hi, method_en AS method FROM fp_method"
                + " WHERE method_code=?", new String[] { code });
    }

    public String getBankName(int bankCode) {
        // The name for a bank code, "" when none.
        return stringQuery("SELECT bank_name FROM bank WHERE bank_code=?", String.valueOf(bankCode));
    }

    public Cursor getReligionName(int religionCode) {
        // The religion row for an id.
        return db().rawQuery("SELECT * FROM religion WHERE id=?", new String[] { String.valueOf(religionCode) });
    }

    public String getMobileNameUseCode(String code) {
        // The English label, "" when none.
        return stringQuery("SELECT whose_mobile_name_en FROM whose_mobile WHERE whose_mobile_code=?", code);
    }

    public String getOutcome(String code) {
        // The English outcome, "" when none.
        return stringQuery("SELECT outcome_en FROM preg_outcome WHERE code=?", code);
    }

    /**
     * The registration details (preg_reg) of a pregnancy by its id; mobile_id is the pregnancy's id,
     * the key of its ANC, delivery and PNC rows.
     */
    public Cursor getPWInfo(String id) {
        Cursor info = db().rawQuery("PRAGMA table_info(preg_reg)", null);
        StringBuilder columns = new StringBuilder();
        while (info.moveToNext()) {
            if (!info.getString(1).equals("mobile_id")) {
                columns.append(info.getString(1)).append(", ");
            }
        }
        info.close();
        return db().rawQuery("SELECT " + columns + "pid AS mobile_id FROM preg_reg WHERE pid=?", new String[] { id });
    }

    public Cursor getPWInfowithMobileId(String id) {
        // Same as getPWInfo.
        return getPWInfo(id);
    }

    public Cursor getPregInfo(String id) {
        // The pregnancy row by _id.
        return db().rawQuery("SELECT * FROM preg WHERE _id=?", new String[] { id });
    }

    public Cursor getANCInfo(String id, String visitNo) {
        // One ANC visit by pregnancy and visit number.
        return db().rawQuery("SELECT * FROM anc WHERE pid=? AND visit_no=?", new String[] { id, visitNo });
    }

    public Cursor getDeliveryInfo(String id) {
        // The delivery of a pregnancy.
        return db().rawQuery("SELECT * FROM delivery WHERE pid=?", new String[] { id });
    }

    public Cursor getPNCDetailInfo(String id, String pncPeriod) {
        // Matched by PNC period, not visit number.
        return db().rawQuery("SELECT * FROM pnc WHERE pid=? AND pnc_period=?", new String[] { id, pncPeriod });
    }

    public Cursor getInfantDetailInfo(String id, String infantNo) {
        // One infant by pregnancy and infant number.
        return db().rawQuery("SELECT * FROM infant WHERE pid=? AND infant_no=?", new String[] { id, infantNo });
    }

    public Cursor getInfantServiceInfo(String id, String infantNo, String pncPeriod) {
        // One infant PNC by pregnancy, infant and period.
        return db().rawQuery("SELECT * FROM pnc_infant WHERE pid=? AND infant_no=? AND pnc_period=?",
                new String[] { id, infantNo, pncPeriod });
    }

    public Cursor getChildProfile(String id) {
        // The child's row by _id.
        return db().rawQuery("SELECT * FROM preg WHERE _id=?", new String[] { id });
    }

    /** The child's birth registration, by the id of its row. */
    public Cursor getBithRegInfo(String id) {
        // Found through the child RCH ID on the row with that _id.
        return db().rawQuery("SELECT * FROM birth_reg WHERE crch_id IN (SELECT crch_id FROM preg WHERE _id=?)",
                new String[] { id });
    }

    /** The child's vaccinations. */
    public Cursor getChildTrackingInfo(String id, String infantNo) {
        // Dose codes are cast for numeric order.
        return db().rawQuery("SELECT * FROM immunization WHERE crch_id IN (SELECT crch_id FROM preg WHERE _id=?)"
                + " ORDER BY CAST(immu_code AS INTEGER)", new String[] { id });
    }

    public Cursor getChildMedicalInfo(String id, String infantNo) {
        // Visits by date.
        return db().rawQuery("SELECT * FROM child_medical WHERE crch_id IN (SELECT crch_id FROM preg WHERE _id=?)"
                + " ORDER BY visit_date", new String[] { id });
    }

    // ---- dashboard: registration and family planning (eligible couples) ----

    public Cursor getTotalVillageBasedECCount(String v, String fy) { return ecRows("1=1", v, fy); }
    /**
     * The FinancialYear variants run the same query as the plain two-argument ones.
     */
    public Cursor getTotalVillageBasedECCountFinancialYear(String v, String fy) { return ecRows("1=1", v, fy); }
    public Cursor getTotalVillageBasedPwCount(String v, String fy) { return pwRows("1=1", v, fy); }
    public Cursor getTotalVillageBasedPwCountFinancialYear(String v, String fy) { return pwRows("1=1", v, fy); }
    public Cursor getTotalVillageBasedChildCount(String v, String fy) { return childRows("1=1", v, fy); }
    public Cursor getTotalVillageBasedChildCountFinancialYear(String v, String fy) { return childRows("1=1", v, fy); }

    /**
     * Counted on living sons plus daughters.
     */
    public Cursor getFpECwithnoChildCount(String v) { return ecRows(LIVING_CHILDREN + "=0", v, null); }
    public Cursor getFpECwithnoChildCount(String v, String fy) { return ecRows(LIVING_CHILDREN + "=0", v, fy); }
    public Cursor getFpECwithnoChildCountFinancialYear(String v, String fy) { return ecRows(LIVING_CHILDREN + "=0", v, fy); }
    public Cursor getFpECwith1ChildCount(String v) { return ecRows(LIVING_CHILDREN + "=1", v, null); }
    public Cursor getFpECwith2ChildCount(String v) { return ecRows(LIVING_CHILDREN + "=2", v, null); }
    /**
     * One or two living children.
     */
    public Cursor getFpECwithless2ChildCount(String v, String fy) { return ecRows(LIVING_CHILDREN + " BETWEEN 1 AND 2", v, fy); }
    public Cursor getFpECwithless2ChildCountFinancialYear(String v, String fy) { return ecRows(LIVING_CHILDREN + " BETWEEN 1 AND 2", v, fy); }
    public Cursor getFpECwithmore2ChildCount(String v) { return ecRows(LIVING_CHILDREN + ">2", v, null); }
    public Cursor getFpECwithmore2ChildCount(String v, String fy) { return ecRows(LIVING_CHILDREN + ">2", v, fy); }
    public Cursor getFpECwithmore2ChildCountFinancialYear(String v, String fy) { return ecRows(LIVING_CHILDREN + ">2", v, fy); }
    public Cursor getFpECwithChildCountFinancialYear(String v, String fy) { return ecRows(LIVING_CHILDREN + ">0", v, fy); }
    /**
     * Couples with a family-planning method.
     */
    public Cursor getFpContraceptiveCount(String v) { return ecRows(FP_METHOD, v, null); }
    public Cursor getFpContraceptiveCount(String v, String fy) { return ecRows(FP_METHOD, v, fy); }
    public Cursor getFpContraceptiveCountFinancialYear(String v, String fy) { return ecRows(FP_METHOD, v, fy); }
    /**
     * Couples with none.
     */
    public Cursor getNoFpContraceptiveCount(String v) { return ecRows("NOT (" + FP_METHOD + ")", v, null); }
    public Cursor getNoFpContraceptiveCount(String v, String fy) { return ecRows("NOT (" + FP_METHOD + ")", v, fy); }
    public Cursor getNoFpContraceptiveCountFinancialYear(String v, String fy) { return ecRows("NOT (" + FP_METHOD + ")", v, fy); }
    /**
     * E and F are the seeded sterilisation codes.
     */
    public Cursor getFpSterilzationCount(String v, String fy) { return ecRows("method IN ('E','F')", v, fy); }
    public Cursor getFpSterilzationCountFinancialYear(String v, String fy) { return ecRows("method IN ('E','F')", v, fy); }
    public Cursor getFpFemaleSterilzationCount(String v, String fy) { return ecRows("method='E'", v, fy); }
    public Cursor getFpMaleSterilzationCount(String v, String fy) { return ecRows("method='F'", v, fy); }
    /**
     * Couples who used a postpartum method.
     */
    public Cursor getPostpartumContraceptiveCount(String v, String fy) { return ecRows(PPC_USED, v, fy); }
    public Cursor getPostpartumContraceptiveCountFinancialYear(String v, String fy) { return ecRows(PPC_USED, v, fy); }
    /**
     * Delivered couples without one.
     */
    public Cursor getNoPostpartumContraceptiveCount(String v, String fy) { return ecRows(DELIVERED_EC + " AND NOT " + PPC_USED, v, fy); }
    public Cursor getNoPostpartumContraceptiveCountFinancialYear(String v, String fy) { return ecRows(DELIVERED_EC + " AND NOT " + PPC_USED, v, fy); }

    // ---- ANC (pregnant women) ----

    public Cursor getANC1Count(String v) { return pwRows(ANC_DONE + ">=1", v, null); }
    /**
     * ANCn counts pregnancies with at least n check-ups, whatever their state.
     */
    public Cursor getANC1Count(String v, String fy) { return pwRows(ANC_DONE + ">=1", v, fy); }
    public Cursor getANC1CountFinancialYear(String v, String fy) { return pwRows(ANC_DONE + ">=1", v, fy); }
    public Cursor getANC2Count(String v) { return pwRows(ANC_DONE + ">=2", v, null); }
    public Cursor getANC2Count(String v, String fy) { return pwRows(ANC_DONE + ">=2", v, fy); }
    public Cursor getANC2CountFinancialYear(String v, String fy) { return pwRows(ANC_DONE + ">=2", v, fy); }
    public Cursor getANC3Count(String v) { return pwRows(ANC_DONE + ">=3", v, null); }
    public Cursor getANC3Count(String v, String fy) { return pwRows(ANC_DONE + ">=3", v, fy); }
    public Cursor getANC3CountFinancialYear(String v, String fy) { return pwRows(ANC_DONE + ">=3", v, fy); }
    public Cursor getANC4Count(String v) { return pwRows(ANC_DONE + ">=4", v, null); }
    public Cursor getANC4Count(String v, String fy) { return pwRows(ANC_DONE + ">=4", v, fy); }
    public Cursor getANC4CountFinancialYear(String v, String fy) { return pwRows(ANC_DONE + ">=4", v, fy); }
    /**
     * Same test as ANC3.
     */
    public Cursor getAtleast3ANCCount(String v) { return pwRows(ANC_DONE + ">=3", v, null); }
    public Cursor getAtleast3ANCCount(String v, String fy) { return pwRows(ANC_DONE + ">=3", v, fy); }
    public Cursor getAtleast3ANCCountFinancialYear(String v, String fy) { return pwRows(ANC_DONE + ">=3", v, fy); }
    /**
     * Same test as ANC4.
     */
    public Cursor getANCAllCount(String v) { return pwRows(ANC_DONE + ">=4", v, null); }
    public Cursor getANCAllCountFinancialYear(String v, String fy) { return pwRows(ANC_DONE + ">=4", v, fy); }
    /** Full ANC: four check-ups and the second TT dose or the booster. */
    public Cursor getANCFullCount(String v) { return getANCFullCount(v, null); }
    /**
     * Four check-ups and the second TT or the booster.
     */
    public Cursor getANCFullCount(String v, String fy) {
        return pwRows(ANC_DONE + ">=4 AND (IFNULL(tt2_date,'')<>'' OR IFNULL(ttb_date,'')<>'')", v, fy);
    }
    /**
     * Due counts need a pregnancy going on with exactly the check-ups before.
     */
    public Cursor getAnc1DueCount(String v, String fy) { return pwRows(PW_ONGOING + " AND " + ANC_DONE + "=0", v, fy); }
    public Cursor getAnc1DueCountFinancialYear(String v, String fy) { return pwRows(PW_ONGOING + " AND " + ANC_DONE + "=0", v, fy); }
    public Cursor getANC2DueCount(String v, String fy) { return pwRows(PW_ONGOING + " AND " + ANC_DONE + "=1", v, fy); }
    public Cursor getANC3DueCount(String v, String fy) { return pwRows(PW_ONGOING + " AND " + ANC_DONE + "=2", v, fy); }
    public Cursor getANC4DueCount(String v, String fy) { return pwRows(PW_ONGOING + " AND " + ANC_DONE + "=3", v, fy); }

    /** Pregnant women registered within 12 weeks of their LMP. */
    public int getFirstTrimesterCount() {
        // Registered within 84 days (12 weeks) of the LMP: LMP 2024-01-01 and registration
        // 2024-03-20 is 79 days and counts.
        return countRows(pwRows("IFNULL(lmp,'')<>'' AND julianday(reg_date)-julianday(lmp)<=84", "", null));
    }

    // ---- critical indicators ----

    public Cursor getCriHighRiskVillage(String v) { return pwRows(HIGH_RISK, v, null); }
    /**
     * High-risk pregnancies going on.
     */
    public Cursor getCriHighRiskVillage(String v, String fy) { return pwRows(HIGH_RISK, v, fy); }
    public Cursor getCriHighRiskVillageFinancialYear(String v, String fy) { return pwRows(HIGH_RISK, v, fy); }
    /**
     * Severely anaemic pregnancies.
     */
    public Cursor getCriSevereVillage(String v) { return pwRows(SEVERE, v, null); }
    public Cursor getCriSevereVillage(String v, String fy) { return pwRows(SEVERE, v, fy); }
    public Cursor getCriSevereVillageFinancialYear(String v, String fy) { return pwRows(SEVERE, v, fy); }
    /**
     * EDD from today to one month ahead, compared as ISO text.
     */
    public Cursor getCriPwDeliverynextMonthVillage(String v, String fy) { return pwRows(PW_ONGOING + " AND edd BETWEEN date('now') AND date('now','+1 month')", v, fy); }
    public Cursor getCriPwDeliverynextMonthVillageFinancialYear(String v, String fy) { return getCriPwDeliverynextMonthVillage(v, fy); }
    /**
     * Mothers marked dead.
     */
    public Cursor getMaternalDeathsBasedVillageFinancialYear(String v, String fy) { return pwRows("metarnal_death='1'", v, fy); }
    public Cursor getMaternalDeathANCVillage(String v, String fy) {
        // Deaths recorded at an ANC visit: any value but blank, '0' or 'N'.
        return pwRows("_id IN (SELECT pid FROM anc WHERE IFNULL(maternal_death,'') NOT IN ('','0','N'))", v, fy);
    }
    /**
     * Deaths recorded on the delivery row.
     */
    public Cursor getMaternalDeathDeliveryVillage(String v, String fy) { return deliveredRows(deliveryWith("IFNULL(metarnal_death,'') NOT IN ('','0','N')"), v, fy); }
    public Cursor getMaternalDeathPNCVillage(String v, String fy) {
        // Deaths recorded at a mother PNC visit.
        return deliveredRows("_id IN (SELECT pid FROM pnc WHERE IFNULL(mother_death,'') NOT IN ('','0','N'))", v, fy);
    }
    /**
     * Age bands of deathAge: under 1, 1 to 2 and 2 to 5 years.
     */
    public Cursor getChildDeath1Village(String v, String fy) { return childRows(deathAge("0", "1"), v, fy); }
    public Cursor getChildDeath2Village(String v, String fy) { return childRows(deathAge("1", "2"), v, fy); }
    public Cursor getChildDeath5Village(String v, String fy) { return childRows(deathAge("2", "5"), v, fy); }
    /**
     * Every child with a death date.
     */
    public Cursor getChildDeathsVillageFinancialYear(String v, String fy) { return childRows("IFNULL(cdeath_date,'')<>''", v, fy); }

    // ---- delivery outcome ----

    public Cursor getDoDeliveryDueVillage(String v) { return getDoDeliveryDueVillage(v, null); }
    /**
     * Past the EDD and not delivered.
     */
    public Cursor getDoDeliveryDueVillage(String v, String fy) { return pwRows(PW_ONGOING + " AND IFNULL(edd,'')<>'' AND edd<date('now')", v, fy); }
    public Cursor getDoDeliveryDueVillageFinancialYear(String v, String fy) { return getDoDeliveryDueVillage(v, fy); }
    public Cursor getTotalInstitionalDeliveiersBasedVillage(String v) { return getTotalInstitionalDeliveiersBasedVillage(v, null); }
    /**
     * The five facility codes 1 to 5.
     */
    public Cursor getTotalInstitionalDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("delivery_place IN ('1','2','3','4','5')"), v, fy); }
    public Cursor getTotalInstitionalDeliveiersBasedVillageFinancialYear(String v, String fy) { return getTotalInstitionalDeliveiersBasedVillage(v, fy); }
    public Cursor getTotalInstitionalPublicDeliveiersBasedVillage(String v) { return getTotalInstitionalPublicDeliveiersBasedVillage(v, null); }
    public Cursor getTotalInstitionalPublicDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("delivery_place IN " + PUBLIC_PLACES), v, fy); }
    public Cursor getTotalInstitionalPrivateDeliveiersBasedVillage(String v) { return getTotalInstitionalPrivateDeliveiersBasedVillage(v, null); }
    public Cursor getTotalInstitionalPrivateDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("delivery_place IN " + PRIVATE_PLACES), v, fy); }
    public Cursor getTotalCSectionDeliveiersBasedVillage(String v) { return getTotalCSectionDeliveiersBasedVillage(v, null); }
    /**
     * Type code 2, any place.
     */
    public Cursor getTotalCSectionDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("type_of_delivery='2'"), v, fy); }
    public Cursor getTotalCSectionDeliveiersBasedVillageFinancialYear(String v, String fy) { return getTotalCSectionDeliveiersBasedVillage(v, fy); }
    public Cursor getTotalCSectionPublicDeliveiersBasedVillage(String v) { return getTotalCSectionPublicDeliveiersBasedVillage(v, null); }
    public Cursor getTotalCSectionPublicDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("type_of_delivery='2' AND delivery_place IN " + PUBLIC_PLACES), v, fy); }
    public Cursor getTotalCSectionPrivateDeliveiersBasedVillage(String v) { return getTotalCSectionPrivateDeliveiersBasedVillage(v, null); }
    public Cursor getTotalCSectionPrivateDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("type_of_delivery='2' AND delivery_place IN " + PRIVATE_PLACES), v, fy); }
    public Cursor getTotalHomeDeliveiersBasedVillage(String v) { return getTotalHomeDeliveiersBasedVillage(v, null); }
    /**
     * '22' is the seeded Home place.
     */
    public Cursor getTotalHomeDeliveiersBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("delivery_place='22'"), v, fy); }
    public Cursor getTotalHomeDeliveiersBasedVillageFinancialYear(String v, String fy) { return getTotalHomeDeliveiersBasedVillage(v, fy); }
    public Cursor getTotalHomeDeliveiersSBABasedVillage(String v) { return getTotalHomeDeliveiersSBABasedVillage(v, null); }
    /**
     * Home deliveries by a skilled attendant.
     */
    public Cursor getTotalHomeDeliveiersSBABasedVillage(String v, String fy) { return deliveredRows(deliveryWith("delivery_place='22' AND who_conduct_delivery IN " + SBA_CONDUCTED), v, fy); }
    public Cursor getTotalHomeDeliveiersNonSBABasedVillage(String v) { return getTotalHomeDeliveiersNonSBABasedVillage(v, null); }
    /**
     * IFNULL makes an unrecorded attendant count as not skilled.
     */
    public Cursor getTotalHomeDeliveiersNonSBABasedVillage(String v, String fy) { return deliveredRows(deliveryWith("delivery_place='22' AND IFNULL(who_conduct_delivery,'') NOT IN " + SBA_CONDUCTED), v, fy); }
    public Cursor getAbortionsCountBasedVillage(String v, String fy) { return pwRows("abortion='1'", v, fy); }
    public Cursor getAbortionsCountBasedVillageFinancialYear(String v, String fy) { return pwRows("abortion='1'", v, fy); }
    /**
     * The abortion type is read from the pregnancy's ANC visits.
     */
    public Cursor getInducedAbortionsCountBasedVillage(String v, String fy) { return pwRows("abortion='1' AND _id IN (SELECT pid FROM anc WHERE abortion_type='1')", v, fy); }
    public Cursor getSpontaneousAbortionsCountBasedVillage(String v, String fy) { return pwRows("abortion='1' AND _id IN (SELECT pid FROM anc WHERE abortion_type='2')", v, fy); }
    public Cursor getStillBirthsBasedVillage(String v) { return getStillBirthsBasedVillage(v, null); }
    /**
     * Any still birth recorded.
     */
    public Cursor getStillBirthsBasedVillage(String v, String fy) { return deliveredRows(deliveryWith("CAST(IFNULL(still_birth,'0') AS INTEGER)>0"), v, fy); }
    /**
     * Two days from delivery date to discharge date.
     */
    public Cursor getMotherDischargedAfter48BasedVillage(String v, String fy) { return deliveredRows(deliveryWith("IFNULL(date_discharge,'')<>'' AND julianday(date_discharge)-julianday(dob)>=2"), v, fy); }
    public Cursor getMotherDischargedAfter48BasedVillageFinancialYear(String v, String fy) { return getMotherDischargedAfter48BasedVillage(v, fy); }
    public Cursor getMotherDischargedBefore48BasedVillage(String v, String fy) { return deliveredRows(deliveryWith("IFNULL(date_discharge,'')<>'' AND julianday(date_discharge)-julianday(dob)<2"), v, fy); }
    /**
     * Every child row counts as a live birth.
     */
    public Cursor getLiveBirthsBasedVillage(String v) { return childRows("1=1", v, null); }
    public Cursor getLiveBirthsBasedVillage(String v, String fy) { return childRows("1=1", v, fy); }
    public Cursor getLiveBirthsBasedVillageFinancialYear(String v, String fy) { return childRows("1=1", v, fy); }
    /**
     * Sex stored as either form the condition lists.
     */
    public Cursor getMaleLiveBirthsBasedVillage(String v, String fy) { return childRows("csex IN ('M','1')", v, fy); }
    public Cursor getFemaleLiveBirthsBasedVillage(String v, String fy) { return childRows("csex IN ('F','2')", v, fy); }
    /**
     * Low birth weight children.
     */
    public Cursor getLBWBasedVillage(String v) { return childRows(LBW_CHILD, v, null); }
    public Cursor getLBWBasedVillage(String v, String fy) { return childRows(LBW_CHILD, v, fy); }
    public Cursor getLBWBasedVillageFinancialYear(String v, String fy) { return childRows(LBW_CHILD, v, fy); }
    /**
     * Weighed 2.5 or more.
     */
    public Cursor getNoLBWBasedVillage(String v, String fy) { return childRows("CAST(IFNULL(cweight,'0') AS REAL)>=2.5", v, fy); }
    /**
     * Infants whose infant row shows breastfeeding as 'Y' or '1'.
     */
    public Cursor getInfantsBrestFeed1BasedVillage(String v, String fy) { return childRows("crch_id IN (SELECT crch_id FROM infant WHERE breast_feeding IN ('Y','1'))", v, fy); }
    public Cursor getInfantsBrestFeed1BasedVillageFinancialYear(String v, String fy) { return getInfantsBrestFeed1BasedVillage(v, fy); }
    public Cursor getInfantsNoBrestFeed1BasedVillage(String v, String fy) { return childRows("crch_id NOT IN (SELECT crch_id FROM infant WHERE breast_feeding IN ('Y','1'))", v, fy); }

    // ---- PNC: mothers (delivered women) and infants ----

    public Cursor getPNCDueServices(String v) { return getPNCDueServices(v, null); }
    /**
     * Living mothers with fewer than seven PNC visits.
     */
    public Cursor getPNCDueServices(String v, String fy) { return deliveredRows(MOTHER_ALIVE + " AND " + PNC_DONE + "<7", v, fy); }
    public Cursor getPNCDueServicesFinancialYear(String v, String fy) { return getPNCDueServices(v, fy); }
    /**
     * Every living delivered mother.
     */
    public Cursor getAllPNCDueServices(String v, String fy) { return deliveredRows(MOTHER_ALIVE, v, fy); }
    public Cursor getAllPNCDueServicesFinancialService(String v, String fy) { return deliveredRows(MOTHER_ALIVE, v, fy); }
    /**
     * At least one PNC visit.
     */
    public Cursor getPNCServicesBasedVillage(String v) { return deliveredRows(PNC_DONE + ">=1", v, null); }
    public Cursor getPNCServicesBasedVillage(String v, String fy) { return deliveredRows(PNC_DONE + ">=1", v, fy); }
    public Cursor getPNCServicesBasedVillageFinancialYear(String v, String fy) { return deliveredRows(PNC_DONE + ">=1", v, fy); }
    /**
     * At least four.
     */
    public Cursor get4PNCServices(String v) { return deliveredRows(PNC_DONE + ">=4", v, null); }
    public Cursor get4PNCServices(String v, String fy) { return deliveredRows(PNC_DONE + ">=4", v, fy); }
    public Cursor get4PNCServicesFinancialYear(String v, String fy) { return deliveredRows(PNC_DONE + ">=4", v, fy); }
    /**
     * All seven.
     */
    public Cursor getAllPNCServices(String v) { return deliveredRows(PNC_DONE + ">=7", v, null); }
    public Cursor getAllPNCServices(String v, String fy) { return deliveredRows(PNC_DONE + ">=7", v, fy); }
    public Cursor getAllPNCServicesFinancialYear(String v, String fy) { return deliveredRows(PNC_DONE + ">=7", v, fy); }
    /**
     * None.
     */
    public Cursor getNoPNCServices(String v) { return deliveredRows(PNC_DONE + "=0", v, null); }
    public Cursor getNoPNCServices(String v, String fy) { return deliveredRows(PNC_DONE + "=0", v, fy); }
    public Cursor getNoPNCServicesFinancialYear(String v, String fy) { return deliveredRows(PNC_DONE + "=0", v, fy); }
    /**
     * Living children with fewer than seven newborn visits.
     */
    public Cursor getInfantDueServices(String v) { return childRows(CHILD_LIVING + " AND " + IPNC_DONE + "<7", v, null); }
    public Cursor getInfantDueServices(String v, String fy) { return childRows(CHILD_LIVING + " AND " + IPNC_DONE + "<7", v, fy); }
    /**
     * At least one newborn visit.
     */
    public Cursor getInfantServices(String v) { return childRows(IPNC_DONE + ">=1", v, null); }
    public Cursor getInfantServices(String v, String fy) { return childRows(IPNC_DONE + ">=1", v, fy); }
    public Cursor getInfantServicesFinancialYear(String v, String fy) { return childRows(IPNC_DONE + ">=1", v, fy); }
    /**
     * At least four.
     */
    public Cursor get4InfantServices(String v) { return childRows(IPNC_DONE + ">=4", v, null); }
    public Cursor get4InfantServices(String v, String fy) { return childRows(IPNC_DONE + ">=4", v, fy); }
    public Cursor get4InfantServicesFinancialYear(String v, String fy) { return childRows(IPNC_DONE + ">=4", v, fy); }
    /**
     * Seven or more.
     */
    public Cursor getAllInfantDueServices(String v) { return childRows(IPNC_DONE + ">=7", v, null); }
    public Cursor getAllInfantDueServices(String v, String fy) { return childRows(IPNC_DONE + ">=7", v, fy); }
    public Cursor getAllInfantDueServicesFinancialYear(String v, String fy) { return childRows(IPNC_DONE + ">=7", v, fy); }
    /**
     * None.
     */
    public Cursor getNoInfantServices(String v) { return childRows(IPNC_DONE + "=0", v, null); }
    public Cursor getNoInfantServices(String v, String fy) { return childRows(IPNC_DONE + "=0", v, fy); }
    public Cursor getNoInfantServicesFinancialYear(String v, String fy) { return childRows(IPNC_DONE + "=0", v, fy); }

    // ---- immunisation (children) ----

    public Cursor getBCGBasedVillage(String v) { return childRows("IFNULL(bcg0,'')<>''", v, null); }
    /**
     * BCG given.
     */
    public Cursor getBCGBasedVillage(String v, String fy) { return childRows("IFNULL(bcg0,'')<>''", v, fy); }
    public Cursor getBCGBasedVillageFinancialYear(String v, String fy) { return childRows("IFNULL(bcg0,'')<>''", v, fy); }
    /**
     * Living children without BCG.
     */
    public Cursor getBCGDueBasedVillage(String v, String fy) { return childRows(CHILD_LIVING + " AND IFNULL(bcg0,'')=''", v, fy); }
    /**
     * Measles or MR given.
     */
    public Cursor getMealeseBasedVillage(String v) { return childRows(MEASLES, v, null); }
    public Cursor getMealeseBasedVillage(String v, String fy) { return childRows(MEASLES, v, fy); }
    public Cursor getMealeseBasedVillageFinancialYear(String v, String fy) { return childRows(MEASLES, v, fy); }
    /**
     * Due once nine months old.
     */
    public Cursor getMealeseDueBasedVillage(String v, String fy) { return childRows(CHILD_LIVING + " AND NOT " + MEASLES + " AND dob<=date('now','-9 months')", v, fy); }
    public Cursor getBirthDoseBasedVillage(String v) { return getBirthDoseBasedVillage(v, null); }
    /**
     * OPV0 and hepatitis B0 both given.
     */
    public Cursor getBirthDoseBasedVillage(String v, String fy) { return childRows("IFNULL(opv0,'')<>'' AND IFNULL(hepb0,'')<>''", v, fy); }
    public Cursor getBirthDoseBasedVillageFinancialYear(String v, String fy) { return getBirthDoseBasedVillage(v, fy); }
    /**
     * Living children missing either birth dose.
     */
    public Cursor getBirthDoseDueBasedVillage(String v, String fy) { return childRows(CHILD_LIVING + " AND (IFNULL(opv0,'')='' OR IFNULL(hepb0,'')='')", v, fy); }
    /** Fully immunised within the first year (the measles dose before the first birthday). */
    public Cursor getImmunizationBasedVillage(String v) { return getImmunizationBasedVillage(v, null); }
    /**
     * khasra, or mr when khasra is blank, on or before the first birthday; the dates compare as
     * text.
     */
    public Cursor getImmunizationBasedVillage(String v, String fy) {
        return childRows(FULL_IMMUNIZATION + " AND IFNULL(NULLIF(khasra,''),mr)<=date(dob,'+1 year')", v, fy);
    }
    public Cursor getImmunizationBasedVillageFinancialYear(String v, String fy) { return getImmunizationBasedVillage(v, fy); }
    /**
     * Living children not fully immunised.
     */
    public Cursor getImmunizationDueBasedVillage(String v, String fy) { return childRows(CHILD_LIVING + " AND NOT (" + FULL_IMMUNIZATION + ")", v, fy); }
    public Cursor getImmunizationDueBasedVillageFinancialService(String v, String fy) { return getImmunizationDueBasedVillage(v, fy); }
    /**
     * Fully immunised at any age.
     */
    public Cursor getFullImmunizationBasedVillage(String v, String fy) { return childRows(FULL_IMMUNIZATION, v, fy); }
    public Cursor getFullImmunizationDueBasedVillage(String v, String fy) {
        // Living children over one year not fully immunised.
        return childRows(CHILD_LIVING + " AND " + ONE_YEAR_OLD + " AND NOT (" + FULL_IMMUNIZATION + ")", v, fy);
    }

    // ---- KPI fact sheet: children under one year ----

    public int childAge1RegisteredCount() { return countRows(childRows("dob>date('now','-1 year')", "", null)); }
    /**
     * Children under one with low birth weight.
     */
    public int childlbwRegisteredCount() { return countRows(childRows("dob>date('now','-1 year') AND " + LBW_CHILD, "", null)); }
    /** Children under one year registered within 30 days of birth. */
    public int childAge1WithIn30RegisteredCount() {
        // Registered within 30 days of birth, by birth_reg's own dates.
        return countRows(childRows("dob>date('now','-1 year') AND crch_id IN (SELECT b.crch_id FROM birth_reg b WHERE"
                + " julianday(b.reg_date)-julianday(b.dob)<=30)", "", null));
    }

    // ---- SuperActivity's lookups ----
    /** The ASHA rows with this ASHA code (column asha_name holds the name). */
    public Cursor getAshaName(String ashaId) {
        // Every ASHA row with this code.
        return db().rawQuery("SELECT * FROM asha WHERE asha_code=?", new String[] { ashaId });
    }

    /**
     * A pick-list label: labelColumn of the first row of table matching selection (with "?" for
     * each of args); "" when no row matches.
     */
    public String getPickListLabel(String table, String labelColumn, String selection, String... args) {
        // table, column and selection are pasted into the SQL; only args are bound.
        Cursor c = db().rawQuery("SELECT " + labelColumn + " FROM " + table + " WHERE " + selection, args);
        String label = "";
        // A NULL label reads as "".
        if (c.moveToFirst() && c.getString(0) != null) {
            label = c.getString(0);
        }
        c.close();
        return label;
    }

    /**
     * The places of one kind that a form offers after a place type is chosen, in column name_e:
     * the villages for "Village" (code vcode), the sub-centres for "Subcentre" (code sid), else the
     * health facilities (code pid) whose facility_type is the delivery_place code of that label.
     * null when the label names no kind that has places to list (home, in transit, other ...).
     */
    public Cursor getPlaceLocations(String placeLabel) {
        // The two kinds are compared ignoring case.
        if (placeLabel.equalsIgnoreCase("village")) {
            return db().rawQuery("SELECT vcode, name_e FROM master_village ORDER BY name_e", null);
        }
        if (placeLabel.equalsIgnoreCase("subcentre")) {
            return db().rawQuery("SELECT sid, name_e FROM master_subcenter ORDER BY name_e", null);
        }
        // The facility type is looked up from delivery_place by label, ignoring case, and compared
        // with master_facility.facility_type.
        Cursor c = db().rawQuery("SELECT pid, name_e FROM master_facility WHERE facility_type="
                + "(SELECT DeliveryReffID FROM delivery_place WHERE place=? COLLATE NOCASE) ORDER BY name_e",
                new String[] { placeLabel.trim() });
        // An empty result is closed here and null returned instead of an empty cursor.
        if (c.getCount() == 0) {
            c.close();
            return null;
        }
        return c;
    }
}
