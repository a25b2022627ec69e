/*
 * Shows the sync status of locally stored beneficiary records in two cursor-backed lists, one for
 * women (PW) and one for children. Both lists are filtered by the isSent, isError and whichService
 * values that the launching intent supplies. onCreate wires up the views, and fetchOrRefreshData
 * then queries DBAdapter for both lists, builds a fresh adapter for each and closes the cursor it
 * replaces; the search button, the two tab titles and onResume all rerun that same method. Each
 * adapter fills its rows itself, turning the row's url into a stage label and its sent, message
 * and download_status columns into a coloured status. Tapping a row opens BeneficiarySync with
 * that row's details as string extras.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * The Class BeneficiarySyncPending. It display the list of Beneficiary Sync
 * Pending Status List.
 */
public class BeneficiarySyncPending extends ParentActivity {
	/**
	 * c backs the woman list and cc the child list; each is replaced on every fetchOrRefreshData
	 * call and the previous one is closed, and onDestroy closes whichever is current.
	 */
	private Cursor c, cc;
	private ListView list, beneficiary_lv_visits_child;
	private String[] from;
	private int[] to;
	private String[] from2;
	private int[] to2;
	private DBAdapter mydb;
	/**
	 * Intent values passed unchanged to the status-filtered DBAdapter queries; whichService also
	 * chooses which query runs for each list.
	 */
	private String isSent, isError, whichService;
	private TextView search;
	private ImageView search_button;
	private TextView tvHead;
	// for PW and child toggle

	private TextView textViewTitlePW, textViewTitleChild;
	// for PW and child toggle
	private int hidePwAndChild = 0;
	/** The linear layout Main */
	LinearLayout linearLayoutMain, linearListPW,
			linearListChild, searchHeader;

	private View view_new;
	/** The sync pending adapter object */
	SyncPendingAdapter syncPendingAdapter;
	SyncPendingAdapterForChild syncPendingAdapterForChild;
	/**
	 * Replaced in onCreate by the whichSection extra; only a case-insensitive "woman" opens the
	 * woman tab, and any other value opens the child tab.
	 */
	String whichSection = "woman";
	private SQLiteDatabase db;

