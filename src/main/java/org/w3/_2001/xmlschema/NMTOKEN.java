package org.w3._2001.xmlschema;

/** xs:NMTOKEN */
public class NMTOKEN {
}
