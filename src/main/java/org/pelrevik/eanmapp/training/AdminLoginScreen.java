/*
 * Runs admin sign-in and admin password setup for the training app. onCreate reads the intent
 * extras, the first village contact and the connectivity state, then asks AdminSession whether a
 * login session exists. If one exists, the login button checks the typed password against the
 * stored one, writes a log row and opens Home as login type "2". The "forget" link opens a dialog
 * that resets the password once the fixed default is entered. If no session exists, a setup dialog
 * opens at once. Both setup paths save subId and the confirmed password through AdminSession and
 * return to MainActivity with the back stack cleared above it.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

public class AdminLoginScreen extends Activity {

	private DBAdapter mydb;
	Button login, setup, cancel;
	EditText  anmid;
	EditText anmpass;
	TextView tooltip, tooltip_anm, tooltip_anm1, tooltip_anm2, login_label1,
			login_forget;
	TextView forget;
	Cursor villageCursor;

	String cdate;
	/**
	 * Static, so every instance shares it; it is overwritten with a fresh connectivity check each
	 * time onCreate runs.
	 */
	static boolean radio_on = false;
	String ANMID = "", ANMPASS = "", subId = "", NEWPASS = "",
			DefaultPassword = "";
	/**
	 * Keeps "0" when the village query returns no rows.
	 */
	String anm_mobile = "0";
	/**
	 * Holds "1" or "0" and is written into the log row at successful login.
	 */
	String internet_status, CPASS = "";
	String DEFAULT_PASS = "", NEW_PASS = "", CNEW_PASS = "";
	Dialog admin_dialog;
	AdminSession session_manager;
	String AdminID,ADMINPASS;
	/**
	 * Fixed default the user must type, in any letter case, before the first-time setup dialog
	 * accepts a new password.
	 */
	String ADMIN_DEFAULT_PASS = "anmol123";
	String language;
	Locale myLocale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_screen);
		// Applies the app-wide locale before the getString calls below, so labels load in that
		// language.
		setLocale("");
		// Sqlite Database object refer the class DBAdapter
		mydb = DBAdapter.getInstance(getApplicationContext());
		// intent data of Login layout
		Bundle extras = getIntent().getExtras();
		// With no extras, subId stays "" while cdate and language stay null.
		if (extras != null) {
			subId = extras.getString("subId");
			cdate = extras.getString("cdate");
			language = extras.getString("language");
		}
		villageCursor = mydb.getVillageDetails1();
		// Only the first row's Contact_no is read.
		if (villageCursor.moveToFirst()) {
			anm_mobile = villageCursor.getString(villageCursor
					.getColumnIndex("Contact_no"));
		}

		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status = "1";
		} else {
			internet_status = "0";
		}

		forget = (TextView) findViewById(R.id.login_forget);
		forget.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tooltip = (TextView) findViewById(R.id.tooltip);
		tooltip.setVisibility(View.GONE);

		anmid = (EditText) findViewById(R.id.login_anamid);
		// The ID field is only prefilled for display; the login handler takes the ID from subId
		// instead.
		anmid.setText(getResources().getString(R.string.lb_als_admin));
		login_label1 = (TextView) findViewById(R.id.login_label1);
		login_label1.setText(getResources().getString(R.string.lb_als_welcome));
		
		anmpass = (EditText) findViewById(R.id.login_pass);
		login = (Button) findViewById(R.id.login_submit);

		session_manager = new AdminSession(getApplicationContext());
		// The stored id and pass are the values saved by createLoginSession in an earlier setup.
		HashMap<String, String> user = session_manager.getUserDetails();
		AdminID = user.get("id");
		ADMINPASS = user.get("pass");

		// With a saved session the normal login and reset handlers are wired. Otherwise the setup
		// dialog in the else branch is forced and the login button gets no listener.
		if (session_manager.isLoggedIn()) {
			// By click the forget text an alert dialog will open
			// to create new password
			login.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Because the ID comes from the intent, the two empty-ID branches fire only
					// when subId arrived blank, for example "" when no extras were passed.
					ANMID = subId.trim();
					ANMPASS = anmpass.getText().toString().trim();

					// Checks run in this order: both empty, then ID empty, then password empty,
					// and only then the password comparison.
					if (ANMID.length() == 0 && ANMPASS.length() == 0) {
						showAlert(getResources().getString(R.string.lb_als_afam));
						Toast.makeText(getApplication(),
								getResources().getString(R.string.lb_als_afam),
								Toast.LENGTH_SHORT).show();
						
					} else if (ANMID.length() == 0) {
						showAlert(getResources().getString(R.string.lb_als_eai));
						Toast.makeText(getApplication(),
								getResources().getString(R.string.lb_als_alip),
								Toast.LENGTH_SHORT).show();

					} else if (ANMPASS.length() == 0) {
						tooltip.setVisibility(View.VISIBLE);
						tooltip.setText(getResources().getString(
								R.string.lb_als_eanmp));
						Toast.makeText(getApplication(),
								getResources().getString(R.string.lb_als_eanmp),
								Toast.LENGTH_SHORT).show();
					}
					
					
							
							
					else if (ANMPASS.length() == 0) {
						tooltip.setVisibility(View.VISIBLE);
						tooltip.setText(getResources().getString(
								R.string.lb_als_pep));
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.lb_als_pep),
								Toast.LENGTH_SHORT).show();
					} else {
						
						// Case-sensitive exact comparison with the password saved in the session.
						if (ADMINPASS.equals(ANMPASS))
						{
							Toast.makeText(getApplicationContext(),
									getResources().getString(R.string.lb_als_pm),
									Toast.LENGTH_SHORT).show();
							// logs details inserted into sqlite database
							String timeStamp = android.text.format.DateFormat
									.format("dd-MM-yyyy hh:mm:ss",
											new java.util.Date()).toString();
							// The log row records the pending and total record counts together
							// with the "1" flag and subId.
							mydb.insertAnmLog(timeStamp, internet_status,
									mydb.getTotalPendingCount(), "1", subId,
									mydb.getTotalRecordCount());
		
							Intent loginIntent = new Intent(AdminLoginScreen.this,
									Home.class);
		
							// send Login details to Home with help of Intent
							loginIntent.putExtra("subId", subId);
							loginIntent.putExtra("cdate", cdate);
							loginIntent.putExtra("language", language);
		
							loginIntent.putExtra("login", "2");    // Login type 2 is for Admin
		
							// The static Cont.Login_Type is set to the same value as the "login"
							// extra.
							Cont.Login_Type = "2";
		
							// setLocale ignores its argument, so this re-applies the application
							// locale rather than the extra.
							setLocale(language);
							// This activity is not finished, so it stays on the back stack under
							// Home.
							startActivity(loginIntent);
						}
						else {
							tooltip.setVisibility(View.VISIBLE);
							tooltip.setText(getResources().getString(R.string.lb_als_ecp)); 
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_als_pnm), Toast.LENGTH_SHORT).show();
						}
					}
				}
			});

			forget.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new dialog is built on every tap of the link. Touching outside it does not
					// close it.
					final Dialog passsetup_dialog = new Dialog(
							AdminLoginScreen.this);
					passsetup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					passsetup_dialog.setCanceledOnTouchOutside(false);
					passsetup_dialog.setContentView(R.layout.password_setup);
					final EditText npass = (EditText) passsetup_dialog
							.findViewById(R.id.login_newpass);
					final EditText cpass = (EditText) passsetup_dialog
							.findViewById(R.id.login_confirmnewpass);
					final EditText dpass = (EditText) passsetup_dialog
							.findViewById(R.id.login_default);

					Button setup = (Button) passsetup_dialog
							.findViewById(R.id.set_setup);
					Button cancel = (Button) passsetup_dialog
							.findViewById(R.id.set_cancel);
					// The shared tooltip fields are re-pointed at the views of the dialog that is
					// currently open.
					tooltip_anm1 = (TextView) passsetup_dialog
							.findViewById(R.id.tooltip_anm1);
					tooltip_anm2 = (TextView) passsetup_dialog
							.findViewById(R.id.tooltip_anm2);

					final CheckBox show_pass = (CheckBox) passsetup_dialog
							.findViewById(R.id.set_def_show);
					show_pass
							.setOnCheckedChangeListener(new OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(
										CompoundButton arg0, boolean arg1) {

									// arg1 is the new checked state. Unchecked masks all three
									// fields, and checked shows their characters.
									if (arg1 == false) {
										show_pass
												.setText(getResources()
														.getString(
																R.string.lb_ls_show));
										dpass.setTransformationMethod(PasswordTransformationMethod
												.getInstance());
										npass.setTransformationMethod(PasswordTransformationMethod
												.getInstance());
										cpass.setTransformationMethod(PasswordTransformationMethod
												.getInstance());
									} else {
										show_pass
												.setText(getResources()
														.getString(
																R.string.lb_ls_hide));
										dpass.setTransformationMethod(HideReturnsTransformationMethod
												.getInstance());
										npass.setTransformationMethod(HideReturnsTransformationMethod
												.getInstance());
										cpass.setTransformationMethod(HideReturnsTransformationMethod
												.getInstance());
									}
								}
							});

					// When click on create password button verify
					// the passwords and return to MainActivity
					setup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NEWPASS = npass.getText().toString().toString();

							DefaultPassword = dpass.getText().toString()
									.toString();

							// if the default password is empty alert the message
							if (DefaultPassword.length() == 0) {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.lb_als_pedp),
										Toast.LENGTH_SHORT).show();

							} else if (DefaultPassword
									.equalsIgnoreCase("anmol123")) {

								// If the password is null alert the message
								if (NEWPASS.length() == 0) {
									tooltip_anm2.setVisibility(View.VISIBLE);
									tooltip_anm2.setText(getResources()
											.getString(R.string.lb_als_penp));
									Toast.makeText(
											getApplicationContext(),
											getResources().getString(
													R.string.lb_als_penp),
											Toast.LENGTH_SHORT).show();
								} else {
									CPASS = cpass.getText().toString()
											.toString().trim();

									// if confirm password is null alert the
									// message
									if (CPASS.length() == 0) {
										// Hides the new-password hint so only one tooltip shows at
										// a time.
										tooltip_anm2
												.setVisibility(View.GONE);
										tooltip_anm1
												.setVisibility(View.VISIBLE);
										tooltip_anm1.setText(getResources()
												.getString(
														R.string.lb_als_pcnp));
										Toast.makeText(
												getApplicationContext(),
												getResources()
														.getString(
																R.string.lb_als_pcnp),
												Toast.LENGTH_SHORT).show();
										// Both the passwords are equal: save them
										// and return to MainActivity
									} else if (NEWPASS
											.equals(CPASS)) {
										Toast.makeText(
												getApplicationContext(),
												getResources()
														.getString(
																R.string.lb_als_pcs),
												Toast.LENGTH_SHORT).show();
										// Saves through the same session store that onCreate reads
										// ADMINPASS from, so the next login compares against this
										// password.
										session_manager
												.createLoginSession(subId, CPASS);
										anmid.setText(subId);
										passsetup_dialog.dismiss();
										Intent intent = new Intent(
												AdminLoginScreen.this,
												MainActivity.class);
										// CLEAR_TOP with SINGLE_TOP brings an existing
										// MainActivity forward and removes this activity and any
										// others above it.
										intent.putExtra("finish_all", true);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
												| Intent.FLAG_ACTIVITY_SINGLE_TOP);
										startActivity(intent);

									} else {
										tooltip_anm2
												.setVisibility(View.GONE);
										tooltip_anm1
												.setVisibility(View.VISIBLE);
										tooltip_anm1
												.setText(getResources()
														.getString(
																R.string.lb_als_pnm));
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.lb_als_nm),
												Toast.LENGTH_SHORT).show();
									}
								}
							} else {
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.lb_als_ecp),
										Toast.LENGTH_SHORT).show();
							}
						}
					});

					// Dismissing leaves the user on this login screen with no change saved.
					cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							passsetup_dialog.dismiss();

						}
					});
					passsetup_dialog.show();
				}
			});
		} else {

			// With no saved session, this setup dialog is the only way forward.
			admin_dialog = new Dialog(this);
			admin_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			admin_dialog.setCanceledOnTouchOutside(false);
			admin_dialog.setContentView(R.layout.admin_password_setup);
			final EditText set_def = (EditText) admin_dialog
					.findViewById(R.id.set_default);
			final EditText set_new_pass = (EditText) admin_dialog
					.findViewById(R.id.set_newpass);
			final EditText set_cnew_pass = (EditText) admin_dialog
					.findViewById(R.id.set_confirmnewpass);
			Button set_pass = (Button) admin_dialog.findViewById(R.id.set_setup);
			Button set_reset = (Button) admin_dialog.findViewById(R.id.set_reset);
			Button set_cancel = (Button) admin_dialog
					.findViewById(R.id.set_cancel);

			final CheckBox show_pass = (CheckBox) admin_dialog
					.findViewById(R.id.set_def_show);
			show_pass.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

					if (arg1 == false) {
						show_pass
								.setText(getResources().getString(
										R.string.lb_ls_show));
						set_def.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
						set_new_pass
								.setTransformationMethod(PasswordTransformationMethod
										.getInstance());
						set_cnew_pass
								.setTransformationMethod(PasswordTransformationMethod
										.getInstance());
					} else {
						show_pass
								.setText(getResources().getString(
										R.string.lb_ls_hide));
						set_def.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
						set_new_pass
								.setTransformationMethod(HideReturnsTransformationMethod
										.getInstance());
						set_cnew_pass
								.setTransformationMethod(HideReturnsTransformationMethod
										.getInstance());
					}
				}
			});

			// Opens MainActivity without clear flags, so this activity stays on the back stack.
			set_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					admin_dialog.dismiss();
					Intent mainIntent = new Intent(AdminLoginScreen.this,
							MainActivity.class);
					startActivity(mainIntent);
					admin_dialog.dismiss();
				}
			});

			// Only empties the three inputs. No stored value changes.
			set_reset.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					set_def.setText("");
					set_new_pass.setText(""); 
					set_cnew_pass.setText("");
				}
			});

			// Each input is trimmed, and the checks run in order: default, new, then confirm
			// non-empty, then default match, then new equals confirm. For example, a correct
			// default with new "abc" and confirm "abd" shows the lb_als_npnm toast.
			set_pass.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DEFAULT_PASS = set_def.getText().toString().trim();
					if (DEFAULT_PASS.length() <= 0) {
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.lb_als_pedp),
								Toast.LENGTH_SHORT).show();
					} else {
						NEW_PASS = set_new_pass.getText().toString().trim();
						if (NEW_PASS.length() <= 0) {
							Toast.makeText(getApplicationContext(),
									getResources().getString(R.string.lb_als_penp),
									Toast.LENGTH_SHORT).show();
						} else {
							CNEW_PASS = set_cnew_pass.getText().toString().trim();
							if (CNEW_PASS.length() <= 0) {
								Toast.makeText(getApplicationContext(),
										getResources().getString(R.string.lb_als_pcnp),
										Toast.LENGTH_SHORT).show();
							} else {
								// The comparison ignores letter case, so any casing of the default
								// is accepted.
								if (ADMIN_DEFAULT_PASS
										.equalsIgnoreCase(DEFAULT_PASS)) {
									if (NEW_PASS.equals(CNEW_PASS)) {

										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.lb_als_pcs),
												Toast.LENGTH_SHORT).show();
										session_manager.createLoginSession(
												subId, CNEW_PASS);
										admin_dialog.dismiss();
										Intent intent = new Intent(
												AdminLoginScreen.this,
												MainActivity.class);
										intent.putExtra("finish_all", true);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
												| Intent.FLAG_ACTIVITY_SINGLE_TOP);
										startActivity(intent);

									} else {
										Toast.makeText(
												getApplicationContext(),
												getResources().getString(
														R.string.lb_als_npnm),
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(
											getApplicationContext(),
											getResources()
													.getString(
															R.string.lb_als_dpnm),
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}

				}
			});
			admin_dialog.show();

		}
	}

	/**
	 * The lang argument is not used. The locale always comes from the GlobalVariable application
	 * object and is pushed into this activity's Resources configuration.
	 */
	public void setLocale(String lang) {
        
   	    String locale = ((GlobalVariable) this.getApplication()).getLocale();

        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
	
    /**
     * Re-applies the locale on resume, so strings loaded after a return match the current
     * application setting.
     */
    @Override
    public void onResume(){
    super.onResume();
    setLocale("");
    }

	/**
	 * Method of display alert message when Conditions are not satisfied
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name));
		adb.setMessage(msg);
		adb.setPositiveButton(getResources().getString(R.string.lb_als_ok),
				new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});

		adb.show();
	}
}
