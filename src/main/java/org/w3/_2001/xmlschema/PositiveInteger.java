package org.w3._2001.xmlschema;

/** xs:positiveInteger */
public class PositiveInteger {
}
