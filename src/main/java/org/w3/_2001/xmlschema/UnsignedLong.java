package org.w3._2001.xmlschema;

/** xs:unsignedLong */
public class UnsignedLong {
}
