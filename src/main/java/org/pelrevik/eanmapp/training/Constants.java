/*
 * Collects the String constants for the report screens, grouped by health area: camelCase keys
 * that name an indicator or sub-indicator, and readable headings shown with them. Fields of an
 * interface are implicitly public, static and final, so each entry is a compile-time constant that
 * callers read as Constants.name, or by its bare name if they implement the interface. Such
 * constants are inlined into the classes that use them, so a changed value takes effect only after
 * those classes are recompiled.
 */
package org.pelrevik.eanmapp.training;

/**
 * The interface has no methods and only groups these values; the repeated public final modifiers
 * add nothing to what an interface field already is.
 */
public interface Constants {

	/* ANC Constants */
	public final String anc_services_indicaotor = "ancServicesIndicator";
	/**
	 * The antenatal group opens with its indicator key and one head3 heading. Each visit block
	 * after it pairs a head4 heading for women due, a head5 heading for women served, and a
	 * sub-indicator key for that visit.
	 */
	public final String anc_anc1_head3 = "PW Registered";
	public final String anc_anc1_head4 = "PW due for ANC 1 Due";
	public final String anc_anc1_head5 = "PW given ANC 1";
	public final String anc_anc1_sub_indicator = "anc1SubIndicator";
	public final String anc_anc2_head4 = "PW due for ANC 2 Due";
	public final String anc_anc2_head5 = "PW given ANC 2";
	public final String anc_anc2_sub_indicator = "anc2SubIndicator";
	public final String anc_anc3_head4 = "PW due for ANC 3 Due";
	public final String anc_anc3_head5 = "PW given ANC 3";
	public final String anc_anc3_sub_indicator = "anc3SubIndicator";
	public final String anc_anc4_head4 = "PW due for ANC 4 Due";
	public final String anc_anc4_head5 = "PW given ANC 4";
	public final String anc_anc4_sub_indicator = "anc4SubIndicator";
	/**
	 * The full-course and any-three blocks keep the same due, received and key layout as the
	 * numbered visits.
	 */
	public final String anc_ancfull_head4 = "PW entitled for Full ANC";
	public final String anc_ancfull_head5 = "PW who received Full ANC";
	public final String anc_full_anc_sub_indicator = "ancFullSubIndicator";
	public final String anc_ancany_head4 = "PW entitled for any 3 ANC";
	public final String anc_ancany_head5 = "PW who received any 3 ANC";
	public final String anc_any_3_anc_sub_indicator = "ancAny3SubIndicator";

	/* Delivery Outcome Constants */
	public final String delivery_outcome_indicator = "deliveryOutcomeIndicator";
	/**
	 * Delivery outcome blocks do not keep one fixed order: some put the sub-indicator key between
	 * the head4 and head5 headings, others put it before all their headings. Several blocks add
	 * head5 and head6 headings that split one head4 total, such as discharge before and after 48
	 * hours.
	 */
	public final String do_pw_registered_head3 = "Total PW registered";
	/**
	 * Holds the same text as do_insti_head3, so code that compares heading text cannot tell which
	 * of the two names supplied it.
	 */
	public final String do_discharge_head4 = "Total Delivery reported";
	public final String do_discharge_after48_sub_indicator = "doDischargeAfter48SubIndicator";
	public final String do_discharge_48_head5 = "Mother discharged before 48 hrs of delivery";
	public final String do_discharge_48_head6 = "Mother discharged After 48 hrs of delivery";
	public final String do_home_head4 = "Total Home deliveries reported";
	public final String do_total_home_deliveries_sub_indicator = "doTotalHomeDeliveriesSubIndicator";
	public final String do_home_head5 = "Home delivery reported by SBA";
	public final String do_home_head6 = "Home delivery reported by Non SBA";
	public final String do_insti_head3 = "Total Delivery reported";
	public final String do_insti_head4 = "Total institutional deliveries reported";
	public final String do_total_institutional_deliveries_sub_indicator = "doTotalInstitutionalDeliveriesSubIndicator";
	public final String do_insti_head5 = "Total Public institutional deliveries reported";
	public final String do_insti_head6 = "Total private institutional deliveries reported";
	public final String do_csec_head4 = "Total C Section deliveries reported";
	public final String do_total_c_section_deliveries_sub_indicator = "doTotalCSectionDeliveriesSubIndicator";
	public final String do_csec_head5 = "C Section Deliveries at Public Institution";
	public final String do_csec_head6 = "C Section Deliveries at Private Institution";
	/**
	 * The deliveries-due block pairs one head4 heading with two head5 headings, reported and not
	 * reported, and gives each its own sub-indicator key.
	 */
	public final String do_deliveris_head4 = "Deliveries Due";
	public final String do_total_deliveries_sub_indicator = "doTotalDelevieresSubIndicator";
	public final String do_deliveries_reported_head5 = "Deliveries Reported";
	public final String do_total_deliveries_due_not_reported_sub_indicator = "doTotalDelevieriesDueNotReportedSubIndicator";
	public final String do_deliveries_due_reported_head5 = "Deliveries Not Reported";
	public final String do_abortion_sub_indicator = "doAbortionSubIndicator";
	public final String do_abortion_head4 = "Total Abortion reported";
	public final String do_abortion_head5 = "Sponstaneous Abortion reported";
	public final String do_abortion_head6 = "Induced Abortion reported";
	/**
	 * Still births and live births share one key at head4 and head5 level. The breakdown by sex
	 * has a separate key, with the live-birth total as its head4.
	 */
	public final String do_delivery_outcome_sub_indicator = "doDeliveryOutcomeSubIndicator";
	public final String do_outcome_head4 = "Still Birth Reported";
	public final String do_outcome_head5 = "Live birth Reported";
	public final String do_delivery_outcome_sex_sub_indicator = "doDeliveryOutcomeSexSubIndicator";
	public final String do_outcome_sex_head4 = "Total Live Birth Reported";
	public final String do_outcome_sex_head5 = "Live Birth (Male)";
	public final String do_outcome_sex_head6 = "Live Birth (Female)";
	/**
	 * The breastfeeding block defines only head5 and head6 headings and has no head4 of its own.
	 */
	public final String do_infants_breastfeed_sub_indicator = "doInfantsBreastFeedSubIndicator";
	public final String do_infants_breastfed_head5 = "Infants breastfed within 1 hr of delivery";
	public final String do_infants_breastfed_head6 = "Infants not breastfed within 1 hr of delivery";

