package samples.jdbc.simple;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

import samples.TestServer;
import samples.jdbc.simple.client.GreeterDBClient;

public class GreeterDBTest {

    private static void setGreeting(String message) throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.dbUrl);
             PreparedStatement update = connection.prepareStatement("UPDATE GREETING SET MESSAGE = ? WHERE ID = 1")) {
            update.setString(1, message);
            assertEquals(1, update.executeUpdate());
        }
    }

    @Test
    public void clientPrintsTheGreetingStoredInTheDatabase() throws Exception {
        TestServer.get();
        String stored = "Greetings from the database!";
        assertEquals(stored + "\n", TestServer.run(GreeterDBClient::main));
        setGreeting("Changed in the table");
        try {
            assertEquals("Changed in the table\n", TestServer.run(GreeterDBClient::main));
        } finally {
            setGreeting(stored);
        }
    }
}
