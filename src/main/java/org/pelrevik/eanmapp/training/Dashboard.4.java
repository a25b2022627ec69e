package org.pelrevik.eanmapp.training;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

public class Dashboard extends ParentActivity implements View.OnClickListener {
    
    View reg;
    Cursor c;
    DBAdapter mydb;

    View fp;
    View anc, doc, pnc, ci, kpi;

    View dash;
    View imm;

    /**
     * Fills the registration panel with counts and percentages against village targets, then shows
     * only that panel on the dashboard.
     */
    private void loadRegView(String val) {
 int ecTarget = 0;
 int pwTarget = 0;
 int childTarget = 0;
        ((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
        // Targets are summed over every row the cursor returns; with no rows all three stay 0.
        c = mydb.getVillagePro1();
        if (c.moveToFirst()) {
            do {
                ecTarget += c.getInt(c.getColumnIndex("eligible_couple"));
                pwTarget += c.getInt(c.getColumnIndex("estimated_pw"));
                childTarget += c.getInt(c.getColumnIndex("estimated_pw"));

            } while (c.moveToNext());
        }
        ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_registration));
        ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_registration));
        ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText(""+mydb.getTotalVillageBasedECCount("").getCount());
        int actual = mydb.getTotalVillageBasedECCount("").getCount();
        // Integer percentage, truncated: 45 couples against a target of 60 gives 4500 / 60 = 75. A
        // target of 0 throws ArithmeticException.
        int per = ((actual)) * 100 / ecTarget;
        ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(per +"%");
        ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText(""+mydb.getTotalVillageBasedPwCount("").getCount());
        per = ((mydb.getTotalVillageBasedPwCount("").getCount())) * 100 / pwTarget;
        ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(per +"%");
        ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText(""+mydb.getTotalVillageBasedChildCount("").getCount());
        per = ((mydb.getTotalVillageBasedChildCount("").getCount())) * 100 / childTarget;
        ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(per +"%");

        // Panels share one area, so every other indicator view is hidden to keep registration the
        // only one shown.
        dash.setVisibility(View.VISIBLE);

        reg.setVisibility(View.VISIBLE);
        fp.setVisibility(View.GONE);
        anc.setVisibility(View.GONE);
        doc.setVisibility(View.GONE);
        pnc.setVisibility(View.GONE);
        imm.setVisibility(View.GONE);
        ci.setVisibility(View.GONE);
        kpi.setVisibility(View.GONE);


    }

    /**
     * "All", in any letter case, and a name with no match both yield an empty code.
     */
    private String villageCode(String villName) {
        Cursor dh;
        if (!villName.equalsIgnoreCase("All")) {
            dh = mydb.getVillageCode(villName);

            while (dh.moveToNext()) {

                // Only the first matching row's code is used.
                return dh.getString(dh.getColumnIndex("village_code"));
            }
        }
        return "";
    }

    /**
     * Returns the column from the first row only, or the given default when the cursor has no
     * rows.
     */
    private String getValuefromVillageDets(String villageCode, String coloumnName, String value) {
        String result = value;
        Cursor dh;
        dh = mydb.getVillageDetsInfo(villageCode);
        while (dh.moveToNext()) {
            result = dh.getString(dh.getColumnIndex(coloumnName));
            break;
        }
        return result;
    }
}
