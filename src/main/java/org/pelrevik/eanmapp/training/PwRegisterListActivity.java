/*
 * Lists one register of pregnant women or children, chosen by the "type" extra, for the village
 * and financial year picked in spinners. Picking a sub-centre rebuilds the village spinner. A
 * village or year selection calls loadRecords, which maps the type to a DBAdapter query, and
 * showRecords binds the result to the list and its count. Search and clear replace or reload the
 * records cursor. Row taps and the PDF export read whichever cursor is current. isChildType
 * selects the child columns (crch_id, cname) and ListChildDetailActivity instead of the woman
 * columns and ListPWDetailActivity.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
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

/**
 * The pregnant woman registers (the "type" extra: pwTracking, anc, pnc (delivery), highrisk,
 * severeanemic; childTracking and lbw list children): filtered by sub-centre, village and financial
 * year, searched, opened in the detail screen and exported to PDF, as EcRegisterListActivity does
 * for the couples.
 */
public class PwRegisterListActivity extends ParentActivity implements View.OnClickListener {
    ListView lv_records;
    Spinner village, subcenter, financialYear, asha;
    /**
     * records holds the rows on screen; c is a scratch cursor overwritten by each lookup
     * (sub-centre code, village code, village and ASHA names).
     */
    Cursor records, c;
    DBAdapter mydb;
    /**
     * village_code is set by each loadRecords and also scopes the search, so a search uses the
     * village of the last load.
     */
    String type, village_code = "";
    EditText edit;
    ToggleButton internet_status;
    ImageButton btnDownload;
    /**
     * PDF output folder on external storage; it is created once in onCreate so exportPdf can write
     * into it.
     */
    String dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rch_ec_list_layout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        dir = Environment.getExternalStorageDirectory() + File.separator + "MOH PDF";
        new File(dir).mkdirs();
        mydb = DBAdapter.getInstance(this);
        // The application object is read as GlobalVariable to get the user's sub-centre name,
        // which becomes the initial spinner selection.
        GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();

