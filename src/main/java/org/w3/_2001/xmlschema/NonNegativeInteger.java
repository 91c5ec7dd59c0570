package org.w3._2001.xmlschema;

/** xs:nonNegativeInteger */
public class NonNegativeInteger {
}
