/*
 * Drives each of the three session homes through the EJBHome contract over IIOP. The first test
 * looks up every home through JNDI and checks its stub class, its remote path, its metadata and a
 * home handle. It also checks removal by handle and removal by primary key. The second test
 * resolves the converter home straight from the server's ORB name service, where local
 * optimisation applies, and makes one business call there.
 */
package samples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.rmi.NoSuchObjectException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.junit.Test;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

import samples.ejb.timersession.ejb.TimerSession;
import samples.ejb.timersession.ejb.TimerSessionHome;
import samples.ejb.timersession.ejb._TimerSessionHome_Stub;
import samples.jdbc.simple.ejb.GreeterDB;
import samples.jdbc.simple.ejb.GreeterDBHome;
import samples.jdbc.simple.ejb._GreeterDBHome_Stub;
import samples.rmi.simple.ejb.Converter;
import samples.rmi.simple.ejb.ConverterHome;
import samples.rmi.simple.ejb._ConverterHome_Stub;

/**
 * The EJBHome calls through the three committed home stubs.
 */
public class HomeContractTest {

    /**
     * Each row gives the JNDI name, the home interface, the remote interface and the expected stub
     * class.
     */
    private static final Object[][] HOMES = {
        {"ejb/SimpleConverter", ConverterHome.class, Converter.class, _ConverterHome_Stub.class},
        {"ejb/SimpleGreeterDB", GreeterDBHome.class, GreeterDB.class, _GreeterDBHome_Stub.class},
        {"ejb/TimerSession", TimerSessionHome.class, TimerSession.class, _TimerSessionHome_Stub.class},
    };

    private static EJBObject create(EJBHome home) throws Exception {
        // Reflection lets one loop call each home's own no-argument create, which EJBHome itself
        // does not declare.
        return (EJBObject) home.getClass().getMethod("create").invoke(home);
    }

    @Test
    public void homeCallsOverTheRemoteBranch() throws Exception {
        TestServer.get();
        InitialContext initial = new InitialContext();
        try {
            for (Object[] row : HOMES) {
                Class<?> homeInterface = (Class<?>) row[1];
                EJBHome home = (EJBHome) PortableRemoteObject.narrow(initial.lookup((String) row[0]), homeInterface);
                assertEquals(row[3], home.getClass());
                // A reference obtained through JNDI must not take the ORB's local shortcut, even
                // though the server runs in this JVM.
                assertFalse(Util.isLocal((Stub) home));

                EJBMetaData metaData = home.getEJBMetaData();
                assertEquals(homeInterface, metaData.getHomeInterfaceClass());
                assertEquals(row[2], metaData.getRemoteInterfaceClass());
                assertTrue(metaData.isSession() && metaData.isStatelessSession());

                EJBHome again = home.getHomeHandle().getEJBHome();
                EJBObject kept = create(again);
                EJBObject removed = create(home);
                // Two objects created by a stateless home count as identical, even when they come
                // from different home references.
                assertTrue(kept.isIdentical(removed));
                // After removal by handle, the removed reference must throw NoSuchObjectException,
                // while the kept one still answers.
                home.remove(removed.getHandle());
                try {
                    removed.getEJBHome();
                    fail("a removed object answered on " + row[0]);
                } catch (NoSuchObjectException expected) {
                }
                assertTrue(kept.getEJBHome() instanceof EJBHome);

                try {
                    // A session bean has no primary key, so remove(Object) has to fail with
                    // RemoveException.
                    home.remove("key");
                    fail("remove(primaryKey) passed on " + row[0]);
                } catch (RemoveException expected) {
                }
            }
        } finally {
            initial.close();
        }
    }

    @Test
    public void createAndCallOverTheLocalBranch() throws Exception {
        org.omg.CORBA.ORB orb = TestServer.get().orb;
        NamingContextExt names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        ConverterHome home = (ConverterHome) PortableRemoteObject.narrow(names.resolve_str("ejb/SimpleConverter"), ConverterHome.class);
        // Resolved from the server's own ORB, the stub takes the local path; 2.5 dollars ×
        // 121.6000 round to 304.00 yen.
        assertTrue(Util.isLocal((Stub) home));
        assertEquals(new BigDecimal("304.00"), home.create().dollarToYen(new BigDecimal("2.5")));
    }
}
