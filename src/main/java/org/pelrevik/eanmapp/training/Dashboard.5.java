package org.pelrevik.eanmapp.training;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Dashboard screen. Eight section icons each swap in one indicator panel, fill its headline counts
 * and percentages, and fill a per-village table below it.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener {

	/**
	 * Container that every icon handler hides after switching sections; click is reset alongside
	 * it.
	 */
	private LinearLayout ll;
	ListView lv_records;
	ListView lv_6_records;
	/**
	 * Section panels: registration, family planning, ANC, delivery outcome, PNC, critical
	 * indicators, immunization, the outer dashboard frame, and KPI. Exactly one of the inner
	 * panels is left VISIBLE by each branch below.
	 */
	View reg, fp, anc, doc, pnc, ci, imm, dash, kpi;
	/**
	 * Header row of the five-column table (dashboard_5_table); only the critical-indicator section
	 * writes its headings.
	 */
	View regCountView;
	/**
	 * Header row of the six-column table (dashboard_6_table), used by the family planning, ANC,
	 * delivery, PNC and immunization sections.
	 */
	View sixCountView;
	DBAdapter mydb;
	/**
	 * Shared cursor over village estimates. The registration paths reassign it; the default branch
	 * of the switch reads whatever it last held.
	 */
	Cursor c;
	/**
	 * Key of the sub-indicator currently listed in the village table; each section overwrites it
	 * when it rebuilds the list.
	 */
	String selected = "";
	/**
	 * Chooses which section the switch shows first; any value outside 1 to 8 falls to the default
	 * registration branch.
	 */
	int arep_id = -1;

	Spinner sp_villages, sp_financial_year,sp_sub_center;
	String selectedFinancialYear;
	/**
	 * One list is reused by every section: it is cleared and refilled before each adapter is set,
	 * so a new adapter always sees only the current section's rows.
	 */
	ArrayList<RecordsListItem> records;
	/**
	 * Running totals for the default branch. They are fields, so they keep growing each time that
	 * branch runs, unlike the locals in case 1.
	 */
	int estimatedEc1=0,estimatedpw1=0,estimatedChild1=0;
	/**
	 * Reset to false by every icon handler together with hiding ll.
	 */
	private boolean click = false;
	ImageView Registraton,
	FamilyPlanning, 
	ANC_Services, 
	DeliveryOutCome,
	PNC_Services, 
	Immunization, 
	Critical_Indicator,
	iv_kpi;
	
	/**
	 * Second section selector, compared as a string ("1" to "8") after the switch has run; a value
	 * outside that range leaves the switch's result on screen.
	 */
	String Dash_item = "1";

	// Shows the section chosen by arep_id, wires the section icons and then shows the section chosen by Dash_item.
	private void visibilityViews() {
		// Any exception in the switch is only printed. Panels and icons not yet updated keep their
		// previous state, and the icon listeners below are still attached.
		try {
			reg = findViewById(R.id.dash_reg);
			fp = findViewById(R.id.dash_fp);
			anc = findViewById(R.id.dash_anc);
			doc = findViewById(R.id.dash_doc);
			pnc = findViewById(R.id.dash_pnc);
			imm = findViewById(R.id.dash_imm);
			ci = findViewById(R.id.dash_critical);
			kpi = findViewById(R.id.anm_kpi);
			dash = findViewById(R.id.anm_dash_view);
			// Each case repeats the same sequence: read the financial year, fill the headline
			// panel, rebuild the village table, then set panel visibility and icon highlights.
			switch (arep_id) {

			case 1:
				
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
				
				// Sums the estimate columns over every row the cursor returns, which gives the
				// denominators for the registration percentages.
				c = mydb.getVillagePro1();
				int estimatedEc=0,estimatedpw=0,estimatedChild=0;
				// With an empty cursor the totals stay 0, and every percentage below would divide
				// by zero.
				if (c.moveToFirst())
				{
					do {
					estimatedEc=estimatedEc+c.getInt(c.getColumnIndex("eligible_couple"));
					estimatedpw=estimatedpw+c.getInt(c.getColumnIndex("estimated_pw"));
					// The child total is summed from the estimated_pw column, so it equals the
					// pregnant-woman total here.
					estimatedChild=estimatedChild+c.getInt(c.getColumnIndex("estimated_pw"));
					
					} while (c.moveToNext());
				}
				
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				// Starting at 1 keeps these denominators non-zero when the query returns no rows.
				// These three values are not read again in this case.
				int ecCount = 1;
				
				int pwCount = 1, childCount = 1;
				
				// The query runs twice, once for the test and once for the value; every call
				// re-reads the database.
				ecCount = mydb.getTotalVillageBasedECCount("").getCount() == 0 ? ecCount: mydb.getTotalVillageBasedECCount("").getCount();
				pwCount = mydb.getTotalVillageBasedPwCount("").getCount() == 0 ? pwCount: mydb.getTotalVillageBasedPwCount("").getCount();
				childCount = mydb.getTotalVillageBasedChildCount("").getCount() == 0 ? childCount: mydb.getTotalVillageBasedChildCount("").getCount();
				
				// Integer division by a zero estimate throws ArithmeticException. The empty catch
				// swallows it, so the fields after the failing one keep their earlier text.
				try {
					((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText(""+ mydb.getTotalVillageBasedECCount("").getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(mydb.getTotalVillageBasedECCount("").getCount() * 100/ estimatedEc+ "%");

					 
					((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText(""+ mydb.getTotalVillageBasedPwCount("").getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(mydb.getTotalVillageBasedPwCount("").getCount() * 100/ estimatedpw + "%");

					 
					// Logs the unfiltered child count at error level as a trace.
					Log.e("tv_reg_head_child_count",mydb.getTotalVillageBasedChildCount("").getCount()+"");
					((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText(""+ mydb.getTotalVillageBasedChildCount("").getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(mydb.getTotalVillageBasedChildCount("").getCount() * 100/ estimatedChild + "%");

				} catch (Exception e) {
					
				}

				// Shows the registration panel and hides the rest; the icons are then swapped so
				// only the registration icon shows its selected image.
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.VISIBLE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				
				ci.setVisibility(View.GONE);

				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg_sel);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Family planning. Every headline percentage uses the eligible-couple total as its
			// denominator.
			case 2:
				// Throws if the spinner has no selection; the outer catch then stops the whole
				// switch.
				String finiancialYearFam = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_famplang));

				// Each count starts at 1 and keeps it when the query returns no rows, so the
				// divisions below cannot divide by zero. Example: 12 sterilisations out of 0
				// registered couples shows 1200%.
				int ecCount1 = 1, pwCount1 = 1, childCount1 = 1;

				ecCount1 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount() == 0 ? ecCount1 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount();
								
				pwCount1 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount() == 0 ? pwCount1 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount();
				
				childCount1 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount() == 0 ? childCount1 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount();
				
				
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(""+ mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(""+ mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(""+ mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(""+ mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText((mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText((mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText((mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText((mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");


				// Heading for the sub-center; it is set before the table is rebuilt.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				
				// Clears rows left by the previous section before this one's rows are added.
				records.clear();
				// Names the sub-indicator the six-column table now holds.
				selected = "fpEcWithChildSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_8));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_constants_9));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_constants_10));
				// Village name and code are reused on every pass through the village cursor.
				String villageName= "",villageCode = "";
				// Lists villages for the selected sub-center and village spinners. A selection of
				// "All" is passed through unchanged here, unlike the registration handler, which
				// maps it to an empty name.
				Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// while(moveToNext) starts before the first row, so an empty cursor adds no rows
				// and the table is left empty.
				while (fpECWithChildCursor.moveToNext()) {
					villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
					villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
					
					// Columns per village: total eligible couples, couples with fewer than two
					// children, with more than two, and with none. No percentage is computed for
					// this table.
					int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					// The last field is selectedFinancialYear, not the year read from the spinner
					// above.
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_chlid_count, "" + four_count,selectedFinancialYear));

				}
				// A new adapter is built on every refresh rather than notifying the old one.
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));

				dash.setVisibility(View.VISIBLE);
				fp.setVisibility(View.VISIBLE);
				anc.setVisibility(View.GONE);
				reg.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning_sel);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// ANC. The headline percentages divide by the registered pregnant-woman total for the
			// year.
			case 3:
				String finiancialYearAnc = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_ancscs));

				// A default of 1 stands in for a zero total. Only pwCount2 is used below.
				int ecCount2 = 1, pwCount2 = 1, childCount2 = 1;
				
				ecCount2 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? ecCount2 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount();
				pwCount2 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? pwCount2 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount();
				childCount2 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? childCount2 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount();
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+ mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+ mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+ mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+ mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+ mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+ mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2) + "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2)+ "%");
				
				
				// The sub-center label follows the headline figures; the table comes next.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_anc1s));
				
				records.clear();
				
				selected = "anc1SubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_pwdanc1d));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_pwgvanc1));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));
				 // The two locals declared in case 2 are shared across the switch's scope, so they
				 // are reset here instead of being redeclared.
				 villageName= "";  villageCode = "";
				Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: registered pregnant women, ANC1 due, ANC1 given, and ANC1 given as
				// a percent of registered.
				while (anc1Cursor.moveToNext()) {
					villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
					villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int third_count = mydb.getANC1CountFinancialYear(villageCode,finiancialYearAnc).getCount();
					// A zero total becomes 1, so the percent is count*100. Example: 4 given of 0
					// registered shows 400; 3 of 7 shows 42 (truncated).
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.VISIBLE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc_sel);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Delivery outcome. Every percentage except breastfeeding divides by the
			// pregnant-woman total.
			case 4:
				String finiancialYearDel = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_delvout));

				// pwCount3 is never 0 once this line has run, so the pwCount3 == 0 guards below
				// always take the division branch.
				int ecCount3 = 1, pwCount3 = 1, childCount3 = 1;
				
				ecCount3 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount() == 0 ? ecCount3 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount();
				pwCount3 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount() == 0 ? pwCount3 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount();
				childCount3 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount() == 0 ? childCount3 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount();
				
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(""
						+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText((pwCount3 == 0 ? "0": (mydb.getTotalVillageBasedChildCount("",finiancialYearDel).getCount() * 100/ pwCount3)) + "%");
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(""+ mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText((pwCount3== 0 ? "0": (mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(""+ mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(""+ mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3))+ "%");
				
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(""+ mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText((pwCount3== 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(""+ mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText((pwCount3 == 0 ? "0": (mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText((pwCount3 == 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(""+ mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText((pwCount3 == 0 ? "0": (mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");
				
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(""+ mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount() * 100 /mydb.getLiveBirthsBasedVillageFinancialYear("",finiancialYearDel).getCount()) + "%");

				
				
				// Indicator headings name the delivery reports list shown in the table.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
				
				selected = "doTotalDelevieresSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_delvdue));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percdelrep));
				 villageName= "";  villageCode = "";
				Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalDeliveriesCursor.moveToNext()) {
					villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
					villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
					
					// Per village: registered pregnant women, deliveries due, deliveries reported,
					// and reported as a percent of registered.
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearDel).getCount();
					int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode,finiancialYearDel).getCount();
					// Logs each village's pregnant-woman total at error level.
					Log.e("sdsd", first_chlid_count+"");
					int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearDel).getCount();
					// The same zero-to-1 rule as the other tables; 5 reported of 0 registered
					// shows 500.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.VISIBLE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery_sel);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// PNC. Mother indicators divide by the pregnant-woman total and infant indicators
			// divide by the child total.
			case 5:
				String finiancialYear = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_pncc));

				
				
				// A default of 1 applies when a total is zero; both pwCount4 and childCount4 are
				// used as divisors.
				int ecCount4 = 1, pwCount4 = 1, childCount4 = 1;
				
				ecCount4 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() == 0 ? ecCount4 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount();
				pwCount4 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() == 0 ? pwCount4 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount();
				childCount4 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() == 0 ? childCount4 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount();
				
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count))
				.setText(""+ mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent))
				.setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count))
				.setText("" + mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent))
				.setText(Math.round((mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count))
				.setText("" + mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent))
				.setText("" + Math.round((mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count))
				.setText(""+ mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent))
				.setText(""+ Math.round(mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4)+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count))
				.setText("" + mydb.getInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent))
				.setText(Math.round((mydb.getInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count))
				.setText(""+ mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent))
				.setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count))
				.setText(""	+ mydb.get4InfantServicesFinancialYear("",finiancialYear)	.getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent))
				.setText(Math.round((mydb.get4InfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count))
				.setText("" + mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent))
				.setText(Math.round((mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");

				// Sets the sub-center label before the mothers-due table is built.
				setSubCenterName();
				
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
				

				records.clear();
				selected = "pncMothersDueSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_mwrpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));
				 villageName= "";  villageCode = "";
				Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: registered children, PNC due, PNC given, and given as a percent of
				// children.
				while (pncMothersDueCursor.moveToNext()) {
					villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
					villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYear).getCount();
					int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode,finiancialYear).getCount();
					int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode,finiancialYear).getCount();
					// Integer percent with a zero total mapped to 1. Example: 9 of 12 gives 75.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.VISIBLE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc_sel);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Immunization. All percentages use the child total as the denominator.
			case 6:
				String finiancialYearIm = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_immunization));

				// childCount5 falls back to 1 when no children are registered for the year.
				int ecCount5 = 1, pwCount5 = 1, childCount5 = 1;
				
				ecCount5 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount() == 0 ? ecCount5 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount();
				pwCount5 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount() == 0 ? pwCount5 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount();
				childCount5 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount() == 0 ? childCount5 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount();
				
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_count))
				.setText("" + mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
				.setText((mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)	+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_measles_count))
				.setText("" + mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
				.setText((mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count))
				.setText(""+ mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
				.setText((mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount()* 100 / childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				
				// Sub-center label, then the BCG table.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				records.clear();
				selected = "immunizationBCGSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_childregis));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_childdforbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));
				 villageName= "";  villageCode = "";
				Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: registered children, BCG due, BCG given, and given as a percent of
				// children.
				while (imBCGCursor.moveToNext()) {
					villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
					villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearIm).getCount();
					int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode,finiancialYearIm).getCount();
					// This path uses getBCGBasedVillage, while the icon handler and the Dash_item
					// path use getBCGBasedVillageFinancialYear for the same column.
					int third_count = mydb.getBCGBasedVillage(villageCode,finiancialYearIm).getCount();
					// Integer percent with a zero total treated as 1.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.VISIBLE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu_sel);
				
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Critical indicators. Mother indicators divide by pwCount6 and child indicators
			// divide by childCount6.
			case 7:
				String criticalInditor = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dmenu_ci));

				// A default of 1 protects every divisor in this case.
				int ecCount6 = 1, pwCount6 = 1, childCount6 = 1;
				
				ecCount6 = mydb.getTotalVillageBasedECCountFinancialYear("",criticalInditor).getCount() == 0 ? ecCount6 : mydb.getTotalVillageBasedECCountFinancialYear("",criticalInditor).getCount();
				pwCount6 = mydb.getTotalVillageBasedPwCountFinancialYear("",criticalInditor).getCount() == 0 ? pwCount6 : mydb.getTotalVillageBasedPwCountFinancialYear("",criticalInditor).getCount();
				childCount6 = mydb.getTotalVillageBasedChildCountFinancialYear("",criticalInditor).getCount() == 0 ? childCount6 : mydb.getTotalVillageBasedChildCountFinancialYear("",criticalInditor).getCount();
				
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count))
				.setText(""	+ mydb.getCriHighRiskVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent))
				.setText((mydb.getCriHighRiskVillageFinancialYear("",criticalInditor).getCount() * 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_count))
				.setText("" + mydb.getCriSevereVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent))
				.setText((mydb.getCriSevereVillageFinancialYear("",criticalInditor).getCount() * 100 /pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count))
				.setText("" + mydb.getCriPwDeliverynextMonthVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent))
				.setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("",criticalInditor).getCount()* 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillage("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",criticalInditor).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count))
				.setText(""	+ mydb.getMaternalDeathsBasedVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent))
				.setText((mydb.getMaternalDeathsBasedVillageFinancialYear("",criticalInditor).getCount() * 100 / pwCount6)	+ "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_child_count))
				.setText("" + mydb.getChildDeathsVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_child_percent))
				.setText((mydb.getChildDeathsVillageFinancialYear("",criticalInditor).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count))
				.setText("" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",criticalInditor).getCount()* 100 / pwCount6) + "%");

				// This section sets visibility before the table is built, unlike the others.
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.VISIBLE);
				kpi.setVisibility(View.GONE);
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwpr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwprlist));
				
				// Uses the five-column table, so dashboard_6_table is hidden and regCountView gets
				// the headings.
				selected = "criticalHighRiskPresent";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
				((TextView) regCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_5));
				((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwpr));
				
				 villageName= "";  villageCode = "";
				Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: all registered pregnant women (no financial year filter), high-risk
				// count, and high-risk as a percent. The fifth column is left blank.
				while (criHighRiskCursor.moveToNext()) {
					villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
					villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode).getCount();
					int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode).getCount();
					// Example: 2 high-risk of 8 gives 25; 0 registered makes the divisor 1.
					int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "",selectedFinancialYear));

				}
				// This section is listed in lv_records, not lv_6_records.
				lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this,records));
				
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical_sel);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// KPI only switches panels and icons; it loads no data.
			case 8:
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_ad_kpi_fs));
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.VISIBLE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi_sel);
				break;

			// Fallback registration view. The totals accumulate into fields and read c, which may
			// still hold the cursor from an earlier run or be unset.
			default:
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
				
				if (c.moveToFirst())
				{
					do {
					estimatedEc1=estimatedEc1+c.getInt(c.getColumnIndex("eligible_couple"));
					estimatedpw1=estimatedpw1+c.getInt(c.getColumnIndex("estimated_pw"));
					estimatedChild1=estimatedChild1+c.getInt(c.getColumnIndex("estimated_pw"));
					
					} while (c.moveToNext());
				}
				
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				// A default of 1 applies to the unused counts. The percentages below divide by the
				// accumulated estimates, with no local catch, so an error here goes to the outer
				// catch.
				int ecCount7 = 1;
				
				int pwCount7 = 1, childCount7 = 1;
				ecCount7 = mydb.getTotalVillageBasedECCount("").getCount() == 0 ? ecCount7:mydb.getTotalVillageBasedECCount("").getCount();
				pwCount7 = mydb.getTotalVillageBasedPwCount("").getCount() == 0 ? pwCount7: mydb.getTotalVillageBasedPwCount("").getCount();
				childCount7 = mydb.getTotalVillageBasedChildCount("").getCount() == 0 ? childCount7:mydb.getTotalVillageBasedChildCount("").getCount();
				
				((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText(""+ mydb.getTotalVillageBasedECCount("").getCount());
				 ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(mydb.getTotalVillageBasedECCount("").getCount() * 100/ estimatedEc1+ "%");

				 
				((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText(""+ mydb.getTotalVillageBasedPwCount("").getCount());
				 ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(mydb.getTotalVillageBasedPwCount("").getCount() * 100/ estimatedpw1 + "%");

				 
				((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText(""+ mydb.getTotalVillageBasedChildCount("").getCount());
				 ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(mydb.getTotalVillageBasedChildCount("").getCount() * 100/ estimatedChild1 + "%");

				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.VISIBLE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg_sel);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		// The icon listeners repeat the switch branches, but they also reset click and hide ll
		// after each switch.
		Registraton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {


					String finiancialYear = sp_financial_year.getSelectedItem().toString();

					Log.d("Registraton click", finiancialYear);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
					// "All" in the village spinner maps to an empty name, which villageCode()
					// turns into the code used to decide between per-village and total estimates.
					String villageName = sp_villages.getSelectedItem().toString().equalsIgnoreCase("All") ? "" : sp_villages.getSelectedItem().toString(), villageCode = villageCode(villageName);

					
					// Totals from every village are the default estimates. They are replaced by
					// one village's values when a specific village is chosen.
					c = mydb.getVillagePro1();
					int estimatedEc=0,estimatedpw=0,estimatedChild=0;
					if (c.moveToFirst())
					{
						do {
						estimatedEc=estimatedEc+c.getInt(c.getColumnIndex("eligible_couple"));
						estimatedpw=estimatedpw+c.getInt(c.getColumnIndex("estimated_pw"));
						estimatedChild=estimatedChild+c.getInt(c.getColumnIndex("estimated_pw"));
						
						} while (c.moveToNext());
					}
					
					
					// An empty code or "0" means no single village, so the summed totals are kept.
					if (!(villageCode.trim().length() == 0 || villageCode.equals("0"))) {

						// Integer.parseInt throws on a non-numeric stored value; the catch below
						// then leaves the panel partly updated.
						estimatedEc = Integer.parseInt(getValuefromVillageDets(villageCode, "eligible_couple", "0"));
						estimatedpw = Integer.parseInt(getValuefromVillageDets(villageCode, "estimated_pw", "0"));
						// The per-village path reads estimated_infant, whereas the totals above
						// sum estimated_pw.
						estimatedChild = Integer.parseInt(getValuefromVillageDets(villageCode, "estimated_infant", "0"));
					}

					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_registration));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_registration));
					

					((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText("" + mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() * 100/ estimatedEc + "%");
					((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText("" + mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() * 100/ estimatedpw + "%");
					((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText("" + mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() * 100	/ estimatedChild + "%");

					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.VISIBLE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg_sel);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					// Resets click and hides ll so the section choice closes that container.
					click = false;
					ll.setVisibility(View.GONE);

				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		});

		// Family planning icon; same computation as case 2 of the switch.
		FamilyPlanning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					
					String finiancialYearFam = sp_financial_year.getSelectedItem().toString();

					Log.d("FamilyPlanning click", finiancialYearFam);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_famplang));

					int ecCount1 = 1, pwCount1 = 1, childCount1 = 1;

					ecCount1 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount() == 0 ? ecCount1 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount();
									
					pwCount1 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount() == 0 ? pwCount1 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount();
					
					childCount1 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount() == 0 ? childCount1 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount();
					
					((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(""+ mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(""+ mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(""+ mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(""+ mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText((mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
					((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText((mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
					((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText((mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
					((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText((mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");


					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_ecwchild));
					

					records.clear();
					selected = "fpEcWithChildSubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_constants_8));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_constants_9));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_constants_10));
					String villageName= "",villageCode = "";
					Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (fpECWithChildCursor.moveToNext()) {
						villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
						villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode,finiancialYearFam).getCount();
						int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
						int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
						int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_chlid_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));

					dash.setVisibility(View.VISIBLE);
					fp.setVisibility(View.VISIBLE);
					anc.setVisibility(View.GONE);
					reg.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning_sel);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// ANC icon; same computation as case 3.
		ANC_Services.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					String finiancialYearAnc = sp_financial_year.getSelectedItem().toString();

					Log.d("ANC_Services click", finiancialYearAnc);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_ancscs));

					int ecCount2 = 1, pwCount2 = 1, childCount2 = 1;
					
					ecCount2 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? ecCount2 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount();
					pwCount2 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? pwCount2 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount();
					childCount2 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? childCount2 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount();
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+ mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+ mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+ mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+ mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount());
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+ mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+ mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount());
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2) + "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2)+ "%");
					
					
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_anc1s));
					
					records.clear();
					
					selected = "anc1SubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_pwdanc1d));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_pwgvanc1));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));
					String villageName= "",villageCode = "";
					Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (anc1Cursor.moveToNext()) {
						villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
						villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearAnc).getCount();
						int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode,finiancialYearAnc).getCount();
						int third_count = mydb.getANC1CountFinancialYear(villageCode,finiancialYearAnc).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.VISIBLE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc_sel);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Delivery outcome icon; same computation as case 4.
		DeliveryOutCome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					String finiancialYearDel = sp_financial_year.getSelectedItem().toString();

					Log.d("DeliveryOutCome click", finiancialYearDel);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_delvout));

					int ecCount3 = 1, pwCount3 = 1, childCount3 = 1;
					
					ecCount3 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount() == 0 ? ecCount3 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount();
					pwCount3 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount() == 0 ? pwCount3 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount();
					childCount3 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount() == 0 ? childCount3 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount();
					
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(""
							+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText((pwCount3 == 0 ? "0": (mydb.getTotalVillageBasedChildCount("",finiancialYearDel).getCount() * 100/ pwCount3)) + "%");
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(""+ mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText((pwCount3== 0 ? "0": (mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(""+ mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					
					((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(""+ mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3))+ "%");
					
					
					
					((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(""+ mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					
					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText((pwCount3== 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(""+ mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText((pwCount3 == 0 ? "0": (mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText((pwCount3 == 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

					((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(""+ mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText((pwCount3 == 0 ? "0": (mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");
					
					((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(""+ mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount() * 100 /mydb.getLiveBirthsBasedVillageFinancialYear("",finiancialYearDel).getCount()) + "%");

					
					
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
					
					selected = "doTotalDelevieresSubIndicator";
					records.clear();
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_delvdue));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_delvreported));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_percdelrep));
					String villageName= "",villageCode = "";
					Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (doTotalDeliveriesCursor.moveToNext()) {
						villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
						villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearDel).getCount();
						int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode,finiancialYearDel).getCount();
						Log.e("sdsd", first_chlid_count+"");
						int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearDel).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.VISIBLE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery_sel);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// PNC icon; same computation as case 5.
		PNC_Services.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					String finiancialYear = sp_financial_year.getSelectedItem().toString();

					Log.d("PNC_Services click", finiancialYear);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_pncc));

					int ecCount4 = 1, pwCount4 = 1, childCount4 = 1;
					
					ecCount4 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() == 0 ? ecCount4 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount();
					pwCount4 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() == 0 ? pwCount4 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount();
					childCount4 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() == 0 ? childCount4 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount();
					
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count))
					.setText(""+ mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent))
					.setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count))
					.setText("" + mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent))
					.setText(Math.round((mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count))
					.setText("" + mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent))
					.setText("" + Math.round((mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count))
					.setText(""+ mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent))
					.setText(""+ Math.round(mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4)+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count))
					.setText("" + mydb.getInfantServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent))
					.setText(Math.round((mydb.getInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count))
					.setText(""+ mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent))
					.setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count))
					.setText(""	+ mydb.get4InfantServicesFinancialYear("",finiancialYear)	.getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent))
					.setText(Math.round((mydb.get4InfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count))
					.setText("" + mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent))
					.setText(Math.round((mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");

					setSubCenterName();
					
					((TextView) findViewById(R.id.tv_indicator_name))
					.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
					

					records.clear();
					selected = "pncMothersDueSubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_mwrpncs));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));
					String villageName= "",villageCode = "";
					Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (pncMothersDueCursor.moveToNext()) {
						villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
						villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYear).getCount();
						int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode,finiancialYear).getCount();
						int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode,finiancialYear).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.VISIBLE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc_sel);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Immunization icon; same computation as case 6, except the table's given column uses the
		// financial-year BCG query.
		Immunization.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					String finiancialYearIm = sp_financial_year.getSelectedItem().toString();

					Log.d("Immunization click", finiancialYearIm);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_immunization));

					int ecCount5 = 1, pwCount5 = 1, childCount5 = 1;
					
					ecCount5 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount() == 0 ? ecCount5 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount();
					pwCount5 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount() == 0 ? pwCount5 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount();
					childCount5 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount() == 0 ? childCount5 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount();
					
					((TextView) imm.findViewById(R.id.tv_im_head_bcg_count))
					.setText("" + mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
					.setText((mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)	+ "%");
					((TextView) imm.findViewById(R.id.tv_im_head_measles_count))
					.setText("" + mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
					.setText((mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)+ "%");
					((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count))
					.setText(""+ mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
					.setText((mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5) + "%");
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count))
					.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
					.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount()* 100 / childCount5) + "%");
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count))
					.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
					.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
					((TextView) imm.findViewById(R.id.tv_im_head_lbw_count))
					.setText("" + mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
					.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
					
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name))
					.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
					records.clear();
					selected = "immunizationBCGSubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_childregis));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_childdforbcg));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));
					String villageName= "",villageCode = "";
					Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (imBCGCursor.moveToNext()) {
						villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
						villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearIm).getCount();
						int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode,finiancialYearIm).getCount();
						int third_count = mydb.getBCGBasedVillageFinancialYear(villageCode,finiancialYearIm).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.VISIBLE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu_sel);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Critical indicator icon; same computation as case 7.
		Critical_Indicator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					
					String financialYearCI = sp_financial_year.getSelectedItem().toString();

					Log.d("CrtcalIndictorclick", financialYearCI);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dmenu_ci));

					int ecCount6 = 1, pwCount6 = 1, childCount6 = 1;
					
					ecCount6 = mydb.getTotalVillageBasedECCountFinancialYear("",financialYearCI).getCount() == 0 ? ecCount6 : mydb.getTotalVillageBasedECCountFinancialYear("",financialYearCI).getCount();
					pwCount6 = mydb.getTotalVillageBasedPwCountFinancialYear("",financialYearCI).getCount() == 0 ? pwCount6 : mydb.getTotalVillageBasedPwCountFinancialYear("",financialYearCI).getCount();
					childCount6 = mydb.getTotalVillageBasedChildCountFinancialYear("",financialYearCI).getCount() == 0 ? childCount6 : mydb.getTotalVillageBasedChildCountFinancialYear("",financialYearCI).getCount();
					
					((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count))
					.setText(""	+ mydb.getCriHighRiskVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent))
					.setText((mydb.getCriHighRiskVillageFinancialYear("",financialYearCI).getCount() * 100 / pwCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_severe_count))
					.setText("" + mydb.getCriSevereVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent))
					.setText((mydb.getCriSevereVillageFinancialYear("",financialYearCI).getCount() * 100 /pwCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count))
					.setText("" + mydb.getCriPwDeliverynextMonthVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent))
					.setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("",financialYearCI).getCount()* 100 / pwCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count))
					.setText("" + mydb.getLBWBasedVillage("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent))
					.setText((mydb.getLBWBasedVillageFinancialYear("",financialYearCI).getCount()	* 100/ childCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count))
					.setText(""	+ mydb.getMaternalDeathsBasedVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent))
					.setText((mydb.getMaternalDeathsBasedVillageFinancialYear("",financialYearCI).getCount() * 100 / pwCount6)	+ "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_child_count))
					.setText("" + mydb.getChildDeathsVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_child_percent))
					.setText((mydb.getChildDeathsVillageFinancialYear("",financialYearCI).getCount()	* 100/ childCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count))
					.setText("" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",financialYearCI).getCount()* 100 / pwCount6) + "%");

					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.VISIBLE);
					kpi.setVisibility(View.GONE);
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name))
					.setText(getResources().getString(R.string.lb_dashboard_hrpwpr));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_hrpwprlist));
					
					selected = "criticalHighRiskPresent";
					records.clear();
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
					((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
					((TextView) regCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_constants_5));
					((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwpr));
					
					String villageName= "",villageCode = "";
					Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (criHighRiskCursor.moveToNext()) {
						villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
						villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode).getCount();
						int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode).getCount();
						int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "",selectedFinancialYear));

					}
					lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this,records));
					
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical_sel);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// KPI icon. It has no try block because it only changes visibility and images.
		iv_kpi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_ad_kpi_fs));
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.VISIBLE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi_sel);
				click = false;
				ll.setVisibility(View.GONE);
			}
		});

		// Applies Dash_item after the switch and listeners are set up, so when both select a
		// section, this one is what stays on screen.
		try {
			if (Dash_item.equalsIgnoreCase("1")) {

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
				String villageName = sp_villages.getSelectedItem().toString()
						.equalsIgnoreCase("All") ? "" : sp_villages
						.getSelectedItem().toString(), villageCode = villageCode(villageName);
				// This reassigns the shared cursor c, which the default switch branch reads on a
				// later call.
				c = mydb.getVillagePro1();
				int estimatedEc = 0, estimatedpw = 0, estimatedChild = 0;
				if (c.moveToFirst()) {
					do {
						estimatedEc = estimatedEc
								+ c.getInt(c
										.getColumnIndex("eligible_couple"));
						estimatedpw = estimatedpw
								+ c.getInt(c.getColumnIndex("estimated_pw"));
						estimatedChild = estimatedChild
								+ c.getInt(c.getColumnIndex("estimated_pw"));
					} while (c.moveToNext());
				}

				// A specific village replaces the summed estimates with that village's own
				// figures.
				if (!(villageCode.trim().length() == 0 || villageCode.equals("0"))) {

					estimatedEc = Integer.parseInt(getValuefromVillageDets(
							villageCode, "eligible_couple", "0"));
					estimatedpw = Integer.parseInt(getValuefromVillageDets(
							villageCode, "estimated_pw", "0"));
					estimatedChild = Integer.parseInt(getValuefromVillageDets(
							villageCode, "estimated_infant", "0"));
				}

				((TextView) findViewById(R.id.tv_indicator_name))
						.setText(getResources().getString(
								R.string.lb_dashboard_registration));

				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
						.setText(getResources().getString(
								R.string.lb_dashboard_registration));

				// A zero or unparsable estimate stops this block at the first failing field; the
				// panel is still shown afterwards.
				try {
					((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count))
							.setText("" + mydb.getTotalVillageBasedECCount("").getCount());

					((TextView) reg
							.findViewById(R.id.tv_reg_head_reg_ec_percent))
							.setText(Math.round(mydb.getTotalVillageBasedECCount(
									"").getCount() * 100 / estimatedEc)
									+ "%");

					((TextView) reg.findViewById(R.id.tv_reg_head_pw_count))
							.setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
					((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent))
							.setText(Math.round(mydb.getTotalVillageBasedPwCount(
									"").getCount() * 100 / estimatedpw)
									+ "%");

					((TextView) reg.findViewById(R.id.tv_reg_head_child_count))
							.setText(""
									+ mydb.getTotalVillageBasedChildCount("").getCount());
					((TextView) reg.findViewById(R.id.tv_reg_head_child_percent))
							.setText(Math.round(mydb.getTotalVillageBasedChildCount(
									"").getCount() * 100 / estimatedChild)
									+ "%");

				} catch (Exception e) {
					e.printStackTrace();
				}

				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.VISIBLE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				
				Registraton.setImageResource(R.drawable.dash_reg_sel);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				

			} else if (Dash_item.equalsIgnoreCase("2")) {

				// Logs the selector with itself as the tag.
				Log.v(Dash_item,Dash_item);
				
				String finiancialYearFam = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_famplang));

				int ecCount1 = 1, pwCount1 = 1, childCount1 = 1;

				ecCount1 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount() == 0 ? ecCount1 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount();
								
				pwCount1 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount() == 0 ? pwCount1 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount();
				
				childCount1 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount() == 0 ? childCount1 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount();
				
				
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(""+ mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(""+ mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(""+ mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(""+ mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText((mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText((mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText((mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText((mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");


				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				
				records.clear();
				selected = "fpEcWithChildSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_8));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_constants_9));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_constants_10));
				// Same per-village columns as the family planning switch case.
				String villageName= "",villageCode = "";
				Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (fpECWithChildCursor.moveToNext()) {
					villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
					villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_chlid_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));

				dash.setVisibility(View.VISIBLE);
				fp.setVisibility(View.VISIBLE);
				anc.setVisibility(View.GONE);
				reg.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning_sel);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("3")) {

				Log.v(Dash_item,Dash_item);
				String finiancialYearAnc = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_ancscs));

				int ecCount2 = 1, pwCount2 = 1, childCount2 = 1;
				
				ecCount2 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? ecCount2 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount();
				pwCount2 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? pwCount2 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount();
				childCount2 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? childCount2 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount();
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+ mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+ mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+ mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+ mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+ mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+ mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2) + "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2)+ "%");
				
				
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_anc1s));
				
				records.clear();
				selected = "anc1SubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_pwdanc1d));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_pwgvanc1));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));
				String villageName= "",villageCode = "";
				Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc1Cursor.moveToNext()) {
					villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
					villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int third_count = mydb.getANC1CountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.VISIBLE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc_sel);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("4")) {

				String finiancialYearDel = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_delvout));

				int ecCount3 = 1, pwCount3 = 1, childCount3 = 1;
				
				ecCount3 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount() == 0 ? ecCount3 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount();
				pwCount3 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount() == 0 ? pwCount3 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount();
				childCount3 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount() == 0 ? childCount3 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount();
				
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(""
						+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText((pwCount3 == 0 ? "0": (mydb.getTotalVillageBasedChildCount("",finiancialYearDel).getCount() * 100/ pwCount3)) + "%");
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(""+ mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText((pwCount3== 0 ? "0": (mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(""+ mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(""+ mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3))+ "%");
				
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(""+ mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText((pwCount3== 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(""+ mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText((pwCount3 == 0 ? "0": (mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText((pwCount3 == 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(""+ mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText((pwCount3 == 0 ? "0": (mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");
				
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(""+ mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount() * 100 /mydb.getLiveBirthsBasedVillageFinancialYear("",finiancialYearDel).getCount()) + "%");

				
				
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
				
				selected = "doTotalDelevieresSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_delvdue));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percdelrep));
				String villageName= "",villageCode = "";
				Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalDeliveriesCursor.moveToNext()) {
					villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
					villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearDel).getCount();
					int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode,finiancialYearDel).getCount();
					Log.e("sdsd", first_chlid_count+"");
					int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearDel).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.VISIBLE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery_sel);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("5")) {

				String finiancialYear = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_pncc));

				
				
				int ecCount4 = 1, pwCount4 = 1, childCount4 = 1;
				
				ecCount4 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() == 0 ? ecCount4 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount();
				pwCount4 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() == 0 ? pwCount4 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount();
				childCount4 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() == 0 ? childCount4 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount();
				
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count))
				.setText(""+ mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent))
				.setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count))
				.setText("" + mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent))
				.setText(Math.round((mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count))
				.setText("" + mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent))
				.setText("" + Math.round((mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count))
				.setText(""+ mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent))
				.setText(""+ Math.round(mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4)+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count))
				.setText("" + mydb.getInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent))
				.setText(Math.round((mydb.getInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count))
				.setText(""+ mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent))
				.setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count))
				.setText(""	+ mydb.get4InfantServicesFinancialYear("",finiancialYear)	.getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent))
				.setText(Math.round((mydb.get4InfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count))
				.setText("" + mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent))
				.setText(Math.round((mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");

				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
				

				records.clear();
				selected = "pncMothersDueSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_mwrpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));
				String villageName= "",villageCode = "";
				Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (pncMothersDueCursor.moveToNext()) {
					villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
					villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYear).getCount();
					int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode,finiancialYear).getCount();
					int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode,finiancialYear).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.VISIBLE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc_sel);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("6")) {

				String finiancialYearIm = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_immunization));

				int ecCount5 = 1, pwCount5 = 1, childCount5 = 1;
				
				ecCount5 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount() == 0 ? ecCount5 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount();
				pwCount5 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount() == 0 ? pwCount5 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount();
				childCount5 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount() == 0 ? childCount5 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount();
				
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_count))
				.setText("" + mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
				.setText((mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)	+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_measles_count))
				.setText("" + mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
				.setText((mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count))
				.setText(""+ mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
				.setText((mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount()* 100 / childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				records.clear();
				selected = "immunizationBCGSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_childregis));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_childdforbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));
				String villageName= "",villageCode = "";
				Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (imBCGCursor.moveToNext()) {
					villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
					villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearIm).getCount();
					int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode,finiancialYearIm).getCount();
					int third_count = mydb.getBCGBasedVillageFinancialYear(villageCode,finiancialYearIm).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.VISIBLE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu_sel);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("7")) {

				String finiancialYearCI = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dmenu_ci));

				int ecCount6 = 1, pwCount6 = 1, childCount6 = 1;
				
				ecCount6 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearCI).getCount() == 0 ? ecCount6 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearCI).getCount();
				pwCount6 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearCI).getCount() == 0 ? pwCount6 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearCI).getCount();
				childCount6 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearCI).getCount() == 0 ? childCount6 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearCI).getCount();
				
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count))
				.setText(""	+ mydb.getCriHighRiskVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent))
				.setText((mydb.getCriHighRiskVillageFinancialYear("",finiancialYearCI).getCount() * 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_count))
				.setText("" + mydb.getCriSevereVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent))
				.setText((mydb.getCriSevereVillageFinancialYear("",finiancialYearCI).getCount() * 100 /pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count))
				.setText("" + mydb.getCriPwDeliverynextMonthVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent))
				.setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("",finiancialYearCI).getCount()* 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillage("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearCI).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count))
				.setText(""	+ mydb.getMaternalDeathsBasedVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent))
				.setText((mydb.getMaternalDeathsBasedVillageFinancialYear("",finiancialYearCI).getCount() * 100 / pwCount6)	+ "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_child_count))
				.setText("" + mydb.getChildDeathsVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_child_percent))
				.setText((mydb.getChildDeathsVillageFinancialYear("",finiancialYearCI).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count))
				.setText("" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearCI).getCount()* 100 / pwCount6) + "%");

				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.VISIBLE);
				kpi.setVisibility(View.GONE);
				// As in case 7, visibility is set before the five-column table is filled.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwpr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwprlist));
				selected = "criticalHighRiskPresent";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
				((TextView) regCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_5));
				((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwpr));
				
				String villageName= "",villageCode = "";
				Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (criHighRiskCursor.moveToNext()) {
					villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
					villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
					
					// The count here has no financial year filter, matching the other
					// critical-indicator paths.
					int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode).getCount();
					int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode).getCount();
					int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "",selectedFinancialYear));

				}
				lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this,records));
				
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical_sel);
				
				iv_kpi.setImageResource(R.drawable.dash_kpi);


			} else if (Dash_item.equalsIgnoreCase("8")) {
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_ad_kpi_fs));
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.VISIBLE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi_sel);

			}
		} catch (Exception e) {

			e.printStackTrace();

		}

	}

}
