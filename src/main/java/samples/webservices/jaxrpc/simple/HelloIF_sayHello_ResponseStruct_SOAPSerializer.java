/*
 * Reads and writes the SOAP-encoded response struct of sayHello, with the single result member
 * handed to the xsd:string serializer. That serializer is looked up by initialize, which must run
 * before either direction. When reading, a missing result element leaves the result null. A child
 * element under any other name raises DeserializationException.
 */
package samples.webservices.jaxrpc.simple;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

/**
 * SOAP-encoded serializer of the sayHello response: one unqualified <code>result</code> member of
 * type xsd:string.
 */
public class HelloIF_sayHello_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * The empty namespace URI makes the result element unqualified, and only an unqualified result
     * element matches.
     */
    private static final QName ns1_result_QNAME = new QName("", "result");
    private CombinedSerializer ns2_string_SOAPSerializer;

    public HelloIF_sayHello_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Looks up the xsd:string serializer that the member is read and written with.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_string_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, SchemaConstants.QNAME_TYPE_STRING);
    }

    /**
     * The reader stands on the struct's start element; it is left on its end element.
     */
    protected Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        HelloIF_sayHello_ResponseStruct instance = new HelloIF_sayHello_ResponseStruct();
        // Advances from the struct's start tag to its first child element, or to its end tag if
        // the struct is empty.
        reader.nextElementContent();
        if (reader.getState() == XMLReader.START) {
            if (!reader.getName().equals(ns1_result_QNAME)) {
                // Any other child name, for example return, stops deserialization here; the
                // expected and actual names go along as arguments.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_result_QNAME, reader.getName()});
            }
            instance.setResult((String) ns2_string_SOAPSerializer.deserialize(ns1_result_QNAME, reader, context));
            // Moves past the member's end tag; the end-state check below then fails if a further
            // child follows.
            reader.nextElementContent();
        }
        // Throws unless the reader is on an end tag, so at most one member is accepted.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    protected void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        HelloIF_sayHello_ResponseStruct instance = (HelloIF_sayHello_ResponseStruct) obj;
        // A null result is handed on to the string serializer as it is; the element name matches
        // the one doDeserialize expects.
        ns2_string_SOAPSerializer.serialize(instance.getResult(), ns1_result_QNAME, null, writer, context);
    }
}
