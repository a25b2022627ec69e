package org.ksoap2;

/**
 * Small replacement for ksoap2-android's SoapEnvelope, written from the app's calls: the SOAP
 * version constants that the callers pass to SoapSerializationEnvelope, and the SOAP 1.1
 * envelope namespace.
 */
public class SoapEnvelope {

    /** SOAP 1.1, the only version the app speaks (some callers write it as the literal 110). */
    public static final int VER11 = 110;

    /** The name Home writes where the other callers write VER11: the same version. */
    public static final int VER110 = VER11;

    /** Namespace of a SOAP 1.1 envelope. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
