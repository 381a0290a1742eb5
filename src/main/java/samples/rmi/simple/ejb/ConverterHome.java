package samples.rmi.simple.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the currency converter.
 */
public interface ConverterHome extends EJBHome {

    Converter create() throws RemoteException, CreateException;
}
