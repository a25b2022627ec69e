package org.pelrevik.eanmapp.training;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Dashboard screen that fills the registration panel with registered counts and percentages
 * against estimated targets.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener {

	View reg, dash;

	Cursor c;
	DBAdapter mydb;


	ArrayList<String> subCenterArray,vilagesArray;

	@SuppressWarnings("deprecation")
	private void loadDefaultData() {

		try {
			TextView regSubCentreText = (TextView) dash
					.findViewById(R.id.dash_subcenter_text);
			regSubCentreText.setText(getResources().getString(
					R.string.lb_dashboard_registration));
			int estimatedEc = 0, estimatedpw = 0, estimatedChild = 0;
			// Targets add up across every row; an empty cursor leaves all three at zero, which the
			// block below handles.
			c=mydb.getVillagePro1();
			if (c.moveToFirst()) {
				do {

					estimatedEc += c
							.getInt(c
									.getColumnIndex("eligible_couple"));
					estimatedpw += c
							.getInt(c
									.getColumnIndex("estimated_pw"));
					// Sums the same "estimated_pw" column as the pregnant-women total, so both
					// denominators are equal.
					estimatedChild += c
							.getInt(c
									.getColumnIndex("estimated_pw"));

				} while (c.moveToNext());
			}


			// Avoid division by zero when computing percentages
			if (estimatedEc == 0) {
				// A zero target turns into 1, so the percentage equals the registered count, for
				// example 7 registered shows "700%".
				estimatedEc = 1;
			}
			if (estimatedpw == 0) {
				estimatedpw = 1;
			}
			if (estimatedChild == 0) {
				estimatedChild = 1;
			}
			int regEc=0,regPw=0,regChild=0;
			// Each count query runs again below, so the totals shown come from later queries than
			// regEc, regPw and regChild.
			if(mydb.getTotalVillageBasedECCount("").getCount() != 0) {
				regEc = mydb.getTotalVillageBasedECCount("").getCount();
			}
			if(mydb.getTotalVillageBasedPwCount("").getCount() != 0) {
				regPw = mydb.getTotalVillageBasedPwCount("").getCount();
			}
			if(mydb.getTotalVillageBasedChildCount("").getCount() != 0) {
				regChild = mydb.getTotalVillageBasedChildCount("").getCount();
			}

			((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count))
					.setText(mydb.getTotalVillageBasedECCount("").getCount()
							+ "");
			((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent))
					.setText(((mydb.getTotalVillageBasedECCount("")
							.getCount() * 100) / estimatedEc)
							+ "%");

			((TextView) reg.findViewById(R.id.tv_reg_head_pw_count))
					.setText(mydb.getTotalVillageBasedPwCount("").getCount()
							+ "");
			((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent))
					.setText(((mydb.getTotalVillageBasedPwCount("")
							.getCount() * 100) / estimatedpw)
							+ "%");

			((TextView) reg.findViewById(R.id.tv_reg_head_child_count))
					.setText(mydb.getTotalVillageBasedChildCount("").getCount()
							+ "");
			((TextView) reg.findViewById(R.id.tv_reg_head_child_percent))
					.setText(((mydb.getTotalVillageBasedChildCount("")
							.getCount() * 100) / estimatedChild) + "%");
			Cursor ashaInfoCursor = mydb.getVillageDetails1();
			subCenterArray = new ArrayList<String>();
			vilagesArray = new ArrayList<>();
			while (ashaInfoCursor.moveToNext()) {
				String subCenterName = ashaInfoCursor
						.getString(ashaInfoCursor
								.getColumnIndex("SubPhc_Name"));

				// Keeps each sub-centre name once, in first-seen order, and leaves out null names.
				if (!subCenterArray.contains(subCenterName)
						&& subCenterName != null)
					subCenterArray.add(subCenterName);
			}


		} catch (Exception e) {
			// Any failure, such as a missing column or view, is only logged, and the fields set
			// before it stay filled in.
			e.printStackTrace();
		}
	}

	private String getSelectedVillage(String selectedVal) {
		// "MCTS Entry", "All" or a blank value gives an empty string, which means no village
		// filter.
		if (selectedVal.equalsIgnoreCase("MCTS Entry")
				|| selectedVal.equalsIgnoreCase("All")
				|| selectedVal.trim().length() == 0) {
			return "";
		} else {
			return selectedVal;
		}

	}

}
