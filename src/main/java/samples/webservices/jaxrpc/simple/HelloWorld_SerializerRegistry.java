/*
 * Builds the type mapping registry for the HelloWorld service by starting from the standard
 * registry and adding serializer/deserializer pairs for the sayHello request and response structs.
 * For each struct, a struct serializer keyed by its qualified name is wrapped in a
 * ReferenceableSerializerImpl set not to serialize as a reference under SOAP 1.1. The wrapper is
 * then registered through singleton factories. The struct classes are loaded by name on first use
 * and cached in static fields.
 */
package samples.webservices.jaxrpc.simple;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class HelloWorld_SerializerRegistry implements SerializerConstants {

    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();

        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // Only this SOAP 1.1 encoding mapping receives the registrations below.
        TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");

        // The request struct maps to the sayHello element in the service namespace, and the
        // response struct maps to sayHelloResponse in the same namespace.
        QName qname = new QName("http://hello.org/wsdl/HelloWorld", "sayHello");
        CombinedSerializer s = new HelloIF_sayHello_RequestStruct_SOAPSerializer(qname, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer ser = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, s, SOAPVersion.SOAP_11);

        // The ternary loads the class on the first call and reuses the cached static value on
        // later calls.
        registerSerializer(
            mapping,
            (requestStructClass == null) ? (requestStructClass = loadClass("samples.webservices.jaxrpc.simple.HelloIF_sayHello_RequestStruct")) : requestStructClass,
            qname,
            ser);

        // The qname and s variables are reused for the response struct, following the same steps
        // as the request.
        qname = new QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
        s = new HelloIF_sayHello_ResponseStruct_SOAPSerializer(qname, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");
        ser = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, s, SOAPVersion.SOAP_11);

        registerSerializer(
            mapping,
            (responseStructClass == null) ? (responseStructClass = loadClass("samples.webservices.jaxrpc.simple.HelloIF_sayHello_ResponseStruct")) : responseStructClass,
            qname,
            ser);

        return registry;
    }

    // RequestStruct and ResponseStruct classes, loaded lazily
    static Class requestStructClass;
    static Class responseStructClass;

    /**
     * Binds javaType to xmlType in the given mapping, so a lookup by either side finds these
     * factories.
     */
    private static void registerSerializer(
        TypeMapping mapping,
        Class javaType, QName xmlType,
        Serializer ser) {
        // One object serves as both serializer and deserializer; the cast throws
        // ClassCastException here if it is not a Deserializer.
        mapping.register(
            javaType,
            xmlType,
            new SingletonSerializerFactory(ser),
            new SingletonDeserializerFactory((Deserializer) ser));
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError with the exception's message,
     * so the lookups inside the ternaries need no try/catch.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
