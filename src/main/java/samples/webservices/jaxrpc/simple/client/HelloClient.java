package samples.webservices.jaxrpc.simple.client;

import javax.xml.rpc.Stub;

import samples.webservices.jaxrpc.simple.HelloIF;
import samples.webservices.jaxrpc.simple.HelloWorld_Impl;

/**
 * Calls sayHello on the Hello web service with the name given on the command line. The endpoint
 * is the stub's default unless the system property hello.endpoint names another.
 */
public class HelloClient {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: HelloClient NAME");
            System.exit(1);
        }
        HelloIF hello = new HelloWorld_Impl().getHelloIFPort();
        String endpoint = System.getProperty("hello.endpoint");
        if (endpoint != null) {
            ((Stub) hello)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, endpoint);
        }
        System.out.println(hello.sayHello(args[0]));
    }
}
