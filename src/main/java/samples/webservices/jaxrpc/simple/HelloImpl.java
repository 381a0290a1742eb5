package samples.webservices.jaxrpc.simple;

/**
 * Implementation of the Hello web service, called by HelloIF_Tie.
 */
public class HelloImpl implements HelloIF {

    public HelloImpl() {
    }

    public String sayHello(String s) {
        return "Hello " + s;
    }
}
