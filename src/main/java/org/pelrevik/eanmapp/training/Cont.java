/*
 * Holds an always-true flag and a mutable, process-wide login type string.
 */
package org.pelrevik.eanmapp.training;

public class Cont {

	public static final boolean D = true ;
	
	public static String Login_Type="";
	
}
