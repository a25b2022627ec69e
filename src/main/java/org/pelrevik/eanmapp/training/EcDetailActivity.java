/*
 * Shows the full record of one eligible couple from the local database, with a row of page buttons
 * for moving between records. onCreation reads the record id, page position, page count and
 * village code from the intent. When a village is given, the record id comes from that page
 * position in the village's list. It then builds the page buttons through scrollViews, and
 * loadInfotoViews fills every field from the profile cursor. Codes are turned into names through
 * DBAdapter lookups and inherited helpers, and the list of visits is built from tracking rows.
 * onWindowFocusChanged scrolls the current page button to the center once the layout is ready.
 */
package org.pelrevik.eanmapp.training;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class EcDetailActivity extends SuperActivity {

	/**
	 * pageNo is -1 until the extras set it, and size is the number of page buttons.
	 */
	int size, pageNo = -1;
	LinearLayout ll_pages, ll_right_pages, ll_left_pages;
	HorizontalScrollView hs_layout;

	int indexVal;
	String str_ec_no;
	Cursor cursor;
	DBAdapter myDb;
	String villageCode;
	ListView lv_visits;
	ImageView iv_left, iv_right;
	Button bt_one, bt_two, bt_three, bt_four, bt_five, bt_six, bt_seven,
			bt_eight, bt_nine, bt_ten, bt_next, bt_prev;
	static String lastBtn = "";

	static boolean radio_on = false;
	ToggleButton internet_status;

	@SuppressLint("ShowToast")
	@Override
	protected void onCreation() {
		// Requested before setContentView, as the framework requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.rch_ec_detail);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity
				.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			str_ec_no = bundle.getString("ecId");
			size = bundle.getInt("size");
			pageNo = bundle.getInt("pageNo");
			villageCode = bundle.getString("villageCode");
		}

		myDb = DBAdapter.getInstance(this);
		// A non-empty village code makes the page position take priority over ecId; for example
		// pageNo 2 takes the id of the third row. If moveToPosition fails, such as for -1 or a
		// position past the end, ecId from the extras is kept.
		if (villageCode.trim().length() > 0) {
			cursor = myDb.getTotalECSList(villageCode);
			if (cursor.moveToPosition(pageNo))
				str_ec_no = cursor.getString(cursor
						.getColumnIndex("id"));
		}
		ll_pages = (LinearLayout) findViewById(R.id.ll_pages);
		ll_left_pages = (LinearLayout) findViewById(R.id.ll_left_pages);

		hs_layout = (HorizontalScrollView) findViewById(R.id.hs_layout);

		Log.e("sdfds Size", "" + size);
		// The loop in loadInfotoViews looks buttons up by view ids 0 to size-1, so the buttons
		// must carry those ids.
		scrollViews(size, ll_pages, hs_layout, pageNo);

		loadInfotoViews(str_ec_no, size);
	}

	public void loadInfotoViews(String str_id, int size) {

		// The record id minus one is the id of its page button, so ecId "5" gives 4; a non-numeric
		// id makes parseInt throw.
		indexVal = Integer.parseInt(str_id) - 1;
		// Every page button is reset to red text on a white background before the new record is
		// shown.
		for (int l = 0; l < size; l++) {
			Button btn;

			btn = (Button) findViewById(l);
			btn.setTextColor(Color.RED);
			btn.setBackgroundColor(Color.parseColor("#ffffff"));

		}
		myDb = DBAdapter.getInstance(this);
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));
		Cursor cursor2 = myDb.getECProfile(str_id);
		Cursor cursor3 = null;

		// Each profile row overwrites the same views, so only the last row's values stay on
		// screen.
		while (cursor2.moveToNext()) {

			TextView tv_sno = (TextView) findViewById(R.id.tv_sno);
			tv_sno.setText(getValueFromCursor("id", cursor2));

			TextView tv_rch_id = (TextView) findViewById(R.id.tv_rch_id);
			tv_rch_id.setText(getValueFromCursor("rch_id",
					cursor2));

			TextView tv_date_of_reg = (TextView) findViewById(R.id.tv_date_of_reg);
			tv_date_of_reg.setText(getValueFromCursor(
					"survey_date", cursor2));

			TextView tv_wife_name = (TextView) findViewById(R.id.tv_wife_name);
			tv_wife_name.setText(getValueFromCursor("name",
					cursor2));

			TextView tv_wife_aadhaar_no = (TextView) findViewById(R.id.tv_wife_aadhaar_no);
			tv_wife_aadhaar_no.setText(getValueFromCursor(
					"adhar", cursor2));

			TextView tv_wife_bank_acc_no = (TextView) findViewById(R.id.tv_wife_bank_acc_no);
			tv_wife_bank_acc_no.setText(getValueFromCursor(
					"acc_no", cursor2));

			TextView tv_wife_bank_name = (TextView) findViewById(R.id.tv_wife_bank_name);
			// A bank code of 0 means no bank, which leaves the name blank and skips the lookup.
			int bank_id = cursor2.getInt(cursor2
					.getColumnIndex("bank_code"));
			String bank_name = "";
			if (bank_id != 0)
				bank_name = myDb.getBankName(bank_id);

			tv_wife_bank_name.setText(bank_name);

			TextView tv_wife_age_current = (TextView) findViewById(R.id.tv_wife_age_current);
			String age = getValueFromCursor("age", cursor2);
			tv_wife_age_current.setText(age);

			TextView tv_wife_age_at_marriage = (TextView) findViewById(R.id.tv_wife_age_at_marriage);
			String age_at_marriage = getValueFromCursor(
					"age_at_marriage", cursor2);
			tv_wife_age_at_marriage.setText(age_at_marriage);

			TextView tv_husband_name = (TextView) findViewById(R.id.tv_husband_name);
			tv_husband_name.setText(getValueFromCursor("hname",
					cursor2));

			TextView tv_husband_aadhaar_no = (TextView) findViewById(R.id.tv_husband_aadhaar_no);
			tv_husband_aadhaar_no.setText(getValueFromCursor(
					"hadhar", cursor2));

			TextView tv_husband_bank_acc_no = (TextView) findViewById(R.id.tv_husband_bank_acc_no);
			tv_husband_bank_acc_no.setText(getValueFromCursor(
					"hbank_acc", cursor2));

			TextView tv_husband_bank_name = (TextView) findViewById(R.id.tv_husband_bank_name);
			// Unlike the other fields, this reads the stored name column directly instead of going
			// through getValueFromCursor.
			tv_husband_bank_name.setText(cursor2.getString(cursor2
					.getColumnIndex("hbank_name")));

			TextView tv_husband_current_age = (TextView) findViewById(R.id.tv_husband_current_age);
			tv_husband_current_age.setText(getValueFromCursor(
					"hage", cursor2));

			TextView tv_husband_age_at_marriage = (TextView) findViewById(R.id.tv_husband_age_at_marriage);
			tv_husband_age_at_marriage.setText(getValueFromCursor(
					"hage_at_marriage", cursor2));

			TextView tv_address = (TextView) findViewById(R.id.tv_address);
			tv_address.setText(getValueFromCursor("address",
					cursor2));

			((TextView) findViewById(R.id.tv_religion)).setText("");
			// The religion view was cleared just above, so a code of 0 leaves it blank. Otherwise
			// the last lookup row's Name_en wins.
			if (cursor2.getInt(cursor2.getColumnIndex("religion")) != 0)
				cursor3 = myDb
						.getReligionName(cursor2.getInt(cursor2
								.getColumnIndex("religion")));
			else
				cursor3 = null;

			if (cursor3 != null) {
				while (cursor3.moveToNext()) {
					TextView tv_religion = (TextView) findViewById(R.id.tv_religion);
					tv_religion.setText(cursor3.getString(cursor3
							.getColumnIndex("Name_en")));
				}
			}

			TextView tv_caste = (TextView) findViewById(R.id.tv_caste);
			// Caste and BPL values are stored as codes and turned into display text by the
			// inherited getCaste and getEconomic helpers.
			tv_caste.setText(getCaste(getValueFromCursor("caste",
					cursor2)));

			TextView tv_bpl = (TextView) findViewById(R.id.tv_bpl);
			tv_bpl.setText(getEconomic(getValueFromCursor("bpl",
					cursor2)));

			TextView tv_whose_mobile_no = (TextView) findViewById(R.id.tv_whose_mobile_no);
			// The code for whose mobile it is gets resolved to a name through the database.
			String mobilename = myDb
					.getMobileNameUseCode(getValueFromCursor(
							"whose_mobile", cursor2));
			Log.e("dfaf", mobilename + "-----"
					+ getValueFromCursor("whose_mobile", cursor2));
			tv_whose_mobile_no.setText(mobilename);

			TextView tv_mobile_no = (TextView) findViewById(R.id.tv_mobile_no);
			tv_mobile_no.setText(getValueFromCursor("mobile",
					cursor2));

			TextView tv_male_children = (TextView) findViewById(R.id.tv_male_children);
			tv_male_children.setText(getValueFromCursor(
					"children_born_male", cursor2));

			TextView tv_female_children = (TextView) findViewById(R.id.tv_female_children);
			tv_female_children.setText(getValueFromCursor(
					"childern_born_female", cursor2));

			TextView tv_male_live_children = (TextView) findViewById(R.id.tv_male_live_children);
			tv_male_live_children.setText(getValueFromCursor(
					"alive_son", cursor2));

			TextView tv_female_live_children = (TextView) findViewById(R.id.tv_female_live_children);
			tv_female_live_children.setText(getValueFromCursor(
					"alive_daughter", cursor2));

			TextView tv_youngest_child_age = (TextView) findViewById(R.id.tv_youngest_child_age);
			// Gives "<years>Year " and adds "<months> Months" only when a month is stored; for
			// example year "2" and month "3" give "2Year 3 Months", and no month gives "2Year ".
			tv_youngest_child_age.setText(getValueFromCursor(
					"ychild_year", cursor2)
					+ "Year "
					+ (!getValueFromCursor(
							"ychild_month", cursor2)
							.equals("") ? getValueFromCursor(
							"ychild_month", cursor2)
							+ " Months" : ""));
			TextView tv_youngest_child_sex = (TextView) findViewById(R.id.tv_youngest_child_sex);
			tv_youngest_child_sex.setText(getValueFromCursor(
					"csex", cursor2));

			TextView tv_ec_infertile_status = (TextView) findViewById(R.id.tv_ec_infertile_status);
			tv_ec_infertile_status.setText(getValueFromCursor(
					"infertile_refer", cursor2));

			lv_visits = (ListView) findViewById(R.id.lv_visits);

			Cursor cursor_tracking = myDb.getEcTrackingList(str_id);
			ArrayList<Visit> list = new ArrayList<Visit>();
			Log.e("tracking Count", cursor_tracking.getCount() + str_id);
			// One Visit is built per tracking row. The method code is resolved through its own
			// cursor, where the last row wins, and the name is null when nothing matches.
			while (cursor_tracking.moveToNext()) {
				Cursor cursor_method = myDb.getMethodName(getValueFromCursor("method",
								cursor_tracking));
				String method_name = null;
				while (cursor_method.moveToNext())
					method_name = cursor_method.getString(cursor_method
							.getColumnIndex("method"));
				// The lookup cursor is closed each time because a new one is opened for every
				// tracking row.
				cursor_method.close();
				Visit visit = new Visit(getValueFromCursor(
						"visit_date", cursor_tracking),
						method_name, getValueFromCursor(
								"pregnant", cursor_tracking),
						getValueFromCursor("pregnant_test",
								cursor_tracking), getValueFromCursor(
								"preg_result", cursor_tracking));
				list.add(visit);
			}
			lv_visits.setAdapter(new VisitsBaseAdapter(this, list));
			// Stops the enclosing scroll container from taking the list's touch events; returning
			// false still lets the list scroll itself.
			lv_visits.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// Disallow ScrollView to intercept touch events.
					view.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});

		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			// Centering is skipped for index 0, the first button. It runs on focus because button
			// positions are known only after layout.
			if (indexVal != 0) {

				if (hs_layout != null) {

					Button button = (Button) findViewById(indexVal);
					adjustToCenter(button, hs_layout);
				}
			}
		}
	}

	@Override
	protected void loadInfoViews(String str_id2) {
	}

	/**
	 * Click handler for the back control: closes this screen.
	 */
	public void Pback(View v) {
		finish();
	}

	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP brings a running Home to the front and removes the activities
		// above it, and the finish_all extra goes along to Home.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
