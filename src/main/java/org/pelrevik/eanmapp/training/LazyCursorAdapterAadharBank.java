/*
 * Replaces LazyCursor's details step for the Aadhaar and bank list: it writes the RCH id and
 * Aadhaar number into the row, copies the row's contact and bank columns into a JSONObject, and
 * sets a click listener. That listener passes the JSON text, together with the adapter's isEdit
 * flag, to UpdateDetailsDialogActivity.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows of the Aadhaar and bank details list: the woman, her RCH id and Aadhaar number. Tapping a
 * row opens UpdateDetailsDialogActivity with the row's details, to enter them (isEdit) or to
 * confirm them.
 */
public class LazyCursorAdapterAadharBank extends LazyCursor {

	/**
	 * The flag is read when a row is tapped, not when it is bound, so setIsEdit also affects rows
	 * already on screen.
	 */
	private boolean isEdit;

	public LazyCursorAdapterAadharBank(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	public boolean isEdit() {
		return isEdit;
	}

	/**
	 * Returns the adapter so the flag can be set in the same expression that constructs it.
	 */
	public LazyCursorAdapterAadharBank setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
		return this;
	}

	@Override
	void details(View v, Resources res, Cursor c) {
		setText(v, R.id.edd_entry, res.getString(R.string.lb_av_rchid) + rchId(c));
		setText(v, R.id.date_reg, res.getString(R.string.lb_views_aadhaar) + value(c, "adhar"));

		// The values are captured at bind time because the cursor moves to other rows later; a
		// column missing from the query is stored as "".
		final JSONObject info = new JSONObject();
		try {
			info.put("_id", value(c, "_id"));
			info.put("name", value(c, "name"));
			info.put("age", value(c, "age"));
			info.put("mobile", value(c, "mobile"));
			info.put("rchId", rchId(c));
			info.put("aadharNo", value(c, "adhar"));
			info.put("bankName", value(c, "bank_name"));
			info.put("branchName", value(c, "branch_name"));
			info.put("accNo", value(c, "acc_no"));
			info.put("ifsc", value(c, "ifsc_code"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The listener is set again on every bind, because recycled row views must open the row
		// they currently show.
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View row) {
				row.getContext().startActivity(new Intent(row.getContext(), UpdateDetailsDialogActivity.class)
						.putExtra("jsonInfo", info.toString()).putExtra("isEdit", isEdit));
			}
		});
	}
}
