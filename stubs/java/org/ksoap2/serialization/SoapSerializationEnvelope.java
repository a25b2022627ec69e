package org.ksoap2.serialization;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Small replacement for ksoap2-android's SoapSerializationEnvelope, written from the app's calls:
 * holds the request (setOutputSoapObject), writes it as a SOAP 1.1 envelope, reads the answer's
 * envelope and keeps the first child of the method's response element (getResponse).
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * true (every caller sets it, for the .asmx service): the method element declares its
     * namespace as the default one, so the property elements are in it too; false: the method
     * element is prefixed and the properties are unqualified.
     */
    public boolean dotNet;

    private SoapObject bodyOut;
    private Object response;

    /** The version is always SOAP 1.1 here (VER11). */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the answer's response element: a SoapPrimitive if it holds only text, else a SoapObject. */
    public Object getResponse() {
        return response;
    }

    /** The request as a SOAP 1.1 envelope: the method element with one child element per property. */
    public String writeRequest() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"").append(ENV).append("\">")
                .append("<soap:Body>");
        String method = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
        xml.append('<').append(method).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(bodyOut.namespace)).append("\">");
        for (int i = 0; i < bodyOut.propertyNames.size(); i++) {
            String name = bodyOut.propertyNames.get(i);
            Object value = bodyOut.propertyValues.get(i);
            if (value == null) {
                xml.append('<').append(name).append(" xsi:nil=\"true\" />");
            } else {
                // No xsi:type attribute is written, whereas ksoap2 adds one unless implicitTypes
                // is set.
                xml.append('<').append(name).append('>').append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        xml.append("</").append(method).append('>').append("</soap:Body></soap:Envelope>");
        return xml.toString();
    }

    /** Reads an answer envelope: throws SoapFault for a Fault, else keeps the response. */
    public void parseResponse(String xml) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IOException("The answer is not a SOAP envelope: " + e.getMessage(), e);
        }
        Element body = firstChild(document.getDocumentElement());
        while (body != null && !"Body".equals(body.getLocalName())) {
            body = nextSibling(body);
        }
        Element methodResponse = body == null ? null : firstChild(body);
        if (methodResponse == null) {
            throw new IOException("The answer has no SOAP body");
        }
        if ("Fault".equals(methodResponse.getLocalName()) && ENV.equals(methodResponse.getNamespaceURI())) {
            // The fault is thrown while reading the answer; ksoap2 keeps it in bodyIn and throws
            // it from getResponse.
            throw new SoapFault(childText(methodResponse, "faultcode"), childText(methodResponse, "faultstring"));
        }
        Element result = firstChild(methodResponse);
        response = result == null ? null : read(result);
    }

    private static Object read(Element element) {
        if (firstChild(element) == null) {
            return new SoapPrimitive(element.getTextContent());
        }
        SoapObject soapObject = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element child = firstChild(element); child != null; child = nextSibling(child)) {
            soapObject.addProperty(child.getLocalName(), read(child));
        }
        return soapObject;
    }

    private static String childText(Element parent, String localName) {
        for (Element child = firstChild(parent); child != null; child = nextSibling(child)) {
            if (localName.equals(child.getLocalName())) {
                return child.getTextContent();
            }
        }
        return "";
    }

    private static Element firstChild(Node parent) {
        Node node = parent.getFirstChild();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static Element nextSibling(Node node) {
        node = node.getNextSibling();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
