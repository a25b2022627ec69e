/*
 * Shows delivery records from the local database in a list and lets the user narrow it by
 * subcenter and village, search it, sort it alphabetically or open one record in the Delivery
 * screen. Choosing a subcenter reloads the village spinner, and choosing a village reloads the
 * list. Row taps copy the tapped cursor row's fields into Intent extras. onResume always rebuilds
 * the full list and the record count, so a filter or search does not survive leaving and
 * returning. The field c is reused by listeners and helper methods, and onDestroy closes only
 * whichever cursor it holds last.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The empty interface callbacks at the bottom do no work, because each spinner's listener
 * registered here is replaced by an anonymous one further down; a spinner keeps only one listener.
 */
public class Delivery_List extends SuperListActivity implements AdapterView.OnItemSelectedListener{
    private DBAdapter mydb;
    EditText search;
    ImageView search_button;
    String language,anm_id,subcenter1;
    ListView lst;
    List<String> lables8;
    Spinner asha, subcenter, village;
    String village_code;
    String asha_id1;
    String arep_id;
    /**
     * Reset to -1 on each resume; the row click handler uses its own local asha_id, so this field
     * is not what gets sent on.
     */
    int asha_id = -1;
    int rep_ind = -1;
    /**
     * Shared cursor slot that the subcenter, village and asha listeners and both list helpers
     * reassign.
     */
    Cursor c;
    ToggleButton internet_status;
    /**
     * Static, so every instance sees the latest result; it is refreshed in onCreate and again in
     * onResume.
     */
    static boolean radio_on = false;
    TextView txtCount, total_record;ImageView atozsort;
    Locale myLocale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.anc_list);
        // The argument is ignored; setLocale always applies the locale stored in GlobalVariable.
        setLocale("");
        GlobalVariable gv = (GlobalVariable) getApplicationContext();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
            subcenter1 = extras.getString("subcenter");

        }
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        // The toggle's background only shows whether a connection exists at creation or resume
        // time; it is not updated while the screen stays open.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on)
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        else
            internet_status.setBackgroundResource(R.drawable.btn_internet1);

        TextView tvHead = (TextView) findViewById(R.id.tvheading);
        tvHead.setText(  getResources().getString(R.string.del));
        txtCount = (TextView) findViewById(R.id.txtCount);

        mydb = DBAdapter.getInstance(getApplicationContext());

        subcenter = (Spinner) findViewById(R.id.subcenter);
        subcenter.setOnItemSelectedListener(this);

        List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listUsub);
        // Drop down layout style - list view with radio button
        subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        subcenter.setAdapter(subcenterAdapter);

        // Replaces the listener set just above.
        subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                String label1 = parent.getItemAtPosition(position).toString();
                // Stays "all" when the label has no matching row, so getAllVillageList returns the
                // single entry "All". For example, an unknown label leads to a village spinner
                // holding only ["All"].
                String sub_center_code = "all";
                c = mydb.getSubcenterCodeVillageDets(label1);
                if (c.moveToFirst()) {
                    sub_center_code = c.getString(0);
                }
                List<String> lables8 = getAllVillageList(sub_center_code);
                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(Delivery_List.this, android.R.layout.simple_spinner_item, lables8);
                dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // village is read when the callback runs, and by then onCreate has assigned it
                // below.
                village.setAdapter(dataAdapter8);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        village = (Spinner) findViewById(R.id.village);
        village.setOnItemSelectedListener(this);

        // An empty code does not match "all", so it is passed to the village query instead of
        // producing the single "All" entry.
        List<String> lables8 = getAllVillageList("");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        village.setAdapter(dataAdapter8);

        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                String label1 = parent.getItemAtPosition(position).toString();
                // The lookup runs before the "All" check, so it also queries for the label "All".
                c = mydb.getVillageCode(label1);
                // Choosing "All" clears village_code and reloads the full list.
                if (label1.equalsIgnoreCase("All")) {
                    village_code = "";
                    Cursor all = mydb.getAllDeliveryList();
                    setListAdapter(new LazyCursor(Delivery_List.this, R.layout.list_row, all, new String[]{"hname", "name", "_id"},
                            new int[]{R.id.name_entry, R.id.edd_entry, R.id.slno}));
                } else {
                    // When no row matches, village_code keeps its previous value, which is null
                    // before any village has been chosen.
                    if (c.moveToFirst())
                        village_code = c.getString(c.getColumnIndex("village_code"));


                    // Show only the records of the selected village
                    Cursor c =  mydb.getAllDeliveryListVillageWise(village_code);
                    String[] from = new String[]{"hname", "name", "_id"};
                    LazyCursor ca = new LazyCursor(Delivery_List.this, R.layout.list_row, c, from,
                            new int[]{R.id.name_entry, R.id.edd_entry, R.id.slno});
                    setListAdapter(ca);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        asha = (Spinner) findViewById(R.id.asha);
        asha.setOnItemSelectedListener(this);

        List<String> lables9 = getAllAshaList();


        // Remove duplicate names while keeping their order
        LinkedHashSet linkedHashSet1 = new LinkedHashSet(lables9);
        ArrayList arrayList1 = new ArrayList(linkedHashSet1);
        List<String> list = arrayList1;

        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        asha.setAdapter(dataAdapter9);

        asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                c = mydb.getAshaCode(label1);
                // asha_id1 is changed only when a code row is found. Otherwise it keeps the last
                // selection.
                if (c.moveToFirst())

                    asha_id1 = c.getString(c.getColumnIndex("asha_code"));

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



        total_record = (TextView) findViewById(R.id.total_record);
        search = (EditText) findViewById(R.id.search);

        // The count label is not filled in here; onResume, which runs after onCreate, sets it from
        // its own full-list query.
        Cursor c =  mydb.getAllDeliveryList();
        String[] from = new String[]{"hname", "name", "_id"};
        int[] to = new int[]{R.id.name_entry, R.id.edd_entry, R.id.slno};
        LazyCursor ca = new LazyCursor(this, R.layout.list_row, c, from, to);
        setListAdapter(ca);
        atozsort = (ImageView) findViewById(R.id.atozsort);
        atozsort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Cursor c =   mydb.getAllDeliveryListAlpha();
                // The label repeats the same count on both sides. For example, 12 rows give total
                // text + "12" + of text + "12" + records text.
                total_record.setText( getResources().getString(R.string.lb_ab_total) + c.getCount() +  getResources().getString(R.string.lb_ab_of) + c.getCount() +  getResources().getString(R.string.lb_ab_records));
                // from and to are captured from onCreate, so sorted rows bind the same columns to
                // the same views as the default list.
                LazyCursor ca = new LazyCursor(Delivery_List.this, R.layout.list_row, c, from, to);
                setListAdapter(ca);
            }
        });

        search_button = (ImageView) findViewById(R.id.search_button);
        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw search text goes to the query unchanged, and an empty box is passed as
                // an empty string.
                Cursor c =  mydb.getAllDeliveryListCustom(search.getText().toString());
                total_record.setText( getResources().getString(R.string.lb_ab_total) + c.getCount() +  getResources().getString(R.string.lb_ab_of) + c.getCount() +  getResources().getString(R.string.lb_ab_records));
                LazyCursor ca = new LazyCursor(Delivery_List.this, R.layout.list_row, c, from, to);
                setListAdapter(ca);
            }
        });

        lst = (ListView) findViewById(android.R.id.list);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long arg3) {
                // The adapter is a cursor adapter, so the item is its Cursor already moved to the
                // tapped row.
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);


                Intent intent = new Intent(getApplicationContext(), Delivery.class);

                // Every column read below must exist in each cursor the list can show (full,
                // village-wise, alphabetical and search), because getColumnIndex returns -1 for a
                // name that is absent.
                long key_id = cursor.getLong(cursor.getColumnIndex("_id"));
                long ec_no = cursor.getLong(cursor.getColumnIndex("ec_no"));
                long asha_id = cursor.getLong(cursor.getColumnIndex("asha_id"));
                String dob = cursor.getString(cursor.getColumnIndex("dob"));

                String name = cursor.getString(cursor.getColumnIndex("name"));
                String age = cursor.getString(cursor.getColumnIndex("age"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                String lmp = cursor.getString(cursor.getColumnIndex("lmp"));
                String edd = cursor.getString(cursor.getColumnIndex("edd"));
                String dateofdelivery = cursor.getString(cursor.getColumnIndex("dob"));
                // Always sent as an empty string.
                String rchSrNo = "";
                String rch_id = cursor.getString(cursor.getColumnIndex("rch_id"));


                intent.putExtra("s_id", key_id);
                // This is the spinner selection, not the row's own field. It is empty after
                // choosing "All" and null if no village was ever chosen.
                intent.putExtra("village_code", village_code);
                intent.putExtra("rch_id", rch_id);
                intent.putExtra("name", name);
                intent.putExtra("age", age);
                intent.putExtra("mobile", mobile);
                intent.putExtra("lmp", lmp);
                intent.putExtra("edd", edd);
                intent.putExtra("rchSrNo", rchSrNo);
                intent.putExtra("dateofdelivery", dateofdelivery);

                // The literal text "null" counts as no id. For example, rch_id "null" gives
                // comingfrom "", while rch_id "R123" gives "syncform".
                if (rch_id == null || rch_id.isEmpty() || rch_id.equals("null")) {
                    intent.putExtra("comingfrom", "");
                } else
                    intent.putExtra("comingfrom", "syncform");

                // The long read from the row, not the activity's int field of the same name.
                intent.putExtra("asha_id", asha_id);
                intent.putExtra("subcenter", subcenter1);
                intent.putExtra("_id", key_id);
                intent.putExtra("language", language);
                // Re-applies the application's stored locale before the next screen is created.
                setLocale(language);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onDestroy() {
        // Only the cursor currently in the shared field is closed here.
        if (c != null)
            c.close();

        // Closes the DBAdapter instance; onResume fetches the instance again through getInstance.
        mydb.close();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        // Cleared before super.onResume so any selection state starts fresh on every return to
        // this screen.
        asha_id = -1;
        super.onResume();
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on)
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        else
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        setLocale("");
        mydb = DBAdapter.getInstance(getApplicationContext());
        // Rebuilds the unfiltered list, so an earlier village filter, search or sort is dropped
        // even though the spinners and search box may still show it.
        Cursor c =  mydb.getAllDeliveryList();
        String[] from = new String[]{"hname", "name", "_id"};
        total_record.setText( getResources().getString(R.string.lb_ab_total) + c.getCount() +  getResources().getString(R.string.lb_ab_of) + c.getCount() +  getResources().getString(R.string.lb_ab_records));
        LazyCursor ca = new LazyCursor(Delivery_List.this, R.layout.list_row, c, from, new int[]{R.id.name_entry, R.id.edd_entry, R.id.slno});
        setListAdapter(ca);

    }


    /**
     * Reads the locale from GlobalVariable and writes it into this context's Resources
     * configuration through the older updateConfiguration call. After that, strings fetched
     * through getResources use that locale.
     */
    public void setLocale(String lang)  {
        String lang1 = ((GlobalVariable)getApplication()).getLocale();
        Locale myLocale = new Locale(lang1);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * A code equal to "all" in any case returns ["All"]. Any other code returns village_name
     * values from the query in cursor order, or an empty list when no rows come back. The query
     * result replaces the shared field c.
     */
    public List<String> getAllVillageList(String subCenterCode) {

        List<String> lables1 = new ArrayList<String>();
        if (!subCenterCode.equalsIgnoreCase("all")) {


            c = mydb.getSelectVillageNewVillageDets(subCenterCode);
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {

                    lables1.add(c.getString(c.getColumnIndex("village_name")));
                } while (c.moveToNext());
            }
        } else
            lables1.add("All");

        return lables1;
    }

    /**
     * Returns every asha_name row in cursor order, duplicates included; onCreate removes them. An
     * empty result gives an empty list. The query result also replaces the shared field c.
     */
    public List<String> getAllAshaList() {

        List<String> lables1 = new ArrayList<String>();

        c = mydb.getSelectAsha();
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {

                lables1.add(c.getString(c.getColumnIndex("asha_name")));
            } while (c.moveToNext());
        }

        return lables1;
    }


    @Override
    public void Pback(View v) {
        // Just closes this screen and returns to whatever is below it in the back stack.
        finish();

    }

    @Override
    public void Phome(View v) {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        // CLEAR_TOP with SINGLE_TOP brings an existing Home instance to the front and finishes the
        // activities above it, and the finish_all extra goes along with the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
