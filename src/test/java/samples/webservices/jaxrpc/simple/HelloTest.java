/*
 * Exercises the Hello web service over HTTP in two ways. One test goes through the generated
 * client. The other posts hand-built SOAP envelopes to the endpoint that TestServer puts in
 * hello.endpoint, and checks that an unknown operation and a wrong member name both come back as
 * HTTP 500 with a SOAP fault.
 */
package samples.webservices.jaxrpc.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import samples.TestServer;
import samples.webservices.jaxrpc.simple.client.HelloClient;

public class HelloTest {

    @Test
    public void sayHelloOverHttp() throws Exception {
        assertEquals("Hello Duke\n", TestServer.run(HelloClient::main, "Duke"));
    }

    /** Posts a SOAP-encoded body to the endpoint and returns the HTTP status and the reply. */
    private static String post(String body) throws Exception {
        // Wraps the body in a SOAP 1.1 envelope declaring SOAP encoding, the style the service's
        // serializers read.
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:ns0=\"http://hello.org/wsdl/HelloWorld\""
            + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
            + "<env:Body>" + body + "</env:Body></env:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hello.endpoint")).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // SOAP 1.1 over HTTP expects a SOAPAction header; an empty quoted value is sent.
        connection.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // HttpURLConnection's getInputStream throws for error statuses, so a non-200 reply, such
        // as the 500 of a fault, is read from the error stream.
        try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void badRequestsGetASoapFault() throws Exception {
        TestServer.get();
        String otherOperation = post("<ns0:sayGoodbye><String_1>Duke</String_1></ns0:sayGoodbye>");
        assertTrue(otherOperation, otherOperation.startsWith("500 ") && otherOperation.contains("<faultcode>"));
        String otherMember = post("<ns0:sayHello><name>Duke</name></ns0:sayHello>");
        // A body whose member is <name> instead of String_1 must fail, and the fault text must
        // name String_1 as the expected element.
        assertTrue(otherMember, otherMember.startsWith("500 ") && otherMember.contains("expected=String_1"));
    }
}
