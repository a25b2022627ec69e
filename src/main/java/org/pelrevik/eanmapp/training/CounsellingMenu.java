/*
 * Shows the counselling menu and, when the device is online, refreshes the cached counselling
 * catalogues. onCreate reads the "state_code" and "language" extras and checks connectivity. If
 * connected, it starts four background tasks that each fetch one JSON file from the counselling
 * URL and write the body into default shared preferences under that file's own key, with a
 * progress dialog shown while each runs. It then wires six menu tiles to onClick, which opens the
 * matching screen or a notice.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class CounsellingMenu extends
		org.pelrevik.eanmapp.training.ParentActivity implements View.OnClickListener {
	LinearLayout btnvideo, btnaudio, btnetutorials, btnebook,
			btnusermanual, btnbeneficery;
	ToggleButton internet_status;
	/**
	 * Static, so every instance of this screen shares it; each onCreate overwrites it with the
	 * current connectivity check.
	 */
	static boolean radio_on = false;
	int rep_ind = -1;
	int arep_id = -1;
	/**
	 * These stay "" only when the intent has no extras at all; if a bundle exists but lacks a key,
	 * getString returns null.
	 */
	String	state_code = "", language = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.counselling_menu);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			state_code = extras.getString("state_code");
			language = extras.getString("language");
		}

		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on == true)
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		else
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		// Load and store video json
		if (radio_on) {
			// This catch only covers creating and starting the tasks; anything thrown inside
			// doInBackground is handled within loadAndStoreAllCounsellingJSONAPI.
			try {
			// All four tasks call the same loader with a different file name and preference key.
			// On API 11 and later, execute() queues them on AsyncTask's shared serial executor, so
			// the downloads run one after another.
			new AsyncTask<Void, Void, Void>() {
				// The dialog is created and shown in the field initializer, on the UI thread when
				// the task object is built; onPreExecute then swaps in the custom layout and
				// label.
				ProgressDialog d1 = ProgressDialog.show(
						CounsellingMenu.this, "", "");

				@Override
				protected void onPreExecute() {
					d1.setContentView(R.layout.progress_dialog);
					TextView tv = (TextView) d1
							.findViewById(R.id.pro_textView1);
					tv.setText(getResources().getString(
							R.string.counselling_data_loading));
					d1.show();
				}

				@Override
				protected Void doInBackground(Void... unsued) {
					loadAndStoreAllCounsellingJSONAPI(
							ConstantsUrls.COUNSELLING_URL,
							ConstantsUrls.VIDEO_JSON_FILE_NAME,
							ConstantsUrls.VIDEO_SHARED_PREFERENCE_NAME);
					return null;
				}

				@Override
				protected void onPostExecute(Void unsued) {
					// isShowing guards against dismissing a dialog that is already closed.
					if (d1.isShowing()) {
						d1.dismiss();
					}
				}
			}.execute();

			// ---------------------------------------------------------------------------------------

			// Load and store audio json
			new AsyncTask<Void, Void, Void>() {
				ProgressDialog d1 = ProgressDialog.show(
						CounsellingMenu.this, "", "");

				@Override
				protected void onPreExecute() {
					d1.setContentView(R.layout.progress_dialog);
					TextView tv = (TextView) d1
							.findViewById(R.id.pro_textView1);
					tv.setText(getResources().getString(
							R.string.counselling_data_loading));
					d1.show();
				}

				@Override
				protected Void doInBackground(Void... unsued) {
					loadAndStoreAllCounsellingJSONAPI(
							ConstantsUrls.COUNSELLING_URL,
							ConstantsUrls.AUDIO_JSON_FILE_NAME,
							ConstantsUrls.AUDIO_SHARED_PREFERENCE_NAME);
					return null;
				}

				@Override
				protected void onPostExecute(Void unsued) {
					if (d1.isShowing()) {
						d1.dismiss();
					}
				}
			}.execute();

			// -------------------------------------------------------------

			// Load and store ebook json
			new AsyncTask<Void, Void, Void>() {
				ProgressDialog d1 = ProgressDialog.show(
						CounsellingMenu.this, "", "");

				@Override
				protected void onPreExecute() {
					d1.setContentView(R.layout.progress_dialog);
					TextView tv = (TextView) d1
							.findViewById(R.id.pro_textView1);
					tv.setText(getResources().getString(
							R.string.counselling_data_loading));
					d1.show();
				}

				@Override
				protected Void doInBackground(Void... unsued) {
					loadAndStoreAllCounsellingJSONAPI(
							ConstantsUrls.COUNSELLING_URL,
							ConstantsUrls.EBOOK_JSON_FILE_NAME,
							ConstantsUrls.EBOOK_SHARED_PREFERENCE_NAME);
					return null;
				}

				@Override
				protected void onPostExecute(Void unsued) {
					if (d1.isShowing()) {
						d1.dismiss();
					}
				}
			}.execute();

			// ------------------------------------------------------------------------

			// Load and store Etutorial json
			new AsyncTask<Void, Void, Void>() {
				ProgressDialog d1 = ProgressDialog.show(
						CounsellingMenu.this, "", "");

				@Override
				protected void onPreExecute() {
					d1.setContentView(R.layout.progress_dialog);
					TextView tv = (TextView) d1
							.findViewById(R.id.pro_textView1);
					tv.setText(getResources().getString(
							R.string.counselling_data_loading));
					d1.show();
				}

				@Override
				protected Void doInBackground(Void... unsued) {
					loadAndStoreAllCounsellingJSONAPI(
							ConstantsUrls.COUNSELLING_URL,
							ConstantsUrls.ETUTORIALS_JSON_FILE_NAME,
							ConstantsUrls.ETUTORIALS_SHARED_PREFERENCE_NAME);
					return null;
				}

				@Override
				protected void onPostExecute(Void unsued) {
					if (d1.isShowing()) {
						d1.dismiss();
					}
				}
			}.execute();

			} catch (Exception e) {
				e.printStackTrace();
			}

	}

		btnvideo = (LinearLayout) findViewById(R.id.btnvideo);
		btnaudio = (LinearLayout) findViewById(R.id.btnaudio);
		btnetutorials = (LinearLayout) findViewById(R.id.btnetutorials);
		btnebook = (LinearLayout) findViewById(R.id.btnebook);
		btnusermanual = (LinearLayout) findViewById(R.id.btnusermanual);
		btnbeneficery = (LinearLayout) findViewById(R.id.btnbeneficery);

		// Tapping the camera image saves a screenshot of this screen and confirms it with a toast.
		ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
		home_screen_capture
				.setOnClickListener(new ImageView.OnClickListener() {
					@Override
					public void onClick(View v) {
						SuperActivity.takeScreenshot(CounsellingMenu.this);
						Toast.makeText(getApplicationContext(),
								R.string.screen_captured, Toast.LENGTH_SHORT)
								.show();
					}
				});

		btnvideo.setOnClickListener(this);
		btnaudio.setOnClickListener(this);
		btnetutorials.setOnClickListener(this);
		btnebook.setOnClickListener(this);
		btnusermanual.setOnClickListener(this);
		btnbeneficery.setOnClickListener(this);

	}

	/**
	 * Downloads with URL.openStream and rebuilds the text line by line. It appends '\n' after
	 * every line, so a body "a\nb" with no trailing newline is stored as "a\nb\n".
	 */
	private void loadAndStoreAllCounsellingJSON(String _url, String fileNmae,
			String sharePreferenceTagName) {
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		Gson gson = new Gson();
		String json = sharedPrefs.getString(sharePreferenceTagName, "");
		try {
			URL url = new URL(_url + fileNmae);
			InputStream input = url.openStream();

			BufferedReader r = new BufferedReader(new InputStreamReader(input));
			StringBuilder total = new StringBuilder();
			for (String line; (line = r.readLine()) != null;) {
				total.append(line).append('\n');
			}
			// store in shared preference
			if (total.toString().trim().length() > 0) {
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString(sharePreferenceTagName, total.toString());
				editor.commit();
			}
		} catch (Exception e) {
			// Any I/O or URL failure is only logged, leaving the cache unchanged.
			e.printStackTrace();
		}
	}
	
	/**
	 * Performs a GET on _url + fileNmae and, on a 2xx reply, caches the raw body under
	 * sharePreferenceTagName. Any other status reads the error body and shows a toast instead.
	 * Every exception is caught and logged, so a failed fetch never reaches the caller and the
	 * earlier cached value stays in place.
	 */
	private void loadAndStoreAllCounsellingJSONAPI(String _url, String fileNmae,
			String sharePreferenceTagName) {
		try {

			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			String json = sharedPrefs.getString(sharePreferenceTagName, "");

			URL myurl = new URL(_url + fileNmae);

			Log.i("getUserDetail Url :", myurl.toString());
			HttpURLConnection con = (HttpURLConnection) myurl.openConnection();
			con.setDoOutput(false);
			con.setRequestMethod("GET");
			// 120000 ms is a two-minute limit on establishing the connection. The read timeout is
			// left at its default.
			con.setConnectTimeout(120000);
			int responseCode = con.getResponseCode();
			Log.d("RESPONSE CODE: ", responseCode + "");

			// Integer division groups status codes by their hundreds. For example, 200/100 and
			// 204/100 both give 2, while 304/100 gives 3 and 404/100 gives 4.
			if (responseCode / 100 == 2) { // 2xx: succeed
				InputStream input = con.getInputStream();
				// try-with-resources closes the response stream even when reading or storing
				// fails.
				try (InputStream source = input) {
					String returnString = streamToString(source);
					// store in shared preference
					if (returnString.toString().trim().length() > 0) {
						SharedPreferences.Editor editor = sharedPrefs.edit();
						editor.putString(sharePreferenceTagName,
								returnString.toString());
						// commit() writes synchronously, which is acceptable here because this
						// runs on the background thread.
						editor.commit();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else { // code other than 2xx is bed news. So, get bad news : )
				// The error body is read and then discarded; only the fixed toast message reaches
				// the user.
				InputStream input2 = con.getErrorStream();
				try (InputStream source2 = input2) {
					String bad_news = streamToString(source2);
					// called from a background thread, so the toast is posted to the UI thread
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(CounsellingMenu.this,
									R.string.not_able_to_fetch_counslling_data,
									Toast.LENGTH_SHORT).show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies the stream one byte at a time into memory; the BufferedInputStream keeps each read()
	 * from hitting the source directly. An empty stream yields "". Bytes are decoded with the
	 * platform's default charset.
	 */
	private static String streamToString(InputStream ins) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(ins);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		for (int result = bis.read(); result != -1; result = bis.read()) {
			byte b = (byte) result;
			buf.write(b);
		}
		return buf.toString();
	}
	
	/**
	 * The lang argument is not read; the locale code comes from the application object's
	 * GlobalVariable.getLocale().
	 */
	@Override
	public void setLocale(String lang) {
		String locale = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		// updateConfiguration applies the new locale to this Resources object, so later string
		// lookups use it.
		res.updateConfiguration(conf, dm);
	}

	@Override
	public void onClick(View arg0) {
		// Each tile ID maps to one action. Video and audio get state_code; ebook gets state_code
		// plus arep_id 1; e-tutorials open VideoList with arep_id 6 only; the user-manual tile
		// shows a notice; the beneficiary tile opens HighRisk_menu with no extras.
		switch (arg0.getId()) {
		case R.id.btnvideo:
			Intent video = new Intent(getApplicationContext(), Video_menu.class);
			video.putExtra("state_code", state_code);
			startActivity(video);
			break;
		case R.id.btnaudio:
			Intent audio = new Intent(getApplicationContext(), Audio_menu.class);
			audio.putExtra("state_code", state_code);
			startActivity(audio);
			break;
		case R.id.btnebook:
			Intent ebook = new Intent(getApplicationContext(), Ebook.class);
			ebook.putExtra("state_code", state_code);
			ebook.putExtra("arep_id", 1);
			startActivity(ebook);
			break;
		case R.id.btnetutorials:
			Intent etutorials = new Intent(getApplicationContext(),
					VideoList.class);
			etutorials.putExtra("arep_id", 6);
			startActivity(etutorials);
			break;
		case R.id.btnusermanual:
			showAlert(getResources().getString(R.string.shortly_available_msg));
			break;
		case R.id.btnbeneficery:
			Intent beneficery = new Intent(getApplicationContext(),
					HighRisk_menu.class);
			startActivity(beneficery);
			break;
		}

	}

	/**
	 * The OK listener is empty because an AlertDialog button already dismisses the dialog when
	 * pressed.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(
						getResources().getString(R.string.lb_bw_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	@Override
	public void Pback(View v) {
		// Closes only this screen and returns to whatever started it.
		this.finish();

	}

	@Override
	public void Phome(View v) {
		// With CLEAR_TOP and SINGLE_TOP, if Home is already in the task, every activity above it
		// is finished and the existing Home receives this intent through onNewIntent instead of
		// being recreated.
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}
}
