/*
 * Implements the remote Converter interface by routing each call through the EJB container rather
 * than calling a bean directly. Each business method fills an Invocation, lets preInvoke supply
 * the bean instance, looks up the matching method on that instance's class, and runs it through
 * SecurityUtil.runMethod. postInvoke always runs afterwards, and any recorded failure is then
 * rethrown as a RuntimeException or a RemoteException. The static initializer resolves the
 * interface Method objects once, and loadClass together with the static Class fields loads each
 * class only once.
 */
package samples.rmi.simple.ejb;

import com.sun.ejb.Invocation;
import com.sun.enterprise.security.SecurityUtil;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

public final class ConverterBean_EJBObjectImpl 
	extends com.sun.ejb.containers.EJBObjectImpl 
	implements samples.rmi.simple.ejb.Converter {

    	/**
    	 * Interface-level Method handles; each call stores one on the Invocation so the container
    	 * knows which Converter operation is being invoked.
    	 */
    	private static Method __Method__dollarToYen;
	private static Method __Method__yenToEuro;
	/**
	 * Class caches filled on first use by the null-check-then-assign pattern, so the second lookup
	 * in the static initializer reuses the class loaded by the first.
	 */
	static Class bigDecimalClass;
	static Class converterClass;
	static
	{
		try {
			Class[] paramTypes = new Class[1];
			paramTypes[0] = (bigDecimalClass == null) ?
			(bigDecimalClass = loadClass("java.math.BigDecimal")) :
			bigDecimalClass;
			__Method__dollarToYen = ((converterClass == null) ?
			(converterClass = loadClass("samples.rmi.simple.ejb.Converter")) :
			converterClass).getMethod("dollarToYen", paramTypes);
			paramTypes = new Class[1];
			paramTypes[0] = (bigDecimalClass == null) ?
			(bigDecimalClass = loadClass("java.math.BigDecimal")) :
			bigDecimalClass;
			__Method__yenToEuro = ((converterClass == null) ?
			(converterClass = loadClass("samples.rmi.simple.ejb.Converter")) :
			converterClass).getMethod("yenToEuro", paramTypes);
		} catch (NoSuchMethodException ex) {}
	}

	public ConverterBean_EJBObjectImpl() throws RemoteException {}

	public java.math.BigDecimal dollarToYen(java.math.BigDecimal arg0)
		throws RemoteException {

		// The Invocation is the single object carrying state between preInvoke, the bean call and
		// postInvoke.
		Invocation __inv__ = new Invocation();
		__inv__.ejbObject = this;
		__inv__.method = __Method__dollarToYen;

		java.math.BigDecimal __return__ = null;
		try {
			Object[] __params__ = new Object[1];
			__params__[0] = arg0;
			__inv__.methodParams = __params__;
			// Must run before __inv__.ejb is read: the code relies on preInvoke filling in the
			// bean instance, because nothing here assigns it.
			getContainer().preInvoke(__inv__);
			Class beanImplClass = __inv__.ejb.getClass();
			// Re-resolves the method by name and parameter types on the bean instance's own class,
			// so the call runs the bean's implementation rather than the interface Method.
			Method __currentMethod__ =
			beanImplClass.getMethod(__inv__.method.getName(),
			__inv__.method.getParameterTypes());
			__return__ = (java.math.BigDecimal)
			SecurityUtil.runMethod(__currentMethod__, __inv__.ejb,
			__params__, getContainer());
		} catch (Throwable ex) {
			// Every Throwable, Errors included, is recorded instead of thrown so that postInvoke
			// in the finally block sees it and the mapping below handles it.
			__inv__.exception = ex;
		} finally {
			getContainer().postInvoke(__inv__);
		}

		// RuntimeException and RemoteException are rethrown unchanged. Anything else, such as a
		// checked exception or an Error, is wrapped in a RemoteException with the original as its
		// cause.
		if (__inv__.exception != null) {
			if (__inv__.exception instanceof RuntimeException) {
				throw (RuntimeException) __inv__.exception;
			} else if (__inv__.exception instanceof RemoteException) {
				throw (RemoteException) __inv__.exception;
			} else {
				// throws something other than <code>RemoteException</code>
				throw new RemoteException("Unknown exception",
					__inv__.exception);
			}
		}

		return __return__;
	}

	public java.math.BigDecimal yenToEuro(java.math.BigDecimal arg0)
		throws RemoteException {

		// Same sequence as dollarToYen; only the interface Method differs.
		Invocation __inv__ = new Invocation();
		__inv__.ejbObject = this;
		__inv__.method = __Method__yenToEuro;

		java.math.BigDecimal __return__ = null;
		try {
			Object[] __params__ = new Object[1];
			__params__[0] = arg0;
			__inv__.methodParams = __params__;
			getContainer().preInvoke(__inv__);
			Class beanImplClass = __inv__.ejb.getClass();
			Method __currentMethod__ =
			beanImplClass.getMethod(__inv__.method.getName(),
			__inv__.method.getParameterTypes());
			__return__ = (java.math.BigDecimal)
			SecurityUtil.runMethod(__currentMethod__, __inv__.ejb,
			__params__, getContainer());
		} catch (Throwable ex) {
			__inv__.exception = ex;
		} finally {
			getContainer().postInvoke(__inv__);
		}

		if (__inv__.exception != null) {
			if (__inv__.exception instanceof RuntimeException) {
				throw (RuntimeException) __inv__.exception;
			} else if (__inv__.exception instanceof RemoteException) {
				throw (RemoteException) __inv__.exception;
			} else {
				// throws something other than <code>RemoteException</code>
				throw new RemoteException("Unknown exception",
					__inv__.exception);
			}
		}

		return __return__;
	}
		/**
		 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it
		 * can be used inside static initializers and inline expressions.
		 */
		static Class loadClass(String className){
			try {
            			return Class.forName(className);
            		} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
            		}
		}
}
