package org.w3._2001.xmlschema;

/** xs:language */
public class Language {
}
