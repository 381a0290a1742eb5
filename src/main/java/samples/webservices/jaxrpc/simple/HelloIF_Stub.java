/*
 * Client-side proxy for the HelloIF sayHello operation: sayHello wraps its String argument in a
 * request struct, attaches it as the SOAP body with the request serializer, sends it to the
 * current endpoint address property, and returns the result field of the response struct. The
 * reply travels back through _readFirstBodyElement, which dispatches on the opcode stored in the
 * request, and _deserialize_sayHello, which places the decoded value in the response body that
 * sayHello then reads. Both serializer fields are assigned only in _initialize, so it must run
 * before any call. Failures reach the caller as RemoteException, apart from unchecked exceptions
 * other than JAXRPCException, which pass through unchanged.
 */
package samples.webservices.jaxrpc.simple;

public class HelloIF_Stub extends com.sun.xml.rpc.client.StubBase implements samples.webservices.jaxrpc.simple.HelloIF {

    private final static javax.xml.namespace.QName _portName = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "HelloIFPort");

    /**
     * Hands the handler chain to the base class and presets the endpoint address property, which
     * sayHello reads back on every call, so setting that property later changes where requests go.
     */
    public HelloIF_Stub(javax.xml.rpc.handler.HandlerChain handlerChain) {
        super(handlerChain);
        _setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, "http://localhost:8080/jaxrpc-simple/simple");
    }

    /**
     * Stored in each request so _readFirstBodyElement can pick the matching deserializer; 0 is the
     * only opcode this stub handles.
     */
    private static final int sayHello_OPCODE = 0;
    private static final javax.xml.namespace.QName ns1_sayHello_sayHello_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHello");
    private static final javax.xml.namespace.QName ns1_sayHello_TYPE_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHello");
    /**
     * Stays null until _initialize looks it up in the type mapping registry, like the response
     * serializer below.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myHelloIF_sayHello_RequestStruct_2_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_sayHello_sayHelloResponse_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
    private static final javax.xml.namespace.QName ns1_sayHelloResponse_TYPE_QNAME = new javax.xml.namespace.QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myHelloIF_sayHello_ResponseStruct_2_SOAPSerializer;

    public String sayHello(String string_1) throws java.rmi.RemoteException {
        try {
            // A fresh sender state per call holds this call's request, response and message
            // context.
            com.sun.xml.rpc.client.StreamingSenderState _state = _start(_handlerChain);
            com.sun.xml.rpc.soap.message.InternalSOAPMessage _request = _state.getRequest();
            // Recording the opcode is what lets _readFirstBodyElement route the reply to
            // _deserialize_sayHello.
            _request.setOperationCode(sayHello_OPCODE);

                    // The argument travels as the single field of a request struct, written under
                    // the sayHello element name by the request serializer.
                    samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct _myHelloIF_sayHello_RequestStruct = new samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct();
_myHelloIF_sayHello_RequestStruct.setString_1(string_1);
com.sun.xml.rpc.soap.message.SOAPBlockInfo _bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_sayHello_sayHello_QNAME);
_bodyBlock.setValue(_myHelloIF_sayHello_RequestStruct);
_bodyBlock.setSerializer(ns1_myHelloIF_sayHello_RequestStruct_2_SOAPSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");

            // Sends to whatever endpoint address property is current; after it returns, the
            // response body is read for the value stored by _deserialize_sayHello.
            _send((String) _getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY), _state);
            samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct _myHelloIF_sayHello_ResponseStruct = null;
            java.lang.Object _responseObj = _state.getResponse().getBody().getValue();
            // The body value is either a SOAPDeserializationState, whose getInstance yields the
            // struct, or the struct itself; both branches end in the same cast.
            if (_responseObj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                _myHelloIF_sayHello_ResponseStruct = (samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct) ((com.sun.xml.rpc.encoding.SOAPDeserializationState) _responseObj).getInstance();
            } else {
                _myHelloIF_sayHello_ResponseStruct = (samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct) _responseObj;
            }
            return _myHelloIF_sayHello_ResponseStruct.getResult();
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.xml.rpc.JAXRPCException e) {
            throw new java.rmi.RemoteException(e.getMessage(), e);
        } catch (java.lang.Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e;
            } else {
                throw new java.rmi.RemoteException(e.getMessage(), e);
            }
        }
    }

    /**
     * Called with the reader on the reply's first body element; it dispatches on the opcode
     * sayHello stored, and an unknown opcode raises SenderException carrying the opcode as text.
     */
    protected void _readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
            case sayHello_OPCODE:
                _deserialize_sayHello(bodyReader, deserializationContext, _state);
                return;
            default:
                throw new com.sun.xml.rpc.client.SenderException("sender.response.unrecognizedOperation", java.lang.Integer.toString(opcode));
        }
    }

    /**
     * Decodes the reply under the sayHelloResponse name and stores it as the response body, where
     * sayHello picks it up; the stored value may still be a deserialization state rather than the
     * struct.
     */
    private void _deserialize_sayHello(com.sun.xml.rpc.streaming.XMLReader bodyReader, com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, com.sun.xml.rpc.client.StreamingSenderState _state) throws java.lang.Exception {

        Object myHelloIF_sayHello_ResponseStructObj = ns1_myHelloIF_sayHello_ResponseStruct_2_SOAPSerializer.deserialize(ns1_sayHello_sayHelloResponse_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_sayHello_sayHelloResponse_QNAME);
        bodyBlock.setValue(myHelloIF_sayHello_ResponseStructObj);
        _state.getResponse().setBody(bodyBlock);
    }

    public String _getDefaultEnvelopeEncodingStyle() { return "http://schemas.xmlsoap.org/soap/encoding/"; }

    public String _getImplicitEnvelopeEncodingStyle() { return ""; }

    public String _getEncodingStyle() { return "http://schemas.xmlsoap.org/soap/encoding/"; }

    /**
     * The encoding style is fixed to SOAP encoding, so every call throws.
     */
    public void _setEncodingStyle(String encodingStyle) { throw new java.lang.UnsupportedOperationException("cannot set encoding style"); }

    protected String[] _getNamespaceDeclarations() { return myNamespace_declarations; }

    public javax.xml.namespace.QName[] _getUnderstoodHeaders() { return understoodHeaderNames; }

    /**
     * The serializer fields are assigned only here, after the base class initializes with the same
     * registry; each lookup uses the SOAP encoding style, the struct class and its type name.
     */
    public void _initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        super._initialize(registry);
        ns1_myHelloIF_sayHello_ResponseStruct_2_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", (responseStructClass == null ? (responseStructClass = classForName("samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct")) : responseStructClass), ns1_sayHelloResponse_TYPE_QNAME);
        ns1_myHelloIF_sayHello_RequestStruct_2_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", (requestStructClass == null ? (requestStructClass = classForName("samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct")) : requestStructClass), ns1_sayHello_TYPE_QNAME);
    }

    /**
     * Prefix and namespace pair handed to the base class for declaration; no headers are listed as
     * understood.
     */
    private final static String[] myNamespace_declarations = new String[] {"ns0", "http://hello.org/wsdl/HelloWorld"};
    private final static javax.xml.namespace.QName[] understoodHeaderNames = new javax.xml.namespace.QName[] {};
    /**
     * Class objects cached on first use by _initialize, so each class name is loaded once.
     */
    static Class responseStructClass;
    static Class requestStructClass;
    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so the
     * inline ternaries in _initialize need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
