/*
 * String constants naming the keys of a parameter set, such as account, amount, transaction id and
 * current balance.
 */
package com.lorlarix.auth;

public class ParamKey {

	public static final String TRANS_TYPE = "TRANSTYPE";
	
	public static final String BOCODE = "BOCODE";
	public static final String MOBILE = "MOBILE";
	public static final String ACCOUNT = "ACCOUNT";
	public static final String AUTH_XML = "AUTH_XML";
	public static final String TO_ACCOUNT = "TO_ACCOUNT";
	public static final String TO_BOCODE = "TO_BOCODE";
	public static final String AMOUNT = "AMOUNT";
	/**
	 * The value has no underscore, unlike the constant's name.
	 */
	public static final String TRANS_ID= "TRANSID";
	public static final String CURRENT_BALANCE = "CURBALANCE"; 

}
