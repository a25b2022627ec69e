/*
 * Turns search results, each a map of server field names to text, into list rows. getView reuses a
 * recycled row when given one, reads the map at that position and fills five text views. It adds
 * resource labels before the RCH id and mobile and between the two names, and sends every lookup
 * through value.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the online advanced search: one beneficiary record from the server each, with its RCH
 * id, woman's and husband's names, mobile, Aadhaar number and address.
 */
public class SearchAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held as given, not copied, and read again on every getCount and getView call.
	 */
	private List<HashMap<String, String>> data;

	public SearchAdapter(Context context, List<HashMap<String, String>> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating only when convertView is null lets the list reuse rows that have scrolled
		// away.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_list_item, parent,
					false);
		}
		HashMap<String, String> record = data.get(position);
		((TextView) convertView.findViewById(R.id.search_rch_id)).setText(
				context.getResources().getString(R.string.lb_av_rchid) + value(record, "Registration_no"));
		((TextView) convertView.findViewById(R.id.search_name)).setText(value(record, "Name_wife")
				+ context.getResources().getString(R.string.lb_lc_wo) + value(record, "name_husband"));
		((TextView) convertView.findViewById(R.id.search_mobile)).setText(
				context.getResources().getString(R.string.lb_lc_mob) + value(record, "Mobile_no"));
		((TextView) convertView.findViewById(R.id.search_aadhar)).setText(value(record, "Aadhar_No"));
		((TextView) convertView.findViewById(R.id.search_address)).setText(value(record, "Address"));
		return convertView;
	}

	// A field missing from the server's record shows as empty
	private String value(HashMap<String, String> record, String key) {
		// A key that is mapped to null also gives "".
		String value = record.get(key);
		return value == null ? "" : value;
	}
}
