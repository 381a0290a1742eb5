/*
 * Serves calls to myCreateTimer on the timer session component by wrapping each call in a
 * container invocation. The static block resolves the interface method once. Each call then passes
 * through the container's preInvoke, runs the matching method on the bean instance the container
 * supplies, and always passes through postInvoke before any failure is rethrown.
 */
package samples.ejb.timersession.ejb;

import com.sun.ejb.Invocation;
import com.sun.ejb.containers.EJBObjectImpl;
import com.sun.enterprise.security.SecurityUtil;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

/**
 * Generated EJBObject implementation.
 */
public final class TimerSessionBean_EJBObjectImpl extends EJBObjectImpl implements TimerSession {

    /** Cached method objects **/
    private static Method __Method__myCreateTimer;

    static Class timerSessionClass;

    /**
     * Initialize Method objects.
     */
    static {
	try {
	    Class[] paramTypes = new Class[] { long.class };
	    __Method__myCreateTimer = ((timerSessionClass != null) ?
		timerSessionClass : (timerSessionClass = loadClass("samples.ejb.timersession.ejb.TimerSession"))).getMethod("myCreateTimer", paramTypes);
	} catch (NoSuchMethodException ex) { }
    }

    public TimerSessionBean_EJBObjectImpl()
	throws RemoteException
    {
	super();
    }


    public void myCreateTimer(long msgInterval) throws RemoteException {
	Invocation _inv = new Invocation();
	_inv.ejbObject = this;
	_inv.method = __Method__myCreateTimer;
	try {
	    Object[] _params = new Object[] { msgInterval };
	    _inv.methodParams = _params;
	    // This method never assigns _inv.ejb, so the bean instance read on the next line is only
	    // available once preInvoke has run.
	    this.getContainer().preInvoke(_inv);
	    Class _eclass = _inv.ejb.getClass();
	    // The method is looked up again on the bean's own class by name and parameter types,
	    // because the cached Method belongs to the interface and not to the bean class.
	    Method _emethod = _eclass.getMethod(_inv.method.getName(), _inv.method.getParameterTypes());
	    SecurityUtil.runMethod(_emethod, _inv.ejb, _params, this.getContainer());
	}
	catch(Throwable _ex) {
	    // Failures, including one from preInvoke, are stored in the invocation rather than thrown,
	    // so postInvoke can see them.
	    _inv.exception = _ex;
	}
	finally {
	    this.getContainer().postInvoke(_inv);
	}
	// Runtime and remote exceptions pass through unchanged, and any other Throwable is wrapped in
	// a RemoteException.
	if (_inv.exception != null) {
	    if (_inv.exception instanceof RuntimeException) {
		throw (RuntimeException) _inv.exception;
	    } else if (_inv.exception instanceof RemoteException) {
		throw (RemoteException) _inv.exception;
	    } else {
		throw new RemoteException("Unknown exception", _inv.exception);
	    }
	}
    }

    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
