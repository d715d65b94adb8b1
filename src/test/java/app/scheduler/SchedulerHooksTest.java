/*
 * Checks SchedulerHooks with no handlers installed. initScheduler returns the same instance its
 * supplier gives, and onMainThreadScheduler returns its argument unchanged. A null supplier, a
 * null scheduler, or a supplier that yields null each raise NullPointerException instead of
 * passing null on.
 */
package app.scheduler;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulerHooksTest {

    @Test
    public void withoutHandlersTheGivenSchedulersComeBack() {
        Scheduler io = Schedulers.io();
        assertSame(io, SchedulerHooks.initScheduler(() -> io));
        assertSame(io, SchedulerHooks.onMainThreadScheduler(io));
    }

    @Test
    public void nullArgumentsAndResultsThrow() {
        assertThrows(NullPointerException.class, () -> SchedulerHooks.initScheduler(null));
        assertThrows(NullPointerException.class, () -> SchedulerHooks.onMainThreadScheduler(null));
        assertThrows(NullPointerException.class, () -> SchedulerHooks.initScheduler(() -> null));
    }
}
