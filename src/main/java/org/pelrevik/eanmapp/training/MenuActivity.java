/*
 * Builds a right-side navigation drawer holding an expandable menu, and acts on taps on its group
 * headers. onCreate sets the layout and opens the private "report" preferences. It then calls
 * oncreateview, which looks up the views, calls prepareListData to fill listDataHeader and
 * listDataChild, hands both to ExpandableListAdapter1 and positions the group indicator. A tap is
 * matched by the header's localized name: some entries start other activities, several show
 * confirm dialogs whose confirm button only dismisses and shows a toast, and the language entry
 * saves the chosen language under the "name" preference key.
 */
package org.pelrevik.eanmapp.training;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that owns the drawer and menu state. Its listeners read listDataHeader and the shared
 * preferences editor, so those must be set up in onCreate before any tap arrives.
 */
@SuppressWarnings("deprecation")
public class MenuActivity extends Activity {

	/**
	 * Group headers in display order. Tap handling reads this list by position, and
	 * prepareListData pairs each entry with its children by fixed index.
	 */
	public ArrayList<Item> listDataHeader;
	/**
	 * Child rows for each header. Headers that map to an empty list show no children when
	 * expanded.
	 */
	public HashMap<Item, List<Item>> listDataChild;
	public ExpandableListAdapter1 listAdapter;
	public DrawerLayout mDrawerLayout;
	public Button menuBtn;
	public ExpandableListView expListView;
	/**
	 * Drawable IDs for child rows. Each array's length sets how many children its group gets in
	 * prepareListData.
	 */
	public int[] vhnd_array = { R.drawable.vhnd_1, R.drawable.vhnd_2 };
	public int[] counsling_array = { R.drawable.counsel_1, R.drawable.counsel_2 };
	public int[] dash_array = { R.drawable.menu_dashboard_1, R.drawable.menu_dashboard_2 };
	public int[] rch_array = { R.drawable.rch_1, R.drawable.rch_2 };
	public int[] work_array = { R.drawable.work_1, R.drawable.work_2 };
	/**
	 * Row labels for the data-entry children, matched by index to data_array. The two arrays must
	 * stay the same length, or prepareListData reads past the end of this one.
	 */
	public String[] data_name_array = { "Eligible Couple", "Pregnant Woman",
			"Child Care" };
	public int[] profile_array = { R.drawable.menu_profile_1,
			R.drawable.menu_profile_2, R.drawable.menu_profile_3 };
	public int[] data_array = { R.drawable.menu_eligible_couple,
			R.drawable.menu_preg_women, R.drawable.menu_child_care };
	Context cont = null;
	/**
	 * Name of the most recently tapped header, compared against string resources to choose an
	 * action.
	 */
	String SelectedItem = "";

	/**
	 * Language label last read from preferences by the language dialog; it decides which row
	 * starts checked.
	 */
	String LANGUAGE = " ";

