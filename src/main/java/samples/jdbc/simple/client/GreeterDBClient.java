/*
 * Client that looks up the SimpleGreeterDB home over JNDI, creates a bean and prints the single
 * string getGreeting returns. The naming context is closed in finally, even when the lookup or the
 * remote call fails.
 */
package samples.jdbc.simple.client;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import samples.jdbc.simple.ejb.GreeterDB;
import samples.jdbc.simple.ejb.GreeterDBHome;

/**
 * Prints the greeting that the GreeterDB bean reads from its database.
 */
public class GreeterDBClient {

    public static void main(String[] args) throws Exception {
        Context initial = new InitialContext();
        try {
            Object objref = initial.lookup("ejb/SimpleGreeterDB");
            // PortableRemoteObject.narrow, not a plain cast, turns the IIOP reference into the
            // GreeterDBHome stub.
            GreeterDBHome home = (GreeterDBHome) PortableRemoteObject.narrow(objref, GreeterDBHome.class);
            GreeterDB greeter = home.create();
            System.out.println(greeter.getGreeting());
        } finally {
            initial.close();
        }
    }
}
