/*
 * A kotlin.collections.ByteIterator, the unboxed iterator Kotlin uses to walk byte values, whose
 * only state is the public index field. nextByte() raises index and then throws. hasNext() throws
 * at once, since throw null in Java raises a NullPointerException.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.ByteIterator;

public final class ArrayByteIterator extends ByteIterator {
    /**
     * Position counter. Each call to nextByte() raises it by one before throwing, and nothing in this
     * class resets it.
     */
    public int index;

    public ArrayByteIterator() {
        Intrinsics.checkNotNullParameter(null, "array");
    }

    // No backing array is kept, so every access ends in an exception.
    @Override // kotlin.collections.ByteIterator
    public final byte nextByte() {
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
