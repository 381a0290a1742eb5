package com.sun.enterprise.naming;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NoInitialContextException;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.InitialContextFactoryBuilder;
import javax.naming.spi.NamingManager;

/**
 * Stand-in for the application server's naming. Once installed, every InitialContext of the JVM
 * serves the java: names that the server start binds (such as a bean's java:comp/env DataSource)
 * from memory, and hands every other name to the initial context factory that its environment
 * names (CosNaming for the clients), made only when first needed.
 */
public class JavaNamespace implements InvocationHandler {

    private static final Map<String, Object> names = new ConcurrentHashMap<>();

    private final Hashtable<?, ?> environment;
    private Context delegate;

    private JavaNamespace(Hashtable<?, ?> environment) {
        this.environment = environment;
    }

    /** Installs the naming for the whole JVM; it can be installed once. */
    public static void install() throws javax.naming.NamingException {
        InitialContextFactory factory = environment -> (Context) Proxy.newProxyInstance(
            Context.class.getClassLoader(), new Class<?>[] {Context.class}, new JavaNamespace(environment));
        InitialContextFactoryBuilder builder = environment -> factory;
        NamingManager.setInitialContextFactoryBuilder(builder);
    }

    public static void bind(String name, Object value) {
        names.put(name, value);
    }

    public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("lookup") && String.valueOf(args[0]).startsWith("java:")) {
            Object value = names.get(String.valueOf(args[0]));
            if (value == null) {
                throw new NameNotFoundException(String.valueOf(args[0]));
            }
            return value;
        }
        if (delegate == null) {
            if (method.getName().equals("close")) {
                return null;
            }
            Object factoryName = environment.get(Context.INITIAL_CONTEXT_FACTORY);
            if (factoryName == null) {
                throw new NoInitialContextException("no " + Context.INITIAL_CONTEXT_FACTORY + " for " + method.getName());
            }
            InitialContextFactory factory = (InitialContextFactory)
                Class.forName(factoryName.toString()).getConstructor().newInstance();
            delegate = factory.getInitialContext(environment);
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }
}
