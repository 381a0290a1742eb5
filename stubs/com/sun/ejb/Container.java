package com.sun.ejb;

/**
 * Stand-in for the application server's EJB container contract: every business call runs between
 * preInvoke, which supplies the bean instance, and postInvoke, which takes it back.
 */
public interface Container {

    void preInvoke(Invocation inv) throws Exception;

    void postInvoke(Invocation inv);
}
