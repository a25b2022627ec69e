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

    DBAdapter mydb;
    View reg;

    ArrayList<RecordsListItem> records;

    View  regCountView;
    Cursor c;
    String dir, strType = "", strANMName = "";
    File file;
    Document document;
    Paragraph paragraph;
    PdfPTable pdfPTable;
    File checkExists;
    String strBlock,strVillage, strFinancialYear,strSubCenter,strASHA;
    Spinner sp_block,sp_villages,sp_asha,sp_sub_center,sp_financial_year;

    /**
     * Builds the registration dashboard: sums village estimates, fills the count and percent
     * views, then writes a four-column PDF for the selected indicator and sub-centre.
     */
    private void case1() {
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        strANMName = (String) ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        pdfPTable = new PdfPTable(4);
        c = mydb.getVillagePro1();
        // Totals of the estimates read from the village cursor; these are the denominators of the
        // percentages below.
        int count = 0, counta = 0, countb = 0;
        if (c.moveToFirst()) {
            do {
                int ec = c.getInt(c.getColumnIndex("eligible_couple"));
                int pw = c.getInt(c.getColumnIndex("estimated_pw"));
                int child = c.getInt(c.getColumnIndex("estimated_pw"));
                count = count + ec;
                counta = counta + pw;
                countb = countb + child;
            } while (c.moveToNext());
        }
        if (mydb.getTotalVillageBasedECCount("").getCount() != 0) {
            mydb.getTotalVillageBasedECCount("").getCount();
        }
        if (mydb.getTotalVillageBasedPwCount("").getCount() != 0) {
            mydb.getTotalVillageBasedPwCount("").getCount();
        }
        if (mydb.getTotalVillageBasedChildCount("").getCount() != 0) {
            mydb.getTotalVillageBasedChildCount("").getCount();
        }
        // Any exception, including a zero estimate, jumps to the empty catch. Views after the
        // failing line keep their previous text, and that text is what is copied into the PDF
        // further down.
        try {
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText("" + mydb.getTotalVillageBasedECCount("").getCount());
            // Percent is registered times 100 over estimated, in integer division, so it
            // truncates: 37 registered of 120 estimated gives 3700 / 120 = 30. If the cursor was
            // empty the estimate is 0 and this throws ArithmeticException.
            int p = (mydb.getTotalVillageBasedECCount("").getCount() * 100) / count;
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(p + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            int pw1 = (mydb.getTotalVillageBasedPwCount("").getCount() * 100) / counta;
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(pw1 + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText("" + mydb.getTotalVillageBasedChildCount("").getCount());
            int ch1 = (mydb.getTotalVillageBasedChildCount("").getCount() * 100) / countb;

            ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(ch1 + "%");
        } catch (Exception e) {

        }
        // Branch order matters: a non-empty sub-centre name selects the per-beneficiary header and
        // a name-prefixed file. Only an empty name falls through to the per-village header and the
        // unprefixed file.
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_constants_4))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            // The file name is the sub-centre name, then the fixed prefix, then the indicator
            // text. Two reports for the same name and indicator map to the same path.
            checkExists = new File(dir, strANMName+"Dashboard_Registration_" + strType + ".pdf");//File name
            // An existing report with the same name is deleted, so each export replaces the last
            // one rather than adding to it.
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, strANMName+"Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (strType.equals(getResources().getString(R.string.lb_constants_4))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmec));
            pdfPTable.addCell(getResources().getString(R.string.lb_ad6_ec_reg));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_5));
            checkExists = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmpw));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwregsperc));
            checkExists = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmchild));
            pdfPTable.addCell(getResources().getString(R.string.lb_ad6_child_reg));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_childregperc));
            checkExists = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            }
        }

        // Each record adds exactly four cells, matching the table width of 4, so every record
        // fills one row. Changing either count shifts cells into the wrong columns.
        for (final RecordsListItem record : records) {
            pdfPTable.addCell(record.getVillageName());
            pdfPTable.addCell(record.getFirst_count());
            pdfPTable.addCell(record.getSec_count());
            pdfPTable.addCell(record.getThird_count());
        }

        // A new Document each call; the instance from a previous export is not reused.
        document = new Document();
        //Write the document
        try {
            // PdfWriter must be attached before open(), or nothing is written to the file. A
            // failure here is only printed, and the method still continues.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        document.open();
        paragraph = new Paragraph();
        try {
            // An empty paragraph goes before the table, so the table is always the second element
            // added.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            // The table is added before the filter paragraphs, so in the output the selections and
            // totals appear after the table.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Creation date is set after content has been added. The document is not closed in this
        // method.
        document.addCreationDate();
        // getSelectedItem() returns null when a spinner has no items, so each spinner must hold at
        // least one entry before export.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        try {
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22)+ strBlock));//Add strBlock
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23)+ strVillage));//Add village
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24)+ strFinancialYear));//Add fin year
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25)+ strSubCenter));//Add subcentre
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26)+ strASHA));//Add strASHA name
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27)+ strType));//Add type
            // These values are read back from the on-screen views rather than recomputed, so the
            // PDF shows exactly what the dashboard displayed, including any stale text left after
            // a caught exception.
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec)+ ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).getText()));
            // Each total is written twice, once as the count and once with " % " and the percent
            // view's text, which already ends in "%".
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + " % "+ ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + " % "+ ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec)+ ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec)+ " % "+ ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }

}
