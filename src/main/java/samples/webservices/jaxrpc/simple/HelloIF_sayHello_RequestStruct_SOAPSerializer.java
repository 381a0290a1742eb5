/*
 * Reads and writes the SOAP-encoded request struct of sayHello. initialize has to run first,
 * because it fetches the xsd:string serializer that both directions hand the single String_1
 * member to. On reading, the member element is optional: an empty struct yields an instance on
 * which setString_1 is never called. A child with any other name raises DeserializationException.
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
 * SOAP-encoded serializer of the sayHello request: one unqualified <code>String_1</code> member of
 * type xsd:string.
 */
public class HelloIF_sayHello_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * The namespace URI is empty, so the member element is unqualified; a String_1 element in a
     * namespace would not match.
     */
    private static final QName ns1_String_1_QNAME = new QName("", "String_1");
    private CombinedSerializer ns2_string_SOAPSerializer;

    public HelloIF_sayHello_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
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
        HelloIF_sayHello_RequestStruct instance = new HelloIF_sayHello_RequestStruct();
        // Moves from the struct's start tag to its first child element or, for an empty struct, to
        // its end tag.
        reader.nextElementContent();
        if (reader.getState() == XMLReader.START) {
            if (!reader.getName().equals(ns1_String_1_QNAME)) {
                // A child with another name, such as <name> instead of <String_1>, fails here with
                // the expected and the actual name as arguments.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_String_1_QNAME, reader.getName()});
            }
            instance.setString_1((String) ns2_string_SOAPSerializer.deserialize(ns1_String_1_QNAME, reader, context));
            // Steps past the member's end tag, so the check below sees the struct's end; a second
            // child element would fail that check.
            reader.nextElementContent();
        }
        // Throws unless the reader stands on an end tag, which enforces at most one member.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    protected void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        HelloIF_sayHello_RequestStruct instance = (HelloIF_sayHello_RequestStruct) obj;
        // The member is written under the same unqualified String_1 name that doDeserialize
        // requires when reading it back.
        ns2_string_SOAPSerializer.serialize(instance.getString_1(), ns1_String_1_QNAME, null, writer, context);
    }
}
