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

/**
 * Screen that shows the KPI counts for the selected data and writes the same figures into a PDF
 * fact sheet.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener {

    Spinner sp_financial_year;
    Spinner sp_sub_center;
    ArrayList<String> subCenterArray;
    View kpi;
    View regCountView;
    View sixCountView;

    DBAdapter mydb;
    Cursor c;
    Document document;
    Paragraph paragraph;
    PdfPTable pdfPTable;
    String dir;
    File file;
    File checkExists;


    /**
     * Shows the selected sub-centre name on the registration and six-count views only when there
     * is more than one entry to choose from; with one or zero entries the name views are hidden
     * instead.
     */
    private void setSubCenterName() {
        try {
            if (subCenterArray.size() > 1) {
                ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).setText(sp_sub_center.getSelectedItem().toString());
                ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(sp_sub_center.getSelectedItem().toString());

            } else {
                ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.GONE);
                ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure here, such as a view that is not yet inflated or a null selection, is
            // printed and the screen keeps running.
            e.printStackTrace();
        }

    }

    /**
     * Brings back the name views that setSubCenterName may have hidden.
     */
    private void setVillageName() {
        ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
    }

    /**
     * Fills every KPI TextView from database counts, then builds the PDF fact sheet from those
     * same views; any exception stops the rest of the work and is only printed.
     */
    private void loadkpiViews() {
        try {
            // The cursor is kept in the field c and walked once to add up the per-village
            // estimates.
            c = mydb.getVillagePro1();
            int estimatedEc = 0, estimatedpw = 0, estimatedChild = 0;
            // On an empty cursor moveToFirst returns false and all three estimates stay at 0.
            if (c.moveToFirst()) {
                do {
                    // Sum the village estimates
                    estimatedEc = estimatedEc + (c.getInt(c.getColumnIndex("eligible_couple")));
                    // Totals are plain int sums, so very large village values could overflow
                    // without any warning.
                    estimatedpw = estimatedpw + (c.getInt(c.getColumnIndex("estimated_pw")));
                    estimatedChild = estimatedChild + (c.getInt(c.getColumnIndex("estimated_pw")));
                } while (c.moveToNext());
            }

            // Reading the selected year throws if the spinner has no selection, which jumps
            // straight to the outer catch before any view is filled.
            sp_financial_year.getSelectedItem().toString();

            /*DashboardKPI
             * ELCO Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_ec_estimated_ec)).setText("" + estimatedEc);
            ((TextView) kpi.findViewById(R.id.tv_ec_registered)).setText("" + mydb.getTotalVillageBasedECCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_children)).setText("" + mydb.getFpECwithnoChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_1_children)).setText("" + mydb.getFpECwith1ChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_2_children)).setText("" + mydb.getFpECwith2ChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_more_2_children)).setText("" + mydb.getFpECwithmore2ChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_contraceptive)).setText("" + mydb.getNoFpContraceptiveCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_any_contraceptive)).setText("" + mydb.getFpContraceptiveCount("").getCount());

            /*PW Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_pw_estimated_pw)).setText("" + estimatedpw);
            ((TextView) kpi.findViewById(R.id.tv_pw_registered)).setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pw_high_risk_registered)).setText("" + mydb.getCriHighRiskVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pw_severe_registered)).setText("" + mydb.getCriSevereVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_pw_1_trimester_registered)).setText("" + mydb.getFirstTrimesterCount());
            ((TextView) kpi.findViewById(R.id.tv_pw_present)).setText("");

            /*CR Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_pw_estimated_child)).setText("" + estimatedChild);
            ((TextView) kpi.findViewById(R.id.tv_child_1_registered)).setText("" + mydb.childAge1RegisteredCount());
            ((TextView) kpi.findViewById(R.id.tv_child_lbw_registered)).setText("" + mydb.childlbwRegisteredCount());
            ((TextView) kpi.findViewById(R.id.tv_child_1_with_in_30_days)).setText("" + mydb.childAge1WithIn30RegisteredCount());
            ((TextView) kpi.findViewById(R.id.tv_child_present)).setText("");

            /*ANC Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_anc_registered_pw)).setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc1_registered)).setText("" + mydb.getANC1Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc2_registered)).setText("" + mydb.getANC2Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc3_registered)).setText("" + mydb.getANC3Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_4anc_registered)).setText("" + mydb.getANC4Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc_any3_registered)).setText("" + mydb.getAtleast3ANCCount("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_anc_all_anc_registered)).setText("" + mydb.getANCAllCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_full_anc_registered)).setText("" + mydb.getANCFullCount("").getCount());

            /*Delivery Details
             * */

            ((TextView) kpi.findViewById(R.id.tv_do_delivery_reported)).setText("" + mydb.getTotalVillageBasedChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_not_reported)).setText("" + mydb.getDoDeliveryDueVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_live_birth)).setText("" + mydb.getLiveBirthsBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_still_birth)).setText("" + mydb.getStillBirthsBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_lbw)).setText("" + mydb.getLBWBasedVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_do_institutional_delivery_total)).setText("" + mydb.getTotalInstitionalDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_public_institution)).setText("" + mydb.getTotalInstitionalPublicDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_private_institution)).setText("" + mydb.getTotalInstitionalPrivateDeliveiersBasedVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_do_c_section_delivery_total)).setText("" + mydb.getTotalCSectionDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_c_section_public)).setText("" + mydb.getTotalCSectionPublicDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_c_section_private)).setText("" + mydb.getTotalCSectionPrivateDeliveiersBasedVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_do_home_delivery_total)).setText("" + mydb.getTotalHomeDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_home_sba)).setText("" + mydb.getTotalHomeDeliveiersSBABasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_home_not_sba)).setText("" + mydb.getTotalHomeDeliveiersNonSBABasedVillage("").getCount());

            /*PNC Details
             * */

            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_due)).setText("" + mydb.getPNCDueServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mother)).setText("" + mydb.getPNCServicesBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_any_pnc)).setText("" + mydb.get4PNCServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_all)).setText("" + mydb.getAllPNCServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_no_pnc)).setText("" + mydb.getNoPNCServices("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_due)).setText("" + mydb.getInfantDueServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infant_service)).setText("" + mydb.getInfantServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_any_pnc)).setText("" + mydb.get4InfantServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_all)).setText("" + mydb.getAllInfantDueServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_no_pnc)).setText("" + mydb.getNoInfantServices("").getCount());

            /*IMM Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_bcg_coverage)).setText("" + mydb.getBCGBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_measles_coverage)).setText("" + mydb.getMealeseBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_imm_birth_dose)).setText("" + mydb.getBirthDoseBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_full_immunization)).setText("" + mydb.getImmunizationBasedVillage("").getCount());

            // The fact sheet always goes to the same file name under dir, so each run replaces the
            // previous PDF rather than adding a new one; dir must already be set before this
            // method runs.
            checkExists = new File(dir, "Dashboard_KPI_FactSheet" + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            // An existing file is deleted first so the new PDF does not mix with old content; the
            // File object is rebuilt the same way on both branches, so the path is identical
            // either way.
            if (checkExists.exists()) {
                checkExists.delete();
                // The new File object is made after the delete so the writer creates the file
                // fresh.
                file = new File(dir, "Dashboard_KPI_FactSheet" + ".pdf");
            } else {
                file = new File(dir, "Dashboard_KPI_FactSheet" + ".pdf");
            }

            // Create new Document object
            document = new Document();

            // Assign FileOutputStream object to PdfWriter
            try {
                // PdfWriter must be attached before document.open(); if the stream cannot be
                // created, the error is only printed and the method carries on.
                PdfWriter.getInstance(document, new FileOutputStream(file));
            } catch (DocumentException e) {
                // Only printed; document.open() below will then fail and the outer catch ends the
                // method.
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Open document
            document.open();

            // Add an empty paragraph
            paragraph = new Paragraph();
            try {
                // An empty paragraph is added first as leading space ahead of the table.
                document.add(paragraph);
            } catch (DocumentException e) {
                e.printStackTrace();
            }

            // Add the table to the document
            try {
                // The table is added as it stands in the field; it is not built in this method.
                document.add(pdfPTable);
            } catch (DocumentException e) {
                e.printStackTrace();
            }

            // addCreationDate is called after open(), so the date ends up in the page content
            // stream metadata as iText handles it at that point, not at construction.
            document.addCreationDate();
            try {
                // Each line takes its value back from the TextView filled above, so the PDF always
                // matches what the screen shows; the views must be filled first or the sheet would
                // print stale text.
                document.add(new Paragraph(getResources().getString(R.string.lb_constants_4)));
                // The label resource and the view text are joined with plain string concatenation,
                // so any spacing between label and number has to come from the string resource
                // itself.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) kpi.findViewById(R.id.tv_ec_estimated_ec)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + ((TextView) kpi.findViewById(R.id.tv_ec_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecrwnc) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecrw1c) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_1_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecr2c) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_2_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecrwmt2c) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_more_2_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tuncm) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_contraceptive)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tuacm) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_any_contraceptive)).getText()));

                // A dashed paragraph separates each KPI group in the PDF; the groups follow the
                // order ELCO, PW, ANC, delivery, mother PNC, child, immunisation, infant PNC.
                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pwrs)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) kpi.findViewById(R.id.tv_pw_estimated_pw)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_constants_47) + ((TextView) kpi.findViewById(R.id.tv_pw_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_thrpwr) + ((TextView) kpi.findViewById(R.id.tv_pw_high_risk_registered)).getText()));
                // tv_pw_present is always set to an empty string above, so this line prints only
                // its label.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwp) + ((TextView) kpi.findViewById(R.id.tv_pw_present)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwr1t) + ((TextView) kpi.findViewById(R.id.tv_pw_1_trimester_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tsapwr) + ((TextView) kpi.findViewById(R.id.tv_pw_severe_registered)).getText()));
                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_ancs)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwr) + ((TextView) kpi.findViewById(R.id.tv_anc_registered_pw)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra1s) + ((TextView) kpi.findViewById(R.id.tv_anc_anc1_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra2s) + ((TextView) kpi.findViewById(R.id.tv_anc_anc2_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra3s) + ((TextView) kpi.findViewById(R.id.tv_anc_anc3_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra4s) + ((TextView) kpi.findViewById(R.id.tv_anc_4anc_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwrl3ancs) + ((TextView) kpi.findViewById(R.id.tv_anc_anc_any3_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwr4as) + ((TextView) kpi.findViewById(R.id.tv_anc_all_anc_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwrrfas) + ((TextView) kpi.findViewById(R.id.tv_anc_full_anc_registered)).getText()));
                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_delvout)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tdr) + ((TextView) kpi.findViewById(R.id.tv_do_delivery_reported)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tdnr) + ((TextView) kpi.findViewById(R.id.tv_do_not_reported)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tlbr) + ((TextView) kpi.findViewById(R.id.tv_do_live_birth)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tsbr) + ((TextView) kpi.findViewById(R.id.tv_do_still_birth)).getText()));

                // The sub-headings for institutional, C-section and home delivery carry no number;
                // only their public/private or SBA/non-SBA splits are printed, while the totals
                // shown on screen are left out.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_idr)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pi) + ((TextView) kpi.findViewById(R.id.tv_do_public_institution)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pri) + ((TextView) kpi.findViewById(R.id.tv_do_private_institution)).getText()));

                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_csdr)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pi) + ((TextView) kpi.findViewById(R.id.tv_do_c_section_public)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pri) + ((TextView) kpi.findViewById(R.id.tv_do_c_section_private)).getText()));

                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_hdr)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_atsba) + ((TextView) kpi.findViewById(R.id.tv_do_home_sba)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_natsba) + ((TextView) kpi.findViewById(R.id.tv_do_home_not_sba)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mpncc)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mdpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_due)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mwrpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mother)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrapncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_any_pnc)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mralpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_all)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrnpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_no_pnc)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_crs)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec) + ((TextView) kpi.findViewById(R.id.tv_pw_estimated_child)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tc01r) + ((TextView) kpi.findViewById(R.id.tv_child_1_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tlwbc01r) + ((TextView) kpi.findViewById(R.id.tv_child_lbw_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tc01rw30db) + ((TextView) kpi.findViewById(R.id.tv_child_1_with_in_30_days)).getText()));
                // tv_child_present is always blank, so only the label appears here.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tcp) + ((TextView) kpi.findViewById(R.id.tv_child_present)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_imc)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_bcgc) + ((TextView) kpi.findViewById(R.id.tv_bcg_coverage)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_measc) + ((TextView) kpi.findViewById(R.id.tv_measles_coverage)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_bdvc) + ((TextView) kpi.findViewById(R.id.tv_imm_birth_dose)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_fi01c) + ((TextView) kpi.findViewById(R.id.tv_full_immunization)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_ipncc)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_idpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_due)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_iwrpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infant_service)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_irapncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_any_pnc)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_iralpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_all)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_irnpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_no_pnc)).getText()));

            } catch (DocumentException e) {
                // A failure on any single paragraph stops the rest of this block, but close()
                // below still runs so the partial file is written out.
                e.printStackTrace();
            }

            // close() flushes and finishes the PDF; without it the file on disk would not be a
            // readable document.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
