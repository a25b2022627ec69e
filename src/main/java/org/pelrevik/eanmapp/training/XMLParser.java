package org.pelrevik.eanmapp.training;

import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the web service answers: the raw SOAP envelope is parsed into a DOM, and the callers pick
 * the DataSet rows (NewDataSet, Table1, Records, ...) by tag name and read their fields.
 */
public class XMLParser {

    /**
     * Parses the XML text; null when it is not well-formed.
     */
    public Document getDomElement(String xml) {
        try {
            // The default factory is not namespace-aware, so callers must give tag names as
            // written, prefix included.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource source = new InputSource(new StringReader(xml));
            return builder.parse(source);
        } catch (Exception e) {
            // A null input also ends here, because the StringReader refuses it, and gives null.
            Log.e("XMLParser", "Not parsed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Text of the first element named str inside item, or "" when there is none.
     */
    public String getValue(Element item, String str) {
        // Searches all descendants in document order, so a deeper element of the same name that
        // comes first is the one read.
        NodeList list = item.getElementsByTagName(str);
        if (list.getLength() == 0) {
            return "";
        }
        return getElementValue(list.item(0));
    }

    private String getElementValue(Node element) {
        StringBuilder value = new StringBuilder();
        // Only direct text and CDATA children are joined; text inside child elements is left out,
        // e.g. <a>x<b>y</b>z</a> gives "xz". An empty element gives "".
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                value.append(child.getNodeValue());
            }
        }
        return value.toString();
    }
}
