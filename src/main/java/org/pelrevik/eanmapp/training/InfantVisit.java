package org.pelrevik.eanmapp.training;

import android.os.Bundle;

/**
 * The immunisation visit of a child, opened from the child register (ChildReg_List, with _id
 * and asha_id as longs) and from a pending record of the sync list (s_id, the child's row key).
 * It is the immunisation / IMNCI visit form, which queues SetXmlChildren_tracking_new.
 */
public class InfantVisit extends Imnci_visit {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Done before super.onCreate, so the intent already holds the sync list's s_id as a String
		// _id extra when the parent runs.
		if (getIntent().hasExtra("s_id")) {
			getIntent().putExtra("_id", getIntent().getStringExtra("s_id"));
		}
		super.onCreate(savedInstanceState);
	}
}
