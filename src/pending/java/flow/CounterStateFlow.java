package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.e0_2;

/**
 * Shared flow that replays a single integer which can be adjusted by a delta.
 */
final class CounterStateFlow extends kotlinx.coroutines.flow.w_2<Integer> implements e0_2<Integer> {
    public CounterStateFlow(int count) {
        // Replays one value, and with DROP_OLDEST a new value replaces the old one instead of
        // suspending the emitter.
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        m(count);
    }

    public final boolean addDelta(int delta) {
        // The lock makes the read and the write one step, so concurrent deltas are not lost.
        synchronized(this) {
            return m(((Number) this.G()).intValue() + delta);
        }
    }
}
