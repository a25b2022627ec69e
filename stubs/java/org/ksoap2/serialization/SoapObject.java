package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for ksoap2-android's SoapObject, written from the app's calls: a method
 * element (namespace and name) with its properties in the order they were added. The request
 * is built with addProperty; a complex answer comes back as one of these.
 */
public class SoapObject {

    final String namespace;
    final String name;
    final List<String> propertyNames = new ArrayList<String>();
    final List<Object> propertyValues = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /**
     * Returns void, whereas ksoap2's addProperty returns the SoapObject for chaining.
     */
    public void addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
    }
}