        village = (Spinner) findViewById(R.id.village);
        financialYear = (Spinner) findViewById(R.id.financial_year);
        subcenter = (Spinner) findViewById(R.id.subcenter);
        asha = (Spinner) findViewById(R.id.asha);
        edit = (EditText) findViewById(R.id.rch_ecreg_edit);
        lv_records = (ListView) findViewById(R.id.lv_records);
        btnDownload = (ImageButton) findViewById(R.id.btnDownload);
        ((Button) findViewById(R.id.rch_ecreg_submit)).setOnClickListener(this);
        ((Button) findViewById(R.id.rch_ecreg_clear)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvheading)).setText(getResources().getString(titleOf(type)));
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        internet_status.setBackgroundResource(Connectivity.isConnectingToInternet(getApplicationContext())
                ? R.drawable.btn_internet2 : R.drawable.btn_internet1);

        // An empty code is not "all", so the first village list comes from
        // getSelectVillageNewVillageDets with an empty code.
        village.setAdapter(spinnerAdapter(getAllVillageList("")));
        asha.setAdapter(spinnerAdapter(getAllAshaList()));
        subcenter.setAdapter(spinnerAdapter(mydb.getAllSubCentersVillageDetsAll()));
        // The sub-centre is preselected by its label, so its listener then rebuilds the village
        // list for that sub-centre.
        subcenter.setSelection(((ArrayAdapter<String>) subcenter.getAdapter()).getPosition(globalVariable.getSubcenter()));
        subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the sub-centre name has no code row, "all" is kept and the village spinner
                // shows only "All".
                String sub_center_code = "all";
                c = mydb.getSubcenterCodeVillageDets(parent.getItemAtPosition(position).toString());
                if (c.moveToFirst()) {
                    sub_center_code = c.getString(0);
                }
                village.setAdapter(spinnerAdapter(getAllVillageList(sub_center_code)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Village and year share one listener, so a change in either reloads with both current
        // selections.
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The village spinner can have no selection when a sub-centre has no villages; in
                // that case nothing is loaded.
                if (village.getSelectedItem() == null) {
                    return;
                }
                loadRecords(village.getSelectedItem().toString(), financialYear.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        village.setOnItemSelectedListener(reload);
        financialYear.setOnItemSelectedListener(reload);

        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // List positions match cursor rows because the list's adapter is always built on
                // the current records cursor.
                records.moveToPosition(position);
                Intent intent;
                if (isChildType()) {
                    intent = new Intent(PwRegisterListActivity.this, ListChildDetailActivity.class);
                    intent.putExtra("childID", records.getString(records.getColumnIndex("_id")));
                    // Child screens get the row position as pageNo, while the woman screen gets
                    // the register type instead.
                    intent.putExtra("pageNo", position);
                } else {
                    intent = new Intent(PwRegisterListActivity.this, ListPWDetailActivity.class);
                    intent.putExtra("pwID", records.getString(records.getColumnIndex("_id")));
                    intent.putExtra("type", type);
                }
                startActivity(intent);
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportPdf();
            }
        });
    }

    private boolean isChildType() {
        return "childTracking".equalsIgnoreCase(type) || "lbw".equalsIgnoreCase(type);
    }

    /**
     * Register type to title resource, also used for the PDF name and heading; "pwTracking", null
     * or any unmatched type falls through to the pregnant woman register title.
     */
    private static int titleOf(String type) {
        if ("anc".equalsIgnoreCase(type)) {
            return R.string.lb_rchmenu_ar;
        } else if ("pnc".equalsIgnoreCase(type)) {
            return R.string.delivery_register_label;
        } else if ("highrisk".equalsIgnoreCase(type)) {
            return R.string.lb_av_hr1;
        } else if ("severeanemic".equalsIgnoreCase(type)) {
            return R.string.sevre_anima_register_label;
        } else if ("childTracking".equalsIgnoreCase(type)) {
            return R.string.lb_cregisterl_ctr;
        } else if ("lbw".equalsIgnoreCase(type)) {
            return R.string.lb_cregisterl_lcr;
        }
        return R.string.preg_woman_register_label;
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> labels) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * The village name is turned into its code (empty if there is no row), and then the type picks
     * the query, which is filtered by that code and the year.
     */
    private void loadRecords(String villageName, String year) {
        c = mydb.getVillageCode(villageName);
        village_code = c.moveToFirst() ? c.getString(c.getColumnIndex("village_code")) : "";
        if ("anc".equalsIgnoreCase(type)) {
            records = mydb.getANC1Count(village_code, year);
        } else if ("pnc".equalsIgnoreCase(type)) {
            records = mydb.getAllPNCDueServices(village_code, year);
        } else if ("highrisk".equalsIgnoreCase(type)) {
            records = mydb.getCriHighRiskVillage(village_code, year);
        } else if ("severeanemic".equalsIgnoreCase(type)) {
            records = mydb.getCriSevereVillage(village_code, year);
        } else if ("childTracking".equalsIgnoreCase(type)) {
            records = mydb.getAllChildList(village_code, year);
        } else if ("lbw".equalsIgnoreCase(type)) {
            records = mydb.getAllLBWRegisterList(village_code, year);
        } else {
            // Covers "pwTracking" as well as a null or unknown type.
            records = mydb.getTotalVillageBasedPwCount(village_code, year);
        }
        showRecords();
    }

    private void showRecords() {
        ((TextView) findViewById(R.id.tv_index_ec_count)).setText(records.getCount() + "");
        // The six columns map in order onto the six row views; child registers take crch_id and
        // cname in place of mcts_id and name, and _id fills the serial number.
        lv_records.setAdapter(new SimpleCursorAdapter(this, R.layout.registers_list_item_layout, records,
                new String[] { "_id", isChildType() ? "crch_id" : "mcts_id", isChildType() ? "cname" : "name", "hname", "mobile", "aadhar" },
                new int[] { R.id.tv_item_sno, R.id.tv_item_rch_id, R.id.tv_item_pw_name, R.id.tv_item_husband_name,
                        R.id.tv_item_phone_no, R.id.tv_item_aadhaar_no }, 0));
    }

    @Override
    public void onClick(View v) {
        String text = edit.getText().toString().trim();
        // Clear, or Submit with blank text, empties the field and reloads from the current spinner
        // selections.
        if (v.getId() == R.id.rch_ecreg_clear || text.length() == 0) {
            edit.setText("");
            loadRecords(village.getSelectedItem().toString(), financialYear.getSelectedItem().toString());
            return;
        }
        // Searches the village of the last load; the woman search is also narrowed by the register
        // type.
        Cursor found = isChildType() ? mydb.Child_Search(village_code, text) : mydb.getPWListSearch(village_code, text, type);
        // An empty result leaves the previous list on screen and only shows a message.
        if (found.getCount() == 0) {
            Toast.makeText(this, getResources().getString(R.string.lb_ecrla_nodata), Toast.LENGTH_SHORT).show();
            return;
        }
        records = found;
        showRecords();
    }

    /** Writes the rows on screen to "MOH PDF/RCH_<register>.pdf". */
    private void exportPdf() {
        // Spaces in the title become underscores, so a title "A B" gives "RCH_A_B.pdf".
        String name = "RCH_" + getResources().getString(titleOf(type)).replace(' ', '_') + ".pdf";
        File file = new File(dir, name);
        if (file.exists()) {
            file.delete();
        }
        // Six columns, so the six header cells form the first row and each record adds one full
        // row of six cells.
        PdfPTable pdfPTable = new PdfPTable(6);
        pdfPTable.addCell("S.No");
        pdfPTable.addCell("RCH ID");
        pdfPTable.addCell(isChildType() ? "Name of Child" : "Name of Woman");
        pdfPTable.addCell("Name of Husband");
        pdfPTable.addCell("Phone Number");
        pdfPTable.addCell("Aadhar No. of Woman");
        // An empty cursor writes only the header row; the same value() fallbacks as the list turn
        // missing or "null" columns into empty cells.
        if (records.moveToFirst()) {
            do {
                pdfPTable.addCell(value(records, "_id"));
                pdfPTable.addCell(value(records, isChildType() ? "crch_id" : "mcts_id"));
                pdfPTable.addCell(value(records, isChildType() ? "cname" : "name"));
                pdfPTable.addCell(value(records, "hname"));
                pdfPTable.addCell(value(records, "mobile"));
                pdfPTable.addCell(value(records, "aadhar"));
            } while (records.moveToNext());
        }
        Document document = new Document();
        try {
            // The writer must be attached before open(), and close() finishes the file; the filter
            // labels follow the table as footer lines.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            document.add(new Paragraph(getResources().getString(titleOf(type))));
            document.add(pdfPTable);
            document.add(new Paragraph("Village: " + village.getSelectedItem()));
            document.add(new Paragraph("Financial Year: " + financialYear.getSelectedItem()));
            document.add(new Paragraph("Sub Center: " + subcenter.getSelectedItem()));
            document.add(new Paragraph("ASHA: " + asha.getSelectedItem()));
            document.close();
            Toast.makeText(this, getResources().getString(R.string.lb_ecrla_pdfgs), Toast.LENGTH_SHORT).show();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the column is missing from the query, is null, or holds the text "null".
     */
    private static String value(Cursor cursor, String key) {
        int index = cursor.getColumnIndex(key);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null || value.equals("null") ? "" : value;
    }

    public List<String> getAllVillageList(String subCenterCode) {
        List<String> labels = new ArrayList<String>();
        // Any code other than "all" (in any case) queries that sub-centre's villages; "all" gives
        // the single label "All".
        if (!subCenterCode.equalsIgnoreCase("all")) {
            c = mydb.getSelectVillageNewVillageDets(subCenterCode);
            while (c.moveToNext()) {
                labels.add(c.getString(c.getColumnIndex("village_name")));
            }
        } else {
            labels.add("All");
        }
        return labels;
    }

    /**
     * The ASHA names only fill the spinner; its selection is read solely by exportPdf, for the
     * footer.
     */
    public List<String> getAllAshaList() {
        List<String> labels = new ArrayList<String>();
        c = mydb.getSelectAsha();
        while (c.moveToNext()) {
            labels.add(c.getString(c.getColumnIndex("asha_name")));
        }
        return labels;
    }
}
