/*
 * Holds the details recorded for one visit, with one constructor that sets all five values and a
 * getter and setter for each.
 */
package org.pelrevik.eanmapp.training;

public class Visit {

	/**
	 * Every field is kept as the String passed in; nothing here parses dates or turns the
	 * pregnancy values into flags, so callers must agree on the text format.
	 */
	private String visitDate;
	private String familyPlanningMethod;
	private String womanIsPregnant;
	private String pregnancyStaus;
	private String pregnancyResult;

	/**
	 * The constructor takes the values in the same order as the fields are declared, so a Visit is
	 * complete once built.
	 */
	public Visit(String visitDate, String familyPlanningMethod,
			String womanIsPregnant, String pregnancyStaus, 
			String pregnancyResult) {
		this.visitDate = visitDate;
		this.familyPlanningMethod = familyPlanningMethod;
		this.womanIsPregnant = womanIsPregnant;
		this.pregnancyStaus = pregnancyStaus;
		this.pregnancyResult = pregnancyResult;
	}

	

	public String getPregnancyResult() {
		return pregnancyResult;
	}



	/**
	 * Setters overwrite one value with no check, so a null or empty String is stored as given.
	 */
	public void setPregnancyResult(String pregnancyResult) {
		this.pregnancyResult = pregnancyResult;
	}



	public String getPregnancyStaus() {
		return pregnancyStaus;
	}



	public void setPregnancyStaus(String pregnancyStaus) {
		this.pregnancyStaus = pregnancyStaus;
	}



	public String getWomanIsPregnant() {
		return womanIsPregnant;
	}



	public void setWomanIsPregnant(String womanIsPregnant) {
		this.womanIsPregnant = womanIsPregnant;
	}



	public String getFamilyPlanningMethod() {
		return familyPlanningMethod;
	}

	public void setFamilyPlanningMethod(String familyPlanningMethod) {
		this.familyPlanningMethod = familyPlanningMethod;
	}

	public String getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}
}
