/*
 * Shows the eligible-couple register as a list filtered by sub-center, village and financial year,
 * and exports it as a PDF table. Choosing a sub-center reloads the village spinner, and choosing a
 * village or year calls loadRecords, which turns the village name into a code and then queries the
 * database through loadData. The shared ecRecords cursor holds whatever the list shows at the
 * moment, either the filtered list or a search result, and both the item click and the PDF export
 * read from it. The field c is a scratch cursor that every lookup overwrites.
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

public class EcRegisterListActivity extends ParentActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener{
    String language;
    ListView lv_ec_records;
    Spinner village,subcenter,financialYear,asha;
    /**
     * ecRecords backs the list adapter, the item click and the PDF export, so it must always be
     * the cursor that was last given to the list. c is overwritten by each lookup.
     */
    Cursor ecRecords,c;
    DBAdapter mydb;
    Locale myLocale;
    /**
     * village_code is set by loadRecords and read again by EC_Search and the click toast, so a
     * search is limited to the village that was loaded last.
     */
    String village_code,strSubCenter;
    String RCH_ECREG = ""; //Status of rch_ecreg_edit box
    Button ec_reg_clear,ec_reg_submit;
    EditText rch_ecreg_edit;//Search box for the EC register
    /**
     * Static, so the last connectivity check is shared by every instance of this activity.
     */
    static boolean radio_on = false;
    ToggleButton internet_status;

    ImageButton btnDownload;

     /**
      * Hold the cell values of the row most recently written to the PDF.
      */
     String sno="",rchid="",woman="",strVillage, strFinancialYear,husband="",mobile="",adhar="";
    String dir;
    File file, checkExists;
    Paragraph paragraph;
    PdfPTable pdfPTable ;
    Document document;

    String asha_id1,subcenter1;
    String strASHA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setLocale ignores its argument and reads the locale from the application object, so this
        // call and the one below apply the same global locale.
        setLocale("");
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            language = extras.getString("language");
            setLocale(language);
        }
        setContentView(R.layout.rch_ec_list_layout);

        // Target folder for the exported PDF. mkdirs returns false when the folder already exists,
        // and that result is not checked.
        dir = Environment.getExternalStorageDirectory() + File.separator + "MOH PDF";
        File folder = new File(dir);//folder name
        folder.mkdirs();
        GlobalVariable globalVariable = (GlobalVariable)getApplicationContext();
        mydb = DBAdapter.getInstance(EcRegisterListActivity.this);
        village = (Spinner)findViewById(R.id.village);
        village.setOnItemSelectedListener(this);
        financialYear = (Spinner)findViewById(R.id.financial_year);
        rch_ecreg_edit = (EditText) findViewById(R.id.rch_ecreg_edit);
        ec_reg_clear = (Button) findViewById(R.id.rch_ecreg_clear);
        ec_reg_submit = (Button) findViewById(R.id.rch_ecreg_submit);
        btnDownload = (ImageButton) findViewById(R.id.btnDownload);
        ec_reg_submit.setOnClickListener(this);
        ec_reg_clear.setOnClickListener(this);
        // The empty code is not "all", so the first village list comes from a database query for
        // an empty sub-center code.
        List<String> lables8 = getAllVillageList("");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        village.setAdapter(dataAdapter8);
        lv_ec_records = (ListView)findViewById(R.id.lv_records);

        // Replaces the activity listener set a few lines above, so only this anonymous listener
        // handles village changes.
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                loadRecords(label1,financialYear.getSelectedItem().toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        financialYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String financialYear = parent.getItemAtPosition(position).toString();
                // The village spinner can be empty when a sub-center has no villages, so without
                // this guard getSelectedItem would return null and toString would throw.
                if (village.getSelectedItem() == null) {
                    return;
                }
                loadRecords(village.getSelectedItem().toString(),financialYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        asha = (Spinner)findViewById(R.id.asha);
        asha.setOnItemSelectedListener(EcRegisterListActivity.this);
        List<String> lables9 = getAllAshaList();
        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(EcRegisterListActivity.this, android.R.layout.simple_spinner_item, lables9);
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        asha.setAdapter(dataAdapter9);
        // Replaces the activity listener. If no row matches the chosen name, asha_id1 keeps its
        // earlier value.
        asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                c=mydb.getAshaCode(label1);
                if(c.moveToFirst()){
                    asha_id1 = c.getString(c.getColumnIndex("asha_code"));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        /*subcenter Spinneer*/

        subcenter = (Spinner)findViewById(R.id.subcenter);
        subcenter.setOnItemSelectedListener(EcRegisterListActivity.this);
        List<String> listUsub=mydb.getAllSubCentersVillageDetsAll();
        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>
                (this,
                        android.R.layout.simple_spinner_item,
                        listUsub);

        subcenterAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        subcenter.setAdapter(subcenterAdapter);
        // The sub-center code falls back to "all" when the name has no row. getAllVillageList then
        // returns the single entry "All". Otherwise it returns the villages of that sub-center.
        subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                String sub_center_code="all";
                c=mydb.getSubcenterCodeVillageDets(label1);
                if(c.moveToFirst()){
                    sub_center_code = c.getString(0);
                }
                List<String> lables8 = getAllVillageList(sub_center_code);
                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(EcRegisterListActivity.this, android.R.layout.simple_spinner_item, lables8);
                dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                village.setAdapter(dataAdapter8);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Preselects the sub-center stored in the application object. The matching is done by the
        // adapter on the label text.
        subcenter.setSelection(((ArrayAdapter<String>)subcenter.getAdapter()).getPosition(globalVariable.getSubcenter()));
        internet_status=(ToggleButton)findViewById(R.id.internet_status);
        // Checked only once at creation, so the toggle background does not follow later
        // connectivity changes.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if(radio_on){
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        }
        else{
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        TextView tvHead=(TextView)findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));
        lv_ec_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions in ecRecords match list positions because the adapter was built on
                // this same cursor.
                ecRecords.moveToPosition(position);
                Log.v("ECError", "" +ecRecords.moveToPosition(position));
                Intent intent = new Intent(EcRegisterListActivity.this,ListEcDetailActivity.class);
                intent.putExtra("ecId",ecRecords.getString(ecRecords.getColumnIndex("id")));
                // Count and position are joined as strings, so a count of 12 at position 3 shows
                // as "123".
                Toast.makeText(EcRegisterListActivity.this, getResources().getString(R.string.lb_ecrla_edid)+ecRecords.getString(ecRecords.getColumnIndex("id"))+ getResources().getString(R.string.lb_ecrla_count)+ecRecords.getCount()+position+ getResources().getString(R.string.lb_ecrla_village)+village_code, Toast.LENGTH_SHORT).show();
                startActivity(intent);
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Six columns. The header adds six cells and each record adds six more, so every
                // record fills exactly one row.
                pdfPTable = new PdfPTable(6);
                pdfPTable.addCell("S.No");
                pdfPTable.addCell("RCH ID");
                pdfPTable.addCell("Name of Woman");
                pdfPTable.addCell("Name of Husband");
                pdfPTable.addCell("Phone Number");
                pdfPTable.addCell("Aadhar No. of Woman");

                checkExists = new File(dir, "RCH_EC_Register.pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                // Both branches build the same File. Any earlier export with this name is deleted
                // first.
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "RCH_EC_Register.pdf");
                } else {
                    file = new File(dir, "RCH_EC_Register.pdf");
                }

                // Iterates the shared cursor, so the PDF holds exactly what the list shows now,
                // search results included. The cursor is left past its last row afterwards.
                if (ecRecords.moveToFirst()) {
                    do {

                        sno = getValueFromCursor(ecRecords, "id");
                        rchid = getValueFromCursor(ecRecords, "rch_id");
                        woman = getValueFromCursor(ecRecords, "name");
                        husband = getValueFromCursor(ecRecords, "hname");
                        mobile = getValueFromCursor(ecRecords, "mobile");
                        adhar = getValueFromCursor(ecRecords, "adhar");

                        pdfPTable.addCell(sno);
                        pdfPTable.addCell(rchid);
                        pdfPTable.addCell(woman);
                        pdfPTable.addCell(husband);
                        pdfPTable.addCell(mobile);
                        pdfPTable.addCell(adhar);

                    } while (ecRecords.moveToNext());
                }

                document = new Document();
                try {
                    // If the writer cannot be created, the method returns before the document is
                    // opened, and no toast is shown.
                    PdfWriter.getInstance(document, new FileOutputStream(file));
                } catch (DocumentException e) {
                    e.printStackTrace();
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                document.open();

                // An empty paragraph goes ahead of the table.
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

                // The selections are read after the table is added, so these labels appear below
                // the table in the PDF. A null selection here would throw.
                strVillage = village.getSelectedItem().toString();
                strFinancialYear = financialYear.getSelectedItem().toString();
                strSubCenter = subcenter.getSelectedItem().toString();
                strASHA = asha.getSelectedItem().toString();

                try {
                    document.add(new Paragraph("Village: " + strVillage));
                    document.add(new Paragraph("Financial Year: " + strFinancialYear));
                    document.add(new Paragraph("Sub Center: " + strSubCenter));
                    document.add(new Paragraph("ASHA: " + strASHA));
                } catch (DocumentException e) {
                    e.printStackTrace();
                }

                // Closing the document writes it out to the file.
                document.close();

                Toast.makeText(EcRegisterListActivity.this, getResources().getString(R.string.lb_ecrla_pdfgs), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns the village name into a code. When there is no match, such as a name with no row, the
     * code becomes "" and loadData runs with it anyway.
     */
    private void loadRecords(String villageName, String financialYear){
        c = mydb.getVillageCode(villageName);
        if(c.moveToFirst()){
            village_code = c.getString(c.getColumnIndex("village_code"));
        }else{
            village_code = "";
        }
        loadData(village_code,financialYear);
    }

    private void loadData(String villageCode,String financialYear) {
        // Replaces ecRecords with a new cursor and builds a new adapter on it. The count label
        // shows the number of rows.
        ecRecords = mydb.getTotalECSList(villageCode,financialYear);
        Log.d("ecRecords::",String.valueOf(ecRecords.getCount()));
        TextView tvECCount=(TextView)findViewById(R.id.tv_index_ec_count);
        tvECCount.setText(ecRecords.getCount()+"");
        // The empty from and to arrays mean LazyCursorAdapterEC does its own binding of rows.
        lv_ec_records.setAdapter(new LazyCursorAdapterEC(this, R.layout.registers_list_item_layout, ecRecords, new String[] {}, new int[] {}, 0));
    }

    /**
     * "all" is matched without regard to case and gives the list ["All"]. Any other code gives the
     * village names from the query, or an empty list when there are no rows.
     */
    public List<String> getAllVillageList(String subCenterCode)
    {
        List<String> lables1 = new ArrayList<String>();
        if (!subCenterCode.equalsIgnoreCase("all")) {
            c = mydb.getSelectVillageNewVillageDets(subCenterCode);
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

    /**
     * Lists ASHA names in query order. The ASHA spinner's listener maps a chosen name back to its
     * code.
     */
    public List<String> getAllAshaList()
    {
        List<String> lables1 = new ArrayList<String>();


        c=mydb.getSelectAsha();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("asha_name")));
            } while (c.moveToNext());
        }

        return lables1;
    }

    @Override
    public void Pback(View v){
        finish();
    }

    @Override
    public void Phome(View v){
        // CLEAR_TOP with SINGLE_TOP brings an existing Home instance to the front and closes the
        // activities above it, and the finish_all extra is passed along to it.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Left empty. Each spinner's own anonymous listener replaces this one.
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onClick(View v) {
        // Clear empties the search box and reloads the list for the current village and year.
        if(v.getId() == R.id.rch_ecreg_clear){
            rch_ecreg_edit.setText("");
            loadRecords(village.getSelectedItem().toString(),financialYear.getSelectedItem().toString());

        } else if(v.getId() == R.id.rch_ecreg_submit){
            // Trimmed, so a box holding only spaces counts as empty and reloads the full list with
            // a prompt toast.
            RCH_ECREG = rch_ecreg_edit.getText().toString().trim();
            if(RCH_ECREG.length()==0){
                loadRecords(village.getSelectedItem().toString(),financialYear.getSelectedItem().toString());
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ecrla_peci), Toast.LENGTH_SHORT).show();
            }else{
                // When a search finds nothing, the list keeps its earlier contents and a no-data
                // toast is shown.
                if(EC_Search(RCH_ECREG).equalsIgnoreCase("fail")){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_ecrla_nodata), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /*EC Search details starts here*/
    public String EC_Search(String EcSearch)
    {

        String res="fail";

        // Uses village_code from the last loadRecords, so a search only looks within that village.
        Cursor searchRecords = mydb.getTotalECSListSearch(village_code, EcSearch);
        Log.e("Search EC COunt", searchRecords.getCount() + "------------------------------------------------");
        if(searchRecords.getCount()!=0)
        {
            ecRecords = searchRecords;
            TextView tvECCount=(TextView)findViewById(R.id.tv_index_ec_count);
            tvECCount.setText(ecRecords.getCount()+"");
            lv_ec_records.setAdapter(new LazyCursorAdapterEC(this, R.layout.registers_list_item_layout, ecRecords, new String[] {}, new int[] {}, 0));
            Log.e("EC Size", lv_ec_records.getAdapter()!=null?lv_ec_records.getHeight()+"":"No ");
            res="success";
        }

        return res;
    }
    /*EC Search details ends here*/

    private String getValueFromCursor(Cursor cursor, String key)
    {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing, so this
        // log line also fails fast on a wrong key.
        Log.e("Value EC",key+"-------"+cursor.getColumnIndexOrThrow(key));
        String value = "";
        // Both SQL NULL and the literal text "null" become "", so a PDF cell never shows the word
        // null.
        value = cursor.getString(cursor.getColumnIndex(key)) != null && !cursor.getString(cursor.getColumnIndex(key)).equals("null") ? cursor.getString(cursor.getColumnIndex(key)) : "";
        return value;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Applies the locale again on every resume, so a change made to the global locale
        // elsewhere takes effect when the user returns to this screen.
        setLocale("");
    }

    @Override
    public void setLocale(String lang) {
        // The lang parameter is not used. The locale always comes from GlobalVariable, and the
        // local myLocale hides the field of the same name.
        String locale = ((GlobalVariable) getApplication()).getLocale();
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // Updating the shared Resources configuration changes the strings loaded afterwards, but
        // views that were already inflated keep their old text.
        res.updateConfiguration(conf, dm);
    }

}
