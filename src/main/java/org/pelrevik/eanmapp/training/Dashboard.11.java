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

public class Dashboard extends ParentActivity implements View.OnClickListener {

    Document document;
    Paragraph paragraph;
    String dir;
    DBAdapter mydb;
    String strBlock, strVillage, strFinancialYear, strSubCenter, strASHA, strType = "";
    String strANMName = "";
    View sixCountView, anc;
    File checkExists,file;
    Spinner sp_block, sp_villages, sp_financial_year, sp_sub_center, sp_asha;
    PdfPTable pdfPTable;
    ArrayList<RecordsListItem> records;


    /**
     * Builds the ANC services dashboard for the selected financial year. It fills the ANC count
     * and percentage labels, picks the PDF header row and file name from the indicator label and
     * sub-centre name, writes one table row per record, then appends the filter values and the
     * summary figures.
     */
    private void case3(){
        // The cast requires the indicator label's text to be a plain String. The whole branch
        // selection below compares this value by exact equality.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        Log.d("strType:", strType);

        // A non-empty sub-centre name switches the report to the per-beneficiary layout and
        // prefixes the file name with it. An empty name gives the village summary layout.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        Log.d("strANMName:", strANMName);

        Toast.makeText(this,getResources().getString(R.string.lb_dashboard_anm)+strANMName, Toast.LENGTH_LONG).show();
        /************************************ PDF GENERATION ****************************************************/
        pdfPTable = new PdfPTable(5);

        // Each total falls back to 1 when its query returns no rows, so any later division cannot
        // fail.
        int totalEC, totalPW, totalChild ;


        // Every count below is filtered by this financial year. The empty first argument is passed
        // unchanged to each query.
        String financialYear = sp_financial_year.getSelectedItem().toString();

        // A non-zero count runs the query a second time to read the same value.
        if (mydb.getTotalVillageBasedECCountFinancialYear("",financialYear).getCount()==0)
        {
            totalEC = 1;
        }
        else
        {
            totalEC = mydb.getTotalVillageBasedECCountFinancialYear("",financialYear).getCount();
        }

        // Percentages below are relative to registered pregnant women; 1 avoids division by zero
        if (mydb.getTotalVillageBasedPwCountFinancialYear("",financialYear).getCount()==0)
        {
            totalPW = 1;
        }
        else
        {
            // The percentages below use integer division and truncate. For example, 7 ANC1 visits
            // out of 30 registered women gives 700 / 30 = 23, shown as "23%". With no
            // registrations the divisor is 1, so the percentage equals the raw count times 100.
            totalPW = mydb.getTotalVillageBasedPwCountFinancialYear("",financialYear).getCount();
        }

        if (mydb.getTotalVillageBasedChildCountFinancialYear("",financialYear).getCount()==0)
        {
            // The same fallback to 1 as the other totals.
            totalChild = 1;
        }
        else
        {
            totalChild = mydb.getTotalVillageBasedChildCountFinancialYear("",financialYear).getCount();
        }

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+mydb.getANC1CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+mydb.getANC2CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+mydb.getANC3CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+mydb.getANC4CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+mydb.getAtleast3ANCCountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+mydb.getANCAllCountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        // The branches are tried in order, and the first match decides both the header and the
        // file name. ANC1, full-ANC and any-3-ANC are matched against string resources, while
        // ANC2, ANC3 and ANC4 are matched against fixed English text. A label must equal one of
        // these exactly to get a header.
        if (strANMName.isEmpty() == false
                && strType.equals(getResources().getString(R.string.lb_dashboard_anc1s))
                )
        {
            Log.d("TextVisibility:", "Visible");
            // Per-beneficiary header: name, ID, husband name, mobile number, Aadhaar number. The
            // record loop below fills these five columns in this order.
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            // The file name joins the sub-centre name, a fixed prefix and the indicator label, so
            // a change in any of them yields a different file.
            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            // An earlier file at the same path is removed first. Both branches end with the same
            // path in file.
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals("ANC2 Services")
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals("ANC3 Services List")
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }
        else if (strANMName.isEmpty() == false
                && strType.equals("ANC4 Services List")
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals(getResources().getString(R.string.lb_dashboard_fancslist))
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals(getResources().getString(R.string.lb_dashboard_any3ancslist))
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else {
            // This branch is reached when the sub-centre name is empty, or when the name is set
            // but the label matched none of the branches above. In that second case the summary
            // headers are chosen by the same labels again.
            Log.d("TextVisibility:", "Gone");
            // Village summary header: village, registered women, due, given, and percentage given.
            // If no label matches here, no header cells are added and file keeps whatever value it
            // had before this call.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_anc1s))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdanc1d));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwgvanc1));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_perpwgvanc1));

                // Without a sub-centre name, the summary file is shared by all sub-centres for a
                // given indicator.
                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals("ANC2 Services")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_36));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_37));
                // The percentage column heading is built from the "given" heading with a "% "
                // prefix.
                pdfPTable.addCell("% "+getResources().getString(R.string.lb_dashboard_37));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals("ANC3 Services List")){
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdanc3d));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdganc3));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwganc3));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            }else if (strType.equals("ANC4 Services List")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdanc4due));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwanc4));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwanc4));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_fancslist))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_38));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_39));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwrecfanc));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_any3ancslist))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_40));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_41));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwany3anc));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }

            }
        }

        // Each record adds five cells in header order. A record whose getters return different
        // values for the two layouts still fills the same five columns.
        for (RecordsListItem rs : records) {
            Log.d("recordListItem:", rs.toString());
            pdfPTable.addCell(rs.getVillageName());
            pdfPTable.addCell(rs.getFirst_count());
            pdfPTable.addCell(rs.getSec_count());
            pdfPTable.addCell(rs.getThird_count());
            pdfPTable.addCell(rs.getFour_count());

        }

        // A new Document is created on every call, so content never carries over from an earlier
        // report.
        document = new Document();
        try {
            // The writer must be attached before open() so that the content goes to the file.
            // Failures here are only printed, and execution continues.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The document must be open before any add(). The empty paragraph is added ahead of the
        // table.
        document.open();
        paragraph = new Paragraph();
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            // The table is added before the filter and summary paragraphs, so it appears first in
            // the PDF.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        document.addCreationDate();

        // The filter values are read from the spinners at export time. A spinner with no selection
        // returns null, and calling toString() on it throws.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        try {
            // One failing add() skips all the paragraphs after it in this block.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22)+strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23)+strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24)+strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25)+strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26)+strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27)+strType));
            // These summary lines read back the labels set earlier in this method. The labels must
            // be filled before this point, or the PDF would show their old text.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_42)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_43)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_44)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_45)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_46)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_47)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_48)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_49)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_50)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_51)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_52)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_53l)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).getText())));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
}
