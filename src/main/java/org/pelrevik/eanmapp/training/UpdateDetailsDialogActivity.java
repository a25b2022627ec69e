/*
 * Shows one beneficiary passed in as a JSON string in the `jsonInfo` extra, and lets the user edit
 * Aadhaar and bank fields. When `isEdit` is false it only lets the user confirm. Every displayed
 * value comes from re-parsing that JSON with `getDataFromJson`. Bank names from the database feed
 * the autocomplete, and choosing one stores that bank's code in `bank_name1`. Submitting validates
 * the inputs in a fixed order, saves them through `DBAdapter.updateDetails` keyed by `rchId`, and
 * closes the screen.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelrevik.control.MyTextView;
import org.pelrevik.control.RoundedImageView;

public class UpdateDetailsDialogActivity extends Activity {

	MyTextView tv_name, tv_mobile, tv_age, tv_sr_no, tv_rch_id;
	EditText et_aadhar_no, et_acc_no, et_ifsc, et_branch;
	AutoCompleteTextView act_bank_name;
	Bundle bundle;
	DBAdapter mydb;
	/**
	 * Holds a bank code, not a name, and is set only when a suggestion is picked. If the user only
	 * types a name, it stays null when saved.
	 */
	String bank_name1;
	RoundedImageView bimage;
	Button bt_submit;
	private ImageLoader imageLoader;
	/**
	 * Characters checked by `filter1` on the IFSC field.
	 */
	private String blockCharacterSet1 = "~#^|$%&*!_@%+():.;?/>='<\"";
	/**
	 * Replaced from the extras, where a missing `isEdit` key reads as false and makes the screen
	 * read-only.
	 */
	boolean isEdit= true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_details_activity);
		mydb = DBAdapter.getInstance(this);
		imageLoader = new ImageLoader(this);
		bundle = getIntent().getExtras();

		final String jsonInfo = bundle.getString("jsonInfo");
		tv_name = (MyTextView) findViewById(R.id.tv_name);
		tv_mobile = (MyTextView) findViewById(R.id.tv_mobile);
		tv_age = (MyTextView) findViewById(R.id.tv_age);
		tv_sr_no = (MyTextView) findViewById(R.id.tv_sr_no);
		tv_rch_id = (MyTextView) findViewById(R.id.tv_rch_id);

		et_aadhar_no = (EditText) findViewById(R.id.et_aadhar);
		et_acc_no = (EditText) findViewById(R.id.et_acc_no);
		et_ifsc = (EditText) findViewById(R.id.et_ifsc_code);
		et_branch = (EditText) findViewById(R.id.et_branch_name);
		act_bank_name = (AutoCompleteTextView) findViewById(R.id.act_bank_name);
		bimage = (RoundedImageView) findViewById(R.id.bimage);
		bt_submit = (Button) findViewById(R.id.bt_submit);

		// The IFSC field rejects the symbols in `blockCharacterSet1` and is capped at 11
		// characters.
		et_ifsc.setFilters(new InputFilter[] { filter1,
				new InputFilter.LengthFilter(11) });

		// Thumbnail path under external storage, for example `_id` 42 gives
		// `<storage>/ejan/42.jpg`.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/"
				+ getDataFromJson(jsonInfo, "_id") + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, bimage);

		// Suggestions start appearing after a single typed character.
		act_bank_name.setThreshold(1);

		if (bundle != null) {
			act_bank_name.setText(getDataFromJson(jsonInfo, "bankName"));
			et_aadhar_no.setText(getDataFromJson(jsonInfo, "aadharNo"));
			et_ifsc.setText(getDataFromJson(jsonInfo, "ifsc"));
			et_branch.setText(getDataFromJson(jsonInfo, "branchName"));
			et_acc_no.setText(getDataFromJson(jsonInfo, "accNo"));
			tv_name.setText(getDataFromJson(jsonInfo, "name"));
			tv_age.setText(getResources().getString(R.string.tvAge)
					+ getDataFromJson(jsonInfo, "age"));
			tv_mobile.setText(getResources().getString(R.string.lb_av_mobile)
					+ getDataFromJson(jsonInfo, "mobile"));
			tv_rch_id.setText(getResources().getString(R.string.lb_av_rchid)
					+ getDataFromJson(jsonInfo, "rchId"));
			// Unlike the other labels, the serial number gets an explicit ':' between label and
			// value.
			tv_sr_no.setText(getResources().getString(R.string.lb_more_srno)
					+ ":" + getDataFromJson(jsonInfo, "_id"));
			isEdit = bundle.getBoolean("isEdit");
		}

		if (!isEdit) {
			et_aadhar_no.setEnabled(false);
			et_acc_no.setEnabled(false);
			et_ifsc.setEnabled(false);
			et_branch.setEnabled(false);
			act_bank_name.setEnabled(false);
			
			bt_submit.setText(getResources().getString(R.string.lb_more_confirm));

		}
		
		
		List<String> lables31 = getAllBankList();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, lables31);
		act_bank_name.setAdapter(adapter);

		act_bank_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Looks up the code for the text now in the field. If several rows match the last
				// one wins, and if none match `bank_name1` keeps its earlier value.
				Cursor bankCursor = mydb.getBankCode(act_bank_name.getText()
						.toString());

				while (bankCursor.moveToNext()) {
					bank_name1 = bankCursor.getString(bankCursor
							.getColumnIndex("bank_code"));
				}

			}
		});

		bt_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in this order: the trimmed Aadhaar must be exactly 12 characters,
				// then it must not already exist for this `rchId`, then the account number must be
				// either empty or at least 11 characters long.
				if(isEdit){
				if(et_aadhar_no.getText().toString().trim().length() != 12){
					et_aadhar_no.setError(getResources().getString(
							R.string.msgAdhar));
					et_aadhar_no.requestFocus();
				} else if (mydb.isAadharExist(et_aadhar_no.getText().toString()
						.trim(), getDataFromJson(jsonInfo,
						"rchId"))) {
					et_aadhar_no
							.setError("Beneficiary Already Exists");
					et_aadhar_no.requestFocus();
				}  else if(et_acc_no.getText().toString().trim().length() != 0 && et_acc_no.getText().toString().trim().length()<11){
					et_acc_no
					.setError(Html
							.fromHtml("<font color='black'>Acc no must be 11 Digits</font>"));
			et_acc_no.requestFocus();
				} else{
				// The raw, untrimmed field texts are saved against the record's `rchId`.
				mydb.updateDetails(et_aadhar_no.getText().toString(), bank_name1,
						et_branch.getText().toString(), et_acc_no.getText()
								.toString(), et_ifsc.getText().toString(),
						getDataFromJson(jsonInfo, "rchId"));
				finish();
				}
				}else{
					// In read-only mode submit just closes the screen and shows a toast.
					finish();
					Toast.makeText(UpdateDetailsDialogActivity.this, R.string.need_confirm,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Collects the `bank_name` column of every row in cursor order, giving the autocomplete its
	 * entries.
	 */
	public List<String> getAllBankList() {
		List<String> lables1 = new ArrayList<String>();

		Cursor bankCursor = mydb.getSelectBank();

		while (bankCursor.moveToNext()) {
			lables1.add(bankCursor.getString(bankCursor
					.getColumnIndex("bank_name")));

		}
		return lables1;
	}

	/**
	 * Parses the whole JSON on every call and returns "" when the key is absent or the JSON is
	 * invalid. `getString` turns numeric values into text.
	 */
	public String getDataFromJson(String json, String single_data) {

		String data_fetch = "";
		try {
			JSONObject json_obj = new JSONObject(json);

			if (json_obj.has(single_data)) {
				data_fetch = json_obj.getString(single_data);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return data_fetch;
	}
	
	/**
	 * An insertion is dropped (returns "") only when the whole inserted text occurs inside
	 * `blockCharacterSet1`, and returning null keeps it. For example, typing "#" is blocked, but
	 * pasting "A#" is kept because "A#" is not a substring of the set.
	 */
	private InputFilter filter1 = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			if (source != null
					&& blockCharacterSet1.contains("" + source)) {
				return "";
			}
			return null;
		}
	};

}
