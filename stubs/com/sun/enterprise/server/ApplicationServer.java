package com.sun.enterprise.server;

import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.resource.Resource;
import org.h2.jdbcx.JdbcDataSource;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.ejb.containers.EJBHomeImpl;
import com.sun.ejb.containers.EJBObjectImpl;
import com.sun.ejb.containers.StatelessSessionContainer;
import com.sun.enterprise.naming.JavaNamespace;
import com.sun.xml.rpc.server.http.JAXRPCServlet;

import samples.ejb.timersession.ejb.TimerSessionBean;
import samples.ejb.timersession.ejb.TimerSessionBean_EJBObjectImpl;
import samples.ejb.timersession.ejb.TimerSessionBean_RemoteHomeImpl;
import samples.jdbc.simple.ejb.GreeterDBBean;
import samples.jdbc.simple.ejb.GreeterDBBean_EJBObjectImpl;
import samples.jdbc.simple.ejb.GreeterDBBean_RemoteHomeImpl;
import samples.rmi.simple.ejb.ConverterBean;
import samples.rmi.simple.ejb.ConverterBean_EJBObjectImpl;
import samples.rmi.simple.ejb.ConverterBean_RemoteHomeImpl;

/**
 * Stand-in for the application server that hosted the samples. It starts an ORB with a name
 * service, creates the greeter's database from greeter.sql and binds its DataSource, deploys the
 * three session beans and binds their homes under ejb/, and serves the Hello web service with
 * Jetty.
 *
 * Settings (system properties): orb.port (3700), http.port (8080), db.url (an in-memory H2
 * database); ORB settings such as com.sun.corba.ee.* are passed on to the ORB.
 */
public class ApplicationServer {

    public static final String DATA_SOURCE = "java:comp/env/jdbc/GreeterDB";

    public final ORB orb;

    private ApplicationServer(ORB orb) {
        this.orb = orb;
    }

    public static void main(String[] args) throws Exception {
        int orbPort = Integer.getInteger("orb.port", 3700);
        int httpPort = Integer.getInteger("http.port", 8080);
        ApplicationServer server = start(orbPort, httpPort);
        System.out.println("Server ready: EJB homes at iiop://localhost:" + orbPort
            + ", Hello service at http://localhost:" + httpPort + "/jaxrpc-simple/simple");
        server.orb.run();
    }

    public static ApplicationServer start(int orbPort, int httpPort) throws Exception {
        Properties orbProperties = new Properties();
        orbProperties.putAll(System.getProperties());
        orbProperties.put("com.sun.corba.ee.ORBServerHost", "localhost");
        orbProperties.put("com.sun.corba.ee.ORBServerPort", Integer.toString(orbPort));
        ORB orb = ORB.init(new String[0], orbProperties);
        new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
        NamingContextExt names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        names.bind_new_context(names.to_name("ejb"));

        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL(System.getProperty("db.url", "jdbc:h2:mem:greeter;DB_CLOSE_DELAY=-1"));
        try (Connection connection = dataSource.getConnection();
             Statement statement = connection.createStatement()) {
            statement.execute("RUNSCRIPT FROM 'classpath:/greeter.sql'");
        }
        JavaNamespace.install();
        // In a Java EE server each component has its own java:comp/env namespace. Here the name is
        // bound once for the whole JVM, so every bean and any other code in the JVM looks up the
        // same DataSource.
        JavaNamespace.bind(DATA_SOURCE, dataSource);

        deploy(orb, names, "ejb/SimpleConverter", ConverterBean.class,
            ConverterBean_RemoteHomeImpl.class, ConverterBean_EJBObjectImpl.class);
        deploy(orb, names, "ejb/SimpleGreeterDB", GreeterDBBean.class,
            GreeterDBBean_RemoteHomeImpl.class, GreeterDBBean_EJBObjectImpl.class);
        deploy(orb, names, "ejb/TimerSession", TimerSessionBean.class,
            TimerSessionBean_RemoteHomeImpl.class, TimerSessionBean_EJBObjectImpl.class);

        Server http = new Server(new InetSocketAddress("localhost", httpPort));
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/jaxrpc-simple");
        context.setBaseResource(Resource.newClassPathResource("/webapp"));
        context.addServlet(JAXRPCServlet.class, "/simple");
        http.setHandler(context);
        http.start();
        return new ApplicationServer(orb);
    }

    private static void deploy(ORB orb, NamingContextExt names, String name, Class<?> beanClass,
        Class<? extends EJBHomeImpl> homeClass, Class<? extends EJBObjectImpl> ejbObjectClass) throws Exception {
        StatelessSessionContainer container = new StatelessSessionContainer(orb, beanClass, homeClass, ejbObjectClass);
        names.rebind(names.to_name(name), (org.omg.CORBA.Object) container.getHomeStub());
    }
}
