package com.sun.ejb;

import java.lang.reflect.Method;

/**
 * Stand-in for the application server's invocation record: one business call on an EJB object,
 * filled in by the generated EJBObjectImpl classes and by the container's preInvoke.
 */
public class Invocation {

    /** The EJB object the call came in on. */
    public Object ejbObject;

    /** The remote interface method that was called. */
    public Method method;

    /** The call's arguments. */
    public Object[] methodParams;

    /** The bean instance that serves the call, set by preInvoke. */
    public Object ejb;

    /** What the call threw, if anything; postInvoke sees it. */
    public Throwable exception;
}
