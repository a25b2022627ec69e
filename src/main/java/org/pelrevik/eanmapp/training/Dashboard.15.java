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
	View.OnClickListener{
	
    DBAdapter mydb;
    View regCountView, sixCountView, ci;
    String strANMName = "",  strANMName4 = "", strANMName6 = "";
    String strType = "";
    File file;
    Document document ;
    ArrayList<RecordsListItem> records ;
    PdfPTable pdfPTable ;
    Paragraph paragraph ;
    String strBlock, strVillage, strFinancialYear, strSubCenter, strASHA;
    String dir;
    File checkExists;
    Spinner sp_asha, sp_block, sp_financial_year, sp_sub_center, sp_villages;
    
	
    /**
     * Builds the critical-indicator summary for the selected financial year. It shows each count
     * and its percentage in the ci view, then writes a PDF. The PDF holds a table chosen by the
     * selected indicator name, followed by the filter selections and the figures just shown. The
     * fields file, pdfPTable, document and the str* values are reassigned on every call.
     */
    private void case7(){
    	// The cast to String holds only while the TextView's text is a plain String. Styled or
    	// spannable text would make the cast throw ClassCastException, and the same applies to the
    	// two reads below.
    	strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
    	Log.d("strType:CI", strType);
    	// strANMName4 comes from regCountView and strANMName6 from sixCountView. The 4-column
    	// beneficiary branches test the first and the 5-column beneficiary branches test the
    	// second, so each branch depends on which view carries a sub-centre name.
    	strANMName4 = (String) ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).getText();
    	Log.d("strANMName:CI4", strANMName4);
    	strANMName6 = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
    	Log.d("strANMName:CI6", strANMName6);
    	Toast.makeText(this, getResources().getString(R.string.lb_dashboard_anm) + strANMName, Toast.LENGTH_LONG).show();
    	
    	// getSelectedItem() returns null when the spinner has no selection, so this line requires
    	// the financial-year spinner to be populated before case7 runs.
    	String financialYear = sp_financial_year.getSelectedItem().toString();

    	final int mECCount, mPWCount, mChildCount;
    	
    	// Denominators fall back to 1 so the percentages never divide by zero
    	if(mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount() == 0){
    		// Each denominator query runs twice, once to test for zero and once to read the count.
    		// Both calls must take the same arguments, or the zero test and the value used could
    		// disagree.
    		mECCount = 1;
    	}else{
    		mECCount = mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount();
    	}
    	
    	if(mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount() == 0){
    		mPWCount = 1;
    	}else{
    		mPWCount = mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount();
    	}
    	
    	if(mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() == 0){
    		mChildCount = 1;
    	}else{
    		mChildCount = mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount();
    	}

    	((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count)).setText(mydb.getCriHighRiskVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent)).setText((mydb.getCriHighRiskVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_severe_count)).setText(mydb.getCriSevereVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent)).setText((mydb.getCriSevereVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count)).setText(mydb.getCriPwDeliverynextMonthVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent)).setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count)).setText(mydb.getLBWBasedVillage("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent)).setText((mydb.getLBWBasedVillageFinancialYear("", financialYear).getCount()*100/mChildCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count)).setText(mydb.getMaternalDeathsBasedVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent)).setText((mydb.getMaternalDeathsBasedVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_child_count)).setText(mydb.getChildDeathsVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_child_percent)).setText((mydb.getChildDeathsVillageFinancialYear("", financialYear).getCount()*100/mChildCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count)).setText(mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	// With a sub-centre name shown the report lists beneficiaries, otherwise villages
    	if(!strANMName4.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_hrpwprlist))){
    		// The branches are tested in order and the first match wins. The beneficiary-list
    		// branches come first and apply only when the relevant sub-centre name is non-empty.
    		// Otherwise control falls through to the village-level branches in the final else.
    		Log.d("TextVisibility:","Visible");
	        // A PdfPTable places cells left to right and starts a new row every N cells. The
	        // header and every record must therefore add exactly as many cells as the column count
	        // given here: 4 in this branch.
	        pdfPTable = new PdfPTable(4);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        // The file name is the sub-centre name, the fixed prefix, the indicator name and
	        // ".pdf". Exporting the same indicator for the same sub-centre therefore replaces the
	        // earlier file rather than adding a new one. The indicator text goes straight into the
	        // file name, so any character it contains becomes part of the path.
	        checkExists = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			// Both arms assign the same path. The only difference is that an existing file is
			// removed first, and the result of delete() is not checked.
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        // Each record supplies four cells here. Villages and beneficiaries share
	        // RecordsListItem, so getVillageName() and the count getters carry whatever the
	        // list-building code stored for this indicator. If records is null, this loop throws
	        // NullPointerException.
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        }
    	}else if(!strANMName4.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_sapwpl))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(4);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        checkExists = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        }
    	}
    	else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_pwddl))){
    		Log.d("TextVisibility:","Visible");
	        // The pregnancy-due and later beneficiary lists use five columns, so each record adds
	        // getFour_count() as the fifth cell.
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals("Child with Weight Less than 2.5 Kgs List")){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mdrl))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_1))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_constants_2))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}
    	else{
    		// The village-level tables are reached when the relevant sub-centre name is empty or
    		// the indicator did not match a beneficiary branch. Their file names carry no
    		// sub-centre prefix, so they are shared across sub-centres.
    		Log.d("TextVisibility:","Gone");
    		if(strType.equals(getResources().getString(R.string.lb_dashboard_hrpwprlist))){
    			// The column count must again equal the number of header cells and the number of
    			// cells added per record below: 4 here, 5 in the later village branches.
    			pdfPTable = new PdfPTable(4);
		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));        
		        pdfPTable.addCell(getResources().getString(R.string.lb_constants_4));
		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_hrpwpr));
		        pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_5));
		        checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
		        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
				if (checkExists.exists()) {
					checkExists.delete();
					file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
		        } else {
		        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
		        }
				
		        for(RecordsListItem recordsListItem: records){
		        	Log.d("recordListItem:", recordsListItem.toString());
		        	pdfPTable.addCell(recordsListItem.getVillageName());
		        	pdfPTable.addCell((recordsListItem.getFirst_count()));
		        	pdfPTable.addCell(recordsListItem.getSec_count());
		        	pdfPTable.addCell(recordsListItem.getThird_count());
		        }    			
    		}
    		else if(strType.equals(getResources().getString(R.string.lb_dashboard_sapwpl))){
        			pdfPTable = new PdfPTable(4);
    		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));        
    		        pdfPTable.addCell(getResources().getString(R.string.lb_constants_4));
    		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_sapwp));
    		        pdfPTable.addCell("% " + getResources().getString(R.string.lb_dashboard_sapwp));
    		        checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
    		        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
    				if (checkExists.exists()) {
    					checkExists.delete();
    					file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
    		        } else {
    		        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
    		        }
    				
    		        for(RecordsListItem recordsListItem: records){
    		        	Log.d("recordListItem:", recordsListItem.toString());
    		        	pdfPTable.addCell(recordsListItem.getVillageName());
    		        	pdfPTable.addCell((recordsListItem.getFirst_count()));
    		        	pdfPTable.addCell(recordsListItem.getSec_count());
    		        	pdfPTable.addCell(recordsListItem.getThird_count());
    		        }    			
        		
    		}else if(strType.equals(getResources().getString(R.string.lb_dashboard_pwddl))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_84));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_85));
	    		    pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_85));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        } 
    		}else if(strType.equals("Child with Weight Less than 2.5 Kgs List")){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_51));
	    		    pdfPTable.addCell("Child with weight less than 2.5 Kgs");
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pcwlt2p5k));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        }
			}
    		else if(strType.equals(getResources().getString(R.string.lb_dashboard_mdrl))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_47));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_87));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_88));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_89));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        }
    		}
    		else if(strType.equals(getResources().getString(R.string.lb_dashboard_1))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_90));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_91));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_92));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        }
    		}
    		else if(strType.equals(getResources().getString(R.string.lb_constants_2))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_39));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_40));
	    		    pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_40));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        } 
			}
    	}

        // If strType matches no branch, pdfPTable and file are not reassigned. They keep the
        // values from an earlier call, or stay null on the first call.
        document = new Document();
        try {
			// The writer must be attached to the document before open() so that the content added
			// afterwards is written to the file. Exceptions are only printed, and execution
			// continues to open() either way.
			PdfWriter.getInstance(document, new FileOutputStream(file));
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        // Content can be added only after open(). The empty paragraph goes in first, so the table
        // follows it.
        document.open();
        paragraph = new Paragraph();

        try {
			document.add(paragraph);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
			// The table is added before the filter lines and figures, so it appears at the top of
			// the PDF and the summary appears after it.
			try {
				document.add(pdfPTable);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
        
        document.addCreationDate();
        // All five spinners are read here at export time. Each must have a selection, because
        // getSelectedItem() returns null on an empty spinner and toString() would then throw.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        try {
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));
			
			// The figures are read back from the ci TextViews instead of being recomputed. This
			// only works because the setText calls above run first in the same method, and the PDF
			// repeats exactly what the screen shows, including the "%" suffix.
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_5) + ((TextView)ci.findViewById(R.id.tv_cri_head_high_risk_count)).getText()));
			// Each percentage line repeats the count's label with " % " inserted, so the PDF lists
			// every indicator as a count line followed by a percentage line.
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_5) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_high_risk_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_6) + ((TextView)ci.findViewById(R.id.tv_cri_head_severe_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_6) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_severe_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_pwdd) + ((TextView)ci.findViewById(R.id.tv_cri_head_pw_due_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_pwdd) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_pw_due_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cwlt2p5k) + ((TextView)ci.findViewById(R.id.tv_cri_head_lbw_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cwlt2p5k) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_lbw_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mdr) + ((TextView)ci.findViewById(R.id.tv_cri_head_maternal_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mdr) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_maternal_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cdr) + ((TextView)ci.findViewById(R.id.tv_cri_head_child_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cdr) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_child_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_2) + ((TextView)ci.findViewById(R.id.tv_cri_head_c_sec_count)).getText()));
			
			// A DocumentException from any add() in this block skips the remaining lines. The file
			// is left with whatever was added before the failure.
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_2) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_c_sec_percent)).getText()));
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
    }
}
