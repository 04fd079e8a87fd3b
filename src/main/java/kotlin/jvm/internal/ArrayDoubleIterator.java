/*
 * A kotlin.collections.DoubleIterator, the unboxed iterator Kotlin uses to walk double values,
 * whose only state is the public index field. nextDouble() raises index and then throws. hasNext()
 * throws at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.DoubleIterator;

public final class ArrayDoubleIterator extends DoubleIterator {
    /**
     * Position counter. Each call to nextDouble() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayDoubleIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.DoubleIterator
    public final double nextDouble() {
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
