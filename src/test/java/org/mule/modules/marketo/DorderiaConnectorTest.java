/*
 * Runs the connector end to end: SoapApiStandIn listens locally with fixed credentials, and
 * MuleHost runs named flows from the config file and returns the final payload. The tests cover
 * chaining every operation, the nested getLeadChanges params, a per-operation key override that
 * ends in a fault, and JAXB binding of the xmlschema types.
 */
package org.mule.modules.marketo;

import static org.junit.Assert.*;

import java.io.StringWriter;
import javax.xml.bind.*;
import javax.xml.namespace.QName;

import org.junit.*;
import org.mule.api.MessagingException;
import org.w3._2001.xmlschema.*;
import standin.*;

/**
 * Runs the sample config's flows through the stand-in host against the stand-in SOAP API.
 */
public class DorderiaConnectorTest {

    private static final String CONFIG = "stubs/mule-config.xml";

    @BeforeClass
    public static void startApi() throws Exception {
        // The server is started once for all tests; authentication succeeds only when the config's
        // endpoint, user ID and key agree with port 8089, "demo" and "demo-key".
        SoapApiStandIn.start(8089, "demo", "demo-key");
    }

    @Test
    public void everyOperationAnswersWithTheParamsItWasGiven() throws Exception {
        String expected = "<id>1</id>";
        for (String operation : new String[] {"GetLead", "ListOperation", "SyncMObjects", "Query", "GetMObjects", "ListMObjects",
            "DeleteMObjects", "SyncMultipleLeads", "SyncMultipleLeadsFromList", "SyncLead", "MergeLeads", "RequestCampaign",
            "GetMultipleLeads", "GetCampaignsForSource", "GetLeadActivity", "GetImportToListStatus", "ScheduleCampaign",
            "SyncCustomObjects", "ImportToList", "GetCustomObjects", "DescribeMObject", "DeleteCustomObjects"}) {
            // Each operation's reply wraps the previous one, because every reply becomes the next
            // params; after GetLead the text is
            // <ns1:successGetLead><result><id>1</id></result></ns1:successGetLead>, and
            // DeleteCustomObjects ends up outermost.
            expected = "<ns1:success" + operation + "><result>" + expected + "</result></ns1:success" + operation + ">";
        }
        // replaceFirst adds the ns1 declaration to the outermost start tag only, which is where
        // the returned XML carries it.
        assertEquals(expected.replaceFirst(">", " xmlns:ns1=\"http://www.dorderia.com/mktows/\">"), MuleHost.run(CONFIG, "everyOperation", "<id>1</id>"));
    }

    @Test
    public void getLeadChangesSendsItsNestedParams() throws Exception {
        String reply = (String) MuleHost.run(CONFIG, "getLeadChanges", "");
        assertTrue(reply, reply.matches(".*<oldestCreatedAt>20.*<offset>42<.*Visit Webpage<.*Fill Out Form<.*<excludeTypes><activityType>Send Email<.*<batchSize>100<.*"));
    }

    @Test
    public void operationKeyTakesPrecedenceAndTheFaultReachesTheFlow() throws Exception {
        try {
            MuleHost.run(CONFIG, "getLeadWithWrongKey", "");
            fail();
        } catch (MessagingException e) {
            // The fault's text reaches the test as the cause of the MessagingException that
            // OperationMessageProcessor throws.
            assertEquals("Authentication failed", e.getCause().getMessage());
        }
    }

    @Test
    public void xmlSchemaTypesBindAndMarshal() throws Exception {
        StringWriter writer = new StringWriter();
        JAXBContext.newInstance(ObjectFactory.class).createMarshaller()
            .marshal(new JAXBElement<Name>(new QName("name"), Name.class, new ObjectFactory().createName()), writer);
        assertTrue(writer.toString(), writer.toString().endsWith("<name/>"));
    }

}
