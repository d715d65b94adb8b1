package app.flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import app.sharedflow.AbstractSlotFlow
import app.sharedflow.NULL
import kotlinx.atomicfu.atomic
import kotlin.coroutines.coroutineContext

private class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : AbstractSlotFlow<StateFlowSlot>(), StateValue<T>, MutableStateValue<T> {
    @Suppress("PrivatePropertyName")
    private val _state = atomic(initialState)
    /**
     * Even means no notification is running; odd means one thread is notifying the slots. Each
     * finished update advances the counter by 2.
     */
    private var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val state = _state.value
            // NULL is stored in place of a null value, so a real null state is never kept.
            return (if (state === NULL) null else state) as T
        }
        set(value) { updateState(null, value ?: NULL) }

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state.value
            // A null expectedState means a plain set, so nothing is compared.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal value changes nothing and notifies no one, but it still counts as success
            // for compare-and-set.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // no update is in progress
                // start updating
                curSequence++ // becomes odd
                sequence = curSequence
            } else {
                // Another thread is already notifying. Adding 2 keeps the counter odd, so that
                // thread sees a new value and notifies again, and this one returns at once.
                // Example: 3 becomes 5, and the notifier holding 3 loops again.
                sequence = curSequence + 2 // an update is in progress, make it run once more
                return true
            }
            curSlots = currentSlots()
        }

        while (true) {
            // Slots are notified outside the lock, so makePending never runs while this monitor is
            // held.
            curSlots?.forEach { it?.makePending() }
            synchronized(this) {
                // The counter only moves while the lock is held, so equality here means no value
                // was set during this round.
                if (sequence == curSequence) { // nothing changed while the slots were notified
                    sequence = curSequence + 1 // becomes even, update finished
                    return true
                }
                // the value changed meanwhile, notify the slots again
                curSequence = sequence
                curSlots = currentSlots()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: ValueCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val contextJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // collect loop
            while (true) {
                val newState = _state.value
                // always check for cancellation
                contextJob?.ensureActive()
                // emit value
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // await pending
                if (!slot.takePending()) { // try fast-path without suspending first
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            // The slot is freed even when collection ends by cancellation or by an exception from
            // the collector.
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    override suspend fun emit(value: T) {
        this.value = value
    }
}

/**
 * Creates a state value holding the given initial value.
 */
@Suppress("FunctionName")
fun <T> MutableStateValue(value: T): MutableStateValue<T> = StateFlowImpl(value ?: NULL)
