/*
 * Checks the timer bean end to end through its client and the bean's logger. A handler on that
 * logger counts down a latch when the ejbTimeout record for a 300 ms timer appears, so the test
 * can wait for the server-side expiry without polling. A second test checks that a negative
 * interval is rejected.
 */
package samples.ejb.timersession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.Test;

import samples.TestServer;
import samples.ejb.timersession.client.TimerSessionClient;
import samples.ejb.timersession.ejb.TimerSessionBean;
import samples.ejb.timersession.ejb.TimerSessionHome;

public class TimerSessionTest {

    @Test
    public void ejbTimeoutRunsAfterMyCreateTimer() throws Exception {
        CountDownLatch timedOut = new CountDownLatch(1);
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                // The match includes the ejbTimeout prefix, so only the expiry record counts down
                // the latch, and the creation record does not.
                if (record.getMessage().contains("ejbTimeout, created timer of 300 ms")) {
                    timedOut.countDown();
                }
            }
            public void flush() {}
            public void close() {}
        };
        Logger logger = Logger.getLogger(TimerSessionBean.class.getName());
        logger.addHandler(handler);
        try {
            // The clock starts before the timer exists, so the time from here to the latch release
            // has to be at least the 300 ms delay.
            long start = System.nanoTime();
            assertEquals("Created a timer of 300 ms; the server logs its timeout.\n",
                TestServer.run(TimerSessionClient::main, "300"));
            assertTrue("no ejbTimeout", timedOut.await(10, TimeUnit.SECONDS));
            assertTrue("timed out too early", System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(300));
        } finally {
            // Logger.getLogger returns the same shared logger by name, so the handler must be
            // removed or it outlives this test.
            logger.removeHandler(handler);
        }
    }

    @Test
    public void negativeIntervalIsRefused() throws Exception {
        TestServer.get();
        InitialContext initial = new InitialContext();
        try {
            TimerSessionHome home = (TimerSessionHome) PortableRemoteObject.narrow(
                initial.lookup("ejb/TimerSession"), TimerSessionHome.class);
            home.create().myCreateTimer(-1);
            fail("a negative interval was accepted");
        } catch (IllegalArgumentException expected) {
        } finally {
            initial.close();
        }
    }
}
