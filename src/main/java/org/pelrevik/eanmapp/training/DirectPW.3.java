package org.pelrevik.eanmapp.training;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.Calendar;
import org.pelrevik.control.NumberPickerAge;

/**
 * Screen for direct entry of pregnancy history. Multi-select answers are stored in ds as strings
 * of letter codes, with "Z" meaning "other" on its own.
 */
public class DirectPW extends SuperActivity implements
        AdapterView.OnItemSelectedListener {
    NumberPickerAge age;

    RadioButton first_pregy, first_pregn, preg_comp_yes,

    preg_comp1_yes, vdrly, vdrlp, vdrlne, hivp, hivne, hivy,
            abnormal;

    RadioGroup preg_comp;

    LinearLayout lay1, lay_age, lay2, lay3, lay4, lay5, lay6, lay_blood_group,
            lay_tpast_health, lay39, lay40, lay41, lay42, lay43, lay44, lay45,
            lay_illother, lay_compother, lay_lcompother, lay_preg_dob,
            lay_tpreg_comp, lay_tpreg_comp1;

    EditText illother, compother, lcompother, vdrl_date, hiv_date, preg_dob;
    TextView tpast_health, tpreg_comp, tpreg_comp1;
    String strvdrl_date, strhiv_date;
    /**
     * The field starts empty, and it is set only when the birth-date option is chosen.
     */
    String strpreg_dob = "";
    DataSetter ds = new DataSetter();
    Spinner total_preg, blood_group;
    Dialog myDialog;
    Cursor c;

    String past_health1 = "";

    /**
     * These string fields start at "0", and the "no" branches put them back to "0" when the
     * related answer is withdrawn.
     */
    String blood_group1 = "0";
    String hiv_result1 = "0";
    String vdrl_result1 = "0";
    private int year9, month9, day9;
    String ltol_health1 = "";

    @Override
    protected void loadInfoViews(String id) {

    }

    @Override
    protected void loadInfotoViews(String id, int optionInt) {

    }

    /**
     * Shared click handler for the radio buttons, dispatched by view id. Each branch acts only
     * when its button became checked, so unchecking a button has no effect.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {

            // Choosing the normal option clears any stored illness codes and the label, and it
            // hides the free-text row. past_health1 is set to "J" at this point.
            case R.id.normal:
                if (checked) {
                    lay_tpast_health.setVisibility(View.GONE);
                    lay_illother.setVisibility(View.GONE);
                    ds.getPast_illness().contains(" ");
                    tpast_health.setText("");
                    past_health1 = "J";
                    ds.setPast_illness("");

                }
                break;
            // Switching to the birth-date entry hides the age row and derives an initial date from
            // the current age value.
            case R.id.sagey:
                if (checked) {
                    lay_preg_dob.setVisibility(View.VISIBLE);
                    lay_age.setVisibility(View.GONE);

                    Calendar c = Calendar.getInstance();
                    // The picker value is rounded to whole years and subtracted from today, so the
                    // derived birth date keeps today's day and month. For example, an age of 24
                    // gives a date exactly 24 years before the current day.
                    c.add(Calendar.YEAR, (int) -Math.round(age.getValue()));

                    year9 = c.get(Calendar.YEAR);
                    month9 = c.get(Calendar.MONTH);
                    day9 = c.get(Calendar.DAY_OF_MONTH);
                    // The visible text names the month through DBAdapter.hmstr by its 0-based
                    // index, while strpreg_dob holds the numeric form. Both must be built from the
                    // same year9, month9 and day9.
                    preg_dob.setText(String.format("%d-%s-%d", day9,
                            DBAdapter.hmstr[month9],
                            year9));
                    // Calendar months run from 0, so 1 is added for the stored form. Month index 0
                    // and day 7 become "-01-07" after the four-digit year, with both fields
                    // zero-padded.
                    strpreg_dob = String.format("%04d-%02d-%02d", year9,
                            (month9 + 1), day9);

                }

                break;
            // Switching back to age entry only swaps visibility. strpreg_dob keeps whatever value
            // was last derived.
            case R.id.sagen:
                if (checked) {
                    lay_preg_dob.setVisibility(View.GONE);
                    lay_age.setVisibility(View.VISIBLE);

                }

                break;

            case R.id.abnormal:
                if (checked) {

                    // A new dialog is built each time the option is checked, and myDialog always
                    // refers to the most recent one. The OK handler dismisses through that field.
                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.past_illness);
                    myDialog.setCancelable(true);

                    final CheckBox check1 = (CheckBox) myDialog
                            .findViewById(R.id.check1);
                    final CheckBox check2 = (CheckBox) myDialog
                            .findViewById(R.id.check2);
                    final CheckBox check3 = (CheckBox) myDialog
                            .findViewById(R.id.check3);
                    final CheckBox check4 = (CheckBox) myDialog
                            .findViewById(R.id.check4);
                    final CheckBox check5 = (CheckBox) myDialog
                            .findViewById(R.id.check5);
                    final CheckBox check6 = (CheckBox) myDialog
                            .findViewById(R.id.check6);
                    final CheckBox check7 = (CheckBox) myDialog
                            .findViewById(R.id.check7);
                    final CheckBox check8 = (CheckBox) myDialog
                            .findViewById(R.id.check8);
                    final CheckBox check9 = (CheckBox) myDialog
                            .findViewById(R.id.check9);
                    final CheckBox check10 = (CheckBox) myDialog
                            .findViewById(R.id.check10);

                    // Each stored letter is tested with contains, so the order of letters in the
                    // saved string does not matter when the boxes are restored.
                    if (ds.getPast_illness().contains("A")) {
                        check1.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("B")) {
                        check2.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("C")) {
                        check3.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("D")) {
                        check4.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("E")) {
                        check5.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("F")) {
                        check6.setChecked(true);
                    }if (ds.getPast_illness().contains("G")) {
                        check7.setChecked(true);
                    }if (ds.getPast_illness().contains("H")) {
                        check8.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("I")) {
                        check9.setChecked(true);
                    }
                    // "Z" overrides every other code. Whatever letters were stored beside it, the
                    // dialog reopens with only the last box checked.
                    if (ds.getPast_illness().contains("Z")) {
                        check10.setChecked(true);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                        check4.setChecked(false);
                        check5.setChecked(false);
                        check6.setChecked(false);
                        check8.setChecked(false);
                        check9.setChecked(false);
                        check7.setChecked(false);

                    }

                    Button ok = (Button) myDialog.findViewById(R.id.ok);

                    // The label text is built alongside the letter code. Both buffers must get
                    // entries for the same boxes in the same order, or the label and the stored
                    // code drift apart.
                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();

                            if (check1.isChecked()) {

                                result = result.append("A");
                                result1 = result1
                                        .append(getResources().getString(
                                                R.string.lb_pi_tb));

                            }
                            if (check2.isChecked()) {

                                result = result.append("B");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_db));

                            }
                            if (check3.isChecked()) {

                                result = result.append("C");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hp));

                            }
                            if (check4.isChecked()) {

                                result = result.append("D");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hd));

                            }
                            if (check5.isChecked()) {

                                result = result.append("E");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_ep));

                            }
                            if (check6.isChecked()) {

                                result = result.append("F");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_sr));

                            }
                            if (check7.isChecked()) {

                                result = result.append("G");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hv));

                            }

                            if (check8.isChecked()) {

                                result = result.append("H");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hb));

                            }
                            if (check9.isChecked()) {

                                result = result.append("I");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_as));

                            }


                            // When the last box is checked, both buffers are emptied and replaced,
                            // so the stored value is exactly "Z" and any letters gathered above
                            // are dropped. This check must stay after the others, or the earlier
                            // appends would survive.
                            if (check10.isChecked()) {


                                illother.getText().clear();
                                result = result.delete(0, result.length());
                                result1 = result1.delete(0, result1
                                        .length());
                                result = result.append("Z");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_ao));
                                lay_illother.setVisibility(View.VISIBLE);

                            }

                            // The free-text row for another illness is shown only while the "Z"
                            // box is checked, and it is hidden on every other confirmation.
                            if (!check10.isChecked()) {
                                lay_illother.setVisibility(View.GONE);

                            }


                            // The stored code is the concatenation of the checked letters in box
                            // order, for example "ACF". An empty string means nothing was checked.
                            ds.setPast_illness(result.toString());

                            lay_tpast_health.setVisibility(View.VISIBLE);
                            tpast_health.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();
                }

                break;
            // Showing the blood group row resets the spinner to its first entry.
            case R.id.blood_testy:

                if (checked) {

                    lay_blood_group.setVisibility(View.VISIBLE);
                    blood_group.setSelection(0);

                }
                break;
            // Hiding the blood group row also resets the spinner, and it sets blood_group1 back to
            // "0", the same value the field starts with.
            case R.id.blood_testn:

                if (checked) {

                    lay_blood_group.setVisibility(View.GONE);

                    blood_group.setSelection(0);

                    blood_group1 = "0";
                }
                break;

            // For a first pregnancy, all rows about earlier pregnancies and their complication
            // summaries are hidden. Stored codes in ds are left as they are.
            case R.id.first_pregy:
                if (checked) {

                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay4.setVisibility(View.GONE);
                    lay5.setVisibility(View.GONE);
                    lay6.setVisibility(View.GONE);
                    lay39.setVisibility(View.GONE);
                    lay40.setVisibility(View.GONE);
                    lay41.setVisibility(View.GONE);

                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);


                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);

                }

                break;

            // For a non-first pregnancy, only lay1 is shown. The dependent rows start hidden, with
            // the count spinner at its first entry and the complication choice cleared.
            case R.id.first_pregn:
                if (checked) {

                    lay1.setVisibility(View.VISIBLE);
                    lay6.setVisibility(View.GONE);
                    lay39.setVisibility(View.GONE);
                    lay40.setVisibility(View.GONE);
                    lay41.setVisibility(View.GONE);

                    total_preg.setSelection(0);
                    // Clearing the group leaves neither yes nor no selected. Those buttons'
                    // branches run only on a later click.
                    preg_comp.clearCheck();
                }

                break;

            case R.id.preg_comp_yes:
                if (checked) {

                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.preg_comp);
                    myDialog.setCancelable(true);

                    final CheckBox check1 = (CheckBox) myDialog
                            .findViewById(R.id.check1);
                    final CheckBox check2 = (CheckBox) myDialog
                            .findViewById(R.id.check2);
                    final CheckBox check3 = (CheckBox) myDialog
                            .findViewById(R.id.check3);
                    final CheckBox check4 = (CheckBox) myDialog
                            .findViewById(R.id.check4);
                    final CheckBox check5 = (CheckBox) myDialog
                            .findViewById(R.id.check5);
                    final CheckBox check6 = (CheckBox) myDialog
                            .findViewById(R.id.check6);
                    final CheckBox check7 = (CheckBox) myDialog
                            .findViewById(R.id.check7);
                    final CheckBox check8 = (CheckBox) myDialog
                            .findViewById(R.id.check8);
                    final CheckBox check9 = (CheckBox) myDialog
                            .findViewById(R.id.check9);
                    final CheckBox check10 = (CheckBox) myDialog
                            .findViewById(R.id.check10);
                    final CheckBox check12 = (CheckBox) myDialog
                            .findViewById(R.id.check12);
                    final CheckBox check11 = (CheckBox) myDialog
                            .findViewById(R.id.check11);

                    if (ds.getPreg_comp().contains("A")) {
                        check1.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("B")) {
                        check2.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("C")) {
                        check3.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("D")) {
                        check4.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("E")) {
                        check5.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("F")) {
                        check6.setChecked(true);
                    }if (ds.getPreg_comp().contains("G")) {
                        check8.setChecked(true);
                    }if (ds.getPreg_comp().contains("H")) {
                        check9.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("I")) {
                        check10.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("J")) {
                        check11.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("K")) {
                        check12.setChecked(true);
                    }
                    // "Z" wins over any other stored letter. All other boxes are cleared so the
                    // dialog shows only check7.
                    if (ds.getPreg_comp().contains("Z")) {
                        check7.setChecked(true);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                        check4.setChecked(false);
                        check5.setChecked(false);
                        check6.setChecked(false);
                        check8.setChecked(false);
                        check9.setChecked(false);
                        check10.setChecked(false);
                        check11.setChecked(false);
                        check12.setChecked(false);

                    }

                    Button ok = (Button) myDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();

                            if (check1.isChecked()) {

                                result = result.append("A");
                                result1 = result1
                                        .append(getResources().getString(
                                                R.string.lb_hr_conv));

                            }
                            if (check2.isChecked()) {

                                result = result.append("B");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p1));

                            }
                            if (check3.isChecked()) {

                                result = result.append("C");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p2));

                            }
                            if (check4.isChecked()) {

                                result = result.append("D");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p3));

                            }
                            if (check5.isChecked()) {

                                result = result.append("E");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p4));

                            }
                            if (check6.isChecked()) {

                                result = result.append("F");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p5));

                            }
                            if (check8.isChecked()) {

                                result = result.append("G");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p6));

                            }

                            if (check9.isChecked()) {

                                result = result.append("H");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p7));

                            }
                            if (check10.isChecked()) {

                                result = result.append("I");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p8));

                            }

                            if (check11.isChecked()) {

                                result = result.append("J");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p9));

                            }
                            if (check12.isChecked()) {

                                result = result.append("K");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p10));

                            }
                            // check7 is tested last so that its "Z" replaces every letter appended
                            // before it. The label shown is then only the lb_dpw_p11 text.
                            if (check7.isChecked()) {


                                result = result.delete(0, result.length());
                                result1 = result1.delete(0, result1
                                        .length());
                                result = result.append("Z");

                                lay_compother.setVisibility(View.VISIBLE);
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p11));
                            }


                            // The row for another complication stays visible only while check7 is
                            // checked.
                            if (!check7.isChecked()) {
                                lay_compother.setVisibility(View.GONE);

                            }


                            // The stored preg_comp value follows the box order A to K, or is
                            // exactly "Z". An empty string results when no box is checked.
                            ds.setPreg_comp(result.toString());

                            lay_tpreg_comp.setVisibility(View.VISIBLE);
                            tpreg_comp.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();
                }

                break;

            // Answering no clears the other-complication text and hides its row and the summary
            // label. ds.getPreg_comp() is not reset here.
            case R.id.preg_comp_no:
                if (checked) {

                    compother.getText().clear();
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                }
                break;
            case R.id.preg_comp1_yes:
                if (checked) {

                    // This reuses the preg_comp layout, but the results are read from and written
                    // to preg_comp1, and they use the lcompother row instead of compother.
                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.preg_comp);
                    myDialog.setCancelable(true);

                    final CheckBox check1 = (CheckBox) myDialog
                            .findViewById(R.id.check1);
                    final CheckBox check2 = (CheckBox) myDialog
                            .findViewById(R.id.check2);
                    final CheckBox check3 = (CheckBox) myDialog
                            .findViewById(R.id.check3);
                    final CheckBox check4 = (CheckBox) myDialog
                            .findViewById(R.id.check4);
                    final CheckBox check5 = (CheckBox) myDialog
                            .findViewById(R.id.check5);
                    final CheckBox check6 = (CheckBox) myDialog
                            .findViewById(R.id.check6);
                    final CheckBox check7 = (CheckBox) myDialog
                            .findViewById(R.id.check7);
                    final CheckBox check8 = (CheckBox) myDialog
                            .findViewById(R.id.check8);
                    final CheckBox check9 = (CheckBox) myDialog
                            .findViewById(R.id.check9);
                    final CheckBox check10 = (CheckBox) myDialog
                            .findViewById(R.id.check10);
                    final CheckBox check12 = (CheckBox) myDialog
                            .findViewById(R.id.check12);
                    final CheckBox check11 = (CheckBox) myDialog
                            .findViewById(R.id.check11);

                    if (ds.getPreg_comp1().contains("A")) {
                        check1.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("B")) {
                        check2.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("C")) {
                        check3.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("D")) {
                        check4.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("E")) {
                        check5.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("F")) {
                        check6.setChecked(true);
                    }if (ds.getPreg_comp1().contains("G")) {
                        check8.setChecked(true);
                    }if (ds.getPreg_comp1().contains("H")) {
                        check9.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("I")) {
                        check10.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("J")) {
                        check11.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("K")) {
                        check12.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("Z")) {
                        check7.setChecked(true);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                        check4.setChecked(false);
                        check5.setChecked(false);
                        check6.setChecked(false);
                        check8.setChecked(false);
                        check9.setChecked(false);
                        check10.setChecked(false);
                        check11.setChecked(false);
                        check12.setChecked(false);

                    }

                    Button ok = (Button) myDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();

                            if (check1.isChecked()) {

                                result = result.append("A");
                                result1 = result1
                                        .append(getResources().getString(
                                                R.string.lb_hr_conv));

                            }
                            if (check2.isChecked()) {

                                result = result.append("B");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p1));

                            }
                            if (check3.isChecked()) {

                                result = result.append("C");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p2));

                            }
                            if (check4.isChecked()) {

                                result = result.append("D");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p3));

                            }
                            if (check5.isChecked()) {

                                result = result.append("E");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p4));

                            }
                            if (check6.isChecked()) {

                                result = result.append("F");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p5));

                            }
                            if (check8.isChecked()) {

                                result = result.append("G");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p6));

                            }


                            if (check9.isChecked()) {

                                result = result.append("H");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p7));

                            }
                            if (check10.isChecked()) {

                                result = result.append("I");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p8));

                            }

                            if (check11.isChecked()) {

                                result = result.append("J");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p9));

                            }
                            if (check12.isChecked()) {

                                result = result.append("K");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p10));

                            }
                            // As in the other dialogs, "Z" replaces all other letters. The label
                            // used here is lb_pi_ao rather than lb_dpw_p11.
                            if (check7.isChecked()) {


                                result = result.delete(0, result.length());
                                result1 = result1.delete(0, result1
                                        .length());
                                result = result.append("Z");

                                lay_lcompother.setVisibility(View.VISIBLE);
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_ao));
                            }


                            if (!check7.isChecked()) {
                                lay_lcompother.setVisibility(View.GONE);

                            }


                            // The same code is written both to ds and to ltol_health1, so the two
                            // hold identical values after each confirmation.
                            ds.setPreg_comp1(result.toString());

                            ltol_health1 = result.toString();
                            lay_tpreg_comp1.setVisibility(View.VISIBLE);
                            tpreg_comp1.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();
                }

                break;
            // Answering no clears the later other-complication text and hides its rows. The
            // preg_comp1 code in ds is kept.
            case R.id.preg_comp1_no:
                if (checked) {

                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);

                    lay_tpreg_comp1.setVisibility(View.GONE);
                }
                break;

            // Answering yes only reveals the date and result rows. Earlier values are not reset.
            case R.id.vdrly:
                if (checked) {

                    lay42.setVisibility(View.VISIBLE);
                    lay43.setVisibility(View.VISIBLE);

                }

                break;
            // Answering no hides the date and result rows and clears both results. vdrl_result1 is
            // set back to its initial value of "0", and the date string is emptied.
            case R.id.vdrln:
                if (checked) {

                    lay42.setVisibility(View.GONE);
                    lay43.setVisibility(View.GONE);

                    vdrl_date.setText("");

                    vdrlp.setChecked(false);
                    vdrlne.setChecked(false);
                    strvdrl_date = "";
                    vdrl_result1 = "0";
                }

                break;
            // Answering yes only reveals the date and result rows for this test.
            case R.id.hivy:
                if (checked) {

                    lay44.setVisibility(View.VISIBLE);
                    lay45.setVisibility(View.VISIBLE);

                }
                break;
            // As with the other test, answering no clears the date, both result buttons and
            // hiv_result1 back to "0".
            case R.id.hivn:
                if (checked) {

                    lay45.setVisibility(View.GONE);
                    lay44.setVisibility(View.GONE);

                    hiv_date.setText("");
                    hivp.setChecked(false);
                    hivne.setChecked(false);
                    hiv_result1 = "0";
                    strhiv_date = "";
                }
                break;

            default:
                break;
        }
    }



}
