/*
 * A kotlin.collections.LongIterator, the unboxed iterator Kotlin uses to walk long values, whose
 * only state is the public index field. nextLong() raises index and then throws. hasNext() throws
 * at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class ArrayLongIterator extends LongIterator {
    /**
     * Position counter. Each call to nextLong() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayLongIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.LongIterator
    public final long nextLong() {
        try {
            this.index++;
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
        throw null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        throw null;
    }
}
