package org.pelrevik.eanmapp.training;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import org.jsoup.Jsoup;

public class MainActivity extends SuperActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	Cursor c;

	private DBAdapter mydb;

	TextView textView_time, textView_service_count;

	String immu_name = null;

	@Override
	public void onNewIntent(Intent intent) {

		// Of the extras read here, only NotifyMe is kept. It defaults to 0 when the extra is
		// absent.
		if (intent != null) {
			try {
				// These reads discard their results.
				intent.getStringExtra("NotificationTitle");
				intent.getStringExtra("NotificationMessage");
				intent.getStringExtra("NotificationImage");
				intent.getStringExtra("NotificationDate");
				ConstantsUrls.notifyMe = intent.getIntExtra("NotifyMe", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	String state_code;
	String district_code;
	String rural_urban;
	String healthblock_code;
	String taluka_code;
	String HealthFacility_Type;
	String healthfacility_code;
	String healthsubfacility_code;
	String village_code;
	String anm_id;

	/**
	 * Builds the request body by plain concatenation, with no XML escaping. A null field becomes
	 * the text "null" inside its tag.
	 */
	private String getImeiServiceXml() {
		String imeiXml = "<NewDataSet><Records><State_Code>" + state_code
				+ "</State_Code><District_Code>" + district_code
				+ "</District_Code><Rural_Urban>" + rural_urban
				+ "</Rural_Urban><HealthBlock_Code>" + healthblock_code
				+ "</HealthBlock_Code><Taluka_Code>" + taluka_code
				+ "</Taluka_Code><HealthFacility_Type>" + HealthFacility_Type
				+ "</HealthFacility_Type><HealthFacility_Code>"
				+ healthfacility_code + "</HealthFacility_Code>"
				+ "<HealthSubFacility_Code>" + healthsubfacility_code
				+ "</HealthSubFacility_Code><Village_Code>" + village_code
				+ "</Village_Code><ANM_ID>" + anm_id + "</ANM_ID>"
				+"<No_of_IMEI>" + getNumberOfImei() + "</No_of_IMEI >"
				+"<IMEI1>" + getImeiNumberSim1() + "</IMEI1>"
				+"<IMEI2>" + getImeiNumberSim2() + "</IMEI2>"
				+"<MacAddress>" + getMacAddress() + "</MacAddress>"

				+ " </Records></NewDataSet>";

		return imeiXml;
	}

	/**
	 * Returns "2" only when TelephonyInfo reports a dual-SIM device. It returns "1" otherwise,
	 * including when the lookup throws.
	 */
	private String getNumberOfImei() {
		String no_of_imei = "1";
		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

			// The results of these four calls are discarded. Only isDualSIM decides the count.
			telephonyInfo.getImeiSIM1();
			telephonyInfo.getImeiSIM2();

			telephonyInfo.isSIM1Ready();
			telephonyInfo.isSIM2Ready();

			boolean isDualSIM = telephonyInfo.isDualSIM();
			if(isDualSIM==true){
				no_of_imei = "2";
			}
			else{
				no_of_imei = "1";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return no_of_imei;
	}

	/**
	 * Returns "0" when SIM 1's IMEI is null or the lookup throws, so the caller always receives a
	 * non-null string.
	 */
	private String getImeiNumberSim1(){
		String imeiSIM1 = "0";

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

			imeiSIM1 = telephonyInfo.getImeiSIM1();

			if(imeiSIM1==null)
			{
				imeiSIM1 = "0";
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}


		return  imeiSIM1;

	}

	/**
	 * Same fallback as for SIM 1: "0" on null or on any exception.
	 */
	private String getImeiNumberSim2(){
		String imeiSIM2  = "0";

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			imeiSIM2 = telephonyInfo.getImeiSIM2();

			if(imeiSIM2==null)
			{
				imeiSIM2 = "0";
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}


		return  imeiSIM2;
	}

	/**
	 * Returns false when the lookup throws, so a failure reads the same as "not ready".
	 */
	private boolean getSim1Status(){
		boolean isSIM1Ready = false;

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			isSIM1Ready = telephonyInfo.isSIM1Ready();


		}
		catch (Exception e) {
			e.printStackTrace();
		}


		return  isSIM1Ready;

	}

	/**
	 * Returns false when the lookup throws, the same as for SIM 1.
	 */
	private boolean getSim2Status(){
		boolean isSIM2Ready = false;

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			isSIM2Ready = telephonyInfo.isSIM2Ready();


		}
		catch (Exception e) {
			e.printStackTrace();
		}

        return isSIM2Ready;

    }

	/**
	 * Looks only at the interface named "wlan0", compared case-insensitively. It returns "" when
	 * that interface is absent, has no hardware address, or enumeration throws.
	 */
	private String getMacAddress(){

		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					// Masking with 0xFF keeps negative bytes positive, so 0xAB gives "ab" and not
					// "ffffffab". There is no zero padding: byte 0x0A gives "a", so a result can
					// look like "2:0:a:1b:3c:4d".
					res1.append(Integer.toHexString(b & 0xFF) + ":");
				}

				// Removes the trailing ':' left by the loop. The length check guards the case of
				// an empty address array.
				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception ex) {
		}

		return "";
	}

	// Throws the given exception without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * First of a chain of three tasks: ChildTracking1, then PregregSatus, then MaternalDeathcases.
	 * Each starts the next from onPostExecute.
	 */
	class ChildTracking1 extends AsyncTask<Void, Void, Void> {

		/**
		 * ProgressDialog.show runs when the task is constructed, so each task in this file must be
		 * created on the UI thread.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		TextView tv_villageName;
		ProgressBar progressBar;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog
					.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog
					.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog
					.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			// The "37 / 37" label is fixed text and does not depend on how many rows the cursor
			// returns.
			textView_service_count
					.setText("37 / 37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			progressDialog.show();


        }

        /**
         * Used both as the bar's maximum and as its final value, so the bar finishes at 100%
         * whatever the row count.
         */
        int totalCount = 100;

        @Override
		protected Void doInBackground(Void... arg0) {

			// Stored in the shared field c, which PregregSatus and MaternalDeathcases later
			// overwrite with their own cursors.
			c = mydb.getImmuDetails ();
			if (c.moveToFirst()) {
				do {
                    Integer immu=c.getInt(c.getColumnIndex("immu_code"));
                    String immu_date = c.getString(c.getColumnIndex("immu_date"));
                    String crch = c.getString(c.getColumnIndex("crch_id"));
                    String reason_clouser = c.getString(c.getColumnIndex("clouser_reason"));

                    // map the immunization code to the name the server expects
                    if (immu == 1){

                        immu_name = "bcg0";

                    }
                    else if (immu == 2){
                        immu_name = "opv0";

                    }else if (immu == 3){
                        immu_name = "opv1";

                    }else if (immu == 4){
                        immu_name = "opv2";
                    }else if (immu == 5){
                        immu_name = "opv3";
                    }else if (immu == 6) {
                        immu_name = "pbooster1";

                    }else if (immu == 7){
                        immu_name = "dpt1";

                    } else if (immu == 8){
                        immu_name = "dpt2";

                    }else if (immu == 9){
                        immu_name = "dpt3";

                    } else if (immu == 10){
                        immu_name = "dbooster1";

                    }  else if (immu == 11){
                        immu_name = "dbooster2";

                    } else if (immu == 12){
                        immu_name = "hepb0";

                    } else if (immu == 13){
                        immu_name = "hepb1";

                    }  else if (immu == 14){
                        immu_name = "hepb2";
                    } else if (immu == 15){
                        immu_name = "hepb3";

                    }  else if (immu == 16){
                        immu_name = "pentavelent1";

                    } else if (immu == 17){
                        immu_name = "pentavalent2";

                    } else if (immu == 18){
                        immu_name = "pentavalent3";

                    } else if (immu == 19){
                        immu_name = "khasra";

                    } else if (immu == 20){
                        immu_name = "khasra2";

                    } else if (immu == 21){
                        immu_name = "tt10";

                    } else if (immu == 22){
                        immu_name = "tt16";

                    } else if (immu == 23){
                        immu_name = "vitamina";

                    } else if (immu == 24){
                        immu_name = "vitamina2";

                    } else if (immu == 25){
                        immu_name = "vitamina3";

                    } else if (immu == 26){
                        immu_name = "vitamina4";

                    } else if (immu == 27){
                        immu_name = "vitamina5";

                    }  else if (immu == 28){
                        immu_name = "vitamina6";

                    } else if (immu == 29){
                        immu_name = "vitamina7";

                    } else if (immu == 30){
                        immu_name = "vitamina8";

                    }  else if (immu == 31){
                        immu_name = "vitamina9";

                    } else if (immu == 35){
                        immu_name = "rota1";

                    }else if (immu == 37){
                        immu_name = "rota2";

                    }  else if (immu == 38){
                        immu_name = "rota3";

                    }  else if (immu == 39){
                        immu_name = "ipv1";

                    }else if (immu == 40){
                        immu_name = "ipv2";

                    } else if (immu == 33){
                        immu_name = "mr";

                    }

                    mydb.Serverimmu(crch,immu_name,immu_date,reason_clouser);

				}while (c.moveToNext());
			}
			
			// The bar only jumps from 0 to totalCount once every row has been handled. There are
			// no updates while the loop runs.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressBar.setProgress(totalCount);
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The next task starts only if this dialog is still showing. If the dialog was
			// dismissed elsewhere, the rest of the chain does not run.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();


				new PregregSatus().execute();

			}
		}
	}

	class PregregSatus extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		TextView tv_villageName;
		ProgressBar progressBar;
		int totalCount = 100;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog
					.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog
					.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog
					.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			textView_service_count
					.setText("37 / 37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			progressDialog.show();


        }

        @Override
		protected Void doInBackground(Void... arg0) {

			// Replaces c with the pregnancy registration cursor. The cursor from ChildTracking1 is
			// no longer referenced after this.
			c = mydb.getRecordPregReg();
			if (c.moveToFirst()) {
				do {
                    String rch_id = c.getString(c.getColumnIndex("rch_id"));

                    mydb.pregRegStatus1(rch_id);

                } while (c.moveToNext());
            }



            runOnUiThread(new Runnable() {
                @Override
				public void run() {
                    progressBar.setProgress(totalCount);
                }
            });
            return null;
        }

        @Override
		protected void onPostExecute(Void result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                // Last task in the chain. It runs only while this dialog is still showing.
                new MaternalDeathcases().execute();

            }
        }
    }


    class MaternalDeathcases extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
                "", "");

        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;

        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) progressDialog
                    .findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) progressDialog
                    .findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) progressDialog
                    .findViewById(R.id.progressBar1);
            textView_time = (TextView) progressDialog
                    .findViewById(R.id.textView_time);
            textView_service_count = (TextView) progressDialog
                    .findViewById(R.id.textView_service_count);
            textView_service_count
                    .setText("37 / 37");
            progressBar.setMax(totalCount);
            progressBar.setProgress(0);
            tv.setText(getResources().getString(R.string.lb_ma_lrcs));
            progressDialog.show();


        }

        @Override
        protected Void doInBackground(Void... arg0) {

            c = mydb.getMaternalDeathList();
            if (c.moveToFirst()) {
                do {
                    String mcts_id = c.getString(c.getColumnIndex("mcts_id"));
                    mydb.ECMaternalDeathStatus(mcts_id);

                } while (c.moveToNext());
            }


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(totalCount);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Final step of the chain. It stops the timer, clears the stored totals, starts
            // provider registration and shows the success dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                stopTimerTask();
                mydb.deleteTotalCount();

                // Each count query is run twice, and neither result is kept. Only the side effects
                // of the calls themselves remain.
                if (mydb.getTotalVillageBasedECCount("").getCount() != 0) {
                    mydb.getTotalVillageBasedECCount("").getCount();

                }

                if (mydb.getTotalVillageBasedPwCount("").getCount() != 0) {
                    mydb.getTotalVillageBasedPwCount("").getCount();

                }

                if (mydb.getTotalVillageBasedChildCount("").getCount() != 0) {
                    mydb.getTotalVillageBasedChildCount("").getCount();

                }

                try {
                    // registerProvider runs on its own background task. showSuccessfulDialog below
                    // does not wait for it to finish.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            registerProvider();
                            return null;
                        }
                    }.execute();


                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSuccessfulDialog();


            }
        }
    }


	/**
	 * doInBackground returns null if the page fetch, the element lookup or the text read throws.
	 * onPostExecute ignores the result and only closes the dialog.
	 */
	class GetLatestVersion extends AsyncTask<String, String, String> {

		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

        String latestVersion;


        @Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			tv.setText(getString(R.string.loading_master_data));

			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
                Log.d("VersionCheck", "getin");

                String urlOfAppFromPlayStore = "https://play.google.com/store/apps/details?id=org.pelrevik.eanmapp.training&hl=en";

                // latestVersion has not been assigned yet at this point, so this log line always
                // prints "null".
                Log.d("VersionCheck", "getin11"+latestVersion);
                // first() returns null when no element has itemprop="softwareVersion". The text()
                // call then throws, and the catch below handles it.
                latestVersion = Jsoup
                        .connect(urlOfAppFromPlayStore)
                        .get()
                        .getElementsByAttributeValue("itemprop",
                                "softwareVersion").first().text();
                Log.d("VersionCheck", "getin33"+latestVersion);

            } catch (Exception e) {
				e.printStackTrace();
			}

			return latestVersion;
		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Runs mydb.deleteNull off the UI thread. The loading dialog stays open until the call
	 * returns.
	 */
	class deleteNull extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			textView_time = (TextView) progressDialog
					.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			tv.setText(getResources().getString(R.string.lb_ma_loading));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			mydb.deleteNull();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
		}
	}

}
