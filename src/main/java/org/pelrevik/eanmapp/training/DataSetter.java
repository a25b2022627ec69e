/*
 * Holds one record of form answers as plain strings, with a getter and setter pair for each field
 * and no other logic. Every field starts as null and stays null until its setter runs. Each setter
 * replaces the stored value with no validation, trimming or conversion, so dates, day counts and
 * yes/no answers are all kept as whatever text the caller passes in. Callers fill an instance
 * through the setters and read it back through the getters; all fields are per instance, so
 * separate records never share values.
 */
package org.pelrevik.eanmapp.training;

/**
 * Because it has no constructor arguments, an instance can be created empty and filled field by
 * field in any order.
 */
public class DataSetter {
	
	private String abortion;
	private String death;
	/**
	 * Nine numbered strings, each with its own accessor pair; nothing loops over them, so adding
	 * another means a new field plus its own getter and setter.
	 */
	private String dehydration1;
	private String dehydration2;
	private String dehydration3;
	private String dehydration4;
	private String dehydration5;
	private String dehydration6;
	private String dehydration7;
	private String dehydration8;
	private String dehydration9;
	
	/**
	 * The numbered rb fields are not consecutive: rb1 to rb4 and rb13 to rb18, ten in all, each
	 * with its own accessor pair.
	 */
	private String rb1;
	private String rb2;
	private String rb3;
	private String rb4;
	private String rb13;
	private String rb14;
	private String rb15;
	private String rb16;
	private String rb17;
	private String rb18;
	
	/**
	 * Only three et fields exist here: et1, et2 and et4.
	 */
	private String et1;
	private String et2;
	private String et4;
	/**
	 * Visit dates are stored as text, so whatever format the caller uses is kept unchanged;
	 * nothing here parses, compares or orders them.
	 */
	private String anc1_date;
	private String anc2_date;
	private String anc3_date;
	private String anc4_date;
	private String albumin;
	private String drop;
	private String future_family_planning;
	private String current_family_planning;
	private String why;
	private String resources;
	private String when;
	private String anc_checkup;
	private String delivery_comp;
	private String past_illness;
	private String delivery_man;
	private String delivery_place;
	private String family_planning;
	private String baby;
	private String delivery_date;
	private String delivery_result;
	private String sugar;
	/**
	 * Day counts are text too, so a caller that needs arithmetic must parse them and handle an
	 * empty or non-numeric value itself.
	 */
	private String cdeath_days;
	private String cdeath_date;
	private String cdeath_place;
	private String creason;
	private String mdeath_days;
	private String mother_death_time;
	private String mdeath_place;
	private String mdeath_reg;
	private String preg_comp;
	/**
	 * Kept apart from preg_comp, so setting one never changes the other.
	 */
	private String preg_comp1;
	private String jssy;
	private String urine_test;
	
