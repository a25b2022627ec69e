package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import org.pelrevik.control.MyTextView;

/*
 * Screen that reads the worker and location codes from the intent extras and wires the
 * click listeners of its record buttons.
 */
public class Update extends Activity implements View.OnClickListener {
	private static final String SOAP_ACTION_VILL = "http://tempuri.org/GetVillageWiseRecord";
	private static final String METHOD_NAME_VILL = "GetVillageWiseRecord";

	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails"; 
	private static final String METHOD_NAME = "GetServerRegistrationDetails"; 
	private static final String URL1 = "http://records.example/service/webservice.asmx";

	LinearLayout btnAll,btnecsreg,btnecstracking,btnAnc,btnPregReg, btnChildPnc, btnDelivery, btnPncVisit, btnInfant,btnImnci, btnInfantTracking, btnChildMedical, btnMotherMedical;
	MyTextView tvheading;
	String block1,village1,chc1,subcenter1,distt1, anm_id;

	String resultString;
	String case_no,infant_no;
	int rep_ind=-1, arep_id=-1, case_no1=1;
	String rural_urban;
	Cursor c;	
	private DBAdapter mydb;
	String state_code,district_code,taluka_code,healthblock_code,healthfacility_code,healthsubfacility_code,asha_id,village_code,village_pro_code,ec_id,_id;




	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update);
		// The adapter is built from the application context, so it does not hold a reference to
		// this short-lived activity.
		mydb=DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		// Without extras every field read below stays null and arep_id stays -1, so later code
		// must allow for both.
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			village1 = extras.getString("village");
			chc1 = extras.getString("chc");
			subcenter1 = extras.getString("subcenter");
			block1 = extras.getString("block");
			distt1 = extras.getString("distt");
			anm_id = extras.getString("anm_id");
			// getInt returns 0, not the -1 default, when the extras exist but carry no "arep_id"
			// key.
			arep_id = extras.getInt("arep_id");
			state_code=extras.getString("state_code");
			district_code=extras.getString("district_code");
			healthblock_code=extras.getString("healthblock_code");
			healthfacility_code=extras.getString("healthfacility_code");
			healthsubfacility_code=extras.getString("healthsubfacility_code");
			village_code=extras.getString("village_code");
			taluka_code=extras.getString("taluka_code");
		}



		// These casts fail with ClassCastException if the layout ids name views of a different
		// type, and a missing id gives null and a crash at the listener calls.
		tvheading = (MyTextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_ect_ssi)); 
		btnecsreg = (LinearLayout) findViewById(R.id.btnecsreg);

		btnecstracking= (LinearLayout) findViewById(R.id.btnecstracking);

		btnAnc = (LinearLayout) findViewById(R.id.btnAnc);

		btnPregReg = (LinearLayout) findViewById(R.id.btnPregReg);

		btnChildPnc = (LinearLayout) findViewById(R.id.btnChildPnc);

		btnDelivery = (LinearLayout) findViewById(R.id.btnDelivery);

		btnPncVisit = (LinearLayout) findViewById(R.id.btnPncVisit);

		btnInfant = (LinearLayout) findViewById(R.id.btnInfant);

		btnImnci = (LinearLayout) findViewById(R.id.btnImnci);

		btnInfantTracking = (LinearLayout) findViewById(R.id.btnInfantTracking);

		btnChildMedical = (LinearLayout) findViewById(R.id.btnChildMedical);

		btnMotherMedical = (LinearLayout) findViewById(R.id.btnMotherMedical);

		// Every button shares this activity as its listener, so onClick has to tell them apart by
		// view id; btnAll is never looked up or wired here.
		btnecstracking.setOnClickListener(this); 
		btnecsreg.setOnClickListener(this);
		btnAnc.setOnClickListener(this);
		btnPregReg.setOnClickListener(this);
		btnImnci.setOnClickListener(this);
		btnChildPnc.setOnClickListener(this);
		btnDelivery.setOnClickListener(this);	
		btnPncVisit.setOnClickListener(this);
		btnInfant.setOnClickListener(this);
		btnInfantTracking.setOnClickListener(this);	
		btnChildMedical.setOnClickListener(this);
		btnMotherMedical.setOnClickListener(this);



	}
}
