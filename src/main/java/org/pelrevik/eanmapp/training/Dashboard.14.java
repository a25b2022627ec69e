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

public class Dashboard extends ParentActivity implements
		android.view.View.OnClickListener {
    DBAdapter mydb;

    View sixCountView;

    View imm;
    //Declare PDF Table
    PdfPTable pdfPTable;
    File checkExists,file;

    //Declare Document for PDF
    Document document;

    //paragraph for PDF
    Paragraph paragraph;

    String strBlock,strVillage,strFinancialYear,strSubCenter,strASHA, strANMName = "",strType = "";

    //Spinners holding the report filters
    Spinner sp_block, sp_villages, sp_financial_year, sp_sub_center, sp_asha;

    //Declare Array List;
    ArrayList<RecordsListItem> records;

    //Directory where the PDF reports are saved
    String dir;

    /**
     * Builds the immunization dashboard PDF for the chosen indicator. It also fills the six count
     * and percent views in imm, and the PDF later copies its summary lines from those views.
     */
    private void case6() {

        // Read the selected indicator name
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        // strType picks the header branch below and is part of the output file name, so any change
        // to the indicator labels changes both.
        Log.d("strType:", strType);
        // Read the sub-center name
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        // The sub-centre name decides the layout: a non-empty name gives the detailed
        // per-beneficiary header, an empty one gives the decomposed per-village header.
        Log.d("strANMName:", strANMName);
        // The name is appended straight after the resource label with no separator.
        Toast.makeText(Dashboard.this, getResources().getString(R.string.lb_dashboard_anm) + strANMName, Toast.LENGTH_LONG).show();

        //Initialize the PDF Table
        pdfPTable = new PdfPTable(5);

        // The value passed to the count queries as their second argument comes from the financial
        // year spinner, not from sp_block.
        String selectedBlock = sp_financial_year.getSelectedItem().toString();
        // Total counts; the child count is the divisor for the percentages and falls back to 1
        int pwTotalCoverCount = 1,ecTotalCoverCount = 1,childTotalCoverCount = 1;
        // Each total stays 1 unless its query returns rows. Only the child total is used below, as
        // the divisor for every percentage, so a block with no children never divides by zero. In
        // that case the percent shows count * 100, for example 3 records give "300%". Each query
        // here runs twice: once for the check and once for the value.
        if(mydb.getTotalVillageBasedECCountFinancialYear("", selectedBlock).getCount() != 0)
            ecTotalCoverCount = mydb.getTotalVillageBasedECCountFinancialYear("", selectedBlock).getCount();
        // The pregnant-women total is computed but not read anywhere below.
        if(mydb.getTotalVillageBasedPwCountFinancialYear("", selectedBlock).getCount() != 0)
            pwTotalCoverCount = mydb.getTotalVillageBasedPwCountFinancialYear("", selectedBlock).getCount();
        // This total is the divisor for all six percentages below.
        if(mydb.getTotalVillageBasedChildCountFinancialYear("", selectedBlock).getCount() != 0)
            childTotalCoverCount = mydb.getTotalVillageBasedChildCountFinancialYear("", selectedBlock).getCount();

        //Immunization counts and percentages
        ((TextView) imm.findViewById(R.id.tv_im_head_bcg_count)).setText(mydb.getBCGBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
                .setText((((mydb.getBCGBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_measles_count)).setText(mydb.getMealeseBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
                .setText((((mydb.getMealeseBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count)).setText(mydb.getBirthDoseBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
                .setText((((mydb.getBirthDoseBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count)).setText(mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
                .setText((((mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count)).setText(mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
                .setText((((mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_lbw_count)).setText(mydb.getLBWBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
                .setText((((mydb.getLBWBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        // Detailed report header
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_bcgcoverage))) {
            // Every detailed branch writes the same five beneficiary column headers. Only the file
            // name varies, through strType.
            Log.d("TextVisibility:","Visible");
            // The table was created with 5 columns, so these five header cells make exactly one
            // row. Any header added or removed here must match the five cells each record adds
            // below, or the rows will shift.
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            // Detailed reports prefix the file with the sub-centre name. They then cannot
            // overwrite the decomposed report of the same indicator, which has no prefix.
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            // Any earlier report with this name is deleted first, so the file written below holds
            // only this run's table.
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mc))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_bdl))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals("Full Immunization with in 1 Year")) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_fi))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_lbwrl))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        }
        // Decomposed report header
        else {
            // Decomposed reports have one row per village. The last three columns are the eligible
            // count, the achieved count and the achieved percent.
            Log.d("TextVisibility:","Gone");
            if (strType.equals(getResources().getString(R.string.lb_dashboard_bcgcoverage))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_childdforbcg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
                // The "% " prefix marks the percentage column.
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_73));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals("Measles Coverage")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_74));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_75));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_75));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_bdl))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_76));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_77));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_77));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals("Full Immunization with in 1 Year")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_78));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_79));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_79));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_fi))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_80));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_81));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_81));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_lbwrl))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                // The "(<2.5 kgs)" suffix is appended without a space to each low-birth-weight
                // header.
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_82) + "(<2.5 kgs)");
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_83)+ "(<2.5 kgs)");
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_83)+ "(<2.5 kgs)");

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            }
        }

        // The rows of the report data
        for (RecordsListItem recordsListItem : records) {
            // Each record supplies exactly five cells, in the same order as the header columns, so
            // a row is village then the four counts. In the detailed layout these same getters
            // fill the beneficiary columns.
            Log.d("recordListItem:",recordsListItem.toString());
            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
            pdfPTable.addCell(recordsListItem.getFour_count());
        }

        //Initialize the document
        document = new Document();

        //Get the PDF writer for the output file
        try {
            // The writer must be attached before document.open(), and open() must come before any
            // add() call. If creating the stream fails, the exception is only printed and the
            // method continues.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Opening the document is what starts output through the writer attached above.
        document.open();

        //Paragraphs to create new line in documents
        paragraph = new Paragraph();
        try {
            // The empty paragraph places a blank line before the table.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        /*
        * This pdf table represent the both decomposed and detailed report
        * */
        try {
            // The table is added before the filter and summary paragraphs, so in the PDF those
            // lines appear after the data rows.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Stores the creation date in the PDF metadata. It is not visible page content.
        document.addCreationDate();

        //get the selected spinner items
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();

        try {
            // One paragraph per filter, each made of its resource label followed directly by the
            // selected value.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));
            // Immunization data in six count report pdf
            document.add(new Paragraph(getResources().getString(R.string.lb_dim_bcgc) + ((TextView) imm.findViewById(R.id.tv_im_head_bcg_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dim_bcgc) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mc) + ((TextView) imm.findViewById(R.id.tv_im_head_measles_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mc)+ " % " + ((TextView) imm.findViewById(R.id.tv_im_head_measles_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_bd) + ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_bd) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent)).getText()));
            // As on screen, the within-one-year lines and the full-immunization lines come from
            // the same query and carry equal numbers.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi1y) + ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi1y) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi) + ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi) + " % " +((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_lbwr) + ((TextView) imm.findViewById(R.id.tv_im_head_lbw_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_lbwr) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }



}
