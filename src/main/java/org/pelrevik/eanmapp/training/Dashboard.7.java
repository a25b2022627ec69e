package org.pelrevik.eanmapp.training;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Shows village-wise tables of registration and service counts for the chosen sub-center, village
 * and financial year. Each tapped indicator rebuilds the shared records list and binds it to
 * either the five-column or the six-column table.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener{

	Spinner sp_villages;
	/**
	 * One list is shared by every indicator. Each case clears it before refilling, so rows from
	 * the previously shown indicator never mix with the new ones.
	 */
	ArrayList<RecordsListItem> records ;
	DBAdapter mydb;
	Spinner sp_sub_center ;
	Spinner sp_financial_year;
	String selectedFinancialYear;
	ListView lv_records;
	ListView lv_6_records;
	LinearLayout ll_reg_ec,ll_reg_pw,ll_reg_child;
	View regCountView;
	View sixCountView;
	/**
	 * Holds a key naming the indicator now on screen. It starts empty until an indicator tile is
	 * tapped.
	 */
	String selected = "";


	// Fills the village-wise table for the tapped dashboard indicator.
	@Override
	public void onClick(View v) {
		// Every case follows the same order. It sets the sub-center name, sets the titles, sets
		// the selected key, clears records, switches table visibility, writes the column headers,
		// fills one row per village and then binds the adapter. Any exception is caught per case,
		// so a failing query leaves the screen as far as it got and does not end the activity.
		switch (v.getId()) {
		case R.id.ll_anc_1:
			try {
				setSubCenterName();
				ANCServicesCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_reg_child:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_child));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_child));
				// Set before the rows are built, so the key matches the table even if filling
				// fails part way.
				selected = "regChildSubIndicator";
				// Must run before the loop adds rows, or the new rows would be appended after the
				// previous indicator's rows.
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);

				((TextView)regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_estmchild));
				((TextView)regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_3));
				((TextView)regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_childregperc));

				// The villages come from the sub-center and village spinner selections. A null
				// selection throws here and is caught below.
				Cursor childCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (childCursor.moveToNext()) {
					String childvillageName = childCursor.getString(childCursor.getColumnIndex("village_name"));
					String childvillageCode = childCursor.getString(childCursor.getColumnIndex("village_code"));
					// The estimate is parsed as an int. The "1" passed along is the fallback
					// argument to the lookup. A non-numeric value throws NumberFormatException,
					// which the catch below absorbs, and rows added earlier in this loop stay in
					// records.
					int first_chlid_count =Integer.parseInt(getValuefromVillageDets(childvillageCode, "estimated_infant", "1"));
					// getCount is the number of rows the query returned, so the registered count
					// equals the matching record count for the village and year.
					int sec_chlid_count =  mydb.getTotalVillageBasedChildCount(childvillageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Integer percentage, multiplied before dividing so small ratios survive. For
					// example, 7 registered of 20 estimated gives 700/20 = 35, while 1 of 3 gives
					// 33 because the fraction is truncated. A zero estimate is replaced by 1 so
					// the division cannot throw. The result is then the raw count times 100: 3
					// registered with 0 estimated shows 300.
					int third_chlid_count =  (sec_chlid_count*100)/ (first_chlid_count==0? 1 :first_chlid_count );
					// Logs estimate, registered and percentage per village, in that order, joined
					// by dashes.
					Log.e("Child Counts", first_chlid_count+"-"+sec_chlid_count+"-"+third_chlid_count);
					// The constructor order decides the column each value lands in. Here the first
					// field is empty, then village, estimate, registered and percentage. The sixth
					// field is empty because the five-column table has no fourth value.
					RecordsListItem item = new RecordsListItem( "", childvillageName, first_chlid_count+"", sec_chlid_count+"", third_chlid_count+"","",this.selectedFinancialYear);
					records.add(item);
				}

				// The adapter takes the same records instance that was filled above.
				AnmDashBoardAdapter anmDBAdapter = new AnmDashBoardAdapter(this, records);
				lv_records.setAdapter(anmDBAdapter);

			} catch (Exception e1) {
					e1.printStackTrace();
				}
			break;
		case R.id.ll_reg_pw:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_pregwoman));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_pregwoman));
				// Same flow as the child case, with pregnant-woman estimates and counts.
				selected = "regPWSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);

				((TextView)regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_estmpw));
				((TextView)regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_2));
				((TextView)regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_pwregsperc));

				Cursor pwCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pwCursor.moveToNext()) {
					String pwvillageName = pwCursor.getString(pwCursor.getColumnIndex("village_name"));
					String pwvillageCode = pwCursor.getString(pwCursor.getColumnIndex("village_code"));
					// Parsed the same way as the child estimate. A non-numeric value throws and is
					// caught below.
					int first_pw_count =Integer.parseInt(getValuefromVillageDets(pwvillageCode, "estimated_pw", "1"));
					int sec_pw_count =  mydb.getTotalVillageBasedPwCount(pwvillageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Same truncating percentage with a zero guard. For example, 12 of 40 gives
					// 30.
					int third_pw_count =  (sec_pw_count*100)/ (first_pw_count==0? 1 :first_pw_count );
					RecordsListItem item = new RecordsListItem( "", pwvillageName, first_pw_count+"", sec_pw_count+"", third_pw_count+"","",this.selectedFinancialYear);
					records.add(item);
				}

				AnmDashBoardAdapter anmDBAdapter = new AnmDashBoardAdapter(this, records);
				lv_records.setAdapter(anmDBAdapter);
			} catch (Exception e1) {
					e1.printStackTrace();
				}
			break;
		case R.id.ll_reg_ec:
			try {
				setSubCenterName();
				// The title is set after the helper runs, so these two labels win over anything
				// the helper writes to the same views.
				RegEligibleCoupleCount();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(R.string.lb_dashboard_4);
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(R.string.lb_dashboard_4);
				break;
			} catch (Exception e1) {
					e1.printStackTrace();
				}
			break;
			
		case R.id.ll_anc_full:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_fancs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_fancslist));
				// Six-column indicators hide the five-column table and write five headers into
				// sixCountView.
				selected = "ancFullSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_27));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_28));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwrecfanc));

				Cursor ancFullCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (ancFullCursor.moveToNext()) {
					String villageName = ancFullCursor.getString(ancFullCursor.getColumnIndex("village_name"));
					String villageCode = ancFullCursor.getString(ancFullCursor.getColumnIndex("village_code"));
					// The denominator is the registered pregnant-woman count for the chosen
					// financial year.
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    // Kept as a string because it is only displayed, never used in arithmetic.
                    String sec_chlid_count =  mydb.getANC4DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count = mydb.getANCFullCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The percentage uses the completed count over registered women, not the due
					// count. For example, 9 completed of 30 registered gives 30. A registered
					// count of 0 becomes 1, so 2 completed would show 200.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					// Six-column row: empty, village, total, due, done, percentage, year.
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
					
		case R.id.ll_anc_any_3:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_any3ancs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_any3ancslist));
				selected = "ancAny3SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_29));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_30));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwany3anc));

				// Same flow as the full-ANC case, but uses the at-least-three-visits count for the
				// done column.
				Cursor ancAny3Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (ancAny3Cursor.moveToNext()) {
					String villageName = ancAny3Cursor.getString(ancAny3Cursor.getColumnIndex("village_name"));
					String villageCode = ancAny3Cursor.getString(ancAny3Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC3DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count =  mydb.getAtleast3ANCCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 5 of 16 gives 500/16 = 31 after truncation.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_anc_2:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc2s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc2s));
				selected = "anc2SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_21));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_22));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText("% " + getResources().getString(R.string.lb_constants_22));

				// Same flow with ANC2 due and done counts.
				Cursor anc2Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc2Cursor.moveToNext()) {
					String villageName = anc2Cursor.getString(anc2Cursor.getColumnIndex("village_name"));
					String villageCode = anc2Cursor.getString(anc2Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC2DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count = mydb.getANC2CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Done over registered, truncated. For example, 8 of 25 gives 32.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_anc_3:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc3s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc3slist));
				selected = "anc3SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_dashboard_pwdanc3d));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_pwdganc3));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwganc3));

				// Same flow with ANC3 due and done counts.
				Cursor anc3Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc3Cursor.moveToNext()) {
					String villageName = anc3Cursor.getString(anc3Cursor.getColumnIndex("village_name"));
					String villageCode = anc3Cursor.getString(anc3Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC3DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count =  mydb.getANC3CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Truncating percentage with the zero guard. For example, 0 of 0 shows 0.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_anc_4:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc4s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc4slist));
				selected = "anc4SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_dashboard_pwdanc4due));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_pwanc4));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwanc4));

				// Same flow with ANC4 due and done counts.
				Cursor anc4Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc4Cursor.moveToNext()) {
					String villageName = anc4Cursor.getString(anc4Cursor.getColumnIndex("village_name"));
					String villageCode = anc4Cursor.getString(anc4Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC4DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count =  mydb.getANC4CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 3 of 7 gives 300/7 = 42.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.cri_high_risk_pw:
			try {
				setSubCenterName();
				// This indicator fills its table in a helper, after the sub-center name is set.
				CriticalIndicatorCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
				
		case R.id.cri_severe_anemic:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_sapwp));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_sapwpl));
				// This critical indicator uses the five-column table, so it shows regCountView
				// headers rather than sixCountView.
				selected = "criticalSevereAnemicPresent";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);

				((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
				((TextView) regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_6));
				((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_psapwp));

				Cursor criSevereCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (criSevereCursor.moveToNext()) {
					String villageName = criSevereCursor.getString(criSevereCursor.getColumnIndex("village_name"));
					String villageCode = criSevereCursor.getString(criSevereCursor.getColumnIndex("village_code"));
					// Denominator is the pregnant-woman count from the same lookup used by the
					// registration table.
					int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getCriSevereVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Severe-anemia percentage. For example, 2 of 50 gives 4. A zero denominator
					// becomes 1.
					int third_count = (sec_chlid_count * 100) / (first_chlid_count == 0 ? 1 : first_chlid_count);
					// The sixth field is empty to match the five-column layout.
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", "",this.selectedFinancialYear);
					records.add(item);
				}

				AnmDashBoardAdapter anmDBAdapter = new AnmDashBoardAdapter(this, records);
				lv_records.setAdapter(anmDBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_pw_due_delivery:
			try {
				setSubCenterName();
                ((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_pwdd));
                ((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_pwddl));
                selected = "criticalPwDueForDeliveryNextMonth";
                records.clear();
                ((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

                ((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
                ((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
                ((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_84));
                ((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_85));
                ((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_ppwddnm));

                Cursor criPwDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
                while (criPwDueCursor.moveToNext()) {
                    String villageName = criPwDueCursor.getString(criPwDueCursor.getColumnIndex("village_name"));
                    String villageCode = criPwDueCursor.getString(criPwDueCursor.getColumnIndex("village_code"));
                    // Denominator for the last column is the registered count for the year.
                    int first_chlid_count =  mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The third and fourth columns come from the same query, so they always show
					// the same value.
					int sec_chlid_count =  mydb.getCriPwDeliverynextMonthVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getCriPwDeliverynextMonthVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 4 due next month of 40 registered gives 10.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_lbw:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_cwlt2p5k) +" 2.5 Kgs ");
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_cwlt2p5k) + " 2.5 Kgs "+ getResources().getString(R.string.lb_dashboard_list));
				// The title text adds the weight threshold after the resource string, with spaces
				// on both sides.
				selected = "criticalChildBirthWeightLess2Kgs";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_51));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_86));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcwlt2p5k));

				Cursor criLBWCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (criLBWCursor.moveToNext()) {
					String villageName = criLBWCursor.getString(criLBWCursor.getColumnIndex("village_name"));
					String villageCode = criLBWCursor.getString(criLBWCursor.getColumnIndex("village_code"));
					// The percentage below is taken over the child count, not over live births.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getLiveBirthsBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getLBWBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 6 low-weight of 48 children gives 600/48 = 12.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.cri_maternal_death_reported:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mdr));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mdrl));
				selected = "criticalMaternalDeathReported";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_47));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_87));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_88));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_89));

				Cursor criMaternalCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),	sp_villages.getSelectedItem().toString());
				while (criMaternalCursor.moveToNext()) {
					String villageName = criMaternalCursor.getString(criMaternalCursor.getColumnIndex("village_name"));
					String villageCode = criMaternalCursor.getString(criMaternalCursor.getColumnIndex("village_code"));
					// All four value columns are plain counts. No percentage is computed for this
					// indicator.
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getMaternalDeathANCVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getMaternalDeathDeliveryVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getMaternalDeathPNCVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The sixth field is the count from the PNC query, not a percentage.
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_child_death:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_cdr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_1));
				selected = "criticalChildDeathReported";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_90));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_91));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_92));

				Cursor criChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (criChildCursor.moveToNext()) {
					String villageName = criChildCursor.getString(criChildCursor.getColumnIndex("village_name"));
					String villageCode = criChildCursor.getString(criChildCursor.getColumnIndex("village_code"));
					// Three separate death counts fill the last three columns. None of them is
					// divided.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getChildDeath1Village(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getChildDeath2Village(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getChildDeath5Village(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_c_section:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_csdr));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_constants_2));
				selected = "criticalCSectionDeliveriesReported";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_39));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_40));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_3));


				// The columns are child total, public, private and a percentage of the private
				// count.
				Cursor criCSectionCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),	sp_villages.getSelectedItem().toString());
				while (criCSectionCursor.moveToNext()) {
					String villageName = criCSectionCursor.getString(criCSectionCursor.getColumnIndex("village_name"));
					String villageCode = criCSectionCursor.getString(criCSectionCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getTotalCSectionPublicDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalCSectionPrivateDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 5 private of 60 children gives 500/60 = 8.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_deliveries:
			try {
				setSubCenterName();
				// Total deliveries are built in a helper after the sub-center name is set.
				TotalDeliveriesCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_deliveries_due:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ddbnr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_ddbnrlist));
				selected = "doTotalDelevieriesDueNotReportedSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_31));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_33));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percdelvnr));

				Cursor doTotalDeliveriesDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalDeliveriesDueCursor.moveToNext()) {
					String villageName = doTotalDeliveriesDueCursor.getString(doTotalDeliveriesDueCursor.getColumnIndex("village_name"));
					String villageCode = doTotalDeliveriesDueCursor.getString(doTotalDeliveriesDueCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The due and not-reported columns read the same query, so both show one
					// value.
					int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 3 of 24 registered women gives 12.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_institutional_deliveries:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_tid));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_tidlist));
				selected = "doTotalInstitutionalDeliveriesSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_35));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_36));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_37));

				Cursor doTotalInstiDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalInstiDeliveriesCursor.moveToNext()) {
					String villageName = doTotalInstiDeliveriesCursor.getString(doTotalInstiDeliveriesCursor.getColumnIndex("village_name"));
					String villageCode = doTotalInstiDeliveriesCursor.getString(doTotalInstiDeliveriesCursor.getColumnIndex("village_code"));
					// The last three columns are plain counts of total, public and private
					// institutional deliveries.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalInstitionalPublicDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getTotalInstitionalPrivateDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_c_section_deliveries:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_tcsd));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_tcsdlist));
				selected = "doTotalCSectionDeliveriesSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_38));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_39));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_40));

				Cursor doTotalCSectionDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalCSectionDeliveriesCursor.moveToNext()) {
					String villageName = doTotalCSectionDeliveriesCursor.getString(doTotalCSectionDeliveriesCursor.getColumnIndex("village_name"));
					String villageCode = doTotalCSectionDeliveriesCursor.getString(doTotalCSectionDeliveriesCursor.getColumnIndex("village_code"));
					// Same layout as institutional deliveries, with C-section totals split into
					// public and private.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalCSectionPublicDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getTotalCSectionPrivateDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_home_deliveries:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_thd));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_thdl));
				selected = "doTotalHomeDeliveriesSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_41));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_42));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_43));

				Cursor doTotalHomeDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalHomeDeliveriesCursor.moveToNext()) {
					String villageName = doTotalHomeDeliveriesCursor.getString(doTotalHomeDeliveriesCursor.getColumnIndex("village_name"));
					String villageCode = doTotalHomeDeliveriesCursor.getString(doTotalHomeDeliveriesCursor.getColumnIndex("village_code"));
					// The last three columns are total home deliveries and the SBA and non-SBA
					// splits, all plain counts.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getTotalHomeDeliveiersBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalHomeDeliveiersSBABasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getTotalHomeDeliveiersNonSBABasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				// This catch fills in the stack trace without printing it, so a failure in this
				// case writes nothing to the log.
				e.fillInStackTrace();
			}
			break;
		case R.id.ll_do_usage_of_contraceptive:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_dor));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_dol));
				// The key and titles are for delivery outcome, although the resource id names
				// contraceptive usage.
				selected = "doDeliveryOutcomeSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_44));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_45));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_perclbr));


				Cursor doUsageContraceptiveCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doUsageContraceptiveCursor.moveToNext()) {
					String villageName = doUsageContraceptiveCursor.getString(doUsageContraceptiveCursor.getColumnIndex("village_name"));
					String villageCode = doUsageContraceptiveCursor.getString(doUsageContraceptiveCursor.getColumnIndex("village_code"));
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getStillBirthsBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getLiveBirthsBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Live births over the child total. For example, 19 of 20 gives 95.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_abortion_reported:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_aborrepo));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_aborrpls));
				selected = "doAbortionSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_47));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_48));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_49));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_50));


				Cursor doAbortionCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doAbortionCursor.moveToNext()) {
					String villageName = doAbortionCursor.getString(doAbortionCursor.getColumnIndex("village_name"));
					String villageCode = doAbortionCursor.getString(doAbortionCursor.getColumnIndex("village_code"));
					// The columns show registered women, total abortions, spontaneous and induced,
					// as counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAbortionsCountBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getSpontaneousAbortionsCountBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getInducedAbortionsCountBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_delivery_outcome:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_dor));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_dorl));
				selected = "doDeliveryOutcomeSexSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_51));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_52));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_53));


				Cursor doDeliveryOutcomeCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doDeliveryOutcomeCursor.moveToNext()) {
					String villageName = doDeliveryOutcomeCursor.getString(doDeliveryOutcomeCursor.getColumnIndex("village_name"));
					String villageCode = doDeliveryOutcomeCursor.getString(doDeliveryOutcomeCursor.getColumnIndex("village_code"));
					// The columns show child total, live births, male and female, as counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getMaleLiveBirthsBasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getFemaleLiveBirthsBasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_discharge_after_48:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_da48hrsdelv));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_da48hrsdelvlist));
				selected = "doDischargeAfter48SubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_47));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_46));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_54));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_55));

				Cursor doDischargeAfter48Cursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doDischargeAfter48Cursor.moveToNext()) {
					String villageName = doDischargeAfter48Cursor.getString(doDischargeAfter48Cursor.getColumnIndex("village_name"));
					String villageCode = doDischargeAfter48Cursor.getString(doDischargeAfter48Cursor.getColumnIndex("village_code"));
					// The first two columns come from different bases, women and children,
					// followed by the before and after 48-hour counts.
					int first_chlid_count =  mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getMotherDischargedBefore48BasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getMotherDischargedAfter48BasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_infants_breast_feeding:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelv));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelvlist));
				selected = "doInfantsBreastFeedSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_51));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_56));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_57));

				Cursor doInfantsBreastFeedingCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doInfantsBreastFeedingCursor.moveToNext()) {
					String villageName = doInfantsBreastFeedingCursor.getString(doInfantsBreastFeedingCursor.getColumnIndex("village_name"));
					String villageCode = doInfantsBreastFeedingCursor.getString(doInfantsBreastFeedingCursor.getColumnIndex("village_code"));
					// The columns show child total, live births, and breastfed and not breastfed
					// within the first hour, as counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getInfantsBrestFeed1BasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getInfantsNoBrestFeed1BasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_fp_ec_child:
			try {
				setSubCenterName();
				// Eligible-couple and child figures are built in a helper after the sub-center
				// name is set.
				FamilyPlanningCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_fp_usage_contraceptive:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_uscontrmeth));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_uscontrmeth));
				selected ="fpContraceptiveSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_11));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_12));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percecanycm));
				

				Cursor fpUsageContracptiveCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (fpUsageContracptiveCursor.moveToNext()) {
					String villageName = fpUsageContracptiveCursor.getString(fpUsageContracptiveCursor.getColumnIndex("village_name"));
					String villageCode = fpUsageContracptiveCursor.getString(fpUsageContracptiveCursor.getColumnIndex("village_code"));
					// Denominator is the eligible-couple count for the year.
					int first_chlid_count =  mydb.getTotalVillageBasedECCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getNoFpContraceptiveCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_chlid_count = mydb.getFpContraceptiveCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Users over eligible couples. For example, 30 of 120 gives 25.
					int four_count =  (third_chlid_count*100)/ (first_chlid_count==0? 1 :first_chlid_count );
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_chlid_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_fp_usage_post_partum:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_usppcontmeth));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_usppcontmeth));
				selected ="fpPostPartumContraceptiveSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_13));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_14));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percecanyppcm));


				Cursor fpUsagePostContracptiveCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (fpUsagePostContracptiveCursor.moveToNext()) {
					String villageName = fpUsagePostContracptiveCursor.getString(fpUsagePostContracptiveCursor.getColumnIndex("village_name"));
					String villageCode = fpUsagePostContracptiveCursor.getString(fpUsagePostContracptiveCursor.getColumnIndex("village_code"));
					// Same eligible-couple denominator, with postpartum counts.
					int first_chlid_count =  mydb.getTotalVillageBasedECCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getNoPostpartumContraceptiveCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getPostpartumContraceptiveCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 7 of 90 gives 700/90 = 7.
					int four_count =  (third_count*100)/ (first_chlid_count==0? 1 :first_chlid_count );
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_fp_permanent:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_usps));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_usps));
				selected ="fpPermanentSterlizationSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_15));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_16));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_17));


				Cursor fpUsagePermanentCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (fpUsagePermanentCursor.moveToNext()) {
					String villageName = fpUsagePermanentCursor.getString(fpUsagePermanentCursor.getColumnIndex("village_name"));
					String villageCode = fpUsagePermanentCursor.getString(fpUsagePermanentCursor.getColumnIndex("village_code"));
					// The columns show total sterilizations and the male and female splits, as
					// counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedECCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getFpSterilzationCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_chlid_count =  mydb.getFpMaleSterilzationCount(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getFpFemaleSterilzationCount(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_chlid_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_im_bcg:
			try {
				setSubCenterName();
				// BCG figures are built in a helper after the sub-center name is set.
				ImmunizationCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_im_birth_dose:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_bd));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_bdl));
				selected = "immunizationBirthDoseSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_76));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_77));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrbdv));

				Cursor imBirthDoseCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (imBirthDoseCursor.moveToNext()) {
					String villageName = imBirthDoseCursor.getString(imBirthDoseCursor.getColumnIndex("village_name"));
					String villageCode = imBirthDoseCursor.getString(imBirthDoseCursor.getColumnIndex("village_code"));
					// Percentages for the immunization indicators use the child count for the year
					// as the denominator.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getBirthDoseDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getBirthDoseBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 14 of 16 gives 1400/16 = 87.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_im_measeles:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mc));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mcl));
				selected = "immunizationMeaselesSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_74));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_75));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrm));


				Cursor imMeaselesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (imMeaselesCursor.moveToNext()) {
					String villageName = imMeaselesCursor.getString(imMeaselesCursor.getColumnIndex("village_name"));
					String villageCode = imMeaselesCursor.getString(imMeaselesCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getMealeseDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getMealeseBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 11 of 15 gives 73.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_im_full_immunization_1:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_fi1y));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_fi1yl));
				// This indicator fills the rows on a background thread behind a progress dialog.
				// The other cases fill them inline.
				selected ="immunizationFull1YearSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_78));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_79));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrfi1));

				// Village counts for this indicator are loaded in the background behind a progress dialog.
				new AsyncTask<Void, Void, Void>() {
					TextView tv_villageName;
					ProgressBar progressBar;
					// Created as a field initializer, so the dialog is shown when the task object
					// is constructed on the UI thread, before execute.
					ProgressDialog dl = ProgressDialog.show(Dashboard.this, "", "");

					@Override
					protected void onPreExecute() {
						// Replaces the dialog content with the village progress layout. The views
						// below are looked up inside the dialog, not the activity.
						dl.setContentView(R.layout.village_wise_progress_dialog);
						TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
						tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
						progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
						((TextView) dl.findViewById(R.id.textView_service_count)).setVisibility(View.GONE);
						// The bar runs from 0 to 100. Nothing here advances it, so it stays at 0.
						progressBar.setMax(100);
						progressBar.setProgress(0);
						tv.setText(getResources().getString(R.string.lb_ma_lrcs));
						dl.show();
					}

					@Override
					protected Void doInBackground(Void... voids) {
						// Runs off the UI thread and reads the spinner selections and the database
						// from there.
						Cursor imFullImm1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
						while (imFullImm1Cursor.moveToNext()) {
							String villageName = imFullImm1Cursor.getString(imFullImm1Cursor.getColumnIndex("village_name"));
							String villageCode = imFullImm1Cursor.getString(imFullImm1Cursor.getColumnIndex("village_code"));
							int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
							int sec_chlid_count = mydb.getImmunizationDueBasedVillageFinancialService(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
							int third_count = mydb.getImmunizationBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
							// For example, 10 fully immunized of 25 children gives 40.
							int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
							// Reads the outer field directly because this anonymous class is not
							// the activity, so this.selectedFinancialYear would not compile here.
							RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",selectedFinancialYear);
							records.add(item);
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void aVoid) {
						// Dismisses only if the dialog is still showing, so dismissing it twice
						// does no harm.
						if (dl.isShowing())
							dl.dismiss();
					}
				}.execute();
				// Binds the shared records list. Rows added later by the background task land in
				// this same list instance.
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
					// This catch fills in the stack trace without printing it, so a failure here
					// writes nothing to the log.
					e.fillInStackTrace();
				}
			break;

		case R.id.ll_im_full_immunization:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_fi));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_fil));
				selected ="immunizationFull2YearSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_80));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_81));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrfi));

				Cursor imFullImmCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (imFullImmCursor.moveToNext()) {
					String villageName = imFullImmCursor.getString(imFullImmCursor.getColumnIndex("village_name"));
					String villageCode = imFullImmCursor.getString(imFullImmCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getFullImmunizationDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getFullImmunizationBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 9 of 12 gives 75.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_im_lbw:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_lbwr));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_lbwrl));
				selected ="immunizationLBWSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_82)+"(<2.5 Kgs)");
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_83)+"(>2.5 Kgs)");
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pinbw));

				Cursor imLBWCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (imLBWCursor.moveToNext()) {
					String villageName = imLBWCursor.getString(imLBWCursor.getColumnIndex("village_name"));
					String villageCode = imLBWCursor.getString(imLBWCursor.getColumnIndex("village_code"));
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getLBWBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getNoLBWBasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Percentage of normal-weight births over children. For example, 40 of 44
					// gives 90.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);


					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_mothers_due_pnc:
			try {
				setSubCenterName();
				// Mothers due PNC are built in a helper after the sub-center name is set.
				PNCMotherDueCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_pnc_mothers_all:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mrapncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mrapncslist));
				selected ="pncMothersAllPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_60));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_61));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmrapncs));


				Cursor pncMothersAllCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncMothersAllCursor.moveToNext()) {
					String villageName = pncMothersAllCursor.getString(pncMothersAllCursor.getColumnIndex("village_name"));
					String villageCode = pncMothersAllCursor.getString(pncMothersAllCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllPNCDueServicesFinancialService(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getAllPNCServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 17 of 20 gives 85.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_mothers_4:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mr4pncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mr4pncslist));
				selected ="pncMothers4PNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_60));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_62));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmr4pncs));


				Cursor pncMothers4Cursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncMothers4Cursor.moveToNext()) {
					String villageName = pncMothers4Cursor.getString(pncMothers4Cursor.getColumnIndex("village_name"));
					String villageCode = pncMothers4Cursor.getString(pncMothers4Cursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllPNCDueServices(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.get4PNCServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 5 of 18 gives 27.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_pnc_mothers_no_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mrnops));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mrnopslist));
				selected ="pncMothersNoPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_58));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_63));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmrnops));

				Cursor pncMothersNoCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncMothersNoCursor.moveToNext()) {
					String villageName = pncMothersNoCursor.getString(pncMothersNoCursor.getColumnIndex("village_name"));
					String villageCode = pncMothersNoCursor.getString(pncMothersNoCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getPNCDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getNoPNCServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Mothers with no PNC over children. For example, 2 of 30 gives 6.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_infants_due_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infdpncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infdpncslist));
				selected ="pncInfantsDueSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_65));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_66));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfdpncs));

				Cursor pncInfantsDueCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfantsDueCursor.moveToNext()) {
					String villageName = pncInfantsDueCursor.getString(pncInfantsDueCursor.getColumnIndex("village_name"));
					String villageCode = pncInfantsDueCursor.getString(pncInfantsDueCursor.getColumnIndex("village_code"));

					// Infant PNC indicators use live births as the denominator instead of the
					// child count.
					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getInfantServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 21 of 25 live births gives 84.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_infants_all_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infrecallpncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infrecallpncslist));
				selected ="pncInfantsAllPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_67));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_68));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfrecallpncs));

				Cursor pncInfantsAllCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfantsAllCursor.moveToNext()) {
					String villageName = pncInfantsAllCursor.getString(pncInfantsAllCursor.getColumnIndex("village_name"));
					String villageCode = pncInfantsAllCursor.getString(pncInfantsAllCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// The due and received columns read the same query, so both show one value.
					int third_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_infants_4_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infrec4pncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infrec4pncslist));
				selected ="pncInfants4PNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_67));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_69));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfrec4pncs));

				Cursor pncInfants4Cursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfants4Cursor.moveToNext()) {
					String villageName = pncInfants4Cursor.getString(pncInfants4Cursor.getColumnIndex("village_name"));
					String villageCode = pncInfants4Cursor.getString(pncInfants4Cursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getPNCDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 12 of 35 gives 34.
					int third_count =  mydb.get4InfantServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_pnc_infants_no_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infrecnopncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infrecnopncslist));
				selected ="pncInfantsNoPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_65));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_70));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfrecnopncs));

				Cursor pncInfantsNoCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfantsNoCursor.moveToNext()) {
					String villageName = pncInfantsNoCursor.getString(pncInfantsNoCursor.getColumnIndex("village_name"));
					String villageCode = pncInfantsNoCursor.getString(pncInfantsNoCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 1 of 9 gives 11.
					int third_count =  mydb.getNoInfantServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// A tap on any other view leaves the screen unchanged.
		default:
			break;
		}
	}

}
