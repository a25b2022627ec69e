package org.ksoap2;

import java.io.IOException;

/**
 * Small replacement for ksoap2-android's SoapFault, written from the app's calls: thrown by
 * HttpTransportSE.call when the answer's body holds a SOAP 1.1 Fault. The callers catch it as
 * Exception.
 */
public class SoapFault extends IOException {

    public final String faultcode;
    public final String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        // The message is code plus string, whereas ksoap2's getMessage gives the faultstring
        // alone.
        super(faultcode + ": " + faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
