/*
 * A kotlin.collections.FloatIterator, the unboxed iterator Kotlin uses to walk float values, whose
 * only state is the public index field. nextFloat() raises index and then throws. hasNext() throws
 * at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.FloatIterator;

public final class ArrayFloatIterator extends FloatIterator {
    /**
     * Position counter. Each call to nextFloat() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayFloatIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.FloatIterator
    public final float nextFloat() {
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
