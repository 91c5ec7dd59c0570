/*
 * Answers each request by echoing its params' children inside a success element instead of real
 * results, and replies with status 500 and a SOAP fault when the user ID or the HMAC-SHA1
 * signature differs.
 */
package standin;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.regex.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.*;

/**
 * Stand-in for the remote SOAP API: it checks each request's AuthenticationHeader and answers
 * paramsOp with successOp, whose result holds a copy of the params' children.
 */
public class SoapApiStandIn {

    public static HttpServer start(int port, final String userId, final String key) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String request = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                Matcher params = Pattern.compile("<(\\w+):params(\\w+)[^>]*>(.*)</\\1:params\\2>", Pattern.DOTALL).matcher(request);
                params.find();
                String reply = "<ns1:success" + params.group(2) + " xmlns:ns1=\"http://www.dorderia.com/mktows/\"><result>"
                    + params.group(3) + "</result></ns1:success" + params.group(2) + ">";
                int status = 200;
                try {
                    Mac mac = Mac.getInstance("HmacSHA1");
                    mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
                    byte[] signature = mac.doFinal((value(request, "requestTimestamp") + userId).getBytes("UTF-8"));
                    if (!userId.equals(value(request, "mktowsUserId"))
                            || !String.format("%040x", new BigInteger(1, signature)).equals(value(request, "requestSignature"))) {
                        reply = "<soapenv:Fault><faultstring>Authentication failed</faultstring></soapenv:Fault>";
                        status = 500;
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
                byte[] bytes = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                    + reply + "</soapenv:Body></soapenv:Envelope>").getBytes("UTF-8");
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Listening on " + args[0]);
    }

    private static String value(String xml, String element) {
        Matcher matcher = Pattern.compile("<" + element + ">([^<]*)</" + element + ">").matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }

}
