package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class MainActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	private DBAdapter mydb;
	Button btnOk;
	EditText subcenter_id;
	static boolean radio_on = false;
	String subId = "", cdate, financial_year, anm_id, financial_yr;
	TextView subcenter;
	Spinner state;
	Dialog dialog, myDialog;
	Cursor c;
	
	String lang = "en";
	private int yearmc;
	private int monthmc;
	private int daymc;
	
	ArrayList<String> allVillageCodeList = new ArrayList<String>();
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();

	String[] currentVersion1;
	String[] latestVersion1;
	Timer timer;
	TimerTask timerTask;
	
	SharedPreferences preferences;
	String date;
	String state_code;
	String healthsubfacility_code;
	String healthfacility_code;
	String healthblock_code;
	String district_code;
	String webserviceId;
	String webservicePwd;
	String taluka_code;
	int totalSecs = 0;
	String toatlTimeString = "";
	String toatlTimeStringTemp = "";
	SharedPreferences sharedpreferences;
	SharedPreferences.Editor editor;
	
	SharedPreferences.Editor editor1;
	final Handler handler = new Handler();
	TextView textView_time;

	@Override
	public void onClick(View butt) {

		if (butt == subcenter) {


			radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

			backUpDB();


					boolean isVersionUpdated = true;

					try {

						if (!currentVersion1[0].equals(latestVersion1[0])
								|| (!currentVersion1[1].equals(latestVersion1[1]) && radio_on)) {

							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle(getResources().getString(R.string.newupdate));
							builder.setPositiveButton(getResources().getString(R.string.update),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											startActivity(new Intent(Intent.ACTION_VIEW, Uri
													.parse("https://play.google.com/store/apps/details?id=org.pelrevik.eanmapp.training&hl=en")));
											dialog.dismiss();
										}
									});
							isVersionUpdated = false;
							builder.setCancelable(false);
							builder.show();



						}
					} catch (Exception e) {
						e.printStackTrace();
					}


					if (!isVersionUpdated) {
						return;
					}

					try {
						if (!subId.equalsIgnoreCase("") && subId != null) {

							if (radio_on) {
							}
							 String n=date;
						  	  SharedPreferences.Editor editor = preferences.edit();
				              editor.putString("plogin", n);
				              editor.commit();
							allVillageCodeList = getAllVillageList();
							allVillageCodeListWithZero = getAllVillageList();
				            sharedpreferences = getSharedPreferences(
				            		"MyPrefs",
								MODE_PRIVATE);

							 if (sharedpreferences.contains("anm_id")) {
					  	    	      subcenter.setText(sharedpreferences.getString("anm_id", ""));
					  	    	      subId = sharedpreferences.getString("subid", "");
					  	    		  anm_id = subId;
								}

						  	  Cursor cursor=mydb.getVillageDetails1();
						  		if(cursor.moveToFirst())
						  		{
								
						  		    	state_code=cursor.getString(cursor.getColumnIndex("State_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("State_Code"));
						  		    	district_code=cursor.getString(cursor.getColumnIndex("District_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("District_Code"));
						  		    	healthblock_code=cursor.getString(cursor.getColumnIndex("HealthBlock_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("HealthBlock_Code"));
						  		    	taluka_code=cursor.getString(cursor.getColumnIndex("Taluka_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("Taluka_Code"));
						  		    	healthfacility_code=cursor.getString(cursor.getColumnIndex("HealthFacilityCode"))==null?"0":cursor.getString(cursor.getColumnIndex("HealthFacilityCode"));
						  		    	healthsubfacility_code=cursor.getString(cursor.getColumnIndex("HealthSubFacility_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("HealthSubFacility_Code"));
						  		    	webserviceId=cursor.getString(cursor.getColumnIndex("user_name"))==null?"0":cursor.getString(cursor.getColumnIndex("user_name"));
						                webservicePwd=cursor.getString(cursor.getColumnIndex("pwd"))==null?"0":cursor.getString(cursor.getColumnIndex("pwd"));
						  		}

							if (mydb.getNHM_recordCount() == 0) {
								
								if (radio_on) {
									startTimer();
									new ANMHierarchy()
											.execute();
								} else {
									showAlert(getResources().getString(R.string.lb_ma_pcyi));
								}
							}
							else if (mydb.getVillage_recordCount() == 0) {
								if (radio_on) {
									startTimer();
									new VillageDetails().execute();
								} else {
									showAlert(getResources().getString(R.string.lb_ma_pcyi));
								}
							} 
							else if (mydb.getFullDownloadStatusForAllVillageAndAllService(allVillageCodeList)) {

								Intent i = new Intent(getApplicationContext(), LoginScreen.class);
								i.putExtra("subId", subId);
								i.putExtra("cdate", cdate);
								i.putExtra("financial_year", financial_year);
								i.putExtra("language", lang);
								i.putExtra("financial_yr", financial_yr);
								setLocale(lang);
								startActivity(i);
								finish();
							} else {
								if (radio_on) {
									// Download the first service that is not yet complete, in this order
									if (!mydb.getDownloadStatusForEcReg(allVillageCodeList)) {
										startTimer();
										new ECRegCount().execute();
									} else if (!mydb.getDownloadStatusForEcTracking(allVillageCodeList)) {
										startTimer();
										new ECTracking().execute();
									}  else if (!mydb.getDownloadStatusForPwReg(allVillageCodeList)) {
										startTimer();
										new PregReg().execute();
									} else if (!mydb.getDownloadStatusForAnc(allVillageCodeList)) {
										startTimer();
										new ANC().execute();
									} else if (!mydb.getDownloadStatusForDelivery(allVillageCodeList)) {
										startTimer();
										new Delivery().execute();
									}else if (!mydb.getDownloadStatusForPnc(allVillageCodeList)) {
										startTimer();
										new PNC().execute();
									}   else if (!mydb.getDownloadStatusForInfant(allVillageCodeList)) {
										startTimer();
										new Infant().execute();
									} else if (!mydb.getDownloadStatusForInfantPnc(allVillageCodeList)) {
										startTimer();
										new ChildPnc().execute();
									} else if (!mydb.getDownloadStatusForChildReg(allVillageCodeList)) {
										startTimer();
										new ChildReg().execute();
									} else if (!mydb.getDownloadStatusForVaccination(allVillageCodeList)) {
										startTimer();
										new ChildTracking2012().execute();
									}  
								} else {
									showAlert(getResources().getString(R.string.lb_ma_pcyi));
								}

							}
						} else {
							if (radio_on) {						
								 myDialog = new Dialog(MainActivity.this);
									myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									myDialog.setContentView(R.layout.subcenter_id);
									myDialog.setCancelable(true);
								 btnOk = (Button) myDialog.findViewById(R.id.btnOk);
								 subcenter_id = (EditText) myDialog.findViewById(R.id.subcenter_id);
								 state=(Spinner) myDialog.findViewById(R.id.state);
								 state.setOnItemSelectedListener(this);
							        List<String> lables = getAllState();
								    ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
									dataAdapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								
										state.setAdapter(dataAdapter11);
										
									state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
											String label = parent.getItemAtPosition(position).toString();
										 c=mydb.getStateCode(label);
										 if(c.moveToFirst())
								   	      {
										 	state_code=c.getString(c.getColumnIndex("code"));
										 	webserviceId=c.getString(c.getColumnIndex("user_id"));
											webservicePwd=c.getString(c.getColumnIndex("pwd"));


								         }
										}
										
										@Override
										public void onNothingSelected(AdapterView<?> arg0) {
											
										}
									});

									btnOk.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											
											if (subcenter_id.getText().toString().trim().length() == 0) {

												Toast.makeText(
														getApplicationContext(), getResources().getString(R.string.lb_ma_peanmid),
														Toast.LENGTH_SHORT).show();

											} else {
											anm_id = subcenter_id.getText().toString().trim();

												try {
														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.VIDEO_JSON_FILE_NAME,
																		ConstantsUrls.VIDEO_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();


														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.AUDIO_JSON_FILE_NAME,
																		ConstantsUrls.AUDIO_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();


														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.EBOOK_JSON_FILE_NAME,
																		ConstantsUrls.EBOOK_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();


														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.ETUTORIALS_JSON_FILE_NAME,
																	ConstantsUrls.ETUTORIALS_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();

												} catch (Exception e) {
													e.printStackTrace();
												}

												 startTimer(); 
												 new ANMHierarchy().execute();

												final HashMap<String, String> ie = new HashMap<String, String>();

												subcenter
														.setText(getResources().getString(R.string.lb_ma_al)+"("+ subcenter_id.getText().toString()+")");
												String n=subcenter_id.getText().toString();

												subId = subcenter_id.getText().toString();
												editor1 = sharedpreferences.edit();
												editor1.putString("anm_id",getResources().getString(R.string.lb_ma_al)+"("+ n+")");
												editor1.putString("subid",n);
												editor1.commit();

												myDialog.dismiss();
											}

										}
									});
									myDialog.show();
								
							} else {
								showAlert(getResources().getString(R.string.lb_ma_pcyi));
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
			

		}
		
	}

	private void backUpDB() {
		try {

			String pnm = getApplicationContext().getPackageName();

			File sd = Environment.getExternalStorageDirectory();
			if (sd.canWrite()) {

				File locDB = new File(getFilesDir(), "../databases/");
				String backupDBPath = subId + "_anmol.db";
				File currentDB = new File(locDB, "appnic.db");
				File backupDB = new File(sd, backupDBPath);

				File file = new File(sd, backupDBPath);

				if (file.exists()) {
					file.delete();
					Log.e("Delete", "Delete");
				}
				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB)
							.getChannel();
					FileChannel dst = new FileOutputStream(backupDB)
							.getChannel();

					dst.transferFrom(src, 0, src.size());

					src.close();
					dst.close();
				}

				File locPF = new File(getFilesDir(), "../shared_prefs/");
				File currentPF = new File(locPF, pnm + "_preferences.xml");
				File backupPF = new File(sd, "prefs.xml");

				FileChannel src = new FileInputStream(currentPF).getChannel();
				FileChannel dst = new FileOutputStream(backupPF).getChannel();

				dst.transferFrom(src, 0, src.size());

				src.close();
				dst.close();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void restoreDB() {

			File sd = Environment.getExternalStorageDirectory();
			String backupDBPath = "sample_test.db";
			if (sd.canWrite()) {
				File locDB = new File(getFilesDir(), "../databases/");
				File currentDB = new File(locDB, "appnic.db");
				File backupDB = new File(sd, backupDBPath);
				if (backupDB.exists()) {

					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setMessage("Do you want to restore ?")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											try {
												FileChannel dst = new FileOutputStream(
														currentDB).getChannel();

												FileChannel src = new FileInputStream(
														backupDB).getChannel();

												dst.transferFrom(src, 0,
														src.size());

												src.close();
												dst.close();
												backupDB.delete();
											} catch (Exception e) {
												e.printStackTrace();
											}

										}
									}).setNegativeButton("No", null).show();
				}

			}
	}

	public void startTimer() {
		// set a new Timer
		timer = new Timer();

		// initialize the TimerTask's job
		initializeTimerTask();

		// schedule the timer to run immediately and then every 1000ms
		timer.schedule(timerTask, 0, 1000);
	}

	public void stopTimerTask() {
		// stop the timer, if it's not already null
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		toatlTimeStringTemp = toatlTimeString;
		totalSecs = 0;
		toatlTimeString = "";

	}

	public void initializeTimerTask() {
		timerTask = new TimerTask() {

			@Override
			public void run() {

				handler.post(new Runnable() {
					@Override
					public void run() {

						totalSecs++;

						int hours = totalSecs / 3600,
								minutes = (totalSecs % 3600) / 60,
								seconds = totalSecs % 60;

						// updates the timer clock
						toatlTimeString = String.format("%02d:%02d:%02d",
								hours, minutes, seconds);
					
						if(textView_time != null){
							textView_time.setText(toatlTimeString);
						}
					
				}
				});
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		setLocale("");
	}
	@Override
	public void onBackPressed() {

		
			stopService(new Intent(getBaseContext(), SmsService.class));
			Intent a = new Intent(Intent.ACTION_MAIN);

			a.addCategory(Intent.CATEGORY_HOME);
			a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(a);
			backUpDB();

			finish();
		
	}
	public void showAlert(String msg) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setCancelable(true);
		adb.setTitle(getResources().getString(R.string.lb_logistic_al))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_logistic_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).show();

	}

	public void restoreDate() {
		Calendar mc = Calendar.getInstance();
		yearmc = mc.get(Calendar.YEAR);
		monthmc = mc.get(Calendar.MONTH);
		daymc = mc.get(Calendar.DAY_OF_MONTH);
		Calendar.getInstance();
			new AlertDialog.Builder(this)
					.setMessage(getResources().getString(R.string.todaydate)
							+ String.format("%d-%s-%d", daymc,DBAdapter.hmstr[monthmc], yearmc))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.lb_home_correct), null)
					.setNegativeButton(getString(R.string.lb_home_change),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									try {
										startActivityForResult(
												new Intent(
														Settings.ACTION_DATE_SETTINGS),
												0);
										MainActivity.this.finish();
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							}).show();

		}



	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	public List<String> getAllState() {
	      List<String> labels = new ArrayList<String>();
	      
		  c = mydb.getSelectState();

	      // looping through all rows and adding to list 
	      if (c.moveToFirst()) {
	          do {
	        	  labels.add(c.getString(c.getColumnIndex("state_name_"+lang)));
	          } while (c.moveToNext());
	      }

	      return labels;
	  }
@Override
public void setLocale(String lang) {
	    String locale =((GlobalVariable) getApplication()).getLocale();
	    
	   Locale myLocale = new Locale(locale);

        Resources res = getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        Configuration conf = res.getConfiguration();

        conf.locale = myLocale;

        res.updateConfiguration(conf, dm);
	    
	    
	}
}
