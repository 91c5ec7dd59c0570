package org.w3._2001.xmlschema;

/** xs:ENTITIES */
public class ENTITIES {
}
