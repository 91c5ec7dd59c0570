/*
 * Builds a SOAP request for a named operation, signs it and posts it over HTTP, returning the
 * first element of the reply body as XML text. The connection settings are plain fields set
 * through setters; overriddenBy merges two sets of them field by field, and invoke reads whichever
 * copy it is called on. key and endpointUrl must be set before invoke, while the two timeouts may
 * stay null.
 */
package org.mule.modules.marketo;

import java.io.StringWriter;
import java.math.BigInteger;
import java.net.*;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.*;
import javax.xml.namespace.QName;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Calls the remote SOAP API, signing each request with the user's key.
 */
public class DorderiaConnector {

    /**
     * The ns1 prefix is bound to this namespace both in the JAXB element name and in the
     * envelope's declaration, so marshalled bodies and string bodies land in the same namespace.
     */
    private static final String NAMESPACE = "http://www.dorderia.com/mktows/";

    private String userId;
    private String key;
    private String endpointUrl;
    private Integer connectionTimeout;
    private Integer receiveTimeout;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
    }

    public void setConnectionTimeout(Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setReceiveTimeout(Integer receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
    }

    /**
     * A copy of this connection in which own's attributes, where set, take precedence.
     */
    public DorderiaConnector overriddenBy(DorderiaConnector own) {
        // Each field falls back to this connector's value only when own's is null; for example, an
        // own with only key set keeps this userId and endpointUrl but uses own's key.
        DorderiaConnector connector = new DorderiaConnector();
        connector.userId = own.userId != null ? own.userId : userId;
        connector.key = own.key != null ? own.key : key;
        connector.endpointUrl = own.endpointUrl != null ? own.endpointUrl : endpointUrl;
        connector.connectionTimeout = own.connectionTimeout != null ? own.connectionTimeout : connectionTimeout;
        connector.receiveTimeout = own.receiveTimeout != null ? own.receiveTimeout : receiveTimeout;
        return connector;
    }

    /**
     * Sends params, inner XML or an object to marshal, and returns the reply as XML text.
     */
    public String invoke(String operation, Object params) throws Exception {
        // The request element is named after the operation, so "getLead" becomes "paramsGetLead";
        // an empty operation name throws StringIndexOutOfBoundsException.
        String element = "params" + Character.toUpperCase(operation.charAt(0)) + operation.substring(1);
        String body;
        if (params instanceof String) {
            // A String is inserted unescaped as the element's inner XML, so it must already be
            // well-formed markup.
            body = "<ns1:" + element + ">" + params + "</ns1:" + element + ">";
        } else {
            StringWriter writer = new StringWriter();
            Marshaller marshaller = JAXBContext.newInstance(params.getClass()).createMarshaller();
            // JAXB_FRAGMENT drops the XML declaration so that the output can sit inside the SOAP
            // body.
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
            // Wrapping params in a JAXBElement lets JAXB marshal a class that has no root element
            // annotation, under the ns1 paramsX name.
            marshaller.marshal(new JAXBElement(new QName(NAMESPACE, element, "ns1"), params.getClass(), params), writer);
            body = writer.toString();
        }
        // The timestamp is precise to the second and carries a numeric zone offset such as +02:00;
        // the signature below covers exactly this string.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        // The signature is HMAC-SHA1 over the timestamp followed by userId, keyed with key, and
        // written as 40 lowercase hex digits; %040x restores any leading zeros that BigInteger
        // drops.
        String signature = String.format("%040x", new BigInteger(1, mac.doFinal((timestamp + userId).getBytes("UTF-8"))));
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns1=\"" + NAMESPACE + "\">"
            + "<soapenv:Header><ns1:AuthenticationHeader><mktowsUserId>" + userId + "</mktowsUserId>"
            + "<requestSignature>" + signature + "</requestSignature><requestTimestamp>" + timestamp + "</requestTimestamp>"
            + "</ns1:AuthenticationHeader></soapenv:Header><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";

        HttpURLConnection http = (HttpURLConnection) new URL(endpointUrl).openConnection();
        // A null timeout becomes 0, which HttpURLConnection treats as no timeout.
        http.setConnectTimeout(connectionTimeout == null ? 0 : connectionTimeout);
        http.setReadTimeout(receiveTimeout == null ? 0 : receiveTimeout);
        http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        http.setDoOutput(true);
        http.getOutputStream().write(envelope.getBytes("UTF-8"));
        // A status of 400 or above reads the error stream instead, so a fault sent with status 500
        // is still parsed; the result is the first child of the envelope's Body.
        Element result = (Element) new SAXReader().read(http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream())
            .getRootElement().element("Body").elements().get(0);
        // A Fault becomes an Exception carrying its faultstring text; any other first child is
        // returned whole, with its own tag included.
        if (result.getName().equals("Fault")) {
            throw new Exception(result.elementText("faultstring"));
        }
        return result.asXML();
    }

}
