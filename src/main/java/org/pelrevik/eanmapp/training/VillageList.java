/*
 * The cursor returned by the shared DBAdapter is held for the activity's whole lifetime. It feeds
 * a LazyCursorAdapterVillage row adapter, and it is closed together with the database in
 * onDestroy. On a tap, the village_code of the tapped row is read from that same cursor, shown
 * briefly in a toast, and passed on with an arep_id of 2.
 */
package org.pelrevik.eanmapp.training;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Lists villages from the local database; tapping one opens BeneficiaryWorkPlan, the due list, for that village.
 */
public class VillageList extends ListActivity {

	private DBAdapter mydb;
	String arep_id,anm_id;
	Cursor c;
	/**
	 * asha_id is set back to -1 each time the activity resumes.
	 */
	int asha_id = -1, rep_ind = -1;
	TextView txtCount;
	 ListView lst ;
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.requestWindowFeature((int) Window.FEATURE_NO_TITLE);

	        setContentView(R.layout.village_list);
	        
	        Bundle extras = getIntent().getExtras();
			if (extras != null) 
			{
				arep_id = extras.getString("arep_id");	
			}
	        mydb = DBAdapter.getInstance(getApplicationContext());
	        c = mydb.getSelectVillagenew(); 
			
			// The two arrays pair up by index: column "_id" fills R.id.slno and "village_name"
			// fills R.id.name_entry. Cursor adapters also need the "_id" column to exist in the
			// cursor.
			String[] from = new String[]{ "_id", "village_name"};
			int[] to = new int[]{ R.id.slno,R.id.name_entry};
			
				        
	        LazyCursorAdapterVillage ca=new LazyCursorAdapterVillage(VillageList.this, R.layout.village_list_row, c, from, to);
	        setListAdapter(ca);
	        
	        lst = (ListView) findViewById(android.R.id.list); 
	        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
	        @Override 
	        public void onItemClick(AdapterView<?> adapterView, View v, int position, 
	        long arg3) {  
	        	
	        	// With a cursor-backed adapter, the item is the cursor itself moved to the tapped
	        	// row, so the next reads return that row's values.
	        	Cursor cursor = (Cursor) adapterView.getItemAtPosition(position); 
	        	Intent intent = new Intent(getApplicationContext(), BeneficiaryWorkPlan.class);	
	        	String village_code = cursor.getString(cursor.getColumnIndex("village_code"));
	        	Toast.makeText(getApplicationContext(), ""+village_code, Toast.LENGTH_SHORT).show();
	        	// This extra is stored as an int, so the receiving activity has to read it as an
	        	// int rather than a String.
	        	intent.putExtra("arep_id", 2);
	        	intent.putExtra("village_code",village_code);
	            startActivity(intent);
	        }
	        });
	 }
	 
	 @Override
	    public void onDestroy() {
	        // The cursor is closed before the database it came from, and both are closed before
	        // super.onDestroy.
	        if (c != null) {
		    	c.close();
		    }
		    mydb.close();
	        super.onDestroy();
	    }
	 
	 @Override
	    protected void onResume() {
		 asha_id = -1;
	        super.onResume();
	    }
}