	/**
	 * The steps run in a fixed order: findIds must come first because setListeners and
	 * fetchOrRefreshData dereference the search field, the title views and the child ListView that
	 * it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.beneficiary_header_new);
		// isSent and isError, the parameters using with get data from DB
		isSent = getIntent().getExtras().getString("isSent");
		isError = getIntent().getExtras().getString("isError");
		whichService = getIntent().getExtras().getString("whichService");
		whichSection = getIntent().getExtras().getString("whichSection");
		findIds();
		setListeners();
		setValues();

		// to show listview with given values of isSent, isError and whichSection

		fetchOrRefreshData(isSent, isError, whichService);
		// performClick runs the tab listener, which records the tab, clears the search text, shows
		// the chosen list and fetches again, so the screen starts unfiltered; both titles are then
		// disabled, so the tab chosen by the intent cannot be changed on this screen.
		if (whichSection.equalsIgnoreCase("woman"))
			textViewTitlePW.performClick();
		else
			textViewTitleChild.performClick();
		// after click make button unclickable for making visual clue
		textViewTitlePW.setEnabled(false);
		textViewTitlePW.setClickable(false);

		textViewTitleChild.setEnabled(false);
		textViewTitleChild.setClickable(false);
	}

	/**
	 * Rebuilds both lists from the database using the current search text. The woman query runs
	 * first, then the child query, each through its own switch on serviceName, so both lists are
	 * refreshed on every call whichever one is visible. A name that matches neither switch reaches
	 * the default query of that switch, which receives only the search text; for example "EC"
	 * gives a status-filtered woman query but the plain child search.
	 */
	public void fetchOrRefreshData(String isSent, String isError,
			String serviceName) {

		mydb = DBAdapter.getInstance(getApplicationContext());
		/**
		 * Actual db connection of data fetching based on number of conditions,
		 * For woman localMedianServices (Eligible couple, Eligible couple
		 * tracking, ANC Direct Data Entry, Mother medical, Mother ANC, Mother
		 * Delivery, Mother Pnc, Mother Infant) For child
		 * localMedianServices(Child Registration, Child Tracking, Child Pnc)
		 */
		Cursor oldC = c;
		// Most woman services share getConDataSearchNew and differ only in the fixed service
		// string passed last; PW has its own query with no such string.
		switch (serviceName) {
		case "EC":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlEligibleCouple_new");
			break;
		case "ECTracking":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlEligibleCouple_tracking");
			break;
		case "PW":
			c = mydb.getConDataSearchPW(search.getText().toString(), isSent,
					isError);
			break;
		case "PWMedical":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlMother_medical_new");
			break;
		case "ANC":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlMother_ANC_new");
			break;
		case "Delivery":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlMother_delivery_new");
			break;
		case "MotherPNC":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlMother_pnc");
			break;

		case "InfantNew":
			c = mydb.getConDataSearchNew(search.getText().toString(), isSent,
					isError, "SetXmlMother_infant_new");
			break;

		default:
			c = mydb.getConDataSearch(search.getText().toString());
			break;
		}

		// SimpleCursorAdapter resolves these columns when it is built, so the woman cursor must
		// contain name, rch_id and sent; the visible row text is written by SyncPendingAdapter,
		// which reads further columns.
		from = new String[] { "name", "rch_id",
				"sent", "sent" };
		to = new int[] { R.id.titleForName, R.id.titleForRchId,
				R.id.titleForStage, R.id.titleForStatus };
		// The woman ListView is looked up again on each call, unlike the child list, which findIds
		// stores once.
		list = (ListView) findViewById(R.id.beneficiary_lv_visits); // for the
																	// Pending
																	// Adapter

		syncPendingAdapter = new SyncPendingAdapter(BeneficiarySyncPending.this,
				R.layout.sync_pending_updated_list, c, from, to);

		list.setAdapter(syncPendingAdapter); // for the Pending Adapter
		// The old cursor is closed only after the new adapter is attached, so the ListView never
		// points at a closed cursor.
		if (oldC != null)
			oldC.close();
		// With no rows, no click listener is attached, and the textNoData view shared by both
		// lists shows the empty message instead.
		if (c.getCount() != 0)
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long rowId) {
					// getItemAtPosition returns the adapter's cursor moved to the tapped row, so
					// every read below comes from that row.
					Cursor cursorForIntent = (Cursor) parent.getItemAtPosition(position);

					String message = cursorForIntent.getString(cursorForIntent
							.getColumnIndex("message"));

					// A null message, an empty one and the literal text "null" are all passed on
					// as the string "null".
					if (message == null) {
						message = "null";
					} else {
						if (message.equals("") || message.equals("null"))
							message = "null";
					}

					// Each woman field prefers its pw_ column and falls back to the plain column
					// when that is null, so rows that carry only the plain column still fill in.
					String name = cursorForIntent.getString(cursorForIntent
							.getColumnIndex("pw_name"));
					if (name == null)
						name = cursorForIntent.getString(cursorForIntent
								.getColumnIndex("name"));

					String hname = cursorForIntent.getString(cursorForIntent
							.getColumnIndex("pw_hname"));
					if (hname == null)
						hname = cursorForIntent.getString(cursorForIntent
								.getColumnIndex("hname"));

					// The RCH ID falls back to rch_id not only when pw_rchID is null but also when
					// it is "0"; for example pw_rchID "0" with rch_id "123" sends 123.
					String rchId = cursorForIntent.getString(cursorForIntent
							.getColumnIndex("pw_rchID"));
					if (rchId == null)
						rchId = cursorForIntent.getString(cursorForIntent
								.getColumnIndex("rch_id"));
					else
						// a PW RCH ID of 0 falls back to the plain RCH ID
						if (rchId.equals("0")) {
							rchId = cursorForIntent.getString(cursorForIntent
									.getColumnIndex("rch_id"));
						}

					String mobile = cursorForIntent.getString(cursorForIntent
							.getColumnIndex("pw_mobile"));
					if (mobile == null)
						mobile = cursorForIntent.getString(cursorForIntent
								.getColumnIndex("mobile"));

					// Every extra is sent as a string, and the "" + prefix turns a null column
					// into the text "null". A position of "0" marks a woman row, against "1" from
					// the child list. For example, name A with hname B gives the name extra "A W/O
					// B".
					Intent goToBeneficiarySync = new Intent(
							BeneficiarySyncPending.this, BeneficiarySync.class);
					goToBeneficiarySync.putExtra("position", "0");
					goToBeneficiarySync.putExtra("name", name + " W/O " + hname);
					goToBeneficiarySync.putExtra("mobile", "" + mobile);
					goToBeneficiarySync
							.putExtra(
									"age",
									""
											+ cursorForIntent
													.getString(cursorForIntent
															.getColumnIndex("age")));
					goToBeneficiarySync
							.putExtra(
									"mobile_id",
									""
											+ cursorForIntent
													.getString(cursorForIntent
															.getColumnIndex("mobile_id")));
					goToBeneficiarySync.putExtra("url",
							"" + cursorForIntent.getString(cursorForIntent
									.getColumnIndex("url")));
					goToBeneficiarySync
							.putExtra(
									"status",
									""
											+ cursorForIntent
													.getString(cursorForIntent
															.getColumnIndex("sent")));
					goToBeneficiarySync.putExtra("rch_id", "" + rchId);
					goToBeneficiarySync.putExtra("msg", "" + message);
					startActivity(goToBeneficiarySync);
				}
			});
		else {
			((TextView) findViewById(R.id.textNoData))
					.setText(R.string.no_benificiary_pending_msg);
		}

		// The same rule holds for the child cursor: it must contain name, crch_id and sent, while
		// SyncPendingAdapterForChild writes the row from cname and other columns.
		from2 = new String[] { "name", "crch_id",
				"sent", "sent" };
		to2 = new int[] { R.id.titleForName, R.id.titleForRchId,
				R.id.titleForStage, R.id.titleForStatus };

		/**
		 * Actual db connection of data fetching based on number of conditions,
		 * For woman localMedianServices (Eligible couple, Eligible couple
		 * tracking, ANC Direct Data Entry, Mother medical, Mother ANC, Mother
		 * Delivery, Mother Pnc, Mother Infant) For child
		 * localMedianServices(Child Registration, Child Tracking, Child Pnc)
		 */
		Cursor oldCc = cc;
		// Only the four child services get a status-filtered query; every other serviceName,
		// including all woman services, uses the full child search with the search text alone.
		switch (serviceName) {

		case "InfantPNC":
			cc = mydb.getFullChildListSearchNew(search.getText().toString(),
					isSent, isError, "SetXmlChildren_pnc");
			break;
		case "ChildRegistration":
			cc = mydb.getFullChildListSearchChildRegistration(search.getText()
					.toString(), isSent, isError);
			break;
		case "ChildTracking":
			cc = mydb.getFullChildListSearchNew(search.getText().toString(),
					isSent, isError,
					"SetXmlChildren_tracking_new");
			break;
		case "ChildMedical":
			cc = mydb.getFullChildListSearchNew(search.getText().toString(),
					isSent, isError,
					"SetXmlChildren_tracking_Medical");
			break;
		default:
			cc = mydb.getFullChildListSearch(search.getText().toString());
			break;
		}

		syncPendingAdapterForChild = new SyncPendingAdapterForChild(
				BeneficiarySyncPending.this, R.layout.sync_pending_updated_list,
				cc, from2, to2);
		beneficiary_lv_visits_child.setAdapter(syncPendingAdapterForChild);
		if (oldCc != null)
			oldCc.close();
		// An empty child result leaves this list without a click listener and writes the same
		// empty message into textNoData.
		if (cc.getCount() != 0) {

			beneficiary_lv_visits_child
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long rowId) {
							Cursor cursorForIntent = (Cursor) parent
									.getItemAtPosition(position);

							String message = cursorForIntent
									.getString(cursorForIntent
											.getColumnIndex("message"));

							if (message == null) {
								message = "null";
							} else {
								if (message.equals("") || message.equals("null"))
									message = "null";
							}

							// pass the beneficiary data as extras
							Intent goToBeneficiarySync = new Intent(
									BeneficiarySyncPending.this,
									BeneficiarySync.class);
							// Child extras take the name from cname, mobile_id from child_mcts and
							// rch_id from crch_id, and add ec_no, which the woman row does not
							// send; nulls again become the text "null".
							goToBeneficiarySync.putExtra("position", "1");
							goToBeneficiarySync
									.putExtra(
											"name",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("cname")));
							goToBeneficiarySync
									.putExtra(
											"mobile",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("mobile")));
							goToBeneficiarySync
									.putExtra(
											"age",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("age")));
							
							goToBeneficiarySync
									.putExtra(
											"mobile_id",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("child_mcts")));

							goToBeneficiarySync
									.putExtra(
											"status",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("sent")));
							goToBeneficiarySync
									.putExtra(
											"rch_id",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("crch_id")));
							goToBeneficiarySync
									.putExtra(
											"ec_no",
											""
													+ cursorForIntent
															.getString(cursorForIntent
																	.getColumnIndex("ec_no")));
							goToBeneficiarySync
									.putExtra(
											"msg",
											""
													+ message);
							startActivity(goToBeneficiarySync);
						}
					});

		} else {
			((TextView) findViewById(R.id.textNoData))
					.setText(R.string.no_benificiary_pending_msg);
		}
	}

	/**
	 * Looks up every view the other methods use, so it must run before setListeners and
	 * fetchOrRefreshData. It also forces the main layout and view_new to be visible.
	 */
	private void findIds() {
		linearListChild = (LinearLayout) findViewById(R.id.linearListChild);
		search_button = (ImageView) findViewById(R.id.search_button);

		textViewTitlePW = (TextView) findViewById(R.id.textViewTitlePW);
		textViewTitleChild = (TextView) findViewById(R.id.textViewTitleChild);
		linearListPW = (LinearLayout) findViewById(R.id.linearListPW);
		beneficiary_lv_visits_child = (ListView) findViewById(R.id.beneficiary_lv_visits_child);
		linearLayoutMain = (LinearLayout) findViewById(R.id.linearLayoutMain);
		searchHeader = (LinearLayout) findViewById(R.id.searchHeader);
		view_new = findViewById(R.id.view_new);

		tvHead = (TextView) findViewById(R.id.tvheading);
		search = (TextView) findViewById(R.id.search);

		linearLayoutMain.setVisibility(View.VISIBLE);
		view_new.setVisibility(View.VISIBLE);
	}

	private void setListeners() {
		// Reruns fetchOrRefreshData with the text now in search, refreshing both lists;
		// hidePwAndChild only records which tab is showing.
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hidePwAndChild == 0) {
					fetchOrRefreshData(isSent, isError, whichService);

				} else if (hidePwAndChild == 1) {
					fetchOrRefreshData(isSent, isError, whichService);

				}
			}
		});

		// Switches to the woman tab: records it in hidePwAndChild, clears the search filter, swaps
		// the two titles' green and white colours, shows linearListPW, hides linearListChild, and
		// then refetches so the list appears unfiltered.
		textViewTitlePW.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				hidePwAndChild = 0;
				search.setText("");

				// For visual clue to the radiobutton of list
				textViewTitleChild.setBackgroundColor(getResources().getColor(
						R.color.clrWhite));
				textViewTitleChild.setTextColor(getResources().getColor(
						R.color.clrNewGreen));
				textViewTitlePW.setBackgroundColor(getResources().getColor(
						R.color.clrNewGreen));
				textViewTitlePW.setTextColor(getResources().getColor(
						R.color.clrWhite));
				linearListPW.setVisibility(View.VISIBLE);
				linearListChild.setVisibility(View.GONE);
				fetchOrRefreshData(isSent, isError, whichService);
			}
		});

		// Mirrors the woman tab: selects the child list, reverses the title colours and refetches
		// with an empty filter.
		textViewTitleChild.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				hidePwAndChild = 1;
				search.setText("");

				// For visual clue to the radiobutton of list
				textViewTitleChild.setBackgroundColor(getResources().getColor(
						R.color.clrNewGreen));
				textViewTitleChild.setTextColor(getResources().getColor(
						R.color.clrWhite));
				textViewTitlePW.setBackgroundColor(getResources().getColor(
						R.color.clrWhite));
				textViewTitlePW.setTextColor(getResources().getColor(
						R.color.clrNewGreen));
				linearListPW.setVisibility(View.GONE);
				linearListChild.setVisibility(View.VISIBLE);

				fetchOrRefreshData(isSent, isError, whichService);
			}
		});
	}

	private void setValues() {
		// Sets the fixed heading and the search hint; this runs once from onCreate, after findIds
		// has found both views.
		tvHead.setText(getResources().getString(R.string.lb_mnact_syncstatus));

		search.setHint(R.string.beneficiary_pending_search_hint);
	}

	/* Close this screen */
	@Override
	public void Pback(View v) {

		// Closes only this screen and returns to whatever started it.
		finish();
	}

	/* Go Home Page */
	@Override
	public void Phome(View v) {

		// CLEAR_TOP combined with SINGLE_TOP brings an existing Home instance forward and finishes
		// every activity above it, instead of stacking a new Home; finish_all is passed along for
		// Home to read.
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		// Runs after onCreate on first display as well, so the lists are queried again then, and
		// again whenever the user comes back from BeneficiarySync, picking up status changes. The
		// adapters were just recreated by fetchOrRefreshData, so the notify calls only redraw
		// them.
		super.onResume();

		fetchOrRefreshData(isSent, isError, whichService);
		if (syncPendingAdapter != null) {
			syncPendingAdapter.notifyDataSetChanged();
		}

		if (syncPendingAdapterForChild != null) {
			syncPendingAdapterForChild.notifyDataSetChanged();
		}
		// The toggle's background reflects whether Connectivity reports an internet connection at
		// the moment of resuming.
		ToggleButton internet_status = (ToggleButton) findViewById(R.id.internet_status);
		boolean radio_on = Connectivity
				.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes both current cursors before the activity is torn down; earlier cursors were
		// already closed when they were replaced, so only the last pair remains open.
		if (c != null)
			c.close();
		if (cc != null)
			cc.close();
		super.onDestroy();
	}

	/* Compare data and show list */
	public class SyncPendingAdapterForChild extends SimpleCursorAdapter {

		/** The inflater object. */
		private LayoutInflater inflater = null;

		/**
		 * serviceNameChecker and temp hold the stage text derived for the most recently bound row,
		 * and like the titleFor fields they are overwritten on each bind.
		 */
		private String serviceNameChecker = "";
		String temp;
		TextView titleForSrNo, titleForName, titleForRchId, titleForStage,
				titleForStatus;
		private View v;
		private int layout;
		private Context context;

		/**
		 * Instantiates a new sync pending adapter for children.
		 * 
		 * @param context
		 *            the context
		 * @param layout
		 *            the layout
		 * @param c
		 *            the cursor
		 * @param from
		 *            the from array
		 * @param to
		 *            the to array
		 */
		public SyncPendingAdapterForChild(Context context, int layout,
				Cursor c, String[] from, int[] to) {
			// from and to still reach SimpleCursorAdapter, which resolves their columns, but the
			// overridden newView and bindView fill every row view themselves.
			super(context, layout, c, from, to);
			this.layout = layout;

			inflater = LayoutInflater.from(context);
			this.context = context;
		}

		/**
		 * Create new view object for each row in the listview.
		 * 
		 * @param context
		 *            the context
		 * @param cursor
		 *            the cursor
		 * @param parent
		 *            the parent view
		 */
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// Fills the new row from the adapter's cursor at once; CursorAdapter then calls
			// bindView on the same view, so a newly created row is filled twice with the same
			// data.
			v = inflater.inflate(layout, parent, false);
			Cursor c = getCursor();
			this.context = context;
			final int position = cursor.getPosition();

			titleForSrNo = (TextView) v.findViewById(R.id.titleForSrNo);
			titleForName = (TextView) v.findViewById(R.id.titleForName);
			titleForRchId = (TextView) v.findViewById(R.id.titleForRchId);
			titleForStage = (TextView) v.findViewById(R.id.titleForStage);
			titleForStatus = (TextView) v.findViewById(R.id.titleForStatus);
			setSyncPendingAdapterChild(c, position, v);

			return v;
		}

		/**
		 * Bind the row data to an existing view.
		 * 
		 * @param v
		 *            the row view
		 * @param context
		 *            the context
		 * @param c
		 *            the cursor
		 */
		@Override
		public void bindView(View v, Context context, Cursor c) {
			// Called for every row shown, including recycled ones, with the cursor already moved
			// to that row.
			final int position = c.getPosition();
			this.context = context;
			setSyncPendingAdapterChild(c, position, v);
		}

		/**
		 * Setup Benificiary data to list.
		 * 
		 * @param c
		 *            the cursor
		 * @param position
		 *            the row position
		 * @param v
		 *            the view
		 */
		private void setSyncPendingAdapterChild(Cursor c, int position, View v) {
			// Finds the row's views again on every call, because newView and bindView both arrive
			// here with different row views; the adapter fields only hold the last row's views.
			titleForSrNo = (TextView) v.findViewById(R.id.titleForSrNo);
			titleForName = (TextView) v.findViewById(R.id.titleForName);
			titleForRchId = (TextView) v.findViewById(R.id.titleForRchId);
			titleForStage = (TextView) v.findViewById(R.id.titleForStage);
			titleForStatus = (TextView) v.findViewById(R.id.titleForStatus);
			// The serial number is the zero-based cursor position plus one, so the third row shows
			// 3.
			titleForSrNo.setText(position + 1 + "");
			titleForName.setText(c.getString(c
					.getColumnIndex("cname")));
			// A null, "0" or empty crch_id shows the id-awaited text instead of a number.
			if (c.getString(c.getColumnIndex("crch_id")) == null) {
				titleForRchId.setText(R.string.id_awaited);
			} else if (c.getString(c.getColumnIndex("crch_id"))
					.toString().equals("0")
					|| c.getString(c.getColumnIndex("crch_id"))
							.toString().equals("")) {
				titleForRchId.setText(R.string.id_awaited);
			} else {
				titleForRchId.setText(c.getString(c
						.getColumnIndex("crch_id")));
			}

			// Stage label: underscores become spaces, every "new" and "SetXml" is removed, and
			// each space-separated word then gets an upper-case first letter. For example,
			// SetXmlChildren_tracking_new becomes "Children tracking " and then "Children Tracking
			// ", which trims to a match for the child tracking label.
			temp = (c.getString(c.getColumnIndex("url"))).replace("_",
					" ");

			temp = temp.replace("new", "");
			temp = temp.replace("SetXml", "");
			String[] strArray = temp.split(" ");
			StringBuilder builder = new StringBuilder();
			for (String s : strArray) {
				String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
				builder.append(cap + " ");
			}

			serviceNameChecker = builder.toString();

			// Known stage names map to string resources; any other text is shown as derived, with
			// its trailing space.
			if (serviceNameChecker.trim().equalsIgnoreCase("Mother Infant")) {
				titleForStage.setText(R.string.mother_infant);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Children Pnc")) {
				titleForStage.setText(R.string.child_pnc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Child Registration")) {
				titleForStage.setText(R.string.InfantTracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Children Tracking")) {
				titleForStage.setText(R.string.lb_child_tracking);
			} else {
				titleForStage.setText(serviceNameChecker);
			}

			// Status rules: sent "0" shows failed in red when the trimmed message is longer than
			// four characters, and pending in yellow otherwise. sent "1" shows failed for such a
			// message, else downloaded-from-server when download_status is "1", else synced, both
			// in green. Any other sent value shows pending. For example, sent "1", message "OK"
			// and download_status "0" give synced.
			if (c.getString(c.getColumnIndex("sent")).equals(
					"0")) {
				if (c.getString(c.getColumnIndex("message")) != null) {
					if (c.getString(c.getColumnIndex("message")).trim()
							.length() > 4) {
						titleForStatus.setText(R.string.failed);
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrRed));
					} else {
						titleForStatus.setText(R.string.lb_home_pending);
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrYellow));
					}

				} else {
					titleForStatus.setText(R.string.lb_home_pending);
					titleForStatus.setBackgroundColor(context.getResources()
							.getColor(R.color.clrYellow));
				}
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(c.getColumnIndex("message")) != null
					&& (c.getString(c.getColumnIndex("message")).trim()
							.length() > 4)) {
				titleForStatus.setText(R.string.failed);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrRed));

			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(c.getColumnIndex("download_status"))
							.equals("1")) {
				titleForStatus.setText(R.string.download_from_server_label);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));

			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& !c.getString(c.getColumnIndex("download_status"))
							.equals("1")) {
				titleForStatus.setText(R.string.synced);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
			} else {
				titleForStatus.setText(R.string.lb_home_pending);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrYellow));
			}

		}
	}

	/* compare data and show list */

	public class SyncPendingAdapter extends SimpleCursorAdapter {

		/** The inflater object. */
		private LayoutInflater inflater = null;
		int totalVisits = 0;
		private String serviceNameChecker = "";
		String temp;

		private View v;
		private int layout;
		private Context context;

		public SyncPendingAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to) {
			super(context, layout, c, from, to);
			this.layout = layout;

			inflater = LayoutInflater.from(context);
			this.context = context;
		}

		/**
		 * Create new view object for each row in the listview.
		 * 
		 * @param context
		 *            the context
		 * @param cursor
		 *            the cursor
		 * @param parent
		 *            the parent view
		 */
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// Reads the position from getCursor() rather than from the cursor argument;
			// CursorAdapter passes its own cursor already moved to the row, so both give the same
			// row.
			v = inflater.inflate(layout, parent, false);
			Cursor c = getCursor();

			final int position = c.getPosition();
			this.context = context;
			setSyncPendingAdapterPW(c, position, v);

			return v;
		}

		/**
		 * Bind the row data to an existing view.
		 * 
		 * @param v
		 *            the row view
		 * @param context
		 *            the context
		 * @param c
		 *            the cursor
		 */
		@Override
		public void bindView(View v, Context context, Cursor c) {
			// As in newView, getCursor() is the same cursor as c here, already positioned on the
			// row being bound.
			final int position = c.getPosition();
			this.context = context;
			setSyncPendingAdapterPW(getCursor(), position, v);
		}

		/**
		 * Setup Benificiary data to list.
		 * 
		 * @param c
		 *            the cursor
		 * @param position
		 *            the row position
		 * @param v
		 *            the view
		 */
		private void setSyncPendingAdapterPW(Cursor c, int position, View v) {
			TextView titleForSrNo = (TextView) v
					.findViewById(R.id.titleForSrNo);
			TextView titleForName = (TextView) v
					.findViewById(R.id.titleForName);
			TextView titleForRchId = (TextView) v
					.findViewById(R.id.titleForRchId);

			TextView titleForStage = (TextView) v
					.findViewById(R.id.titleForStage);
			TextView titleForStatus = (TextView) v
					.findViewById(R.id.titleForStatus);

			titleForSrNo.setText(position + 1 + "");
			// The displayed name follows the click handler's rule: pw_name first, then name when
			// that is null.
			String name = c.getString(c.getColumnIndex("pw_name"));
			if (name == null)
				name = c.getString(c.getColumnIndex("name"));
			titleForName.setText(name);

			// set rch
			String rchId = c.getString(c.getColumnIndex("pw_rchID"));
			// The RCH ID falls back from pw_rchID to rch_id when pw_rchID is null or "0"; a result
			// that is still null, "0" or empty shows id-awaited. For example, pw_rchID "0" with
			// rch_id "123" shows 123.
			if (rchId == null)
				rchId = c.getString(c.getColumnIndex("rch_id"));
			else
			/* a PW RCH ID of 0 falls back to the plain RCH ID */
			if (rchId.equals("0")) {
				rchId = c.getString(c.getColumnIndex("rch_id"));
			}
			if (rchId == null) {
				titleForRchId.setText(R.string.id_awaited);
			} else if (rchId.equals("0") || rchId.equals("")) {
				titleForRchId.setText(R.string.id_awaited);
			} else
				titleForRchId.setText(rchId);

			// Same stage derivation as the child adapter, with extra rewrites: EligibleCouple is
			// split into two words, and PWDirectData becomes "PW Direct Data" plus a newline. For
			// example, SetXmlEligibleCouple_tracking becomes "Eligible Couple tracking" and then
			// "Eligible Couple Tracking ", matching the tracking label.
			temp = (c.getString(c.getColumnIndex("url"))).replace("_",
					" ");
			temp = temp.replace("new", "");
			temp = temp.replace("SetXml", "");
			temp = temp.replace("_Entry", "");
			temp = temp.replace("EligibleCouple", "Eligible Couple");
			temp = temp.replace("PWDirectData", "PW Direct Data\n");

			String[] strArray = temp.split(" ");
			StringBuilder builder = new StringBuilder();
			for (String s : strArray) {
				String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
				builder.append(cap + " ");
			}

			serviceNameChecker = builder.toString();

			// Compared after trim and case-insensitively, so the builder's trailing space does not
			// matter, and "Mother ANC" and "mother anc" both match.
			if (serviceNameChecker.trim().equalsIgnoreCase("Eligible Couple")) {
				titleForStage.setText(R.string.lb_dar_ec);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Eligible Couple Tracking")) {
				titleForStage.setText(R.string.ecstracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"PW Direct Data Entry ")) {
				titleForStage.setText(R.string.mother_registration);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Registration")) {
				titleForStage.setText(R.string.mother_registration);
			}  else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Medical")) {
				titleForStage.setText(R.string.lb_update_mm);
			}else if (serviceNameChecker.trim().equalsIgnoreCase("Mother ANC")) {
				titleForStage.setText(R.string.mother_anc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase("Mother Pnc")) {
				titleForStage.setText(R.string.lb_ect_mpc);
			}  else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Delivery")) {
				titleForStage.setText(R.string.mother_delivery);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Mother Infant")) {
				titleForStage.setText(R.string.mother_infant);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Children Pnc")) {
				titleForStage.setText(R.string.child_pnc);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Child Registration")) {
				titleForStage.setText(R.string.InfantTracking);
			} else if (serviceNameChecker.trim().equalsIgnoreCase(
					"Children Tracking")) {
				titleForStage.setText(R.string.lb_child_tracking);
			} else {
				titleForStage.setText(serviceNameChecker);
			}

			// Removing the newline lets a url such as SetXmlPWDirectData_Entry, derived as "PW
			// Direct Data\n Entry ", trim to "PW Direct Data Entry"; that replaces the two-line
			// raw text set above with the mother registration label.
			serviceNameChecker = serviceNameChecker.replace("\n", "");

			if (serviceNameChecker.trim().equalsIgnoreCase(
					"PW Direct Data Entry")) {
				titleForStage.setText(R.string.mother_registration);
			}

			// Same status rules as the child adapter; the two download checks for sent "1" exclude
			// each other, so their order does not change the result.
			if (c.getString(c.getColumnIndex("sent")).equals(
					"0")) {
				if (c.getString(c.getColumnIndex("message")) != null) {
					if (c.getString(c.getColumnIndex("message")).trim()
							.length() > 4) {
						titleForStatus.setText(R.string.failed);
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrRed));
					} else {
						
						titleForStatus.setText(R.string.lb_home_pending);
						titleForStatus.setBackgroundColor(context
								.getResources().getColor(R.color.clrYellow));
					}

				} else {
					titleForStatus.setText(R.string.lb_home_pending);
					titleForStatus.setBackgroundColor(context.getResources()
							.getColor(R.color.clrYellow));
				}
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(c.getColumnIndex("message")) != null
					&& (c.getString(c.getColumnIndex("message")).trim()
							.length() > 4)) {
				titleForStatus.setText(R.string.failed);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrRed));

			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& !c.getString(c.getColumnIndex("download_status"))
							.equals("1")) {
				titleForStatus.setText(R.string.synced);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
			} else if (c.getString(c.getColumnIndex("sent"))
					.equals("1")
					&& c.getString(c.getColumnIndex("download_status"))
							.equals("1")) {
				titleForStatus.setText(R.string.download_from_server_label);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrGreen));
			} else {
				titleForStatus.setText(R.string.lb_home_pending);
				titleForStatus.setBackgroundColor(context.getResources()
						.getColor(R.color.clrYellow));
			}
		}
	}
}
