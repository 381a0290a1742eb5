package com.sun.ejb.containers;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.security.Identity;
import java.security.Principal;
import java.util.Deque;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

import org.omg.CORBA.ORB;

import com.sun.ejb.Container;
import com.sun.ejb.Invocation;

/**
 * Stand-in for the application server's container of one stateless session bean: it deploys the
 * bean's remote home on an ORB, makes the EJB objects, keeps a pool of bean instances that serve
 * the calls, and gives the beans their SessionContext and TimerService.
 */
public class StatelessSessionContainer implements Container {

    private static final Logger logger = Logger.getLogger(StatelessSessionContainer.class.getName());

    private final ORB orb;
    private final Class<?> beanClass;
    private final Class<? extends EJBObjectImpl> ejbObjectClass;
    private final Class<?> homeInterface;
    private final Class<?> remoteInterface;
    private final Deque<Object> pool = new ConcurrentLinkedDeque<>();
    private final SessionContext sessionContext = new Context();
    private final TimerService timerService = new TimerServiceImpl(this);
    private final EJBHome homeStub;

    /**
     * Deploys the bean: makes its home, connects it to the ORB. The home and remote interfaces are
     * read from the generated home class.
     */
    public StatelessSessionContainer(ORB orb, Class<?> beanClass, Class<? extends EJBHomeImpl> homeClass,
        Class<? extends EJBObjectImpl> ejbObjectClass) throws Exception {
        this.orb = orb;
        this.beanClass = beanClass;
        this.ejbObjectClass = ejbObjectClass;
        Class<?> home = null;
        for (Class<?> type : homeClass.getInterfaces()) {
            if (EJBHome.class.isAssignableFrom(type)) {
                home = type;
            }
        }
        this.homeInterface = home;
        this.remoteInterface = home.getMethod("create").getReturnType();
        EJBHomeImpl homeImpl = homeClass.getConstructor().newInstance();
        homeImpl.setContainer(this);
        this.homeStub = (EJBHome) connect(homeImpl);
    }

    public EJBHome getHomeStub() {
        return homeStub;
    }

    public Class<?> getHomeInterface() {
        return homeInterface;
    }

    public Class<?> getRemoteInterface() {
        return remoteInterface;
    }

    private Object connect(java.rmi.Remote exported) throws RemoteException {
        Stub stub = (Stub) PortableRemoteObject.toStub(exported);
        stub.connect(orb);
        return stub;
    }

    EJBObjectImpl createEJBObjectImpl() throws RemoteException, CreateException {
        EJBObjectImpl ejbObject;
        try {
            ejbObject = ejbObjectClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new CreateException("cannot make an EJB object: " + ex);
        }
        ejbObject.setContainer(this, connect(ejbObject));
        return ejbObject;
    }

    /** A removed EJB object is unexported, so later calls on it fail with NoSuchObjectException. */
    void removeEJBObject(EJBObjectImpl ejbObject) throws RemoteException {
        PortableRemoteObject.unexportObject(ejbObject);
    }

    public void preInvoke(Invocation inv) throws Exception {
        inv.ejb = getInstance();
    }

    /** The instance goes back to the pool, unless the call ended in a system exception. */
    public void postInvoke(Invocation inv) {
        if (inv.ejb != null && !(inv.exception instanceof RuntimeException || inv.exception instanceof Error)) {
            pool.push(inv.ejb);
        }
    }

    private Object getInstance() throws Exception {
        Object bean = pool.poll();
        if (bean == null) {
            bean = beanClass.getConstructor().newInstance();
            ((SessionBean) bean).setSessionContext(sessionContext);
            Method ejbCreate = beanClass.getMethod("ejbCreate");
            ejbCreate.invoke(bean);
        }
        return bean;
    }

    /** Called by the timer service when a timer expires. */
    void callTimeout(Timer timer) {
        try {
            Object bean = getInstance();
            ((TimedObject) bean).ejbTimeout(timer);
            pool.push(bean);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "ejbTimeout failed", ex);
        }
    }

    /** The SessionContext of the bean instances: their home and their timer service. */
    private class Context implements SessionContext {
        public EJBHome getEJBHome() { return homeStub; }
        public TimerService getTimerService() { return timerService; }
        public EJBLocalHome getEJBLocalHome() { throw unsupported(); }
        public EJBLocalObject getEJBLocalObject() { throw unsupported(); }
        public EJBObject getEJBObject() { throw unsupported(); }
        public MessageContext getMessageContext() { throw unsupported(); }
        public Properties getEnvironment() { throw unsupported(); }
        public Identity getCallerIdentity() { throw unsupported(); }
        public Principal getCallerPrincipal() { throw unsupported(); }
        public boolean isCallerInRole(Identity role) { throw unsupported(); }
        public boolean isCallerInRole(String role) { throw unsupported(); }
        public UserTransaction getUserTransaction() { throw unsupported(); }
        public void setRollbackOnly() { throw unsupported(); }
        public boolean getRollbackOnly() { throw unsupported(); }

        private IllegalStateException unsupported() {
            return new IllegalStateException("not offered by this stand-in container");
        }
    }
}
