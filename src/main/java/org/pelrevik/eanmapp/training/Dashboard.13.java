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
 * This class display the count of information
 * The data is filtered by Sub Centre, ANM, Block and village
 */


public class Dashboard extends ParentActivity implements View.OnClickListener {


    View pnc;

    View sixCountView;

    Spinner sp_financial_year;

    Spinner sp_villages;

    ArrayList<RecordsListItem> records;
    Document document;

    Spinner sp_block;

    Paragraph paragraph;

    Spinner sp_asha;


    Spinner sp_sub_center;

    PdfPTable pdfPTable;

    String strVillage, strASHA, strType = "", strBlock, strSubCenter, strFinancialYear, strANMName = "";

    File file;

    String dir;

    File checkExists;

    DBAdapter mydb;


    /**
     * Builds the PNC care dashboard for the selected financial year and writes it as a PDF. It
     * fills the mother and infant count and percent views in pnc, builds a five-column table whose
     * headers depend on the indicator type and on whether an ANM is selected, and then writes the
     * table and a summary of filters and figures to a file in dir.
     */
    private void case5() {
        // The indicator label text is the key for all later branching. It is compared by exact
        // string equality against string resources and one literal. Any change to those labels
        // must keep both sides identical, or no header row and no file are chosen.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();

        Log.d("strType:", strType);

        // An empty ANM name selects the village-wise headers and the plain file name. A non-empty
        // name selects the beneficiary headers and a file name prefixed with that name.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();

        Log.d("strANMName:", strANMName);

        String t = getResources().getString(R.string.lb_dashboard_anm) + strANMName;

        Toast.makeText(this, t, Toast.LENGTH_LONG).show();

        // Five columns. Each header branch adds exactly five cells, and each record adds five
        // cells, so rows line up. Adding or removing a cell in one place without the others shifts
        // every later cell into the wrong column.
        pdfPTable = new PdfPTable(5);

        // This local shadows the field of the same name. Queries here use the spinner value read
        // now, and the field is set separately further down.
        String strFinancialYear = sp_financial_year.getSelectedItem().toString();

        int ecCount;

        //Eligible Couple

        if (mydb.getTotalVillageBasedECCountFinancialYear("", strFinancialYear).getCount() == 0) {
            // A zero count is replaced by 1 so it can be used as a divisor without an
            // ArithmeticException. A true total of zero then shows a percent equal to count times
            // 100, which is 0% when the count is also 0.
            ecCount = 1;
        } else {
            ecCount = mydb.getTotalVillageBasedECCountFinancialYear("", strFinancialYear).getCount();
        }

        //Mothers

        int pwCount;

        // The mother-based percents below divide by this count. Each query is run once to test for
        // zero and again to read the count, so both calls must return the same rows for the value
        // to be consistent.
        if (mydb.getTotalVillageBasedPwCountFinancialYear("", strFinancialYear).getCount() == 0) {
            // Percents use int arithmetic: count times 100 is divided by the total and truncated
            // before Math.round sees it. For example, 3 of 7 mothers gives 300 / 7 = 42, shown as
            // "42%". Fractions are always dropped, never rounded up.
            pwCount = 1;
        } else {
            pwCount = mydb.getTotalVillageBasedPwCountFinancialYear("", strFinancialYear).getCount();
        }

        //Infants

        int childCount;


        // The infant-based percents below divide by this count, with the same zero-to-1 rule as
        // for mothers.
        if (mydb.getTotalVillageBasedChildCountFinancialYear("", strFinancialYear).getCount() == 0) {
            childCount = 1;

        } else {
            childCount = mydb.getTotalVillageBasedChildCountFinancialYear("", strFinancialYear).getCount();

        }

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count)).setText("" + mydb.getPNCServicesBasedVillageFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent)).setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count)).setText("" + mydb.getAllPNCServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent)).setText(Math.round((mydb.getAllPNCServicesFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count)).setText("" + mydb.get4PNCServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent)).setText(Math.round((mydb.get4PNCServicesFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count)).setText("" + mydb.getNoPNCServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent)).setText(Math.round((mydb.getNoPNCServicesFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");


        //Assigning the Textview


        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count)).setText("" + mydb.getInfantServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent)).setText(Math.round((mydb.getInfantServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count)).setText("" + mydb.getAllInfantDueServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent)).setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");


        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count)).setText("" + mydb.get4InfantServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent)).setText(Math.round((mydb.get4InfantServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");


        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count)).setText("" + mydb.getNoInfantServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent)).setText(Math.round((mydb.getNoInfantServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");





        // Beneficiary-level headers apply when an ANM is selected. The branches differ only in the
        // type label they match; headers and file naming are the same for every type.
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mdpncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            // The file name embeds the ANM name and the type label as they are, so any characters
            // in those strings end up in the path.
            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            // Any earlier file for the same ANM and type is removed first, so each run produces a
            // new report rather than adding to an old one. The result of delete is not checked.
            // Both paths assign the same name to file.
            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }


        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mrapncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals("Mothers Recieved 4 PNC Services List")) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mrnopslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infdpncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infrecallpncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infrec4pncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infrecnopncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else {


            // No ANM is selected, or the type matched none of the labels above. In the first case,
            // village-wise headers are chosen below. If the type matches nothing here either, no
            // header is added and file keeps whatever value it had before.
            Log.d("TextVisibility:", "Gone");


            // Village-wise headers use the file name without an ANM prefix, so village-wise
            // reports for a type overwrite each other regardless of other filters.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_mdpncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mwrpncs));

                // This header is a fixed English literal, while the other header cells come from
                // resources.
                pdfPTable.addCell("% of Mothers who Received PNC Services");


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }


            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_mrapncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_60));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_61));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_61));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }

            } else if (strType.equals("Mothers Recieved 4 PNC Services List")) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_60));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_62));

                pdfPTable.addCell("%" + getResources().getString(R.string.lb_constants_62));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_mrnopslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_63));

                pdfPTable.addCell("%" + getResources().getString(R.string.lb_constants_63));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infdpncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_infdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_65));

                pdfPTable.addCell("%" + getResources().getString(R.string.lb_constants_65));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }

            }
            else if (strType.equals(getResources().getString(R.string.lb_dashboard_infrecallpncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_67));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_68));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_68));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }


            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infrec4pncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_67));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_69));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_69));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infrecnopncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_infdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_70));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_70));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }


            }


        }

        // Each record fills one row in this column order: village, then the first to fourth
        // counts. This must match the header order chosen above. An empty list gives a PDF with
        // only the header row.
        for (RecordsListItem listItem: records) {

            Log.d("recordListItem:", listItem.toString());

            pdfPTable.addCell(listItem.getVillageName());

            pdfPTable.addCell(listItem.getFirst_count());

            pdfPTable.addCell(listItem.getSec_count());

            pdfPTable.addCell(listItem.getThird_count());

            pdfPTable.addCell(listItem.getFour_count());


        }

        // A new Document is created on each run, so nothing carries over from a previous report.
        document = new Document();

        try {

            // The writer must be attached before open(). If the file cannot be created, the error
            // is only printed and execution continues to open().
            PdfWriter.getInstance(document, new FileOutputStream(file));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Content can only be added after open(), so open() precedes every add below.
        document.open();


        paragraph = new Paragraph();

        try {
            // An empty paragraph is written before the table.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        try {
            // The table goes in before the filter summary, so the summary appears after it in the
            // PDF.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        // Creation date metadata is set after the content has been added.
        document.addCreationDate();

        // The filter values are read from the spinners here for the summary lines. Each spinner
        // must have a selected item, or getSelectedItem returns null and toString fails.
        strBlock = sp_block.getSelectedItem().toString();

        strVillage = sp_villages.getSelectedItem().toString();

        // This sets the field, not the local of the same name. The summary below prints the local,
        // which was read from the same spinner at the start.
        this.strFinancialYear = sp_financial_year.getSelectedItem().toString();

        strSubCenter = sp_sub_center.getSelectedItem().toString();

        strASHA = sp_asha.getSelectedItem().toString();

        // All summary lines share one try block, so a failure on one line skips every line after
        // it.
        try {

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));


            // The figures are read back from the views filled earlier in this method, so the PDF
            // shows exactly the text on screen, including the % sign. Each count line is followed
            // by its percent line with the same label.
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mdpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mdpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mralpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mralpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mr4pncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mr4pncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrnpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrnpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infdpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infdpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecallpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecallpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrec4pncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrec4pncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecnopncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecnopncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent)).getText()));


        } catch (DocumentException e) {
            e.printStackTrace();
        }


    }

}
