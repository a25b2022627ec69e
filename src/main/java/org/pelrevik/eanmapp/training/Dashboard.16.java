package org.pelrevik.eanmapp.training;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Dashboard extends ParentActivity implements View.OnClickListener {
    Spinner sp_block,sp_villages,sp_financial_year,sp_sub_center,sp_asha;
    Cursor c;
    DBAdapter mydb;
    ArrayList<RecordsListItem> records;
    View reg, regCountView;
    Document document;
    String strBlock,strVillage,strFinancialYear,strSubCenter,strASHA,strType="";
    String strANMName = "";
    PdfPTable pdfPTable;
    Paragraph paragraph;
    String dir;
    File file,checkExists;

    // Builds a PDF report of registration counts for the selected indicator and filters.
    private void case8() {

        // The cast assumes getText() returns a String. A TextView holding styled text would make
        // it throw ClassCastException.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).
                getText();
        Log.d("strType:", strType);

        strANMName = (String) ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).
                getText();
        Log.d("strANMName:", strANMName);


        // The table has four columns. Every header row and every record below adds exactly four
        // cells, so cells stay aligned with their headers.
        pdfPTable = new PdfPTable(4);

        int eco = 0, pw = 0, child = 0;
        c = mydb.getVillagePro1();
        int estimatedEc1 = 0, estimatedpw1 = 0, estimatedChild1 = 0;

        // The loop adds up every row the cursor returns. An empty cursor leaves all three
        // estimates at 0, which makes the percentage divisions below throw.
        if (c.moveToFirst()) {
            do {
                estimatedEc1 = estimatedEc1 + c.getInt(c.getColumnIndex("eligible_couple"));
                estimatedpw1 = estimatedpw1 + c.getInt(c.getColumnIndex("estimated_pw"));
                estimatedChild1 = estimatedChild1 + c.getInt(c.getColumnIndex("estimated_pw"));
            } while (c.moveToNext());
        }

        // Each getCount call runs the query again. When a count is 0, the default of 0 stays, so
        // the if checks change nothing about the result.
        if (mydb.getTotalVillageBasedECCount("").getCount() != 0)
            eco = mydb.getTotalVillageBasedECCount("").getCount();
        if (mydb.getTotalVillageBasedPwCount("").getCount() != 0)
            pw = mydb.getTotalVillageBasedPwCount("").getCount();
        if (mydb.getTotalVillageBasedChildCount("").getCount() != 0)
            child = mydb.getTotalVillageBasedChildCount("").getCount();


        // Any exception here, including division by zero, is swallowed. Every view after the
        // failing statement keeps its earlier text, and the PDF summary later reads that text back
        // from the views.
        try {
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).
                    setText("" + mydb.getTotalVillageBasedECCount("").getCount());
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).
                    setText("" + mydb.getTotalVillageBasedECCount("").getCount() * 100 /
                            estimatedEc1 + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).
                    setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).
                    setText("" + mydb.getTotalVillageBasedPwCount("").getCount() * 100 /
                            estimatedpw1 + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).
                    setText("" + mydb.getTotalVillageBasedChildCount("").getCount());
            ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).
                    setText("" + mydb.getTotalVillageBasedChildCount("").getCount() * 100 /
                            estimatedChild1 + "%");
        } catch (Exception e) {
        }


        // When a sub-centre name is shown, the report lists beneficiaries, and the file name is
        // prefixed with that name. Otherwise it is a per-village summary without the prefix.
        if (strANMName.isEmpty() == false && strType.equals(getResources().getString(R.string.lb_constants_4))) {
            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName + "Dashboard_Registration_"
                    + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            // A file left by an earlier run under the same name is deleted first. In both arms,
            // file points to the same path as checkExists.
            if (checkExists.exists()) {
                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");
            } else {

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");

            }
        } else if (strANMName.isEmpty() == false && strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName + "Dashboard_Registration_"
                    + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {
                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");
            } else {

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");

            }
        } else if (strANMName.isEmpty() == false && strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName + "Dashboard_Registration_"
                    + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {
                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");
            } else {

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");

            }
        } else {
            Log.d("TextVisibility:", "Gone");
            if (strType.equals(getResources().getString(R.string.lb_constants_4))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmec));
                pdfPTable.addCell(getResources().getString(R.string.lb_ad6_ec_reg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_5));

                checkExists = new File(dir, "Dashboard_Registration_"
                        + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");
                } else {

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");

                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmpw));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwregsperc));
                checkExists = new File(dir, "Dashboard_Registration_"
                        + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");
                } else {

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");

                }


            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmchild));
                pdfPTable.addCell(getResources().getString(R.string.lb_ad6_child_reg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_childregperc));

                checkExists = new File(dir, "Dashboard_Registration_"
                        + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");
                } else {

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");

                }
            }
        }


        // Each record fills one four-cell row, in the same column order as the header chosen
        // above.
        for (RecordsListItem recordsListItem : records) {
            Log.d("recordListItem:", recordsListItem.toString());

            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
        }
        document = new Document();

        try {
            // If this fails, the exception is only printed, and the writer is not attached to the
            // document. The open and add calls below still run.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The document must be opened after the writer is attached and before any content is
        // added.
        document.open();

        paragraph = new Paragraph();

        try {
            // An empty paragraph is added ahead of the table.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        try {
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The creation date is set only after the body content has been added.
        document.addCreationDate();


        // Each spinner must have a selected item, because getSelectedItem() returning null would
        // make toString() throw here.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();

        try {
            // The filter values and totals come after the table, so they print below it in the
            // PDF.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));

            // These lines read the text left in the views by the try block above. If that block
            // stopped early, the figures are the views' previous contents, not newly computed
            // values.
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + " % " + ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + " % " + ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec) + ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec) + " % " + ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }

}
