/*
 * Loads the pregnancy row once into preg, which stays open until onDestroy and backs every value()
 * lookup. onCreate derives the next check-up number, the LMP and the latest earlier check-up date,
 * then fills the header and the weight picker. The date dialog feeds setVisitDate, which sets
 * strdate only for an accepted date. save checks the date, the weight, the blood pressure and the
 * sync state in turn, then writes the visit with insertAncVisit and queues the same data as two
 * XML halves through sendGPRSNIC.
 */
package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.pelrevik.control.NumberPickerFhr;
import org.pelrevik.control.NumberPickerHemo;
import org.pelrevik.control.NumberPickerWeight;

/**
 * An ANC visit of a pregnancy (Anc_List, Blist and the PW registration open it with the
 * pregnancy's "_id"): the check-up is saved to anc and the pregnancy row, and queued as
 * SetXmlMother_ANC_new.
 */
public class Anc_visit extends SuperActivity {

	DBAdapter mydb;
	String _id, asha_id, rch_id, strdate;
	int visit_no;
	Date dtlmp, dtlast;
	Cursor preg;
	EditText anc_date, sys, dia, ifa;
	NumberPickerWeight weight;
	NumberPickerHemo hb;
	NumberPickerFhr fhr;
	RadioGroup albumin, sugar, tt, high_risk, abortion;
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_visit);
		setLocale("");
		mydb = DBAdapter.getInstance(getApplicationContext());
		_id = getIntent().getStringExtra("_id");
		asha_id = getIntent().getStringExtra("asha_id");
		preg = mydb.getPncVisit(asha_id, _id);
		// With no matching row there is nothing to record, so the activity finishes before any
		// view is touched.
		if (!preg.moveToFirst()) {
			finish();
			return;
		}
		rch_id = value("mcts_id");
		// anc_checkup holds how many check-ups are done: "2" gives visit 3, and an empty or
		// non-numeric value counts as 0 and gives visit 1.
		visit_no = toInt(value("anc_checkup")) + 1;
		dtlmp = parse(value("lmp"));
		// A new check-up must come after the last one (or the LMP).
		for (int n = 4; n >= 1 && dtlast == null; n--) {
			// Searches anc4_date down to anc1_date and stops at the first that parses, so the
			// highest filled slot wins; if none parses, dtlast stays null and only the LMP bounds
			// the date.
			dtlast = parse(value("anc" + n + "_date"));
		}
		((TextView) findViewById(R.id.bname)).setText(value("name") + getString(R.string.lb_lc_wo) + value("hname"));
		((TextView) findViewById(R.id.edd)).setText(getString(R.string.lb_lc_edd) + DBAdapter.strtodate(value("edd")));
		((TextView) findViewById(R.id.rchID)).setText(getString(R.string.lb_av_rchid)
				+ (rch_id.length() == 0 ? getString(R.string.id_awaited) : rch_id));
		((TextView) findViewById(R.id.check_up)).setText(getString(R.string.tvCheckUpNo) + " " + visit_no);

		anc_date = (EditText) findViewById(R.id.anc_date);
		sys = (EditText) findViewById(R.id.sys);
		dia = (EditText) findViewById(R.id.dia);
		ifa = (EditText) findViewById(R.id.ifa);
		weight = (NumberPickerWeight) findViewById(R.id.weight);
		hb = (NumberPickerHemo) findViewById(R.id.hb);
		fhr = (NumberPickerFhr) findViewById(R.id.fhr);
		albumin = (RadioGroup) findViewById(R.id.albumin);
		sugar = (RadioGroup) findViewById(R.id.sugar);
		tt = (RadioGroup) findViewById(R.id.tt);
		high_risk = (RadioGroup) findViewById(R.id.high_risk);
		abortion = (RadioGroup) findViewById(R.id.abortion);
		// An empty or unparsable stored weight is passed as 0.
		weight.setValue(toDouble(value("weight")));

		findViewById(R.id.date_anc).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(Anc_visit.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int month, int day) {
						setVisitDate(year, month, day);
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				// The dialog opens on today and cannot go to a later day; setVisitDate still
				// checks the future case itself.
				dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
				dialog.show();
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
	}

	/** The visit date: not in the future, after the LMP and after the last check-up. */
	void setVisitDate(int year, int month, int day) {
		// DatePicker months are 0-based, hence month + 1 (month 2 becomes 03). parse yields
		// midnight, so a visit on the same day as the LMP or the last check-up is refused, because
		// it is not after it.
		Date picked = parse(String.format("%04d-%02d-%02d", year, month + 1, day));
		if (picked.after(new Date()) || (dtlmp != null && !picked.after(dtlmp))
				|| (dtlast != null && !picked.after(dtlast))) {
			Toast.makeText(this, R.string.dateAlert, Toast.LENGTH_SHORT).show();
		} else {
			strdate = String.format("%04d-%02d-%02d", year, month + 1, day);
			// Shows day-monthname-year, with DBAdapter.hmstr indexed by the 0-based month, while
			// strdate keeps the yyyy-MM-dd form that save stores and sends.
			anc_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
		}
	}

	private String value(String column) {
		return getValueFromCursor(column, preg);
	}

	private Date parse(String date) {
		try {
			// Only the part before any "T" is parsed, so a stored date-time is compared by its
			// date alone; empty or malformed text gives null, which the date checks treat as no
			// bound.
			return date.length() == 0 ? null : formatter.parse(date.split("T")[0]);
		} catch (ParseException e) {
			return null;
		}
	}

	private static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static double toDouble(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * "Y" or "N" for the two given buttons, and "" when neither is checked; both the table and the
	 * XML carry that "" as an unanswered field.
	 */
	private String yesNo(RadioGroup group, int yes, int no) {
		int checked = group.getCheckedRadioButtonId();
		return checked == yes ? "Y" : checked == no ? "N" : "";
	}

	void save() {
		int bpSys = toInt(sys.getText().toString());
		int bpDia = toInt(dia.getText().toString());
		double kg = weight.getValue();
		// The checks run in order and only the first one that fails is shown; nothing is saved
		// until all of them pass.
		if (strdate == null) {
			showAlert(getString(R.string.msgVisit));
		} else if (kg < 30 || kg > 200) {
			showAlert(getString(R.string.rWeightMsg));
		} else if ((sys.length() > 0 || dia.length() > 0) && (bpSys < 50 || bpSys > 250 || bpDia < 30 || bpDia > 150)) {
			showAlert(getString(R.string.lb_ecpw_bp_range));
		} else if (mydb.isRecordFailed(_id)) {
			showAlert(getString(R.string.sync_failed_msg));
		} else {
			// Whole weeks from the LMP to the visit, rounded down: 100 days gives 14; with no LMP
			// the count is 0.
			long weeks = dtlmp == null ? 0 : (parse(strdate).getTime() - dtlmp.getTime()) / (7L * 24 * 60 * 60 * 1000);
			// Dose codes: tt1 gives "1", tt2 gives "2", ttb gives "3", and none gives "". Only the
			// matching tt*_date column gets the visit date; the others are null.
			String ttDose = tt.getCheckedRadioButtonId() == R.id.tt1 ? "1" : tt.getCheckedRadioButtonId() == R.id.tt2 ? "2"
					: tt.getCheckedRadioButtonId() == R.id.ttb ? "3" : "";
			String strAlbumin = yesNo(albumin, R.id.albuminy, R.id.albuminn);
			String strSugar = yesNo(sugar, R.id.sugary, R.id.sugarn);
			String strHighRisk = yesNo(high_risk, R.id.high_risky, R.id.high_riskn);
			String strAbortion = yesNo(abortion, R.id.abortiony, R.id.abortionn);
			String strWeight = String.valueOf(kg);
			String strHb = String.valueOf(hb.getValue());
			String strFhr = String.valueOf(Math.round(fhr.getValue()));
			String strIfa = ifa.getText().toString().trim();

			ContentValues anc = new ContentValues();
			// columns and values are parallel arrays matched by index, so a new field must be
			// added to both at the same position.
			String[] columns = { "pid", "rch_id", "anc_date", "anc_weeks", "weight", "sys", "dia", "hb", "urine_test",
					"urine_albumin", "urine_sugar", "tt_code", "tt1_date", "tt2_date", "ttb_date", "ifa_tabs",
					"foetal_heart_rate", "high_risk_symptoms", "abortion", "abortion_date", "asha_id", "anm_id",
					"village_code", "mobile_id" };
			// urine_test is "Y" when either albumin or sugar was answered, and "N" when neither
			// was.
			String[] values = { _id, rch_id, strdate, String.valueOf(weeks), strWeight, sys.getText().toString(),
					dia.getText().toString(), strHb, strAlbumin.length() + strSugar.length() > 0 ? "Y" : "N",
					strAlbumin, strSugar, ttDose, ttDose.equals("1") ? strdate : null,
					ttDose.equals("2") ? strdate : null, ttDose.equals("3") ? strdate : null, strIfa, strFhr,
					strHighRisk, strAbortion, strAbortion.equals("Y") ? strdate : null, asha_id, value("anm_id"),
					value("village_code"), _id };
			for (int i = 0; i < columns.length; i++) {
				anc.put(columns[i], values[i]);
			}
			mydb.insertAncVisit(anc, visit_no);

			// The XML is built in two halves that end and start at Registration_no, and neither
			// string holds that element's content.
			String xml = "<NewDataSet><Records>"
					+ EC_reg.locationTags(value("state_code"), value("district_code"), value("healthblock_code"),
							value("taluka_code"), value("HealthFacility_Type"), value("healthfacility_code"),
							value("healthsubfacility_code"), value("village_code"))
					+ EC_reg.xmlTags("Financial_Yr", value("financial_year"), "Register_srno", value("rchSrNo"))
					+ "<Registration_no>";
			// Pregnancy_Month is weeks / 4 + 1 in integer arithmetic, so 14 weeks gives month 4;
			// ANC_No and ANC_Type both carry visit_no.
			String xml1 = "</Registration_no>"
					+ EC_reg.xmlTags("ANC_No", String.valueOf(visit_no), "ANC_Type", String.valueOf(visit_no),
							"ANC_Date", strdate, "Pregnancy_Month", String.valueOf(weeks / 4 + 1), "Weight", strWeight,
							"BP_Systolic", sys.getText().toString(), "BP_Distolic", dia.getText().toString(), "Hb_gm",
							strHb, "Urine_Test", strAlbumin.length() + strSugar.length() > 0 ? "Y" : "N",
							"Urine_Albumin", strAlbumin, "Urine_Sugar", strSugar, "TT_Code", ttDose, "TT_Date",
							ttDose.length() > 0 ? strdate : "", "IFA_Given", strIfa, "Abdoman_FHS", strFhr,
							"Symptoms_High_Risk", strHighRisk, "Abortion_IfAny", strAbortion, "Abortion_date",
							strAbortion.equals("Y") ? strdate : "", "Maternal_Death", "N", "ANM_ID", value("anm_id"),
							"ASHA_ID", asha_id, "Case_no", value("case_no"), "Created_By", value("anm_id"),
							"Created_On", strdate, "Mobile_ID", _id)
					+ "</Records></NewDataSet>";
			mydb.sendGPRSNIC(xml, xml1, 0, _id, rch_id, "SetXmlMother_ANC_new", "0");
			Toast.makeText(this, R.string.serverAlert, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the cursor kept open since onCreate; the null check covers a destroy before the
		// query ran.
		if (preg != null) {
			preg.close();
		}
		super.onDestroy();
	}

	/**
	 * Left empty, since this screen fills its views in onCreate.
	 */
	@Override
	protected void onCreation() {
	}

	@Override
	protected void loadInfoViews(String id) {
	}

	@Override
	protected void loadInfotoViews(String id, int size) {
	}
}