	/**
	 * The accessor pairs below follow their own order rather than the field order above, so search
	 * by name when looking for one.
	 */
	public String getPreg_comp1() {
		return preg_comp1;
	}
	/**
	 * No null check: passing null clears the stored value, and the matching getter then returns
	 * null.
	 */
	public void setPreg_comp1(String preg_comp1) {
		this.preg_comp1 = preg_comp1;
	}
	public String getPast_illness() {
		return past_illness;
	}
	public void setPast_illness(String past_illness) {
		this.past_illness = past_illness;
	}
	/**
	 * The getter is spelled getDelivery_Comp with a capital C, while the setter is
	 * setDelivery_comp; both act on the same field, and callers must use these exact spellings.
	 */
	public String getDelivery_Comp() {
		return delivery_comp;
	}
	public void setDelivery_comp(String delivery_comp) {
		this.delivery_comp = delivery_comp;
	}
	public String getSugar() {
		return sugar;
	}
	public void setSugar(String sugar) {
		this.sugar = sugar;
	}
	public String getDelivery_result() {
		return delivery_result;
	}
	public void setDelivery_result(String delivery_result) {
		this.delivery_result = delivery_result;
	}
	public String getDelivery_date() {
		return delivery_date;
	}
	public void setDelivery_date(String delivery_date) {
		this.delivery_date = delivery_date;
	}
	public String getBaby() {
		return baby;
	}
	public void setBaby(String baby) {
		this.baby = baby;
	}
	public String getFamily_planning() {
		return family_planning;
	}
	public void setFamily_planning(String family_planning) {
		this.family_planning = family_planning;
	}
	public String getDelivery_place() {
		return delivery_place;
	}
	public void setDelivery_place(String delivery_place) {
		this.delivery_place = delivery_place;
	}
	public String getDelivery_man() {
		return delivery_man;
	}
	public void setDelivery_man(String delivery_man) {
		this.delivery_man = delivery_man;
	}
	public String getAnc_checkup() {
		return anc_checkup;
	}
	public void setAnc_checkup(String anc_checkup) {
		this.anc_checkup = anc_checkup;
	}
	public String getJssy() {
		return jssy;
	}
	public void setJssy(String jssy) {
		this.jssy = jssy;
	}
	/**
	 * The field name when is an ordinary identifier in Java, so it needs no escaping here.
	 */
	public String getWhen() {
		return when;
	}
	public void setWhen(String when) {
		this.when = when;
	}
	public String getResources() {
		return resources;
	}
	public void setResources(String resources) {
		this.resources = resources;
	}
	public String getWhy() {
		return why;
	}
	public void setWhy(String why) {
		this.why = why;
	}
	public String getFuture_family_planning() {
		return future_family_planning;
	}
	public void setFuture_family_planning(String future_family_planning) {
		this.future_family_planning = future_family_planning;
	}
	public String getCurrent_family_planning() {
		return current_family_planning;
	}
	public void setCurrent_family_planning(String current_family_planning) {
		this.current_family_planning = current_family_planning;
	}
	
	
	
