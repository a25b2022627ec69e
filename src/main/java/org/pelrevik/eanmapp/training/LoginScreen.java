/*
 * A login and password-setup screen that checks the user against a locally stored password and
 * then sends them on to the next screen. At creation it reads the caller's extras and takes the
 * contact number from the first village-details row, which the setup dialog accepts as the default
 * password. If the session reports a login, the login button compares the typed password with the
 * session's stored value. It logs the visit through DBAdapter and opens Home or
 * NotificationsActivity, depending on ConstantsUrls.notifyMe. Otherwise the setup dialog opens at
 * once and, once a new password is confirmed, creates the session and returns to MainActivity. A
 * separate request method posts the local village details plus device identifiers to a provider
 * endpoint.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LoginScreen extends SuperActivity
{
	/**
	 * The setup and cancel fields are shadowed by same-named locals inside the dialog code below,
	 * so the dialog buttons never go through these fields.
	 */
	Button login, setup, cancel;
	TextView tooltip;
	TextView forget;
	/**
	 * ANMID and ANMPASS hold the trimmed inputs from the latest login click, NEWPASS and
	 * DefaultPassword the untrimmed dialog inputs; all start empty and are overwritten on each
	 * click.
	 */
	String ANMID = "", ANMPASS = "", NEWPASS = "", DefaultPassword = "";
	/**
	 * Stays "0" when the village-details cursor has no row, in which case typing 0 as the default
	 * password passes the setup check.
	 */
	String anm_mobile = "0";
	EditText anmid, anmpass;
	String cdate;
	String subId;
	Cursor villageCursor;
	Dialog passsetup_dialog;
	String CPASS = "";
	TextView tooltip_anm, tooltip_anm1, tooltip_anm2;
	Locale myLocale;
	SessionManager session;
	String language;
	private DBAdapter mydb;
	/**
	 * Either "1" or "0", fixed once in onCreate and written into every login log row made by this
	 * instance.
	 */
	String internet_status;
	/**
	 * Static, so the most recent check from any instance of this screen is visible to all of them.
	 */
	static boolean radio_on = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_screen);
		// The argument is ignored by setLocale; the locale always comes from the GlobalVariable
		// application object.
		setLocale("");

		// Uses the application context so the adapter does not keep a reference to this activity.
		mydb = DBAdapter.getInstance(getApplicationContext());

		Bundle extras = getIntent().getExtras();

		// With no extras, subId, cdate and language stay null; setText(null) then shows an empty
		// ID field, and null is forwarded in the later intent extras.
		if (extras != null)
		{
			subId = extras.getString("subId");
			cdate = extras.getString("cdate");
			language = extras.getString("language");
		}
		
		// Only the first row is read; the cursor is kept in a field and is not moved again.
		villageCursor = mydb.getVillageDetails1();

		// The registered contact number serves as the default password
		if (villageCursor.moveToFirst())
		{
			anm_mobile = villageCursor.getString(villageCursor.getColumnIndex("Contact_no"));
		}
		
		// Connectivity is sampled once here, so a login logged minutes later still records the
		// status from when the screen opened.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on)
		{
			internet_status = "1";

		} else
		{
			internet_status = "0";

		}

		forget = (TextView) findViewById(R.id.login_forget);
		forget.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tooltip = (TextView) findViewById(R.id.tooltip);
		// Stays hidden until a login attempt fails validation.
		tooltip.setVisibility(tooltip.GONE);
		anmid = (EditText) findViewById(R.id.login_anamid);
		anmid.setText(subId);

		anmpass = (EditText) findViewById(R.id.login_pass);
		login = (Button) findViewById(R.id.login_submit);

		session = new SessionManager(getApplicationContext());
		HashMap<String, String> user = session.getUserDetails();
		// The value stored under key "name" is what each login click compares against the typed
		// password.
		String pass = user.get("name");

		// The login button and the forgot-password link are wired only in this branch; when not
		// logged in, the setup dialog is shown instead and the login button gets no listener.
		if (session.isLoggedIn())
		{

			login.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

					// Both inputs are trimmed, so " 1234 " typed as the password matches a stored
					// "1234".
					ANMID = anmid.getText().toString().trim();
					ANMPASS = anmpass.getText().toString().trim();

					// The order of checks sets which message wins: both empty first, then ID
					// empty, then password empty, and only then the stored password is compared.
					if (ANMID.length() == 0 && ANMPASS.length() == 0)
					{
						
						showAlert(getResources().getString(R.string.lb_ls_afam));
						Toast.makeText(getApplication(), getResources().getString(R.string.lb_ls_afam), Toast.LENGTH_SHORT).show();
					}  else if (ANMID.length() == 0)
					{
						showAlert(getResources().getString(R.string.lb_ls_eai));
						Toast.makeText(getApplication(), getResources().getString(R.string.lb_ls_eai), Toast.LENGTH_SHORT).show();
						
					} else if (ANMPASS.length() == 0)
					{
						tooltip.setVisibility(View.VISIBLE);
						tooltip.setText(getResources().getString(R.string.lb_ls_eap));
						Toast.makeText(getApplication(), getResources().getString(R.string.lb_ls_eap), Toast.LENGTH_SHORT).show();
					} else if (ANMPASS.length() == 0)
					{
						tooltip.setVisibility(View.VISIBLE);

						tooltip.setText(getResources().getString(R.string.lb_ls_pep));
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_pep), Toast.LENGTH_SHORT).show();
					} else if (pass.equals(ANMPASS))
					{
						
						// notifyMe 0 opens Home and 1 opens NotificationsActivity; for any other
						// value a correct password does nothing, with no toast and no navigation.
						if(ConstantsUrls.notifyMe == 0){
							 Toast.makeText(getApplicationContext(),getResources().getString(R.string.lb_ls_pm), Toast.LENGTH_SHORT).show();
							 // The pattern's hh is a 12-hour field with no AM/PM marker, so a
							 // login at 14:05:09 is stored with hour 02. The arguments are
							 // timestamp, status captured at creation, pending count, login flag
							 // "1", subId and total record count.
							 mydb.insertAnmLog(DateFormat.format("dd-MM-yyyy hh:mm:ss", new java.util.Date()).toString(), internet_status,mydb.getTotalPendingCount(),"1", subId, mydb.getTotalRecordCount());
								
								Intent i1 = new Intent(LoginScreen.this, Home.class);
								i1.putExtra("subId", subId);
								i1.putExtra("cdate", cdate);
								i1.putExtra("language", language);
								i1.putExtra("login", "1");
								// Global login type, set before the next activity starts so it can
								// read it.
								Cont.Login_Type = "1";
								setLocale(language);
								startActivity(i1);
								// The password field is emptied and the screen finished so Back
								// from the next activity does not return to a filled login form.
								anmpass.setText("");
								finish();
						 
						}else if(ConstantsUrls.notifyMe == 1){
							 Toast.makeText(getApplicationContext(),getResources().getString(R.string.lb_ls_pm), Toast.LENGTH_SHORT).show();
							 mydb.insertAnmLog(DateFormat.format("dd-MM-yyyy hh:mm:ss", new java.util.Date()).toString(), internet_status,mydb.getTotalPendingCount(),"1", subId, mydb.getTotalRecordCount());
								
								Intent i1 = new Intent(LoginScreen.this, NotificationsActivity.class);
								i1.putExtra("subId", subId);
								i1.putExtra("cdate", cdate);
								i1.putExtra("language", language);
								i1.putExtra("login", "1");
								Cont.Login_Type = "1";
								setLocale(language);
								startActivity(i1);
								anmpass.setText("");
								finish();
						}
						
					} else
					{
						// The tooltip and the toast use two different string resources for the
						// same mismatch.
						tooltip.setVisibility(View.VISIBLE);
						tooltip.setText(getResources().getString(R.string.lb_ls_ecp));
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_pnm), Toast.LENGTH_SHORT).show();
					}

				}
			});
			forget.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

					// A new dialog is built on each click and stored in the field so the inner
					// listeners can dismiss the one currently shown.
					passsetup_dialog = new Dialog(LoginScreen.this);
					passsetup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Touches outside do not close the dialog; only the buttons (or Back) do.
					passsetup_dialog.setCanceledOnTouchOutside(false);
					passsetup_dialog.setContentView(R.layout.password_setup);

					final EditText npass, cpass, dpass;
					Button setup, cancel, clear;
					final CheckBox show_pass;
					npass = (EditText) passsetup_dialog.findViewById(R.id.login_newpass);
					cpass = (EditText) passsetup_dialog.findViewById(R.id.login_confirmnewpass);
					dpass = (EditText) passsetup_dialog.findViewById(R.id.login_default);
					setup = (Button) passsetup_dialog.findViewById(R.id.set_setup);
					cancel = (Button) passsetup_dialog.findViewById(R.id.set_cancel);
					clear = (Button) passsetup_dialog.findViewById(R.id.set_clear);
					show_pass = (CheckBox) passsetup_dialog.findViewById(R.id.set_def_show);
					tooltip_anm1 = (TextView) passsetup_dialog.findViewById(R.id.tooltip_anm1);
					tooltip_anm2 = (TextView) passsetup_dialog.findViewById(R.id.tooltip_anm2);

					setup.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							// The new password is not trimmed, while the confirmation is, so "abc
							// " typed as new and "abc" as confirm counts as a mismatch.
							NEWPASS = npass.getText().toString().toString();
							DefaultPassword = dpass.getText().toString().toString();

							if (DefaultPassword.length() == 0)
							{
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_pedp), Toast.LENGTH_SHORT).show();
							} else if (DefaultPassword.equalsIgnoreCase(anm_mobile))
							{
								if (NEWPASS.length() == 0)
								{
									tooltip_anm2.setVisibility(View.VISIBLE);
									tooltip_anm2.setText(getResources().getString(R.string.lb_ls_penp));
									Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_penp), Toast.LENGTH_SHORT).show();
								} else
								{
									CPASS = cpass.getText().toString().toString().trim();
									if (CPASS.length() == 0)
									{
										tooltip_anm2.setVisibility(View.GONE);
										tooltip_anm1.setVisibility(View.VISIBLE);
										tooltip_anm1.setText(getResources().getString(R.string.lb_ls_pcnp));
										Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_pcnp), Toast.LENGTH_SHORT).show();
									} else if (NEWPASS.equals(CPASS))
									{
										Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_pcs), Toast.LENGTH_SHORT).show();
										// Stores the confirmed password together with the ID in
										// the session, replacing whatever the login check compared
										// against before.
										session.createLoginSession(CPASS, subId);
										anmid.setText(subId);
										passsetup_dialog.dismiss();
										
										// CLEAR_TOP with SINGLE_TOP removes every activity above
										// an existing MainActivity, including this one, and hands
										// the intent to that instance with the finish_all flag
										// instead of creating a new one.
										Intent intent = new Intent(LoginScreen.this,MainActivity.class);
										intent.putExtra("finish_all", true);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
										 startActivity(intent);
									} else
									{
										tooltip_anm2.setVisibility(View.GONE);
										tooltip_anm1.setVisibility(View.VISIBLE);
										tooltip_anm1.setText(getResources().getString(R.string.lb_ls_pnm));
										Toast.makeText(getApplicationContext(), R.string.lb_ls_pnm, Toast.LENGTH_SHORT).show();
									}
								}
							} else
							{
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ls_ecp), Toast.LENGTH_SHORT).show();
							}
						}
					});
					cancel.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							passsetup_dialog.dismiss();
							// Cancel routes to MainActivity the same way as a successful setup,
							// but saves nothing.
							Intent can = new Intent(LoginScreen.this, MainActivity.class);
							can.putExtra("finish_all", true);
							can.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
							 startActivity(can);

						}
					});
					clear.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							npass.setText("");
							cpass.setText("");
							dpass.setText("");

						}
					});

					show_pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
						{
							if (!isChecked)
							{
								// Unchecked masks all three fields. Checked switches them to
								// HideReturnsTransformationMethod, which shows the characters in
								// plain text.
								show_pass.setText(getResources().getString(R.string.lb_ls_show));
								dpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
								npass.setTransformationMethod(PasswordTransformationMethod.getInstance());
								cpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
							} else
							{
								show_pass.setText(getResources().getString(R.string.lb_ls_hide));
								dpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
								npass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
								cpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
							}
						}
					});

					passsetup_dialog.show();

				}
			});
		} else
		{

			// With no session, the setup dialog is forced on the user during creation. It runs the
			// same checks as the forgot-password dialog, but with fixed English messages instead
			// of string resources.
			passsetup_dialog = new Dialog(LoginScreen.this);
			passsetup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			passsetup_dialog.setCanceledOnTouchOutside(false);
			passsetup_dialog.setContentView(R.layout.password_setup);

			final EditText npass, cpass, dpass;
			Button setup, cancel, clear;
			final CheckBox show_pass;
			npass = (EditText) passsetup_dialog.findViewById(R.id.login_newpass);
			cpass = (EditText) passsetup_dialog.findViewById(R.id.login_confirmnewpass);
			dpass = (EditText) passsetup_dialog.findViewById(R.id.login_default);
			setup = (Button) passsetup_dialog.findViewById(R.id.set_setup);
			cancel = (Button) passsetup_dialog.findViewById(R.id.set_cancel);
			clear = (Button) passsetup_dialog.findViewById(R.id.set_clear);
			show_pass = (CheckBox) passsetup_dialog.findViewById(R.id.set_def_show);
			tooltip_anm1 = (TextView) passsetup_dialog.findViewById(R.id.tooltip_anm1);
			tooltip_anm2 = (TextView) passsetup_dialog.findViewById(R.id.tooltip_anm2);

			setup.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					NEWPASS = npass.getText().toString().toString();
					DefaultPassword = dpass.getText().toString().toString();

					// The checks run in this order: default password present, default matches the
					// contact number, new password present, confirmation present, then new equals
					// confirmation.
					if (DefaultPassword.length() == 0)
					{
						Toast.makeText(getApplicationContext(), "Please enter Default password", Toast.LENGTH_SHORT).show();
					} else if (DefaultPassword.equalsIgnoreCase(anm_mobile))
					{
						if (NEWPASS.length() == 0)
						{
							tooltip_anm2.setVisibility(View.VISIBLE);
							tooltip_anm2.setText("Please enter new password");
							Toast.makeText(getApplicationContext(), "Please enter new password", Toast.LENGTH_SHORT).show();
						} else
						{
							// Trimmed, unlike NEWPASS, so trailing spaces in the new password
							// alone cause a mismatch.
							CPASS = cpass.getText().toString().toString().trim();
							if (CPASS.length() == 0)
							{
								tooltip_anm2.setVisibility(View.GONE);
								tooltip_anm1.setVisibility(View.VISIBLE);
								tooltip_anm1.setText("Please confirm new password");
								Toast.makeText(getApplicationContext(), "Please confirm new password", Toast.LENGTH_SHORT).show();
							} else if (NEWPASS.equals(CPASS))
							{
								Toast.makeText(getApplicationContext(), "Password Changed Successfully", Toast.LENGTH_SHORT).show();
								// After this the next creation of the screen can take the
								// logged-in branch, depending on what SessionManager reports.
								session.createLoginSession(CPASS, subId);
								anmid.setText(subId);
								passsetup_dialog.dismiss();
								Intent intent = new Intent(LoginScreen.this,MainActivity.class);
								intent.putExtra("finish_all", true);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
								 startActivity(intent);
								
							} else
							{
								tooltip_anm2.setVisibility(View.GONE);
								tooltip_anm1.setVisibility(View.VISIBLE);
								tooltip_anm1.setText("password not Matched");
								Toast.makeText(getApplicationContext(), "Not Matched", Toast.LENGTH_SHORT).show();
							}
						}
					} else
					{
						Toast.makeText(getApplicationContext(), "Enter Correct Password", Toast.LENGTH_SHORT).show();
					}
				}
			});
			cancel.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					passsetup_dialog.dismiss();
					Intent can = new Intent(LoginScreen.this, MainActivity.class);
					can.putExtra("finish_all", true);
					can.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					 startActivity(can);

				}
			});
			clear.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					npass.setText("");
					cpass.setText("");
					dpass.setText("");

				}
			});

			show_pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if (!isChecked)
					{
						show_pass.setText("SHOW");
						dpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
						npass.setTransformationMethod(PasswordTransformationMethod.getInstance());
						cpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
					} else
					{
						show_pass.setText("HIDE");
						dpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						npass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						cpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					}
				}
			});

			// Shown immediately in onCreate, so the login form underneath stays inert while it is
			// open.
			passsetup_dialog.show();

		}
	}

	/**
	 * Hooks from SuperActivity left empty; this screen loads nothing through them.
	 */
	@Override
	protected void onCreation()
	{

	}

	@Override
	protected void loadInfotoViews(String id, int index)
	{

	}

	@Override
	protected void loadInfoViews(String language)
	{

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-applies the app-wide locale each time the screen returns to the foreground, so
		// strings fetched later through getResources follow it.
		setLocale("");
	}

	@Override
	public void setLocale(String lang)
	{
		// The lang parameter is ignored; both callers in this class pass values that never reach
		// the configuration.
		String locale = ((GlobalVariable) this.getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// Views already inflated keep their text; only resource lookups after this call use the
		// new locale.
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}
	
	/**
	 * Queues a form-encoded POST with Volley; both the success and error callbacks are empty, so
	 * the outcome is never inspected.
	 */
	private void registerProvider(final String anm_id){
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://provider-api.example/api/providermaster/insert",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				Cursor villageCursor=mydb.getVillageDetails1();
				// This local anmid shadows the EditText field of the same name inside this method.
				String aadharNumber = "", anmName = "", ashaName = "", ashaid = "", anmid = "",
						contactNumber = "", districtCode = "", districtName = "", healthBlockCode = "", healthBlockName = "",
						healthFacilityCode = "", healthFacilityType = "", healthSubFacilityCode = "",
						phcName ="", ruralOrUrban = "", stateCode ="", stateName = "", subPhcName = "",
						talukaCode = "", talukaName = "", villageCode = "", villageName ="";
				// With no village row every value, anmid included, stays an empty string; with a
				// row, each null column is sent as "0".
				if (villageCursor.moveToFirst()) {
					if (villageCursor.getString(villageCursor.getColumnIndex("Aadhar_no"))==null) {
						aadharNumber="0";
					} else {
						aadharNumber = villageCursor.getString(villageCursor.getColumnIndex("Aadhar_no"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Name"))==null) {
						anmName="0";
					} else {
						anmName = villageCursor.getString(villageCursor.getColumnIndex("Name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Asha_name"))==null) {
						ashaName="0";
					} else {
						ashaName = villageCursor.getString(villageCursor.getColumnIndex("Asha_name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("asha_id"))==null) {
						ashaid="0";
					} else {
						ashaid = villageCursor.getString(villageCursor.getColumnIndex("asha_id"));
					}
					anmid = anm_id;
					if (villageCursor.getString(villageCursor.getColumnIndex("Contact_no"))==null) {
						contactNumber="0";
					} else {
						contactNumber = villageCursor.getString(villageCursor.getColumnIndex("Contact_no"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("District_Code"))==null) {
						districtCode="0";
					} else {
						districtCode = villageCursor.getString(villageCursor.getColumnIndex("District_Code"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Dist_Name"))==null) {
						districtName="0";
					} else {
						districtName = villageCursor.getString(villageCursor.getColumnIndex("Dist_Name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("HealthBlock_Code"))==null) {
						healthBlockCode="0";
					} else {
						healthBlockCode = villageCursor.getString(villageCursor.getColumnIndex("HealthBlock_Code"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Block_Name"))==null) {
						healthBlockName="0";
					} else {
						healthBlockName = villageCursor.getString(villageCursor.getColumnIndex("Block_Name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("HealthFacilityCode"))==null) {
						healthFacilityCode="0";
					} else {
						healthFacilityCode = villageCursor.getString(villageCursor.getColumnIndex("HealthFacilityCode"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("HealthFacility_Type"))==null) {
						healthFacilityType="0";
					} else {
						healthFacilityType = villageCursor.getString(villageCursor.getColumnIndex("HealthFacility_Type"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("HealthSubFacility_Code"))==null) {
						healthSubFacilityCode="0";
					} else {
						healthSubFacilityCode = villageCursor.getString(villageCursor.getColumnIndex("HealthSubFacility_Code"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Phc_Name"))==null) {
						phcName="0";
					} else {
						phcName = villageCursor.getString(villageCursor.getColumnIndex("Phc_Name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Rural_Urban"))==null) {
						ruralOrUrban="0";
					} else {
						ruralOrUrban = villageCursor.getString(villageCursor.getColumnIndex("Rural_Urban"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("State_Code"))==null) {
						stateCode="0";
					} else {
						stateCode = villageCursor.getString(villageCursor.getColumnIndex("State_Code"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("StateName"))==null) {
						stateName="0";
					} else {
						stateName = villageCursor.getString(villageCursor.getColumnIndex("StateName"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("SubPhc_Name"))==null) {
						subPhcName="0";
					} else {
						subPhcName = villageCursor.getString(villageCursor.getColumnIndex("SubPhc_Name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Taluka_Code"))==null) {
						talukaCode="0";
					} else {
						talukaCode = villageCursor.getString(villageCursor.getColumnIndex("Taluka_Code"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Taluka_Name"))==null) {
						talukaName="0";
					} else {
						talukaName = villageCursor.getString(villageCursor.getColumnIndex("Taluka_Name"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Village_Code"))==null) {
						villageCode="0";
					} else {
						villageCode = villageCursor.getString(villageCursor.getColumnIndex("Village_Code"));
					}
					if (villageCursor.getString(villageCursor.getColumnIndex("Village_Name"))==null) {
						villageName="0";
					} else {
						villageName = villageCursor.getString(villageCursor.getColumnIndex("Village_Name"));
					}
				}
				
				Map<String, String> params = new HashMap<String, String>();
				// The id parameter is always the constant 1.
				params.put("id",String.valueOf(1));
				params.put("aadharNumber",aadharNumber);
				params.put("anmName",anmName);
				params.put("ashaName",ashaName);
				params.put("ashaid",ashaid);
				params.put("anmid", anmid);
				params.put("contactNumber",contactNumber);
				params.put("districtCode",districtCode);
				params.put("districtName",districtName);
				params.put("healthBlockCode",healthBlockCode);
				params.put("healthBlockName",healthBlockName);
				params.put("healthFacilityCode",healthFacilityCode);
				params.put("healthFacilityType",healthFacilityType);
				params.put("healthSubFacilityCode",healthSubFacilityCode);
				params.put("phcName",phcName);
				params.put("ruralOrUrban",ruralOrUrban);
				params.put("stateCode",stateCode);
				params.put("stateName",stateName);
				params.put("subPhcName",subPhcName);
				params.put("talukaCode",talukaCode);
				params.put("talukaName",talukaName);
				params.put("villageCode",villageCode);
				params.put("villageName",villageName);
				params.put("IMEI1",getImeiNumberSim1());
				params.put("IMEI2",getImeiNumberSim2());
				params.put("MacAddress",getMacAddress());
				// Writes the whole parameter map, including device identifiers, to the debug log
				// as JSON.
				Log.d("provider request", new JSONObject(params).toString());
				return params;
			}
		};
		
		// A new request queue is created for each call rather than being shared.
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(stringRequest);
		
	}
	
	/**
	 * A simple message dialog titled with the app name; its OK button only closes it.
	 */
	public void showAlert(String msg){
		AlertDialog.Builder adb=new AlertDialog.Builder(this);
		adb	.setTitle(getResources().getString(R.string.app_name))
		.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener()		{
				public void onClick(DialogInterface dialog, int which) {  }		}).show();
	}
	
	/**
	 * Returns "0" when TelephonyInfo yields null or any exception is thrown while reading the
	 * first SIM slot's IMEI.
	 */
	private String getImeiNumberSim1(){
		String imeiSIM1 = "0";
		TelephonyManager telephonyManager = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));

		try  {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(LoginScreen.this);

            imeiSIM1 = telephonyInfo.getImeiSIM1();
            if (imeiSIM1==null) {
            	imeiSIM1="0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		
		return imeiSIM1;
	}

	/**
	 * Same fallback as the first slot: null or an exception gives "0".
	 */
	private String getImeiNumberSim2(){
		String imeiSIM2 = "0";
		TelephonyManager telephonyManager = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));

		try  {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(LoginScreen.this);

          
            imeiSIM2 = telephonyInfo.getImeiSIM2();
            if (imeiSIM2==null) {
            	imeiSIM2="0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		
		return imeiSIM2;
	}
	
	/**
	 * Finds the interface named wlan0, ignoring case, and formats its hardware address as
	 * colon-separated hex. It returns an empty string when there is no such interface, no address,
	 * or an exception.
	 */
	private String getMacAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : interfaces) {
				if (nif.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = nif.getHardwareAddress();
					if (macBytes == null) {
						return "";
					}

					StringBuilder res1 = new StringBuilder();
					for (byte b : macBytes) {
						// The & 0xFF keeps a negative byte from sign-extending, so 0xFF becomes
						// "ff", not "ffffffff". There is no zero padding, so bytes 0x02 and 0x0A
						// give "2:a".
						res1.append(Integer.toHexString(b & 0xFF) + ":");
					}

					// Drops the trailing colon left by the loop; the length guard covers an empty
					// address array.
					if (res1.length() > 0) {
						res1.deleteCharAt(res1.length() - 1);
					}
					return res1.toString();
				}
			}
		} catch (Exception ex) {
		}
		return "";
	} 
}
