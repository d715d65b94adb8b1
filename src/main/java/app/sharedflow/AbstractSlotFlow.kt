/*
 * Supplies the slot bookkeeping for flows that keep one slot per collector, plus a NULL marker
 * object.
 */
package app.sharedflow

/**
 * Stands for a null value inside a flow's state, so that null can be told from "nothing yet".
 */
object NULL {
    override fun toString() = "NULL"
}

/**
 * A flow that keeps one slot per collector. Slots are handed out and taken back under the flow's
 * lock; currentSlots gives the array for notifying them.
 */
abstract class AbstractSlotFlow<S : Any> {
    private var slots: Array<S?>? = null

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    protected fun allocateSlot(): S = synchronized(this) {
        // The array starts with 2 entries and doubles when full. With [a, b] taken, copyOf(4)
        // gives [a, b, null, null] and the new slot goes at index 2.
        val current = slots ?: createSlotArray(2).also { slots = it }
        val free = current.indexOfFirst { it == null }
        val array = if (free >= 0) current else current.copyOf(current.size * 2).also { slots = it }
        val index = if (free >= 0) free else current.size
        createSlot().also { array[index] = it }
    }

    protected fun freeSlot(slot: S) {
        synchronized(this) {
            val current = slots ?: return
            // Matched by identity; a slot that is not in the array is ignored.
            val index = current.indexOfFirst { it === slot }
            if (index >= 0) current[index] = null
        }
    }

    /**
     * Read without the lock; freed slots leave null entries.
     */
    protected fun currentSlots(): Array<S?>? = slots
}
