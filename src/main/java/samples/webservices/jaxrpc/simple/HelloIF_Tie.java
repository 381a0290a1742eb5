/*
 * Server-side dispatcher for the sayHello operation. For each request, peekFirstBodyElement maps
 * the first body element's name to an opcode, readFirstBodyElement uses that opcode to decode the
 * request struct into the request body, and processingHook calls invoke_sayHello, which passes the
 * struct's string to the target's sayHello and writes either a response struct or a SOAP fault as
 * the response body. The two serializer fields are filled once, by the constructor through
 * initialize. getMethodForOpcode exposes the target method by reflection, caching it per opcode.
 */
package samples.webservices.jaxrpc.simple;

import java.lang.reflect.Method;

public class HelloIF_Tie extends com.sun.xml.rpc.server.TieBase implements com.sun.xml.rpc.encoding.SerializerConstants {
    /**
     * One slot per opcode, filled lazily by getMethodForOpcode; its length of 1 matches the single
     * opcode 0.
     */
    private java.lang.reflect.Method[] methodMap = new java.lang.reflect.Method[1];

    /**
     * The registry built by HelloWorld_SerializerRegistry goes to the base class first; initialize
     * then reads it back through the inherited internalTypeMappingRegistry field to fetch both
     * serializers, so they are ready before any request arrives.
     */
    public HelloIF_Tie() throws Exception {
        super(new samples.webservices.jaxrpc.simple.HelloWorld_SerializerRegistry().getRegistry());
        initialize(internalTypeMappingRegistry);
    }

