/*
 * Acts as the remote home for the timer session component. The static block caches the no-argument
 * create method of TimerSessionHome. create asks the container base class for a new object wrapper
 * and returns that wrapper's stub cast to TimerSession, so callers receive a remote reference and
 * not the wrapper itself.
 */
package samples.ejb.timersession.ejb;

import com.sun.ejb.containers.EJBHomeImpl;
import com.sun.ejb.containers.EJBObjectImpl;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Generated remote EJBHome implementation.
 */
public final class TimerSessionBean_RemoteHomeImpl extends EJBHomeImpl implements TimerSessionHome {

    /** Cached method objects **/
    private static Method __Method__create;

    static Class timerSessionHomeClass;

    /**
     * Initialize Method objects.
     */
    static {
	try {
	    Class[] paramTypes = new Class[] { };
	    __Method__create = ((timerSessionHomeClass != null) ?
		timerSessionHomeClass : (timerSessionHomeClass = loadClass("samples.ejb.timersession.ejb.TimerSessionHome"))).getMethod("create", paramTypes);
	} catch (NoSuchMethodException ex) { }
    }

    public TimerSessionBean_RemoteHomeImpl()
	throws RemoteException
    {
	super();
    }

    public TimerSession create()
	throws RemoteException, CreateException
    {
	// Nothing is caught here, so any failure from createEJBObjectImpl reaches the caller as
	// thrown.
	EJBObjectImpl _ejbo = this.createEJBObjectImpl();
	return (TimerSession) _ejbo.getStub();
    }

    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
