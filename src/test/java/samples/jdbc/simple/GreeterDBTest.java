/*
 * Tests the database greeter against the in-memory H2 database named by TestServer.dbUrl, the URL
 * also passed to the server as db.url. The tests edit the GREETING table directly through
 * DriverManager. Each test restores what it changed in a finally block, so the shared database
 * stays as the other test expects.
 */
package samples.jdbc.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.Test;

import samples.TestServer;
import samples.jdbc.simple.client.GreeterDBClient;
import samples.jdbc.simple.ejb.GreeterDBHome;

public class GreeterDBTest {

    private static void setGreeting(String message) throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.dbUrl);
             PreparedStatement update = connection.prepareStatement("UPDATE GREETING SET MESSAGE = ? WHERE ID = 1")) {
            update.setString(1, message);
            // Exactly one row must change; a count of 0 would mean the row with ID 1 is missing.
            assertEquals(1, update.executeUpdate());
        }
    }

    private static void execute(String sql) throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.dbUrl);
             Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }

    @Test
    public void clientPrintsTheGreetingStoredInTheDatabase() throws Exception {
        TestServer.get();
        String stored = "Greetings from the database!";
        // The first read must return the message stored before any test changes it.
        assertEquals(stored + "\n", TestServer.run(GreeterDBClient::main));
        setGreeting("Changed in the table");
        try {
            // A start against a database that a former start made runs the script again.
            execute("RUNSCRIPT FROM 'classpath:/greeter.sql'");
            // The changed message is expected to survive that run, so the script must leave an
            // existing row alone.
            assertEquals("Changed in the table\n", TestServer.run(GreeterDBClient::main));
        } finally {
            setGreeting(stored);
        }
    }

    @Test
    public void databaseErrorReachesTheClientAsEJBException() throws Exception {
        TestServer.get();
        InitialContext initial = new InitialContext();
        // With the table renamed, the bean's SELECT fails with SQLException, and getGreeting wraps
        // it in EJBException.
        execute("ALTER TABLE GREETING RENAME TO GREETING_AWAY");
        try {
            GreeterDBHome home = (GreeterDBHome) PortableRemoteObject.narrow(
                initial.lookup("ejb/SimpleGreeterDB"), GreeterDBHome.class);
            home.create().getGreeting();
            fail("no table, yet a greeting");
        } catch (EJBException expected) {
            // The wrapped cause shows that the failure came from SQL and not from the naming
            // lookup.
            assertTrue(expected.getCausedByException() instanceof SQLException);
        } finally {
            // The table gets its name back even when the assertion fails.
            execute("ALTER TABLE GREETING_AWAY RENAME TO GREETING");
            initial.close();
        }
    }
}
