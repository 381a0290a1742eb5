package com.sun.ejb.containers;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

/**
 * Stand-in for the application server's base class of the generated remote homes of stateless
 * session beans. The home is exported to the ORB when it is constructed.
 */
public abstract class EJBHomeImpl extends PortableRemoteObject implements EJBHome {

    private StatelessSessionContainer container;

    protected EJBHomeImpl() throws RemoteException {
        super();
    }

    void setContainer(StatelessSessionContainer container) {
        this.container = container;
    }

    /** Makes a new EJB object of this home's bean, exported and connected. */
    protected EJBObjectImpl createEJBObjectImpl() throws RemoteException, CreateException {
        return container.createEJBObjectImpl();
    }

    public EJBMetaData getEJBMetaData() {
        return new MetaData(container.getHomeStub(), container.getHomeInterface(), container.getRemoteInterface());
    }

    public HomeHandle getHomeHandle() {
        return new HomeHandleImpl(container.getHomeStub());
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }

    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("a session bean has no primary key");
    }

    /** A serializable handle that holds the home's stub. */
    static class HomeHandleImpl implements HomeHandle {
        private static final long serialVersionUID = 1L;

        private final EJBHome home;

        HomeHandleImpl(EJBHome home) {
            this.home = home;
        }

        public EJBHome getEJBHome() {
            return home;
        }
    }

    /** The metadata of a stateless session bean's home. */
    static class MetaData implements EJBMetaData, java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private final EJBHome home;
        private final Class<?> homeInterface;
        private final Class<?> remoteInterface;

        MetaData(EJBHome home, Class<?> homeInterface, Class<?> remoteInterface) {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
        }

        public EJBHome getEJBHome() { return home; }
        public Class getHomeInterfaceClass() { return homeInterface; }
        public Class getRemoteInterfaceClass() { return remoteInterface; }
        public Class getPrimaryKeyClass() { throw new IllegalStateException("a session bean has no primary key"); }
        public boolean isSession() { return true; }
        public boolean isStatelessSession() { return true; }
    }
}
