/*
 * Runs the converter client for 100 dollars and checks both printed lines. It then checks that the
 * home obtained through JNDI is _ConverterHome_Stub on the remote path.
 */
package samples.rmi.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Util;

import org.junit.Test;

import samples.TestServer;
import samples.rmi.simple.client.ConverterClient;
import samples.rmi.simple.ejb.ConverterHome;
import samples.rmi.simple.ejb._ConverterHome_Stub;

public class ConverterTest {

    @Test
    public void clientConvertsDollarsToYenAndYenToEuros() throws Exception {
        String printed = TestServer.run(ConverterClient::main, "100");
        // 100 × 121.6000 gives 12160.00 yen, then 12160.00 × 0.0077 = 93.632 rounds to 93.63
        // euros.
        assertEquals("100 dollars are 12160.00 yen.\n12160.00 yen are 93.63 euros.\n", printed);

        InitialContext initial = new InitialContext();
        Object home = PortableRemoteObject.narrow(initial.lookup("ejb/SimpleConverter"), ConverterHome.class);
        assertEquals(_ConverterHome_Stub.class, home.getClass());
        assertFalse(Util.isLocal((javax.rmi.CORBA.Stub) home));
        initial.close();
    }
}
