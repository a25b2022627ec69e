/*
 * Backs an expandable list of pending records: each header string is a group, and each group's
 * list of comma-separated strings supplies its rows, with field 0 shown as a name and field 3 as a
 * mobile number. Every bound row gets an edit listener and a delete listener, and both branch on
 * the group index. Edit fetches full records from DBAdapter by an id taken from the comma fields,
 * splits each record on ':' and copies fields by fixed position into intent extras for a per-group
 * form activity. Delete asks for confirmation and, for most groups, runs DBAdapter existence
 * checks; it then either shows a notice or deletes the record and removes the row from the
 * caller's child list. The row values and the delete fields data1–data6 are instance fields shared
 * by all rows.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the BaseExpandableListAdapter contract: the list view asks getGroupCount and
 * getChildrenCount for sizes, then calls getGroupView and getChildView for each visible row. Group
 * index meanings are not stored here. Each branch below relies on the caller supplying headers in
 * a fixed order, so reordering the header list changes which edit form and which delete rule a
 * group gets.
 */
public class SyncExpandablePendingListAdapter extends BaseExpandableListAdapter {
	/**
	 * Used to inflate layouts, read string resources, build dialogs and start activities.
	 * startActivity is called on it without FLAG_ACTIVITY_NEW_TASK, which Android accepts from an
	 * Activity context.
	 */
	private Context _context;
	/**
	 * Group order comes from this list: position i here is the iGroup value that both button
	 * listeners test, and the title at that position is the key into _listDataChild.
	 */
	private List<String> _listDataHeader; // header titles
	/**
	 * Set on every getChildView call rather than in the constructor. The edit and delete listeners
	 * read this field when pressed, and by then the row they belong to has been bound at least
	 * once.
	 */
	private DBAdapter mydb;
	/**
	 * Per-row values written by getChildView and read at the end of it to fill the row's text
	 * views. Because they are instance fields, all rows share them: when a child string has fewer
	 * than four comma fields, mobile keeps the value left by the row bound before it.
	 */
	String name="",id1="", id2="", mobile="",hname="";
	/**
	 * Comma fields of the row whose delete button was pressed. The delete listener copies them in,
	 * and the confirmation dialog's buttons read them later. They start as empty strings, so
	 * data1.toUpperCase() in the message never sees null.
	 */
	String data1="",data2="",data3="",data4="",data5="",data6="";
	/**
	 * Written by the group 0 edit branch from field 6 of the record returned by ECDataBasedID,
	 * just before that value is sent as the subcenter extra.
	 */
	String subcenter="";

	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;
	/**
	 * Built once in the constructor with the adapter's context; getChildView hands it a thumbnail
	 * path and the row's ImageView on each bind.
	 */
	public ImageLoader imageLoader; 
	/**
	 * Keeps references to the caller's header list and child map; plain assignment does not copy
	 * them. The delete branches' remove calls therefore change the caller's lists too, and the
	 * caller's own later changes appear here after notifyDataSetChanged.
	 */
	public SyncExpandablePendingListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		imageLoader=new ImageLoader(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Looks up the header title first, then indexes that header's list. A header with no entry
		// in the map makes get return null, and the second call then throws NullPointerException.
		// The value is cast to String and split on commas by getChildView and both listeners.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, so they change when a row is removed above them; this is why
		// hasStableIds returns false.
		return childPosition;
	}

