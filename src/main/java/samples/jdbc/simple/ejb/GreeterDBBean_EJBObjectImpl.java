/*
 * Exposes GreeterDB on the server by routing each getGreeting call through the container. It fills
 * an Invocation, lets preInvoke pick the bean and calls the matching bean method reflectively. It
 * always runs postInvoke, then rethrows any failure it stored.
 */
package samples.jdbc.simple.ejb;

import com.sun.ejb.Invocation;
import com.sun.enterprise.security.SecurityUtil;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

public final
class GreeterDBBean_EJBObjectImpl
extends	com.sun.ejb.containers.EJBObjectImpl
implements	GreeterDB
{
	private static Method		__Method__getGreeting;
	static Class		greeterDBClass;
	// Resolve the interface method once; invocations dispatch through it.
	static {
		try {
			Class[]			paramTypes;

			paramTypes = new Class[0];
			__Method__getGreeting = (greeterDBClass == null 
								?(greeterDBClass = classForName("samples.jdbc.simple.ejb.GreeterDB"))
								 : greeterDBClass).getMethod("getGreeting", paramTypes);
		} catch (NoSuchMethodException none) {}
	}

	public
	GreeterDBBean_EJBObjectImpl()
	throws RemoteException
	{
		// constructor
	}

	public String
	getGreeting()
	throws RemoteException
	{
		Invocation	invocation;
		String		retVal;

		invocation = new Invocation();
		invocation.ejbObject = this;
		invocation.method = __Method__getGreeting;
		retVal = null;

		try {
			Object[] methodParams = new Object[0];
			invocation.methodParams = methodParams;
			// Must come before the next line, which reads invocation.ejb; nothing here sets that
			// field, so the code relies on preInvoke filling it.
			getContainer().preInvoke(invocation);
			Class ejbClass = invocation.ejb.getClass();
			Method beanMethod = ejbClass.getMethod(invocation.method.getName(),
												   invocation.method.getParameterTypes());
			retVal = (String) SecurityUtil.runMethod(beanMethod, invocation.ejb, methodParams, getContainer());

		} catch (Throwable c) {
			// Every Throwable, whether from preInvoke, reflection or the bean, is stored rather
			// than thrown so that postInvoke still runs.
			invocation.exception = c;

		} finally {
			getContainer().postInvoke(invocation);
		}

		// RuntimeException and RemoteException pass through unchanged; anything else, such as a
		// checked exception or an Error, is wrapped in a RemoteException.
		if (invocation.exception != null) {
			if (invocation.exception instanceof RuntimeException) {
				throw (RuntimeException)invocation.exception;
			}
			else if (invocation.exception instanceof RemoteException) {
				throw (RemoteException)invocation.exception;
			}
			else {
				throw new RemoteException("Unknown exception", invocation.exception);
			}
		}

		return retVal;
	}

	static Class
	classForName(
		String	className)
	{
		try {

			return Class.forName(className);

		} catch (ClassNotFoundException notFound) {
			// Turns the checked ClassNotFoundException into an Error, so the static initializer
			// need not catch it.
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
