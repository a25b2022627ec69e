/*
 * A plain holder for one log entry: an id, login and logout dates, internet status, record counts
 * and two extra values. All are held as strings, each with a matching getter and setter. Nothing
 * is checked or converted, so a setter stores null or any text as given and the getter returns it
 * unchanged.
 */
package org.pelrevik.control;

public class AnmLogDataItem {
	/**
	 * Fields are package-private, so classes in org.pelrevik.control can bypass the setters and
	 * write them directly.
	 */
	String anmId;
	String loginDate;
	String internetStatus;
	String pendingRecords;
	String recordEntered;
	String recordSynced;
	String recordSent;
	/**
	 * The misspelt name is shared by the field, its getter and its setter, so renaming one means
	 * renaming all three.
	 */
	String previousRecoerd;
	String anmLogEx1;
	String anmLogEx2;
	public String getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}

	/**
	 * Declared among the methods, yet package-private like the fields above, so classes in this
	 * package can also write it directly.
	 */
	String logOutDate;
	public String getInternetStatus() {
		return internetStatus;
	}

	public void setInternetStatus(String internetStatus) {
		this.internetStatus = internetStatus;
	}

	public String getPendingRecords() {
		return pendingRecords;
	}

	public void setPendingRecords(String pendingRecords) {
		this.pendingRecords = pendingRecords;
	}

	public String getLogOutDate() {
		return logOutDate;
	}

	public void setLogOutDate(String logOutDate) {
		this.logOutDate = logOutDate;
	}

	public String getRecordEntered() {
		return recordEntered;
	}

	public void setRecordEntered(String recordEntered) {
		this.recordEntered = recordEntered;
	}

	public String getRecordSynced() {
		return recordSynced;
	}

	public void setRecordSynced(String recordSynced) {
		this.recordSynced = recordSynced;
	}

	public String getRecordSent() {
		return recordSent;
	}

	public void setRecordSent(String recordSent) {
		this.recordSent = recordSent;
	}

	public String getAnmId() {
		return anmId;
	}

	public void setAnmId(String anmId) {
		this.anmId = anmId;
	}

	public String getPreviousRecoerd() {
		return previousRecoerd;
	}

	public void setPreviousRecoerd(String previousRecoerd) {
		this.previousRecoerd = previousRecoerd;
	}

	public String getAnmLogEx1() {
		return anmLogEx1;
	}

	public void setAnmLogEx1(String anmLogEx1) {
		this.anmLogEx1 = anmLogEx1;
	}

	public String getAnmLogEx2() {
		return anmLogEx2;
	}

	public void setAnmLogEx2(String anmLogEx2) {
		this.anmLogEx2 = anmLogEx2;
	}


	

	
}
