package com.sun.enterprise.security;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.sun.ejb.Container;

/**
 * Stand-in for the application server's security utility. There is no security manager here, so
 * the bean method is simply called; what it throws reaches the caller unwrapped.
 */
public class SecurityUtil {

    public static Object runMethod(Method beanMethod, Object bean, Object[] params, Container container)
        throws Throwable {
        try {
            return beanMethod.invoke(bean, params);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }
}
