/*
 * Remote home for Converter: create gets a new EJB object from the inherited createEJBObjectImpl
 * and returns that object's stub cast to Converter, so callers receive a remote reference rather
 * than the implementation object. The static initializer resolves ConverterHome.create once,
 * loading the class through loadClass.
 */
package samples.rmi.simple.ejb;

import com.sun.ejb.containers.EJBObjectImpl;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

public final class ConverterBean_RemoteHomeImpl 
	extends com.sun.ejb.containers.EJBHomeImpl 
	implements samples.rmi.simple.ejb.ConverterHome {

	private static Method __Method__create;
	static Class converterHomeClass;
	static {
		try {
			Class[] paramTypes = new Class[0];
			__Method__create = ((converterHomeClass == null) ?
			(converterHomeClass =
			loadClass("samples.rmi.simple.ejb.ConverterHome")) :
			converterHomeClass).getMethod("create", paramTypes);
		} catch (NoSuchMethodException ex) {}
	}
	public ConverterBean_RemoteHomeImpl() throws RemoteException {}
	public samples.rmi.simple.ejb.Converter create() 
		throws RemoteException, javax.ejb.CreateException {

		EJBObjectImpl eo = createEJBObjectImpl();
		// The stub, not the EJBObjectImpl itself, is what crosses to the caller.
		return (Converter) eo.getStub();
	}
	
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
