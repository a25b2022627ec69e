/*
 * Builds a section menu of registration records. onCreate reads identity and location strings and
 * a section selector from the launching Intent, then fills a count label beside each menu row from
 * DBAdapter. It shows or hides rows and cards according to that selector. onResume reruns most of
 * the counts so the numbers catch up when the user returns from a screen that changed the data.
 * onClick maps each row to a target activity and forwards the same set of strings under the same
 * keys, so every downstream screen receives the ids and codes this one got.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Locale;

/**
 * Implements View.OnClickListener so a single onClick serves every row and both header icons.
 * ParentActivity declares the setLocale, Pback and Phome hooks that are overridden below.
 */
public class Registration extends ParentActivity implements View.OnClickListener {

	/**
	 * Shared database helper from DBAdapter.getInstance with the application context. Every count
	 * on this screen is read through it, and onResume fetches it again before refreshing.
	 */
	private DBAdapter mydb;

	/**
	 * Card containers for each section. The arep_id branches in onCreate switch them between
	 * VISIBLE and GONE together with the matching menu rows.
	 */
	LinearLayout Anc, PregReg, ChildPnc, Delivery, PncVisit, ChildReg, Imnci, Infant, VillageProfile, InfantTracking, ChildMedical,ecstracking;
	/**
	 * More containers. btnsrnozero is also a click target and opens SrNoUpdateActivity.
	 */
	LinearLayout MaternalDeath,Abortion,InfantDeath,btnsrnozero,adharDetails;

	/**
	 * Row views for the death, abortion and re-registration entries. ReRegistration is a card
	 * shown only with the eligible-couple section; the btn fields are click targets.
	 */
	LinearLayout ecsreg,btnChilddeath,btnInfantDeath,btnAbortion,btnMaternalDeath,ReRegistration;

	/**
	 * Clickable menu rows. onCreate registers this activity as their listener, and onClick tells
	 * them apart by comparing view references.
	 */
	LinearLayout btnecstracking, btnAnc, btnPregReg, btnChildPnc, btnDelivery, btnPncVisit, btnInfant, btnChildReg, btnImnci,
			btnVillageProfile, btnInfantTracking, btnChildMedical,btnecsreg,btnECreReg,btnAdharDetails;
	/**
	 * Labels that show record counts. Each gets either a cursor row count turned into text or a
	 * count string that DBAdapter returns directly.
	 */
	TextView tvheading,countecsreg,countecstracking,countAnc, countPregReg, countChildPnc, countDelivery, countPncVisit, countInfant, countChildReg, countImnci,
			countInfantTracking, countReRegistration,countMaternalDeath,countAbortion,countInfantDeath,countChilDdeath, countsrnozero;
	/**
	 * Strings copied from the launching Intent's extras and forwarded unchanged under the same
	 * keys by onClick. They stay null when the Intent has no extras, and a key missing from the
	 * extras leaves its field null.
	 */
	String asha_id, village1, chc1, subcenter1, block1, distt1, anm_id,language, state_code, district_code, healthblock_code,
			healthfacility_code, healthsubfacility_code, village_code, taluka_code, HealthFacility_Type;
	ToggleButton internet_status;
	/**
	 * Static, so the latest connectivity result is shared by every instance of this activity in
	 * the process.
	 */
	static boolean radio_on = false;
	/**
	 * Direct-registration row and its count label, plus the label for the row bound from
	 * btn_aadhar_bank.
	 */
	LinearLayout btnDirectPregReg;
	TextView countDirectPregReg,countAdharDetails;
	
	/**
	 * Totals shown above the menu. Only the section branches for arep_id 0, 1 and 2 fill them.
	 */
	private TextView total_record, total_record_financial_year;
	
	/**
	 * arep_id stays -1 when the Intent carries no extras. In that case no section branch in
	 * onCreate runs, and every row and card keeps the visibility the layout gives it.
	 */
	int rep_ind=-1, arep_id=-1;

	/**
	 * Header icons. Clicking either one closes this activity.
	 */
	ImageView tvback,tvhome;

