package org.w3._2001.xmlschema;

/** xs:Name */
public class Name {
}
