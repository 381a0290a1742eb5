/*
 * Serves as the remote home for GreeterDB. create asks the inherited createEJBObjectImpl for a
 * fresh EJB object and hands back that object's stub, cast to GreeterDB, instead of the object
 * itself. A static initializer resolves the home interface's create method once.
 */
package samples.jdbc.simple.ejb;

import com.sun.ejb.containers.EJBObjectImpl;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

public final
class GreeterDBBean_RemoteHomeImpl
extends	com.sun.ejb.containers.EJBHomeImpl
implements	samples.jdbc.simple.ejb.GreeterDBHome	
{
	private static Method		__Method__create;
	static Class		greeterDBHomeClass;
	// Resolve the home interface's create method once.
	static {
		try {
			Class[]		paramTypes;

			paramTypes = new Class[0];
			__Method__create = (greeterDBHomeClass == null 
								 ?(greeterDBHomeClass = classForName("samples.jdbc.simple.ejb.GreeterDBHome"))
								  : greeterDBHomeClass).getMethod("create", paramTypes);
		} catch (NoSuchMethodException none) {}
	}

	public
	GreeterDBBean_RemoteHomeImpl()
	throws RemoteException
	{
		// constructor
	}

	public samples.jdbc.simple.ejb.GreeterDB
	create()
	throws RemoteException, CreateException
	{
		EJBObjectImpl	ejbObject;
		ejbObject = createEJBObjectImpl();
		return (samples.jdbc.simple.ejb.GreeterDB)ejbObject.getStub();
	}

	static Class
	classForName(
		String	className)
	{
		try {

			return Class.forName(className);

		} catch (ClassNotFoundException notFound) {
			// Reports a missing class as NoClassDefFoundError, which the static initializer's
			// NoSuchMethodException catch does not absorb.
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
