package samples.ejb.timersession.client;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import samples.ejb.timersession.ejb.TimerSession;
import samples.ejb.timersession.ejb.TimerSessionHome;

/**
 * Asks the TimerSession bean for a timer of the milliseconds given on the command line; the
 * server logs the bean's timeout message when it expires.
 */
public class TimerSessionClient {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: TimerSessionClient MILLISECONDS");
            System.exit(1);
        }
        long msgInterval = Long.parseLong(args[0]);
        Context initial = new InitialContext();
        try {
            Object objref = initial.lookup("ejb/TimerSession");
            TimerSessionHome home = (TimerSessionHome) PortableRemoteObject.narrow(objref, TimerSessionHome.class);
            TimerSession timerSession = home.create();
            timerSession.myCreateTimer(msgInterval);
            System.out.println("Created a timer of " + msgInterval + " ms; the server logs its timeout.");
        } finally {
            initial.close();
        }
    }
}