	private String prefName = "report";
	/**
	 * Language code set by the language dialog to "hi" or "en" when a row is picked.
	 */
	String lang = "en" ;
	FrameLayout mframelayout;
	ListView mlistview;
	ArrayAdapter<String> lang_adapter;
	/**
	 * Opened on the "report" file in onCreate and opened again on the same file when the language
	 * dialog is built.
	 */
	private SharedPreferences prefs;
	/**
	 * One editor created in onCreate and reused for every language change; each change is
	 * committed at once.
	 */
	Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slider_menu);

		// Both prefs and editor must exist before the menu is usable, because the language row
		// listener writes through editor.
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		editor = prefs.edit();
		mframelayout = (FrameLayout) findViewById(R.id.frame_container);

		// Must run after setContentView, because every view lookup inside depends on the inflated
		// slider_menu layout.
		oncreateview();
	}

	/**
	 * Wires the drawer controls and builds the menu. prepareListData runs before the adapter is
	 * created, since the adapter receives the header list and child map it fills.
	 */
	public void oncreateview() {

		expListView = (ExpandableListView) findViewById(R.id.list_slidermenu);
		// Stops the list's parent views from intercepting touches once a gesture starts on the
		// list, so scrolling the menu is not taken as a drawer gesture. Returning false lets the
		// list handle the event normally.
		expListView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		menuBtn = (Button) findViewById(R.id.menu_Open_Close);
		// The drawer is attached on the right edge, so the open and close calls use Gravity.RIGHT.
		menuBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});

		prepareListData();
		listAdapter = new ExpandableListAdapter1(this, listDataHeader,
				listDataChild);
		// Called before setAdapter; it needs expListView to be set already.
		setGroupIndicatorToRight();
		expListView.setAdapter(listAdapter);

		ImageButton btnCross = (ImageButton) findViewById(R.id.menuColse);
		btnCross.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Closes only when the drawer is open, so a tap while it is closed does nothing.
				if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
					mDrawerLayout.closeDrawer(Gravity.RIGHT);
				}
			}
		});
		// Keeps at most one group expanded. Expanding a new group collapses the one stored in
		// previousGroup. Re-expanding the same group skips the collapse.
		expListView.setOnGroupExpandListener(new OnGroupExpandListener() {
			int previousGroup = -1;
			@Override
			public void onGroupExpand(int groupPosition) {
				if (groupPosition != previousGroup)
					expListView.collapseGroup(previousGroup);
				previousGroup = groupPosition;
			}
		});

		expListView.setOnGroupClickListener(new OnGroupClickListener() {

			// The header name is compared case-insensitively against string resources. The names
			// came from the same resources in prepareListData, so they match in the current
			// locale. Headers with no branch here, such as home or location, fall through.
			// Returning false keeps the list's default expand and collapse behaviour for every
			// header.
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				SelectedItem = listDataHeader.get(groupPosition).getItemName();
				if (SelectedItem.equalsIgnoreCase(getResources().getString(
						R.string.lb_mnact_logout))) {
					// Logout confirm dialog. Both buttons dismiss it, and confirm also shows the
					// lb_mea_ud toast; no other state changes.
					final Dialog logout_dialog = new Dialog(MenuActivity.this,
							R.style.CustomDialog);
					logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					logout_dialog.setContentView(R.layout.logout);
					logout_dialog.show();

					Button log_cancel = (Button) logout_dialog
							.findViewById(R.id.log_cancel);
					Button logout = (Button) logout_dialog
							.findViewById(R.id.log_out);

					log_cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							logout_dialog.dismiss();
						}
					});

					logout.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							logout_dialog.dismiss();
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(R.string.lb_mea_ud),
									Toast.LENGTH_SHORT).show();
						}
					});
				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_chngpwd))) {

					// Change-password dialog, built on the default dialog theme rather than
					// CustomDialog. Its OK button only dismisses and shows the same toast.
					final Dialog restore_dialog = new Dialog(MenuActivity.this);
					restore_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					restore_dialog.setContentView(R.layout.changepassword);
					restore_dialog.show();

					Button ok = (Button) restore_dialog
							.findViewById(R.id.change_setup);
					Button log_cancel = (Button) restore_dialog
							.findViewById(R.id.change_cancel);

					log_cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							restore_dialog.dismiss();
						}
					});

					ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							restore_dialog.dismiss();
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(R.string.lb_mea_ud),
									Toast.LENGTH_SHORT).show();
						}
					});

				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_about))) {
					Intent about = new Intent(MenuActivity.this, About.class);
					startActivity(about);
				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_syncstatus))) {
					Intent sync = new Intent(MenuActivity.this, SyncAll.class);
					startActivity(sync);
				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_backupdata))) {
					// Backup confirm dialog, built the same way as the logout one; confirming only
					// dismisses it and shows a toast.
					final Dialog logout_dialog = new Dialog(MenuActivity.this,
							R.style.CustomDialog);
					logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					logout_dialog.setContentView(R.layout.backup);
					logout_dialog.show();

					Button back_cancel = (Button) logout_dialog
							.findViewById(R.id.backup_cancel);
					Button backup = (Button) logout_dialog
							.findViewById(R.id.backup_out);

					back_cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							logout_dialog.dismiss();
						}
					});

					backup.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							logout_dialog.dismiss();
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(R.string.lb_mea_ud),
									Toast.LENGTH_SHORT).show();
						}
					});
				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_feedback))) {

					Intent i1 = new Intent(MenuActivity.this, FeedBack.class);
					startActivity(i1);

				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_help))) {

					Intent i1 = new Intent(MenuActivity.this,
							Help_MainActivity.class);
					startActivity(i1);

				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_notifications))) {
					Intent noti = new Intent(MenuActivity.this,
							NotificationsActivity.class);
					startActivity(noti);

				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_restore))) {
					// Restore confirm dialog; confirming only dismisses it and shows a toast.
					final Dialog restore_dialog = new Dialog(MenuActivity.this,
							R.style.CustomDialog);
					restore_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					restore_dialog.setContentView(R.layout.restore);
					restore_dialog.show();

					Button log_cancel = (Button) restore_dialog
							.findViewById(R.id.restore_cancel);
					Button logout = (Button) restore_dialog
							.findViewById(R.id.restore_out);

					log_cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							restore_dialog.dismiss();
						}
					});

					logout.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							restore_dialog.dismiss();
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(R.string.lb_mea_ud),
									Toast.LENGTH_SHORT).show();
						}
					});

				} else if (SelectedItem.equalsIgnoreCase(getResources()
						.getString(R.string.lb_mnact_chooselang))) {

						// Language picker: a single-choice list with two fixed labels, pre-checked
						// from the saved preference.
						final Dialog sd_dialog = new Dialog(MenuActivity.this);
						sd_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						sd_dialog.setContentView(R.layout.lang_dialog);

						final Button cancel = (Button) sd_dialog
								.findViewById(R.id.change_cancel);

						// Looked up on the dialog, not the activity, because the list lives in the
						// lang_dialog layout.
						mlistview = (ListView)sd_dialog.findViewById(R.id.dummy_listView);
						List<String> list = new ArrayList<String>();
						list.add("English");
						list.add("हिंदी");

						lang_adapter = new ArrayAdapter<String>(MenuActivity.this,android.R.layout.select_dialog_singlechoice,list);
						
						lang_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						mlistview.setAdapter(lang_adapter);
						
						prefs = getSharedPreferences(prefName, MODE_PRIVATE);
						// Defaults to "English" when nothing is saved yet. Any saved value other
						// than English, ignoring case, checks the second row.
						LANGUAGE = prefs.getString("name", "English");
						
						if(LANGUAGE.equalsIgnoreCase("English")){
							mlistview.setItemChecked(0, true);
						}else{
							mlistview.setItemChecked(1, true);
						}
		
					mlistview.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Picking a row closes the dialog at once. Only the two known labels
							// change lang and the stored value; any other label leaves both
							// untouched.
							sd_dialog.dismiss();
							String str = parent.getItemAtPosition(position).toString();
							Log.v("Selected Item", str + "");
							
							if(str.equalsIgnoreCase("हिंदी") ){
								editor.putString("name", str);
								editor.commit();
								lang = "hi";
							}else if(str.equalsIgnoreCase("English")){
								lang = "en";
								editor.putString("name", str);
								editor.commit();
							}
							
						}
					});	

						
						cancel.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								sd_dialog.dismiss();
							}
						});

						// Shown only after all listeners are attached.
						sd_dialog.show();
				}
				return false;
			}
		});
	}

	/**
	 * Rebuilds both menu structures from scratch, so calling it again replaces all earlier headers
	 * and children. Headers are appended in a fixed order (21 in all), and the child map below
	 * relies on that order by index.
	 */
	public void prepareListData() {
		listDataHeader = new ArrayList<Item>();
		listDataChild = new HashMap<Item, List<Item>>();
		int i;

		Item itm = new Item();
		itm.setImgId(R.drawable.menu_home);
		itm.setItemName(getResources().getString(R.string.lb_mnact_home));
		listDataHeader.add(itm);

		Item itm1 = new Item();
		itm1.setImgId(R.drawable.menu_location);
		itm1.setItemName(getResources().getString(R.string.lb_mnact_location));
		listDataHeader.add(itm1);

		Item itm2 = new Item();
		itm2.setImgId(R.drawable.menu_profile_1);
		itm2.setItemName(getResources().getString(R.string.lb_mnact_profile));
		listDataHeader.add(itm2);

		Item itm3 = new Item();
		itm3.setImgId(R.drawable.menu_data);
		itm3.setItemName(getResources().getString(R.string.lb_mnact_dataentry));
		listDataHeader.add(itm3);

		Item itm4 = new Item();
		itm4.setImgId(R.drawable.menu_dashboard_1);
		itm4.setItemName(getResources().getString(R.string.lb_mnact_dashboard));
		listDataHeader.add(itm4);

		Item itm5 = new Item();
		itm5.setImgId(R.drawable.work_1);
		itm5.setItemName(getResources().getString(R.string.lb_mnact_workplan));
		listDataHeader.add(itm5);

		Item itm6 = new Item();
		itm6.setImgId(R.drawable.rch_1);
		itm6.setItemName(getResources()
				.getString(R.string.lb_mnact_rchregister));
		listDataHeader.add(itm6);

		Item itm7 = new Item();
		itm7.setImgId(R.drawable.vhnd_1);
		itm7.setItemName(getResources().getString(R.string.lb_mnact_vhnd));
		listDataHeader.add(itm7);

		Item itm8 = new Item();
		itm8.setImgId(R.drawable.counsel_1);
		itm8.setItemName(getResources().getString(R.string.lb_mnact_counselling));
		listDataHeader.add(itm8);

		// Added tenth, at index 9, so it pairs with the language child list below; moving it would
		// shift every later index.
		Item itm18 = new Item();
		itm18.setImgId(R.drawable.button_temp_menu);
		itm18.setItemName(getResources().getString(R.string.lb_mnact_chooselang));
		listDataHeader.add(itm18);		

		Item itm9 = new Item();
		itm9.setImgId(R.drawable.button_temp_menu);
		itm9.setItemName(getResources().getString(R.string.lb_mnact_advsearch));
		listDataHeader.add(itm9);

		Item itm10 = new Item();
		itm10.setImgId(R.drawable.menu_feedback);
		itm10.setItemName(getResources().getString(R.string.lb_mnact_feedback));
		listDataHeader.add(itm10);

		Item itm11 = new Item();
		itm11.setImgId(R.drawable.menu_help);
		itm11.setItemName(getResources().getString(R.string.lb_mnact_help));
		listDataHeader.add(itm11);

		Item itm12 = new Item();
		itm12.setImgId(R.drawable.menu_alert);
		itm12.setItemName(getResources().getString(R.string.lb_mnact_alert));
		listDataHeader.add(itm12);

		Item itm19 = new Item();
		itm19.setImgId(R.drawable.button_temp_menu);
		itm19.setItemName(getResources().getString(R.string.lb_mnact_notifications));
		listDataHeader.add(itm19);

		Item itm13 = new Item();
		itm13.setImgId(R.drawable.menu_backup);
		itm13.setItemName(getResources().getString(R.string.lb_mnact_backupdata));
		listDataHeader.add(itm13);

		Item itm14 = new Item();
		itm14.setImgId(R.drawable.menu_sync);
		itm14.setItemName(getResources().getString(R.string.lb_mnact_syncstatus));
		listDataHeader.add(itm14);

		Item itm15 = new Item();
		itm15.setImgId(R.drawable.button_temp_menu);
		itm15.setItemName(getResources().getString(R.string.lb_mnact_restore));
		listDataHeader.add(itm15);

		Item itm16 = new Item();
		itm16.setImgId(R.drawable.button_temp_menu);
		itm16.setItemName(getResources().getString(R.string.lb_mnact_about));
		listDataHeader.add(itm16);

		Item itm17 = new Item();
		itm17.setImgId(R.drawable.button_temp_menu);
		itm17.setItemName(getResources().getString(R.string.lb_mnact_chngpwd));
		listDataHeader.add(itm17);

		Item itm20 = new Item();
		itm20.setImgId(R.drawable.menu_logout);
		itm20.setItemName(getResources().getString(R.string.lb_mnact_logout));
		listDataHeader.add(itm20);

		// ///////////////////////Second Level values
		List<Item> home = new ArrayList<Item>();

		List<Item> location = new ArrayList<Item>();

		List<Item> profile = new ArrayList<Item>();

		// Children are named as the profile label followed by their index, 0 to 2, because
		// profile_array has three entries.
		for (i = 0; i < profile_array.length; i++) {
			Item s = new Item();
			s.setImgId(profile_array[i]);
			s.setItemName(getResources().getString(R.string.lb_mnact_profile)
					+ "" + i);
			profile.add(s);
		}

		List<Item> dataEntry = new ArrayList<Item>();

		// Labels come from data_name_array rather than a resource string, so these three rows are
		// not localized.
		for (i = 0; i < data_array.length; i++) {
			Item s = new Item();
			s.setImgId(data_array[i]);
			s.setItemName(data_name_array[i]);
			dataEntry.add(s);

		}

		List<Item> dashBoard = new ArrayList<Item>();

		// The dashboard, work plan, RCH, VHND and counselling loops each make two children named
		// as the group label followed by 0 or 1.
		for (i = 0; i < dash_array.length; i++) {
			Item s = new Item();
			s.setItemName(getResources().getString(R.string.lb_mnact_dashboard)
					+ "" + i);
			s.setImgId(dash_array[i]);
			dashBoard.add(s);
		}

		List<Item> workPlan = new ArrayList<Item>();

		for (i = 0; i < work_array.length; i++) {
			Item s = new Item();
			s.setItemName(getResources().getString(
					R.string.lb_mnact_workplan)
					+ "" + i);
			s.setImgId(work_array[i]);
			workPlan.add(s);
		}

		List<Item> rchRegister = new ArrayList<Item>();

		for (i = 0; i < rch_array.length; i++) {
			Item s = new Item();
			s.setItemName(getResources().getString(
					R.string.lb_mnact_rchregister)
					+ "" + i);
			s.setImgId(rch_array[i]);
			rchRegister.add(s);
		}

		List<Item> vHND = new ArrayList<Item>();

		for (i = 0; i < vhnd_array.length; i++) {
			Item s = new Item();
			s.setItemName(getResources().getString(R.string.lb_mnact_vhnd)
					+ "" + i);
			s.setImgId(vhnd_array[i]);
			vHND.add(s);
		}

		List<Item> counsling = new ArrayList<Item>();

		for (i = 0; i < counsling_array.length; i++) {
			Item s = new Item();
			s.setItemName(getResources().getString(
					R.string.lb_mnact_counselling)
					+ "" + i);
			s.setImgId(counsling_array[i]);
			counsling.add(s);
		}

		List<Item> language = new ArrayList<Item>();

		List<Item> search = new ArrayList<Item>();

		List<Item> feedback = new ArrayList<Item>();

		List<Item> help = new ArrayList<Item>();

		List<Item> alert = new ArrayList<Item>();

		List<Item> notification = new ArrayList<Item>();
		
		List<Item> backup = new ArrayList<Item>();

		List<Item> sync = new ArrayList<Item>();

		List<Item> restore = new ArrayList<Item>();

		List<Item> about = new ArrayList<Item>();

		List<Item> password = new ArrayList<Item>();

		List<Item> logout = new ArrayList<Item>();

		/*
		 * Child Data
		 */

		listDataChild.put(listDataHeader.get(0), home);// Home
		// Each index must match the header added in that position above, for example index 9 is
		// the language entry and index 20 is logout. Reordering the headers without updating these
		// lines attaches children to the wrong group.
		listDataChild.put(listDataHeader.get(1), location);// Location
		listDataChild.put(listDataHeader.get(2), profile);// Profile
		listDataChild.put(listDataHeader.get(3), dataEntry);// Data entry
		listDataChild.put(listDataHeader.get(4), dashBoard);
		listDataChild.put(listDataHeader.get(5), workPlan);
		listDataChild.put(listDataHeader.get(6), rchRegister);
		listDataChild.put(listDataHeader.get(7), vHND);
		listDataChild.put(listDataHeader.get(8), counsling);
		listDataChild.put(listDataHeader.get(9), language);
		listDataChild.put(listDataHeader.get(10), search);
		listDataChild.put(listDataHeader.get(11), feedback);
		listDataChild.put(listDataHeader.get(12), help);
		listDataChild.put(listDataHeader.get(13), alert);
		listDataChild.put(listDataHeader.get(14), notification);
		listDataChild.put(listDataHeader.get(15), backup);
		listDataChild.put(listDataHeader.get(16), sync);
		listDataChild.put(listDataHeader.get(17), restore);
		listDataChild.put(listDataHeader.get(18), about);
		listDataChild.put(listDataHeader.get(19), password);
		listDataChild.put(listDataHeader.get(20), logout);
	}

	/**
	 * Places the expand indicator between fixed offsets taken from a 240 dp reference, not from
	 * the measured screen width. At density 2.0 that is 480 minus 70 to 480 minus 10, so the
	 * indicator spans pixels 410 to 470. The relative call is used only from API 18
	 * (JELLY_BEAN_MR2) on; the lint suppression covers that newer call.
	 */
	@SuppressLint("NewApi")
	public void setGroupIndicatorToRight() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		/* Get the screen width */
		int width = outMetrics.widthPixels;
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			expListView.setIndicatorBounds(
					getDipsFromPixel(240)
							- getDipsFromPixel(35),
					getDipsFromPixel(240)
							- getDipsFromPixel(5));
		} else {
			expListView.setIndicatorBoundsRelative(
					getDipsFromPixel(240)
							- getDipsFromPixel(35),
					getDipsFromPixel(240)
							- getDipsFromPixel(5));
		}
	}

	/**
	 * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
	 * nearest pixel for positive input. At density 1.5, 35 gives 52.5 + 0.5 = 53, and 5 gives 7.5
	 * + 0.5 = 8.
	 */
	public int getDipsFromPixel(float pixels) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}

	/**
	 * Returns the same fixed string whatever val is.
	 */
	public String ValueTest(String val) {
		return "jordan riverton";
	}
	

}