	/**
	 * Binds one child row and wires its two buttons. The listeners capture groupPosition and
	 * childPosition as final values and re-read the child string when clicked, so a press acts on
	 * the row this view showed when it was last bound.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		mydb = DBAdapter.getInstance(_context); 
		final String childText = (String) getChild(groupPosition, childPosition);
		Log.e("Total String",childText);
		// String.split drops trailing empty fields but keeps inner ones. Example: "N,12,34,9876,H"
		// gives five parts (name N, id1 12, id2 34, mobile 9876, hname H). "A,,,9000," gives four
		// parts [A, empty, empty, 9000], so hname is not updated.
		final String[] parts = childText.split(",");
		// Each guard assigns only when the field exists. Missing trailing fields therefore leave
		// the previous row's values in the shared fields instead of throwing
		// ArrayIndexOutOfBoundsException.
		if (parts.length > 0) {  
			name = parts[0];
			Log.e("default:part1",name);
		}
		if (parts.length > 1) {  
			id1 = parts[1];
			Log.e("default:part2",id1);

		} 
		if (parts.length > 2) { 
			id2 = parts[2];
			Log.e("default:part2",id2);

		}
		if (parts.length > 3) { 
			mobile = parts[3]; 
			Log.e("default:part3",mobile);

		}
		if (parts.length > 4) {  
			hname = parts[4]; 
			Log.e("default:part4",hname);

		} 
	
		
			// Reuses the recycled view when the list supplies one and inflates
			// sync_pending_list_item only when convertView is null. Recycled views keep their old
			// listeners, so the setOnClickListener calls below must run on every bind, not just
			// after inflation.
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.sync_pending_list_item,
						null);
			} 

		TextView pending_name = (TextView) convertView
				.findViewById(R.id.pending_name);

		TextView pending_mobile = (TextView) convertView
				.findViewById(R.id.pending_mobile);

		ImageView icon = (ImageView) convertView.findViewById(R.id.list_image);
		
		// Both buttons are looked up on every bind. Setting their listeners replaces the ones left
		// by the row this recycled view showed before, so the captured positions follow the data
		// now shown.
		final ImageView btnDelete = (ImageView) convertView.findViewById(R.id.btnDelete);
		final ImageView btnEdit = (ImageView) convertView.findViewById(R.id.btnEdit);
		
		// Edit opens the form that matches the row's group. Each branch pulls one or more records
		// from DBAdapter by an id taken from the comma fields, splits them on ':' and copies
		// fields by fixed index into intent extras. Groups 8 and 9 have no branch here, so
		// pressing edit in them does nothing after the split.
		btnEdit.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View arg0) {  
				// groupPosition comes from the enclosing getChildView call; its value alone picks
				// the branch below.
				final int iGroup = groupPosition;
				// Re-read at click time instead of reusing the parts array. Unlike the binding
				// code, the branches below index childData[0] to childData[4] without length
				// checks, so a child string with fewer than five comma fields throws
				// ArrayIndexOutOfBoundsException on edit.
				final String childText = (String) getChild(groupPosition, childPosition); 
				final String[] childData = childText.split(","); 
				// Group 0 opens EC_reg. The record id here is the third comma field (index 2),
				// while the group 0 delete branch uses the second field (index 1).
				if (iGroup == 0 )
				{
					// These locals shadow the instance fields of the same names, so the values
					// bound for display and the data3 field are left unchanged by this branch.
					String name = childData[0];
					String id1 = childData[1];
					String data3  = childData[2];
					String mobile = childData[3]; 
					String hname = childData[4]; 
				
					Log.e("EC:Id", data3); 
					List<String> EC_List = new ArrayList<String>();
					EC_List.clear();
					// The lookup result replaces the empty list created just above, and only its
					// first entry is used. If ECDataBasedID returns an empty list, get(0) throws
					// IndexOutOfBoundsException and no form opens.
					EC_List = mydb.ECDataBasedID(data3);
					Log.d("Edit#EC-List::-", EC_List.toString());
					String stringOnly = EC_List.get(0); 
					Log.d("ec-Data:", stringOnly);
					// The record is colon-separated and read by fixed position up to index 74, so
					// it must split into at least 75 parts. Inner empty fields keep their slots
					// ("a::b" gives a, empty, b), but split drops trailing empty fields, which
					// shortens the array.
					String[] ecDat = stringOnly.split(":");
					String id = ecDat[0];
					Log.d("id:", id);

					String ec_no = ecDat[1];
					Log.d("ec_no:", ec_no);


					String mcts_id = ecDat[2];
					Log.d("mcts_id:", mcts_id);

					String distt = ecDat[3];
					Log.d("distt:", distt);

					String block = ecDat[4];
					Log.d("block:", block);

					String phc = ecDat[5];
					Log.d("phc:", phc);

					// Unlike its neighbours, this value goes into the subcenter instance field
					// rather than a local, so it stays on the adapter after the form is launched.
					subcenter = ecDat[6];
					Log.d("subcenter:", subcenter);

					String village = ecDat[7];
					Log.d("village:", village);

					String survey_date = ecDat[8];
					Log.d("survey_date:", survey_date); 

					String family_no = ecDat[9];
					Log.d("family_no:", family_no);


					String name2 = ecDat[10];
					Log.d("name:", name2);

					String age = ecDat[11];
					Log.d("age:", age);

					String education = ecDat[12];
					Log.d("education:", education);

					String hname2 = ecDat[13];
					Log.d("hname:", hname2);

					String hage = ecDat[14];
					Log.d("hage:", hage);

					String heducation = ecDat[15];
					Log.d("heducation:", heducation);

					String address = ecDat[16];
					Log.d("address:", address);

					String mobile2 = ecDat[17];
					Log.d("mobile:", mobile2);

					String caste = ecDat[18];
					Log.d("caste:", caste);

					String religion = ecDat[19];
					Log.d("religion:", religion);

					String marriage_year = ecDat[20];
					Log.d("marriage_year:", marriage_year);

					String bpl = ecDat[21];
					Log.d("bpl:", bpl);

					String alive_son = ecDat[22];
					Log.d("alive_son:", alive_son);

					String alive_daughter = ecDat[23];
					Log.d("alive_daughter:", alive_daughter);

					String ychild_year = ecDat[24];
					Log.d("ychild_year:", ychild_year);

					String ychild_month = ecDat[25];
					Log.d("ychild_month:", ychild_month);

					String lyear_delivery = ecDat[26];
					Log.d("lyear_delivery:", lyear_delivery);

					String ddate = ecDat[27];
					Log.d("ddate:", ddate);

					String dplace = ecDat[28];
					Log.d("dplace:", dplace);

					String dman = ecDat[29];
					Log.d("dman:", dman);

					String anc_checkup = ecDat[30];
					Log.d("anc_checkup:", anc_checkup);

					String jssy = ecDat[31];
					Log.d("jssy:", jssy);

					String dresult = ecDat[32];
					Log.d("dresult:", dresult);

					String lyear_death = ecDat[33];
					Log.d("lyear_death:", lyear_death);

					String death_year = ecDat[34];
					Log.d("death_year:", death_year);

					String death_month = ecDat[35];
					Log.d("death_month:", death_month);

					String death_day = ecDat[36];
					Log.d("death_day:", death_day);

					String csex = ecDat[37];
					Log.d("csex:", csex);

					String pregnant = ecDat[38];
					Log.d("pregnant:", pregnant);

					String child = ecDat[39];
					Log.d("child:", child);

					String when_ = ecDat[40];
					Log.d("when_:", when_);

					String family_planning = ecDat[41];
					Log.d("family_planning:", family_planning);

					String resources = ecDat[42];
					Log.d("resources:", resources);

					String reason = ecDat[43];
					Log.d("reason:", reason);

					String future_planning = ecDat[44];
					Log.d("future_planning:", future_planning);

					String lmp = ecDat[45];
					Log.d("lmp:", lmp);

					String adhar = ecDat[46];
					Log.d("adhar:", adhar);

					String hadhar = ecDat[47];
					Log.d("hadhar:", hadhar);

					String bamashah = ecDat[48];
					Log.d("bamashah:", bamashah);

					String rch_id = ecDat[49];
					Log.d("rch_id:", rch_id);

					String mobile_id = ecDat[50];
					Log.d("mobile_id:", mobile_id);

					String asha_id = ecDat[51];
					Log.d("asha_id:", asha_id);

					String visit_no = ecDat[52];
					Log.d("visit_no:", visit_no);

					String rchSrNo = ecDat[53];
					Log.d("rchSrNo:", rchSrNo);

					String pregRegStatus = ecDat[54];
					Log.d("pregRegStatus:", pregRegStatus);

					String bank_code = ecDat[55];
					Log.d("bank_code:", bank_code);

					String branch_name = ecDat[56];
					Log.d("branch_name:", branch_name);

					String acc_no = ecDat[57];
					Log.d("acc_no:", acc_no);

					String ifsc_code = ecDat[58];
					Log.d("ifsc_code:", ifsc_code);

					
					String case_no = ecDat[59];
					Log.d("case_no:", case_no);

					String whose_mobile = ecDat[60];
					Log.d("whose_mobile:", whose_mobile);

					String age_at_marriage = ecDat[61];
					Log.d("age_at_marriage:", age_at_marriage);

					String hbank_name = ecDat[62];
					Log.d("hbank_name:", hbank_name);

					String hbank_acc = ecDat[63];
					Log.d("hbank_acc:", hbank_acc);

					String hbank_branch = ecDat[64];
					Log.d("hbank_branch:", hbank_branch);

					String children_born_male = ecDat[65];
					Log.d("children_born_male:", children_born_male);

					String childern_born_female = ecDat[66];
					Log.d("childern_born_female:", childern_born_female);

					String ec_infertile = ecDat[67];
					Log.d("ec_infertile:", ec_infertile);
					
					String infertile_refer = ecDat[68];
					Log.d("infertile_refer:", infertile_refer);
					
					String financial_year = ecDat[69];
					Log.d("financial_year:", financial_year);

					String ex_text1 = ecDat[70];
					Log.d("ex_text1:", ex_text1);

					String ex_text2 = ecDat[71];
					Log.d("ex_text2:", ex_text2);

					String ex_text3 = ecDat[72];
					Log.d("ex_text3:", ex_text3);

					String ex_text4 = ecDat[73];
					Log.d("ex_text4:", ex_text4);

					String ex_text5 = ecDat[74];
					Log.d("ex_text5:", ex_text5);
					
					// Extras are keyed by the variable names above, with the record's field 0
					// under "id". A renamed key needs the same rename wherever these extras are
					// read.
					Intent intent = new Intent(_context, EC_reg.class);
					intent.putExtra("id", id); 

					intent.putExtra("ec_no", ec_no);
					intent.putExtra("mcts_id", mcts_id);
					intent.putExtra("distt", distt);
					intent.putExtra("block", block);
					intent.putExtra("phc", phc);
					intent.putExtra("subcenter",subcenter);
					intent.putExtra("village",village);
					intent.putExtra("survey_date",survey_date);
					intent.putExtra("family_no",family_no); 

					// The name and hname extras come from record fields 10 and 13 (name2, hname2),
					// not from the row's comma fields, which are the ones shown in the list.
					intent.putExtra("name",name2);
					intent.putExtra("age",age); 

					intent.putExtra("education",education);
					intent.putExtra("hname",hname2);
					intent.putExtra("hage",hage);
					intent.putExtra("heducation",heducation);
					intent.putExtra("address",address);
					intent.putExtra("mobile",mobile2);
					intent.putExtra("caste",caste);
					intent.putExtra("religion",religion);
					intent.putExtra("marriage_year",marriage_year);
					intent.putExtra("bpl",bpl);
					intent.putExtra("alive_son",alive_son);
					intent.putExtra("alive_daughter",alive_daughter);
					intent.putExtra("ychild_year",ychild_year);
					intent.putExtra("ychild_month",ychild_month);
					intent.putExtra("lyear_delivery",lyear_delivery);
					intent.putExtra("ddate",ddate);
					intent.putExtra("dplace",dplace);
					intent.putExtra("dman",dman);
					intent.putExtra("anc_checkup",anc_checkup);
					intent.putExtra("jssy",jssy);
					intent.putExtra("dresult",dresult);
					intent.putExtra("lyear_death",lyear_death);
					intent.putExtra("death_year",death_year);
					intent.putExtra("death_month",death_month);
					intent.putExtra("death_day",death_day);
					intent.putExtra("csex",csex);
					intent.putExtra("pregnant",pregnant);
					intent.putExtra("child",child);
					intent.putExtra("when_",when_);
					intent.putExtra("family_planning",family_planning);
					intent.putExtra("resources",resources);
					intent.putExtra("reason",reason);
					intent.putExtra("future_planning",future_planning);
					intent.putExtra("lmp",lmp);
					intent.putExtra("adhar",adhar);
					intent.putExtra("hadhar",hadhar);
					intent.putExtra("bamashah",bamashah);
					intent.putExtra("rch_id",rch_id);
					intent.putExtra("mobile_id",mobile_id);
					intent.putExtra("asha_id",asha_id);

					intent.putExtra("visit_no",visit_no);
					intent.putExtra("rchSrNo",rchSrNo);
					intent.putExtra("pregRegStatus",pregRegStatus);
					intent.putExtra("bank_code",bank_code);
					intent.putExtra("branch_name",branch_name);
					intent.putExtra("acc_no",acc_no);
					intent.putExtra("ifsc_code",ifsc_code);

					intent.putExtra("case_no",case_no);
					intent.putExtra("whose_mobile",whose_mobile);
					intent.putExtra("age_at_marriage",age_at_marriage);
					intent.putExtra("hbank_name",hbank_name);
					intent.putExtra("hbank_acc",hbank_acc);
					intent.putExtra("hbank_branch",hbank_branch);

					intent.putExtra("children_born_male",children_born_male);
					intent.putExtra("childern_born_female",childern_born_female);

					intent.putExtra("ec_infertile",ec_infertile);
					intent.putExtra("infertile_refer",infertile_refer);
					intent.putExtra("financial_year",financial_year);
					intent.putExtra("ex_text1",ex_text1);
					intent.putExtra("ex_text2",ex_text2);
					intent.putExtra("ex_text3",ex_text3);
					intent.putExtra("ex_text4",ex_text4);
					intent.putExtra("ex_text5",ex_text5);


					// startActivity, not startActivityForResult, is used, so this adapter gets no
					// callback when the form closes.
					_context.startActivity(intent);
				}  
				else if (iGroup == 2)
				{
					// Group 2 opens Preg_reg and combines four lookups. The pregnancy record is
					// found by the full second comma field. The EC record and EC tracking record
					// are found by that field without its last character. The PW record is found
					// by the third comma field.
					String data1 = childData[0];
					String data2 = childData[1]; // MOBILE_ID
					String data3  = childData[2];
					String mobile = childData[3];
					String hname = childData[4];
					Log.d("PW-data1:1",data1);
					Log.d("E:PW-mobile_id:",data2); 
					Log.d("E:PW-_id:",data3);

					// EC mobile id without its trailing character
					String updatedData2= data2.substring(0, data2.length() - 1);
					Log.d("updateData2:",updatedData2);
					List<String> PR_List = new ArrayList<String>();
					PR_List.clear();
					
					
					// Example: a data2 of "5502A" gives an updatedData2 of "5502", yet this lookup
					// still uses "5502A". An empty data2 makes the substring call above throw
					// StringIndexOutOfBoundsException, because its end index becomes -1.
					PR_List = mydb.PregRegDataBasedID(data2);
					String stringPReg = PR_List.get(0);
					Log.d("stringPReg:", stringPReg);
					// Indexes here are not in order and reach 113, so the record must have at
					// least 114 colon fields.
					String[] ecDatPReg = stringPReg.split(":");
					// This layout differs from the EC record. Position 0 is read as asha id, 1 as
					// the record id, 2 as the village code, 5 as the registration date and 6 as
					// the financial year, with the personal fields from 7 onward.
					String preg_asha_id = ecDatPReg[0];
					Log.d("preg_asha_id", preg_asha_id); 
					String preg_id = ecDatPReg[1];
					Log.d("preg_id", preg_id); 
					String preg_name = ecDatPReg[7];
					Log.d("preg_name", preg_name); 
					String preg_age = ecDatPReg[8];
					Log.d("preg_age", preg_age); 
					String preg_ecs_id = ecDatPReg[9];
					Log.d("preg_ecs_id", preg_ecs_id); 
					String preg_hname = ecDatPReg[10];
					Log.d("preg_hname", preg_hname); 
					String preg_hage = ecDatPReg[11];
					Log.d("preg_hage", preg_hage); 
					String preg_mobile = ecDatPReg[12];
					Log.d("preg_mobile", preg_mobile); 
					String preg_comp1 = ecDatPReg[13];
					Log.d("preg_comp1", preg_comp1); 
					
					 // Height and weight come from 26 and 27, after EDD at 15, so do not reorder
					 // these by position.
					 String preg_height = ecDatPReg[26];
					Log.d("preg_height", preg_height); 
					String preg_weight_reg = ecDatPReg[27];
					Log.d("preg_weight_reg", preg_weight_reg); 
					
					String preg_edd = ecDatPReg[15];
					Log.d("preg_edd", preg_edd); 
				    
					String preg_gps1 = ecDatPReg[81];
					Log.d("preg_gps1", preg_gps1);
					
					String preg_anm_id = ecDatPReg[80];
					Log.d("preg_anm_id", preg_anm_id);
					
					// Positions 99 to 105 are read as state, district, health block, health
					// facility, facility type (103), sub-facility and taluka codes. Group 3 reads
					// the same positions into its apr_ variables, so both branches depend on one
					// record layout.
					String preg_state_code = ecDatPReg[99];
					Log.d("preg_state_code", preg_state_code);
					
					String preg_district_code = ecDatPReg[100];
					Log.d("preg_district_code", preg_district_code);
					
					String preg_healthblock_code = ecDatPReg[101];
					Log.d("preg_healthblock_code", preg_healthblock_code);
					
					String preg_healthf_code  = ecDatPReg[102];
					Log.d("preg_healthf_code", preg_healthf_code);
					
					String preg_healthsf_code = ecDatPReg[104];
					Log.d("preg_healthsf_code", preg_healthsf_code);
					
					String preg_village_code = ecDatPReg[2];
					Log.d("preg_village_code", preg_village_code);
					
					String preg_taluka_code =  ecDatPReg[105];
					Log.d("preg_taluka_code", preg_taluka_code);
					
					
					String preg_rchSrNo = ecDatPReg[110];
					Log.d("preg_rchSrNo", preg_rchSrNo);
					
					String preg_jsy = ecDatPReg[109];
					Log.d("preg_jsy", preg_jsy);
					
					String preg_rchid = ecDatPReg[110];
					Log.d("preg_rchid", preg_rchid);
					
					String preg_caseno = ecDatPReg[113];
					Log.d("preg_caseno", preg_caseno);
					
					String preg_hf_type = ecDatPReg[103];
					Log.d("preg_hf_type", preg_hf_type);
					
					String preg_fy = ecDatPReg[6];
					Log.d("preg_fy", preg_fy);
					
					
					String preg_reg_date = ecDatPReg[5];
					Log.d("preg_reg_date", preg_reg_date);
					
					List<String> EC_List = new ArrayList<String>();
					EC_List.clear();
					// The EC record is fetched by the trimmed id, and only fields 59 and 69 are
					// taken. Group 0 reads these same positions as case_no and financial_year.
					EC_List = mydb.ECDataBasedID(updatedData2);
					String stringECS = EC_List.get(0); 
					Log.d("stringECS:", stringECS);
					String[] ecDatECS = stringECS.split(":");  
					
					String ecs_cn = ecDatECS[59];
					Log.d("ecs_cn", ecs_cn);
					
					String ecs_fy = ecDatECS[69];
					Log.d("ecs_fy", ecs_fy);
					
					
					List<String> ECTracking_List = new ArrayList<String>();
					ECTracking_List.clear();
					// The tracking lookup also uses the trimmed id. Only field 5 of its first
					// entry is used, sent as ec_visit_date, so this record must split into at
					// least 6 parts.
					ECTracking_List = mydb.ECTrackingDBMobileID(updatedData2);
					String stringOnly1 = ECTracking_List.get(0); 
					Log.d("stringOnly:Tracking", stringOnly1);
					String[] ecDat1 = stringOnly1.split(":");
					
					
					String visit_date = ecDat1[5];	
					
					List<String> PW_List = new ArrayList<String>();
					PW_List.clear();
					// The PW record is keyed by the third comma field and read in order from index
					// 0 to 49, so it must split into at least 50 parts.
					PW_List = mydb.PWDataBasedID(data3);
					String stringOnly = PW_List.get(0);
					String[] pwDat = stringOnly.split(":");
					
					String pw_id     = pwDat[0];
					String pw_mobile_id     = pwDat[1];
					String pw_asha_id     = pwDat[2];
					String pw_ec_no = pwDat[3];
				    String pw_rch_id   = pwDat[4];
					String pw_reg_date    = pwDat[5];
					String pw_Srno    = pwDat[6];
					String pw_name    = pwDat[7];
					String pw_age    = pwDat[8];
					String pw_dob    = pwDat[9];
					String pw_address  = pwDat[10];
					String pw_hname    = pwDat[11];
					String pw_hage   = pwDat[12];
					String pw_religion = pwDat[13];
					String pw_bpl      = pwDat[14];
					String pw_caste    = pwDat[15];
					String pw_whose_mobile = pwDat[16];
					String pw_mobile    = pwDat[17];
					String pw_aadhar_no = pwDat[18];
					String pw_bank_name = pwDat[19];
					String pw_branch_name = pwDat[20];
					String pw_account_no = pwDat[21];
					String pw_ifsc_code = pwDat[22];
					String pw_lmp_date      = pwDat[23];
					String pw_reg_12weeks   = pwDat[24];
					String pw_week_reg = pwDat[25];
					String pw_edd_date = pwDat[26];
					String pw_past_illness = pwDat[27];
					String pw_other_past   = pwDat[28];
					String pw_blood_group  = pwDat[29];
					String pw_total_preg   = pwDat[30];
					String pw_last_preg_comp = pwDat[31];
					String pw_outcome_lastpreg = pwDat[32];
					String pw_other_last_comp  = pwDat[33];
					String pw_last_to_last_preg_comp = pwDat[34];
					String pw_other_comp_last_to_last = pwDat[35];
					String pw_outcome_last_to_last = pwDat[36];
					String pw_expected_facility    = pwDat[37];
					String pw_place_name    = pwDat[38];
					String pw_vdrl_test_date    = pwDat[39];
					String pw_vdrl_test_result  = pwDat[40];
					String pw_hiv_test_date     = pwDat[41];
					String pw_hiv_test_result   = pwDat[42];
					
					String pw_weight  = pwDat[43];
					String pw_height  = pwDat[44];
					String pw_bmi     = pwDat[45];
				
					String pw_anm_id  = pwDat[46];
					String pw_village_id    = pwDat[47];
					String pw_pregnant_ex1  = pwDat[48];
					String pw_pregnant_ex2  = pwDat[49];
				
					// Carries three sets of extras: pw_ fields from the PW record, ec_ and ecs_
					// values from the two EC lookups, and preg_ fields from the pregnancy record.
					Intent intent = new Intent(_context, Preg_reg.class);
					intent.putExtra("pw_id", pw_id);
					// Both reg_date and pw_reg_date carry field 5 of the PW record.
					intent.putExtra("reg_date", pw_reg_date);
					intent.putExtra("pw_mobile_id",pw_mobile_id);
					intent.putExtra("pw_asha_id",pw_asha_id);
					intent.putExtra("pw_ec_no",pw_ec_no);
					intent.putExtra("pw_rch_id",pw_rch_id);
					intent.putExtra("pw_reg_date",pw_reg_date);
					intent.putExtra("pw_Srno",pw_Srno);
					intent.putExtra("pw_name",pw_name);
					intent.putExtra("pw_age",pw_age);
					intent.putExtra("pw_dob",pw_dob);
					intent.putExtra("pw_address",pw_address);
					intent.putExtra("pw_hname",pw_hname);
					intent.putExtra("pw_hage",pw_hage);
					intent.putExtra("pw_religion",pw_religion);
					intent.putExtra("pw_bpl",pw_bpl);
					intent.putExtra("pw_caste", pw_caste);
					intent.putExtra("pw_whose_mobile", pw_whose_mobile);
					intent.putExtra("pw_mobile", pw_mobile);
					intent.putExtra("pw_aadhar_no", pw_aadhar_no);
					intent.putExtra("pw_bank_name", pw_bank_name);
					intent.putExtra("pw_branch_name", pw_branch_name);
					intent.putExtra("pw_account_no", pw_account_no);
					intent.putExtra("pw_ifsc_code",pw_ifsc_code);
					intent.putExtra("pw_lmp_date",pw_lmp_date);
					intent.putExtra("pw_reg_12weeks",pw_reg_12weeks);
					intent.putExtra("pw_week_reg",pw_week_reg);
					intent.putExtra("pw_edd_date",pw_edd_date);
					intent.putExtra("pw_past_illness",pw_past_illness);
					intent.putExtra("pw_other_past",pw_other_past);
					intent.putExtra("pw_blood_group",pw_blood_group);
					intent.putExtra("pw_total_preg",pw_total_preg);
					intent.putExtra("pw_last_preg_comp",pw_last_preg_comp);
					intent.putExtra("pw_outcome_lastpreg",pw_outcome_lastpreg);
					intent.putExtra("pw_other_last_comp",pw_other_last_comp);
					intent.putExtra("pw_last_to_last_preg_comp",pw_last_to_last_preg_comp);
					intent.putExtra("pw_other_comp_last_to_last",pw_other_comp_last_to_last);
					intent.putExtra("pw_outcome_last_to_last",pw_outcome_last_to_last);
					intent.putExtra("pw_expected_facility",pw_expected_facility);
					intent.putExtra("pw_place_name",pw_place_name);
					intent.putExtra("pw_vdrl_test_date",pw_vdrl_test_date);
					intent.putExtra("pw_vdrl_test_result",pw_vdrl_test_result);
					intent.putExtra("pw_hiv_test_date",pw_hiv_test_date);
					intent.putExtra("pw_hiv_test_result",pw_hiv_test_result);
					intent.putExtra("pw_weight",pw_weight);
					intent.putExtra("pw_height",pw_height);
					intent.putExtra("pw_bmi",pw_bmi);
					intent.putExtra("pw_anm_id",pw_anm_id);
					intent.putExtra("pw_village_id",pw_village_id);
					intent.putExtra("pw_pregnant_ex1",pw_pregnant_ex1);
					intent.putExtra("pw_pregnant_ex2",pw_pregnant_ex2);
			
					
					intent.putExtra("ec_visit_date",visit_date);
					// ec_case_no_id carries the untrimmed second comma field and updatedData2
					// carries the trimmed one, so the form receives both forms of the id.
					intent.putExtra("ec_case_no_id",data2);
					intent.putExtra("updatedData2",updatedData2);
					intent.putExtra("ecs_cn",ecs_cn);
					intent.putExtra("ecs_fy",ecs_fy);
					
					/*	for PWomen */	
					intent.putExtra("preg_asha_id",preg_asha_id);  
					intent.putExtra("preg_id",preg_id);  
					intent.putExtra("preg_name",preg_name);
					intent.putExtra("preg_age",preg_age);
					intent.putExtra("preg_ecs_id",preg_ecs_id);
					intent.putExtra("preg_hname",preg_hname);
					intent.putExtra("preg_hage",preg_hage);
					intent.putExtra("preg_mobile",preg_mobile);
					intent.putExtra("preg_comp1",preg_comp1);
					intent.putExtra("preg_height",preg_height);
					intent.putExtra("preg_weight_reg",preg_weight_reg);
					intent.putExtra("preg_edd",preg_edd);
					intent.putExtra("preg_gps1",preg_gps1); 
					intent.putExtra("preg_anm_id",preg_anm_id);  
					intent.putExtra("preg_state_code",preg_state_code);  
					intent.putExtra("preg_district_code",preg_district_code);
					intent.putExtra("preg_healthblock_code",preg_healthblock_code);
					intent.putExtra("preg_healthf_code",preg_healthf_code);
					intent.putExtra("preg_healthsf_code",preg_healthsf_code);
					
