package org.ksoap2.serialization;

/**
 * Small replacement for ksoap2-android's SoapPrimitive, written from the app's calls: a simple
 * (text only) element of a SOAP answer; toString() is its text.
 */
public class SoapPrimitive {

    final String value;

    /**
     * Holds only the text; ksoap2's also keeps a namespace and a name.
     */
    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
