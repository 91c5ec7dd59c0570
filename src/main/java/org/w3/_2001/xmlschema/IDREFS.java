package org.w3._2001.xmlschema;

/** xs:IDREFS */
public class IDREFS {
}
