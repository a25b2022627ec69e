package org.pelrevik.eanmapp.training;

import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * This is the dashboard screen. It shows indicator counts and percentages and exports them as PDF
 * reports named after the current selection.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener {

    File checkExists;
    String dir;
    Document document;
    File file;
    View fp;
    DBAdapter mydb;
    Paragraph paragraph;
    PdfPTable pdfPTable;
    ArrayList<RecordsListItem> records;
    View sixCountView;
    Spinner sp_asha;
    Spinner sp_block;
    Spinner sp_financial_year;
    Spinner sp_sub_center;
    Spinner sp_villages;
    String strASHA;
    String strBlock;
    String strFinancialYear;
    String strSubCenter;
    String strVillage;
    String strType = "";
    String strANMName = "";

    /* Fills the family planning figures and builds the matching PDF report. */
    private void case2() {
        // The cast to String needs the TextView to hold a plain String. Any other CharSequence
        // would throw a ClassCastException. The selected indicator name decides which headers and
        // which file name are used below.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        // An empty sub-centre name switches the report from beneficiary-level columns to
        // village-level columns. It also drops the name prefix from the file name.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        Toast.makeText(this, getResources().getString(R.string.lb_dashboard_anm) + "" + strANMName, Toast.LENGTH_LONG).show();
        int ec_count;

        // The table has five columns. Every header branch below adds exactly five cells, and every
        // record adds five cells, so each record fills one row. Changing the column count means
        // changing every header branch and the record loop together.
        pdfPTable = new PdfPTable(5);
        String financialYear = sp_financial_year.getSelectedItem().toString();
        // Avoid dividing by zero when there are no eligible couples
        if (mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount() == 0) {
            // A zero count is replaced by 1 so the percentage lines can divide by ec_count without
            // an ArithmeticException. With no eligible couples, each percentage is just the raw
            // count times 100 (for example, a count of 0 shows "0%").
            ec_count = 1;
        } else {
            // The query runs a second time here rather than reusing the first result, so both
            // calls must return the same count for the guard to hold.
            ec_count = mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount();
        }
        int pw_count = 1;
        // This uses the same zero-to-1 guard as the eligible couple count, applied to the pregnant
        // women count.
        if (mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount() == 0) {
            pw_count = 1;
        } else {
            pw_count = mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount();
        }
        int lb_count = 1;
        // This uses the same zero-to-1 guard again, applied to the child count.
        if (mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() == 0) {
            lb_count = 1;
        } else {
            lb_count = mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount();
        }

        ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(mydb.getFpECwithChildCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(mydb.getFpContraceptiveCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(mydb.getPostpartumContraceptiveCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(mydb.getFpSterilzationCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText(((mydb.getFpECwithChildCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");
        ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText(((mydb.getFpSterilzationCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");
        ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText(((mydb.getPostpartumContraceptiveCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");
        ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText(((mydb.getFpContraceptiveCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");

        // When a sub-centre name is present, all four indicators share the same beneficiary
        // headers. Only the file name differs, through strType.
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_ecwchild))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            // The file name is built from the sub-centre name, the section and the indicator name.
            // Repeating the same selection therefore reuses the same path.
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            // An existing report with this name is deleted first, so the new report replaces it
            // instead of sitting beside an older copy.
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");

            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_uscontrmeth))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_usppcontmeth))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_usps))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            }
        } else {
            Log.d("TextVisibility:", "Gone");
            // Without a sub-centre name, each indicator gets its own village-level headers. The
            // first two columns are always the village name and the lb_constants_7 label.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_ecwchild))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_8));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_9));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_10));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_uscontrmeth))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_11));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_12));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percecanycm));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_usppcontmeth))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_13));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_14));
                // This header reuses the lb_constants_13 label with a "% " prefix, marking it as
                // the percentage form of the third column.
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_13));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_usps))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_15));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_16));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_17));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            }

        }
        // Record cells are added after the header cells. Each record contributes its village name
        // and four counts in header order. An empty records list yields a table with only the
        // header row.
        for (RecordsListItem recordsListItem : records) {
            Log.d("recordListItem:", recordsListItem.toString());
            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
            pdfPTable.addCell(recordsListItem.getFour_count());
        }

        // A fresh Document is created on every call, so no content from an earlier report carries
        // over.
        document = new Document();

        try {
            // The writer must be attached before document.open(), so that content added later is
            // written to this file.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The document has to be open before anything is added. iText rejects content added to a
        // document that is not open.
        document.open();

        // An empty paragraph is added before the table and acts only as leading space.
        paragraph = new Paragraph();

        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // The creation date is recorded as document metadata, not as visible text.
        document.addCreationDate();
        // The spinner selections are read here, at report time. The header lines therefore show
        // what is selected now, even though the counts above were filtered only by financial year.
        // Calling toString() on a spinner with no selected item would throw a
        // NullPointerException.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        // The summary lines follow the table in the order shown, each as a label followed by its
        // value.
        try {
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));

            // The figures are read back from the TextViews filled above, so the PDF shows exactly
            // the counts and percentages on screen.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_28) + ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_29) + ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_30) + ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_31) + ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_32) + ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_33) + ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_34) + ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_35) + ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
