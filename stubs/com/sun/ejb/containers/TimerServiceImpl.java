package com.sun.ejb.containers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.ejb.Timer;
import javax.ejb.TimerHandle;
import javax.ejb.TimerService;

/**
 * Stand-in for the application server's EJB timer service of one container. Timers live in
 * memory only; when one expires the container calls ejbTimeout on a bean instance.
 */
class TimerServiceImpl implements TimerService {

    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, task -> {
        Thread thread = new Thread(task, "ejb-timer");
        thread.setDaemon(true);
        return thread;
    });

    private final StatelessSessionContainer container;
    private final Set<TimerImpl> timers = ConcurrentHashMap.newKeySet();

    TimerServiceImpl(StatelessSessionContainer container) {
        this.container = container;
    }

    public Timer createTimer(long duration, Serializable info) {
        if (duration < 0) {
            throw new IllegalArgumentException("negative timer duration: " + duration);
        }
        return schedule(duration, 0, info);
    }

    public Timer createTimer(long initialDuration, long intervalDuration, Serializable info) {
        // A zero interval is rejected here, while the EJB TimerService rejects only a negative
        // initial duration or a negative interval.
        if (initialDuration < 0 || intervalDuration <= 0) {
            throw new IllegalArgumentException("bad timer durations: " + initialDuration + ", " + intervalDuration);
        }
        return schedule(initialDuration, intervalDuration, info);
    }

    public Timer createTimer(Date expiration, Serializable info) {
        return createTimer(delayUntil(expiration), info);
    }

    public Timer createTimer(Date initialExpiration, long intervalDuration, Serializable info) {
        return createTimer(delayUntil(initialExpiration), intervalDuration, info);
    }

    public Collection getTimers() {
        return new ArrayList<>(timers);
    }

    private static long delayUntil(Date expiration) {
        if (expiration == null || expiration.getTime() < 0) {
            throw new IllegalArgumentException("bad timer expiration: " + expiration);
        }
        return Math.max(0, expiration.getTime() - System.currentTimeMillis());
    }

    private Timer schedule(long delay, long interval, Serializable info) {
        TimerImpl timer = new TimerImpl(info);
        timers.add(timer);
        Runnable expiry = () -> {
            if (interval == 0) {
                timers.remove(timer);
            }
            container.callTimeout(timer);
        };
        timer.future = interval == 0
            ? scheduler.schedule(expiry, delay, TimeUnit.MILLISECONDS)
            : scheduler.scheduleAtFixedRate(expiry, delay, interval, TimeUnit.MILLISECONDS);
        return timer;
    }

    /**
     * The EJB Timer throws NoSuchObjectLocalException from its methods once the timer has expired
     * or been cancelled. This one keeps answering: cancel can be called again, getInfo still
     * returns the info, and getTimeRemaining gives 0 or what is left of the cancelled schedule.
     */
    private class TimerImpl implements Timer {
        private final Serializable info;
        private volatile ScheduledFuture<?> future;

        TimerImpl(Serializable info) {
            this.info = info;
        }

        public void cancel() {
            future.cancel(false);
            timers.remove(this);
        }

        public long getTimeRemaining() {
            return Math.max(0, future.getDelay(TimeUnit.MILLISECONDS));
        }

        public Date getNextTimeout() {
            return new Date(System.currentTimeMillis() + getTimeRemaining());
        }

        public Serializable getInfo() {
            return info;
        }

        public TimerHandle getHandle() {
            throw new IllegalStateException("timers of this stand-in are not persistent and have no handle");
        }
    }
}
