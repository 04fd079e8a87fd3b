/*
 * A kotlin.collections.IntIterator, the unboxed iterator Kotlin uses to walk int values, whose
 * only state is the public index field. nextInt() raises index and then throws. hasNext() throws
 * at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class ArrayIntIterator extends IntIterator {
    /**
     * Position counter. Each call to nextInt() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayIntIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.IntIterator
    public final int nextInt() {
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
