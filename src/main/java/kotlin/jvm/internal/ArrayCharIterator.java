/*
 * A kotlin.collections.CharIterator, the unboxed iterator Kotlin uses to walk char values, whose
 * only state is the public index field. nextChar() raises index and then throws. hasNext() throws
 * at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;

public final class ArrayCharIterator extends CharIterator {
    /**
     * Position counter. Each call to nextChar() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayCharIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.CharIterator
    public final char nextChar() {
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