	/* Postnatal Care */
	public final String pnc_care_indicator = "pncCareIndicator";
	/**
	 * Postnatal keys form parallel mother and infant sets for due, no services, all services and
	 * four services, each with matching headings. Only the infant set has a head3 heading, for
	 * total live births.
	 */
	public final String pnc_mothers_due_sub_indicator = "pncMothersDueSubIndicator";
	public final String pnc_mother_due_head4 = "Mothers Due for PNC Services";
	public final String pnc_mother_due_head5 = "Mothers who Received PNC Services";
	public final String pnc_mothers_no_pnc_sub_indicator = "pncMothersNoPNCSubIndicator";
	public final String pnc_mother_no_head5 = "Mothers who Received no PNC Services";
	public final String pnc_mothers_all_pnc_services_sub_indicator = "pncMothersAllPNCSubIndicator";
	public final String pnc_mother_due_all_head4 = "Mothers Due for all PNC Services";
	public final String pnc_mother_due_all_head5 = "Mothers who Received all PNC Services";
	/**
	 * The infant four-service heading and key are declared ahead of the other infant entries.
	 * Their position has no effect, because interface fields are looked up by name.
	 */
	public final String pnc_infnat_4_head5 = "Infants who Received 4 PNC Services";
	public final String pnc_infants_4_pnc_sub_indicator = "pncInfants4PNCSubIndicator";
	public final String pnc_mother_4_head5 = "Mothers who Received 4 PNC Services";
	public final String pnc_mothers_4_pnc_sub_indicator = "pncMothers4PNCSubIndicator";
	public final String pnc_infant_head3 = "Total Live Births";
	public final String pnc_infants_due_sub_indicator = "pncInfantsDueSubIndicator";
	public final String pnc_infant_due_head4 = "Infants Due for PNC Services";
	public final String pnc_infant_due_head5 = "Infants who Received PNC Services";
	public final String pnc_infants_no_pnc_sub_indicator = "pncInfantsNoPNCSubIndicator";
	public final String pnc_infant_no_head5 = "Infants who Received no PNC Services";
	public final String pnc_infants_all_pnc_services_sub_indicator = "pncInfantsAllPNCSubIndicator";
	public final String pnc_infant_due_all_head4 = "Infants Due for all PNC Services";
	public final String pnc_infant_due_all_head5 = "Infants who Received all PNC Services";

	/* Immunization */
	public final String immunization_indicator = "immunizationIndicator";
	/**
	 * Each immunization block gives one sub-indicator key, then a due heading and a received
	 * heading. The birth-weight block is the exception: its two headings split infants into low
	 * and normal weight at 2.5 kg.
	 */
	public final String im_child_head3 = "Children Registered";
	public final String immunization_bcg_coverage_sub_indicator = "immunizationBCGSubIndicator";
	public final String im_child_bcg_head4 = "Children Due for BCG";
	public final String im_child_bcg_head5 = "No of Children Received BCG";
	public final String immunization_lbw_sub_indicator = "immunizationLBWSubIndicator";
	public final String im_child_lbw_head4 = "Infant with Low Birth Weight (<2.5 Kgs)";
	public final String im_child_lbw_head5 = "Infant with normal  Birth Weight (>2.5 Kgs)";
	public final String immunization_measeles_sub_indicator = "immunizationMeaselesSubIndicator";
	public final String im_child_measeles_head4 = "Children Due for Measels";
	public final String im_child_measeles_head5 = "No of Children Received Measels";
	public final String immunization_birth_dose_vaccination_sub_indicator = "immunizationBirthDoseSubIndicator";
	public final String im_child_birthdose_head4 = "Children Due for Birth Dose Vaccination";
	public final String im_child_birthdose_head5 = "No of Children Received Birth Dose Vaccination";
	public final String immunization_full_1_year_sub_indicator = "immunizationFull1YearSubIndicator";
	public final String im_child_imm1_head4 = "Children Due for full immunization (0-1 Yrs)";
	public final String im_child_imm1_head5 = "No of Children Received  full immunization (0-1 Yrs)";
	public final String immunization_full_2_year_sub_indicator = "immunizationFull2YearSubIndicator";
	public final String im_child_full_head4 = "Children Due for full immunization";
	public final String im_child_full_head5 = "No of Children Received  full immunization";

