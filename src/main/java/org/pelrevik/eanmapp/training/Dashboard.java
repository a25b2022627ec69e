package org.pelrevik.eanmapp.training;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is its own click listener, so views registered with it share one onClick handler.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener{

	private LinearLayout ll;
	DBAdapter mydb;
	Cursor c;
	View reg, anc, pnc, imm, fp, ci, kpi, regCountView, sixCountView;
	private float startX;
	String strBlock, strVillage, strASHA,strFinancialYear , strSubCenter;
    String selectedFinancialYear;
    File checkExists;
    String indicator="", subIndicator ="", selected="";
    /**
     * Starts at -1 rather than 0 until a value is assigned.
     */
    int arep_id = -1;
	private boolean click = false;
    int estimatedEc1 = 0, estimatedpw1 = 0, estimatedChild1 = 0;
    /**
     * These selections are kept as strings, not ints, so compare them with equals.
     */
    String Dash_item = "1";
    String village1 = "0";
    String strType = "";
    String strANMName = "", strANMName4 = "", strANMName6 = "";
	ArrayList<String> blocksArray, vilagesArray, ashaArray, subCenterArray;
	ArrayList<RecordsListItem> records;
    Spinner sp_block, sp_villages, sp_asha, sp_financial_year, sp_sub_center;
	ListView lv_records, lv_6_records;
	ImageView drag, ANC_Services, FamilyPlanning, Critical_Indicator,
    PNC_Services, Immunization,DeliveryOutCome, Registraton, iv_kpi, iv_dash_list_download;
	ToggleButton internet_status;
    LinearLayout ll_reg_ec, ll_reg_pw, ll_reg_child;


    /**
     * Static, so this flag is shared by every Dashboard instance and outlives a recreated activity
     * for as long as the process lives. Resetting it in one screen changes it for all of them.
     */
    static boolean radio_on = false;



	
	View dash;
	String dir;
	File file;
	
	/**
	 * iText objects used to build a PDF.
	 */
	Document document;
	Paragraph paragraph;
		
	PdfPTable pdfPTable;
	View doc;
}
