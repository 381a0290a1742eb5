package samples.ejb.timersession.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the timer session.
 */
public interface TimerSession extends EJBObject {

    void myCreateTimer(long msgInterval) throws RemoteException;
}