	/**
	 * Each getter returns the stored reference directly; because String is immutable, callers
	 * cannot change the record through it.
	 */
	public String getRb4() {
		return rb4;
	}
	public void setRb4(String rb4) {
		this.rb4 = rb4;
	}
	public String getEt1() {
		return et1;
	}
	public void setEt1(String et1) {
		this.et1 = et1;
	}
	public String getEt2() {
		return et2;
	}
	public void setEt2(String et2) {
		this.et2 = et2;
	}
	
	
	/**
	 * Reading an unset dehydration field returns null, not an empty string, so callers that
	 * display it must handle null.
	 */
	public String getDehydration1() {
		return dehydration1;
	}
	public void setDehydration1(String dehydration1) {
		this.dehydration1 = dehydration1;
	}
	public String getDehydration2() {
		return dehydration2;
	}
	public void setDehydration2(String dehydration2) {
		this.dehydration2 = dehydration2;
	}
	public String getDehydration3() {
		return dehydration3;
	}
	public void setDehydration3(String dehydration3) {
		this.dehydration3 = dehydration3;
	}
	public String getDehydration4() {
		return dehydration4;
	}
	public void setDehydration4(String dehydration4) {
		this.dehydration4 = dehydration4;
	}
	public String getDehydration5() {
		return dehydration5;
	}
	public void setDehydration5(String dehydration5) {
		this.dehydration5 = dehydration5;
	}
	public String getDehydration6() {
		return dehydration6;
	}
	public void setDehydration6(String dehydration6) {
		this.dehydration6 = dehydration6;
	}
	public String getDehydration7() {
		return dehydration7;
	}
	public void setDehydration7(String dehydration7) {
		this.dehydration7 = dehydration7;
	}
	public String getDehydration8() {
		return dehydration8;
	}
	public void setDehydration8(String dehydration8) {
		this.dehydration8 = dehydration8;
	}
	public String getDehydration9() {
		return dehydration9;
	}
	public void setDehydration9(String dehydration9) {
		this.dehydration9 = dehydration9;
	}
	

	
	/**
	 * The rb accessors are out of numeric order: rb15 to rb18 come first, then rb1 to rb3, and the
	 * pairs for rb13 and rb14 come further down.
	 */
	public String getRb15() {
		return rb15;
	}
	public void setRb15(String rb15) {
		this.rb15 = rb15;
	}
	public String getRb16() {
		return rb16;
	}
	public void setRb16(String rb16) {
		this.rb16 = rb16;
	}
	public String getRb17() {
		return rb17;
	}
	public void setRb17(String rb17) {
		this.rb17 = rb17;
	}
	public String getRb18() {
		return rb18;
	}
	public void setRb18(String rb18) {
		this.rb18 = rb18;
	}
	public String getRb1() {
		return rb1;
	}
	public void setRb1(String rb1) {
		this.rb1 = rb1;
	}
	public String getRb2() {
		return rb2;
	}
	public void setRb2(String rb2) {
		this.rb2 = rb2;
	}
	public String getRb3() {
		return rb3;
	}
	public void setRb3(String rb3) {
		this.rb3 = rb3;
	}
	public String getEt4() {
		return et4;
	}
	public void setEt4(String et4) {
		this.et4 = et4;
	}
	public String getRb13() {
		return rb13;
	}
	public void setRb13(String rb13) {
		this.rb13 = rb13;
	}
	public String getRb14() {
		return rb14;
	}
	public void setRb14(String rb14) {
		this.rb14 = rb14;
	}
	/**
	 * Mother and child death details are stored in separate fields, so filling one group never
	 * touches the other.
	 */
	public String getMdeath_days() {
		return mdeath_days;
	}
	public void setMdeath_days(String mdeath_days) {
		this.mdeath_days = mdeath_days;
	}
	public String getMother_death_time() {
		return mother_death_time;
	}
	public void setMother_death_time(String mother_death_time) {
		this.mother_death_time = mother_death_time;
	}
	public String getMdeath_place() {
		return mdeath_place;
	}
	public void setMdeath_place(String mdeath_place) {
		this.mdeath_place = mdeath_place;
	}
	public String getMdeath_reg() {
		return mdeath_reg;
	}
	public void setMdeath_reg(String mdeath_reg) {
		this.mdeath_reg = mdeath_reg;
	}
	public String getCdeath_place() {
		return cdeath_place;
	}
	public void setCdeath_place(String cdeath_place) {
		this.cdeath_place = cdeath_place;
	}
	public String getCdeath_date() {
		return cdeath_date;
	}
	public void setCdeath_date(String cdeath_date) {
		this.cdeath_date = cdeath_date;
	}
	public String getCreason() {
		return creason;
	}
	public void setCreason(String creason) {
		this.creason = creason;
	}
	public String getCdeath_days() {
		return cdeath_days;
	}
	public void setCdeath_days(String cdeath_days) {
		this.cdeath_days = cdeath_days;
	}
	/**
	 * Setting a later visit date does not require the earlier ones; each of the four dates is
	 * independent and may stay null.
	 */
	public String getAnc1_date() {
		return anc1_date;
	}
	public void setAnc1_date(String anc1_date) {
		this.anc1_date = anc1_date;
	}
	public String getAnc2_date() {
		return anc2_date;
	}
	public void setAnc2_date(String anc2_date) {
		this.anc2_date = anc2_date;
	}
	public String getAnc3_date() {
		return anc3_date;
	}
	public void setAnc3_date(String anc3_date) {
		this.anc3_date = anc3_date;
	}
	public String getAnc4_date() {
		return anc4_date;
	}
	public void setAnc4_date(String anc4_date) {
		this.anc4_date = anc4_date;
	}
	public String getAbortion() {
		return abortion;
	}
	/**
	 * Like every setter here, this overwrites any earlier value; calling it twice keeps only the
	 * second argument.
	 */
	public void setAbortion(String abortion) {
		this.abortion = abortion;
	}
	public String getDrop() {
		return drop;
	}
	public void setDrop(String drop) {
		this.drop = drop;
	}
	public String getUrine_test() {
		return urine_test;
	}
	public void setUrine_test(String urine_test) {
		this.urine_test = urine_test;
	}
	public String getAlbumin() {
		return albumin;
	}
	public void setAlbumin(String albumin) {
		this.albumin = albumin;
	}
	public String getDeath() {
		return death;
	}
	public void setDeath(String death) {
		this.death = death;
	}
	/**
	 * Returns only preg_comp; the separate preg_comp1 value is read through getPreg_comp1.
	 */
	public String getPreg_comp() {
		return preg_comp;
	}
	public void setPreg_comp(String preg_comp) {
		this.preg_comp = preg_comp;
	}
	

}
