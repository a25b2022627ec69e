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
 * Dashboard screen that shows delivery outcome counts and percentages and exports them with a
 * per-village or per-beneficiary table to a PDF in dir.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener {
    Spinner sp_sub_center, sp_asha, sp_block, sp_villages, sp_financial_year;
    String strSubCenter, strASHA, strBlock, strVillage, strFinancialYear;
    DBAdapter mydb;

    File file;
    ArrayList<RecordsListItem> records;
    Document document;
    Paragraph paragraph;
    PdfPTable pdfPTable;
    View doc;
    File checkExists;
    String dir;
    View sixCountView;
    String strType = "";
    String strANMName = "";

    /**
     * Fills the delivery outcome counts and percentages on doc, then writes a PDF named after
     * strType (and strANMName when it is set). The PDF body has a blank paragraph, the table, the
     * selected filters, and then the figures read back from doc, in that order.
     */
    private void case4() {
        // The selected indicator label decides which header row and file name are used below. It
        // is compared by exact text with string resources, so a translated or edited label that
        // matches none of them adds no header cells.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        Log.d("strType:", strType);
        // A non-empty sub-centre name switches the export to the beneficiary-level layout and puts
        // the name in front of the file name.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        Log.d("strANMName:", strANMName);
        Toast.makeText(this, getResources().getString(R.string.lb_dashboard_anm) + strANMName, Toast.LENGTH_LONG).show();
        // Five columns. Every header block below adds exactly five cells, and each record adds
        // five cells, so rows stay aligned. A sixth cell would shift every following row by one
        // column.
        pdfPTable = new PdfPTable(5);

        /**********************************
         * Delivery Outcome Start
         ***********************************/
        String financialYear = sp_financial_year.getSelectedItem().toString();
        if (mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount() != 0) {
            mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount();
        }
        // Starts at 1 and stays 1 when no pregnant women are found, so the percentage divisions
        // below never divide by zero. With zero registrations the percentages come out as
        // count*100, not 0.
        int totalPwCountFinancialYear = 1;
        if (mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount() == 0) {
            totalPwCountFinancialYear = 1;
        } else {
            // Divisor for most percentages on this screen. Integer division truncates: 7
            // deliveries out of 20 women gives 700/20 = 35%, and 1 out of 3 gives 33%, not 33.3%.
            totalPwCountFinancialYear = mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount();
        }
        if (mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() != 0) {
            mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount();
        }
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(
                "" + mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText(
                (mydb.getTotalVillageBasedChildCount("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(
                "" + mydb.getDoDeliveryDueVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText(
                ((mydb.getDoDeliveryDueVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(
                "" + mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText(
                ((mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(
                "" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText(
                ((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(
                "" + mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText(
                ((mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(
                "" + mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText(
                ((mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(
                "" + mydb.getAbortionsCountBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText(
                ((mydb.getAbortionsCountBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(
                "" + mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText(
                ((mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(
                "" + mydb.getMotherDischargedAfter48BasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText(
                ((mydb.getMotherDischargedAfter48BasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(
                "" + mydb.getInfantsBrestFeed1BasedVillageFinancialYear("", financialYear).getCount());
        // Avoid dividing by zero when no live births are recorded
        int liveBirthCount = mydb.getLiveBirthsBasedVillageFinancialYear("", financialYear).getCount();
        // Breastfeeding is measured against live births, not against registered pregnant women, so
        // it has its own divisor guarded the same way. For example, 0 live births with 2 infants
        // reported shows 200%.
        if (liveBirthCount == 0) {
            liveBirthCount = 1;
        }
        ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText(
                ((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / liveBirthCount) + "%");
        /**********************************
         * Delivery Outcome finish
         ***********************************/

        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_delvreportedlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_ddbnrlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_tidlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_tcsdlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_thdl))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_dol))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_aborrpls))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_dorl))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_da48hrsdelvlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelvlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else {
            Log.d("TextVisibility:", "Gone");
            // If strType matches none of these labels, no header is added and file keeps whatever
            // value it had before, which may be null on the first run.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_delvreportedlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_delvdue));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_delvreported));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percdelrep));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_ddbnrlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_delvdue));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_33));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percdelvnr));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_tidlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_35));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_36));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_37));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_tcsdlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_38));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_39));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_40));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_thdl))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_41));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_42));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_43));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_dol))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_44));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_45));
                // The last heading is built at runtime from the previous heading with a percent
                // prefix, not read from its own resource.
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_45));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_aborrpls))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_47));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_48));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_49));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_50));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_dorl))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_51));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_52));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_53));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_da48hrsdelvlist))) {

                // In this layout the registration total is in the second column, ahead of the
                // heading used as the second column in the other layouts.
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dkf_tpwr));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_54));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_55));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelvlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_51));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_56));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_57));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            }
        }


        // Each record fills one row in the same order as the headers: village, then four counts.
        // The counts are passed straight to addCell, so they must already be strings.
        for (RecordsListItem recordsListItem : records) {
            Log.d("recordListItem:", recordsListItem.toString());
            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
            pdfPTable.addCell(recordsListItem.getFour_count());

        }
        // A new Document is created on every run. The table is built before the writer is opened,
        // so an earlier failure here leaves no partial file.
        document = new Document();
        try {
            // The writer must be attached before open(), or iText has no output for the content.
            // Any existing file at this path is truncated.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Content can only be added after open().
        document.open();
        paragraph = new Paragraph();

        try {
            // An empty paragraph goes before the table, so the table is the first visible content.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The creation date is written as document metadata, not as page text.
        document.addCreationDate();
        // Filters are read at export time, so the PDF shows what the spinners hold now. The table
        // and figures above were computed earlier in this call, and the counts used only the
        // financial year.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        /*******Delivery Outcome start*******/
        try {
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));
            // The summary figures are read back from the TextViews filled above, so the PDF always
            // matches what the screen shows. Changing a setText above changes the PDF too.
            document.add(new Paragraph(getResources().getString(R.string.lb_constants_32) + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).getText()));
            // The percent text already ends with "%", so the line reads like "label % 35%".
            document.add(new Paragraph(getResources().getString(R.string.lb_constants_32) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_ddbnr) + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_ddbnr) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tid) + ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tid) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tcsd) + ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tcsd) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_thd) + ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_thd) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_aborrepo) + ((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_aborrepo) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).getText()));
            // This line uses the same label as the delivery-outcome line above, but it reads the
            // sex-count view, so the two lines look alike in the PDF.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_da48hrsdelv) + ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_da48hrsdelv) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelv) + ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelv) + " % " + ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        /*******Delivery Outcome Finish*******/

    }
}
