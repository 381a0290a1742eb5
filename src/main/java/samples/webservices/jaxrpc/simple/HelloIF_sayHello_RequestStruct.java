/*
 * Holds the single string argument of the sayHello request as a bean, which the serializer
 * registry maps to the sayHello element.
 */
package samples.webservices.jaxrpc.simple;

/**
 * <code>sayHello_RequestStruct</code>
 */
public class HelloIF_sayHello_RequestStruct {
    protected String string_1;

    public HelloIF_sayHello_RequestStruct() {
    }

    public HelloIF_sayHello_RequestStruct(
        String string_1) {
        this.string_1 = string_1;
    }

    public String getString_1() {
        return string_1;
    }

    public void setString_1(String string_1) {
        this.string_1 = string_1;
    }

}
