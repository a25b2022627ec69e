/*
 * Shows a list of plain strings, each in a syncdata row's nameView. getView reuses a recycled row
 * by way of the holder stored in its tag.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class SyncDataAdapter extends BaseAdapter {
	Context context;
	List<String> createLinkList;

	public SyncDataAdapter(Context context, List<String> allCreateLinks) {

		this.context = context;
		this.createLinkList = allCreateLinks;

	}

	@Override
	public int getCount() {

		return createLinkList.size();
	}

	@Override
	public Object getItem(int position) {

		return createLinkList.get(position);

	}

	@Override
	public long getItemId(int position) {

		// Uses the first index of an equal string, so for duplicate entries at 0 and 3, position 3
		// gets id 0.
		return createLinkList.indexOf(getItem(position));

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductViewHolder holder;
		LayoutInflater rowInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated only when no recycled view exists; the holder stored as its tag
		// avoids later findViewById calls.
		if (convertView == null) {

			convertView = rowInflater.inflate(R.layout.syncdata, null);

			holder = new ProductViewHolder();
			
			holder.nameView = (TextView) convertView
					.findViewById(R.id.nameView);

			convertView.setTag(holder);
		} else {

			holder = (ProductViewHolder) convertView.getTag();
		}

		String FailedRecodeMsg = (String) getItem(position);

		holder.nameView.setText(FailedRecodeMsg);

		return convertView;
	}

	/**
	 * Holder class for a row's views
	 */
	public class ProductViewHolder {
		TextView nameView;

	}

}
