/*
 * Base list screen whose view handlers finish it, jump back to Home, or take a screenshot through
 * SuperActivity.
 */
package org.pelrevik.eanmapp.training;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;

public class SuperListActivity extends ListActivity
{
	public void Pback(View v) {
		this.finish();
	}
	public void Phome(View v) {
		Intent intObj=new Intent(getApplicationContext(), Home.class);
		intObj.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP returns to an existing Home instance and removes the
		// activities above it.
		intObj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intObj);
	}
	
	public void captureScreen(View v){
		SuperActivity.takeScreenshot(this);
	}
}