					intent.putExtra("preg_village_code",preg_village_code);
					intent.putExtra("preg_taluka_code",preg_taluka_code);
					intent.putExtra("preg_rchSrNo",preg_rchSrNo);
					intent.putExtra("preg_jsy",preg_jsy); 
					intent.putExtra("preg_rchid",preg_rchid); 
					intent.putExtra("preg_caseno",preg_caseno); 
					intent.putExtra("preg_hf_type",preg_hf_type); 
					intent.putExtra("preg_fy",preg_fy); 
					intent.putExtra("preg_reg_date",preg_reg_date); 
				

					
					
					
					
					_context.startActivity(intent);  
						
						
				} 
				else if (iGroup == 1)
				{
				
					
					// Group 1 opens Ec_tracking. Its key is the fifth comma field (index 4), which
					// feeds GetECTrackingID and ECDataBasedID. The group 1 delete branch uses the
					// third, fourth and fifth fields instead.
					String data1 = childData[0]; 
					String data2 = childData[1]; 
					String data3  = childData[2];
					String data4  = childData[3];
					String data5 = childData[4];
					Log.e("ECTG:EDIT_4",data4); 
					Log.e("ECTG:EDIT_5",data5); 

					List<String> GetECTGID_List = new ArrayList<String>();
					GetECTGID_List.clear();
					// A two-step lookup. GetECTrackingID maps the id to a tracking id, and its
					// first entry is taken whole. ECTrackingDataBasedID then resolves that id to
					// the full tracking record. An empty result at either step makes its get(0)
					// throw.
					GetECTGID_List = mydb.GetECTrackingID(data5); 
					String strECTGID = GetECTGID_List.get(0); 
					Log.d("strECTGID:",strECTGID);
					
					List<String> Ectracking_List = new ArrayList<String>();
					Ectracking_List.clear();
					// Fetched here but parsed only after the EC fields below. Neither lookup reads
					// the other's result.
					Ectracking_List = mydb.ECTrackingDataBasedID(strECTGID);

					//----------------------------ECS DATA------------------------------------------------------------
					List<String> ECD_List = new ArrayList<String>();
					ECD_List.clear();
					// Uses the same EC record layout as group 0: positions 10, 11, 13 and 17 are
					// read here as wife name, age, husband name and mobile, and group 0 reads them
					// as name, age, hname and mobile.
					ECD_List = mydb.ECDataBasedID(data5);
					String stringOnly1 = ECD_List.get(0);
					Log.d("stringOnly1:Tracking", stringOnly1);
					String[] ecDat1 = stringOnly1.split(":");

					// The highest index read below is 71, so the EC record must split into at
					// least 72 parts.
					String wife_id = ecDat1[0]; 
					Log.d("wife_id:", wife_id);  
					String wife_name = ecDat1[10];
					Log.d("wife_name:", wife_name); 
					String wife_age = ecDat1[11]; 
					Log.d("wife_age:", wife_age); 
					String wife_hname = ecDat1[13];
					Log.d("wife_hname:", wife_hname); 
					String wife_mobile = ecDat1[17];
					Log.d("wife_mobile:", wife_mobile); 
					
					
				String wife_srno = ecDat1[53];
					Log.d("wife_srno:", wife_srno); 
					String wife_last_visit_date = ecDat1[8];
					Log.d("wife_last_visit_date:", wife_last_visit_date); 
					String wife_last_visit_number = ecDat1[52];
					Log.d("wife_last_visit_number:", wife_last_visit_number); 
					
					String wife_DOR = ecDat1[71];
					Log.d("wife_DOR:", wife_DOR); 
					
					String wife_village = ecDat1[7];
					Log.d("wife_village:", wife_village); 
					
					
					
					String wife_asha = ecDat1[51];
					Log.d("wife_asha:", wife_asha); 
					
					
					
					String wife_subcenter = ecDat1[6];
					Log.d("wife_subcenter:", wife_subcenter); 
					String wife_fy = ecDat1[69];
					Log.d("wife_fy:", wife_fy); 
					
					
					
					
					Log.d("Edit#EC_Track-List::-", Ectracking_List.toString());
					// The tracking record is read by position from 0 to 17, so it needs at least
					// 18 parts; field 0 goes out as id_a.
					String stringOnly = Ectracking_List.get(0); 
					Log.d("stringOnly:Tracking", stringOnly);
					String[] ecDat = stringOnly.split(":"); 

					String id = ecDat[0];
					Log.d("id:", id);

					String ec_no = ecDat[1];
					Log.d("ec_no:", ec_no);

					String rch_id = ecDat[2];
					Log.d("rch_id:", rch_id);

					String case_no = ecDat[3];
					Log.d("case_no:", case_no);

					String mobile_id = ecDat[4];
					Log.d("mobile_id:", mobile_id);

					String visit_date = ecDat[5];
					Log.d("visit_date:", visit_date);

					String pregnant = ecDat[6];
					Log.d("pregnant:", pregnant);

					String pregnant_test = ecDat[7];
					Log.d("pregnant_test:", pregnant_test);

					String preg_result = ecDat[8];
					Log.d("preg_result:", preg_result);

					String method = ecDat[9];
					Log.d("method:", method);

					String other_method = ecDat[10];
					Log.d("other_method:", other_method);

					String visit_no = ecDat[11];
					Log.d("visit_no:", visit_no);

					String asha_id = ecDat[12];
					Log.d("asha_id:", asha_id);

					String anm_id = ecDat[13];
					Log.d("anm_id:", anm_id);

					String village_id = ecDat[14];
					Log.d("village_id:", village_id);

					String tracking_ex1 = ecDat[15];
					Log.d("tracking_ex1:", tracking_ex1);

					String tracking_ex2 = ecDat[16];
					Log.d("tracking_ex2:", tracking_ex2);

					String tracking_ex3 = ecDat[17];
					Log.d("tracking_ex3:", tracking_ex3);

					// Tracking extras carry an _a suffix. Of the seven EC values sent, wife_id and
					// wife_fy are the only keys without it.
					Intent intent = new Intent(_context, Ec_tracking.class);
					intent.putExtra("id_a", id);
					intent.putExtra("ec_no_a", ec_no);
					intent.putExtra("rch_id_a", rch_id);
					intent.putExtra("case_no_a", case_no);
					intent.putExtra("mobile_id_a", mobile_id);
					intent.putExtra("visit_date_a", visit_date);
					intent.putExtra("pregnant_a", pregnant);
					intent.putExtra("pregnant_test_a", pregnant_test);
					intent.putExtra("preg_result_a", preg_result);
					intent.putExtra("method_a", method);
					intent.putExtra("other_method_a", other_method);
					intent.putExtra("visit_no_a", visit_no);
					intent.putExtra("asha_id_a", asha_id);
					intent.putExtra("anm_id_a", anm_id);
					intent.putExtra("village_id_a", village_id); 
					intent.putExtra("tracking_ex1_a", tracking_ex1);
					intent.putExtra("tracking_ex2_a", tracking_ex2);
					intent.putExtra("tracking_ex3_a", tracking_ex3);
					
					
					//---------------------------------------------ECS Data----------------------------------------------------------------------------------------
					intent.putExtra("wife_id", wife_id);
					intent.putExtra("wife_name_a", wife_name);
					intent.putExtra("wife_age_a", wife_age);
					intent.putExtra("wife_hname_a", wife_hname);
					intent.putExtra("wife_mobile_a", wife_mobile);
					
					intent.putExtra("wife_srno_a",wife_srno);
					intent.putExtra("wife_fy",wife_fy); 
					
					
					_context.startActivity(intent);


				} else if (iGroup == 3)
				{
					// Group 3 opens Anc_visit. The fourth comma field (index 3) is the key for
					// three lookups: GetANCVisitID, ANCVisitDataBasedID and PregRegDataBasedID.
					String data1 = childData[0]; 
					String data2 = childData[1]; 
					String data3  = childData[2];
					String data4  = childData[3];
					String data5 = childData[4]; 
					Log.e("ED_ANC:MId",data3);
					Log.e("ED_ANC:Id",data4);

					List<String> GetANCVisitID_List = new ArrayList<String>();
					GetANCVisitID_List.clear();
					// The first entry from GetANCVisitID is not split. It is passed whole to
					// ANCDataBasedID, whose first entry holds the ANC record.
					GetANCVisitID_List = mydb.GetANCVisitID(data4); 
					
					
					String stringOnl = GetANCVisitID_List.get(0); 
					Log.d("stringOnl:ANC", stringOnl);
					
					

					List<String> Anc_List = new ArrayList<String>();
					Anc_List.clear(); 
					
					Anc_List = mydb.ANCDataBasedID(stringOnl);
					Log.d("Edit#ANC-List::-", Anc_List.toString());
					String stringOnly = Anc_List.get(0); 
					Log.d("stringOnly:ANC", stringOnly);
					// Read by fixed position from 0 to 45, so the ANC record must split into at
					// least 46 parts. Only rch_id (4), anc_place (7) and anc_fa_tabs (28) from it
					// reach the intent.
					String[] ecDat = stringOnly.split(":");

					String _id = ecDat[0];
					Log.d("_id:", _id);

					String asha_id = ecDat[1];
					Log.d("asha_id:", asha_id);

					String mobile_id = ecDat[2];
					Log.d("mobile_id:", mobile_id);

					String ec_no = ecDat[3];
					Log.d("ec_no:", ec_no);

					String rch_id = ecDat[4];
					Log.d("rch_id:", rch_id);

					String village_id = ecDat[5];
					Log.d("village_id:", village_id);

					String anm_id = ecDat[6];
					Log.d("anm_id:", anm_id);

					String anc_place = ecDat[7];
					Log.d("anc_place:", anc_place);


					String place_name = ecDat[8];
					Log.d("place_name:", place_name);

					String anc_date = ecDat[9];
					Log.d("anc_date:", anc_date); 

					String anc_weeks = ecDat[10];
					Log.d("anc_weeks:", anc_weeks);


					String anc_visit = ecDat[11];
					Log.d("anc_visit:", anc_visit);

					String anc_period = ecDat[12];
					Log.d("anc_period:", anc_period);

					String anc_abortion = ecDat[13];
					Log.d("anc_abortion:", anc_abortion);

					String anc_abortion_type = ecDat[14];
					Log.d("anc_abortion_type:", anc_abortion_type);

					String anc_abortion_facility = ecDat[15];
					Log.d("anc_abortion_facility:", anc_abortion_facility);

					String anc_abortion_date = ecDat[16];
					Log.d("anc_abortion_date:", anc_abortion_date);

					String anc_weight = ecDat[17];
					Log.d("anc_weight:", anc_weight);

					String anc_dia = ecDat[18];
					Log.d("anc_dia:", anc_dia);

					String anc_sys = ecDat[19];
					Log.d("anc_sys:", anc_sys);

					String anc_hb = ecDat[20];
					Log.d("anc_hb:", anc_hb);

					String anc_urine_sugar = ecDat[21];
					Log.d("anc_urine_sugar:", anc_urine_sugar);


					String anc_urine_albumin = ecDat[22];
					Log.d("anc_urine_albumin:", anc_urine_albumin);

					String anc_fasting = ecDat[23];
					Log.d("anc_fasting:", anc_fasting);

					String anc_post_prandial = ecDat[24];
					Log.d("anc_post_prandial:", anc_post_prandial);

					String anc_tt1_date = ecDat[25];
					Log.d("anc_tt1_date:", anc_tt1_date);

					String anc_tt2_date = ecDat[26];
					Log.d("anc_tt2_date:", anc_tt2_date);  

					String anc_tt_booster = ecDat[27];
					Log.d("anc_tt_booster:", anc_tt_booster);

					String anc_fa_tabs = ecDat[28];
					Log.d("anc_fa_tabs:", anc_fa_tabs);

					String anc_ifa_tabs = ecDat[29];
					Log.d("anc_ifa_tabs:", anc_ifa_tabs);

					String anc_fundal_height = ecDat[30];
					Log.d("anc_fundal_height:", anc_fundal_height);


					String anc_foetal_heart_rate = ecDat[31];
					Log.d("anc_foetal_heart_rate:", anc_foetal_heart_rate);

					String anc_foetal_position = ecDat[32];
					Log.d("anc_foetal_position:", anc_foetal_position);


					String anc_foetal_movements = ecDat[33];
					Log.d("anc_foetal_movements:", anc_foetal_movements);

					String anc_high_risk_symptoms = ecDat[34];
					Log.d("anc_high_risk_symptoms:", anc_high_risk_symptoms); 

					String anc_other_high_risk = ecDat[35];
					Log.d("anc_other_high_risk:", anc_other_high_risk);

					String anc_referral_facility = ecDat[36];
					Log.d("anc_referral_facility:", anc_referral_facility);

					String anc_place_refferal = ecDat[37];
					Log.d("anc_place_refferal:", anc_place_refferal);


					String anc_maternal_death = ecDat[38];
					Log.d("anc_maternal_death:", anc_maternal_death);

					String anc_probable_cause = ecDat[39];
					Log.d("anc_probable_cause:", anc_probable_cause);

					String anc_death_cause = ecDat[40];
					Log.d("anc_death_cause:", anc_death_cause);

					String anc_death_date = ecDat[41];
					Log.d("anc_death_date:", anc_death_date); 

					String anc_dstate = ecDat[42];
					Log.d("anc_dstate:", anc_dstate);

					String anc_ex1 = ecDat[43];
					Log.d("anc_ex1:", anc_ex1); 
					String anc_ex2 = ecDat[44];
					Log.d("anc_ex2:", anc_ex2);

					String anc_ex3 = ecDat[45];
					Log.d("anc_ex3:", anc_ex3);
					
					List<String> ANCV_List = new ArrayList<String>();
					ANCV_List.clear();
					ANCV_List = mydb.ANCVisitDataBasedID(data4);
					Log.d("Edit#ANCVisit-List::-", ANCV_List.toString());
					String stringOnly1 = ANCV_List.get(0); 
					Log.d("stringOnly1:ANCVisit", stringOnly1);
					// Read as two leading ids followed by four blocks of five values (weight, bp,
					// hb, urine, ifa), so 2 + 4 × 5 = 22 parts are needed, or the branch throws
					// before the form starts.
					String[] ecDat1 = stringOnly1.split(":");
					
					String av_asha_id   = ecDat1[0];
					Log.d("av_asha_id:", av_asha_id);
					
					String av_id   = ecDat1[1];
					Log.d("av_id:", av_id);
					
					String av_weight1   = ecDat1[2];
					Log.d("av_weight1:", av_weight1);
					
					String av_bp1   = ecDat1[3];
					Log.d("av_bp1:", av_bp1);
					
					String av_hb1   = ecDat1[4];
					Log.d("av_hb1:", av_hb1);
					
					String av_urine1   = ecDat1[5];
					Log.d("av_urine1:", av_urine1);
					
					String av_ifa1   = ecDat1[6];
					Log.d("av_ifa1:", av_ifa1);
					
					String av_weight2   = ecDat1[7];
					Log.d("av_weight2:", av_weight2);
					
					String av_bp2   = ecDat1[8];
					Log.d("av_bp2:", av_bp2);
					
					String av_hb2   = ecDat1[9];
					Log.d("av_hb2:", av_hb2);
					
					String av_urine2   = ecDat1[10];
					Log.d("av_urine2:", av_urine2);
					
					String av_ifa2   = ecDat1[11];
					Log.d("av_ifa2:", av_ifa2);
					
					String av_weight3   = ecDat1[12];
					Log.d("av_weight3:", av_weight3);
					
					String av_bp3   = ecDat1[13];
					Log.d("av_bp3:", av_bp3);
					
					String av_hb3   = ecDat1[14];
					Log.d("av_hb3:", av_hb3);
					
					String av_urine3   = ecDat1[15];
					Log.d("av_urine3:", av_urine3);
					
					String av_ifa3   = ecDat1[16];
					Log.d("av_ifa3:", av_ifa3);
					
					String av_weight4   = ecDat1[17];
					Log.d("av_weight4:", av_weight4);
					
					String av_bp4   = ecDat1[18];
					Log.d("av_bp4:", av_bp4);
					
					String av_hb4   = ecDat1[19]; 
					Log.d("av_hb4:", av_hb4);
					
					String av_urine4   = ecDat1[20];
					Log.d("av_urine4:", av_urine4);
					
					
					String av_ifa4   = ecDat1[21];
					Log.d("av_ifa4:", av_ifa4);
					
					
					List<String> APR_List = new ArrayList<String>();
					APR_List.clear();
					// Uses the same pregnancy record layout that group 2 reads. Indices 24–27 and
					// 31–33 are skipped, and the highest index read is 113, so at least 114 parts
					// are needed.
					APR_List = mydb.PregRegDataBasedID(data4);
					Log.d("Edit#APR-List::-", APR_List.toString());
					String stringOnly2 = APR_List.get(0); 
					Log.d("stringOnly1:APR", stringOnly2);
					String[] ecDat2 = stringOnly2.split(":");
					
					String apr_asha_id   = ecDat2[0];
					Log.d("apr_asha_id",apr_asha_id);
					
					String apr_id   = ecDat2[1];
					Log.d("apr_id",apr_id);
					
					String apr_village_code   = ecDat2[2];
					Log.d("apr_village_code",apr_village_code);
					
					String apr_mcts_id  = ecDat2[3];
					Log.d("apr_mcts_id",apr_mcts_id);
					
					String apr_child_mcts = ecDat2[4];
					Log.d("apr_child_mcts",apr_child_mcts);
					
					String apr_reg_date   = ecDat2[5];
					Log.d("apr_reg_date",apr_reg_date);
					
					String apr_financial_year = ecDat2[6];
					Log.d("apr_financial_year",apr_financial_year);
					
					String apr_name = ecDat2[7];
					Log.d("apr_name:", apr_name);
					
					String apr_age = ecDat2[8];
					Log.d("apr_age:", apr_age);
					
					String apr_ec_no = ecDat2[9];
					Log.d("apr_ec_no:", apr_ec_no);
					
					String apr_hname = ecDat2[10];
					Log.d("apr_hname:", apr_hname);
					
					String apr_hage = ecDat2[11];
					Log.d("apr_hage:", apr_hage);
					
					
					String apr_mobile = ecDat2[12];
					Log.d("apr_mobile:", apr_mobile);
					
					String apr_preg_comp = ecDat2[13];
					Log.d("apr_preg_comp:", apr_preg_comp);
					
					String apr_lmp = ecDat2[14];
					Log.d("apr_lmp:", apr_lmp);
					
					String apr_edd = ecDat2[15];
					Log.d("apr_edd:", apr_edd);
					
					String apr_anc_checkup = ecDat2[16];
					Log.d("apr_anc_checkup:", apr_anc_checkup);
					
					String apr_anc1_date = ecDat2[17];
					Log.d("apr_anc1_date:", apr_anc1_date);
					
					
					String apr_anc2_date = ecDat2[18];
					Log.d("apr_anc2_date:", apr_anc2_date);
					
					String apr_anc3_date = ecDat2[19];
					Log.d("apr_anc3_date:", apr_anc3_date);
					
					String apr_anc4_date = ecDat2[20];
					Log.d("apr_anc4_date:", apr_anc4_date);
					
					String apr_anc5_date = ecDat2[21];
					Log.d("apr_anc5_date:", apr_anc5_date);
					
					
					String apr_anc6_date = ecDat2[22];
					Log.d("apr_anc6_date:", apr_anc6_date);
					
					
					String apr_anc7_date = ecDat2[23];
					Log.d("apr_anc7_date:", apr_anc7_date);
					
					String apr_weight = ecDat2[28];
					Log.d("apr_weight:", apr_weight);
					
					String apr_hb = ecDat2[29];
					Log.d("apr_hb:", apr_hb);
					
					String apr_ifa = ecDat2[30];
					Log.d("apr_ifa:", apr_ifa);
					
					
					
					
					String apr_tt1 = ecDat2[34];
					Log.d("apr_tt1:", apr_tt1);
					
					String apr_tt2 = ecDat2[35];
					Log.d("apr_tt2:", apr_tt2);
					
					String apr_ttb = ecDat2[36];
					Log.d("apr_ttb:", apr_ttb);
					
					String apr_rchSrNo = ecDat2[110];
					Log.d("apr_rchSrNo:", apr_rchSrNo);
					
					String apr_HealthFacility_Type = ecDat2[103];
					Log.d("apr_HType:", apr_HealthFacility_Type);
					
					
					String apr_state_code = ecDat2[99];
					Log.d("apr_scode:", apr_state_code);
					
					String apr_district_code  = ecDat2[100];
					Log.d("apr_dcode:", apr_district_code);
					
					
					String apr_healthblock_code  = ecDat2[101];
					Log.d("apr_hblockcode:", apr_healthblock_code);
					
					String apr_healthfacility_code = ecDat2[102];
					Log.d("apr_hfcode:", apr_healthfacility_code);
					
					String apr_healthsubfacility_code = ecDat2[104];
					Log.d("apr_hsfcode:", apr_healthsubfacility_code);
					
					String apr_taluka_code = ecDat2[105];
					Log.d("apr_tcode:", apr_taluka_code);
					
					String apr_case_no = ecDat2[113];
					Log.d("apr_case_no:", apr_case_no);
					
					
					// Extras mix two records. Most come from the pregnancy record (apr_), while
					// rch_id, anc_place and anc_fa_tabs come from the ANC record. The
					// anc_tt1_date, anc_tt2_date, anc_tt_booster, anc_ifa_tabs, anc_hb and
					// anc_weight keys are filled from pregnancy-record fields despite their anc_
					// prefix.
					Intent intent = new Intent(_context, Anc_visit.class);
					intent.putExtra("asha_id", apr_asha_id);
					intent.putExtra("_id",apr_id);
					intent.putExtra("village",apr_village_code);
					intent.putExtra("reg_date",apr_reg_date);
					intent.putExtra("name", apr_name);
					intent.putExtra("age", apr_age);
					intent.putExtra("ec", apr_ec_no);
					intent.putExtra("hname", apr_hname);
					intent.putExtra("mobile", apr_mobile);
					intent.putExtra("lmp", apr_lmp);
					intent.putExtra("edd", apr_edd);
					intent.putExtra("rch_id", rch_id);
					
					intent.putExtra("rchSrNo", apr_rchSrNo);
					intent.putExtra("anc_checkup", apr_anc_checkup);
					intent.putExtra("anc_place", anc_place);
				
					// comingfrom="syncform" is set only by groups 3 to 7, the branches that launch
					// forms with pregnancy-record fields.
					intent.putExtra("comingfrom","syncform");
					
					intent.putExtra("apr_anc1_date",apr_anc1_date);
					Log.d("apr_anc1_date:",apr_anc1_date);
					intent.putExtra("apr_anc2_date",apr_anc2_date);
					Log.d("apr_anc2_date:",apr_anc2_date);
					intent.putExtra("apr_anc3_date",apr_anc3_date);
					Log.d("apr_anc3_date:",apr_anc3_date);
					intent.putExtra("apr_anc4_date",apr_anc4_date);
					Log.d("apr_anc4_date:",apr_anc4_date);
					intent.putExtra("apr_anc5_date",apr_anc5_date);
					Log.d("apr_anc5_date:",apr_anc5_date);
					intent.putExtra("apr_anc6_date",apr_anc6_date);
					Log.d("apr_anc6_date:",apr_anc6_date);
					intent.putExtra("apr_anc7_date",apr_anc7_date);
					Log.d("apr_anc7_date:",apr_anc7_date);
					
					intent.putExtra("anc_tt1_date",apr_tt1);
					Log.d("anc_tt1_date:",apr_tt1);
					intent.putExtra("anc_tt2_date",apr_tt2);
					Log.d("anc_tt2_date:",apr_tt2);
					intent.putExtra("anc_tt_booster",apr_ttb);
					Log.d("anc_tt_booster:",apr_ttb);
					intent.putExtra("anc_fa_tabs",anc_fa_tabs);
					Log.d("anc_fa_tabs:",anc_fa_tabs);
					intent.putExtra("anc_ifa_tabs",apr_ifa);
					Log.d("anc_ifa_tabs:",apr_ifa);
					intent.putExtra("anc_hb",apr_hb);
					Log.d("anc_hb:",apr_hb);
					intent.putExtra("anc_weight",apr_weight);
					Log.d("anc_weight:",apr_weight);
					
					_context.startActivity(intent);

				} 
				else if (iGroup == 4)
				{ 
					//Delivery outcome
					
					String do_data1 = childData[0]; 
					// Group 4 opens Delivery. The fourth comma field (do_data4) keys both the
					// pregnancy-record lookup and the delivery lookup. Groups 5, 6 and 7 follow
					// the same pattern with the same five comma fields.
					String do_data2 = childData[1]; 
					String do_data3  = childData[2]; 
					String do_data4  = childData[3]; 
					String do_data5 = childData[4]; 
					Log.d("do_data1",do_data1);
					Log.d("do_data2",do_data2);
					Log.d("do_data3",do_data3);
					Log.d("do_data4",do_data4);
					Log.d("do_data5",do_data5);
					
					List<String> APR_List = new ArrayList<String>();
					APR_List.clear();
					// Only positions 0–3, 7, 8, 12, 14, 15 and 110 are read, so this branch still
					// needs at least 111 parts in the pregnancy record.
					APR_List = mydb.PregRegDataBasedID(do_data4);
					
					String stringOnly2 = APR_List.get(0); 					

					String[] ecDat2 = stringOnly2.split(":");
					String asha_id = ecDat2[0];
					String _id = ecDat2[1];
					String village_code = ecDat2[2];
					// Position 3 is sent as rch_id here and in groups 5 to 7. Group 3 reads the
					// same position as apr_mcts_id and takes rch_id from the ANC record instead.
					String rch_id = ecDat2[3];

					String name = ecDat2[7];
					String age = ecDat2[8];
					String mobile = ecDat2[12];
					String lmp = ecDat2[14];
					String edd = ecDat2[15];
					String rchSrNo = ecDat2[110];
					
					List<String> DO_List = new ArrayList<String>();
					DO_List.clear();
					// Only the first four fields of the first delivery entry are read, so that
					// entry must split into at least four parts; an empty result list makes get(0)
					// throw.
					DO_List = mydb.DeliveryBasedID(do_data4);
					String stringOnly1 = DO_List.get(0); 
					
					String[] ecDat1 = stringOnly1.split(":");
					
					String dateofdelivery   = ecDat1[0];
					String delivery_outcomes   = ecDat1[1];
					String live_birth   = ecDat1[2];
					String still_birth = ecDat1[3];
					
					Intent intent = new Intent(_context, Delivery.class);
					// s_id carries field 1 of the pregnancy record, the same field group 3 sends
					// as _id.
					intent.putExtra("s_id", _id);	
					Log.d("_id:sending",_id);
					
					intent.putExtra("asha_id", asha_id);
					intent.putExtra("village_code", village_code);
					intent.putExtra("rch_id", rch_id);
					
					intent.putExtra("name", name);
					intent.putExtra("age", age);
					intent.putExtra("mobile", mobile);
					intent.putExtra("lmp", lmp);
					intent.putExtra("edd", edd);
					intent.putExtra("rchSrNo", rchSrNo);
					
					
					intent.putExtra("dateofdelivery",dateofdelivery);
					intent.putExtra("delivery_outcomes",delivery_outcomes);
					intent.putExtra("live_birth",live_birth);
					intent.putExtra("still_birth",still_birth);
					
					intent.putExtra("comingfrom","syncform"); 
					_context.startActivity(intent);

				}  
				else if (iGroup == 6)
				{
					//Child Details
					
					String do_data1 = childData[0]; 
					// Group 6 opens InfantVisit with the group 4 base fields plus fields 41,
					// 54–58, 98, 109 and 110 of the pregnancy record. It reads no second record,
					// so one pregnancy-record lookup is its only query.
					String do_data2 = childData[1]; 
					String do_data3  = childData[2]; 
					String do_data4  = childData[3]; 
					String do_data5 = childData[4];
					Log.d("do_data1",do_data1);
					Log.d("do_data2",do_data2);
					Log.d("do_data3",do_data3);
					Log.d("do_data4",do_data4);
					Log.d("do_data5",do_data5);
					
					List<String> APR_List = new ArrayList<String>();
					APR_List.clear();
					APR_List = mydb.PregRegDataBasedID(do_data4);
					String stringOnly2 = APR_List.get(0); 
					
					String[] ecDat2 = stringOnly2.split(":");
					String asha_id = ecDat2[0];
					String _id = ecDat2[1];
					String village_code = ecDat2[2];
					String rch_id = ecDat2[3];
					String name = ecDat2[7];
					String age = ecDat2[8];
					String mobile = ecDat2[12];
					String lmp = ecDat2[14];
					String edd = ecDat2[15];

					// Field 41 goes out as dob. Fields 54 to 58 go out as cweight, cname, bcg0,
					// hepb0 and opv0, and field 98 goes out as vitk, the same mapping groups 5 and
					// 7 use.
					String dob = ecDat2[41];

					String cweight = ecDat2[54];
					String cname = ecDat2[55];
					String bcg0 = ecDat2[56];
					String hepb0 = ecDat2[57];
					String opv0 = ecDat2[58];
					String vitk = ecDat2[98];
					
					String infant_no = ecDat2[109];
					String rchSrNo = ecDat2[110];
					
					Intent intent = new Intent(_context, InfantVisit.class);
					intent.putExtra("asha_id", asha_id);
					intent.putExtra("s_id", _id);
					intent.putExtra("village_code", village_code);
					intent.putExtra("rch_id", rch_id);
					intent.putExtra("name", name);
					intent.putExtra("age", age);
					intent.putExtra("mobile", mobile);
					intent.putExtra("lmp", lmp);
					intent.putExtra("edd", edd);
					intent.putExtra("dob", dob);

					intent.putExtra("cweight",cweight);
					intent.putExtra("cname",cname);
					intent.putExtra("bcg0",bcg0);
					intent.putExtra("hepb0",hepb0);
					intent.putExtra("opv0",opv0);
					intent.putExtra("vitk",vitk);
					
					intent.putExtra("infant_no",infant_no);
					intent.putExtra("rchSrNo",rchSrNo);
					intent.putExtra("comingfrom","syncform");
					_context.startActivity(intent);

				}
				else if (iGroup == 5)
				{ 

					// Group 5 opens PncVisit with exactly the group 6 fields plus pnccheckup (46)
					// and pnc1_date (47).
					String do_data1 = childData[0]; 
					String do_data2 = childData[1]; 
					String do_data3  = childData[2]; 
					String do_data4  = childData[3]; 
					String do_data5 = childData[4];
					Log.d("do_data1",do_data1);
					Log.d("do_data2",do_data2);
					Log.d("do_data3",do_data3);
					Log.d("do_data4",do_data4);
					Log.d("do_data5",do_data5); 
					List<String> APR_List = new ArrayList<String>();
					APR_List.clear();
					APR_List = mydb.PregRegDataBasedID(do_data4);
					String stringOnly2 = APR_List.get(0); 
					
					String[] ecDat2 = stringOnly2.split(":");
					String asha_id = ecDat2[0]; 
					Log.d(":asha_id:",asha_id); 
					String _id = ecDat2[1];
					Log.d(":id:",_id);
					String village_code = ecDat2[2];
					String rch_id = ecDat2[3];
					String name = ecDat2[7];
					String age = ecDat2[8];
					String mobile = ecDat2[12];
					String lmp = ecDat2[14];
					String edd = ecDat2[15];

					String dob = ecDat2[41];
					String pnccheckup = ecDat2[46];
					String pnc1_date = ecDat2[47];

					String cweight = ecDat2[54];
					String cname = ecDat2[55];
					String bcg0 = ecDat2[56];
					String hepb0 = ecDat2[57];
					String opv0 = ecDat2[58];
					String vitk = ecDat2[98];
					
					String infant_no = ecDat2[109];
					String rchSrNo = ecDat2[110];
					
					Intent intent = new Intent(_context, PncVisit.class);
					intent.putExtra("asha_id", asha_id);
					intent.putExtra("s_id", _id);
					intent.putExtra("village_code", village_code);
					intent.putExtra("rch_id", rch_id);
					intent.putExtra("name", name);
					intent.putExtra("age", age);
					intent.putExtra("mobile", mobile);
					intent.putExtra("lmp", lmp);
					intent.putExtra("edd", edd);
					intent.putExtra("dob", dob);

					intent.putExtra("pnccheckup",pnccheckup);
					intent.putExtra("pnc1_date",pnc1_date);

					intent.putExtra("cweight",cweight);
					intent.putExtra("cname",cname);
					intent.putExtra("bcg0",bcg0);
					intent.putExtra("hepb0",hepb0);
					intent.putExtra("opv0",opv0);
					intent.putExtra("vitk",vitk);
					
					intent.putExtra("infant_no",infant_no);
					intent.putExtra("rchSrNo",rchSrNo);
					intent.putExtra("comingfrom","syncform");
					_context.startActivity(intent);


				}
				else if (iGroup == 7)
				{ 

					// Group 7 opens ChildPnc with the same pregnancy-record fields as group 5,
					// plus the first field of the first PNCBasedID entry, sent as pnc_date.
					String do_data1 = childData[0]; 
					String do_data2 = childData[1]; 
					String do_data3  = childData[2]; 
					String do_data4  = childData[3]; 
					String do_data5 = childData[4];
					Log.d("do_data1",do_data1);
					Log.d("do_data2",do_data2);
					Log.d("do_data3",do_data3);
					Log.d("do_data4",do_data4);
					Log.d("do_data5",do_data5);
					
					List<String> APR_List = new ArrayList<String>();
					APR_List.clear();
					APR_List = mydb.PregRegDataBasedID(do_data4);
					String stringOnly2 = APR_List.get(0); 
					
					String[] ecDat2 = stringOnly2.split(":");
					String asha_id = ecDat2[0];
					String _id = ecDat2[1];
					String village_code = ecDat2[2];
					String rch_id = ecDat2[3];
					String name = ecDat2[7];
					String age = ecDat2[8];
					String mobile = ecDat2[12];
					String lmp = ecDat2[14];
					String edd = ecDat2[15];

					String dob = ecDat2[41];
					String pnccheckup = ecDat2[46];
					String pnc1_date = ecDat2[47];

					String cweight = ecDat2[54];
					String cname = ecDat2[55];
					String bcg0 = ecDat2[56];
					String hepb0 = ecDat2[57];
					String opv0 = ecDat2[58];
					String vitk = ecDat2[98];

					String infant_no = ecDat2[109];
					String rchSrNo = ecDat2[110]; 
					
					List<String> PNC_List = new ArrayList<String>();
					PNC_List.clear();
					// PNCBasedID is keyed by the same fourth comma field. An empty result makes
					// get(0) throw after the pregnancy record has already been read.
					PNC_List = mydb.PNCBasedID(do_data4);
					String stringOnly1 = PNC_List.get(0); 
					
					String[] ecDat1 = stringOnly1.split(":");
					String pnc_date   = ecDat1[0];
		
				
					Intent intent = new Intent(_context, ChildPnc.class);
					intent.putExtra("asha_id", asha_id);
					intent.putExtra("s_id", _id);
					intent.putExtra("village_code", village_code);
					intent.putExtra("rch_id", rch_id);
					intent.putExtra("name", name);
					intent.putExtra("age", age);
					intent.putExtra("mobile", mobile);
					intent.putExtra("lmp", lmp);
					intent.putExtra("edd", edd);
					intent.putExtra("dob", dob);
		
					intent.putExtra("pnccheckup",pnccheckup);
					intent.putExtra("pnc1_date",pnc1_date);
		
					intent.putExtra("cweight",cweight);
					intent.putExtra("cname",cname);
					intent.putExtra("bcg0",bcg0);
					intent.putExtra("hepb0",hepb0);
					intent.putExtra("opv0",opv0);
					intent.putExtra("vitk",vitk);
					
					intent.putExtra("infant_no",infant_no);
					intent.putExtra("rchSrNo",rchSrNo);
		
					intent.putExtra("pnc_date", pnc_date);
					intent.putExtra("comingfrom","syncform");
					_context.startActivity(intent);
					

				}

			} 

		});
		//DELETE............


		btnDelete.setOnClickListener(new OnClickListener() {

			// Delete confirms with the user first. For most groups it then runs DBAdapter
			// existence checks on an id from the comma fields and shows a notice instead of
			// deleting when any check is true. Otherwise each branch follows the same steps: copy
			// fields into data1–data5, build the confirmation dialog, and on yes either show a
			// notice or delete the record and drop the row.
			@Override
			public void onClick(View arg0) {

				final int iGroup = groupPosition;
				final String childText = (String) getChild(groupPosition, childPosition); 
				final String[] childData = childText.split(",");

				// Group 0 deletes by the second comma field (data2) and has the longest chain of
				// checks, seven in all.
				if(iGroup == 0){
					// Only fields that are present are copied. An absent field keeps whatever an
					// earlier delete press stored, and the dialog below uses that older value.
					if (childData.length > 0) {  
						data1 = childData[0];
					}
					if (childData.length > 1) {  
						data2 = childData[1];
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
					}
					if (childData.length > 3) {  
						data4 = childData[3];

					} 
					if (childData.length > 4) {  
						data5 = childData[4];

					} 

					// The confirmation text is the delete string followed by the first comma field
					// in upper case. Groups 1, 3 and 5 use delete_new instead.
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					// Runs only when the user confirms. It reads data1 and data2 from the instance
					// fields at that moment, not from a copy taken when the dialog was built.
					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// All seven checks run before any decision, so each is a database call
							// even when an earlier result already decides the outcome.
							boolean resultECTracking = mydb.checkDataExists(data2);

							boolean resultPRWoman = mydb.checkDataExistsPregnantWoman(data2);

							boolean resultANCVisits =mydb.checkDataExistsANC(data2);

							boolean resultDeliveryOutcome =mydb.checkDataExistsDelivery(data2);

							boolean resultMotherPNC =mydb.checkDataExistsMotherPNC(data2);

							boolean resultInfantDetails =mydb.checkDataExistsInfantDetails(data2);

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data2);

							// The chain tests InfantPNC, InfantDetails, MotherPNC, Delivery, ANC,
							// PregnantWoman, then ECTracking, and only the first true check picks
							// the message. Example: with both ANC and Delivery true, the str6
							// notice is shown and nothing is deleted.
							if(resultInfantPNC){
								// Each notice dialog is created with create() and gets only an OK
								// button that cancels it; nothing is deleted on this path. The
								// message is a check-specific string, then data1, then del2.
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else if(resultInfantDetails){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del001)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultMotherPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str7)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultDeliveryOutcome){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str6)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultANCVisits){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del5)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultPRWoman){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del4)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}

							else if(resultECTracking){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del1)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert
							}


							else{
								// Deletes in the database first, then removes the row from the
								// in-memory list. notifyDataSetChanged then makes the list redraw
								// without the row.
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteECRecord(data2);
								// childPosition is an int, so List.remove(int) removes by index.
								// Later rows shift up one place and are rebound with their new
								// positions after notifyDataSetChanged.
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					// No only cancels the dialog; no record, list or field is touched.
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				// This is a new if rather than an else-if. The iGroup values tested across all
				// branches are distinct, so at most one delete branch runs per press.
				if(iGroup == 2){
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:1",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:1",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:1",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:1",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:1",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// Group 2 deletes with DeletePWRecord(data2) after five checks. They
							// are run in the order ANC, Delivery, MotherPNC, InfantDetails,
							// InfantPNC and tested in the reverse order.
							boolean resultANCVisits =mydb.checkDataExistsANC(data2);
							Log.d("resultANCVisits::--", String.valueOf(resultANCVisits)); 

							boolean resultDeliveryOutcome =mydb.checkDataExistsDelivery(data2);
							Log.d("resultDO::--", String.valueOf(resultDeliveryOutcome)); 

							boolean resultMotherPNC =mydb.checkDataExistsMotherPNC(data2);
							Log.d("resultMPNC::--", String.valueOf(resultMotherPNC)); 

							boolean resultInfantDetails =mydb.checkDataExistsInfantDetails(data2);
							Log.d("resultInfantDetails::--", String.valueOf(resultInfantDetails)); 

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data2);
							Log.d("resultInfantPNC::--", String.valueOf(resultInfantPNC)); 

							if(resultInfantPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else if(resultInfantDetails){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del001)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultMotherPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str7)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultDeliveryOutcome){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str6)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultANCVisits){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del5)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							} 
							else{
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeletePWRecord(data2);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				else if(iGroup == 8){
					// Group 8 has no edit branch. Its delete checks only
					// checkDataExistsChildTracking(data2), shows the del003 notice if that is
					// true, and otherwise calls DeleteChildRecord(data2).
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:2",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:2",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:2",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:2",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:2",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							boolean resultChildTracking = mydb.checkDataExistsChildTracking(data2);
							Log.d("resultChildTracking::--", String.valueOf(resultChildTracking)); 

							if(resultChildTracking){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del003)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							} 
							else
							{
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteChildRecord(data2);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}

				else if(iGroup == 1){
					// Group 1 copies up to six fields. Its checks and list removal use data4, and
					// DeleteECTrackingRecord receives data3, data5 and data4, in that order.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:3",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:3",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:3",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:3",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:3",data5); 

					} 
					if (childData.length > 5) {  
						data6 = childData[5];
						Log.e("data6:3",data6); 

					}
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete_new)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// Six checks on data4, tested from InfantPNC down to PregnantWoman.
							// This is the group 0 chain without the ECTracking check.
							boolean resultPRWoman = mydb.checkDataExistsPregnantWoman(data4);
							Log.d("resultPRWoman::--", String.valueOf(resultPRWoman)); 

							boolean resultANCVisits =mydb.checkDataExistsANC(data4);
							Log.d("resultANCVisits::--", String.valueOf(resultANCVisits)); 

							boolean resultDeliveryOutcome =mydb.checkDataExistsDelivery(data4);
							Log.d("resultDO::--", String.valueOf(resultDeliveryOutcome)); 

							boolean resultMotherPNC =mydb.checkDataExistsMotherPNC(data4);
							Log.d("resultMPNC::--", String.valueOf(resultMotherPNC)); 

							boolean resultInfantDetails =mydb.checkDataExistsInfantDetails(data4);
							Log.d("resultInfantDetails::--", String.valueOf(resultInfantDetails)); 

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data4);
							Log.d("resultInfantPNC::--", String.valueOf(resultInfantPNC)); 

							if(resultInfantPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else if(resultInfantDetails){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del001)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultMotherPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str7)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultDeliveryOutcome){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str6)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultANCVisits){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del5)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}

							else if(resultPRWoman){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del4)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else{
								Log.d("oldList:",_listDataChild.toString());
								// The argument order is the third, fifth, then fourth comma field;
								// reordering these would change which value reaches each
								// DeleteECTrackingRecord parameter.
								mydb.DeleteECTrackingRecord(data3,data5,data4);

								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				else if(iGroup == 3){
					// Group 3 deletes with DeleteANCRecord(data4) after four checks: Delivery,
					// MotherPNC, InfantDetails and InfantPNC.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:4",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:4",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:4",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:4",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:4",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete_new)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							boolean resultDeliveryOutcome =mydb.checkDataExistsDelivery(data4);
							Log.d("resultDO::--", String.valueOf(resultDeliveryOutcome)); 

							boolean resultMotherPNC =mydb.checkDataExistsMotherPNC(data4);
							Log.d("resultMPNC::--", String.valueOf(resultMotherPNC)); 

							boolean resultInfantDetails =mydb.checkDataExistsInfantDetails(data4);
							Log.d("resultInfantDetails::--", String.valueOf(resultInfantDetails)); 

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data4);
							Log.d("resultInfantPNC::--", String.valueOf(resultInfantPNC)); 

							if(resultInfantPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else if(resultInfantDetails){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del001)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultMotherPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str7)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultDeliveryOutcome){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str6)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}

							else{
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteANCRecord(data4);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				else if(iGroup == 4){
					// Group 4 deletes with DeleteDeliveryRecord(data4) after checking MotherPNC,
					// InfantDetails and InfantPNC.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:5",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:5",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:5",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:5",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:5",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							boolean resultMotherPNC =mydb.checkDataExistsMotherPNC(data4);
							Log.d("resultMPNC::--", String.valueOf(resultMotherPNC)); 

							boolean resultInfantDetails =mydb.checkDataExistsInfantDetails(data4);
							Log.d("resultInfantDetails::--", String.valueOf(resultInfantDetails)); 

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data4);
							Log.d("resultInfantPNC::--", String.valueOf(resultInfantPNC)); 

							if(resultInfantPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else if(resultInfantDetails){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del001)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else if(resultMotherPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.str7)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}

							else{
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteDeliveryRecord(data4);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				else if(iGroup == 5){
					// Group 5 deletes with DeleteMotherPNCRecord(data4) after checking
					// InfantDetails and InfantPNC.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:6",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:6",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:6",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:6",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:6",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete_new)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							boolean resultInfantDetails =mydb.checkDataExistsInfantDetails(data4);
							Log.d("resultInfantDetails::--", String.valueOf(resultInfantDetails)); 

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data4);
							Log.d("resultInfantPNC::--", String.valueOf(resultInfantPNC)); 

							if(resultInfantPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else if(resultInfantDetails){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del001)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}
							else{
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteMotherPNCRecord(data4);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				//for INFANT
				if(iGroup == 6){
					// Group 6 checks only InfantPNC before DeleteInfantRecord(data4). Taken in the
					// order 0, 1, 2, 3, 4, 5, 6, each group's check set is the previous group's
					// set minus one check: seven checks for group 0, one for group 6.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:7",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:7",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:7",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:7",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:7",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							boolean resultInfantPNC =mydb.checkDataExistsInfantPNC(data4);
							Log.d("resultInfantPNC::--", String.valueOf(resultInfantPNC)); 

							if(resultInfantPNC){
								AlertDialog alertDialog = new AlertDialog.Builder(_context).create();   
								alertDialog.setMessage(_context.getResources().getString(R.string.del002)+data1+_context.getResources().getString(R.string.del2));    
								alertDialog.setIcon(R.drawable.tick);    
								alertDialog.setButton(_context.getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int which) {     
										dialog.cancel();   
									}    
								});  
								alertDialog.show();    // showing alert

							}


							else {
								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteInfantRecord(data4);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
							}


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				else if(iGroup == 9){
					// Group 9 runs no checks. On yes it calls DeleteChildTrackingRecord with the
					// fifth comma field (data5), the only delete keyed by that field alone.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:8",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:8",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:8",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:8",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:8",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteChildTrackingRecord(data5);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
				else if(iGroup == 7){
					// Group 7 also runs no checks. On yes it deletes with
					// DeleteInfantPNCRecord(data4) and removes the row.
					if (childData.length > 0) {  
						data1 = childData[0];
						Log.e("data1:9",data1);
					}
					if (childData.length > 1) {  
						data2 = childData[1];
						Log.e("data2:9",data2); 
					} 
					if (childData.length > 2) { 
						data3 = childData[2];
						Log.e("data3:9",data3); 
					}
					if (childData.length > 3) {  
						data4 = childData[3];
						Log.e("data4:9",data4); 

					} 
					if (childData.length > 4) {  
						data5 = childData[4];
						Log.e("data5:9",data5); 

					} 
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);  
					alertDialog.setMessage(_context.getResources().getString(R.string.delete)+data1.toUpperCase()); // Message 

					alertDialog.setPositiveButton(_context.getResources().getString(R.string.lb_ancv_yes), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

								Log.d("oldList:",_listDataChild.toString());
								mydb.DeleteInfantPNCRecord(data4);
								_listDataChild.get(_listDataHeader.get(groupPosition)).remove(childPosition);
								notifyDataSetChanged();
								Log.d("newList:",_listDataChild.toString());


						}
					});
					alertDialog.setNegativeButton(_context.getResources().getString(R.string.nonew),  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					alertDialog.show();
				}
			
				

			}

		});


		// Runs after both listeners are set. name and mobile are read from the shared fields the
		// guards above filled, and the label is the lb_asi_name string, a colon and a space, then
		// the name.
		pending_name.setText(_context.getResources().getString(R.string.lb_asi_name)+": "+name);
		pending_mobile.setText(mobile);
		// Builds the same path under external storage for every row, so all rows request the same
		// image. getExternalStorageDirectory returns a File whose string form starts the path.
		String imgfile = Environment.getExternalStorageDirectory()+"/ejan/1.jpg";
		// Loading and display are handed to imageLoader with this row's ImageView, which may be a
		// recycled one.
		imageLoader.DisplayThumbnail(imgfile,icon); 
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header missing from the map makes get return null and size() throw
		// NullPointerException, so every header needs a list, even an empty one.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the header title string that getGroupView casts and shows.
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// The group count follows the header list alone; map keys that match no header are never
		// shown.
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// Inflates sync_list_group only when no recycled view is given. The title is set on every
		// call because a recycled view still shows its previous title.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.sync_list_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.synclblListHeader);
		// A null typeface with the BOLD style keeps the default font family and applies only bold.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// False because ids are positions: after a delete, the same id refers to a different row,
		// so the list view must not keep state keyed by id.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row reports itself as selectable, so the expandable list view delivers child
		// clicks for it in addition to the two buttons' listeners.
		return true;
	}
}
