package org.w3._2001.xmlschema;

/** xs:NMTOKENS */
public class NMTOKENS {
}
