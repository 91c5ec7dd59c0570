package org.w3._2001.xmlschema;

/** xs:NCName */
public class NCName {
}
