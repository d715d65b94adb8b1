package app.scheduler;

import b5.i_2;

import d5.b_2;

import e5.e_2;

import java.util.concurrent.Callable;

/**
 * Static hooks that can replace schedulers. Both fields are volatile, so a handler stored by one
 * thread is seen by calls on other threads.
 */
public abstract class SchedulerHooks {
    private static volatile e_2 initHandler;
    private static volatile e_2 mainThreadHandler;

    static Object applyHandler(e_2 necessary, Object arg) {
        try {
            return necessary.apply(arg);
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    /**
     * Same as applyHandler, but a null result is rejected. The main-thread path below has no such
     * check.
     */
    static i_2 applyInitHandler(e_2 handler, Callable<i_2> callable) {
        i_2 result = (i_2) applyHandler(handler, callable);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static i_2 callInitDefault(Callable<i_2> callable) {
        try {
            i_2 scheduler = (i_2) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    /**
     * With no handler set, the callable itself supplies the scheduler. On either path a null
     * scheduler throws NullPointerException.
     */
    public static i_2 initScheduler(Callable<i_2> scheduler) {
        i_2 result;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The handler is read once into a local, so a handler swapped mid-call cannot split this
        // call between two handlers.
        e_2 fh = SchedulerHooks.initHandler;
        if (fh == null) {
            result = callInitDefault(scheduler);
        } else {
            result = applyInitHandler(fh, scheduler);
        }
        return result;
    }

    public static i_2 onMainThreadScheduler(i_2 fh) {
        if (fh == null) {
            throw new NullPointerException("scheduler == null");
        }
        e_2 fh2 = SchedulerHooks.mainThreadHandler;
        if (fh2 == null) {
            // With no handler set, the given scheduler is returned unchanged.
            return fh;
        }
        return (i_2) applyHandler(fh2, fh);
    }
}
