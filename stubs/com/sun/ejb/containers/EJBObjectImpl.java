package com.sun.ejb.containers;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

import com.sun.ejb.Container;

/**
 * Stand-in for the application server's base class of the generated EJB objects. The object is
 * exported to the ORB when it is constructed; its container connects it and hands out its stub.
 */
public abstract class EJBObjectImpl extends PortableRemoteObject implements EJBObject {

    private StatelessSessionContainer container;
    private Object stub;

    protected EJBObjectImpl() throws RemoteException {
        super();
    }

    void setContainer(StatelessSessionContainer container, Object stub) {
        this.container = container;
        this.stub = stub;
    }

    public Container getContainer() {
        return container;
    }

    /** The stub of this object, connected to the container's ORB. */
    public Object getStub() {
        return stub;
    }

    public EJBHome getEJBHome() {
        return container.getHomeStub();
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("a session bean has no primary key");
    }

    public void remove() throws RemoteException, RemoveException {
        container.removeEJBObject(this);
    }

    public Handle getHandle() {
        return new HandleImpl((EJBObject) stub);
    }

    /** All EJB objects of one stateless session bean are identical. */
    public boolean isIdentical(EJBObject other) {
        return container.getRemoteInterface().isInstance(other);
    }

    /** A serializable handle that holds the EJB object's stub. */
    static class HandleImpl implements Handle {
        private static final long serialVersionUID = 1L;

        private final EJBObject ejbObject;

        HandleImpl(EJBObject ejbObject) {
            this.ejbObject = ejbObject;
        }

        public EJBObject getEJBObject() {
            return ejbObject;
        }
    }
}
