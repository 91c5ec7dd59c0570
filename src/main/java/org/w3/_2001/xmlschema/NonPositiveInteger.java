package org.w3._2001.xmlschema;

/** xs:nonPositiveInteger */
public class NonPositiveInteger {
}
