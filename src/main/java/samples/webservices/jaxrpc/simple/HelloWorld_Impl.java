/*
 * Client-side HelloWorld service object. The constructor gives BasicService the single HelloIFPort
 * and the type registry built by HelloWorld_SerializerRegistry. getHelloIFPort builds a new
 * HelloIF_Stub on every call.
 */
package samples.webservices.jaxrpc.simple;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;

import javax.xml.namespace.QName;

/**
 * Client-side HelloWorld service: makes HelloIF_Stub for the HelloIFPort, with the port's handler
 * chain and the serializers of HelloWorld_SerializerRegistry.
 */
public class HelloWorld_Impl extends BasicService {

    private static final QName serviceName = new QName("http://hello.org/wsdl/HelloWorld", "HelloWorld");
    private static final QName ns1_HelloIFPort_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "HelloIFPort");

    public HelloWorld_Impl() {
        super(serviceName, new QName[] {ns1_HelloIFPort_QNAME}, new HelloWorld_SerializerRegistry().getRegistry());
    }

    public HelloIF getHelloIFPort() {
        try {
            // The stub gets the handler chain registered for HelloIFPort, wrapped in a new
            // HandlerChainImpl.
            HelloIF_Stub stub = new HelloIF_Stub(new HandlerChainImpl(getHandlerRegistry().getHandlerChain(ns1_HelloIFPort_QNAME)));
            // The stub is set up with the service's internal type registry, from which it takes
            // its serializers.
            stub._initialize(internalTypeRegistry);
            return stub;
        } catch (Exception e) {
            // Any checked exception from building or initializing the stub is rethrown as the
            // unchecked JAXRPCException, keeping the original exception as its cause.
            throw new javax.xml.rpc.JAXRPCException(e.getMessage(), e);
        }
    }
}
