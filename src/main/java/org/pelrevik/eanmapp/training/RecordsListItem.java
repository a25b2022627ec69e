package org.pelrevik.eanmapp.training;

/**
 * One dashboard row: a village with up to four counts and its financial year, or (in the drill
 * down) one beneficiary, whose id, name and details fill the same places.
 */
public class RecordsListItem {

	private String id;
	private String villageName;
	/**
	 * Counts are kept as the text given; nothing here parses or checks them.
	 */
	private String first_count;
	private String sec_count;
	private String third_count;
	private String four_count;
	private String financialYear;

	public RecordsListItem(String id, String villageName, String first_count, String sec_count,
			String third_count, String four_count, String financialYear) {
		this.id = id;
		this.villageName = villageName;
		this.first_count = first_count;
		this.sec_count = sec_count;
		this.third_count = third_count;
		this.four_count = four_count;
		this.financialYear = financialYear;
	}

	public String getId() {
		return id;
	}

	public String getVillageName() {
		return villageName;
	}

	public String getFirst_count() {
		return first_count;
	}

	public String getSec_count() {
		return sec_count;
	}

	public String getThird_count() {
		return third_count;
	}

	public String getFour_count() {
		return four_count;
	}

	public String getFinancialYear() {
		return financialYear;
	}
}