	/**
	 * Order matters in onCreate. The layout must be inflated before any findViewById, extras must
	 * be read before the section branch tests arep_id, and the count labels must be bound before
	 * they are filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; the framework throws if a feature
		// is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registration);
		// setLocale reads the locale from the application object, so the empty string passed here
		// does not change which locale is applied.
		setLocale("");
		
		// Bound first because the connectivity check just below sets its background.
		internet_status=(ToggleButton)findViewById(R.id.internet_status);
		
		// A true result selects the btn_internet2 background and a false result selects
		// btn_internet1.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		if(radio_on){ 
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else{ 
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		} 

		
		// getExtras returns null when the Intent was started without extras. Then every string
		// field stays null and arep_id keeps -1.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			village1 = extras.getString("village");
			chc1 = extras.getString("chc");
			subcenter1 = extras.getString("subcenter");
			block1 = extras.getString("block");
			distt1 = extras.getString("distt");
			anm_id = extras.getString("anm_id");
			// Bundle.getInt returns 0 for an absent key. So extras without arep_id open the
			// section tested by arep_id == 0.
			arep_id=extras.getInt("arep_id");
			language = extras.getString("language");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			HealthFacility_Type = extras.getString("HealthFacility_Type");

		}

		// Bound before any count query below; the same instance answers every count.
		mydb =  DBAdapter.getInstance(getApplicationContext());

		btnecsreg = (LinearLayout) findViewById(R.id.btnecsreg);
		countecstracking = (TextView) findViewById(R.id.countecstracking);
		countecsreg = (TextView) findViewById(R.id.countecsreg);

		countPregReg = (TextView) findViewById(R.id.countPregReg);
		countAnc = (TextView) findViewById(R.id.countAnc);

		countDelivery = (TextView) findViewById(R.id.countDelivery);
		countPncVisit = (TextView) findViewById(R.id.countPncVisit);

		countInfant = (TextView) findViewById(R.id.countInfant);
		countChildPnc = (TextView) findViewById(R.id.countChildPnc);

		countChildReg = (TextView) findViewById(R.id.countChildReg);
		countInfantTracking = (TextView) findViewById(R.id.countInfantTracking);

		countImnci = (TextView) findViewById(R.id.countImnci);
		countReRegistration = (TextView) findViewById(R.id.countReRegistration);
		countMaternalDeath= (TextView) findViewById(R.id.countMaternalDeath);
		countAbortion= (TextView) findViewById(R.id.countAbortion);
		countInfantDeath= (TextView) findViewById(R.id.countInfantDeath);
		countChilDdeath = (TextView) findViewById(R.id.countChilDdeath);
		btnDirectPregReg = (LinearLayout)  findViewById(R.id.btnDirectPregReg);
		countDirectPregReg = (TextView) findViewById(R.id.countDirectPregReg);
		btnsrnozero = (LinearLayout)  findViewById(R.id.btnsrnozero);
		countAdharDetails = (TextView) findViewById(R.id.countAadharDetails);
		countsrnozero = (TextView) findViewById(R.id.countsrnozero);
		total_record = (TextView) findViewById(R.id.total_record);
		total_record_financial_year = (TextView) findViewById(R.id.total_record_financial_year);


		// Each countAndClose call opens a cursor, keeps only its row count and closes it. The
		// empty-string arguments go to the DBAdapter queries as given.
		countsrnozero.setText("" + countAndClose(mydb.getAllWithoutSrNo("")));

		countAdharDetails.setText("" + countAndClose(mydb.getECAadharPendingRecords("")));

		// Both eligible-couple labels show the size of the same query. The second call opens a
		// fresh cursor, because countAndClose already closed the first one.
		countecsreg.setText("" + countAndClose(mydb.getAllEcsListAlpha()));
		countecstracking.setText("" + countAndClose(mydb.getAllEcsListAlpha()));

		countAbortion.setText("" + countAndClose(mydb.getAbortionsCountBasedVillage("")));
		// In onCreate the maternal-death label uses getMaternalDeathCount, while onResume refills
		// it from getMaternalDeathList.
		countMaternalDeath.setText("" + countAndClose(mydb.getMaternalDeathCount()));

		// These DBAdapter methods return the count as text, so the value goes straight to setText.
		// The section totals below parse the same strings with Integer.parseInt, which requires
		// plain decimal integers.
		countChildReg.setText(mydb.getDirectChildRegCount());
		// Closed by hand right after its size is read, the same pattern countAndClose wraps.
		Cursor inde = mydb.getInfantDeathList();

		countInfantDeath.setText("" + inde.getCount());
		inde.close();

		countDirectPregReg.setText(mydb.getDirectPWcount());
		countPregReg.setText(mydb.getPregCount());

		countAnc.setText(mydb.getAncCount());

		countDelivery.setText(mydb.getDeliveryCount());
		countPncVisit.setText(mydb.getPncCount());

		// The infant label counts the rows of getAllInfantListAlpha.
		Cursor infc = mydb.getAllInfantListAlpha();
		countInfant.setText("" + infc.getCount());
		infc.close();

		
		// Child Pnc, infant tracking, Imnci and re-registration counts are strings from DBAdapter,
		// shown exactly as returned.
		countChildPnc.setText(mydb.getChildPncCount());
		countInfantTracking.setText(mydb.getInfantTrackingCount());
		countImnci.setText(mydb.getImnciCount());
		countReRegistration.setText(mydb.getECRecount());

		// getChildDeathCount returns a cursor, so the label shows its row count rather than a
		// stored number.
		Cursor mc = mydb.getChildDeathCount();
		countChilDdeath.setText("" + mc.getCount());
		mc.close();

		// The section branch below calls setVisibility on each of these rows, so each must resolve
		// to a view in the registration layout.
		btnecstracking = (LinearLayout) findViewById(R.id.btnecstracking);
		btnAnc = (LinearLayout) findViewById(R.id.btnAnc);
		btnPregReg = (LinearLayout) findViewById(R.id.btnPregReg);
		btnChildPnc = (LinearLayout) findViewById(R.id.btnChildPnc);
		btnDelivery = (LinearLayout) findViewById(R.id.btnDelivery);
		btnPncVisit = (LinearLayout) findViewById(R.id.btnPncVisit);
		btnInfant = (LinearLayout) findViewById(R.id.btnInfant);
		btnChildReg = (LinearLayout) findViewById(R.id.btnChildReg);
		btnImnci = (LinearLayout) findViewById(R.id.btnImnci);
		btnVillageProfile = (LinearLayout) findViewById(R.id.btnVillageProfile);
		btnInfantTracking = (LinearLayout) findViewById(R.id.btnInfantTracking);
		btnChildMedical = (LinearLayout) findViewById(R.id.btnChildMedical);
		btnECreReg = (LinearLayout) findViewById(R.id.btnECreReg);
		btnMaternalDeath = (LinearLayout) findViewById(R.id.btnMaternalDeath);
		btnAbortion = (LinearLayout) findViewById(R.id.btnAbortion);
		btnInfantDeath = (LinearLayout) findViewById(R.id.btnInfantDeath);
		btnChilddeath = (LinearLayout) findViewById(R.id.btnChilddeath);
		btnAdharDetails = (LinearLayout) findViewById(R.id.btn_aadhar_bank);

		// The heading text is chosen by the section branch below.
		tvheading = (TextView) findViewById(R.id.tvheading);
		tvback = (ImageView) findViewById(R.id.tvback);
		tvhome = (ImageView) findViewById(R.id.tvhome);

		// Card containers, toggled alongside the rows in each section branch.
		ecsreg = (LinearLayout) findViewById(R.id.ecsreg);
		ecstracking = (LinearLayout) findViewById(R.id.ecstracking);
		Anc = (LinearLayout) findViewById(R.id.Anc);
		PregReg = (LinearLayout) findViewById(R.id.PregReg);
		ChildPnc = (LinearLayout) findViewById(R.id.ChildPnc);
		Delivery = (LinearLayout) findViewById(R.id.Delivery);
		PncVisit = (LinearLayout) findViewById(R.id.PncVisit);

		MaternalDeath = (LinearLayout) findViewById(R.id.MaternalDeath);
		Abortion = (LinearLayout) findViewById(R.id.Abortion);
		InfantDeath = (LinearLayout) findViewById(R.id.InfantDeath);

		Infant = (LinearLayout) findViewById(R.id.Infant);
		ChildReg = (LinearLayout) findViewById(R.id.ChildReg);
		Imnci = (LinearLayout) findViewById(R.id.Imnci);

		VillageProfile = (LinearLayout) findViewById(R.id.VillageProfile);
		InfantTracking = (LinearLayout) findViewById(R.id.InfantTracking);
		ChildMedical = (LinearLayout) findViewById(R.id.ChildMedical);
		ReRegistration = (LinearLayout) findViewById(R.id.ReRegistration);

		// arep_id selects the section shown: 0 eligible couples, 1 pregnant women, 2 child care
		if(arep_id == 0){
			// Both totals use the row count of a query result. The second line uses the
			// FinancialYear variant of the registered-EC query.
			total_record.setText(getString(R.string.total_registered_ec) + mydb.getTotalRegisteredEC().getCount());
			total_record_financial_year.setText(getString(R.string.total_registered_ec_financial_year) + mydb.getTotalRegisteredECFinanCialYear().getCount());
			tvheading.setText(getResources().getString(R.string.eligible_couple));
			// Only the three eligible-couple rows are shown here. btnAdharDetails is set GONE in
			// this branch and in both of the other section branches.
			btnecsreg.setVisibility(View.VISIBLE);
			btnECreReg.setVisibility(View.VISIBLE);
			btnecstracking.setVisibility(View.VISIBLE);
			btnAdharDetails.setVisibility(View.GONE);
			btnAnc.setVisibility(View.GONE);
			btnPregReg.setVisibility(View.GONE);
			btnChildPnc.setVisibility(View.GONE);
			btnDelivery.setVisibility(View.GONE);
			btnPncVisit.setVisibility(View.GONE);
			btnInfant.setVisibility(View.GONE);
			btnChildReg.setVisibility(View.GONE);
			btnImnci.setVisibility(View.GONE);
			btnChilddeath.setVisibility(View.GONE);
			btnVillageProfile.setVisibility(View.GONE);
			btnInfantTracking.setVisibility(View.GONE);
			btnChildMedical.setVisibility(View.GONE);
			btnMaternalDeath.setVisibility(View.GONE);
			btnAbortion.setVisibility(View.GONE);
			btnInfantDeath.setVisibility(View.GONE);
			btnDirectPregReg.setVisibility(View.GONE);
		
			//card
			ecsreg.setVisibility(View.VISIBLE);
			// Cards follow the same split as the rows: the eligible-couple cards are shown and
			// every other card is hidden.
			ReRegistration.setVisibility(View.VISIBLE);
			ecstracking.setVisibility(View.VISIBLE);
			Anc.setVisibility(View.GONE);
			PregReg.setVisibility(View.GONE);
			ChildPnc.setVisibility(View.GONE);
			Delivery.setVisibility(View.GONE);
			PncVisit.setVisibility(View.GONE);
			Infant.setVisibility(View.GONE);
			ChildReg.setVisibility(View.GONE);
			Imnci.setVisibility(View.GONE);
			VillageProfile.setVisibility(View.GONE);
			InfantTracking.setVisibility(View.GONE);
			ChildMedical.setVisibility(View.GONE);
			btnChilddeath.setVisibility(View.GONE);
			btnsrnozero.setVisibility(View.GONE);
		}else if(arep_id == 1){
			// The active total sums five counts: getPregCount, getAncCount and getPncCount parsed
			// to int, plus the abortion and maternal-death row counts. For example, 3 + 5 + 2 + 1
			// + 0 gives 11, which is appended to the label text. A non-numeric string from any of
			// the three getters throws NumberFormatException and stops onCreate.
			total_record.setText(getString(R.string.total_active_pw) + (Integer.parseInt(mydb.getPregCount()) + Integer.parseInt(mydb.getAncCount()) + Integer.parseInt(mydb.getPncCount()) + mydb.getAbortionsCountBasedVillage("").getCount() + mydb.getMaternalDeathList().getCount()));
			// The same five-part sum, built from the FinancialYear variant of each query.
			total_record_financial_year.setText(getString(R.string.total_active_pw_financial_year) + (Integer.parseInt(mydb.getPregCountFinancialYear()) + Integer.parseInt(mydb.getAncCountFinancialYear()) + Integer.parseInt(mydb.getPncCountFinancialYear()) + mydb.getAbortionsCountBasedVillageFinancialYear("").getCount() + mydb.getMaternalDeathListFinancialYear().getCount()));
			tvheading.setText(getResources().getString(R.string.pregnant_woman));
			// The pregnant-woman section shows registration, Anc, delivery, Pnc visit, child Pnc,
			// infant, maternal death, abortion, infant death and direct registration rows. It
			// hides the eligible-couple rows and the child registration, Imnci, village profile,
			// infant tracking and child medical rows.
			btnecsreg.setVisibility(View.GONE);
			btnECreReg.setVisibility(View.GONE);
			btnecstracking.setVisibility(View.GONE);
			btnAdharDetails.setVisibility(View.GONE);
			btnAnc.setVisibility(View.VISIBLE);
			btnPregReg.setVisibility(View.VISIBLE);
			btnChildPnc.setVisibility(View.VISIBLE);
			btnDelivery.setVisibility(View.VISIBLE);
			btnPncVisit.setVisibility(View.VISIBLE);
			btnInfant.setVisibility(View.VISIBLE);
			btnChildReg.setVisibility(View.GONE);
			btnImnci.setVisibility(View.GONE);
			btnVillageProfile.setVisibility(View.GONE);
			btnInfantTracking.setVisibility(View.GONE);
			btnChildMedical.setVisibility(View.GONE);
			btnMaternalDeath.setVisibility(View.VISIBLE);
			btnAbortion.setVisibility(View.VISIBLE);
			btnInfantDeath.setVisibility(View.VISIBLE);
			btnDirectPregReg.setVisibility(View.VISIBLE);


			//card
			ecsreg.setVisibility(View.GONE);
			ReRegistration.setVisibility(View.GONE);
			ecstracking.setVisibility(View.GONE);
			Anc.setVisibility(View.VISIBLE);
			PregReg.setVisibility(View.VISIBLE);
			ChildPnc.setVisibility(View.VISIBLE);
			Delivery.setVisibility(View.VISIBLE);
			PncVisit.setVisibility(View.VISIBLE);
			Infant.setVisibility(View.VISIBLE);
			ChildReg.setVisibility(View.GONE);
			Imnci.setVisibility(View.GONE);
			VillageProfile.setVisibility(View.GONE);
			InfantTracking.setVisibility(View.GONE);
			ChildMedical.setVisibility(View.GONE);
			btnChilddeath.setVisibility(View.GONE);
			btnsrnozero.setVisibility(View.GONE);
		}
		else if(arep_id == 2){
			// The child total adds three parsed count strings. For example, "4" from
			// getDirectChildRegCount, "6" from getInfantTrackingCount and "2" from getImnciCount
			// give 12. The line below does the same with the FinancialYear variants.
			total_record.setText(getString(R.string.total_active_child) + (Integer.parseInt(mydb.getDirectChildRegCount()) + Integer.parseInt(mydb.getInfantTrackingCount()) + Integer.parseInt(mydb.getImnciCount())));
			total_record_financial_year.setText(getString(R.string.total_active_child_financial_year) + (Integer.parseInt(mydb.getDirectChildRegCountFinancialYear()) + Integer.parseInt(mydb.getInfantTrackingCountFinancialYear()) + Integer.parseInt(mydb.getImnciCountFinancialYear())));
			// Child-care heading. The rows shown below are child registration, Imnci, infant
			// tracking, child death and btnsrnozero.
			tvheading.setText(getResources().getString(R.string.child_care));
			btnecsreg.setVisibility(View.GONE);
			btnECreReg.setVisibility(View.GONE);
			btnecstracking.setVisibility(View.GONE);
			btnAdharDetails.setVisibility(View.GONE);
			btnAnc.setVisibility(View.GONE);
			btnPregReg.setVisibility(View.GONE);
			btnChildPnc.setVisibility(View.GONE);
			btnDelivery.setVisibility(View.GONE);
			btnPncVisit.setVisibility(View.GONE);
			btnInfant.setVisibility(View.GONE);
			// Child care is the only section that shows btnsrnozero and btnChilddeath; branches 0
			// and 1 set both of them GONE.
			btnChildReg.setVisibility(View.VISIBLE);
			btnImnci.setVisibility(View.VISIBLE);
			btnVillageProfile.setVisibility(View.GONE);
			btnInfantTracking.setVisibility(View.VISIBLE);
			btnMaternalDeath.setVisibility(View.GONE);
			btnAbortion.setVisibility(View.GONE);
			btnInfantDeath.setVisibility(View.GONE);
			btnChilddeath.setVisibility(View.VISIBLE);
			btnDirectPregReg.setVisibility(View.GONE);
			btnsrnozero.setVisibility(View.VISIBLE);
			//card
			ecsreg.setVisibility(View.GONE);
			ReRegistration.setVisibility(View.GONE);
			ecstracking.setVisibility(View.GONE);
			Anc.setVisibility(View.GONE);
			PregReg.setVisibility(View.GONE);
			ChildPnc.setVisibility(View.GONE);
			Delivery.setVisibility(View.GONE);
			PncVisit.setVisibility(View.GONE);
			Infant.setVisibility(View.GONE);
			ChildReg.setVisibility(View.VISIBLE);
			Imnci.setVisibility(View.VISIBLE);
			VillageProfile.setVisibility(View.GONE);
			InfantTracking.setVisibility(View.VISIBLE);
			ChildMedical.setVisibility(View.VISIBLE);
		}
        
		// Every row and both header icons route to onClick. A row hidden by the section branch
		// keeps its listener but receives no taps while GONE.
		btnecstracking.setOnClickListener(this);
		btnecsreg.setOnClickListener(this);
		btnAnc.setOnClickListener(this);
		btnPregReg.setOnClickListener(this);
		btnDirectPregReg.setOnClickListener(this);
		btnChildReg.setOnClickListener(this);
		btnImnci.setOnClickListener(this);
		btnChildPnc.setOnClickListener(this);
		btnDelivery.setOnClickListener(this);
		btnPncVisit.setOnClickListener(this);
		btnInfant.setOnClickListener(this);
		btnInfantTracking.setOnClickListener(this);
		btnVillageProfile.setOnClickListener(this);
		btnChildMedical.setOnClickListener(this);
		tvback.setOnClickListener(this);
		tvhome.setOnClickListener(this);
		btnECreReg.setOnClickListener(this);
		btnMaternalDeath.setOnClickListener(this);
		btnAbortion.setOnClickListener(this);
		btnInfantDeath.setOnClickListener(this);
		btnChilddeath.setOnClickListener(this);
		btnAdharDetails.setOnClickListener(this);
		btnsrnozero.setOnClickListener(this);
 

	}

	/**
	 * Compares the clicked view by reference against each field. The tests are independent ifs
	 * rather than else-if, so the dispatch relies on each field holding a different view. Each
	 * branch builds an Intent for its target, adds the forwarded strings, reapplies the locale and
	 * starts the activity. A new row should pass the same keys to behave like its siblings.
	 */
	@Override
	public void onClick(View butt) {

		if (butt == btnecsreg) {

			// The extra keys mirror those read in onCreate: village, chc, subcenter, block and
			// distt map back to village1, chc1, subcenter1, block1 and distt1. The next screen can
			// therefore read them under the same names.
			Intent i = new Intent(getApplicationContext(), EC_reg.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			// Reapplies the stored locale to this activity's resources just before the next screen
			// starts. The language field itself travels only as an extra.
			setLocale(language);
			startActivity(i);
		}
		
		if (butt == btnECreReg) {

			// Re-registration opens ECReReg_list with the same extras as the registration row.
			Intent i = new Intent(getApplicationContext(), ECReReg_list.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
				startActivity(i);
		}
		if (butt == btnAbortion) {

			// The abortion, maternal-death and infant-death rows each open their own list screen
			// with the standard extras and nothing else.
			Intent i = new Intent(getApplicationContext(), Abortion_list.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);
		}
		if (butt == btnMaternalDeath) {

			Intent i = new Intent(getApplicationContext(), MaternalDeath_list.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);
		}
		if (butt == btnInfantDeath) {

			Intent i = new Intent(getApplicationContext(), InfantDeath_list.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);
			
		}

		// The tracking row opens EcList with the standard extras.
		if (butt == btnecstracking) {

			Intent i = new Intent(getApplicationContext(), EcList.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);
		}

		// The pregnancy registration row opens Preg_List.
		if (butt == btnPregReg) {

			Intent i = new Intent(getApplicationContext(), Preg_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		// The Anc row opens Anc_List with the standard extras.
		if (butt == btnAnc) {

			Intent i = new Intent(getApplicationContext(), Anc_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		
		if (butt == btnChildReg) {

			// Only this row adds case_no, as the string "1", on top of the standard extras.
			Intent i = new Intent(getApplicationContext(), Child_reg.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			i.putExtra("case_no", "1");
			setLocale(language);
			startActivity(i);

		}

		
		if (butt == btnImnci) {

			// The Imnci row opens Imnci_List with the standard extras.
			Intent i = new Intent(getApplicationContext(), Imnci_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		if (butt == btnChildPnc) {

			// The child Pnc, delivery, Pnc visit and infant rows each open their matching list
			// screen with the standard extras.
			Intent i = new Intent(getApplicationContext(), ChildPnc_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		if (butt == btnDelivery) {

			Intent i = new Intent(getApplicationContext(), Delivery_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		if (butt == btnPncVisit) {

			Intent i = new Intent(getApplicationContext(), PncVisit_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		if (butt == btnInfant) {

			Intent i = new Intent(getApplicationContext(), Infant_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);

		}

		
		if (butt == btnInfantTracking) {

			// The infant-tracking row opens ChildReg_List and adds rep_ind as the int 1.
			Intent i = new Intent(getApplicationContext(), ChildReg_List.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			// rep_ind is put after setLocale. The order has no effect, because both happen before
			// startActivity sends the Intent.
			i.putExtra("rep_ind", 1);
			startActivity(i);

		}

		if (butt == btnVillageProfile) {

			// The village profile and child medical rows also add rep_ind 1, like the
			// infant-tracking row.
			Intent i = new Intent(getApplicationContext(), Village_profile.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			i.putExtra("rep_ind", 1);
			setLocale(language);
			startActivity(i);

		}

		if (butt == btnChildMedical) {

			Intent i = new Intent(getApplicationContext(), Child_medical.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			i.putExtra("rep_ind", 1);
			setLocale(language);
			startActivity(i);

		}

		// The back and home icons both just finish this activity and return to the screen that
		// started it; Phome below is the path that jumps to Home instead.
		if (butt == tvback) {
			finish();
		}
		if (butt == tvhome) {
			finish();
		}

		if (butt == btnChilddeath) {
			
				// The child death row opens ChildDeath with the standard extras.
				Intent i = new Intent(getApplicationContext(), ChildDeath.class);
				i.putExtra("asha_id", asha_id);
				i.putExtra("village", village1);
				i.putExtra("chc", chc1);
				i.putExtra("subcenter", subcenter1);
				i.putExtra("block", block1);
				i.putExtra("distt", distt1);
				i.putExtra("anm_id", anm_id);
				i.putExtra("state_code", state_code);
				i.putExtra("district_code", district_code);
				i.putExtra("healthblock_code", healthblock_code);
				i.putExtra("healthfacility_code", healthfacility_code);
				i.putExtra("healthsubfacility_code", healthsubfacility_code);
				i.putExtra("village_code", village_code);
				i.putExtra("taluka_code", taluka_code);
				i.putExtra("HealthFacility_Type", HealthFacility_Type);
				i.putExtra("language", language);
				setLocale(language);
				startActivity(i);
			
			
		}
		if (butt == btnDirectPregReg) {

			// Direct registration opens Advance_search_Portal with finish_all set to true. With
			// CLEAR_TOP and SINGLE_TOP, an existing instance of that activity in the task is
			// reused through onNewIntent and the activities above it are closed; if none exists, a
			// new one is created.
			Intent i= new Intent(getApplicationContext(),Advance_search_Portal.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			i.putExtra("finish_all",true);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			setLocale(language);
			startActivity(i);
		}

		if (butt == btnAdharDetails) {

			// Opens Update_Aadhar_Bank. Each of the three section branches sets this row GONE.
			Intent i = new Intent(getApplicationContext(), Update_Aadhar_Bank.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);
		}

		if (butt == btnsrnozero) {
			// The btnsrnozero row opens SrNoUpdateActivity. Its label is filled from
			// getAllWithoutSrNo in both onCreate and onResume.
			Intent i = new Intent(getApplicationContext(), SrNoUpdateActivity.class);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("HealthFacility_Type", HealthFacility_Type);
			i.putExtra("language", language);

			setLocale(language);
			startActivity(i);
		}
	}
	
	Locale myLocale ;
    /**
     * Reads the locale string from the GlobalVariable application object, builds a Locale from it,
     * writes that into the current Configuration and pushes it back with updateConfiguration.
     * Later getString calls on these Resources then use that locale. The lang argument is not
     * read, so every caller gets the stored locale whatever it passes. A null stored string would
     * make new Locale throw NullPointerException.
     */
    @Override
	public void setLocale(String lang) {
    	String locale = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

    /**
     * Shows a dialog titled with the app name and the given message. The OK listener has an empty
     * body, so pressing the button just closes the dialog.
     */
    public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
		.setMessage(msg)
		.setPositiveButton(getResources().getString(R.string.lb_prg_ok), 
				new DialogInterface.OnClickListener() {
			@Override
					public void onClick(DialogInterface arg0, int arg1) {

			}
		})
		.show();
	}
	
	/**
	 * Runs after onCreate on first start and again each time the activity returns to the front, so
	 * the views bound in onCreate are present here. It repeats the connectivity check and
	 * refreshes the counts. It leaves the section visibility and the two totals at their onCreate
	 * values.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the application's stored locale each time the activity comes back to the
		// front.
		setLocale("");
		// Rechecked on every return, so the icon shows the connectivity result at that moment.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		if(radio_on){ 
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else{ 
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		} 

		
		// Fetched again from the singleton accessor before the refresh.
		mydb =  DBAdapter.getInstance(getApplicationContext());
		// The same double query as in onCreate: both eligible-couple labels show one count.
		countecsreg.setText("" + countAndClose(mydb.getAllEcsListAlpha()));
		countecstracking.setText("" + countAndClose(mydb.getAllEcsListAlpha()));

		countAbortion.setText("" + countAndClose(mydb.getAbortionsCountBasedVillage("")));
		// Here the maternal-death label counts the rows of getMaternalDeathList.
		countMaternalDeath.setText("" + countAndClose(mydb.getMaternalDeathList()));
		countAdharDetails.setText("" + countAndClose(mydb.getECAadharPendingRecords("")));
		Cursor inde = mydb.getInfantDeathList();

		countInfantDeath.setText("" + inde.getCount());
		inde.close();

		// Count strings go straight to setText, so they appear as DBAdapter formats them.
		countDirectPregReg.setText(mydb.getDirectPWcount());

		countPregReg.setText(mydb.getPregCount());

		countAnc.setText(mydb.getAncCount());

		countDelivery.setText(mydb.getDeliveryCount());
		countPncVisit.setText(mydb.getPncCount());

		// Only the row count is read, then the cursor is closed.
		Cursor c = mydb.getAllInfantListAlpha();
		countInfant.setText("" + c.getCount());
		c.close();

		
		
		countChildPnc.setText(mydb.getChildPncCount());
		countInfantTracking.setText(mydb.getInfantTrackingCount());
		countImnci.setText(mydb.getImnciCount());
		countReRegistration.setText(mydb.getECRecount());

		// The child-death cursor stays open while the btnsrnozero count is taken. It is closed
		// only after its size has been logged and shown.
		Cursor mc = mydb.getChildDeathCount();
		countsrnozero.setText("" + countAndClose(mydb.getAllWithoutSrNo("")));
		// Writes the child-death row count to the log under the DeathCount tag at error level.
		Log.e("DeathCount", "" + mc.getCount());
		countChilDdeath.setText("" + mc.getCount());
		mc.close();
	}

	/**
	 * Returns the row count and closes the cursor, so callers must pass a non-null cursor they
	 * will not use again. For example, a query with 7 rows yields 7 and leaves no cursor open. A
	 * null argument throws NullPointerException at getCount.
	 */
	private int countAndClose(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Closes this activity and returns to the previous screen in the task.
	 */
	@Override
	public void Pback(View v) {
		finish();
	}

	/**
	 * Starts Home with finish_all set to true. When Home is already in the task, CLEAR_TOP with
	 * SINGLE_TOP brings that instance forward and closes every activity above it, including this
	 * one, instead of stacking a new Home.
	 */
	@Override
	public void Phome(View v) {
		Intent intent= new Intent(getApplicationContext(),Home.class);
		intent.putExtra("finish_all",true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
