/*
 * Supplies a list view with one row per visit in the given list, inflating a row layout and
 * filling five text fields for each row. The fields are the row's one-based number, the visit date
 * reordered from year-month-day to day-month-year, the pregnancy test status and result, and the
 * family planning method, or "NA" when the method is missing, empty or still the "--Select--"
 * placeholder.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class VisitsBaseAdapter extends BaseAdapter {

	Context context;
	/**
	 * Only the reference is stored, so every count and item lookup reads the caller's current
	 * list.
	 */
	ArrayList<Visit> visitsData;

	public VisitsBaseAdapter(Context context, ArrayList<Visit> visitsData) {

		this.visitsData = visitsData;
		this.context = context;
	}

	@Override
	public int getCount() {
		return visitsData.size();
	}

	@Override
	public Visit getItem(int position) {
		return visitsData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call and the passed-in view is replaced rather than
		// filled.
		convertView = inflater.inflate(R.layout.visits_list_item_layout, null);

		ViewHolder holder = new ViewHolder();

		holder.tv_visit_no = (TextView) convertView
				.findViewById(R.id.tv_item_visit_no);

		holder.tv_visit_date = (TextView) convertView
				.findViewById(R.id.tv_item_visit_date);

		holder.tv_family_planning = (TextView) convertView
				.findViewById(R.id.tv_item_family_planning_method);

		holder.tv_pregnancy_status = (TextView) convertView
				.findViewById(R.id.tv_item_pregnancy_test_status);

		holder.tv_pregnancy_result = (TextView) convertView
				.findViewById(R.id.tv_item_pregnancy_test_result);
		
		// For example, "2016-05-23" splits into three parts and is shown as "23-05-2016". A null
		// date or one with fewer than three parts throws, is caught below, and leaves the date
		// field as inflated.
		String visitDate = getItem(position).getVisitDate();
		try {
			// yyyy-MM-dd is shown as dd-MM-yyyy
			String[] parts = visitDate.split("-");
			String year = parts[0]; 
			String month = parts[1]; 
			String day = parts[2]; 
			
			String NewDate = day + "-" + month + "-" + year;
			holder.tv_visit_date.setText(NewDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Numbering starts at one, so position 0 shows "1".
		holder.tv_visit_no.setText((position + 1)+"");
		holder.tv_pregnancy_status.setText(getItem(position).getPregnancyStaus());
		holder.tv_pregnancy_result.setText(getItem(position).getPregnancyResult());
		
		try {
			// Any exception here is caught, leaving the field with its layout text.
			if (getItem(position).getFamilyPlanningMethod() != null
					&& !(getItem(position).getFamilyPlanningMethod().equals(null))
					&& !(getItem(position).getFamilyPlanningMethod().isEmpty())
					&& !(getItem(position).getFamilyPlanningMethod().equalsIgnoreCase("--Select--"))) {
				holder.tv_family_planning.setText(getItem(position).getFamilyPlanningMethod());
			} else {
				holder.tv_family_planning.setText("NA");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;

	}

	/**
	 * Groups one row's text views for filling. It is created per call and is not kept with the
	 * row.
	 */
	private class ViewHolder {

		TextView tv_visit_no;

		TextView tv_visit_date;

		TextView tv_family_planning;

		TextView tv_pregnancy_status;

		TextView tv_pregnancy_result;

	}

}
