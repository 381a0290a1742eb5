/*
 * Stateless session bean whose getGreeting looks up its DataSource in the component environment on
 * every call. It then reads the MESSAGE column of the GREETING row with ID 1. Naming failures, SQL
 * failures and a missing row all reach the caller as the unchecked EJBException.
 */
package samples.jdbc.simple.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Stateless session bean that reads its greeting from the database behind its DataSource.
 */
public class GreeterDBBean implements SessionBean {

    private static final String DATA_SOURCE = "java:comp/env/jdbc/GreeterDB";

    public String getGreeting() {
        DataSource dataSource;
        try {
            dataSource = (DataSource) new InitialContext().lookup(DATA_SOURCE);
        } catch (NamingException ex) {
            throw new EJBException(ex);
        }
        // try-with-resources closes the statement and then the connection, also when the query or
        // getString throws.
        try (Connection connection = dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement(
                 "SELECT MESSAGE FROM GREETING WHERE ID = ?")) {
            statement.setInt(1, 1);
            try (ResultSet rs = statement.executeQuery()) {
                // An empty result, for example after the row is deleted, becomes an EJBException
                // instead of a null greeting.
                if (!rs.next()) {
                    throw new EJBException("no greeting in the database");
                }
                return rs.getString(1);
            }
        } catch (SQLException ex) {
            throw new EJBException(ex);
        }
    }

    public GreeterDBBean() {}
    public void ejbCreate() {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void setSessionContext(SessionContext sc) {}
}
