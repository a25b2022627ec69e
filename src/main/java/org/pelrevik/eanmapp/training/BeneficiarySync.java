/*
 * Shows the sync state of one beneficiary's locally stored records and downloads that
 * beneficiary's server records into the local database. onCreate reads the intent extras, loads
 * the rows through DBAdapter into BeneficiarySyncAdapter, which labels each row and sets
 * isPAnyRecrdPending, and reads location codes and credentials. The sync button starts ECReg. Each
 * AsyncTask posts one Mode to the same SOAP method, writes the returned Records, and in
 * onPostExecute starts the next task: ECReg, ECTracking, PregReg, ANC, Delivery, PNC, Infant,
 * ChildPnc, ChildReg, ChildTracking, ChildTracking1, PregregSatus, MaternalDeathcases. The tasks
 * share the cursor field c and the id fields, so they depend on running one after another in that
 * order.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BeneficiarySync extends ParentActivity {

	/**
	 * Every download task sends the same SOAP method and action to URL1 under this namespace.
	 * Which data set the server returns is chosen only by the Mode property of each request, so a
	 * new download step means a new Mode value, not a new constant.
	 */
	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String URL1 = "https://health-reports.example/ws/webservice.asmx";
	private static final String METHOD_NAME_Server = "GetServerRegistrationDetails_Test";
	private static final String SOAP_ACTION_Server = "http://tempuri.org/GetServerRegistrationDetails_Test";

	ListView list;
	/**
	 * Single shared DBAdapter obtained through getInstance. It is read on the UI thread by the
	 * adapter and delete handlers and on worker threads by each task's doInBackground, so the
	 * tasks rely on running one at a time.
	 */
	private DBAdapter mydb;
	private ArrayList<HashMap<String, String>> hashList = new ArrayList<HashMap<String, String>>();

	/**
	 * Static, so every instance of this activity sees the same value. It is refreshed from
	 * Connectivity in onCreate and again in every onResume, and the sync click handler reads it to
	 * decide whether to start the download chain or show the no-connection alert.
	 */
	static boolean radio_on = false;

	private SQLiteDatabase db;
	/**
	 * Holds the list cursor after onCreate and fetchOrRefreshData, but each download task
	 * reassigns it to its own lookup results in doInBackground. After any download runs, this
	 * field no longer points at the rows the list shows, which is why the adapter reads its own
	 * cursor.
	 */
	private Cursor c;
	private TextView bname;
	private TextView mobile;
	private TextView rchID;
	private LinearLayout linearLayoutSync;
	private ImageView syncRecords;
	LinearLayout linearLayoutMain2;
	/**
	 * Set to true by the adapter whenever it binds a row shown as pending, and it is only ever set
	 * to true in this class. Once any pending row has been bound, every later tap on the sync
	 * button shows the pending-record alert instead of starting ECReg for this activity instance.
	 */
	private boolean isPAnyRecrdPending = false;
	LinearLayout fullDetailHeader;
	private View view_new;
	/**
	 * Reassigned in each task's onPreExecute to the counter view inside that task's own progress
	 * dialog, where it is set to the step label such as "3 / 12". It only ever refers to the
	 * dialog of the task that started most recently.
	 */
	TextView textView_service_count;
	BeneficiarySyncAdapter beneficiarySyncAdapter;
	private TextView textNoData;

	String subId = "";
	int case_no1 = 1;
	/**
	 * The location codes and web-service credentials are filled from the first village-details row
	 * in onCreate and go into every SOAP request. _id, ec_id, asha_id and similar fields are
	 * overwritten by the download tasks while they run and are carried from one task into the
	 * next.
	 */
	String anm_id, webserviceId, webservicePwd, _id, asha_id, asha_name, village_code,
			state_code, healthfacility_code, healthsubfacility_code,
			healthblock_code, taluka_code, district_code, village_name,
			vill_name, rural_urban, mobile_id, immu_name = null;
	/**
	 * Set from the child lookup rows in ChildReg and later passed into InsertImnciUpdate by
	 * ChildTracking. A value therefore carries over from an earlier task or an earlier record
	 * whenever a lookup returns no row.
	 */
	String infant_no;
	String resultString, resultString1, contact_no, HealthFacility_Type,
			block_name, dist_name;
	String state_name, subphc_name, phc_name, taluka_name, case_no,
			adhar_no, name, rchIdString, ec_id;
	/**
	 * Failure flags for the download chain. null means the step succeeded. A task's outer catch
	 * sets its flag to "Exception", and its onPostExecute then shows lb_ma_more1, resets the flag
	 * to null so a later run starts clean, and does not start the next task.
	 */
	String messageANC, messageChild, messageDelivery, messagePregReg,
			messageMedical, messagePnc, messageEC, messageInfant,
			messageInfantPnc, messageChildTrack,
			messageECTracking, messageChildTrack2011, messageChildTrack2012,
			messageChildTrack2013, messageChildTrack2014, messageChildTrack2015,
			messageChildTrack2016, messageChildTrack2017, messageChildTrack2010;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.beneficiary_header_status);

		// Used as the only key by every Delete* call in the row delete handlers, so all deletes
		// apply to records of this mobile_id.
		mobile_id = getIntent().getStringExtra("mobile_id");
		bname = (TextView) findViewById(R.id.bname);
		mobile = (TextView) findViewById(R.id.mobile);
		// The extras name, mobile, rch_id and position must all be present. Calling toString on a
		// missing extra throws a NullPointerException before the screen is built.
		bname.setText(getIntent().getStringExtra("name").toString());
		mobile.setText(getResources().getString(R.string.lb_ecsup_mobile) + " "
				+ getIntent().getStringExtra("mobile").toString());
		rchID = (TextView) findViewById(R.id.rchID);

		// Head
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_mnact_syncstatus));

		syncRecords = (ImageView) findViewById(R.id.syncRecords);
		linearLayoutSync = (LinearLayout) findViewById(R.id.linearLayoutSync);

		// Initial connectivity reading. onResume runs right after onCreate and reads the value
		// again, this time also updating the toggle icon.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		// Kept as the Registration_no that every SOAP request sends, so each download returns only
		// this beneficiary's records.
		rchIdString = getIntent().getStringExtra("rch_id").toString();
		if (getIntent().getStringExtra("rch_id").toString() == null) {
			rchID.setText(R.string.id_awaited);
		} else if (!getIntent().getStringExtra("rch_id").toString()
				.equals("0")
				&& !getIntent().getStringExtra("rch_id").toString()
						.equals("")
				&& !getIntent().getStringExtra("rch_id").toString()
						.equals("null")) {
			// The RCH ID is shown only when the extra is not "0", not empty and not the text
			// "null". For example, "0" falls through to the id_awaited label, and the same three
			// values also block syncing in the click handler.
			rchID.setText(getResources().getString(R.string.lb_infant_rchid)
					+ " "
					+ getIntent().getStringExtra("rch_id").toString());
		} else {
			rchID.setText(R.string.id_awaited);
		}

		linearLayoutMain2 = (LinearLayout) findViewById(R.id.linearLayoutMain2);
		fullDetailHeader = (LinearLayout) findViewById(R.id.fullDetaillHeader);
		view_new = findViewById(R.id.view_new);
		linearLayoutMain2.setVisibility(View.VISIBLE);
		view_new.setVisibility(View.VISIBLE);
		fullDetailHeader.setVisibility(View.VISIBLE);

		list = (ListView) findViewById(R.id.beneficiary_lv_visits);

		mydb = DBAdapter.getInstance(getApplicationContext());

		// position "0" loads PW rows through getSinglePW, and "1" loads child rows through
		// getSingleChild, which also needs the ec_no extra. position must be one of these two,
		// because c is used right after this without any other assignment.
		if (getIntent().getStringExtra("position").toString().equals("0")) {
			c = mydb.getSinglePW(getIntent().getStringExtra("mobile_id"),
					getIntent().getStringExtra("rch_id").toString());
		} else if (getIntent().getStringExtra("position").toString()
				.equals("1")) {
			c = mydb.getSingleChild(
					getIntent().getStringExtra("mobile_id"),
					getIntent().getStringExtra("rch_id").toString(),
					getIntent().getStringExtra("ec_no").toString());
		}

		// bindView below is overridden without calling super, so this from/to mapping never fills
		// the rows. setDataOnAdapterPW and setDataOnAdapterChild set every text themselves.
		String[] from = { "_id", "url" };

		int[] to = { R.id.titleForWebService, R.id.titleForStatus };

		// With no rows the list header and the sync button are hidden and a message is shown
		// instead, so a beneficiary with nothing stored locally cannot start a download from this
		// screen.
		if (c.getCount() != 0) {

			beneficiarySyncAdapter = new BeneficiarySyncAdapter(this,
					R.layout.sync_pending_updated_view, c, from, to);
			list.setAdapter(beneficiarySyncAdapter);
		} else {
			textNoData = (TextView) findViewById(R.id.textNoData);
			textNoData.setVisibility(View.VISIBLE);
			linearLayoutMain2.setVisibility(View.GONE);
			linearLayoutSync.setVisibility(View.GONE);
			textNoData.setText(R.string.no_benificiary_pending_msg);
		}

		// Only the first row of getVillageDetails1 is used. If there is no row, the codes and
		// credentials stay null and are sent as null properties in the requests.
		Cursor village = mydb.getVillageDetails1();
		if (village.moveToFirst()) {

			// Each column is read once to test for null and then read again for the value. A null
			// column becomes the string "0", for example a null State_Code is sent as State_Code
			// "0".
			String state_codeTemp = village.getString(village
					.getColumnIndex("State_Code"));

			state_code = state_codeTemp == null ? "0" : village
					.getString(village.getColumnIndex("State_Code"));

			String district_codeTemp = village.getString(village
					.getColumnIndex("District_Code"));
			district_code = district_codeTemp == null ? "0" : village
					.getString(village.getColumnIndex("District_Code"));

			String healthblock_codeTemp = village.getString(village
					.getColumnIndex("HealthBlock_Code"));
			healthblock_code = healthblock_codeTemp == null ? "0" : village
					.getString(village.getColumnIndex("HealthBlock_Code"));

			String taluka_codeTemp = village.getString(village
					.getColumnIndex("Taluka_Code"));
			taluka_code = taluka_codeTemp == null ? "0" : village
					.getString(village.getColumnIndex("Taluka_Code"));

			String healthfacility_codeTemp = village.getString(village
					.getColumnIndex("HealthFacilityCode"));
			healthfacility_code = healthfacility_codeTemp == null ? "0"
					: village.getString(village
							.getColumnIndex("HealthFacilityCode"));

			String healthsubfacility_codeTemp = village.getString(village
					.getColumnIndex("HealthSubFacility_Code"));
			healthsubfacility_code = healthsubfacility_codeTemp == null ? "0"
					: village.getString(village
							.getColumnIndex("HealthSubFacility_Code"));

			String webserviceIdTemp = village.getString(village
					.getColumnIndex("user_name"));
			webserviceId = webserviceIdTemp == null ? "0" : village
					.getString(village.getColumnIndex("user_name"));

			String webservicePwdTemp = village.getString(village
					.getColumnIndex("pwd"));
			webservicePwd = webservicePwdTemp == null ? "0" : village
					.getString(village.getColumnIndex("pwd"));
		}

		// The ANM_ID sent in every request comes from the session's "pass" entry in
		// getUserDetails.
		SessionManager session = new SessionManager(getApplicationContext());
		HashMap<String, String> user = session.getUserDetails();
		anm_id = user.get("pass");

		// The checks run in this order: no connection shows lb_wst_pcyi; an rch_id of "0", empty
		// or "null" shows rch_id_not_avl; any pending row shows sync_pending_record_label; only
		// when all of these pass does the ECReg chain start.
		linearLayoutSync.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					if (radio_on) {
						if (getIntent().getStringExtra("rch_id").toString() == null) {
							showAlert(getString(R.string.rch_id_not_avl));
						} else if (!getIntent().getStringExtra("rch_id")
								.toString().equals("0")
								&& !getIntent().getStringExtra("rch_id")
										.toString().equals("")
								&& !getIntent().getStringExtra("rch_id")
										.toString().equals("null")) {

							// isPAnyRecrdPending was set while the adapter bound the rows, so the
							// result depends on which rows the list has already drawn.
							if (isPAnyRecrdPending) {
								showAlert(getString(R.string.sync_pending_record_label));
							} else {
								new ECReg().execute();
							}
						} else {
							showAlert(getString(R.string.rch_id_not_avl));
						}
					} else {
						showAlert(getResources().getString(
								R.string.lb_wst_pcyi));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

	}

	/**
	 * Shared one-button dialog titled with the app name. The OK button only closes it, and it is
	 * used both for the sync-button checks and for task failures.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(
				BeneficiarySync.this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(
						getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						}).show();
	}

	@Override
	public void Pback(View v) {
		finish();
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP brings an existing Home instance forward and
	 * finishes every activity above it, including this one, instead of stacking a new Home. The
	 * finish_all extra is handed to Home.
	 */
	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Requeries the rows with the same position rules as onCreate and binds a fresh adapter. It
	 * runs after each row delete, so the list reflects the removal and the last-row delete icon
	 * moves to the new last row.
	 */
	public void fetchOrRefreshData() {
		// The previous cursor is kept here so it can be closed after the new adapter has replaced
		// it.
		Cursor oldCursor = beneficiarySyncAdapter != null ? beneficiarySyncAdapter.getCursor() : null;
		mydb = DBAdapter.getInstance(getApplicationContext());

		if (getIntent().getStringExtra("position").toString().equals("0")) {
			c = mydb.getSinglePW(getIntent().getStringExtra("mobile_id"),
					getIntent().getStringExtra("rch_id").toString());
		} else if (getIntent().getStringExtra("position").toString()
				.equals("1")) {
			c = mydb.getSingleChild(
					getIntent().getStringExtra("mobile_id"),
					getIntent().getStringExtra("rch_id").toString(),
					getIntent().getStringExtra("ec_no").toString());
		}

		String[] from = { "_id", "url" };

		beneficiarySyncAdapter = new BeneficiarySyncAdapter(this,
				R.layout.sync_pending_updated_view, c, from, new int[] {
						R.id.titleForWebService, R.id.titleForStatus });
		list.setAdapter(beneficiarySyncAdapter);
		// Closed only after setAdapter, so the list never holds a closed cursor, even briefly.
		if (oldCursor != null)
			oldCursor.close();
		// When the delete removed the last row, this switches to the same no-data state as
		// onCreate and hides the sync button. The views are not shown again if rows remain,
		// because they were never hidden in that case.
		if (c.getCount() == 0) {
			textNoData = (TextView) findViewById(R.id.textNoData);
			textNoData.setVisibility(View.VISIBLE);
			linearLayoutMain2.setVisibility(View.GONE);
			linearLayoutSync.setVisibility(View.GONE);
			textNoData.setText(R.string.no_benificiary_pending_msg);
		}
	}

	/**
	 * Row adapter for the status list. Both newView and bindView fill each row through the same
	 * per-kind method, chosen by the position extra ("0" for PW, "1" for child), so a new row and
	 * a recycled row end up identical.
	 */
	public class BeneficiarySyncAdapter extends SimpleCursorAdapter {

		Context context;
		private LayoutInflater inflater = null;
		private int layout;

		public BeneficiarySyncAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to) {
			super(context, layout, c, from, to);
			this.context = context;
			this.layout = layout;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {

			// The row is filled immediately here as well as in bindView. layoutFirst is hidden and
			// linearLayoutMain is shown, so only the status part of sync_pending_updated_view is
			// visible.
			View v = inflater.inflate(layout, parent, false);
			Cursor _c = getCursor();

			final int position = cursor.getPosition();
			LinearLayout layoutFirst = (LinearLayout) v
					.findViewById(R.id.layoutFirst);
			LinearLayout linearLayoutMain = (LinearLayout) v
					.findViewById(R.id.linearLayoutMain);
			layoutFirst.setVisibility(View.GONE);
			linearLayoutMain.setVisibility(View.VISIBLE);

			if (getIntent().getStringExtra("position").toString().equals("0")) {
				setDataOnAdapterPW(_c, position, v);
			} else if (getIntent().getStringExtra("position").toString()
					.equals("1")) {
				setDataOnAdapterChild(_c, position, v);
			}

			return v;
		}

		@Override
		public void bindView(View v, Context context, Cursor _c) {

			// The cursor's own position gives the serial number and decides whether this is the
			// last row, the only row allowed to show the delete icon.
			final int position = _c.getPosition();

			if (getIntent().getStringExtra("position").toString().equals("0")) {
				setDataOnAdapterPW(_c, position, v);
			} else if (getIntent().getStringExtra("position").toString()
					.equals("1")) {
				setDataOnAdapterChild(_c, position, v);
			}
		}

		/**
		 * Shared by every row and overwritten on each bind. Each fill method therefore copies it
		 * into a final local before the delete listener captures it.
		 */
		String serviceName = "";

		private void setDataOnAdapterPW(Cursor _c, final int position, View v) {
			Cursor c = _c; // the row's cursor: the downloads move the activity's field c

			TextView titleForSrNo = (TextView) v.findViewById(R.id.titleForSrNo);
			TextView titleForWebService = (TextView) v
					.findViewById(R.id.titleForWebService);
			TextView titleForStatus = (TextView) v
					.findViewById(R.id.titleForStatus);
			ImageView titleForDelete = (ImageView) v
					.findViewById(R.id.titleForDelete);
			// The serial number is one-based: cursor position 0 shows "1".
			titleForSrNo.setText("" + (position + 1));

			// The display name comes from the url column: underscores become spaces, then "new",
			// "SetXml" and "_Entry" are removed and the two compound names are split. For example,
			// "mother_anc" becomes "mother anc", which is then capitalised below.
			serviceName = _c.getString(_c.getColumnIndex("url")).toString()
					.replace("_", " ");
			serviceName = serviceName.replace("new", "");
			serviceName = serviceName.replace("SetXml", "");
			serviceName = serviceName.replace("_Entry", "");

			serviceName = serviceName.replace("EligibleCouple",
					"Eligible Couple");
			serviceName = serviceName.replace("PWDirectData",
					"PW Direct Data\n");
			final String serviceName = this.serviceName; // this row's service name

			String[] strArray = serviceName.split(" ");
			StringBuilder builder = new StringBuilder();
			for (String s : strArray) {
				// Each space-separated word gets an upper-case first letter and a trailing space.
				// Each word must be non-empty, because substring(0, 1) on an empty piece throws
				// StringIndexOutOfBoundsException. Example: "mother anc" becomes "Mother Anc ".
				String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
				builder.append(cap + " ");
			}

			String serviceNameChecker = builder.toString();

			// The comparisons trim and ignore case, so "Mother Anc " matches "Mother ANC" and
			// shows mother_anc. Any name that matches none of the listed ones is shown as the
			// capitalised text itself.
			if (serviceNameChecker.trim().equalsIgnoreCase("Eligible Couple")) {
				titleForWebService.setText(R.string.lb_dar_ec);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Eligible Couple Tracking")) {
				titleForWebService.setText(R.string.ecstracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Registration")) {
				titleForWebService
						.setText(R.string.mother_registration);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Medical")) {
				titleForWebService.setText(R.string.lb_update_mm);
			} else if (serviceNameChecker.trim()
					.equalsIgnoreCase("Mother ANC")) {
				titleForWebService.setText(R.string.mother_anc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase("Mother Pnc")) {
				titleForWebService.setText(R.string.lb_ect_mpc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Delivery")) {
				titleForWebService.setText(R.string.mother_delivery);
			} else if (serviceNameChecker.trim()
					.equalsIgnoreCase("Mother Infant")) {
				titleForWebService.setText(R.string.mother_infant);
			} else if (serviceNameChecker.trim().equalsIgnoreCase("Children Pnc")) {
				titleForWebService.setText(R.string.child_pnc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Child Registration")) {
				titleForWebService.setText(R.string.InfantTracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Children Tracking")) {
				titleForWebService.setText(R.string.lb_child_tracking);
			} else {
				titleForWebService.setText(serviceNameChecker);
			}
			// "PWDirectData" was expanded with a line break, so the newline is removed before
			// comparing. For example, "PWDirectData_Entry" becomes "PW Direct Data\n Entry ", then
			// matches "PW Direct Data Entry", and its label is replaced with mother_registration.
			if (serviceNameChecker.replace("\n", "").trim()
					.equalsIgnoreCase("PW Direct Data Entry")) {
				titleForWebService.setText(R.string.mother_registration);
			}

			// The status is chosen from sent, message and download_status. sent "0" with a trimmed
			// message longer than 4 characters shows Failed in red. sent "0" otherwise shows
			// Pending in yellow. sent "1" with such a message shows Failed. sent "1" with
			// download_status "1" shows the downloaded label, and any other download_status shows
			// Synced, both in green. Any other sent value shows Pending. Example: message "OK" has
			// length 2, so the row counts as pending.
			if (c.getString(c.getColumnIndex("sent")).equals(
					"0")) {

				if (c.getString(c.getColumnIndex("message")) != null) {
					if (c.getString(
							c.getColumnIndex("message")).trim()
							.length() > 4) {

						titleForStatus.setText(R.string.failed);
						// Only the last row can offer deletion. With 3 rows, only position 2
						// passes count == position + 1; the others hide the icon. Synced and
						// downloaded rows keep their space with INVISIBLE instead.
						if (_c.getCount() == position + 1) {
							titleForDelete.setVisibility(View.VISIBLE);
						} else {
							titleForDelete.setVisibility(View.GONE);
						}
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrRed));

					} else {
						titleForStatus.setText(R.string.lb_home_pending);
						// Any pending row blocks the download chain from the sync button until the
						// activity is recreated, because this flag is never cleared.
						isPAnyRecrdPending = true;
						if (_c.getCount() == position + 1) {
							titleForDelete.setVisibility(View.VISIBLE);
						} else {
							titleForDelete.setVisibility(View.GONE);
						}
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrYellow));

					}
				} else {
					titleForStatus.setText(R.string.lb_home_pending);
					isPAnyRecrdPending = true;
					if (_c.getCount() == position + 1) {
						titleForDelete.setVisibility(View.VISIBLE);
					} else {
						titleForDelete.setVisibility(View.GONE);
					}
					titleForStatus.setBackgroundColor(context
							.getResources().getColor(R.color.clrYellow));
				}
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(
							c.getColumnIndex("message")).trim()
							.length() > 4
					&& c.getString(c.getColumnIndex("message"))
							.trim() != null) {
				titleForStatus.setText(R.string.failed);

				if (_c.getCount() == position + 1) {
					titleForDelete.setVisibility(View.VISIBLE);
				} else {
					titleForDelete.setVisibility(View.GONE);
				}
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrRed));
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& !c
							.getString(
									c.getColumnIndex("download_status"))
							.equals("1")) {

				titleForStatus.setText(R.string.synced);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
				titleForDelete.setVisibility(View.INVISIBLE);

			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(
							c.getColumnIndex("download_status"))
							.equals("1")) {

				titleForStatus.setText(R.string.download_from_server_label);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
				titleForDelete.setVisibility(View.INVISIBLE);

			} else {
				// Rows whose sent value is neither "0" nor "1" are treated as pending, so they
				// also block syncing.
				isPAnyRecrdPending = true;
				titleForStatus.setText(R.string.lb_home_pending);
				if (_c.getCount() == position + 1) {
					titleForDelete.setVisibility(View.VISIBLE);
				} else {
					titleForDelete.setVisibility(View.GONE);
				}
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrYellow));
			}

			// Maps this row's service name, ignoring case and surrounding spaces, to one DBAdapter
			// delete keyed by mobile_id. Both "Mother registration" and "Mother medical" call
			// DeletePWRecord, and a name with no branch deletes nothing. The list is requeried in
			// every case.
			titleForDelete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					if (serviceName.trim().equalsIgnoreCase("Eligible Couple")) {
						mydb.DeleteECRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Eligible Couple Tracking")) {
						// DeleteECTrackingRecord receives mobile_id for all three of its
						// parameters.
						mydb.DeleteECTrackingRecord(mobile_id, mobile_id,
								mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother registration")) {
						mydb.DeletePWRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother medical")) {
						mydb.DeletePWRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase("Mother ANC")) {
						mydb.DeleteANCRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase("Mother pnc")) {
						mydb.DeleteMotherPNCRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother delivery")) {
						mydb.DeleteDeliveryRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother infant")) {
						mydb.DeleteInfantRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Children pnc")) {
						mydb.DeleteInfantPNCRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Child registration")) {
						mydb.DeleteChildRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Children tracking")) {
						mydb.DeleteChildTrackingRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Children tracking Medical")) {
						mydb.DeleteChildTrackingMedicalRecord(mobile_id);
					}
					// The requery builds a new adapter and closes the old cursor, so every row is
					// bound again and the last-row delete rule is applied afresh.
					fetchOrRefreshData();
				}
			});
		}

		/**
		 * Same row filling as setDataOnAdapterPW, with three differences: "_Entry" and
		 * "EligibleCouple" are not rewritten, and a "PW Direct Data Entry" row is labelled
		 * InfantTracking instead of mother_registration.
		 */
		private void setDataOnAdapterChild(Cursor _c, final int position, View v) {
			Cursor c = _c; // the row's cursor: the downloads move the activity's field c

			TextView titleForSrNo = (TextView) v.findViewById(R.id.titleForSrNo);
			TextView titleForWebService = (TextView) v
					.findViewById(R.id.titleForWebService);
			TextView titleForStatus = (TextView) v
					.findViewById(R.id.titleForStatus);
			ImageView titleForDelete = (ImageView) v
					.findViewById(R.id.titleForDelete);
			LinearLayout layout = (LinearLayout) v
					.findViewById(R.id.layoutFirst);
			titleForSrNo.setText("" + (position + 1));

			// Without the "_Entry" removal, a url ending in "_Entry" keeps "Entry" as its last
			// word, so names that depend on that removal in the PW view may fall through to the
			// raw capitalised text here.
			serviceName = _c.getString(_c.getColumnIndex("url")).toString()
					.replace("_", " ");
			serviceName = serviceName.replace("new", "");
			serviceName = serviceName.replace("SetXml", "");
			serviceName = serviceName.replace("PWDirectData",
					"PW Direct Data\n");
			final String serviceName = this.serviceName; // this row's service name

			String[] strArray = serviceName.split(" ");
			StringBuilder builder = new StringBuilder();
			for (String s : strArray) {
				String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
				builder.append(cap + " ");
			}

			String serviceNameChecker = builder.toString();

			if (serviceNameChecker.trim().equalsIgnoreCase("Eligible Couple")) {
				titleForWebService.setText(R.string.lb_dar_ec);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Eligible Couple Tracking")) {
				titleForWebService.setText(R.string.ecstracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Registration")) {
				titleForWebService
						.setText(R.string.mother_registration);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Medical")) {
				titleForWebService.setText(R.string.lb_update_mm);
			} else if (serviceNameChecker.trim()
					.equalsIgnoreCase("Mother ANC")) {
				titleForWebService.setText(R.string.mother_anc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase("Mother Pnc")) {
				titleForWebService.setText(R.string.lb_ect_mpc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Delivery")) {
				titleForWebService.setText(R.string.mother_delivery);
			} else if (serviceNameChecker.trim()
					.equalsIgnoreCase("Mother Infant")) {
				titleForWebService.setText(R.string.mother_infant);
			} else if (serviceNameChecker.trim().equalsIgnoreCase("Children Pnc")) {
				titleForWebService.setText(R.string.child_pnc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Child Registration")) {
				titleForWebService.setText(R.string.InfantTracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Children Tracking")) {
				titleForWebService.setText(R.string.lb_child_tracking);
			} else {
				titleForWebService.setText(serviceNameChecker);
			}
			if (serviceNameChecker.replace("\n", "").trim()
					.equalsIgnoreCase("PW Direct Data Entry")) {
				// In the child view, the direct-data entry row shares the InfantTracking label
				// used for "Child Registration".
				titleForWebService.setText(R.string.InfantTracking);
			}
			if (c.getString(c.getColumnIndex("sent")).equals(
					"0")) {

				if (c.getString(c.getColumnIndex("message")) != null) {
					if (c.getString(
							c.getColumnIndex("message")).trim()
							.length() > 4) {

						titleForStatus.setText(R.string.failed);
						if (_c.getCount() == position + 1) {
							titleForDelete.setVisibility(View.VISIBLE);
						} else {
							titleForDelete.setVisibility(View.GONE);
						}
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrRed));
					} else {
						isPAnyRecrdPending = true;
						titleForStatus.setText(R.string.lb_home_pending);
						if (_c.getCount() == position + 1) {
							titleForDelete.setVisibility(View.VISIBLE);
						} else {
							titleForDelete.setVisibility(View.GONE);
						}
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrYellow));
					}
				} else {

					isPAnyRecrdPending = true;
					titleForStatus.setText(R.string.lb_home_pending);
					if (_c.getCount() == position + 1) {
						titleForDelete.setVisibility(View.VISIBLE);
					} else {
						titleForDelete.setVisibility(View.GONE);
					}
					titleForStatus.setBackgroundColor(context
							.getResources().getColor(R.color.clrYellow));
				}
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(
							c.getColumnIndex("message")).trim()
							.length() > 4
					&& c.getString(c.getColumnIndex("message"))
							.trim() != null) {
				titleForStatus.setText(R.string.failed);
				if (_c.getCount() == position + 1) {
					titleForDelete.setVisibility(View.VISIBLE);
				} else {
					titleForDelete.setVisibility(View.GONE);
				}
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrRed));
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& !c
							.getString(
									c.getColumnIndex("download_status"))
							.equals("1")) {

				titleForStatus.setText(R.string.synced);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
				titleForDelete.setVisibility(View.INVISIBLE);

			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(
							c.getColumnIndex("download_status"))
							.equals("1")) {

				titleForStatus.setText(R.string.download_from_server_label);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
				titleForDelete.setVisibility(View.INVISIBLE);

			} else {
				isPAnyRecrdPending = true;
				titleForStatus.setText(R.string.lb_home_pending);
				if (_c.getCount() == position + 1) {
					titleForDelete.setVisibility(View.VISIBLE);
				} else {
					titleForDelete.setVisibility(View.GONE);
				}
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrYellow));
			}

			// The delete mapping is identical to the PW view, so the visible label has no effect
			// on which delete runs. Only the captured service name decides it.
			titleForDelete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					if (serviceName.trim().equalsIgnoreCase("Eligible Couple")) {
						mydb.DeleteECRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Eligible Couple Tracking")) {
						mydb.DeleteECTrackingRecord(mobile_id, mobile_id,
								mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother registration")) {
						mydb.DeletePWRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother medical")) {
						mydb.DeletePWRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase("Mother ANC")) {
						mydb.DeleteANCRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase("Mother pnc")) {
						mydb.DeleteMotherPNCRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother delivery")) {
						mydb.DeleteDeliveryRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Mother infant")) {
						mydb.DeleteInfantRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Children pnc")) {
						mydb.DeleteInfantPNCRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Child registration")) {
						mydb.DeleteChildRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Children tracking")) {
						mydb.DeleteChildTrackingRecord(mobile_id);
					} else if (serviceName.trim().equalsIgnoreCase(
							"Children tracking Medical")) {
						mydb.DeleteChildTrackingMedicalRecord(mobile_id);
					}
					fetchOrRefreshData();
				}
			});
		}

	}

	/**
	 * Connectivity is read again each time the screen returns, so turning on the network and
	 * coming back enables syncing without recreating the activity. The toggle's background shows
	 * btn_internet2 when connected and btn_internet1 when not.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ToggleButton internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity
				.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet1);
		}
	}

	/**
	 * Final step, with the counter shown as "12 / 12". It uses no network: for every row of
	 * getMaternalDeathList it calls ECMaternalDeathStatus with that row's mcts_id. The bar has a
	 * fixed maximum of 100 and jumps to full when the loop ends.
	 */
	class MaternalDeathcases extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog is created in the field initialiser, so the task must be constructed on the
		 * UI thread. Every task in the chain is constructed in the previous task's onPostExecute
		 * or in the click handler, both of which run on the UI thread.
		 */
		ProgressDialog dl0 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int totalCount = 100;

		@Override
		protected void onPreExecute() {
			dl0.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl0.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl0.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl0.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl0
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("12 / 12");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			dl0.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// This reassigns the shared field c on the worker thread. The list adapter does not
			// use c for its rows, so the visible list is not affected.
			c = mydb.getMaternalDeathList();
			if (c.moveToFirst()) {
				do {

					String rch_id = c.getString(c
							.getColumnIndex("mcts_id"));

					mydb.ECMaternalDeathStatus(rch_id);
				} while (c.moveToNext());
			}

			// Views may only be changed on the UI thread, so the progress update is posted from
			// doInBackground through runOnUiThread.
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

			// This is the end of the chain: nothing further is started, and the dialog is only
			// dismissed if it is still showing.
			if (dl0.isShowing()) {
				dl0.dismiss();
			}

		}

	}

	/**
	 * Local-only step that also shows "12 / 12". For each row of getRecordPregReg it calls
	 * pregRegStatus1 with the row's rch_id, then hands over to MaternalDeathcases.
	 */
	class PregregSatus extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl0 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int totalCount = 100;

		@Override
		protected void onPreExecute() {
			dl0.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl0.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl0.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl0.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl0
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("12 / 12");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			dl0.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			c = mydb.getRecordPregReg();
			if (c.moveToFirst()) {
				do {

					String rch_id = c.getString(c
							.getColumnIndex("rch_id"));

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

			// The next task starts only while this dialog is still showing, and there is no
			// failure flag here, so MaternalDeathcases follows whenever the dialog was up.
			if (dl0.isShowing()) {
				dl0.dismiss();
				new MaternalDeathcases().execute();
			}

		}

	}

	/**
	 * Local-only step, "11 / 12". It turns every row of getImmuDetails into a Serverimmu call
	 * carrying the crch_id, the immunisation column name, the date and the closure reason.
	 */
	class ChildTracking1 extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl0 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int totalCount = 100;

		@Override
		protected void onPreExecute() {
			dl0.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl0.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl0.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl0.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl0
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("11 / 12");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			dl0.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			c = mydb.getImmuDetails();
			if (c.moveToFirst()) {
				do {

					Integer immu = c.getInt(c
							.getColumnIndex("immu_code"));
					String immu_date = c.getString(c
							.getColumnIndex("immu_date"));
					String crch = c.getString(c
							.getColumnIndex("crch_id"));
					String reason_clouser = c.getString(c
							.getColumnIndex("clouser_reason"));

					// Reset on every row so that an unmapped code never reuses the previous row's
					// column name.
					immu_name = null;
					// Map the immunisation code to its column name
					if (immu == 1) {
						immu_name = "bcg0";
					} else if (immu == 2) {
						immu_name = "opv0";
					} else if (immu == 3) {
						immu_name = "opv1";
					} else if (immu == 4) {
						immu_name = "opv2";
					} else if (immu == 5) {
						immu_name = "opv3";
					} else if (immu == 6) {
						immu_name = "pbooster1";
					} else if (immu == 7) {
						immu_name = "dpt1";
					} else if (immu == 8) {
						immu_name = "dpt2";
					} else if (immu == 9) {
						immu_name = "dpt3";
					} else if (immu == 10) {
						immu_name = "dbooster1";
					} else if (immu == 11) {
						immu_name = "dbooster2";
					} else if (immu == 12) {
						immu_name = "hepb0";
					} else if (immu == 13) {
						immu_name = "hepb1";
					} else if (immu == 14) {
						immu_name = "hepb2";
					} else if (immu == 15) {
						immu_name = "hepb3";
					} else if (immu == 16) {
						immu_name = "pentavelent1";
					} else if (immu == 17) {
						immu_name = "pentavalent2";
					} else if (immu == 18) {
						immu_name = "pentavalent3";
					} else if (immu == 19) {
						immu_name = "khasra";
					} else if (immu == 20) {
						immu_name = "khasra2";
					} else if (immu == 21) {
						immu_name = "tt10";
					} else if (immu == 22) {
						immu_name = "tt16";
					}

					else if (immu == 23) {
						immu_name = "vitamina";
					} else if (immu == 24) {
						immu_name = "vitamina2";
					} else if (immu == 25) {
						immu_name = "vitamina3";
					} else if (immu == 26) {
						immu_name = "vitamina4";
					} else if (immu == 27) {
						immu_name = "vitamina5";
					} else if (immu == 28) {
						immu_name = "vitamina6";
					} else if (immu == 29) {
						immu_name = "vitamina7";
					} else if (immu == 30) {
						immu_name = "vitamina8";
					} else if (immu == 31) {
						immu_name = "vitamina9";
					} else if (immu == 35) {
						immu_name = "rota1";
					} else if (immu == 37) {
						immu_name = "rota2";
					} else if (immu == 38) {
						immu_name = "rota3";
					} else if (immu == 39) {
						immu_name = "ipv1";
					} else if (immu == 40) {
						immu_name = "ipv2";
					} else if (immu == 33) {
						immu_name = "mr";
					}

					mydb.Serverimmu(crch, immu_name, immu_date,
							reason_clouser);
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

			if (dl0.isShowing()) {
				dl0.dismiss();
				new PregregSatus().execute();
			}

		}

	}

	/**
	 * Mode "10" download, "10 / 12". The maximum of the bar is getAllVaccinationCount. Each
	 * returned record is written through InsertImnciUpdate, after the beneficiary's earlier rows
	 * have been cleared once.
	 */
	class ChildTracking extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl12 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl12.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl12.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl12.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl12.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl12
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("10 / 12");
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			dl12.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The request fields are the same in every task apart from Mode. They carry the
				// credentials, ANM_ID and location codes read in onCreate, Rural_Urban fixed to
				// "R", facility, sub-facility, village and financial year fixed to "0", and
				// Registration_no set to this screen's rch_id.
				SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "10");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes the envelope serialise the request in the form ASP.NET SOAP
				// services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
				// With debug enabled, HttpTransportSE keeps the raw response XML in responseDump.
				// That raw text is what gets parsed, rather than the envelope's response object.
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result c track 12 = ", resultString);

				XMLParser parser = new XMLParser();
				// The response is turned into a DOM. Each Records element is one row, and
				// parser.getValue reads a child element's text by tag name.
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {

					Element e = (Element) nl.item(i);

					String immu_date1 = parser.getValue(e, "Registration_Date");
					// Server dates carry a time after "T", and only the part before it is stored.
					// For example, "YYYY-MM-DDThh:mm:ss" keeps "YYYY-MM-DD" in element [0].
					String[] immu_date1_split = immu_date1.split("T");

					String[] immu_date = parser.getValue(e, "Immu_date").split(
							"T");

					// The delete runs only for the first record, keyed by that record's
					// Registration_no. All later records are then inserted alongside it, so the
					// beneficiary's earlier rows are replaced once, not once per record.
					if (i == 0) mydb.deleteImnci(parser.getValue(e, "Registration_no"));

					// _id and infant_no are not read from the response. They are the fields
					// ChildReg left from its last lookup, which is why ChildReg must run before
					// this task.
					mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"), _id,
							parser.getValue(e, "AEFI_Serious"),
							parser.getValue(e, "Serious_Reason"),
							parser.getValue(e, "Vac_Name"),
							parser.getValue(e, "Vac_batch"),
							parser.getValue(e, "Vac_exp_date"),
							parser.getValue(e, "Vac_manuf"),
							parser.getValue(e, "Reason_closure"),
							parser.getValue(e, "DeathDate"),
							parser.getValue(e, "Death_reason"), infant_no,
							parser.getValue(e, "ANM_ID"), "",
							parser.getValue(e, "Registration_no"),
							parser.getValue(e, "Immu_code"), immu_date[0]);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});

				}

			} catch (Exception e) {
				e.printStackTrace();
				// The flag is named messageChildTrack2012, but it is simply this task's failure
				// flag, and onPostExecute reads it.
				messageChildTrack2012 = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dl12.isShowing()) {
				dl12.dismiss();
				// On success the local-only steps follow, starting with ChildTracking1. On failure
				// the chain stops with an alert and the flag is reset.
				if (messageChildTrack2012 == null) {
					new ChildTracking1().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageChildTrack2012 = null;
				}

			}
		}

	}

	/**
	 * Mode "9" download, "9 / 12". For each child record it either updates the stored birth
	 * registration or inserts a new one, then rewrites the local birth record together with a JSON
	 * block of extra fields.
	 */
	class ChildReg extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl9 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl9.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl9.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl9.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl9.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl9
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("9 / 12");
			totalCount = mydb.getAllChildRegCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lcrd));
			dl9.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "9");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result child reg = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					// Each record has its own try, so a record that fails to parse or write is
					// only printed and the loop continues. Only a failure of the request or the
					// parse reaches the outer catch and sets messageChild.
					try {

						String[] Birth_Date = parser.getValue(e, "Birth_Date")
								.split("T");

						String[] Registration_Date = parser.getValue(e,
								"Registration_Date").split("T");
						String[] Created_On_date = parser
								.getValue(e, "Created_On").split("T");

						boolean childidPresent = false;
						// getCheckChild returns a count in column 0. Any value above 0 means the
						// child is already stored, so the record is updated with ServerBirthReg
						// instead of inserted with ServerInsertBirthReg.
						c = mydb.getCheckChild(parser.getValue(e,
								"Registration_no"));
						if (c.moveToFirst()) {
							if (Integer.valueOf(c.getInt(0)) > 0) {
								childidPresent = true;
							}
						}

						// If the lookup returns no row, case_no1, _id and infant_no keep whatever
						// an earlier record or task left in them.
						c = mydb.getChildId(parser.getValue(e,
								"Registration_no"));
						if(c.moveToFirst()) {
							case_no1 =c.getInt(c.getColumnIndex("case_no"));
							_id=c.getString(c.getColumnIndex("_id"));
							infant_no=c.getString(c.getColumnIndex("infant_no"));
						}
						if(childidPresent) {
							Log.e("Child id Present", "Child id Presnet");
							mydb.ServerBirthReg(
									parser.getValue(e, "Register_srno"),
									parser.getValue(e, "State_Code"),
									parser.getValue(e, "District_Code"),
									parser.getValue(e, "Rural_Urban"),
									parser.getValue(e, "HealthBlock_Code"),
									parser.getValue(e, "Taluka_Code"),
									parser.getValue(e, "HealthFacility_Type"),
									parser.getValue(e, "HealthFacility_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Financial_Yr"),
									parser.getValue(e, "Financial_Year"),
									parser.getValue(e, "Register_srno"),
									Registration_Date[0],
									parser.getValue(e, "Name_Child"),
									parser.getValue(e, "Gender"),
									parser.getValue(e, "Mother_Reg_no"),
									parser.getValue(e, "Mother_ID_No"),
									parser.getValue(e, "ID_No"),
									parser.getValue(e, "Name_Mother"),
									parser.getValue(e, "Mobile_no"),
									parser.getValue(e, "Address"),
									parser.getValue(e, "Religion_code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Name_Father"),
									parser.getValue(e,"Mobile_Relates_To"),
									parser.getValue(e, "Weight"),
									parser.getValue(e, "Mobile_ID"),
									parser.getValue(e, "Child_Aadhar_No"),
									parser.getValue(e, "Birth_CertificateNo"),
									Birth_Date[0],
									parser.getValue(e, "Birth_Place"),
									Created_On_date[0]);
						}else{
							mydb.ServerInsertBirthReg(
									parser.getValue(e, "Register_srno"),
									parser.getValue(e, "State_Code"),
									parser.getValue(e, "District_Code"),
									parser.getValue(e, "Rural_Urban"),
									parser.getValue(e, "HealthBlock_Code"),
									parser.getValue(e, "Taluka_Code"),
									parser.getValue(e, "HealthFacility_Type"),
									parser.getValue(e, "HealthFacility_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Financial_Yr"),
									parser.getValue(e, "Financial_Year"),
									parser.getValue(e, "Register_srno"),
									Registration_Date[0],
									parser.getValue(e, "Name_Child"),
									parser.getValue(e, "Gender"),
									parser.getValue(e, "Mother_Reg_no"),
									parser.getValue(e, "Mother_ID_No"),
									parser.getValue(e, "ID_No"),
									parser.getValue(e, "Name_Mother"),
									parser.getValue(e, "Mobile_no"),
									parser.getValue(e, "Address"),
									parser.getValue(e, "Religion_code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Name_Father"),
									parser.getValue(e,"Mobile_Relates_To"),
									parser.getValue(e, "Weight"),
									parser.getValue(e, "Mobile_ID"),
									parser.getValue(e, "Child_Aadhar_No"),
									parser.getValue(e, "Birth_CertificateNo"),
									Birth_Date[0],
									parser.getValue(e, "Birth_Place"),
									Created_On_date[0],
									parser.getValue(e,"Registration_no"));
						}
						// Read again after the write, so _id, case_no1 and infant_no reflect the
						// stored row as it is after ServerBirthReg or ServerInsertBirthReg.
						// insertBirtregUpdate and the later ChildTracking task both use these
						// values.
						c = mydb.getChildId(parser.getValue(e,
								"Registration_no"));

						if(c.moveToFirst()) {
							case_no1 =c.getInt(c.getColumnIndex("case_no"));
							_id=c.getString(c.getColumnIndex("_id"));
							infant_no=c.getString(c.getColumnIndex("infant_no"));
						}
						// The extra fields go in as one JSON string. A JSONException is only
						// printed, and whatever keys were already put are still saved.
						JSONObject extraJson= new JSONObject();
						try {
							extraJson.put("deliveryLocationId",parser.getValue(e,"DeliveryLocationID"));
							extraJson.put("deliveryLocation",parser.getValue(e,"Delivery_Location"));
							extraJson.put("childEidt",parser.getValue(e,"Child_EIDT"));
							extraJson.put("birthCert",parser.getValue(e,"Birth_Certificate_No"));
							extraJson.put("enNumber",parser.getValue(e,"Child_EID"));
						}catch (JSONException je){
							je.printStackTrace();
						}
						// Delete then insert, keyed by mother and child registration numbers, so
						// each record replaces its own stored copy. Unlike the first-record-only
						// deletes elsewhere, this runs for every record.
						mydb.deleteBirtreg(parser.getValue(e,"Mother_Reg_no"),parser.getValue(e,"Registration_no"));
						mydb.insertBirtregUpdate(parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Village_Code"), _id,
								parser.getValue(e, "Mother_Reg_no"),
								parser.getValue(e,"Registration_no"),
								parser.getValue(e,"Register_srno"), Registration_Date[0],
								parser.getValue(e, "Name_Child"),
								parser.getValue(e, "Gender"),
								parser.getValue(e,"Name_Mother"),
								parser.getValue(e,"Name_Father"),
								parser.getValue(e,"Address"),
								parser.getValue(e,"Mobile_Relates_To"),
								parser.getValue(e,"Mobile_no"),
								parser.getValue(e, "Child_Aadhar_No"), Birth_Date[0],
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Birth_Place"),
								parser.getValue(e,"Religion_code"),
								parser.getValue(e, "Caste"),
								"1",
								parser.getValue(e, "SNo"),extraJson.toString());
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
					
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageChild = "Exception";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			if (dl9.isShowing()) {
				dl9.dismiss();
				if (messageChild == null) {
					new ChildTracking().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageChild = null;
				}

			}
		}

	}

	/**
	 * Mode "12" download, "8 / 12". Each returned record is stored twice: once through
	 * ServerChildPnc and once through updateInsertPncInfant, after the beneficiary's stored rows
	 * have been cleared once.
	 */
	class ChildPnc extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl8 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl8.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl8.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl8.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl8.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl8
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("8 / 12");
			totalCount = mydb.getAllInfantPncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lcpd));
			dl8.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "12");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result child pnc = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {

					Element e = (Element) nl.item(i);
					// This local shadows the infant_no field and starts at "0", so when
					// getBeneficiaryId finds no row the stored value is "0" and not a leftover
					// from another task.
					String infant_no = "0";
					try {
						// The lookup fills the shared _id, ec_id and case_no1 fields. Without a
						// row they keep their earlier values, and _id is still passed to
						// updateInsertPncInfant.
						c = mydb.getBeneficiaryId(parser.getValue(e,
								"Registration_no"));
						if(c.moveToFirst()) {
							case_no1 =c.getInt(c.getColumnIndex("case_no"));
							_id=c.getString(c.getColumnIndex("_id"));
							ec_id=c.getString(c.getColumnIndex("ec_no"));
							infant_no=c.getString(c.getColumnIndex("infant_no"));
						}

						String[] pnc_date = parser.getValue(e, "PNC_Date")
								.split("T");

						mydb.ServerChildPnc(parser.getValue(e, "SNo"),
								parser.getValue(e, "State_Code"),
								parser.getValue(e, "District_Code"),
								parser.getValue(e, "Rural_Urban"),
								parser.getValue(e, "HealthBlock_Code"),
								parser.getValue(e, "Taluka_Code"),
								parser.getValue(e, "HealthFacility_Type"),
								parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Financial_Yr"),
								parser.getValue(e, "Financial_Year"),
								parser.getValue(e, "InfantRegistration"),
								parser.getValue(e, "PNC_No"),
								parser.getValue(e, "PNC_Type"), pnc_date[0],
								parser.getValue(e, "Infant_Weight"),
								parser.getValue(e, "DangerSign_Infant"),
								parser.getValue(e, "DangerSign_Infant_Other"),
								parser.getValue(e, "ReferralFacility_Infant"),
								parser.getValue(e,
										"ReferralLoationOther_Infant"),
								parser.getValue(e, "Infant_Death"),
								parser.getValue(e, "Place_of_death"),
								parser.getValue(e, "Infant_Death_Date"),
								parser.getValue(e, "Infant_Death_Reason"),
								parser.getValue(e, "Infant_Death_Reason_Other"),
								parser.getValue(e, "Remarks"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Mobile_ID"));
						// The delete happens only when i is 0, using the first record's
						// Registration_no. Later records are simply added to what is stored.
						if (i == 0) mydb.deletePncInfant(parser.getValue(e,
								"Registration_no"));
						mydb.updateInsertPncInfant(parser
								.getValue(e, "ASHA_ID"), _id, parser.getValue(
								e, "Village_Code"), parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Registration_no"), parser
								.getValue(e, "InfantRegistration"),
								parser.getValue(e, "PNC_Type"), parser.getValue(
								e, "PNC_No"), pnc_date[0], parser.getValue(
								e, "Infant_Weight"), parser.getValue(e,
								"DangerSign_Infant"), parser.getValue(e,
								"DangerSign_Infant_Other"), parser.getValue(
								e, "ReferralFacility_Infant"), parser
								.getValue(e,
										"ReferralLoationOther_Infant"), parser
								.getValue(e, "Infant_Death"), parser.getValue(
								e, "Infant_Death_Date"), parser.getValue(e,
								"Infant_Death_Reason"), parser.getValue(e,
								"Infant_Death_Reason_Other"), parser.getValue(
								e, "Place_of_death"), parser.getValue(e,
								"Remarks"), infant_no);

					} catch (Exception e1) {
						e1.printStackTrace();
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageInfantPnc = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dl8.isShowing()) {
				dl8.dismiss();
				if (messageInfantPnc == null) {
					new ChildReg().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageInfantPnc = null;
				}
			}
		}

	}

	/**
	 * Mode "7" download, "7 / 12". For each record it writes ServerInfant and insertInfantDetails
	 * with four birth-time dates, after clearing the beneficiary's stored infant rows once.
	 */
	class Infant extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl7 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl7.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl7.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl7.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl7.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl7
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("7 / 12");
			totalCount = mydb.getAllInfantCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lid));
			dl7.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "7");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result infant = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					try {

						String[] value = parser.getValue(e, "OPV_Date").split(
								"T");
						String[] value1 = parser.getValue(e, "BCG_Date").split(
								"T");
						String[] value2 = parser.getValue(e, "HEP_B_Date")
								.split("T");
						String[] value3 = parser.getValue(e, "Vit_K_Date")
								.split("T");

						// An empty date is stored as null rather than an empty string. "" split on
						// "T" gives [""], so element [0] is "" and is replaced with null.
						if ((value[0].equalsIgnoreCase("") || value[0] == null)) {
							value[0] = null;
						}

						if ((value1[0].equalsIgnoreCase("") || value1[0] == null)) {
							value1[0] = null;
						}

						if ((value2[0].equalsIgnoreCase("") || value2[0] == null)) {
							value2[0] = null;
						}

						if ((value3[0].equalsIgnoreCase("") || value3[0] == null)) {
							value3[0] = null;
						}

						// Only _id, ec_id and case_no1 are refreshed here. If no row is found,
						// insertInfantDetails receives the _id an earlier task left behind.
						c = mydb.getBeneficiaryId(parser.getValue(e,
								"Registration_no"));
						if(c.moveToFirst()) {
							case_no1 =c.getInt(c.getColumnIndex("case_no"));
							_id=c.getString(c.getColumnIndex("_id"));
							ec_id=c.getString(c.getColumnIndex("ec_no"));
						}
						mydb.ServerInfant(parser.getValue(e, "SNo"),
								parser.getValue(e, "State_Code"),
								parser.getValue(e, "District_Code"),
								parser.getValue(e, "Rural_Urban"),
								parser.getValue(e, "HealthBlock_Code"),
								parser.getValue(e, "Taluka_Code"),
								parser.getValue(e, "HealthFacility_Type"),
								parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Financial_Yr"),
								parser.getValue(e, "Financial_Year"),
								parser.getValue(e, "Infant_No"),
								parser.getValue(e, "Infant_Id"),
								parser.getValue(e, "Infant_Name"),
								parser.getValue(e, "Infant_Term"),
								parser.getValue(e,
										"Baby_Cried_Immediately_At_Birth"),
								parser.getValue(e, "Resucitation_Done"),
								parser.getValue(e, "Any_Defect_Seen_At_Birth"),
								parser.getValue(e, "Gender_Infant"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Breast_Feeding"), value[0],
								value1[0], value2[0], value3[0],
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e,
										"Inj_Corticosteriods_Given"),
								parser.getValue(e, "Mobile_ID"));
						// The delete runs only for the first record, so several infants returned
						// for one registration are all kept.
						if (i == 0) mydb.deleteInfantDetails(parser.getValue(e,
								"Registration_no"));
						mydb.insertInfantDetails(
								parser.getValue(e, "ASHA_ID"),
								_id,
								parser.getValue(e, "Registration_no"),
								parser.getValue(e,"Infant_Id"),parser.getValue(e, "Village_Code"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Infant_Term"),
								parser.getValue(e, "Inj_Corticosteriods_Given"),
								parser.getValue(e, "Gender_Infant"),parser.getValue(e,"Baby_Cried_Immediately_At_Birth"),
								parser.getValue(e, "Resucitation_Done"),
								parser.getValue(e, "Higher_Facility"),
								parser.getValue(e,"Any_Defect_Seen_At_Birth"),
								"",
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Breast_Feeding"), value[0],
								value1[0], value2[0], value3[0],
								parser.getValue(e, "Infant_Name"),
								parser.getValue(e, "Infant_No"));

					} catch (Exception e1) {
						e1.printStackTrace();
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageInfant = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dl7.isShowing()) {
				dl7.dismiss();
				if (messageInfant == null) {
					new ChildPnc().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageInfant = null;
				}
			}
		}

	}

	/**
	 * Mode "8" download, "6 / 12". Each record's PNC_No picks the date column name sent to
	 * ServerPNC. Records are then written through updateInsertPnc after the stored rows have been
	 * cleared once.
	 */
	class PNC extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl6 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl6.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl6.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl6.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl6.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl6
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("6 / 12");
			totalCount = mydb.getAllPncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lpd));
			dl6.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "8");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result pnc = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);
					Log.e("getValue(e, \"SNo\")", parser.getValue(e, "SNo"));
					String anc_visit = "pnc1_date";
					String pnc_visit1 = parser.getValue(e, "PNC_No");
					// An empty PNC_No counts as "0". The branches map 1 to 5 to pnc1_date through
					// pnc5_date, while 6, 7, 0 and any other number keep pnc1_date. Example: "3"
					// gives pnc3_date. A non-numeric value throws here, outside the inner try, so
					// the outer catch sets messagePnc and drops the remaining records.
					pnc_visit1 = pnc_visit1.equalsIgnoreCase("") ? "0"
							: pnc_visit1;
					Integer pnc_visit = Integer.parseInt(pnc_visit1);

					if (pnc_visit == 1) {
						anc_visit = "pnc1_date";
					} else if (pnc_visit == 2) {
						anc_visit = "pnc2_date";
					} else if (pnc_visit == 3) {
						anc_visit = "pnc3_date";
					} else if (pnc_visit == 4) {
						anc_visit = "pnc4_date";
					} else if (pnc_visit == 5) {
						anc_visit = "pnc5_date";
					} else if (pnc_visit == 6) {
						anc_visit = "pnc1_date";
					} else if (pnc_visit == 7) {
						anc_visit = "pnc1_date";
					}

					// This lookup also runs outside the inner try, so an error here ends the whole
					// download in the same way, not just this record.
					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));
					if(c.moveToFirst()) {
						case_no1 =c.getInt(c.getColumnIndex("case_no"));
						_id=c.getString(c.getColumnIndex("_id"));
						ec_id=c.getString(c.getColumnIndex("ec_no"));
					}
					try {

						String[] value = parser.getValue(e, "PNC_Date").split(
								"T");
						String[] value1 = parser.getValue(e,
								"Mother_Death_Date").split("T");
						mydb.ServerPNC(parser.getValue(e, "SNo"),
								parser.getValue(e, "State_Code"),
								parser.getValue(e, "District_Code"),
								parser.getValue(e, "Rural_Urban"),
								parser.getValue(e, "HealthBlock_Code"),
								parser.getValue(e, "Taluka_Code"),
								parser.getValue(e, "HealthFacility_Type"),
								parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Financial_Yr"),
								parser.getValue(e, "Financial_Year"),
								parser.getValue(e, "PNC_No"), anc_visit,
								parser.getValue(e, "PNC_Type"), value[0],

								parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
								parser.getValue(e, "DangerSign_Mother"),
								parser.getValue(e, "DangerSign_Mother_Other"),
								parser.getValue(e, "ReferralFacility_Mother"),
								parser.getValue(e, "PPC"),
								parser.getValue(e, "OtherPPC_Method"),
								parser.getValue(e, "Mother_Death"),
								parser.getValue(e, "Place_of_death"), value1[0],
								parser.getValue(e, "Mother_Death_Reason"),
								parser.getValue(e, "Mother_Death_Reason_Other"),
								parser.getValue(e, "Female_child_live"),
								parser.getValue(e, "Young_child_gender"),
								parser.getValue(e, "Young_child_age_month"),
								parser.getValue(e, "Young_child_age_year"),
								parser.getValue(e, "Infertility_status"),
								parser.getValue(e, "Remarks"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Mobile_ID"));

						// Cleared only while handling the first record, so later visits are added
						// to the freshly cleared set.
						if (i == 0) mydb.deletePnc(parser.getValue(e, "Registration_no"));

						mydb.updateInsertPnc(parser.getValue(e, "ASHA_ID"), _id,
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Registration_no"), "",
								parser.getValue(e, "PNC_Type"), parser.getValue(
										e, "PNC_No"), value[0], parser.getValue(
										e, "No_of_IFA_Tabs_given_to_mother"),
								parser.getValue(e, "PPC"), parser.getValue(e,
										"OtherPPC_Method"), parser.getValue(e,
										"DangerSign_Mother"), parser.getValue(
										e, "DangerSign_Mother_Other"),
								parser.getValue(e, "ReferralFacility_Mother"),
								parser.getValue(e,
										"ReferralLoationOther_Mother"),
								parser.getValue(e, "Mother_Death"),
								value1[0],
								parser.getValue(e, "Mother_Death_Reason"),
								parser.getValue(e, "Mother_Death_Reason_Other"),
								parser.getValue(e, "Place_of_death"), "");

					} catch (Exception e2) {
						e2.printStackTrace();
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messagePnc = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dl6.isShowing()) {
				dl6.dismiss();
				if (messagePnc == null) {
					new Infant().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messagePnc = null;
				}

			}
		}

	}

	/**
	 * Mode "6" download, "5 / 12". For each delivery record it may clear the re-registration
	 * status, then writes ServerDelivery and replaces the local delivery row.
	 */
	class Delivery extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl5 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl5.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl5.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl5.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl5.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl5
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("5 / 12");
			totalCount = mydb.getAllDeliveryCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_ldd));
			dl5.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "6");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result delivery = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);

					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));
					if(c.moveToFirst()) {
						case_no1 =c.getInt(c.getColumnIndex("case_no"));
						_id=c.getString(c.getColumnIndex("_id"));
						ec_id=c.getString(c.getColumnIndex("ec_no"));
					}
					try {

						String[] value = parser.getValue(e, "Delivery_date")
								.split("T");
						String[] value1 = parser.getValue(e, "Discharge_Date")
								.split("T");
						String[] value2 = parser.getValue(e, "JSY_Paid_Date")
								.split("T");

						String reRegDoneStatus = parser.getValue(e,
								"ReRegDone");
						// A ReRegDone value of "0" from the server triggers updateReRegStatus for
						// the registration, before the delivery itself is stored.
						if (reRegDoneStatus.equalsIgnoreCase("0")) {
							mydb.updateReRegStatus(parser.getValue(e,
									"Registration_no"));
						}

						// ServerDelivery receives Discharge_Date and JSY_Paid_Date exactly as the
						// server sent them, while insertDelivery below receives only the date part
						// before "T".
						mydb.ServerDelivery(parser.getValue(e, "SNo"),
								parser.getValue(e, "State_Code"),
								parser.getValue(e, "District_Code"),
								parser.getValue(e, "Rural_Urban"),
								parser.getValue(e, "HealthBlock_Code"),
								parser.getValue(e, "Taluka_Code"),
								parser.getValue(e, "HealthFacility_Type"),
								parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "Registration_no"),
								value[0],
								parser.getValue(e, "Delivery_Place"),
								parser.getValue(e, "Delivery_Location"),
								parser.getValue(e, "Delivery_Conducted_By"),
								parser.getValue(e, "Delivery_Conducted_Other"),
								parser.getValue(e, "Delivery_Type"),
								parser.getValue(e, "Delivery_Comp1"),
								parser.getValue(e, "Delivery_Comp2"),
								parser.getValue(e, "Delivery_Comp3"),
								parser.getValue(e, "Delivery_Comp4"),
								parser.getValue(e, "Death_Cause"),
								parser.getValue(e, "Death_Other"),
								parser.getValue(e, "Delivery_Outcomes"),
								parser.getValue(e, "Discharge_Date"),
								parser.getValue(e, "JSY_Benificiary"),
								parser.getValue(e, "JSY_Paid_Date"),
								parser.getValue(e, "JSY_Cheque_no"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Delivery_Time"),
								parser.getValue(e, "Discharge_Time"),
								parser.getValue(e, "LiveBirth"),
								parser.getValue(e, "StillBirth"),
								parser.getValue(e, "Delivery_Complication"),
								parser.getValue(e, "Mobile_ID"));

						// Unlike the other tasks, the delete runs for every record, so each
						// delivery record clears the stored rows for its registration before
						// inserting its own.
						mydb.deleteDelivery(parser.getValue(e,
								"Registration_no"));

						mydb.insertDelivery(
								parser.getValue(e, "ASHA_ID"),
								_id,
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "ANM_ID"),
								value[0],
								parser.getValue(e, "Delivery_Time"),
								parser.getValue(e, "Delivery_Place"),
								parser.getValue(e, "Delivery_Location"),
								parser.getValue(e, "Delivery_Conducted_By"),
								parser.getValue(e, "Delivery_Conducted_Other"),
								parser.getValue(e, "Delivery_Type"),
								parser.getValue(e, "Delivery_Complication"),
								"",
								"0",
								parser.getValue(e, "Death_Cause"),
								"",
								parser.getValue(e, "LiveBirth"),
								parser.getValue(e, "StillBirth"), value1[0],
								parser.getValue(e, "Discharge_Time"),
								parser.getValue(e, "JSY_Benificiary"),
								value2[0],
								parser.getValue(e, "JSY_Cheque_no"),
								parser.getValue(e,"DeliveryLocationID"));

					} catch (Exception e1) {
						e1.printStackTrace();
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageDelivery = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dl5.isShowing()) {
				dl5.dismiss();
				if (messageDelivery == null) {
					new PNC().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageDelivery = null;
				}

			}
		}

	}

	/**
	 * Mode "5" download, "4 / 12". Each visit record is written to the server-side ANC table and,
	 * when the beneficiary exists locally, also to the local ANC table. The visit number sent is
	 * the higher of the local anc_checkup count and the server's ANC_No.
	 */
	class ANC extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl4 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl4.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl4.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl4.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl4.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl4
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("4 / 12");
			totalCount = mydb.getAllAncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lancd));
			dl4.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "5");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result anc = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {

					Element e = (Element) nl.item(i);
					
					try {

						String[] value2 = parser.getValue(e, "ANC_Date").split(
								"T");
						String tt_code=parser.getValue(e,"TT_Code");
						String[] Tt1_Date = new String[2];
						String[] Tt2_Date = new String[2];
						String[] Ttb_Date = new String[2];
						// TT_Date goes into one of three slots, chosen by TT_Code: "13" fills the
						// first, "14" the second and "17" the booster slot. The other slots stay
						// fresh String[2] arrays, so their [0] is null. Example: TT_Code "14"
						// passes only Tt2_Date[0], and the other two are null.
						if(tt_code.equals("13")){
						   Tt1_Date = parser.getValue(e,"TT_Date").split("T");
						}
						else if(tt_code.equals("14")){
						    Tt2_Date = parser.getValue(e,"TT_Date").split("T");
						}
						else if(tt_code.equals("17")){
						     Ttb_Date = parser.getValue(e, "TT_Date").split("T");
						}
						if (Tt1_Date[0] == null) {
							Tt1_Date[0] = null;
						}
						if (Tt2_Date == null || Tt2_Date[0] == null) {
							Tt2_Date[0] = null;
						}
						if (Ttb_Date[0] == null) {
							Ttb_Date[0] = null;
						}
						String[] value3 = parser.getValue(e, "Death_Date")
								.split("T");

						String[] value4 = parser.getValue(e, "Abortion_date")
								.split("T");

						asha_id = parser.getValue(e, "ASHA_ID");

						c = mydb.getBeneficiaryId(parser.getValue(e,
								"Registration_no"));
						// Without a local beneficiary, _id becomes "" and visitNumber stays 0.
						// ServerANC is still called, but the local insertANC below is skipped.
						int visitNumber = 0;
						if(c.moveToFirst()) {
							_id=c.getString(c.getColumnIndex("_id"));
							visitNumber=c.getInt(c.getColumnIndex("anc_checkup"));
						}else{
							_id="";
						}


						String anc_visit1 = parser.getValue(e, "ANC_No");
						// An empty ANC_No counts as 0. A non-numeric value throws, which the
						// per-record catch turns into a skipped record.
						anc_visit1 = anc_visit1.equalsIgnoreCase("") ? "0"
								: anc_visit1;
						int anc_visit = Integer.parseInt(anc_visit1);
						Log.d("***** visitNumber", visitNumber+"");
						Log.d("***** anc_visit", anc_visit+"");
						boolean con = (visitNumber < anc_visit);
						Log.d("***** condition", con+"");
						// Keep the highest visit number known locally or on the server
						visitNumber = (visitNumber < anc_visit) ? anc_visit
								: visitNumber;

						// A first-visit record replaces the stored first-visit summary, and the
						// blood pressure is stored as "systolic/diastolic".
						if (anc_visit == 1) {
							mydb.deleteAncVisit1(_id);
							mydb.insertAncVisit1(asha_id, _id,
									parser.getValue(e, "Weight"),
									parser.getValue(e, "BP_Systolic") + "/"
											+ parser.getValue(e, "BP_Distolic"),
									parser.getValue(e, "Hb_gm"),
									parser.getValue(e, "Urine_Test"),
									parser.getValue(e, "IFA_Given"));
						}

						// The last argument names the visit's date column from the raw ANC_No. For
						// example, "2" gives "anc2_date", and an empty value gives "anc_date".
						mydb.ServerANC(parser.getValue(e, "SNo"),
								parser.getValue(e, "State_Code"),
								parser.getValue(e, "District_Code"),
								parser.getValue(e, "Rural_Urban"),
								parser.getValue(e, "HealthBlock_Code"),
								parser.getValue(e, "Taluka_Code"),
								parser.getValue(e, "HealthFacility_Type"),
								parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Financial_Yr"),
								parser.getValue(e, "Financial_Year"),
								String.valueOf(visitNumber),
								parser.getValue(e, "ANC_Type"),
								value2[0],
								parser.getValue(e, "Pregnancy_Month"),
								parser.getValue(e, "Abortion_IfAny"),
								parser.getValue(e, "Abortion_Type"),
								parser.getValue(e, "Abortion_Preg_Weeks"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "BP_Systolic"),
								parser.getValue(e, "BP_Distolic"),
								parser.getValue(e, "Odema_Feet"),
								parser.getValue(e, "Hb_gm"),
								parser.getValue(e, "Urine_Albumin"),
								parser.getValue(e, "Urine_Sugar"),
								parser.getValue(e, "Blood_Sugar_Fasting"),
								parser.getValue(e, "Blood_Sugar_Post_Prandial"),
								Tt1_Date[0], Tt2_Date[0], Ttb_Date[0],
								parser.getValue(e, "FA_Given"),
								parser.getValue(e, "IFA_Given"),
								parser.getValue(e, "Abdoman_FH"),
								parser.getValue(e, "Abdoman_FHS"),
								parser.getValue(e, "Abdoman_FP"),
								parser.getValue(e, "Foetal_Movements"),
								parser.getValue(e, "Symptoms_High_Risk"),
								parser.getValue(e, "Referral_Date"),
								parser.getValue(e, "Referral_facility"),
								parser.getValue(e, "Referral_location"),
								parser.getValue(e, "Maternal_Death"),
								value3[0],
								parser.getValue(e, "Death_Reason"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								value4[0],
								parser.getValue(e, "Urine_Test"),
								parser.getValue(e, "BloodSugar_Test"),
								parser.getValue(e, "TT_Date"),
								parser.getValue(e, "TT_Code"),
								parser.getValue(e, "PPMC"),
								parser.getValue(e, "Other"),
								parser.getValue(e, "Mobile_ID"),
								"anc"+parser.getValue(e, "ANC_No")+"_date");

						if (!_id.equals(""))
						{

						// Cleared only on the first record, and only when that record's
						// beneficiary exists locally.
						if (i == 0) mydb.deleteANC(parser.getValue(e, "Registration_no"));

						mydb.insertANC(parser.getValue(e, "ASHA_ID"),
								_id, parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "FacilityPlaceANCDone"),
								value2[0], String.valueOf(visitNumber), "",
								parser.getValue(e, "ANC_Type"),
								parser.getValue(e, "Abortion_IfAny"),
								parser.getValue(e, "Abortion_Type"),
								parser.getValue(e, "Induced_Indicate_Facility"),
								parser.getValue(e, "Abortion_date"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "BP_Distolic"),
								parser.getValue(e, "BP_Systolic"),
								parser.getValue(e, "Hb_gm"),
								parser.getValue(e, "Urine_Sugar"),
								parser.getValue(e, "Urine_Albumin"),
								parser.getValue(e, "Blood_Sugar_Fasting"),
								parser.getValue(e, "Blood_Sugar_Post_Prandial"),
								Tt1_Date[0], Tt2_Date[0], Ttb_Date[0],
								parser.getValue(e, "FA_Given"),
								parser.getValue(e,  "IFA_Given"),
								parser.getValue(e,  "Abdoman_FH"),
								parser.getValue(e,  "Abdoman_FHS"),
								parser.getValue(e,  "Abdoman_FP"),
								parser.getValue(e,  "Foetal_Movements"),
								parser.getValue(e,  "Symptoms_High_Risk"),
								"",
								parser.getValue(e,  "Referral_facility"),
								parser.getValue(e,  "Referral_location"),
								parser.getValue(e, "Maternal_Death"),
								parser.getValue(e, "Death_Reason"), value3[0]);
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});

				}

			} catch (Exception e) {
				e.printStackTrace();
				messageANC = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Delivery starts whenever the dialog was still showing. messageANC is not checked
			// here, so an ANC failure does not stop the chain.
			if (dl4.isShowing()) {
				dl4.dismiss();
				new Delivery().execute();

			}
		}

	}

	/*
	 * PW services
	 */
	class PregReg extends AsyncTask<Void, Void, Void> {
		/**
		 * Runs two downloads in one task, "3 / 12": Mode "3" for the registration details and Mode
		 * "4" for the medical details. Each has its own try, so a failure in the first still lets
		 * the second run.
		 */
		ProgressDialog dl3 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;
		String villageName = "";

		@Override
		protected void onPreExecute() {
			dl3.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl3.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl3.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl3.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl3
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("3 / 12");
			totalCount = mydb.getAllPWRegCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lprd));
			dl3.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "3");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				String resultString = androidHttpTransport.responseDump;
				Log.d("result preg reg = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element
				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);

					// getEcId supplies case_no and the id column. The beneficiary key _id is built
					// by concatenation, for example id "15" with Case_no "2" gives "152". If no
					// row is found, the ids keep earlier values.
					c = mydb.getEcId(parser.getValue(e, "Registration_no"));
					if(c.moveToFirst()) {
						case_no =c.getString(c.getColumnIndex("case_no"));
						ec_id=c.getString(c.getColumnIndex("id"));
						_id = ec_id
								+ parser.getValue(e, "Case_no");
					}
					// Records whose Registration_Date equals this exact literal are skipped
					// completely, and nothing is written for them.
					if (!parser.getValue(e, "Registration_Date").equalsIgnoreCase(
							"1990-01-01T00:00:00+05:30")) {
						String registrationDate = parser.getValue(e,
								"Registration_Date");
						String[] value7 = registrationDate.split("T");
						String[] value1 = parser.getValue(e, "Birth_Date")
								.split("T");

						mydb.ServerPregReg(parser.getValue(e,
								"Register_srno"), parser.getValue(e,
								"State_Code"), parser.getValue(e,
								"District_Code"), parser.getValue(e,
								"Rural_Urban"), parser.getValue(e,
								"HealthBlock_Code"), parser.getValue(e,
								"Taluka_Code"), parser.getValue(e,
								"HealthFacility_Type"), parser.getValue(e,
								"HealthFacility_Code"), parser.getValue(e,
								"HealthSubFacility_Code"), parser.getValue(e,
								"Village_Code"), parser.getValue(e,
								"Registration_no"), parser.getValue(e,
								"Financial_Yr"), parser.getValue(e,
								"Financial_Year"),
								parser.getValue(e, "Name_PW"), parser.getValue(
										e, "Name_H"), parser.getValue(e,
										"Address"), value7[0], parser.getValue(
										e, "Mobile_No"), parser.getValue(e,
										"Mobile_Relates_To"), parser.getValue(
										e, "Religion_Code"), parser.getValue(e,
										"Caste"), parser.getValue(e, "BPL_APL"),
								value1[0], parser.getValue(e, "Age"),
								parser.getValue(e, "ANM_ID"), parser.getValue(e,
										"ASHA_ID"), parser.getValue(e,
										"JSY_Beneficiary"), parser.getValue(e,
										"Mobile_ID"), _id, ec_id, parser.getValue(
										e, "Case_no"));

						// The stale local row is removed by Register_srno before insertPregReg1
						// writes the new copy.
						mydb.deletePregReg1(parser.getValue(e,
								"Register_srno"));

						mydb.insertPregReg1(parser.getValue(e,
								"ASHA_ID"), _id,
								parser.getValue(e, "Registration_no"), value7[0],
								parser.getValue(e, "Register_srno"), parser.getValue(e, "Name_PW"),
								parser.getValue(e, "Age"), value1[0], parser.getValue(e,"Address"),
								parser.getValue(e,"Name_H"), parser.getValue(e, "Religion_code"),
								parser.getValue(e, "Caste"), parser.getValue(e,"Mobile_Relates_To"),
								parser.getValue(e, "Mobile_No"), parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Village_Code"),parser.getValue(e, "BPL_APL"));
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				messagePregReg = "Exception";
			}

			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "4");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope2 = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope2.dotNet = true;
				envelope2.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport2 = new HttpTransportSE(
						URL1);
				androidHttpTransport2.debug = true;
				androidHttpTransport2.call(SOAP_ACTION_Server, envelope2);

				String resultString2 = androidHttpTransport2.responseDump;
				Log.d("result preg reg2 = ", resultString2);

				XMLParser parser2 = new XMLParser();
				Document doc2 = parser2.getDomElement(resultString2); // getting
																		// DOM
																		// element

				NodeList nl2 = doc2.getElementsByTagName("Records");

				// Medical records have no per-record try, so one failing record ends this loop and
				// sets messageMedical, and the records after it are not stored.
				for (int i = 0; i < nl2.getLength(); i++) {

					Element e2 = (Element) nl2.item(i);
					String[] value3 = parser2.getValue(e2, "LMP_Date").split(
							"T");
					String[] value4 = parser2.getValue(e2, "EDD_Date").split(
							"T");
					String[] value5 = parser2.getValue(e2, "HIV_Date").split(
							"T");
					String[] value6 = parser2.getValue(e2, "VDRL_Date").split(
							"T");

					mydb.NewServerMedical(parser2.getValue(e2, "SNo"),
							parser2.getValue(e2, "State_Code"),
							parser2.getValue(e2, "District_Code"),
							parser2.getValue(e2, "Rural_Urban"),
							parser2.getValue(e2, "HealthBlock_Code"),
							parser2.getValue(e2, "Taluka_Code"),
							parser2.getValue(e2, "HealthFacility_Type"),
							parser2.getValue(e2, "HealthFacilty_Code"),
							parser2.getValue(e2, "HealthSubFacility_Code"),
							parser2.getValue(e2, "Village_Code"),
							parser2.getValue(e2, "Registration_no"),
							parser2.getValue(e2, "Financial_Yr"),
							parser2.getValue(e2, "Financial_Year"),
							value3[0],
							parser2.getValue(e2, "Reg_12Weeks"),
							value4[0],
							parser2.getValue(e2, "Blood_Group"),
							parser2.getValue(e2, "Past_Illness"),
							parser2.getValue(e2, "OtherPast_Illness"),
							parser2.getValue(e2, "No_Of_Pregnancy"),
							parser2.getValue(e2, "Last_Preg_Complication"),
							parser2.getValue(e2, "Other_Last_Complication"),
							parser2.getValue(e2, "Outcome_Last_Preg"),
							parser2.getValue(e2, "L2L_Preg_Complication"),
							parser2.getValue(e2, "Outcome_L2L_Preg"),
							parser2.getValue(e2,
									"Expected_delivery_place"),
							parser2.getValue(e2, "Place_name"),
							value6[0],
							parser2.getValue(e2, "VDRL_Date"),
							parser2.getValue(e2, "VDRL_Result"),
							parser2.getValue(e2, "HIV_Test"), value5[0],
							parser2.getValue(e2, "ANM_ID"),
							parser2.getValue(e2, "ASHA_ID"),
							parser2.getValue(e2, "HIV_Result"),
							parser2.getValue(e2, "Mobile_ID"),
							parser2.getValue(e2, "BloodGroup_Test"));

					// Pregreg2
					mydb.insertPregReg2(
							parser2.getValue(e2, "Registration_no"),
							value3[0],
							parser2.getValue(e2, "Reg_12Weeks"),
							value4[0],
							parser2.getValue(e2, "Past_Illness"),
							parser2.getValue(e2, "OtherPast_Illness"),
							parser2.getValue(e2, "Blood_Group"),
							parser2.getValue(e2, "No_Of_Pregnancy"),
							parser2.getValue(e2, "Last_Preg_Complication"),
							parser2.getValue(e2, "Outcome_Last_Preg"),
							parser2.getValue(e2, "Other_Last_Complication"),
							parser2.getValue(e2, "L2L_Preg_Complication"),
							parser2.getValue(e2, "Other_L2L_Complication"),
							parser2.getValue(e2, "Outcome_L2L_Preg"),
							parser2.getValue(e2,"Expected_delivery_place"),
							parser2.getValue(e2, "VDRL_Date"),
							parser2.getValue(e2, "VDRL_Result"),
							parser2.getValue(e2, "HIV_Date"),
							parser2.getValue(e2, "HIV_Result"),
							parser2.getValue(e2, "ANM_ID"),
							parser2.getValue(e2, "Village_Code"));

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageMedical = "Exception";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dl3.isShowing()) {
				dl3.dismiss();
				// The chain stops only when both downloads failed. If only one failed, ANC still
				// runs, and that one's flag is not reset here.
				if (messageMedical != null && messagePregReg != null) {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageMedical = null;
					messagePregReg = null;
				} else {
					new ANC().execute();
				}
			}
		}

	}

	/**
	 * Mode "2" download, "2 / 12". Each tracking record is written to the server-side table and
	 * inserted locally with the local ec_no and id, after clearing the stored tracking rows once.
	 */
	class ECTracking extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl2 = ProgressDialog.show(BeneficiarySync.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl2.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl2.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl2.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl2.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl2
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("2 / 12");
			totalCount = mydb.getAllECTrackingCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lectd));
			dl2.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "2");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);

				String resultString = androidHttpTransport.responseDump;
				Log.d("result ec tracking = ", resultString);

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element

				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {

					Element e = (Element) nl.item(i);

					String visit = parser.getValue(e, "VisitDate");
					String[] value12 = visit.split("T");

					String updatedEc_no = null;
					String updatedASHA_ID = null;
					// The status starts as the server's Pregnant value and is replaced with the
					// local pregnant column when getEcId finds the couple. updatedEc_no and
					// updatedASHA_ID stay null when it does not.
					String reRegStatus= parser.getValue(e, "Pregnant");

					try {
						c = mydb.getEcId(parser.getValue(e, "Registration_no"));
						if(c.moveToFirst()) {
							updatedEc_no =c.getString(c.getColumnIndex("ec_no"));
							updatedASHA_ID=c.getString(c.getColumnIndex("id"));
							reRegStatus=c.getString(c.getColumnIndex("pregnant"));
						}
						
						// When the local status is "S" (any case), ServerECTracking stores that
						// local status. Otherwise it stores the server's Pregnant value. In both
						// branches InsertEcsTracking records the server's value. A null local
						// status throws, and the per-record catch skips the record.
						if(reRegStatus.equalsIgnoreCase("S")){
							mydb.ServerECTracking(parser.getValue(e,
									"State_Code"), parser.getValue(e,
									"District_Code"), parser.getValue(e,
									"Rural_Urban"), parser.getValue(e,
									"HealthBlock_Code"), parser.getValue(e,
									"Taluka_Code"), parser.getValue(e,
									"HealthFacility_Type"),
									parser.getValue(e, "HealthFacilty_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"), parser
									.getValue(e, "Registration_no"), parser
									.getValue(e, "Financial_Yr"), parser
									.getValue(e, "Financial_Year"),
									parser.getValue(e, "Register_srno"),
									value12[0], parser.getValue(e, "Visit_No"),
									parser.getValue(e, "Method"), parser.getValue(
										e, "Other"), reRegStatus, parser.getValue(
										e, "Mobile_ID"), parser.getValue(e, "Case_no"));
							
							if (i == 0) mydb.deleteEcsTracking(parser.getValue(e, "Registration_no"));

							mydb.InsertEcsTracking(
									updatedEc_no, parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Case_no"), updatedASHA_ID, value12[0],
									parser.getValue(e, "Pregnant"),
									parser.getValue(e, "Pregnant_test"),
									parser.getValue(e, "Method"),
									parser.getValue(e, "Other"),
									parser.getValue(e, "Visit_No"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e,"Pregnant_test"));
						}
						else{
							
						mydb.ServerECTracking(parser.getValue(e,
								"State_Code"), parser.getValue(e,
								"District_Code"), parser.getValue(e,
								"Rural_Urban"), parser.getValue(e,
								"HealthBlock_Code"), parser.getValue(e,
								"Taluka_Code"), parser.getValue(e,
								"HealthFacility_Type"),
								parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),
								parser.getValue(e, "Village_Code"), parser
								.getValue(e, "Registration_no"), parser
								.getValue(e, "Financial_Yr"), parser
								.getValue(e, "Financial_Year"),
								parser.getValue(e, "Register_srno"),
								value12[0], parser.getValue(e, "Visit_No"),
								parser.getValue(e, "Method"), parser.getValue(
										e, "Other"), parser.getValue(e, "Pregnant"),
										parser.getValue(e, "Mobile_ID"), parser.getValue(e, "Case_no"));
						
						if (i == 0) mydb.deleteEcsTracking(parser.getValue(e, "Registration_no"));

						mydb.InsertEcsTracking(
								updatedEc_no, parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Case_no"), updatedASHA_ID, value12[0],
								parser.getValue(e, "Pregnant"),
								parser.getValue(e, "Pregnant_test"),
								parser.getValue(e, "Method"),
								parser.getValue(e, "Other"),
								parser.getValue(e, "Visit_No"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Village_Code"),
								parser.getValue(e,"Pregnant_test"));
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageECTracking = "Exception";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dl2.isShowing()) {
				dl2.dismiss();
				// On success PregReg follows. On failure the chain stops with an alert.
				if (messageECTracking == null) {
					new PregReg().execute();
				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageECTracking = null;
				}
			}
		}

	}

	/**
	 * First step, "1 / 12", started by the sync button. It downloads the Mode "1" registration
	 * records and either stores them in full or only moves the stored case number forward.
	 */
	class ECReg extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl = ProgressDialog.show(BeneficiarySync.this, "", "");
		ProgressBar progressBar;

		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
			textView_service_count = (TextView) dl
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("1 / 12");
			totalCount = mydb.getAllECRegCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lecd));
			dl.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				// Properties are added in this order for every Mode. Registration_no limits the
				// server's reply to this beneficiary.
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", "0");
				request.addProperty("HealthSubFacility_Code", "0");
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "1");
				request.addProperty("Financial_Year", "0");
				request.addProperty("Registration_no", rchIdString);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);
				// Here the raw response goes into the resultString field, not a local variable as
				// in the other tasks.
				resultString = androidHttpTransport.responseDump;
				Log.d("result ec reg = ", resultString);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element
				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);

					// A missing or empty husband age is sent as "0".
					String hAge = (parser.getValue(e, "Hus_current_age") != null && !parser
							.getValue(e, "Hus_current_age").equalsIgnoreCase("")) ? parser
							.getValue(e, "Hus_current_age")
							: "0";

					String updateDateReg = parser.getValue(e, "Date_regis");

					String[] value3 = updateDateReg.split("T");

					String reRegStatus = parser.getValue(e, "ReRegDone");

					try {
						// The stored case number is compared with the server's Case_no as text.
						// When they are equal, the whole record is written through ServerECreg
						// with a new number from getECNo. A null stored value throws, and the
						// per-record catch skips the record.
						String wifeCaseNo=mydb.getCaseNoFromEcs(parser.getValue(e, "Registration_no"));
						String husbandCaseNo=parser.getValue(e, "Case_no");
						if(wifeCaseNo.equalsIgnoreCase(husbandCaseNo))
						{
							mydb.ServerECreg(parser.getValue(e, "State_Code"),
									parser.getValue(e, "District_Code"),
									parser.getValue(e, "Rural_Urban"),
									parser.getValue(e, "HealthBlock_Code"),
									parser.getValue(e, "Taluka_Code"),
									parser.getValue(e, "HealthFacility_Type"),
									parser.getValue(e, "HealthFacilty_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Financial_Yr"),
									parser.getValue(e, "Financial_Year"),
									parser.getValue(e, "Register_srno"),
									parser.getValue(e, "Name_wife"),
									parser.getValue(e, "Name_husband"),
									parser.getValue(e, "Whose_mobile"),
									parser.getValue(e, "Mobile_no"),
									parser.getValue(e, "Wife_current_age"),
									parser.getValue(e, "Wife_marry_age"), hAge,
									parser.getValue(e, "Hus_marry_age"),
									parser.getValue(e, "Address"),
									parser.getValue(e, "Religion_Code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "Male_child_born"),
									parser.getValue(e, "Female_child_born"),
									parser.getValue(e, "Male_child_live"),
									parser.getValue(e, "Female_child_live"),
									parser.getValue(e, "Young_child_gender"),
									parser.getValue(e, "Young_child_age_month"),
									parser.getValue(e, "Young_child_age_year"),
									parser.getValue(e, "Infertility_status"),
									parser.getValue(e, "Infertility_refer"),
									(reRegStatus.equalsIgnoreCase("0") ? "S" : parser
											.getValue(e, "Pregnant")),
									parser.getValue(e, "Pregnant_test"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Aadhar_No"),
									parser.getValue(e, "BPL_APL"),
									parser.getValue(e, "HusbandAadhaar_no"),
									value3[0],
									String.valueOf(mydb.getECNo()), parser.getValue(e, "Case_no"));
						}
						else
						{
						// Only take the server case number when it is newer than the local one
						try {
							 // When the numbers differ, both are parsed as integers and
							 // updateCaseNoEcs runs only if the server's is larger. Example:
							 // stored "1" and server "2" update, while stored "3" and server "2"
							 // change nothing. Non-numeric values are printed and skipped.
							 int n = Integer.parseInt(wifeCaseNo.trim());
							 int m = Integer.parseInt(husbandCaseNo.trim());
							if(m>n)
							{
								mydb.updateCaseNoEcs(parser.getValue(e, "Registration_no"),
										parser.getValue(e, "Case_no"),
										(reRegStatus.equalsIgnoreCase("0") ? "S" : parser
												.getValue(e, "Pregnant")));
							}

							 } catch (Exception ex) { ex.printStackTrace(); }
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(villageCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				messageEC = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Only on success is the download status updated for rchIdString, before ECTracking
			// starts. On failure the chain ends here and the status is left unchanged.
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
				if (messageEC == null) {

					mydb.updateDownloadStatusPendWeb(rchIdString);
					new ECTracking().execute();

				} else {
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageEC = null;
				}

			}
		}

	}
}
