/*
 * A kotlin.collections.ShortIterator, the unboxed iterator Kotlin uses to walk short values, whose
 * only state is the public index field. nextShort() raises index and then throws. hasNext() throws
 * at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;

public final class ArrayShortIterator extends ShortIterator {
    /**
     * Position counter. Each call to nextShort() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayShortIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.ShortIterator
    public final short nextShort() {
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
