package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Small replacement for ksoap2-android's HttpTransportSE, written from the app's calls: POSTs the
 * envelope's request to the service URL over HttpURLConnection and reads the answer into the
 * envelope. With debug set, the texts sent and received are kept in requestDump and
 * responseDump (the callers parse responseDump themselves).
 */
public class HttpTransportSE {

    private final String url;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /**
     * Throws a SoapFault if the answer is a SOAP Fault, and an IOException if the server answers
     * with an error status or with something that is not a SOAP envelope.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        String request = envelope.writeRequest();
        if (debug) {
            requestDump = request;
        }
        byte[] requestBytes = request.getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Always sends text/xml, unlike ksoap2, which sends application/soap+xml for SOAP 1.2
            // envelopes.
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // A null soapAction is sent as "null"; ksoap2 sends an empty quoted action.
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(requestBytes.length);
            OutputStream output = connection.getOutputStream();
            output.write(requestBytes);
            output.close();

            int status = connection.getResponseCode();
            InputStream input = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = input == null ? "" : read(input);
            if (debug) {
                responseDump = response;
            }
            if (status < 200 || status >= 300) {
                try {
                    envelope.parseResponse(response);
                } catch (SoapFault fault) {
                    throw fault;
                } catch (IOException notAnEnvelope) {
                    // no Fault in it: the status tells the error
                }
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.parseResponse(response);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        input.close();
        return bytes.toString("UTF-8");
    }
}
