/*
 * Lists PNCVisitTrack entries, inflating and filling a new row for each position. When built with
 * isFromChildPnc set, the method column is hidden. The stored visit numbers 1 to 7 are shown as
 * fixed day labels.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PNCVisitsBaseAdapter extends  BaseAdapter
{
    ArrayList<PNCVisitTrack> visitsData;
    Context context;
    boolean isFromChildPnc = false;

    public PNCVisitsBaseAdapter(Context context, ArrayList<PNCVisitTrack> visitsData , boolean _isFromChildPnc) {
        this.visitsData = visitsData;
        this.context = context;
        isFromChildPnc = _isFromChildPnc;
    }

    @Override
    public int getCount() {
        return visitsData.size();
    }

    @Override
    public PNCVisitTrack getItem(int i) {
        return visitsData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position; it is not tied to any stored record.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;

        // convertView is ignored, so every call inflates a fresh row and no text from a recycled
        // row carries over.
        rowView = inflater.inflate(R.layout.pnc_visit_tracking_item, null);

        holder = new ViewHolder();
        holder.tv_visit_no = (TextView) rowView.findViewById(R.id.tv_item_visit_no);
        holder.tv_visit_date = (TextView) rowView.findViewById(R.id.tv_item_visit_date);
        holder.tv_ppc_mehtod = (TextView) rowView.findViewById(R.id.tv_item_ppc_method);
        holder.tv_complications = (TextView) rowView.findViewById(R.id.tv_item_complication);
        holder.tv_item_ifa = (TextView) rowView.findViewById(R.id.tv_item_ifa);


        // Only the view is hidden; its text is still set below.
        if (isFromChildPnc) {
            holder.tv_ppc_mehtod.setVisibility(View.GONE);
        }

        // Read before the try block, so a null complications value throws out of getView instead
        // of reaching the catch.
        String strI = getItem(i).getcomplications().toString();
        try {
            holder.tv_visit_date.setText(getItem(i).getVisitDate());
            holder.tv_ppc_mehtod.setText(getItem(i).getppcMethod());
            holder.tv_complications.setText(strI);
            holder.tv_item_ifa.setText(getItem(i).getIfa());
            // Visit number is shown as the day after delivery it belongs to
            if (getItem(i).getVisitNo().equals("1")) {
                // Each number from "1" to "7" maps to one label; for example, "4" shows "14". Any
                // other value leaves the layout's own text. A null number throws into the catch
                // after the date, method, complications and IFA are already set.
                holder.tv_visit_no.setText("1");
            }
            else if (getItem(i).getVisitNo().equals("2")) {
                holder.tv_visit_no.setText("3");
            }
            else if (getItem(i).getVisitNo().equals("3")) {
                holder.tv_visit_no.setText("7");
            }
            else if (getItem(i).getVisitNo().equals("4")) {
                holder.tv_visit_no.setText("14");
            }
            else if (getItem(i).getVisitNo().equals("5")) {
                holder.tv_visit_no.setText("21");
            }
            else if (getItem(i).getVisitNo().equals("6")) {
                holder.tv_visit_no.setText("28");
            }
            else if (getItem(i).getVisitNo().equals("7")) {
                holder.tv_visit_no.setText("42");
            }

        } catch (Exception e) {
            // The exception is only logged, and the row is still returned with whatever fields
            // were set before the failure.
            e.printStackTrace();
        }


        return rowView;
    }


    private class ViewHolder {
        TextView tv_visit_no,tv_visit_date,tv_complications,tv_ppc_mehtod,tv_item_ifa;
    }
}
