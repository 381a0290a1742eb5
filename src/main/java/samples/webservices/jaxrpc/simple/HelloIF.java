package samples.webservices.jaxrpc.simple;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service endpoint interface of the Hello web service.
 */
public interface HelloIF extends Remote {

    String sayHello(String s) throws RemoteException;
}
