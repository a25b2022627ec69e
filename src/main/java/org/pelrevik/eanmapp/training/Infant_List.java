/*
 * Lists mothers due for infant details and records one infant at a time for the chosen mother.
 * onResume reloads the list from getInfantDueList. A row click passes the mother's _id to
 * infantDetails, which opens a dialog whose save button calls save. save validates the dialog,
 * writes the infant, updates the child's row and queues the upload. On success the dialog closes
 * and the list is reloaded.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Mothers delivered of live births whose infants' details are not all recorded (Registration's
 * infant tile). A row opens the details of her next infant, saved to infant and the child's row
 * and queued as SetXmlMother_infant_new.
 */
public class Infant_List extends SuperListActivity {

	DBAdapter mydb;
	String asha_id;
	/**
	 * The open details dialog; the text, yesNo and dose helpers read its views, so they work only
	 * while it is set.
	 */
	Dialog myDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		mydb = DBAdapter.getInstance(getApplicationContext());
		asha_id = getIntent().getStringExtra("asha_id");
		((TextView) findViewById(R.id.tvheading)).setText(R.string.lb_ecpw_infant_list);
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Cursor mother = (Cursor) parent.getItemAtPosition(position);
				infantDetails(mother.getString(mother.getColumnIndex("_id")));
			}
		});
	}

	/**
	 * The list and its total are rebuilt on every resume and after each successful save, so they
	 * follow the latest saves.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Cursor c = mydb.getInfantDueList();
		((TextView) findViewById(R.id.total_record)).setText(getString(R.string.lb_ab_total) + c.getCount()
				+ getString(R.string.lb_ab_of) + c.getCount() + getString(R.string.lb_ab_records));
		setListAdapter(new LazyCursor(this, R.layout.list_row, c, new String[] { "name" },
				new int[] { R.id.name_entry }));
	}

	/** The details form of the mother's next infant (infant numbers follow the order of entry). */
	void infantDetails(final String id) {
		final Cursor mother = mydb.getPncVisit(asha_id, id);
		mother.moveToFirst();
		// infantNo is fixed when the dialog opens; a mother with one infant already recorded gets
		// number 2 for this one.
		final int infantNo = mydb.getInfantDetailCount(id) + 1;
		myDialog = new Dialog(this);
		myDialog.setContentView(R.layout.infant_details);
		myDialog.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (save(mother, id, infantNo)) {
					myDialog.dismiss();
					onResume();
				}
			}
		});
		myDialog.show();
	}

	private String text(int viewId) {
		return ((EditText) myDialog.findViewById(viewId)).getText().toString().trim();
	}

	private String yesNo(int groupId, int yes) {
		int checked = ((RadioGroup) myDialog.findViewById(groupId)).getCheckedRadioButtonId();
		// -1 means nothing checked and gives an empty string; otherwise only the given yes button
		// gives Y.
		return checked == -1 ? "" : checked == yes ? "Y" : "N";
	}

	/** The birth date when the dose was given at birth, else "". */
	private String dose(int checkId, String dob) {
		return ((CheckBox) myDialog.findViewById(checkId)).isChecked() ? dob : "";
	}

	/**
	 * Returns false and leaves the dialog open on the first failed check; returns true only after
	 * the upload is queued.
	 */
	boolean save(Cursor mother, String id, int infantNo) {
		int sex = ((RadioGroup) myDialog.findViewById(R.id.csex)).getCheckedRadioButtonId();
		double weight;
		try {
			// A blank or malformed weight becomes 0, which the 0.5 to 6 range check then refuses.
			weight = Double.parseDouble(text(R.id.cweight));
		} catch (NumberFormatException e) {
			weight = 0;
		}
		if (text(R.id.cname).length() == 0) {
			showAlert(getString(R.string.EnterName));
			return false;
		} else if (sex == -1) {
			showAlert(getString(R.string.lb_ecpw_select_sex));
			return false;
		} else if (weight < 0.5 || weight > 6) {
			showAlert(getString(R.string.rWeightMsg));
			return false;
		} else if (mydb.isRecordFailed(id)) {
			showAlert(getString(R.string.sync_failed_msg));
			return false;
		}
		// Values come from the mother's cursor read in infantDetails; dob is also the date sent
		// for every dose given at birth.
		String dob = value(mother, "dob");
		String ashaId = value(mother, "asha_id");
		String rchId = value(mother, "mcts_id");
		String gender = sex == R.id.male ? "M" : "F";
		// Only an explicit N for full term gives 2; Y or nothing checked gives 1.
		String term = yesNo(R.id.term, R.id.full_term).equals("N") ? "2" : "1";
		String cried = yesNo(R.id.cried, R.id.criedy);
		String feeding = yesNo(R.id.feeding, R.id.feedingy);
		String bcg = dose(R.id.bcg, dob), opv = dose(R.id.opv0, dob), hepb = dose(R.id.hepb0, dob), vitk = dose(R.id.vitk, dob);
		mydb.insertInfantDetails(ashaId, id, rchId, "0", value(mother, "village_code"), value(mother, "anm_id"), term,
				"", gender, cried, "", "", "", "", String.valueOf(weight), feeding, opv, bcg, hepb, vitk,
				text(R.id.cname), String.valueOf(infantNo));
		// The child is on the mother's row (the first infant) or on its own row (id + number).
		ContentValues child = new ContentValues();
		child.put("cname", text(R.id.cname));
		child.put("csex", gender);
		child.put("cweight", String.valueOf(weight));
		child.put("bcg0", bcg);
		child.put("opv0", opv);
		child.put("hepb0", hepb);
		child.put("vitk", vitk);
		// For id 15, the first infant updates row 15 and the second updates row 152.
		mydb.updateInfantRow(infantNo == 1 ? id : id + infantNo, child);

		String xml = "<NewDataSet><Records>"
				+ EC_reg.locationTags(value(mother, "state_code"), value(mother, "district_code"),
						value(mother, "healthblock_code"), value(mother, "taluka_code"),
						value(mother, "HealthFacility_Type"), value(mother, "healthfacility_code"),
						value(mother, "healthsubfacility_code"), value(mother, "village_code"))
				+ EC_reg.xmlTags("Financial_Yr", value(mother, "financial_year")) + "<Registration_no>";
		String xml1 = "</Registration_no>"
				+ EC_reg.xmlTags("Infant_No", String.valueOf(infantNo), "Infant_Name", text(R.id.cname),
						"Gender_Infant", gender, "Weight", String.valueOf(weight), "Infant_Term", term,
						"Baby_Cried_Immediately_At_Birth", cried, "Breast_Feeding", feeding, "BCG_Date", bcg,
						"OPV_Date", opv, "HEP_B_Date", hepb, "Vit_K_Date", vitk, "Delivery_date", dob, "ANM_ID",
						value(mother, "anm_id"), "ASHA_ID", ashaId, "Case_no", value(mother, "case_no"),
						"Created_By", value(mother, "anm_id"), "Mobile_ID", id)
				+ "</Records></NewDataSet>";
		// Queued with the mother's mcts_id as rchId. As in EC_reg, xml and xml1 are split around
		// Registration_no.
		mydb.sendGPRSNIC(xml, xml1, 0, id, rchId, "SetXmlMother_infant_new", "0");
		Toast.makeText(this, R.string.serverAlert, Toast.LENGTH_SHORT).show();
		return true;
	}

	private static String value(Cursor c, String column) {
		return LazyCursor.value(c, column);
	}

	/**
	 * A message box titled with the app name; its single OK button only closes it.
	 */
	public void showAlert(String msg) {
		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name)).setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.ok), null).show();
	}
}
