package samples.webservices.jaxrpc.simple;

/**
 * <code>sayHello_ResponseStruct</code>
 */
public class HelloIF_sayHello_ResponseStruct {
    /**
     * Holds the sayHello result; stays null until a constructor or setter supplies it.
     */
    protected String result;

    public HelloIF_sayHello_ResponseStruct() {
    }

    public HelloIF_sayHello_ResponseStruct(
        String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
