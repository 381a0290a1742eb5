package samples.jdbc.simple.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the greeter that reads its greeting from a database.
 */
public interface GreeterDB extends EJBObject {

    String getGreeting() throws RemoteException;
}
