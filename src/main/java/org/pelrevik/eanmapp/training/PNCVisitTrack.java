/*
 * Holds one visit record: its number, date, method, complications and IFA text. getVisitDate
 * converts the stored yyyy-MM-dd date to dd-MM-yyyy on every read.
 */
package org.pelrevik.eanmapp.training;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PNCVisitTrack {
    private String visitNo;
    private String visitDate;
    private String ppcMethod;
    private String complications;
    private String ifa;

    public PNCVisitTrack(String visitNo, String visitDate , String ppcMethod,String complications,String ifa)
    {
        this.visitNo = visitNo;
        this.visitDate = visitDate;
        this.ppcMethod=ppcMethod;
        this.complications=complications;
        this.ifa=ifa;
    }
    public String getcomplications() {
        return complications;
    }

    public void setcomplications(String complications) {
        this.complications = complications;
    }
    public String getppcMethod() {
        return ppcMethod;
    }

    public void setppcMethod(String ppcMethod) {
        this.ppcMethod = ppcMethod;
    }

    /**
     * Returns the reformatted value, not the stored string; input that cannot be parsed yields "".
     */
    public String getVisitDate(){
        String date = convertDateString(visitDate);
        return date;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitNo() {
        return visitNo;
    }
    public String getIfa()
    {
        return ifa;
    }
    public void setIfa(String ifa) {
        this.ifa = ifa;
    }


    /**
     * Parses with yyyy-MM-dd and prints with dd-MM-yyyy, so the fields are reordered and kept as
     * numbers. A ParseException is caught and gives "". A null argument throws from parse without
     * being caught. Parsing is lenient by default, so an out-of-range month rolls into the next
     * year rather than failing.
     */
    public static String convertDateString(String oldDate){

        SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd");
        String date ="";
        try {
            Date d = format4.parse(oldDate);
            date=format2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  date;
    }
}
