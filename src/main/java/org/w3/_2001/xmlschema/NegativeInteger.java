package org.w3._2001.xmlschema;

/** xs:negativeInteger */
public class NegativeInteger {
}
