/*
 * Shows, for the village picked in a spinner, how many eligible couples and children the local
 * database holds, and opens the first record of either group in its detail screen. onCreate fills
 * the spinner with "All" followed by the village names and wires the listeners. Each selection
 * re-queries two cursors into fields that onClick later reads to build its intent. When the
 * village lookup finds no code, the "type" extra from the launching intent decides whether the
 * child count covers the low-birth-weight list or all children.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The integrated RCH register: for the chosen village ("All": every village) the number of
 * eligible couples and of children, each opening its detail screen (EcDetailActivity,
 * ChildDetailActivity) at the first page, with one page per beneficiary.
 */
public class Integrated_Rch_Register extends ParentActivity implements View.OnClickListener {

	Spinner village;
	TextView tv_ec_count, tv_child_count;
	DBAdapter mydb;
	/**
	 * villageCode stays empty until a selection finds a code, and the empty value is passed to
	 * getTotalECSList and to the detail screens as it is.
	 */
	String villageCode = "", type;
	/**
	 * Both cursors are null until the first selection and are replaced on every later one, so
	 * onClick always reads the counts currently on screen.
	 */
	Cursor ecCursor, childCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.integrated_rch_register);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			type = extras.getString("type");
		}
		mydb = DBAdapter.getInstance(this);
		((TextView) findViewById(R.id.tvheading)).setText(getResources().getString(R.string.lb_rchmenu_irr));
		((ToggleButton) findViewById(R.id.internet_status)).setBackgroundResource(
				Connectivity.isConnectingToInternet(getApplicationContext()) ? R.drawable.btn_internet2 : R.drawable.btn_internet1);
		tv_ec_count = (TextView) findViewById(R.id.irr_ec_count);
		tv_child_count = (TextView) findViewById(R.id.irr_child_count);
		((Button) findViewById(R.id.irr_ec)).setOnClickListener(this);
		((Button) findViewById(R.id.irr_child)).setOnClickListener(this);

		List<String> villages = new ArrayList<String>();
		villages.add("All");
		// Both filters are empty strings, and each returned village_name is appended after "All",
		// so position 0 is always "All".
		Cursor c = mydb.getVillagesBySubCenterName("", "");
		while (c.moveToNext()) {
			villages.add(c.getString(c.getColumnIndex("village_name")));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villages);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village = (Spinner) findViewById(R.id.irr_village);
		village.setAdapter(adapter);
		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Cursor code = mydb.getVillageCode(parent.getItemAtPosition(position).toString());
				// A lookup with no row leaves villageCode empty instead of keeping the previous
				// village's code.
				villageCode = code.moveToFirst() ? code.getString(0) : "";
				ecCursor = mydb.getTotalECSList(villageCode);
				// With a code the child list is filtered by village; without one, a type of "lbw"
				// in any case (for example "LBW") selects the whole low-birth-weight list, and any
				// other type selects the whole child list.
				childCursor = villageCode.length() > 0 ? mydb.getAllChildList(villageCode)
						: "lbw".equalsIgnoreCase(type) ? mydb.getAllLBWRegisterList() : mydb.getAllChildList();
				// The count is concatenated to a String so setText receives text; setText(int)
				// would treat the number as a resource id.
				tv_ec_count.setText("" + ecCursor.getCount());
				tv_child_count.setText("" + childCursor.getCount());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		Cursor pages = v.getId() == R.id.irr_ec ? ecCursor : childCursor;
		// moveToFirst both rejects an empty list and places the cursor on the row whose id is read
		// below.
		if (pages == null || !pages.moveToFirst()) {
			return;
		}
		Intent i;
		if (v.getId() == R.id.irr_ec) {
			i = new Intent(this, EcDetailActivity.class);
			// The couple list carries its key in "id", while the child list uses "_id".
			i.putExtra("ecId", pages.getString(pages.getColumnIndex("id")));
		} else {
			i = new Intent(this, ChildDetailActivity.class);
			i.putExtra("childID", pages.getString(pages.getColumnIndex("_id")));
			i.putExtra("type", type);
		}
		i.putExtra("size", pages.getCount());
		// The detail screen starts at page 0 of size records, for the same village code.
		i.putExtra("pageNo", 0);
		i.putExtra("villageCode", villageCode);
		startActivity(i);
	}
}
