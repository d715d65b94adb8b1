/*
 * Lets optional hook functions replace the schedulers handed to RxJava code. initScheduler turns a
 * Callable into a Scheduler either by calling it directly or by passing the Callable itself to the
 * init handler. onMainThreadScheduler passes a scheduler through the main-thread handler, or
 * returns it unchanged when none is set. Both reject null input and read the volatile handler once
 * into a local, so a concurrent change can't affect one call halfway.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public abstract class SchedulerHooks {
    private static volatile Function initHandler;
    private static volatile Function mainThreadHandler;

    /**
     * Exceptions.propagate rethrows runtime exceptions and errors as they are and wraps checked
     * ones in a RuntimeException.
     */
    static Object applyHandler(Function handler, Object arg) {
        try {
            return handler.apply(arg);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * The handler gets the Callable itself, not its result, and must return a non-null Scheduler.
     */
    static Scheduler applyInitHandler(Function handler, Callable<Scheduler> callable) {
        Scheduler result = (Scheduler) applyHandler(handler, callable);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static Scheduler callInitDefault(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            // This NullPointerException is caught just below and passes through propagate
            // unchanged because it is already unchecked.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        Scheduler result;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function handler = SchedulerHooks.initHandler;
        if (handler == null) {
            result = callInitDefault(scheduler);
        } else {
            result = applyInitHandler(handler, scheduler);
        }
        return result;
    }

    public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function handler = SchedulerHooks.mainThreadHandler;
        if (handler == null) {
            return scheduler;
        }
        return (Scheduler) applyHandler(handler, scheduler);
    }
}
