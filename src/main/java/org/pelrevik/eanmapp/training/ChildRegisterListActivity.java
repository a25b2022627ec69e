/*
 * Android screen that lists registered children for one village and financial year and can export
 * that list as a PDF register. Choosing a sub center rebuilds the village spinner, and choosing a
 * village or financial year calls loadRecords, which resolves the village code and hands it to
 * loadData. loadData picks the query from the "type" extra and stores the result in allChildList.
 * The row-click handler, the search and the PDF export all read that shared cursor. The UI
 * language is the one held in the application's GlobalVariable, applied in onCreate and again in
 * onResume.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChildRegisterListActivity extends ParentActivity implements
		AdapterView.OnItemSelectedListener,View.OnClickListener {
	Spinner village, financialYear,subcenter,asha;
	ToggleButton internet_status;
	/**
	 * Set once in onCreate from the connectivity check, and used only to choose the internet
	 * toggle's background drawable.
	 */
	static boolean radio_on = false;
	/**
	 * Cursor behind the list currently shown. loadData and a search with hits replace it; row
	 * clicks and the PDF export read it by position.
	 */
	Cursor allChildList;
	ListView lv_child_records;

	TextView tvHead;
	String type;

	DBAdapter mydb;
	/**
	 * Scratch cursor shared by every lookup (sub center code, village code, ASHA code, name
	 * lists), so each lookup overwrites the previous one.
	 */
	Cursor c;
	/**
	 * Code of the village last resolved by loadRecords, or "" when no row matched. The search and
	 * the row-click toast reuse it.
	 */
	String village_code;
	/**
	 * Expected values of the "type" extra. Each one selects both the query in loadData and the
	 * file name in the export.
	 */
	String child_tracking = "childTracking";
	String lbw = "lbw";
	EditText rch_childreg_edit;
	Button rch_childreg_submit,rch_childreg_clear;
	String CHILD_REG = "";
	String strVillage,strFinancialYear,strSubCenter,strASHA;

	ImageButton btnDownload;
	File checkExists;
	File file;
	Paragraph paragraph;
	String dir;
	Document document;
	PdfPTable pdfPTable;
	/**
	 * Values of the cursor row being written during the export, refilled for each row.
	 */
	String sno = "", rchid = "", child = "", mother = "", father = "",phone = "";
	String asha_id1;
	String subcenter1;
		String language;
	
	Locale myLocale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Applied before setContentView so the layout is inflated with the stored locale.
		setLocale("");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.language = extras.getString("language");
			setLocale(this.language);
		}
		setContentView(R.layout.rch_child_list_layout);
		dir = Environment.getExternalStorageDirectory() + File.separator
				+ "MOH PDF";
		File folder = new File(dir); // folder name
		// Creates the export folder up front so the PDF writer can later open a file inside it.
		folder.mkdirs();
		// DBAdapter
		mydb = DBAdapter.getInstance(this);

		final GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
		
		tvHead = (TextView) findViewById(R.id.tvheading);

		// Spinner Village
		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);
		
		//Spinner Financial Year
		financialYear = (Spinner) findViewById(R.id.financial_year);

		rch_childreg_edit = (EditText) findViewById(R.id.rch_childreg_edit);
		rch_childreg_submit = (Button) findViewById(R.id.rch_childreg_submit);
		rch_childreg_clear = (Button) findViewById(R.id.rch_childreg_clear);
		btnDownload = (ImageButton) findViewById(R.id.btnDownload);

		rch_childreg_clear.setOnClickListener(this);
		rch_childreg_submit.setOnClickListener(this);
		
		//Get all Sub center from sub center master table
		subcenter = (Spinner) findViewById(R.id.subcenter);	
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();		
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		subcenter.setAdapter(subcenterAdapter);
		// Preselects the sub center kept in GlobalVariable by finding its position in the adapter
		// built just above.
		subcenter.setSelection(((ArrayAdapter<String>)subcenter.getAdapter()).getPosition(globalVariable.getSubcenter()));
		
		// A Spinner holds a single listener, so this one replaces the activity-level listener set
		// a few lines earlier, whose onItemSelected is empty. The same replacement happens for the
		// village and ASHA spinners.
		subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(pos).toString();
				
				// Stays "all" when the label has no code row. getAllVillageList then returns just
				// ["All"] instead of querying.
				String sub_center_code = "all";
				c = mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
				}

				List<String> lables8 = getAllVillageList(sub_center_code);
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						ChildRegisterListActivity.this,
						android.R.layout.simple_spinner_item, lables8);
				dataAdapter8
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Swapping the adapter triggers a new selection on the village spinner, and
				// through it loadRecords, so the list follows the sub center.
				village.setAdapter(dataAdapter8);
				
			}
		
		
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
		
		
		// Spinner Village
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);

		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(pos).toString();

				// Reloads the list for the chosen village name combined with whatever financial
				// year is currently selected.
				loadRecords(label1, ChildRegisterListActivity.this.financialYear.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		//select financialyear
		financialYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String financialYear = parent.getItemAtPosition(position).toString();
				Object selectedVillage = ChildRegisterListActivity.this.village.getSelectedItem();
				// The year spinner can fire before the village spinner has any selection, for
				// example when the village list is empty. Returning here avoids calling toString
				// on null.
				if (selectedVillage == null) {
					return;
				}
				loadRecords(selectedVillage.toString(), financialYear);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		
		// Spinner ASHA
				asha = (Spinner) findViewById(R.id.asha);
				asha.setOnItemSelectedListener(this);
				
				List<String> lables9 = getAllAshaList();
								ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables9);
								dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								asha.setAdapter(dataAdapter9);	
								
								asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
									public void onItemSelected(AdapterView<?> parent, View view,
											int pos, long id) {
										// On selecting a spinner item
										String label1 = parent.getItemAtPosition(pos).toString();
										
										// Resolves the chosen ASHA name to its code. When no row
										// matches, asha_id1 keeps its previous value.
										c = mydb.getAshaCode(label1);
										if(c.moveToFirst()){
											asha_id1=(c.getString(c.getColumnIndex("asha_code")));
									}
										
										
									}
									@Override
									public void onNothingSelected(AdapterView<?> parent) {
										
									}
								});

		// Internet button
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on)
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		else
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		tvHead.setText(getResources().getString(R.string.lb_cregisterl_ctr));
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("type");
		}

		lv_child_records = (ListView) findViewById(R.id.lv_records);
		lv_child_records
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long l) {
						// Positions the shared cursor on the clicked row. This works because
						// loadData and Child_Search always set allChildList and the list adapter
						// from the same cursor.
						allChildList.moveToPosition(position);
						Intent i = new Intent(
								ChildRegisterListActivity.this,
								ListChildDetailActivity.class);
						i.putExtra(
								"childID",
								allChildList
										.getString(allChildList
												.getColumnIndex("_id")));
						i.putExtra("pageNo", position);
						Toast.makeText(
								ChildRegisterListActivity.this,
								allChildList.getString(allChildList
										.getColumnIndex("_id"))+getString(R.string.village_code_label)+village_code,
								Toast.LENGTH_SHORT).show();
						startActivity(i);
					}
				});

		// Export the current list as a PDF register
		btnDownload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Six columns, so the table wraps every six addCell calls into a row. The six
				// header cells come first, then six cells per child.
				pdfPTable = new PdfPTable(6);
				pdfPTable.addCell("S.No");
				pdfPTable.addCell("RCH ID");
				pdfPTable.addCell("Name of Child");
				pdfPTable.addCell("Mother's Name");
				pdfPTable.addCell("Father's Name");
				pdfPTable.addCell("Phone Number");

					// Only the two known type values pick a file name. An existing file with that
					// name is deleted first, so each export replaces the previous register.
					if (type != null && type.equalsIgnoreCase(child_tracking)) {
						checkExists = new File(dir,
								"RCH_Child_Tracking_Register.pdf");
						Log.d("TestOnButtonClick::",
								String.valueOf(checkExists));
						if (checkExists.exists()) {

							checkExists.delete();
							file = new File(dir,
									"RCH_Child_Tracking_Register.pdf");
						} else {
							file = new File(dir,
									"RCH_Child_Tracking_Register.pdf");
						}
					} else if (type != null && type.equalsIgnoreCase(lbw)) {
						checkExists = new File(dir, "RCH_LBW_Child_Register.pdf");
						Log.d("TestOnButtonClick::",
								String.valueOf(checkExists));
						if (checkExists.exists()) {

							checkExists.delete();
							file = new File(dir,
									"RCH_LBW_Child_Register.pdf");
						} else {
							file = new File(dir, "RCH_LBW_Child_Register.pdf");
						}
					}
				
					
				// Walks every row of the list currently shown. That is the search result if a
				// search succeeded, otherwise the last village/year load.
				if (allChildList.moveToFirst()) {
					do {

						sno = getValueFromCursor(allChildList, "_id");
						rchid = getValueFromCursor(allChildList, "crch_id");
						// The child's name falls back to "B/o: " plus the mother's name when cname
						// is empty.
						child = getChildName(allChildList, "cname", "name");
						mother = getValueFromCursor(allChildList, "name");
						father = getValueFromCursor(allChildList, "hname");
						phone = getValueFromCursor(allChildList,
								"mobile");
						pdfPTable.addCell(sno);
						pdfPTable.addCell(rchid);
						pdfPTable.addCell(child);
						pdfPTable.addCell(mother);
						pdfPTable.addCell(father);
						pdfPTable.addCell(phone);
						
					} while (allChildList.moveToNext());
				}
				document = new Document();
				try {
					PdfWriter.getInstance(document,
							new FileOutputStream(file));
				} catch (DocumentException e) {
					e.printStackTrace();
					// Returning here skips opening the document and the success toast when the
					// output file cannot be created.
					return;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				}
				// The document is opened only after the writer was created above.
				document.open();
				paragraph = new Paragraph();
				try {
					document.add(paragraph);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
				try {
					document.add(pdfPTable);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
				document.addCreationDate();

				// The filter values are written as paragraphs after the table, so they appear
				// below it in the PDF.
				strVillage = village.getSelectedItem().toString();
				strFinancialYear = financialYear.getSelectedItem().toString();
				strSubCenter = subcenter.getSelectedItem().toString();
				strASHA = asha.getSelectedItem().toString();
				try {
					document.add(new Paragraph("Village: " + strVillage));
					document.add(new Paragraph("Financial Year: " + strFinancialYear));
					document.add(new Paragraph("Sub Center: " + strSubCenter));
					document.add(new Paragraph("ASHA: " + strASHA));
					document.add(new Paragraph("TYPE: " + type.toUpperCase()));
				} catch (DocumentException e) {
					e.printStackTrace();
				}

				document.close();
				String toastMsg = "";		
				toastMsg = getResources().getString(R.string.lb_crla_pgs);

				Toast.makeText(ChildRegisterListActivity.this, toastMsg,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Translates a village name into its code, falling back to "" when no row matches, and then
	 * loads the list for that code and the given financial year.
	 */
	private void loadRecords(String group1, String group2) {
		c = mydb.getVillageCode(group1);
		if (c.moveToFirst()) {
			village_code = c.getString(c.getColumnIndex("village_code"));
		} else {
			village_code = "";
		}

		loadData(village_code,group2);
	}

	/**
	 * Runs the query chosen by type and updates the heading and the count label. It then binds the
	 * cursor to a new LazyCursorAdapterChild with empty column and view arrays, so no
	 * column-to-view mapping is passed here. If type matches neither value, allChildList keeps its
	 * previous cursor.
	 */
	private void loadData(String group1, String group2) {

		if (type != null && type.equalsIgnoreCase(child_tracking)) {
			allChildList = mydb.getAllChildList(group1, group2);
			tvHead.setText(getResources().getString(
					R.string.lb_cregisterl_ctr));
		} else if (type != null && type.equalsIgnoreCase(lbw)) {
			allChildList = mydb.getAllLBWRegisterList(group1, group2);
			tvHead.setText(getResources().getString(
					R.string.lb_cregisterl_lcr));
		}

		TextView txtIndex = (TextView) findViewById(R.id.tv_index_child_count);
		String childIndex = "" + allChildList.getCount();
		txtIndex.setText(childIndex);

		lv_child_records.setAdapter(new LazyCursorAdapterChild(
				ChildRegisterListActivity.this,
				R.layout.registers_child_list_item, allChildList,
				new String[] {  }, new int[] {   }, 0));
	}

	/**
	 * Returns village names for a sub center code. The code "all" (any case) short-circuits to the
	 * single entry "All", and any other code, including "", is queried. A query with no rows gives
	 * an empty list.
	 */
	public List<String> getAllVillageList(String group1) {

		List<String> lables1 = new ArrayList<String>();
		if (!group1.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(group1);
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}
		} else {
			lables1.add("All");
		}
		return lables1;
	}
	
	// Get All Asha details From Asha Master
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
				
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}
		return lables1;
	}

	@Override
	public void Pback(View v) {
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent i = new Intent(getApplicationContext(), Home.class);
		i.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP brings back an existing Home instance and removes the
		// activities above it, instead of stacking a new Home.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onClick(View v) {
		// Clearing empties the search box and reloads the unfiltered list for the current village
		// and year.
		if (v.getId() == R.id.rch_childreg_clear) {

			rch_childreg_edit.setText("");
			loadRecords(village.getSelectedItem().toString(),financialYear.getSelectedItem().toString());

		} else if (v.getId() == R.id.rch_childreg_submit) {

			CHILD_REG = rch_childreg_edit.getText().toString().trim();

			// An empty (trimmed) entry reloads the full list and shows a prompt toast instead of
			// searching.
			if (CHILD_REG.length() == 0) {
				loadRecords(village.getSelectedItem().toString(),financialYear.getSelectedItem().toString());
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(R.string.lb_crla_peci),
						Toast.LENGTH_SHORT).show();

			} 
	
				else {

				// Child_Search updates the list itself on a hit, so only the "fail" result needs
				// handling here.
				if (Child_Search(CHILD_REG).equalsIgnoreCase("fail")) {

					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.lb_crla_nd),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Searches within the last resolved village_code and returns "success" or "fail". The list,
	 * count and allChildList change only when at least one row matches; with zero rows the
	 * previous list stays on screen.
	 */
	public String Child_Search(String edit) {
		String success = "fail";

		Cursor searchResult = mydb.Child_Search(village_code, edit);
		
		Log.e("Search Child Count",searchResult.getCount()+ "__________________________________________________");

		if (searchResult.getCount() != 0) {
			allChildList = searchResult;
			success = "success";
			TextView txtIndex = (TextView) findViewById(R.id.tv_index_child_count);
			String childIndex = "" + allChildList.getCount();
			txtIndex.setText(childIndex);
			lv_child_records
					.setAdapter(new LazyCursorAdapterChild(
							ChildRegisterListActivity.this,
							R.layout.registers_child_list_item, allChildList,
							new String[] {  }, new int[] { }, 0));
		}
		return success;
	}
	
	/**
	 * Reads a column of the cursor's current row as a string. Both a SQL NULL and the literal text
	 * "null" become "", so the PDF cells never show "null".
	 */
	private String getValueFromCursor(Cursor child,String info) {
		String value = "";
		Log.e("Value Child", info);
		if ((child.getString(child.getColumnIndex(info)) != null) &&
				(!child.getString(child.getColumnIndex(info)).equals("null"))) {
			value = child.getString(child.getColumnIndex(info));
		}
		return value;
	}
	
	/**
	 * Returns the value of column info when it is present. Otherwise it prefixes the other
	 * column's cleaned value with "B/o: ". For example, a null cname with name "M" gives "B/o: M",
	 * and if both are empty the result is "B/o: ".
	 */
	private String getChildName(Cursor child,String info, String none) {
		String value = "";
		Log.e("Child Name", info);
		if ((child.getString(child.getColumnIndex(info)) != null) && (!child.getString(child.getColumnIndex(info)).equals("null"))) {
			value = child.getString(child.getColumnIndex(info));
		}
		else {
			value = "B/o: "+(getValueFromCursor(child, none));
		}
		return value;
	}
	
	@Override
	public void onResume(){
	super.onResume();
	// Reapplied on every return to this screen, so a language chosen elsewhere and stored in
	// GlobalVariable takes effect here.
	setLocale("");
	}

	@Override
	public void setLocale(String lang)
	{
		GlobalVariable globalVariable = (GlobalVariable) this.getApplication();
		// The language applied is the one stored in GlobalVariable. updateConfiguration then
		// changes the Resources object, and later getString calls use that locale.
		String lang1 = globalVariable.getLocale();
		Locale myLocale = new Locale(lang1);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

}
