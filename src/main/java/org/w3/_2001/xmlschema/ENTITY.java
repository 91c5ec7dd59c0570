package org.w3._2001.xmlschema;

/** xs:ENTITY */
public class ENTITY {
}
