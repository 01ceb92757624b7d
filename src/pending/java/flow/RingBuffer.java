/*
 * Fixed array of atomic slots, addressed either by int position or by long sequence index. The
 * long forms reduce the index with capacity minus 1, so capacity must be a power of two; with 8
 * slots, index 13 maps to 13 & 7 = 5.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Fixed-size array of atomic slots; long indices wrap around using the
 * capacity as a power-of-two mask.
 */
public final class RingBuffer<S> {

    private final int capacity;
    private AtomicReferenceArray slots;


    public RingBuffer(int _capacity) {
        this.capacity = _capacity;
        this.slots = new AtomicReferenceArray(_capacity);
    }

    /**
     * Copies slot by slot, so the copy is not atomic as a whole, and other needs at least capacity
     * slots or set throws IndexOutOfBoundsException.
     */
    public final void copyTo(RingBuffer<S> other) {

        for (int i = 0; i < capacity; i++) {
            other.slots.set(i, getSlot(i));
        }
    }

    public final S getSlot(int index) {
        return (S) slots.get(index);
    }

    public final Object getSlotAt(long index) {
        // The long is cast to int first and then masked; for a power-of-two capacity the low bits
        // are unchanged by the cast, so the slot is the same.
        return getSlot((int) index & capacity - 1);
    }

    public final int getCapacity() {
        return capacity;
    }

    public final void setSlot(int index, S slot) {
        slots.set(index, slot);
    }

    public final void setSlotAt(long index, S slot) {
        // Writes use the same masking as getSlotAt, so a given long index reads and writes the
        // same slot.
        setSlot((int) index & capacity - 1, slot);
    }
}
