/*
 * Stateless session bean that gets a single-action timer from the container and logs its info
 * string twice: once when myCreateTimer creates it, and again when the container calls ejbTimeout
 * with that same Timer. setSessionContext must have stored the context before myCreateTimer runs,
 * because the TimerService is reached through it.
 */
package samples.ejb.timersession.ejb;

import java.util.logging.Logger;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

/**
 * Stateless session bean that creates an EJB timer and logs when it expires.
 */
public class TimerSessionBean implements SessionBean, TimedObject {

    private static final Logger logger = Logger.getLogger(TimerSessionBean.class.getName());

    private SessionContext context;

    public void myCreateTimer(long msgInterval) {
        TimerService timerService = context.getTimerService();
        // The timer fires once after msgInterval ms; the info string comes back unchanged through
        // getInfo in ejbTimeout. A negative interval is refused with IllegalArgumentException, as
        // TimerSessionTest expects.
        Timer timer = timerService.createTimer(msgInterval, "created timer of " + msgInterval + " ms");
        logger.info("TimerSessionBean: " + timer.getInfo());
    }

    public void ejbTimeout(Timer timer) {
        logger.info("TimerSessionBean: ejbTimeout, " + timer.getInfo());
    }

    public TimerSessionBean() {}
    public void ejbCreate() {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void setSessionContext(SessionContext sc) { this.context = sc; }
}
