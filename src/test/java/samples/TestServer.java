package samples;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import com.sun.enterprise.server.ApplicationServer;

/**
 * Starts the server once per test JVM, on free ports, with the ORB's local optimisation on, and
 * points the clients' JNDI settings and the Hello endpoint at it.
 */
public final class TestServer {

    private static ApplicationServer server;
    public static final String dbUrl = "jdbc:h2:mem:greeter-test;DB_CLOSE_DELAY=-1";

    public static synchronized ApplicationServer get() throws Exception {
        if (server == null) {
            int orbPort = freePort();
            int httpPort = freePort();
            System.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
            System.setProperty("db.url", dbUrl);
            System.setProperty("java.naming.provider.url", "iiop://localhost:" + orbPort);
            System.setProperty("hello.endpoint", "http://localhost:" + httpPort + "/jaxrpc-simple/simple");
            server = ApplicationServer.start(orbPort, httpPort);
        }
        return server;
    }

    /** Runs a client's main and returns what it printed. */
    public static String run(ThrowingMain main, String... args) throws Exception {
        get();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            main.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    public interface ThrowingMain {
        void main(String[] args) throws Exception;
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
