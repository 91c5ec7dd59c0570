package org.w3._2001.xmlschema;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the org.w3._2001.xmlschema package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry()
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.w3._2001.xmlschema
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link ENTITY }
   */
  public ENTITY createENTITY() {
    // Each call returns a new object, so callers never share an instance. JAXB reads the return
    // types of these create methods to learn which classes belong to a context built from this
    // package, so removing a method can leave its type unbound.
    return new ENTITY();
  }

  /**
   * Create an instance of {@link IDREFS }
   */
  public IDREFS createIDREFS() {
    return new IDREFS();
  }

  /**
   * Create an instance of {@link NCName }
   */
  public NCName createNCName() {
    return new NCName();
  }

  /**
   * Create an instance of {@link NegativeInteger }
   */
  public NegativeInteger createNegativeInteger() {
    // Only a no-argument constructor is called here, so any value a caller needs must be set on
    // the object after it is created.
    return new NegativeInteger();
  }

  /**
   * Create an instance of {@link NMTOKENS }
   */
  public NMTOKENS createNMTOKENS() {
    return new NMTOKENS();
  }

  /**
   * Create an instance of {@link UnsignedLong }
   */
  public UnsignedLong createUnsignedLong() {
    return new UnsignedLong();
  }

  /**
   * Create an instance of {@link PositiveInteger }
   */
  public PositiveInteger createPositiveInteger() {
    return new PositiveInteger();
  }

  /**
   * Create an instance of {@link NMTOKEN }
   */
  public NMTOKEN createNMTOKEN() {
    return new NMTOKEN();
  }

  /**
   * Create an instance of {@link ENTITIES }
   */
  public ENTITIES createENTITIES() {
    return new ENTITIES();
  }

  /**
   * Create an instance of {@link Language }
   */
  public Language createLanguage() {
    return new Language();
  }

  /**
   * Create an instance of {@link NonPositiveInteger }
   */
  public NonPositiveInteger createNonPositiveInteger() {
    return new NonPositiveInteger();
  }

  /**
   * Create an instance of {@link NonNegativeInteger }
   */
  public NonNegativeInteger createNonNegativeInteger() {
    return new NonNegativeInteger();
  }

  /**
   * Create an instance of {@link Name }
   */
  public Name createName() {
    return new Name();
  }

}
