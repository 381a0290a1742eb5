package samples.ejb.timersession.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the timer session.
 */
public interface TimerSessionHome extends EJBHome {

    TimerSession create() throws RemoteException, CreateException;
}