    private final static javax.xml.namespace.QName portName = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "HelloIFPort");
    /**
     * Set by peekFirstBodyElement and switched on by readFirstBodyElement and processingHook.
     */
    private final static int sayHello_OPCODE = 0;
    private final static javax.xml.namespace.QName ns1_sayHello_sayHello_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHello");
    private final static javax.xml.namespace.QName ns1_sayHello_TYPE_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHello");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myHelloIF_sayHello_RequestStruct_SOAPSerializer;
    private final static javax.xml.namespace.QName ns1_sayHello_sayHelloResponse_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
    private final static javax.xml.namespace.QName ns1_sayHelloResponse_TYPE_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myHelloIF_sayHello_ResponseStruct_SOAPSerializer;

    /**
     * Runs once the body has been decoded; an opcode other than sayHello's yields
     * SOAPProtocolViolationException naming the opcode.
     */
    protected void processingHook(com.sun.xml.rpc.server.StreamingHandlerState _state) throws java.lang.Exception {
        switch (_state.getRequest().getOperationCode()) {
            case sayHello_OPCODE:
                invoke_sayHello(_state);
                break;
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", java.lang.Integer.toString(_state.getRequest().getOperationCode()));
        }
    }

    private void invoke_sayHello(com.sun.xml.rpc.server.StreamingHandlerState _state) throws Exception {

        samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct myHelloIF_sayHello_RequestStruct = null;
        // The decoded body may be a SOAPDeserializationState, whose getInstance gives the struct,
        // or the struct itself.
        java.lang.Object myHelloIF_sayHello_RequestStructObj = _state.getRequest().getBody().getValue();
        if (myHelloIF_sayHello_RequestStructObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
            myHelloIF_sayHello_RequestStruct = (samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct) ((com.sun.xml.rpc.encoding.SOAPDeserializationState) myHelloIF_sayHello_RequestStructObj).getInstance();
        } else {
            myHelloIF_sayHello_RequestStruct = (samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct) myHelloIF_sayHello_RequestStructObj;
        }
        // Only a SOAPFaultException from the target is turned into a fault reply here; any other
        // exception propagates out of processingHook.
        try {
            // The target must implement HelloIF or the cast fails; the struct's string is passed
            // through unchanged.
            java.lang.String result = ((samples.webservices.jaxrpc.simple.HelloIF)getTarget()).sayHello(myHelloIF_sayHello_RequestStruct.getString_1());
                    // The result is wrapped in a response struct and attached with the response
                    // serializer under the sayHelloResponse element name.
                    samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct myHelloIF_sayHello_ResponseStruct = new samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct();
myHelloIF_sayHello_ResponseStruct.setResult(result);
com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_sayHello_sayHelloResponse_QNAME);
bodyBlock.setValue(myHelloIF_sayHello_ResponseStruct);
bodyBlock.setSerializer(ns1_myHelloIF_sayHello_ResponseStruct_SOAPSerializer);
            _state.getResponse().setBody(bodyBlock);
        } catch (javax.xml.rpc.soap.SOAPFaultException e) {
            // The fault's code, string, actor and detail are copied from the exception into a
            // fault block that replaces the response body.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault = new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());
        com.sun.xml.rpc.soap.message.SOAPBlockInfo faultBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
        faultBlock.setValue(fault);
        // DONT_ENCODE_TYPE comes from SerializerConstants, which this class implements; the second
        // argument is true exactly when the exception carries no detail.
        faultBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(DONT_ENCODE_TYPE, e.getDetail() == null));
        _state.getResponse().setBody(faultBlock);
        // Flags the response as a failure alongside the fault body.
        _state.getResponse().setFailure(true);
        }
    }

    /**
     * QName equality compares namespace URI and local part, not prefix, so the sayHello element
     * matches under any prefix; any other first element is rejected with its name in the
     * exception.
     */
    protected void peekFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.server.StreamingHandlerState _state) throws java.lang.Exception {
        if (bodyReader.getName().equals(ns1_sayHello_sayHello_QNAME)) {
            _state.getRequest().setOperationCode(sayHello_OPCODE);
            return;
        }
        throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader.getName().toString());
    }

    /**
     * Relies on the opcode set by peekFirstBodyElement; an unexpected opcode raises
     * SOAPProtocolViolationException.
     */
    protected void readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.server.StreamingHandlerState _state) throws java.lang.Exception {
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
            case sayHello_OPCODE:
                deserialize_sayHello(bodyReader, deserializationContext, _state);
                return;
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException("soap.operation.unrecognized", java.lang.Integer.toString(opcode));
        }
    }

    /**
     * Decodes the request under the sayHello name and stores the result as the request body, which
     * invoke_sayHello reads back.
     */
    private void deserialize_sayHello(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.server.StreamingHandlerState _state) throws java.lang.Exception {

        Object myHelloIF_sayHello_RequestStructObj = ns1_myHelloIF_sayHello_RequestStruct_SOAPSerializer.deserialize(ns1_sayHello_sayHello_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_sayHello_sayHello_QNAME);
        bodyBlock.setValue(myHelloIF_sayHello_RequestStructObj);
        _state.getRequest().setBody(bodyBlock);
    }

    public String getDefaultEnvelopeEncodingStyle() { return "http://schemas.xmlsoap.org/soap/encoding/"; }

    public String getImplicitEnvelopeEncodingStyle() { return ""; }

    public int getOpcodeForFirstBodyElementName(javax.xml.namespace.QName name) {
        if (name == null) return -1;
        // A null name gives -1, the sayHello element its opcode, and other names are left to the
        // superclass.
        if (name.equals(ns1_sayHello_sayHello_QNAME)) return sayHello_OPCODE;
        return super.getOpcodeForFirstBodyElementName(name);
    }

    /**
     * Only opcode 0 resolves, to HelloIF.sayHello(String) looked up by reflection; any other
     * opcode leaves theMethod null.
     */
    private java.lang.reflect.Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
        Method theMethod = null;
        switch (opcode) {
            case sayHello_OPCODE:
                Class[] carray;
                carray = new Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)};
                theMethod = (helloIFClass == null ? (helloIFClass = classForName("samples.webservices.jaxrpc.simple.HelloIF")) : helloIFClass).getMethod("sayHello", carray);
                break;
        }
        return theMethod;
    }

    /**
     * The bounds checks keep the array index at 0: an opcode of -1 or 2 returns null before
     * indexing. For opcode 0 the first call resolves and stores the Method, and later calls return
     * the stored one.
     */
    public java.lang.reflect.Method getMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
        if (opcode <= -1) return null;
        if (opcode >= 1) return null;
        if (methodMap[opcode] == null) methodMap[opcode] = internalGetMethodForOpcode(opcode);
        return methodMap[opcode];
    }

    protected String[] getNamespaceDeclarations() { return myNamespace_declarations; }

    public javax.xml.namespace.QName[] getUnderstoodHeaders() { return understoodHeaderNames; }

    /**
     * Fetches the response and request serializers with SOAP encoding, loading each struct class
     * once into its static cache.
     */
    private void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        ns1_myHelloIF_sayHello_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", (responseStructClass == null ? (responseStructClass = classForName("samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct")) : responseStructClass), ns1_sayHelloResponse_TYPE_QNAME);
        ns1_myHelloIF_sayHello_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", (requestStructClass == null ? (requestStructClass = classForName("samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct")) : requestStructClass), ns1_sayHello_TYPE_QNAME);
    }

    /**
     * Prefix and namespace pair returned to the base class; the understood-header list is empty.
     */
    private final static String[] myNamespace_declarations = new String[] {"ns0", "http://hello.org/wsdl/HelloWorld"};
    private final static javax.xml.namespace.QName[] understoodHeaderNames = new javax.xml.namespace.QName[] {};
    /**
     * Class caches filled on first use by the lazy ternaries in initialize and
     * internalGetMethodForOpcode.
     */
    static Class stringClass;
    static Class helloIFClass;
    static Class responseStructClass;
    static Class requestStructClass;
    /**
     * Wraps Class.forName, converting ClassNotFoundException into NoClassDefFoundError so the
     * callers' inline ternaries need no checked handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