	/* Family Planning */
	public final String fp_indicator = "fpIndicator";
	/**
	 * Family planning splits registered eligible couples into three headings by number of
	 * children, all under one key. Contraceptive use, post-partum contraceptive use and
	 * sterilization each get their own key. The child-count headings are named head_N with an
	 * underscore, unlike every other group, so a search for headN misses them.
	 */
	public final String fp_ec_with_child_sub_indicator = "fpEcWithChildSubIndicator";
	public final String fp_ec_with_child_head_3 = "Registered EC";
	public final String fp_ec_with_child_head_4 = "EC With less than 2 Children";
	public final String fp_ec_with_child_head_5 = "EC With more than 2 Children";
	public final String fp_ec_with_child_head_6 = "EC with no Children";
	public final String fp_usage_of_contraceptive_sub_indicator = "fpContraceptiveSubIndicator";
	public final String fp_contraceptive_head4 = "EC Using no Contraceptive Methods";
	public final String fp_contraceptive_head5 = "EC Using any Contraceptive Methods";
	public final String fp_usage_of_post_partum_contraceptive_sub_indicator = "fpPostPartumContraceptiveSubIndicator";
	public final String fp_post_contraceptive_head4 = "EC Using no Post Partum Contraceptive Methods";
	public final String fp_post_contraceptive_head5 = "EC Using any Post Partum Contraceptive Methods";
	public final String fp_permanent_sterlization_sub_indicator = "fpPermanentSterlizationSubIndicator";
	/**
	 * Sterilization gives a head4 total with head5 male and head6 female parts.
	 */
	public final String fp_sterilization_head4 = "Total Sterlized Couple";
	public final String fp_sterilization_head5 = "Sterlization (Male)";
	public final String fp_sterilization_head6 = "Sterlization (Female)";

	/* Critical Indicators */
	public final String critical_indicator = "criticalIndicator";
	/**
	 * Critical indicator keys take the critical prefix instead of sub_indicator. The maternal
	 * death key has three headings by period, and the child death key has three by age band: 0-1,
	 * 1-2 and 2-5 years.
	 */
	public final String critical_maternal_death = "criticalMaternalDeathReported";
	public final String cri_maternal_anc_head4 = "Maternal Death during Ante Natal period";
	public final String cri_maternal_del_head5 = "Maternal Death during delivery period";
	public final String cri_maternal_pnc_head6 = "Maternal Death during PNC Period";
	public final String critical_child_death = "criticalChildDeathReported";
	public final String child_death_head4 = "Child deaths (0-1) Years";
	public final String child_death_head5 = "Child deaths (1-2) Years";
	public final String child_death_head6 = "Child deaths (2-5) Years";
	/**
	 * The C-section key in this group is followed by no headings of its own.
	 */
	public final String critical_c_section_deliveries_reported = "criticalCSectionDeliveriesReported";
	public final String critical_pw_due_for_delivery_next_month = "criticalPwDueForDeliveryNextMonth";
	public final String cri_pw_due_head4 = "Total PW due for Delivery";
	public final String cri_pw_due_head5 = "Total PW due for Delivery for next Month";
	public final String critical_child_birth_weight_less_2_kgs = "criticalChildBirthWeightLess2Kgs";
	public final String cri_lbw_head5 = "Child with weight less than 2.5 Kgs";
	/**
	 * Severe anaemia has only a head4 heading. The high-risk block puts a head3 heading for all
	 * currently registered women above its head4 heading.
	 */
	public final String critical_severe_anemic_present = "criticalSevereAnemicPresent";
	public final String cri_severe_head4 = "Severe Anaemic PW at Present";
	public final String critical_high_risk_presenet = "criticalHighRiskPresent";
	public final String cri_high_risk_head3 = "Registered PW at Present";
	public final String cri_high_risk_head4 = "High Risk PW at Present";

	/* Key Performance Indicator Factsheet */
	public final String kpi_factsheet_indicator = "kpiFactSheetIndicator";

	/* Beneficary Registration */
	public final String register_indicator = "regIndicator";
	/**
	 * Each registration key pairs with one head4 heading. reg_pw_head4 repeats the text of
	 * anc_anc1_head3.
	 */
	public final String reg_pw_sub_indicator = "regPWSubIndicator";
	public final String reg_pw_head4 = "PW Registered";
	public final String reg_child_sub_indicator = "regChildSubIndicator";
	public final String reg_child_head4 = "Child Registered";
	public final String reg_ec_sub_indicator = "regEcSubIndicator";
	public final String reg_ec_head4 = "EC Registered";

	public final String UPDATE_AADHAR_URL = "";
}
