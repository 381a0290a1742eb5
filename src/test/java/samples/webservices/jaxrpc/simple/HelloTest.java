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

    @Test
    public void anotherOperationGetsASoapFault() throws Exception {
        TestServer.get();
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:ns0=\"http://hello.org/wsdl/HelloWorld\""
            + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
            + "<env:Body><ns0:sayGoodbye><String_1>Duke</String_1></ns0:sayGoodbye></env:Body></env:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hello.endpoint")).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(500, connection.getResponseCode());
        try (InputStream in = connection.getErrorStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.contains("Fault>") && reply.contains("faultcode"));
        }
    }
}
