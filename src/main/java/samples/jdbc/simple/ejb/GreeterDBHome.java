package samples.jdbc.simple.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the database greeter.
 */
public interface GreeterDBHome extends EJBHome {

    GreeterDB create() throws RemoteException, CreateException;
}
